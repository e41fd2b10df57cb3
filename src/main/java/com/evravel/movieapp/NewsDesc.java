/*
 * Shows news articles as swipeable pages, opening at the article the caller selected. onCreate
 * reads the article list and start index from the intent extras "newsLine" and "newsPtr". It then
 * attaches NewsPagerAdapter, which builds one page view per article on demand and removes it when
 * the pager discards it. A page transformer shrinks pages as they move away from the centre. The
 * share action reads the pager's current item, so it shares the article on screen rather than the
 * one first opened.
 */
package com.evravel.movieapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evravel.movieapp.app.AppController;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.FadeInNetworkImageView;
import com.evravel.movieapp.commutility.LinkSpan;
import com.evravel.movieapp.commutility.analytics.AnalyticsManager;
import com.evravel.movieapp.model.NewsLine;
import com.evravel.shaandaar.R;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class NewsDesc extends BaseActivity {

	ArrayList<NewsLine> newsLines = new ArrayList<NewsLine>();
	/**
	 * Start index from "newsPtr", used once for setCurrentItem. The transformer's parameter of the
	 * same name shadows it.
	 */
	int position;
	ViewPager pager;
	NewsPagerAdapter pagerAdapter;
	ImageLoader imageLoader;
	StartAppAd ad = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.news_desc);

		Bundle extras = this.getIntent().getExtras();
		// Both extras must be read before the adapter is created below, because the adapter copies
		// newsLines.size() when it is constructed.
		newsLines = extras.getParcelableArrayList("newsLine");
		position = extras.getInt("newsPtr");

		imageLoader = AppController.getInstance().getImageLoader();

		// Set The action bar
		SpannableString s = new SpannableString("Latest News On "
				+ AnalyticsKeys.MOVIE_NAME);
		s.setSpan(new LinkSpan(NewsDesc.this, AnalyticsKeys.TITLE_FONT), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		pager = (ViewPager) findViewById(R.id.myviewpagerNews);
		pagerAdapter = new NewsPagerAdapter();
		pager.setAdapter(pagerAdapter);
		pager.setPageTransformer(false, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				// Here position is the page's offset from centre, folded to a non-negative value.
				// Scale is 1 at the centre and 0.5 one page away. For example, an offset of 0.5
				// gives |0.5-1| = 0.5, then 0.5/2+0.5 = 0.75.
				position = Math.abs(position);
				float scale = Math.abs(position - 1);
				page.setScaleX(scale / 2 + 0.5f);
				page.setScaleY(scale / 2 + 0.5f);
			}
		});
		// Runs after setAdapter, so the pager already has pages when it jumps to the tapped
		// article.
		pager.setCurrentItem(position);
	}

	private class NewsPagerAdapter extends PagerAdapter {

		/**
		 * Fixed when the adapter is built; later changes to newsLines do not change the page
		 * count.
		 */
		int count = newsLines.size();

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are keyed by the view itself. instantiateItem returns the same view it adds,
			// so an identity check finds it.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, which the InflateParams suppression on the class covers;
			// attachment happens through container.addView below.
			View viewLayout = inflater.inflate(R.layout.news_desc_adp, null);
			LinearLayout newsLayout = (LinearLayout) viewLayout
					.findViewById(R.id.linearLayout_news_desc);

			// fromHtml().toString() strips markup so the title shows as plain text.
			String newsTitleString = Html.fromHtml(newsLines.get(position).getTitle()).toString();

			FadeInNetworkImageView newsImage = (FadeInNetworkImageView) viewLayout.findViewById(R.id.imageView_news_img);
			// The default drawable is set before the URL so it shows while the network image
			// loads.
			newsImage.setDefaultImageResId(R.drawable.default_image);
			newsImage.setImageUrl(newsLines.get(position).getImageUrl(), imageLoader);

			TextView newsTitleTx = (TextView) viewLayout
					.findViewById(R.id.textView_news_title);

			TextView newsDescTx = (TextView) viewLayout
					.findViewById(R.id.textView_news_content);

			TextView newsPublisher = (TextView) viewLayout
					.findViewById(R.id.textView_publisher);

			TextView newsPublishedDate = (TextView) viewLayout
					.findViewById(R.id.textView_published_on);

			TextView newsUrlTx = (TextView) viewLayout
					.findViewById(R.id.textView_news_src);

			newsTitleTx.setText("" + newsTitleString);

			newsDescTx.setText(""
					+ Html.fromHtml(newsLines.get(position).getContent()).toString());

			newsPublisher.setText("" + newsLines.get(position).getPublisher());

			newsPublishedDate.setText(""
					+ newsLines.get(position).getPublishedDate());

			newsUrlTx.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener captures this page's own position, so it opens the URL of the
					// article on this page, not whatever page is current.
					String url = "" + newsLines.get(position).getUrl();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
			});

			// The view added here is the one returned as the page key, and it is what destroyItem
			// later removes.
			container.addView(newsLayout);

			return newsLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The cast matches the LinearLayout that instantiateItem returned.
			container.removeView((LinearLayout) object);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;

		case R.id.action_share:
			// The share tap is logged with the news-description label before the intent is built.
			AnalyticsManager.logAnalyticEvent(NewsDesc.this, AnalyticsManager.AnalyticsEvent.TAPPED_SHARE_BUTTON,
					getString(R.string.flurry_tapped_share_button_via_news_description));
			// Uses the page currently on screen, which may differ from the start index after
			// swiping.
			int newsPos = pager.getCurrentItem();
			String newsTitleString = Html.fromHtml(newsLines.get(newsPos).getTitle()).toString();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "" + newsTitleString
					+ "\n\n stay update with latest news on "
					+ AnalyticsKeys.MOVIE_NAME
					+ " Movie  @ www.moviehub.example \n \n "
					+ AnalyticsKeys.APP_MARKET_LINK);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, ""
					+ newsTitleString
					+ " | stay update with more latest news on "
					+ AnalyticsKeys.MOVIE_NAME
					+ " Movie @ www.moviehub.example \n ");
			startActivity(Intent.createChooser(shareIntent, "Share Via"));
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

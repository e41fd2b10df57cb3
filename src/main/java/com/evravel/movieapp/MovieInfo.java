/*
 * Shows a detail screen for one movie and builds a plain-text summary of it for sharing. onCreate
 * reads a list of movie records from the launching intent and uses only its first element. It
 * fills each section's view, hides any section whose value is empty, and appends every shown value
 * to shareText in the same order as the screen. The share menu item later sends that accumulated
 * text through a chooser, so shareText must be complete by the end of onCreate. Ad calls are tied
 * to the home button, resume, pause and back.
 */
package com.evravel.movieapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evravel.movieapp.app.AppController;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.FadeInNetworkImageView;
import com.evravel.movieapp.commutility.LinkSpan;
import com.evravel.movieapp.commutility.TextViewEx;
import com.evravel.movieapp.model.GenreLine;
import com.evravel.movieapp.model.MovieLine;
import com.evravel.shaandaar.R;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class MovieInfo extends BaseActivity {

	/**
	 * Replaced in onCreate by the list under the extra key "movieLine". Every later access reads
	 * only index 0, so the extra must hold at least one record.
	 */
	ArrayList<MovieLine> movieLines = new ArrayList<MovieLine>();
	TextViewEx storylineView;
	TextView titleView, yearView, directedByView, musicByView, producedByView,
			genreView, starringView, synopsisView;
	LinearLayout directedByLayout, musicByLayout, producedByLayout,
			genreLayout, starringLayout, storylineLayout;
	FadeInNetworkImageView bannerImage;
	ImageLoader imageLoader;
	/**
	 * Filled only during onCreate and read unchanged by the share action. The title and market
	 * link are always appended; each optional section is appended only when it is also shown on
	 * screen.
	 */
	StringBuilder shareText = new StringBuilder();
	/**
	 * Created at field initialisation with this activity as its context, so the same ad object
	 * serves every lifecycle and menu call below.
	 */
	StartAppAd ad = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.movie_info);

		movieLines = getIntent().getExtras().getParcelableArrayList("movieLine");

		imageLoader = AppController.getInstance().getImageLoader();

		// Set The action bar
		SpannableString s = new SpannableString(AnalyticsKeys.MOVIE_NAME + " Movie Info");
		// The span runs from 0 to s.length(), so the whole action bar title gets the LinkSpan
		// styling, not just part of it.
		s.setSpan(new LinkSpan(MovieInfo.this, AnalyticsKeys.TITLE_FONT), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		bannerImage = (FadeInNetworkImageView) findViewById(R.id.imageView_top_banner);
		titleView = (TextView) findViewById(R.id.textView_movie_title);
		yearView = (TextView) findViewById(R.id.textView_year);
		directedByView = (TextView) findViewById(R.id.textView_directed_by);
		musicByView = (TextView) findViewById(R.id.textView_music_by);
		producedByView = (TextView) findViewById(R.id.textView_produced_by);
		genreView = (TextView) findViewById(R.id.textView_genre);
		starringView = (TextView) findViewById(R.id.textView_starring);
		storylineView = (TextViewEx) findViewById(R.id.textViewEX_storyline);
		synopsisView = (TextView) findViewById(R.id.textView_synopsis);

		directedByLayout = (LinearLayout) findViewById(R.id.linearLayout_directed_by);
		musicByLayout = (LinearLayout) findViewById(R.id.linearLayout_music_by);
		producedByLayout = (LinearLayout) findViewById(R.id.linearLayout_produced_by);
		genreLayout = (LinearLayout) findViewById(R.id.linearLayout_genre);
		starringLayout = (LinearLayout) findViewById(R.id.linearLayout_starring);
		storylineLayout = (LinearLayout) findViewById(R.id.linearLayout_storyline);

		// Setting banner image
		if (movieLines.get(0).getMovieImgFeatured() != null && !movieLines.get(0).getMovieImgFeatured().equals("")) {
			// The featured value is appended to IMAGE_BASE_URL as a path. When it is null or
			// empty, the banner is set to GONE so it takes no layout space at all.
			bannerImage.setImageUrl(AnalyticsKeys.IMAGE_BASE_URL + movieLines.get(0).getMovieImgFeatured(), imageLoader);
		} else {
			bannerImage.setVisibility(View.GONE);
		}

		// Setting Title
		titleView.setText(movieLines.get(0).getMovieName());
		// The title is appended with no emptiness check, so the shared text always starts with the
		// movie name followed by " Movie Info".
		shareText.append(movieLines.get(0).getMovieName() + " Movie Info");

		// Setting Year
		if (!movieLines.get(0).getYear().equals("") && !movieLines.get(0).getYear().equals("0")) {
			// Year is hidden when it is empty or the string "0". For example, "2015" is shown on
			// screen and adds " | 2015" right after the title in the share text.
			yearView.setText("" + movieLines.get(0).getYear());
			shareText.append(" | " + movieLines.get(0).getYear());
		} else {
			yearView.setVisibility(View.GONE);
		}

		// Setting Synopsis
		if (!movieLines.get(0).getMovieSynopsis().equals("")) {
			// On screen the synopsis keeps its HTML styling as a Spanned. In shareText the same
			// Spanned is string-concatenated, which keeps only its plain characters.
			synopsisView.setText(Html.fromHtml(movieLines.get(0).getMovieSynopsis()));
			shareText.append("\n\n Synopsis : " + Html.fromHtml(movieLines.get(0).getMovieSynopsis()));
		} else
			synopsisView.setVisibility(View.GONE);

		// Setting Directed By
		if (!movieLines.get(0).getDirectedBy().equals("")) {
			directedByView.setText(movieLines.get(0).getDirectedBy());
			shareText.append("\n\n Directed By : " + movieLines.get(0).getDirectedBy());
		} else {
			// Unlike year and synopsis, which hide only their TextView, this and the later
			// sections hide their whole LinearLayout, so everything else in that row disappears
			// with the value.
			directedByLayout.setVisibility(View.GONE);
		}

		// Setting Genre
		if (!movieLines.get(0).getGenres().toString().equals("[]")) { // Check that the genre list is not empty
			// The check compares the list's toString with "[]", which is what an empty ArrayList
			// prints. Only a list with at least one element gets here, so get(0) in the log below
			// has an element.
			ArrayList<GenreLine> genreLine = movieLines.get(0).getGenres();
			StringBuilder genreString = new StringBuilder();

			// The separator goes before every name except the first. For example, Drama then
			// Comedy gives "Drama | Comedy".
			for (int i = 0; i < genreLine.size(); i++) {
				if (i == 0)
					genreString.append(genreLine.get(i).getGenreName());
				else
					genreString.append(" | " + genreLine.get(i).getGenreName());
			}
			Log.i("genreLine", "IFF" + genreLine.get(0).getGenreName());
			// The same joined string is used for the view and for the share text, so both list the
			// genres in list order.
			genreView.setText("" + genreString);
			shareText.append("\n\n Genre : " + genreString);
		} else {
			genreLayout.setVisibility(View.GONE);
		}

		// Setting Music By
		if (!movieLines.get(0).getMusicBy().equals("")) {
			musicByView.setText(movieLines.get(0).getMusicBy());
			shareText.append("\n\n Music By : " + movieLines.get(0).getMusicBy());
		} else
			musicByLayout.setVisibility(View.GONE);

		// Setting Produced By
		if (!movieLines.get(0).getProducedBy().equals("")) {
			producedByView.setText(movieLines.get(0).getProducedBy());
			shareText.append("\n\n Produced By : " + movieLines.get(0).getProducedBy());
		} else
			producedByLayout.setVisibility(View.GONE);

		// Setting Starring
		if (!movieLines.get(0).getStarring().equals("")) {
			starringView.setText(movieLines.get(0).getStarring());
			shareText.append("\n\n Starring : " + movieLines.get(0).getStarring());
		} else {
			starringLayout.setVisibility(View.GONE);
		}

		// Setting Storyline

		if (!movieLines.get(0).getMovieStoryline().equals("")) {
			// Html applied so html tags are removed
			String storyline = Html.fromHtml(movieLines.get(0).getMovieStoryline()).toString();
			// setPadding takes raw pixels, so this bottom gap of 50 does not scale with screen
			// density.
			storylineView.setPadding(0, 0, 0, 50);
			// The one plain string from fromHtml().toString() feeds both the view and shareText.
			// Synopsis differs: its screen text keeps styling.
			storylineView.setText(storyline, true);
			shareText.append("\n\n Story Line : " + storyline);
		} else {
			storylineLayout.setVisibility(View.GONE);
		}

		// Appended after all optional sections, so the market link always ends the shared message
		// whichever sections were skipped.
		shareText.append("\n\n\n " + AnalyticsKeys.APP_MARKET_LINK);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share_menu, menu);
		// Returning true makes the inflated share menu show in the action bar.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up/home does not pass through onBackPressed, so the ad is shown and the next one
			// requested here, before finish() closes the screen.
			ad.showAd();
			ad.loadAd();
			finish();
			return true;

		case R.id.action_share:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The body is the whole accumulated shareText; the subject is built separately from
			// the first record's name only.
			shareIntent.putExtra(Intent.EXTRA_TEXT, "" + shareText);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, movieLines.get(0).getMovieName()
					+ " Movie Info @ www.moviehub.example \n ");
			startActivity(Intent.createChooser(shareIntent, "Share Via"));
			return true;

		default:
			// Any other item goes to BaseActivity's handling.
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		ad.onResume(); // Call the Start.io Ad onResume in the onResume of the
										// Activity
	}

	@Override
	public void onPause() {
		super.onPause();
		ad.onPause(); // Call the Start.io Ad onPause in the onPause of the
										// Activity
	}

	@Override
	public void onBackPressed() {
		// The ad handler runs before super.onBackPressed, which finishes the activity.
		ad.onBackPressed(); // Call the Start.io Ad onBackPressed in the
											// onBackPressed of the Activity
		super.onBackPressed();
	}
}

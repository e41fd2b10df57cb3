/*
 * Hosts three social feed pages in a ViewPager with matching action bar tabs. onCreate initialises
 * the ad SDK, attaches SocialPagerAdapter and adds one tab per entry of tabTitles. Selecting a tab
 * moves the pager, and a page change selects the matching tab, keeping the two in step. Each page
 * change also logs an analytics event labelled by the page index. Ad calls follow home, resume,
 * pause and back.
 */
package com.evravel.movieapp;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;

import com.evravel.movieapp.adapter.SocialPagerAdapter;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.LinkSpan;
import com.evravel.movieapp.commutility.analytics.AnalyticsManager;
import com.evravel.shaandaar.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SocialActivity extends FragmentActivity implements
		ActionBar.TabListener {

	private ViewPager pager;
	private ActionBar actionBar;
	// Tab titles
	private String[] tabTitles = { "Twitter", "Google Plus", "Flickr" };
	private SocialPagerAdapter pagerAdapter;
	StartAppAd ad = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Ad SDK setup runs first in onCreate, before the layout and before any other ad call in
		// this activity.
		StartAppSDK.init(this, AnalyticsKeys.STARTAPP_DEVELOPER_ID, AnalyticsKeys.STARTAPP_APP_ID, true);
        setContentView(R.layout.social_activity);
 
        // Initilization
        pager = (ViewPager) findViewById(R.id.pager);
        actionBar = getActionBar();
        
        SpannableString s = new SpannableString("Social Networking Feed");
		s.setSpan(new LinkSpan(SocialActivity.this, AnalyticsKeys.TITLE_FONT), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);

		actionBar.setDisplayHomeAsUpEnabled(true);

		pagerAdapter = new SocialPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		// A limit of 3 keeps up to three pages on each side of the current one alive. With three
		// tabs, all feeds stay built while switching.
		pager.setOffscreenPageLimit(3);
        
        // The action bar switches to tab navigation before any tabs are added.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
 
        // Adding Tabs
        for (String tab_name : tabTitles) {
            // Tabs are added in tabTitles order, so a tab's position equals the pager index used
            // in onTabSelected and onPageSelected.
            actionBar.addTab(actionBar.newTab().setText(tab_name)
                    .setTabListener(this));
        }
 
        /**
         * on swiping the viewpager make respective tab selected
         * */
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
 
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
 
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
 
            @Override
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected
                actionBar.setSelectedNavigationItem(position);
                // Index maps to a label in tabTitles order: 0, 1 and 2 each get their own string,
                // and any other index falls back to the general label. ViewPager also calls this
                // when a tab tap changes the page, so both paths log an event.
                int socialSite=0;
                if (position==0)
					socialSite = R.string.flurry_viewed_social_feed_from_twitter;
				else if (position==1)
					socialSite = R.string.flurry_viewed_social_feed_from_google_plus;
				else if (position==2)
					socialSite = R.string.flurry_viewed_social_feed_from_flickr;
				else
					socialSite = R.string.flurry_viewed_social_feed;

				AnalyticsManager.logAnalyticEvent(SocialActivity.this, AnalyticsManager.AnalyticsEvent.VIEWED_SOCIAL_FEED,
						getString(socialSite));
            }
        });
    }

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// on tab selected
        // show respected fragment view
        pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	    switch (item.getItemId()) {
	    case android.R.id.home:
			// Home/up skips onBackPressed, so the ad is shown and the next one requested here,
			// before finish().
			ad.showAd();
			ad.loadAd();
	    	finish();
	        return true;
	        
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}


	@Override
	public void onResume() {
		super.onResume();
		// Call the Start.io Ad onResume in the onResume of the Activity
		ad.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Call the Start.io Ad onPause in the onPause of the Activity
		ad.onPause();
	}

	@Override
	public void onBackPressed() {
		// Call the Start.io Ad onBackPressed in the onBackPressed of the Activity
		ad.onBackPressed();
		// super.onBackPressed runs after the ad's handler and then finishes the activity.
		super.onBackPressed();
	}
}

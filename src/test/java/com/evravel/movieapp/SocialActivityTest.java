/*
 * Opens the social feed screen from home and checks five things: the title, three tabs that stay
 * in step with three pager pages both ways, the feed URLs the pages' WebViews load, a timed Flurry
 * event on reaching the Google Plus page, and the home button finishing the activity.
 */
package com.evravel.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.shaandaar.R;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class SocialActivityTest extends AppTestBase {

    @Test
    public void feedBoxOpensThreeTabsInStepWithThreePages() throws Exception {
        HomeActivity home = home();
        click(home, R.id.linearLayout_feed);
        SocialActivity social = open(home, SocialActivity.class);
        ActionBar bar = social.getActionBar();
        ViewPager pager = (ViewPager) social.findViewById(R.id.pager);

        assertEquals("Social Networking Feed", bar.getTitle().toString());
        assertEquals(3, bar.getTabCount());
        Set<String> loaded = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // each page is the fragment's WebView inside the frame that the support library wraps it in
            loaded.add(shadowOf((WebView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0)).getLastLoadedUrl());
        }
        // Compared as a set because the pager's child order need not follow page order.
        assertEquals(Set.of(AnalyticsKeys.TWITTER_FEED_URL, AnalyticsKeys.GOOGLE_PLUS_FEED_URL, AnalyticsKeys.FLICKR_FEED_URL), loaded);

        // Selecting tab 2 must move the pager to page 2, and moving the pager to page 1 must
        // select tab 1.
        bar.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, bar.getSelectedNavigationIndex());
        // FlurryAgent writes each call to the log under its tag, so the event is checked there;
        // page 1 is the Google Plus feed.
        waitFor(() -> log("FlurryAgent").contains("logEvent Viewed Social Feed {Source=Google Plus} timed=true"));

        assertTrue(shadowOf(social).clickMenuItem(android.R.id.home));
        assertTrue(social.isFinishing());
    }
}

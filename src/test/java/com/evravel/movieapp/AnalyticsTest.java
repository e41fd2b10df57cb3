/*
 * Checks, through the Android log, that the home screen drives the Flurry calls: initialisation
 * with the API key and user id at launch, a timed event and a parameterised event on taps, and the
 * session end once the activity pauses and stops.
 */
package com.evravel.movieapp;

import static org.junit.Assert.assertTrue;

import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.shaandaar.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AnalyticsTest extends AppTestBase {

    /**
     * Idles the main looper through waitFor until a FlurryAgent log message equal to the whole
     * text appears, failing after ten seconds.
     */
    static void waitForFlurry(String message) throws InterruptedException {
        waitFor(() -> log("FlurryAgent").contains(message));
    }

    @Test
    public void sessionAndEventsReachTheFlurryAgent() throws Exception {
        ActivityController<?> controller = launch();
        HomeActivity home = (HomeActivity) controller.get();
        waitForFlurry("init " + AnalyticsKeys.FLURRY_API_KEY);
        waitForFlurry("setUserId " + AnalyticsKeys.APP_ID);

        click(home, R.id.linearLayout_info);
        waitForFlurry("logEvent " + home.getString(R.string.flurry_entered_movie_info) + " timed=true");

        click(home, R.id.linearLayout_shar);
        waitForFlurry("logEvent " + home.getString(R.string.flurry_tapped_share_button) + " {"
                + home.getString(R.string.flurry_source) + "="
                + home.getString(R.string.flurry_tapped_share_button_via_home_page_top_icon) + "}");

        controller.pause().stop();
        waitForFlurry("onEndSession HomeActivity");
        // Compares positions in the log list, so the session end must be logged after the user id
        // was set.
        assertTrue(log("FlurryAgent").indexOf("onEndSession HomeActivity") > log("FlurryAgent").indexOf("setUserId " + AnalyticsKeys.APP_ID));
    }
}

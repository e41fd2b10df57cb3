/*
 * Forwards analytics to the Flurry SDK through the FlurryAgent class. startSession initializes the
 * SDK and sets the user id once per context, tracking set-up contexts in sessionContexts.
 * endSession ends the SDK session and forgets the context. logUserEvent turns each AnalyticsEvent
 * into an event name from string resources and sends it as a plain or timed event. Some of these
 * events carry a one-entry parameter map holding a source taken from the first argument. Each
 * public method catches its own exceptions and only logs them, so none propagate to
 * AnalyticsManager's dispatch loop.
 */
package com.evravel.movieapp.commutility.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.analytics.AnalyticsManager.AnalyticsEvent;
import com.evravel.shaandaar.R;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlurryAnalyticsAgent implements AnalyticsAgent {


    private static final String TAG = FlurryAnalyticsAgent.class.getSimpleName();
    /**
     * Holds one entry per context whose Flurry setup succeeded. endSession removes the entry, so
     * a later startSession for the same context initializes it again.
     */
    private CopyOnWriteArrayList<Context> sessionContexts = new CopyOnWriteArrayList<Context>();


    /**
     * Setting up a context that is already in sessionContexts does nothing, so repeated starts for
     * the same context initialize the SDK once.
     */
    @Override
    public void startSession(Context context) {
        try {
            initialize(context, AnalyticsKeys.FLURRY_API_KEY);
        } catch (Exception e) {
            Log.w(TAG + " startSession() exception caught: " + e.getMessage(), "");
        }
    }

    /**
     * For a context that was never started, onEndSession is still called and the removal finds
     * nothing to remove.
     */
    @Override
    public void endSession(Context context) {
        try {
            // stopSession runs before the removal. If it throws, the context stays registered and
            // a later startSession for it skips initialization.
            stopSession(context);
            sessionContexts.remove(context);
        } catch (Exception e) {
            Log.w(TAG + " endSession() exception caught: " + e.getMessage(), "");
        }
    }

    /**
     * args may be empty or hold extra entries; only args[0] is read, and only by the
     * source-carrying events. Because Throwable is caught, a non-String first argument fails its
     * cast, is logged with a stack trace, and sends nothing for that event.
     */
    @Override
    public void logUserEvent(Context context, AnalyticsEvent event, Object ... args) {
        try {
            Log.d(TAG+"  logUserEvent()" +" eventType: " + event, "");

            HashMap<String, String> providedParams;
            // A fresh map per call keeps parameters from one event out of the next.
            providedParams = new HashMap<String, String>();

            switch (event) {
                
                // Screen entries and the help-us and more-apps taps are sent as timed events with
                // timed set to true; download and set-as taps are sent as plain events.
                case ENTERED_MOVIE_INFO:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_movie_info), true);
                    break;

                case ENTERED_LYRICS_LIST:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_lyrics_list), true);
                    break;

                case ENTERED_LYRICS_DESCRIPTION:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_lyrics_description), true);
                    break;

                case TAPPED_LYRICS_DOWNLOAD_BUTTON:
                    logEvent(getResourceString(context, R.string.flurry_tapped_lyrics_download_button));
                    break;

                case ENTERED_NEWS_LIST:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_news_list), true);
                    break;

                case ENTERED_NEWS_DESCRIPTION:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_news_description), true);
                    break;

                case TAPPED_HELP_US:
                    logTimedEvent(getResourceString(context, R.string.flurry_tapped_help_us), true);
                    break;

                case TAPPED_MORE_APP:
                    logTimedEvent(getResourceString(context, R.string.flurry_tapped_more_apps), true);
                    break;

                case ENTERED_GALLERY_PICTURE_GRID:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_gallery_picture_grid), true);
                    break;

                case ENTERED_PICTURE_VIEW:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_picture_view), true);
                    break;

                case TAPPED_IMG_SET_AS_BUTTON:
                    logEvent(getResourceString(context, R.string.flurry_tapped_img_set_as_button));
                    break;

                case TAPPED_IMG_DOWNLOAD_BUTTON:
                    logEvent(getResourceString(context, R.string.flurry_tapped_img_download_button));
                    break;

                case ENTERED_SOCIAL_FEED:
                    // A missing argument becomes an empty source. For example,
                    // logAnalyticEvent(ctx, ENTERED_SOCIAL_FEED, "feedA") sends a map whose single
                    // key is the flurry_source string and whose value is "feedA". With no argument
                    // the value is "", and a null argument is stored as null.
                    String socialFeedSource = (args.length > 0) ? (String) args[0] : "";
                    providedParams.put(getResourceString(context, R.string.flurry_source), socialFeedSource);
                    logTimedEventWithParams(getResourceString(context, R.string.flurry_entered_social_feed), providedParams, true);
                    break;


                case VIEWED_SOCIAL_FEED:
                    String viewedFeedSource = (args.length > 0) ? (String) args[0] : "";
                    providedParams.put(getResourceString(context, R.string.flurry_source), viewedFeedSource);
                    logTimedEventWithParams(getResourceString(context, R.string.flurry_viewed_social_feed), providedParams, true);
                    break;

                // Unlike the social-feed and player events, website entries and share taps carry a
                // source but are sent untimed.
                case ENTERED_WEBSITE:
                    String websiteSource = (args.length > 0) ? (String) args[0] : "";
                    providedParams.put(getResourceString(context, R.string.flurry_source), websiteSource);
                    logEventWithParams(getResourceString(context, R.string.flurry_entered_website), providedParams);
                    break;

                case TAPPED_SHARE_BUTTON:
                    String shareSource = (args.length > 0) ? (String) args[0] : "";
                    providedParams.put(getResourceString(context, R.string.flurry_source), shareSource);
                    logEventWithParams(getResourceString(context, R.string.flurry_tapped_share_button), providedParams);
                    break;

                case ENTERED_VIDEO_GALLERY_LIST:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_video_gallery_list), true);
                    break;

                case ENTERED_VIDEO_SONG_LIST:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_video_song_list), true);
                    break;

                case ENTERED_MORE_ON_YOUTUBE_LIST:
                    logTimedEvent(getResourceString(context, R.string.flurry_entered_more_on_youtube), true);
                    break;

                case ENTERED_YOUTUBE_PLAYER:
                    String youtubePlayerSource = (args.length > 0) ? (String) args[0] : "";
                    providedParams.put(getResourceString(context, R.string.flurry_source), youtubePlayerSource);
                    logTimedEventWithParams(getResourceString(context, R.string.flurry_entered_youtube_player), providedParams, true);
                    break;

                case ENTERED_MUSIC_PLAYER:
                    String musicPlayerSource = (args.length > 0) ? (String) args[0] : "";
                    providedParams.put(getResourceString(context, R.string.flurry_source), musicPlayerSource);
                    logTimedEventWithParams(getResourceString(context, R.string.flurry_entered_music_player), providedParams, true);
                    break;

                case TAPPED_SONG_DOWNLOAD_BUTTON:
                    logEvent(getResourceString(context, R.string.flurry_tapped_song_download_button));
                    break;

                // Session events arrive through startSession and endSession, so they log nothing
                // here.
                case START_SESSION:
                    // Fall through
                case END_SESSION:
                    // Fall through
                default:
                    break;

            }

        } catch (Throwable e) {
            Log.w(TAG + " logUserEvent() exception caught: "+ e.getMessage(), "");
            e.printStackTrace();

        }

    }



    /**
     * Contexts are matched with contains, which uses equals. If initFlurry or setUserId throws,
     * the context is never added, so the next startSession for it tries the whole setup again.
     */
    private boolean initialize(Context context, String flurryAPIKey) {

        boolean result = true;

        try {

            if (!sessionContexts.contains(context)) {

                initFlurry(context, flurryAPIKey);

                // Runs for each newly set-up context, after init, with the same
                // AnalyticsKeys.APP_ID every time.
                setUserId(AnalyticsKeys.APP_ID);

                // Added last so that only a context whose init and user id both succeeded counts
                // as set up.
                sessionContexts.add(context);

            }

        } catch (Exception e) {
            Log.w(TAG + " initialize() exception caught: "+ e.getMessage(), "");
            // startSession ignores this result; the warning in the log is the only trace of the
            // failure.
            result = false;
        }

        return result;
    }



    /**
     * SDK logging is turned off before init; both log lines here print a placeholder instead of
     * the key.
     */
    private void initFlurry(Context context, String flurryAPIKey) {

        Log.i(TAG + " logFlurryInit()" + " apiKey: <hidden>", "");

        FlurryAgent.setLogEnabled(false);

        FlurryAgent.init(context,flurryAPIKey );


        Log.i(TAG + " logFlurryInit()" + " apiKey: <hidden>", "");


    }


    /**
     * A null context throws NullPointerException at getClass before the SDK is called; endSession
     * catches and logs it.
     */
    private void stopSession(Context context) {

        Log.v(TAG + " logFlurryStopSession()" + " stopping session: " + context.getClass().getSimpleName(), "");

        FlurryAgent.onEndSession(context);

        System.out.println("logFlurry - session - StopSession - done");

    }


    private void logEvent(String eventIdStr) {

            Log.d(TAG, "logFlurry" + " - eventID: " + eventIdStr);

        FlurryAgent.logEvent(eventIdStr);

    }

    /**
     * Passes timed through to FlurryAgent.logEvent; logUserEvent always passes true.
     */
    private void logTimedEvent(String eventIdStr, boolean timed) {

            Log.d(TAG, "logFlurry" + " - timed: " + timed + ", eventID: " + eventIdStr);

        FlurryAgent.logEvent(eventIdStr, timed);

    }

    /**
     * Debug-logs each parameter by walking keySet and values side by side. The pairs line up
     * because an unmodified HashMap iterates both views in the same order. The map is then sent
     * unchanged with the event.
     */
    private void logEventWithParams(String eventIdStr, HashMap<String, String> paramsHashMap) {

            Log.d(TAG, "logFlurry" + " - eventID: " + eventIdStr);

            Enumeration enumKey = Collections.enumeration(paramsHashMap.keySet());
            Enumeration enumValue = Collections.enumeration(paramsHashMap.values());

            while (enumKey.hasMoreElements() && enumValue.hasMoreElements() ) {
                Log.d(TAG, "logFlurry" + " -    " + enumKey.nextElement() + ": " + enumValue.nextElement() );
            }

        FlurryAgent.logEvent(eventIdStr, paramsHashMap);

    }

    /**
     * Same as logEventWithParams, but also passes the timed flag, which logUserEvent always sets
     * to true.
     */
    private void logTimedEventWithParams(String eventIdStr, HashMap<String, String> paramsHashMap, boolean timed) {

            Log.d(TAG, "logFlurry" + " - timed: " + timed + ", eventID: " + eventIdStr);

            Enumeration enumKey = Collections.enumeration(paramsHashMap.keySet());
            Enumeration enumValue = Collections.enumeration(paramsHashMap.values());

            while (enumKey.hasMoreElements() && enumValue.hasMoreElements() ) {
                Log.d(TAG, "logFlurry" + " -    " + enumKey.nextElement() + ": " + enumValue.nextElement() );
            }

        FlurryAgent.logEvent(eventIdStr, paramsHashMap, timed);

    }

    private void setUserId(String appId) {

            Log.d(TAG, "logFlurry" + " - appId: " + appId);

        FlurryAgent.setUserId(appId);

    }

    /**
     * A missing resource does not fail the event: the id is returned as a decimal string, so an id
     * of 42 yields "42" and the event is still sent under that name.
     */
    private String getResourceString(Context context, int resourceId) {

        String resourceString;

        try {
            resourceString = context.getString(resourceId);
        } catch (Resources.NotFoundException excp) {
            resourceString = Integer.toString(resourceId);
        }

        return resourceString;

    }


}

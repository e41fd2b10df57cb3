/*
 * Stand-in for the Flurry analytics SDK, which no registry serves: it sends nothing, and writes
 * each call, with its event name and parameters, to the Android log under the tag FlurryAgent.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void init(Context context, String apiKey) {
        Log.i(TAG, "init " + apiKey);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "onEndSession " + context.getClass().getSimpleName());
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "logEvent " + eventId);
    }

    public static void logEvent(String eventId, boolean timed) {
        Log.i(TAG, "logEvent " + eventId + " timed=" + timed);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters);
    }

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters + " timed=" + timed);
    }
}

/*
 * Stand-in for the StartApp ad SDK, which no registry serves: it shows no ad and loads nothing.
 * It writes each call to the Android log under the tag StartAppAd, so that a run can see it.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public void showAd() {
        Log.i(TAG, "showAd");
    }

    public void loadAd() {
        Log.i(TAG, "loadAd");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }
}

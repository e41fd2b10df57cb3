/*
 * Stand-in for the StartApp ad SDK, which no registry serves: init only writes its call to the
 * Android log under the tag StartAppAd.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        Log.i(StartAppAd.TAG, "init " + developerId + " " + appId);
    }
}

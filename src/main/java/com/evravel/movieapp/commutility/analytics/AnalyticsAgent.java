/*
 * Declares the callbacks an analytics backend implements to receive session starts, user events
 * and session ends.
 */
package com.evravel.movieapp.commutility.analytics;

import android.content.Context;

public interface AnalyticsAgent {

    void startSession(Context context);
    void logUserEvent(Context context, AnalyticsManager.AnalyticsEvent eventType, Object ... providedParameter);
    void endSession(Context context);

}

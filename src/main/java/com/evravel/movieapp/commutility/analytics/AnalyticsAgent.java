package com.evravel.movieapp.commutility.analytics;

import android.content.Context;

/**
 * One implementation per analytics backend. AnalyticsManager calls every method on its single
 * worker thread.
 */
public interface AnalyticsAgent {

    void startSession2(Context context);
    /**
     * Extra arguments carry event-specific values, such as a source string.
     */
    void logUserEvent2(Context context, AnalyticsManager.AnalyticsEvent eventType, Object ... providedParameter);
    void endSession2(Context context);

}

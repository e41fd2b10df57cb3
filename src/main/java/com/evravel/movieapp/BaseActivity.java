package com.evravel.movieapp;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;

import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.movieapp.commutility.LinkSpan;
import com.evravel.movieapp.commutility.analytics.AnalyticsManager;
import com.startapp.android.publish.StartAppSDK;

/**
 * Base of the app's screens: it initialises the ad SDK before the subclass sets its layout, and
 * opens an analytics session while the screen is started.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, AnalyticsKeys.STARTAPP_DEVELOPER_ID, AnalyticsKeys.STARTAPP_APP_ID, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.logAnalyticEvent(this, AnalyticsManager.AnalyticsEvent.START_SESSION);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsManager.logAnalyticEvent(this, AnalyticsManager.AnalyticsEvent.END_SESSION);
    }

    /** Sets the action-bar title in the title font, with Up, as the screens below home show it. */
    protected void setTitleWithUp(String title) {
        SpannableString s = new SpannableString(title);
        s.setSpan(new LinkSpan(this, AnalyticsKeys.TITLE_FONT), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getActionBar().setTitle(s);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Builds a mailto intent from the typed message and lets the user pick an email app to send it.
 * The message is read from the field only when Send is tapped, so everything typed up to that
 * moment is included.
 */
package com.evravel.movieapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evravel.movieapp.commutility.AnalyticsKeys;
import com.evravel.shaandaar.R;

/**
 * A message field whose Send hands the message to an email app, addressed to the app's feedback
 * address.
 */
public class Feedback extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        setTitleWithUp(getString(R.string.feedback));

        final EditText message = (EditText) findViewById(R.id.editText_feedback);
        findViewById(R.id.button_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI offers only apps that handle email, and the
                // address travels in the URI rather than in an extra.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AnalyticsKeys.FEEDBACK_EMAIL));
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback on the " + AnalyticsKeys.APP_TITLE + " app");
                email.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
                // The chooser asks every time instead of using a remembered default app.
                startActivity(Intent.createChooser(email, "Send Feedback Via"));
            }
        });
    }
}

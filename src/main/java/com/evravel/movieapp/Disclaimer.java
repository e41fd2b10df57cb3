/*
 * Shows the disclaimer layout under the disclaimer title with Up; calling super first lets the
 * base screen initialise its ad SDK before the layout is set.
 */
package com.evravel.movieapp;

import android.os.Bundle;

import com.evravel.shaandaar.R;

/**
 * The app's disclaimer text.
 */
public class Disclaimer extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer);
        setTitleWithUp(getString(R.string.disclaimer));
    }
}

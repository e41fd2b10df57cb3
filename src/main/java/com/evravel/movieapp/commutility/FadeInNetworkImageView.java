/*
 * Volley's NetworkImageView passes each loaded bitmap to setImageBitmap; overriding that call
 * wraps the bitmap in a two-layer transition from transparent, so the picture fades in over
 * FADE_IN_TIME_MS.
 */
package com.evravel.movieapp.commutility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A Volley NetworkImageView that fades each loaded bitmap in.
 */
public class FadeInNetworkImageView extends NetworkImageView {

    private static final int FADE_IN_TIME_MS = 250;

    public FadeInNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The first layer is transparent, so the picture fades up from an empty view rather than
        // from the default image.
        TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                new ColorDrawable(Color.TRANSPARENT),
                new BitmapDrawable(getResources(), bm)});
        setImageDrawable(fade);
        // Starts the 250 ms fade at the moment the bitmap is set.
        fade.startTransition(FADE_IN_TIME_MS);
    }
}

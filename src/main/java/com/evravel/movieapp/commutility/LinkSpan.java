package com.evravel.movieapp.commutility;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the text it spans in the typeface of a font file under assets, as the action-bar titles
 * use it.
 */
public class LinkSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public LinkSpan(Context context, String font) {
        typeface = Typeface.createFromAsset(context.getAssets(), font);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}

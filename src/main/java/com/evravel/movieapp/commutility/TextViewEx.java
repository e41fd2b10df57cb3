/*
 * setText with a flag sets inter-word justification or none before setting the text, so the mode
 * always matches the latest such call.
 */
package com.evravel.movieapp.commutility;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can show its text justified.
 */
public class TextViewEx extends TextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, boolean justify) {
        setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        setText(text);
    }
}

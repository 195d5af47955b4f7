/*
 * Stand-in for BackgroundLibrary (com.noober.background), written for this project: a plain
 * TextView; the library's bl_* drawing attributes are not supported.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

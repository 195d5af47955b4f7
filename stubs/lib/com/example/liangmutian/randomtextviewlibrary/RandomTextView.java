/*
 * Stand-in for RandomTextView (com.example.liangmutian.randomtextviewlibrary), written for this
 * project: a TextView that shows its text. The library rolls each digit into place; here the
 * per-digit offsets and the line count are kept, and start() shows the final text at once instead
 * of running an animation.
 */
package com.example.liangmutian.randomtextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RandomTextView extends TextView {
    private int[] mPianyilian;
    private int mMaxLine;

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scroll offset of each digit in the library's roll; kept, not animated. */
    public void setPianyilian(int[] pianyilian) {
        mPianyilian = pianyilian;
    }

    /** Number of rows each digit rolls through in the library; kept, not animated. */
    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
    }

    public void start() {
        invalidate();
    }
}

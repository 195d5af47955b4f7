/*
 * Stand-in for BackgroundLibrary (com.noober.background), written for this project: a plain
 * CheckBox; the library's bl_* drawing attributes are not supported.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class BLCheckBox extends CheckBox {
    public BLCheckBox(Context context) {
        super(context);
    }

    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

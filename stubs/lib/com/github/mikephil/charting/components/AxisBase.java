/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: the
 * settings an axis holds (kept, not drawn).
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float mAxisMinimum;
    private boolean mDrawGridLines = true;
    private ValueFormatter mValueFormatter;

    /**
     * Unset, this gives 0; MPAndroidChart derives it from the data.
     */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: a y axis's
 * settings (kept, not drawn).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mDrawZeroLine;

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }
}

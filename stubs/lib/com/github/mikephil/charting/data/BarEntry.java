/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: one bar:
 * its x, its y and the object it stands for.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float mX;
    private final float mY;
    private final Object mData;

    public BarEntry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: a bar chart
 * that keeps its axes and settings and draws its bars plainly, side by side, scaled to the tallest
 * (axes, labels and values are not drawn).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mDrawBarShadow;
    private boolean mHighlightFullBarEnabled;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bars get one equal slot each, in data-set order, and each entry's x is ignored. The tallest
     * bar fills the full height, and negative values are drawn flat. MPAndroidChart instead places
     * bars by x along a scaled y axis and draws negative bars below zero.
     */
    @Override
    protected void drawData(Canvas canvas, RectF content) {
        int count = 0;
        float max = 0;
        for (BarDataSet set : mData.getDataSets()) {
            count += set.getEntries().size();
            for (BarEntry entry : set.getEntries()) max = Math.max(max, entry.getY());
        }
        if (count == 0 || max <= 0) return;
        float slot = content.width() / count;
        int i = 0;
        for (BarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float left = content.left + slot * i++ + slot * 0.15f;
                float top = content.bottom - content.height() * Math.max(entry.getY(), 0) / max;
                canvas.drawRect(left, top, left + slot * 0.7f, content.bottom, mPaint);
            }
        }
    }

    /**
     * The axes here only hold their settings and are never drawn, while MPAndroidChart draws axis
     * lines, labels and grid lines.
     */
    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * These three flags are only stored and drawing ignores them, unlike MPAndroidChart.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }
}

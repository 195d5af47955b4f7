/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: a pie chart
 * that keeps its settings and draws its slices plainly, as a ring when the hole is on (holeRadius
 * is a percentage of the radius), starting at rotationAngle degrees.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the slices, as a ring when the hole is on, and then the filled hole. Unlike
 * MPAndroidChart, drawData draws no centre text, entry labels, slice values or translucent circle.
 */
public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor;
    private int mTransparentCircleAlpha;
    private float mTransparentCircleRadius = 55f;
    private boolean mRotationEnabled = true;
    private boolean mDrawCenterText = true;
    private boolean mDrawSlicesUnderHole;
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry entry : entries) total += entry.getValue();
        if (total <= 0) return;
        float radius = Math.min(content.width(), content.height()) / 2;
        float ring = mDrawHole ? radius * (1 - mHoleRadius / 100f) : radius;
        float r = mDrawHole ? radius - ring / 2 : radius;
        mOval.set(content.centerX() - r, content.centerY() - r, content.centerX() + r, content.centerY() + r);
        mPaint.setStyle(mDrawHole ? Paint.Style.STROKE : Paint.Style.FILL);
        mPaint.setStrokeWidth(ring);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle, sweep, !mDrawHole, mPaint);
            angle += sweep;
        }
        if (mDrawHole && (mHoleColor >>> 24) != 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(content.centerX(), content.centerY(), radius - ring, mPaint);
        }
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    /**
     * The translucent-circle colour, alpha and radius are only stored and never read here.
     * MPAndroidChart draws that circle around the hole.
     */
    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * These settings are only stored and never read here: the centre-text, slices-under-hole,
     * entry-label and rotation switches. MPAndroidChart acts on each of them.
     */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }
}

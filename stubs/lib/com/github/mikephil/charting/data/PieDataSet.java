/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: the slices
 * of a pie chart and the colours they are drawn in (in turn).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private final String mLabel;
    /**
     * Starts empty here, so slices draw in colour 0; MPAndroidChart starts with one default
     * colour.
     */
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawIcons = true;
    private int mValueTextColor;
    private float mSelectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries == null ? new ArrayList<PieEntry>() : entries;
        mLabel = label;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors == null ? new ArrayList<Integer>() : colors;
    }

    /** The colour of the slice at index, taking the colours in turn; 0 when none was given. */
    public int getColor(int index) {
        return mColors.isEmpty() ? 0 : mColors.get(index % mColors.size());
    }
}

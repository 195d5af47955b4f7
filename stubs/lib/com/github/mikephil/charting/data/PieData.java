/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: the data a
 * PieChart shows.
 */
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }
}

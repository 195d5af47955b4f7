/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: a formatter
 * meant to be given the labels by overriding getFormattedValue; without that it gives an empty
 * label.
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    public IndexAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: the chart's
 * description text (kept, not drawn).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Empty here; MPAndroidChart defaults to "Description Label".
     */
    private String mText = "";

    public String getText() {
        return mText;
    }
}

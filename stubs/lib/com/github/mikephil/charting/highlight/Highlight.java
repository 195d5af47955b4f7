/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: a
 * highlighted value; only its type is used here (highlightValue(null) clears the highlight).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}

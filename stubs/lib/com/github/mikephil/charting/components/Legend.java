/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: the chart's
 * legend (kept, not drawn).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

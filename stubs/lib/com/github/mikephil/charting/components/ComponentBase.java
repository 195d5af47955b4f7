/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: the shared
 * on/off switch of a chart's description, legend and axes.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}

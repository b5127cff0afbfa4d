package com.github.mikephil.charting.components;

/**
 * STAND-IN for Legend of MPAndroidChart 2.x (not served here): the data set's label under the
 * chart, cut to the chart's width unless word wrap is on.
 */
public class Legend extends ComponentBase {
    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }
}

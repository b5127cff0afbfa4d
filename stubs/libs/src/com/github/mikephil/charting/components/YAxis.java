package com.github.mikephil.charting.components;

/**
 * STAND-IN for YAxis of MPAndroidChart 2.x (not served here): the value range the bars are
 * scaled to; by default 0 to the largest value.
 */
public class YAxis extends ComponentBase {
    private Float min;
    private Float max;

    public void setAxisMinValue(float min) {
        this.min = min;
    }

    public void setAxisMaxValue(float max) {
        this.max = max;
    }

    public float getAxisMinimum(float dataMin) {
        return min != null ? min : Math.min(0f, dataMin);
    }

    public float getAxisMaximum(float dataMax) {
        return max != null ? max : dataMax;
    }
}

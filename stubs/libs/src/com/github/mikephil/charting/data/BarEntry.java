package com.github.mikephil.charting.data;

/**
 * STAND-IN for BarEntry of MPAndroidChart 2.x (not served here): the value of one bar.
 */
public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}

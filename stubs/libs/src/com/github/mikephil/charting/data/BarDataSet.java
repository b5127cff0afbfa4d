package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

/**
 * STAND-IN for BarDataSet of MPAndroidChart 2.x (not served here): the bars' entries, their label
 * and their colours, taken in turn.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {Color.GRAY};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** The colours given as colour resource ids, resolved through the context. */
    public void setColors(int[] colorResIds, Context context) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = context.getResources().getColor(colorResIds[i]);
        }
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public List<BarEntry> getYVals() {
        return entries;
    }

    public String getLabel() {
        return label;
    }
}

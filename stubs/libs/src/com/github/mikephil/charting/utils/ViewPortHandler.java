package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * STAND-IN for ViewPortHandler of MPAndroidChart 2.x (not served here): the area of the chart
 * view that the bars are drawn in, inside the room kept for the labels.
 */
public class ViewPortHandler {
    final RectF content = new RectF();

    public RectF getContentRect() {
        return content;
    }

    public void setChartDimens(float width, float height, float offset) {
        content.set(offset, offset, width - offset, height - offset * 2);
    }
}

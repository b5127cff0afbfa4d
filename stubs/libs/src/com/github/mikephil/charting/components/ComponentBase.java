package com.github.mikephil.charting.components;

/**
 * STAND-IN for ComponentBase of MPAndroidChart 2.x (not served here): a part of the chart that
 * can be switched off, and the size of its text in dp.
 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}

package com.github.mikephil.charting.components;

/**
 * STAND-IN for XAxis of MPAndroidChart 2.x (not served here): where the bar labels go and how
 * many to skip between two drawn ones.
 */
public class XAxis extends ComponentBase {
    public enum XAxisPosition {TOP, BOTTOM}

    private XAxisPosition position = XAxisPosition.TOP;
    private int labelsToSkip;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelsToSkip(int count) {
        labelsToSkip = count;
    }

    public int getLabelsToSkip() {
        return labelsToSkip;
    }
}

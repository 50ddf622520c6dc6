package com.github.mikephil.charting.components;

/**
 * Plain stand-in for the PhilJay MPAndroidChart library (no registry serves it; a chart renderer is not rebuilt):
 * the x axis.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}

package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Plain stand-in for the PhilJay MPAndroidChart library (no registry serves it; a chart renderer is not rebuilt):
 * the settings both axes share.
 */
public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter valueFormatter;
    protected float axisMinimum;
    protected float axisMaximum;
    protected float granularity = 1f;
    protected int labelCount = 6;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}

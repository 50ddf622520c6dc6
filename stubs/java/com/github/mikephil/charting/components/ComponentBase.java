package com.github.mikephil.charting.components;

/**
 * Plain stand-in for the PhilJay MPAndroidChart library (no registry serves it; a chart renderer is not rebuilt):
 * the settings every chart part shares.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}

package com.github.mikephil.charting.components;

/**
 * Plain stand-in for the PhilJay MPAndroidChart library (no registry serves it; a chart renderer is not rebuilt):
 * the chart's description.
 */
public class Description extends ComponentBase {
}

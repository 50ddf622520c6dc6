package com.pririno.sales.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Shows chart values with at most two decimals, e.g. 12.5 for 12.50 and 3 for 3.00.
 */
public class MyDecimalValueFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.##");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}

package com.pririno.sales.buying_pattern;

import android.content.Intent;

import com.pririno.sales.buying_pattern_corp.BuyingPatternCorpActivity;
import com.pririno.sales.buying_pattern_corp.BuyingPatternRateCorpActivity;
import com.pririno.sales.buying_pattern_corp.BuyingPatternRevenueCorpActivity;

/**
 * Buying-pattern filter screen for state users. It collects the same filters as the corporate
 * screen (unit, client, financial year, months, categories, agencies) and takes the same extras
 * (Client, or groupCodeFromClientCard with clientNameFromClientCard), but opens the state rate,
 * revenue and revenue-trend reports.
 */
public class BuyingPatternActivity extends BuyingPatternCorpActivity {

    @Override
    protected Intent reportIntent(Class<?> corpScreen) {
        if (corpScreen == BuyingPatternRateCorpActivity.class) {
            return new Intent(this, BuyingPatternRateActivity.class);
        } else if (corpScreen == BuyingPatternRevenueCorpActivity.class) {
            return new Intent(this, BuyingPatternRevenueActivity.class);
        }
        // The trend screen reads "flag" ("1" = one client's trend) and "selItem" (the segment,
        // "0" for all segments).
        return new Intent(this, BuyingPatternRevenueLastYearActivity.class)
                .putExtra("flag", "1")
                .putExtra("selItem", "0");
    }
}

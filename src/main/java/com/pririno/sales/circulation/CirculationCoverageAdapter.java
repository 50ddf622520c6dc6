package com.pririno.sales.circulation;

import android.content.Context;

import com.pririno.sales.bean.CirculationProduct;

import java.util.ArrayList;

/**
 * The coverage tab lists the same product rows as the product tab.
 */
public class CirculationCoverageAdapter extends CirculationProductAdapter {

    public CirculationCoverageAdapter(ArrayList<CirculationProduct.Data> list, Context context) {
        super(list, context);
    }
}

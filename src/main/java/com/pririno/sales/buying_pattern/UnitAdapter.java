/*
 * Shows buying-pattern unit entries through the shared name list, labels each entry by its unit
 * string, and hands the click listener set here to the parent class.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;

import com.pririno.sales.bean.BuyingPatternUnit;

import java.util.ArrayList;

/**
 * Unit picker: a searchable single-pick list of unit names.
 */
public class UnitAdapter extends NameListAdapter<BuyingPatternUnit.Data> {

    public interface OnItemClickListener extends Listener<BuyingPatternUnit.Data> {
    }

    public UnitAdapter(ArrayList<BuyingPatternUnit.Data> list, Context context) {
        super(list, context, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setListener(onItemClickListener);
    }

    @Override
    protected String getName(BuyingPatternUnit.Data data) {
        // The unit string is the label each entry shows.
        return data.getUnit();
    }
}

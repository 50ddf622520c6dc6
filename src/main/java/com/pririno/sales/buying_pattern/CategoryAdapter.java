/*
 * Fits BuyingPatternCategory rows into NameListAdapter. MIS_CATG is the shown and searched name,
 * and each row's own checked flag holds the tick, so a selection persists across filtering.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;

import com.pririno.sales.bean.BuyingPatternCategory;

import java.util.ArrayList;

/**
 * Category picker: a checkable, searchable list of MIS_CATG names.
 */
public class CategoryAdapter extends NameListAdapter<BuyingPatternCategory.Data> {

    /**
     * Narrows Listener to BuyingPatternCategory.Data so callers can declare a category-specific
     * listener.
     */
    public interface OnItemClickListener extends Listener<BuyingPatternCategory.Data> {
    }

    public CategoryAdapter(ArrayList<BuyingPatternCategory.Data> list, Context context) {
        // true selects the checkbox row layout and makes a row tap toggle the tick.
        super(list, context, true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setListener(onItemClickListener);
    }

    @Override
    protected String getName(BuyingPatternCategory.Data data) {
        return data.getMIS_CATG();
    }

    @Override
    protected boolean isChecked(BuyingPatternCategory.Data data) {
        return data.isChecked();
    }

    @Override
    protected void setChecked(BuyingPatternCategory.Data data, boolean checked) {
        data.setChecked(checked);
    }
}

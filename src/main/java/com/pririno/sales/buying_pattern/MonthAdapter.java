/*
 * Supplies month rows to the shared NameListAdapter, which reads each row's label and checked
 * state through the overrides here; the true passed up makes this a checkable list, unlike the
 * false that single-pick lists pass.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;

import com.pririno.sales.bean.MonthBPBean;

import java.util.ArrayList;

/**
 * Month picker: a checkable list of full month names.
 */
public class MonthAdapter extends NameListAdapter<MonthBPBean.Data> {

    public interface OnItemClickListener extends Listener<MonthBPBean.Data> {
    }

    public MonthAdapter(ArrayList<MonthBPBean.Data> list, Context context) {
        super(list, context, true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setListener(onItemClickListener);
    }

    @Override
    protected String getName(MonthBPBean.Data data) {
        return data.getMonth_full_name();
    }

    @Override
    protected boolean isChecked(MonthBPBean.Data data) {
        return data.isChecked();
    }

    /**
     * Writes the tick back into the bean itself, so the caller's list carries the selection.
     */
    @Override
    protected void setChecked(MonthBPBean.Data data, boolean checked) {
        data.setChecked(checked);
    }
}

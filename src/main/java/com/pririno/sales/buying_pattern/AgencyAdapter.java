/*
 * Fits BPAgency rows into NameListAdapter. getAgencyname supplies the shown and searched name, and
 * the tick lives in each row's own checked flag, so a selection persists across search filtering.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;

import com.pririno.sales.bean.BPAgency;

import java.util.ArrayList;

/**
 * Agency picker: a checkable, searchable list of agency names.
 */
public class AgencyAdapter extends NameListAdapter<BPAgency.Data> {

    /**
     * Narrows Listener to BPAgency.Data so callers can declare an agency-specific listener.
     */
    public interface OnItemClickListener extends Listener<BPAgency.Data> {
    }

    public AgencyAdapter(ArrayList<BPAgency.Data> list, Context context) {
        // Passing true selects the checkbox row layout and makes a row tap toggle the tick.
        super(list, context, true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setListener(onItemClickListener);
    }

    @Override
    protected String getName(BPAgency.Data data) {
        return data.getAgencyname();
    }

    @Override
    protected boolean isChecked(BPAgency.Data data) {
        return data.isChecked();
    }

    @Override
    protected void setChecked(BPAgency.Data data, boolean checked) {
        data.setChecked(checked);
    }
}

package com.pririno.sales.rate_process;

import android.content.Context;

import com.pririno.sales.bean.SISearch;

import java.util.ArrayList;

/**
 * Lists the SI groups found by the search; a tap picks the group.
 */
public class SISearchAdapter extends SINameAdapter<SISearch.Data> {

    public SISearchAdapter(ArrayList<SISearch.Data> list, Context context) {
        super(list, context);
    }

    @Override
    String name(SISearch.Data model) {
        return model.getSUPP_GRP();
    }

    public interface OnItemClickListener extends SINameAdapter.OnItemClickListener<SISearch.Data> {
    }
}

/*
 * Shows the client's agencies by agency name through the shared NameListAdapter, passing false to
 * its constructor. The nested interface narrows the listener to this row type, so callers get
 * typed rows. setOnItemClickListener only forwards to setListener, and getName supplies each row's
 * text.
 */
package com.pririno.sales.client_card;

import android.content.Context;

import com.pririno.sales.bean.ClientCardClientWiseAgencyBean;
import com.pririno.sales.buying_pattern.NameListAdapter;

import java.util.ArrayList;

/**
 * The client's agencies: a searchable single-pick list of agency names.
 */
public class AgencyClientCardAdapter extends NameListAdapter<ClientCardClientWiseAgencyBean.Data> {

    public interface OnItemClickListener extends Listener<ClientCardClientWiseAgencyBean.Data> {
    }

    public AgencyClientCardAdapter(ArrayList<ClientCardClientWiseAgencyBean.Data> list, Context context) {
        super(list, context, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setListener(onItemClickListener);
    }

    @Override
    protected String getName(ClientCardClientWiseAgencyBean.Data data) {
        return data.getAgencyname();
    }
}

/*
 * Feeds client search results to NameListAdapter, supplying only each row's client name; passing
 * false gives the single-pick variant, and the listener type is just NameListAdapter's Listener
 * fixed to client rows.
 */
package com.pririno.sales.client_card;

import android.content.Context;

import com.pririno.sales.bean.ClientClientCard;
import com.pririno.sales.buying_pattern.NameListAdapter;

import java.util.ArrayList;

/**
 * Client card search results: a single-pick list of client names.
 */
public class ClientClientCardAdapter extends NameListAdapter<ClientClientCard.Data> {

    public interface OnItemClickListener extends Listener<ClientClientCard.Data> {
    }

    public ClientClientCardAdapter(ArrayList<ClientClientCard.Data> list, Context context) {
        super(list, context, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setListener(onItemClickListener);
    }

    @Override
    protected String getName(ClientClientCard.Data data) {
        return data.getClientname();
    }
}

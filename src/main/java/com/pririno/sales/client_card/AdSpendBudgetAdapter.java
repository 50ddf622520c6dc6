/*
 * Feeds ad spend budget rows into the shared client-card table as three columns: financial year,
 * budget and dbbudget. A row whose financial year reads "header" in any case is drawn as the title
 * row, using the cc_ad_spend_titles strings instead of its own values.
 */
package com.pririno.sales.client_card;

import android.content.Context;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientCardAdSpendDataBean;

import java.util.ArrayList;

/**
 * The client's ad spend budget by financial year, with DB's part of it.
 */
public class AdSpendBudgetAdapter extends CCTableAdapter<ClientCardAdSpendDataBean.Data> {

    public AdSpendBudgetAdapter(ArrayList<ClientCardAdSpendDataBean.Data> list, Context context) {
        super(list, context, R.array.cc_ad_spend_titles);
    }

    @Override
    protected boolean isHeader(ClientCardAdSpendDataBean.Data data) {
        return "header".equalsIgnoreCase(data.getFyear());
    }

    @Override
    protected String[] getColumns(ClientCardAdSpendDataBean.Data data) {
        return new String[]{data.getFyear(), data.getBudget(), data.getDbbudget()};
    }
}

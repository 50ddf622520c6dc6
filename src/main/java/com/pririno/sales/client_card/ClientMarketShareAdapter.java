/*
 * Turns each market-share row into cell strings for CCTableAdapter, with the column titles taken
 * from the cc_market_share_titles array.
 */
package com.pririno.sales.client_card;

import android.content.Context;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientCardCMSDataBean;

import java.util.ArrayList;

/**
 * The client's market share by financial year: total market, DB and DB share.
 */
public class ClientMarketShareAdapter extends CCTableAdapter<ClientCardCMSDataBean.Data> {

    public ClientMarketShareAdapter(ArrayList<ClientCardCMSDataBean.Data> list, Context context) {
        super(list, context, R.array.cc_market_share_titles);
    }

    /**
     * A row whose year field reads "header" in any case, e.g. "HEADER", counts as the title row
     * rather than as data.
     */
    @Override
    protected boolean isHeader(ClientCardCMSDataBean.Data data) {
        return "header".equalsIgnoreCase(data.getFyear());
    }

    @Override
    protected String[] getColumns(ClientCardCMSDataBean.Data data) {
        return new String[]{data.getFyear(), data.getTotmkt(), data.getDbmkt(), data.getDbshare()};
    }
}

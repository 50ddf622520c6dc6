/*
 * Lays out agency contact rows in the shared client-card table as eight columns: name,
 * designation, mobile, email, role, behavior, dborient and ratenego. The header row is recognised
 * by a designation of "header" in any case. The placeholder row must therefore carry that word in
 * its designation, not in its name as the client contact table expects.
 */
package com.pririno.sales.client_card;

import android.content.Context;

import com.pririno.sales.R;
import com.pririno.sales.bean.CCAgencyTouchPoints;

import java.util.ArrayList;

/**
 * The chosen agency's contact persons: name, designation, contact details and how they deal with the paper.
 */
public class CCAgencyTouchPointsAdapter extends CCTableAdapter<CCAgencyTouchPoints.Data> {

    public CCAgencyTouchPointsAdapter(ArrayList<CCAgencyTouchPoints.Data> list, Context context) {
        super(list, context, R.array.cc_agency_touch_points_titles);
    }

    @Override
    protected boolean isHeader(CCAgencyTouchPoints.Data data) {
        return "header".equalsIgnoreCase(data.getCp_desgination());
    }

    @Override
    protected String[] getColumns(CCAgencyTouchPoints.Data data) {
        return new String[]{data.getCp_name(), data.getCp_desgination(), data.getCp_mobile1(), data.getCp_email(), data.getRole(), data.getBehavior(), data.getDborient(), data.getRatenego()};
    }
}

/*
 * Lays out client contact rows in the shared client-card table as eight columns: name,
 * designation, mobile, email, gender, the cp_dob and cp_dom dates, and marital status. The row
 * whose contact name equals "header" in any case is drawn as the title row, using the
 * cc_client_touch_points_titles strings.
 */
package com.pririno.sales.client_card;

import android.content.Context;

import com.pririno.sales.R;
import com.pririno.sales.bean.CCClientTouchPoints;

import java.util.ArrayList;

/**
 * The client's contact persons: name, designation, contact details and personal dates.
 */
public class CCClientTouchPointsAdapter extends CCTableAdapter<CCClientTouchPoints.Data> {

    public CCClientTouchPointsAdapter(ArrayList<CCClientTouchPoints.Data> list, Context context) {
        super(list, context, R.array.cc_client_touch_points_titles);
    }

    @Override
    protected boolean isHeader(CCClientTouchPoints.Data data) {
        return "header".equalsIgnoreCase(data.getCp_name());
    }

    @Override
    protected String[] getColumns(CCClientTouchPoints.Data data) {
        return new String[]{data.getCp_name(), data.getCp_desgination(), data.getCp_mobile1(), data.getCp_email(), data.getCp_gender(), data.getCp_dob(), data.getCp_dom(), data.getCp_maritalstatus()};
    }
}

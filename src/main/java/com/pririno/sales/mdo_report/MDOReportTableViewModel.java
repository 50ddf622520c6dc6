/*
 * Turns report entries and header titles into the three model lists a table view needs.
 * generateListForTableView rebuilds all three in one call, and the getters return whatever the
 * last call produced, or null before the first call. Each entry becomes one row header labelled
 * with its state name and one row of eight cells in a fixed order, section through year-to-date
 * growth. Every cell carries an id that marks total rows and a flag that marks negative growth
 * values, which the table adapter reads for colouring.
 */
package com.pririno.sales.mdo_report;

import android.text.TextUtils;

import com.pririno.sales.bean.MDOReport;
import com.pririno.sales.bean.RateProcessUHCell;
import com.pririno.sales.bean.RateProcessUHColumnHeader;
import com.pririno.sales.bean.RateProcessUHRowHeader;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class MDOReportTableViewModel {
    /**
     * Column index that the table adapter gives its own cell view type and click handling.
     */
    public static final int REMARKS_COLUMN_INDEX = 30;
    private List<RateProcessUHColumnHeader> mColumnHeaderModelList;
    private List<RateProcessUHRowHeader> mRowHeaderModelList;
    private List<List<RateProcessUHCell>> mCellModelList;

    public List<RateProcessUHColumnHeader> getColumHeaderModeList() {
        return mColumnHeaderModelList;
    }

    public List<RateProcessUHRowHeader> getRowHeaderModelList() {
        return mRowHeaderModelList;
    }

    public List<List<RateProcessUHCell>> getCellModelList() {
        return mCellModelList;
    }

    public <T> void generateListForTableView(List<T> users, List<String> headerlist) {
        // Create Column Header List
        mColumnHeaderModelList = createColumnHeaderModelList(headerlist);

        // Create Cell List
        mCellModelList = createCellModelList(users);

        // Create Row Header List
        mRowHeaderModelList = createRowHeaderList(users);
    }

    /**
     * Creates one column header per given title, using its index as id.
     */
    private List<RateProcessUHColumnHeader> createColumnHeaderModelList(List<String> headerlist) {
        List<RateProcessUHColumnHeader> mList = new ArrayList<>();
        for (int i = 0; i < headerlist.size(); i++) {
            // Each id is the position as text; for titles ["Section", "LY"] the ids are "0" and
            // "1".
            mList.add(new RateProcessUHColumnHeader(i + "", headerlist.get(i)));
        }
        return mList;
    }

    /**
     * Creates one row header per report entry, numbered from 1 and labelled with the state name.
     */
    private <T> List<RateProcessUHRowHeader> createRowHeaderList(List<T> users) {
        List<RateProcessUHRowHeader> mList = new ArrayList<>();
        // Pre-increment numbers the row headers from 1, so the first entry gets "1" and the third
        // gets "3".
        int i = 0;
        for (T k : users) {
            // The generic type is not checked, so any entry that is not an MDOReport.DataInner
            // throws ClassCastException here and in createCellModelList.
            MDOReport.DataInner item = (MDOReport.DataInner) k;
            mList.add(new RateProcessUHRowHeader(String.valueOf(++i), item.getState_name()));
        }
        return mList;
    }

    /**
     * This method creates the cell list which is related with the Column Header models and Row
     * Header models.
     */
    private <T> List<List<RateProcessUHCell>> createCellModelList(List<T> userList) {
        // This local shadows the field; generateListForTableView stores the returned list into the
        // field.
        List<List<RateProcessUHCell>> mCellModelList = new ArrayList<>();

        for (int i = 0; i < userList.size(); i++) {
            List<RateProcessUHCell> cellList = new ArrayList<>();
            MDOReport.DataInner item = (MDOReport.DataInner) userList.get(i);
            // Every cell in the row gets the same id, so the adapter shades the whole total row.
            String mId;
            // The constant is the receiver here, so a null section is treated as not total.
            if (AppConstants.TOTAL.equalsIgnoreCase(item.getSection())) {
                mId = "1";
            } else {
                mId = "0";
            }
            // TextUtils.isEmpty covers both null and "", and either becomes an empty cell, so
            // every row has exactly eight cells and the columns stay aligned.
            if (!TextUtils.isEmpty(item.getSection()))
                cellList.add(new RateProcessUHCell(mId, item.getSection(), ""));
            else
                cellList.add(new RateProcessUHCell(mId, "", ""));

            if (!TextUtils.isEmpty(item.getActual_ly()))
                cellList.add(new RateProcessUHCell(mId, item.getActual_ly(), ""));
            else
                cellList.add(new RateProcessUHCell(mId, "", ""));

            if (!TextUtils.isEmpty(item.getTarget_cy()))
                cellList.add(new RateProcessUHCell(mId, item.getTarget_cy(), ""));
            else
                cellList.add(new RateProcessUHCell(mId, "", ""));

            if (!TextUtils.isEmpty(item.getToday_billing()))
                cellList.add(new RateProcessUHCell(mId, item.getToday_billing(), ""));
            else
                cellList.add(new RateProcessUHCell(mId, "", ""));

            if (!TextUtils.isEmpty(item.getCy_mtd()))
                cellList.add(new RateProcessUHCell(mId, item.getCy_mtd(), ""));
            else
                cellList.add(new RateProcessUHCell(mId, "", ""));

            if (!TextUtils.isEmpty(item.getGrowth())) {
                // The third argument "1" flags a negative value for red highlighting in the
                // adapter. For example, "-2.5" is flagged and "0" is not, nor is a non-numeric
                // string.
                if (isNegative(item.getGrowth())) {
                    cellList.add(new RateProcessUHCell(mId, item.getGrowth(), "1"));
                } else {
                    cellList.add(new RateProcessUHCell(mId, item.getGrowth(), ""));
                }
            } else
                cellList.add(new RateProcessUHCell(mId, "", ""));

            if (!TextUtils.isEmpty(item.getLy_mtd()))
                cellList.add(new RateProcessUHCell(mId, item.getLy_mtd(), ""));
            else
                cellList.add(new RateProcessUHCell(mId, "", ""));

            // Flagged the same way as growth: "-0.1" gets "1", while "12" and "n/a" get "".
            if (!TextUtils.isEmpty(item.getYtd_gr())) {
                if (isNegative(item.getYtd_gr())) {
                    cellList.add(new RateProcessUHCell(mId, item.getYtd_gr(), "1"));
                } else {
                    cellList.add(new RateProcessUHCell(mId, item.getYtd_gr(), ""));
                }
            } else
                cellList.add(new RateProcessUHCell(mId, "", ""));

            mCellModelList.add(cellList);
        }
        return mCellModelList;
    }

    /**
     * Callers only pass values that passed TextUtils.isEmpty, so value is never null. Any text
     * that Double.parseDouble rejects counts as not negative.
     */
    private static boolean isNegative(String value) {
        try {
            return Double.parseDouble(value) < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}

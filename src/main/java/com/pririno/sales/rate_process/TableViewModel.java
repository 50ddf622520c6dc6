/*
 * Turns lists of rate-process records into the three lists a table display reads: column headers
 * from a list of titles, one row of cells per record, and one row header per record.
 * generateListForTableView is the single entry point. It rebuilds all three fields, and the
 * getters then hand back those same lists until the next call replaces them. Records may be of
 * three bean types, told apart with instanceof. The two rate-view types give 35 cells each, ending
 * in a fixed Remarks cell, while client-detail records give 14. All cells of a record share one
 * background flag, taken from its row type and, for the first two types, its colour flag.
 */
package com.pririno.sales.rate_process;

import android.text.TextUtils;

import com.pririno.sales.bean.RateProcessExeClientDetails;
import com.pririno.sales.bean.RateProcessUHCell;
import com.pririno.sales.bean.RateProcessUHColumnHeader;
import com.pririno.sales.bean.RateProcessUHRowHeader;
import com.pririno.sales.bean.RateProcessUhView;
import com.pririno.sales.bean.RateProcessUhViewReport;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances start with all three lists null, so each getter returns null until
 * generateListForTableView has run at least once.
 */
public class TableViewModel {


    /**
     * Zero-based position of the Remarks cell in rows built from the two rate-view record types:
     * 34 data cells fill positions 0 to 33, then the Remarks cell is appended at 34. Client-detail
     * rows stop at 14 cells, so this position does not exist in them.
     */
    public static final int REMARKS_COLUMN_INDEX = 34;
    /**
     * Filled by createColumnHeaderModelList; its size follows the titles passed in and is not
     * checked against the number of cells per row.
     */
    private List<RateProcessUHColumnHeader> mColumnHeaderModelList;
    /**
     * One entry per record of a recognised type, labelled with that record's 1-based position in
     * the input list.
     */
    private List<RateProcessUHRowHeader> mRowHeaderModelList;
    /**
     * Outer list holds one inner list per input element, in input order; inner list length depends
     * on the record type (35, 14, or 0 for an unrecognised element).
     */
    private List<List<RateProcessUHCell>> mCellModelList;


    /**
     * Returns the stored list itself, not a copy made here, so changes a caller makes are seen by
     * later reads until the next rebuild.
     */
    public List<RateProcessUHColumnHeader> getColumHeaderModeList() {
        return mColumnHeaderModelList;
    }

    /**
     * Same list object that createRowHeaderList produced on the last rebuild.
     */
    public List<RateProcessUHRowHeader> getRowHeaderModelList() {
        return mRowHeaderModelList;
    }

    /**
     * Same nested list that createCellModelList produced on the last rebuild; row i corresponds to
     * users.get(i) from that call.
     */
    public List<List<RateProcessUHCell>> getCellModelList() {
        return mCellModelList;
    }

    /**
     * Recomputes all three lists from scratch, dropping earlier results instead of merging. users
     * and headerlist must be non-null, because the builders call size() on them. T is unchecked:
     * elements are sorted out by instanceof inside the builders, so one call may mix record types.
     */
    public <T> void generateListForTableView(List<T> users, List<String> headerlist) {
        // The three builders share no state, so their order does not change the result; each one
        // only overwrites its own field.
        mColumnHeaderModelList = createColumnHeaderModelList(headerlist);
        mCellModelList = createCellModelList(users);
        mRowHeaderModelList = createRowHeaderList(users);
    }

    /**
     * Pairs each title with its zero-based index as text, so titles ["Category", "Edition"] give
     * ids "0" and "1"; an empty title list gives an empty header list.
     */
    private List<RateProcessUHColumnHeader> createColumnHeaderModelList(List<String> headerlist) {
        List<RateProcessUHColumnHeader> list = new ArrayList<>();
        for (int i = 0; i < headerlist.size(); i++) {
            list.add(new RateProcessUHColumnHeader(i + "", headerlist.get(i)));
        }
        return list;
    }

    /**
     * Adds a header only for records of the three recognised types. A record of any other type
     * gets none, while the index still advances, so later labels keep their input positions: users
     * [rateView, other, report] give labels "1" and "3".
     */
    private <T> List<RateProcessUHRowHeader> createRowHeaderList(List<T> users) {
        List<RateProcessUHRowHeader> list = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {

            // instanceof is false for null, so a null element falls through all three tests and
            // gets no header.
            if(users.get(i) instanceof RateProcessUhView.Request_Data){
                RateProcessUhView.Request_Data data = (RateProcessUhView.Request_Data) users.get(i);
                // Label is the 1-based position; the second constructor argument is the record's
                // unit.
                list.add(new RateProcessUHRowHeader(String.valueOf(i + 1), data.getUnit()));
            }else if(users.get(i) instanceof RateProcessUhViewReport.Data){
                RateProcessUhViewReport.Data data = (RateProcessUhViewReport.Data) users.get(i);
                // Report records carry the unit under the same getter name as the request records
                // above.
                list.add(new RateProcessUHRowHeader(String.valueOf(i + 1), data.getUnit()));
            }else if(users.get(i) instanceof RateProcessExeClientDetails.Data){
                RateProcessExeClientDetails.Data data=(RateProcessExeClientDetails.Data) users.get(i);
                // Client-detail records expose the unit through an upper-case getter instead.
                list.add(new RateProcessUHRowHeader(String.valueOf(i + 1), data.getUNIT_CODE()));
            }
        }
        // Size can be smaller than users.size() when some elements match none of the three types.
        return list;
    }

    /**
     * Builds one inner list per element of userList, in order. Each recognised type is copied
     * field by field in a fixed column order. An element of another type, or null, still adds an
     * empty inner list, so position i of the result always matches userList.get(i).
     */
    private <T> List<List<RateProcessUHCell>> createCellModelList(List<T> userList) {
        List<List<RateProcessUHCell>> list = new ArrayList<>();

        for (int i = 0; i < userList.size(); i++) {
            // Fresh list per record, so no two rows share storage.
            List<RateProcessUHCell> cellList = new ArrayList<>();
            if(userList.get(i) instanceof RateProcessUhView.Request_Data){
                RateProcessUhView.Request_Data data = (RateProcessUhView.Request_Data) userList.get(i);
                // background flag: 1 for input rows, 2 for total or color-applied rows, otherwise 0
                int backGroundFlag=0;
                // A row type of "Input" in any letter case gives 1; one equal to
                // AppConstants.TOTAL, ignoring case, gives 2; an empty, null or other row type
                // leaves 0.
                if(!TextUtils.isEmpty(data.getRow_type())){
                    if(data.getRow_type().equalsIgnoreCase("input")){
                        backGroundFlag=1;
                    }else if(data.getRow_type().equalsIgnoreCase(AppConstants.TOTAL)){
                        backGroundFlag=2;
                    }

                }
                // Checked after the row type, so a colour flag of "true" raises even an input row
                // to 2: row type "input" with colour "TRUE" goes 0, then 1, then 2. Any other
                // colour value keeps the row-type result.
                if(!TextUtils.isEmpty(data.getColor_apply())){
                    if(data.getColor_apply().equalsIgnoreCase("true")){
                        backGroundFlag=2;
                    }
                }


                // Every field below follows one pattern. TextUtils.isEmpty treats null and ""
                // alike, and either case adds a blank cell instead of skipping, so a missing value
                // never shifts later columns left. The flag goes in as text, so 2 becomes "2".
                if(!TextUtils.isEmpty(data.getCategory())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getCategory()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 0 to 4 are the descriptive fields, category through business type,
                // ahead of the numeric groups.
                if(!TextUtils.isEmpty(data.getEdition())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getEdition()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getPage())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPage()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getSize())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getSize()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getBusiness_type())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getBusiness_type()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 5 to 7 hold revenue, volume and rate for the last-to-last period, in
                // that order; the same triple order repeats for the last and current periods.
                if(!TextUtils.isEmpty(data.getLast_to_last_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_to_last_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_to_last_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_to_last_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_to_last_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_to_last_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 8 to 10: last-period revenue, volume and rate.
                if(!TextUtils.isEmpty(data.getLast_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 11 to 13: current revenue, volume and rate.
                if(!TextUtils.isEmpty(data.getCurrent_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCurrent_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getCurrent_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCurrent_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getCurrent_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCurrent_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Position 14 holds the last-period field itself, followed by its revenue, volume
                // and rate at 15 to 17.
                if(!TextUtils.isEmpty(data.getLast_Period())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Period()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Period_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Period_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Period_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Period_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Period_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Period_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Position 18; only a non-empty start date reaches the converter, so it never
                // receives null or an empty string from here.
                if(!TextUtils.isEmpty(data.getPeriod_start())){
                    // Rewrites the value from the API date format into the dash format, both named
                    // in AppConstants, and shows whatever the converter returns.
                    String time=SharedObjects.convertDateFormat(data.getPeriod_start(), AppConstants.DateFormats.DATE_FORMAT_API,AppConstants.DateFormats.DATE_FORMAT_DASH);
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",time));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Position 19, converted the same way as the start date.
                if(!TextUtils.isEmpty(data.getPeriod_end())){
                    String time=SharedObjects.convertDateFormat(data.getPeriod_end(), AppConstants.DateFormats.DATE_FORMAT_API,AppConstants.DateFormats.DATE_FORMAT_DASH);
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",time));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                // Positions 20 to 22: the record's own revenue, volume and net rate.
                if(!TextUtils.isEmpty(data.getRev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getRev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getVol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getVol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getNet_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getNet_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                // Position 23: the ads-count field, copied as text without parsing.
                if(!TextUtils.isEmpty(data.getNoads())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getNoads()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 24 and 25, then 26 for the total net-rate share; the report branch
                // puts its period field at 26 instead.
                if(!TextUtils.isEmpty(data.getPer_tot_rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_tot_rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getTotvol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getTotvol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_tot_net_rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_tot_net_rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                // Positions 27 to 29: the share fields for revenue, volume and rate.
                if(!TextUtils.isEmpty(data.getPer_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                // Positions 30 and 31: the category average rate and its share.
                if(!TextUtils.isEmpty(data.getCat_avg_rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCat_avg_rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_cat_avg_rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_cat_avg_rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                // Positions 32 and 33, the last data cells before Remarks.
                if(!TextUtils.isEmpty(data.getCTY())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCTY()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_CTY())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_CTY()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                // Fixed text with flag "0" whatever the row's flag, so the Remarks cell never
                // takes the row's background; it lands at REMARKS_COLUMN_INDEX, 34.
                cellList.add(new RateProcessUHCell("0","Remarks"));

            }else if(userList.get(i) instanceof RateProcessUhViewReport.Data){

                // Report records produce the same 35-cell layout as request records, so one header
                // list can serve both; only position 26 differs.
                RateProcessUhViewReport.Data data = (RateProcessUhViewReport.Data) userList.get(i);
                // Same flag rules as the request branch, including the colour override to 2.
                int backGroundFlag=0;
                if(!TextUtils.isEmpty(data.getRow_type())){
                    if(data.getRow_type().equalsIgnoreCase("input")){
                        backGroundFlag=1;
                    }else if(data.getRow_type().equalsIgnoreCase(AppConstants.TOTAL)){
                        backGroundFlag=2;
                    }

                }
                if(!TextUtils.isEmpty(data.getColor_apply())){
                    if(data.getColor_apply().equalsIgnoreCase("true")){
                        backGroundFlag=2;
                    }
                }


                // Positions 0 to 25 match the request branch field for field, with the same
                // blank-cell fallback.
                if(!TextUtils.isEmpty(data.getCategory())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getCategory()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getEdition())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getEdition()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getPage())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPage()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getSize())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getSize()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getBusiness_type())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getBusiness_type()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 5 to 7: the last-to-last revenue, volume and rate triple.
                if(!TextUtils.isEmpty(data.getLast_to_last_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_to_last_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_to_last_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_to_last_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_to_last_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_to_last_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getCurrent_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCurrent_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getCurrent_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCurrent_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getCurrent_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCurrent_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Period())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Period()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Period_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Period_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Period_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Period_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLast_Period_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getLast_Period_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Start and end dates, positions 18 and 19, are converted only when non-empty,
                // exactly as in the request branch.
                if(!TextUtils.isEmpty(data.getPeriod_start())){
                    String time=SharedObjects.convertDateFormat(data.getPeriod_start(), AppConstants.DateFormats.DATE_FORMAT_API,AppConstants.DateFormats.DATE_FORMAT_DASH);
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",time));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getPeriod_end())){
                    String time=SharedObjects.convertDateFormat(data.getPeriod_end(), AppConstants.DateFormats.DATE_FORMAT_API,AppConstants.DateFormats.DATE_FORMAT_DASH);
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",time));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                // Positions 20 to 22: revenue, volume and net rate.
                if(!TextUtils.isEmpty(data.getRev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getRev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getVol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getVol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getNet_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getNet_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getNoads())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getNoads()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getPer_tot_rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_tot_rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Position 25; the next cell is where this branch and the request branch part
                // ways.
                if(!TextUtils.isEmpty(data.getTotvol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getTotvol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Position 26 takes the period field, where request rows place the total net-rate
                // share.
                if(!TextUtils.isEmpty(data.getPeriod())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPeriod()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }


                // Positions 27 to 33 again match the request branch.
                if(!TextUtils.isEmpty(data.getPer_Rev())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_Rev()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_Vol())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_Vol()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_Rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_Rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getCat_avg_rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCat_avg_rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_cat_avg_rate())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_cat_avg_rate()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getCTY())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getCTY()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                if(!TextUtils.isEmpty(data.getPer_CTY())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",data.getPer_CTY()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"",""));
                }

                // Remarks cell at position 34, again with flag "0".
                cellList.add(new RateProcessUHCell("0","Remarks"));

            } else if(userList.get(i) instanceof RateProcessExeClientDetails.Data){
                // Client-detail records give only 14 cells and no Remarks cell, so
                // REMARKS_COLUMN_INDEX is out of range for these rows.
                RateProcessExeClientDetails.Data data=(RateProcessExeClientDetails.Data) userList.get(i);
                // Only the row type sets the flag here; no colour flag is read, so the result is
                // 0, 1 or 2 from the row type alone.
                int backGroundFlag=0;
                if(!TextUtils.isEmpty(data.getRow_type())){
                    if(data.getRow_type().equalsIgnoreCase("input")){
                        backGroundFlag=1;
                    }else if(data.getRow_type().equalsIgnoreCase(AppConstants.TOTAL)){
                        backGroundFlag=2;
                    }

                }


                // Positions 0 to 4 hold category, edition, page, size type and billing type, read
                // through upper-case getters.
                if(!TextUtils.isEmpty(data.getCATEGORY())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getCATEGORY()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getEDITION())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getEDITION()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getPAGE())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getPAGE()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getSIZETYPE())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getSIZETYPE()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getBILLING_TYPE())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getBILLING_TYPE()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 5 to 7: the PREVLAST revenue, volume and rate.
                if(!TextUtils.isEmpty(data.getPREVLAST_REV())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getPREVLAST_REV()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getPREVLAST_VOL())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getPREVLAST_VOL()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getPREVLAST_RATE())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getPREVLAST_RATE()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 8 to 10: the LY revenue, volume and rate.
                if(!TextUtils.isEmpty(data.getLY_REV())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getLY_REV()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLY_VOL())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getLY_VOL()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getLY_RATE())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getLY_RATE()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Positions 11 to 13: the CY revenue, volume and rate.
                if(!TextUtils.isEmpty(data.getCY_REV())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getCY_REV()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                if(!TextUtils.isEmpty(data.getCY_VOL())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getCY_VOL()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }

                // Last cell for this type, at position 13; nothing follows it.
                if(!TextUtils.isEmpty(data.getCY_RATE())){
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", data.getCY_RATE()));
                }else {
                    cellList.add(new RateProcessUHCell(backGroundFlag+"", ""));
                }
            }
            // Added for every element, including one that matched no branch and left the list
            // empty.
            list.add(cellList);
        }

        // Outer size always equals userList.size(), which keeps row i aligned with input record i.
        return list;
    }
}

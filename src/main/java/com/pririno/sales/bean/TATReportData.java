/*
 * Holds one row of a tree-shaped report with per-stage time and status strings, a nesting level,
 * display flags, an open or closed state and child rows of the same type. The constructor fills
 * only part of the string fields, so the others start null.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class TATReportData {

    /**
     * The constructor sets unit, reqid, initiat_by, emp_level, createddate, the four l1 to l4 time
     * and status pairs, and tatTotal; the rest, such as cy_periodstart, category, clientid and
     * empid, stay null until assigned directly.
     */
    public String createddate,l4_time,l1_time,cy_periodstart,noads,l1_status,
            reqid,l2_time,updatedate,allocatedto,l3_status,status,emp_level,
            requestlevel,l3_time,category,l4_status,assignedlevel,initiat_by,
            clientid,request_type,action_by,allocatedlevel,l2_status,cy_periodend,empid,unit,tatTotal;


    public int level;
    public States state = States.CLOSED;
    public boolean highlight = false;
    /**
     * Child rows of the same type; each instance starts with its own empty list.
     */
    public ArrayList<TATReportData> models = new ArrayList<>();

    public int colorCode;
    public int showArrow;

    public TATReportData(int level, String unit, String reqid, String initiat_by, String emp_level, String createddate, String l1_time, String l1_status, String l2_time, String l2_status, String l3_time, String l3_status, String l4_time, String l4_status, String tatTotal, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.unit = unit;
        this.reqid = reqid;
        this.initiat_by = initiat_by;
        this.emp_level = emp_level;
        this.createddate = createddate;
        this.l1_time = l1_time;
        this.l1_status = l1_status;
        this.l2_time = l2_time;
        this.l2_status = l2_status;
        this.l3_time = l3_time;
        this.l3_status = l3_status;
        this.l4_time = l4_time;
        this.l4_status = l4_status;
        this.tatTotal = tatTotal;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }
}

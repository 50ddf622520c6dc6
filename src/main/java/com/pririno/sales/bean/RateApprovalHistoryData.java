/*
 * Holds one rate approval history row as public mutable fields, and through models a list of child
 * rows, giving a tree of entries. The constructor sets every field except state and models, so
 * each new object starts CLOSED with an empty models list.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class RateApprovalHistoryData {

    /**
     * Public and set outside the constructor, so callers change it directly. Unlike
     * PreviousEventsData and RateCardData, this class has no highlight flag.
     */
    public States state=States.CLOSED;
    public int level;
    public String createddate;
    public String reqid;
    public String request_type;
    public String unit;
    public String category;
    public String requestby;
    public String requestlevel;
    public String cy_periodstart;
    public String cy_periodend;
    public String status;
    public String updatedate;
    public int colorCode;
    public int showArrow;

    public ArrayList<RateApprovalHistoryData> models= new ArrayList<>();


    public RateApprovalHistoryData(int level, String createddate, String reqid, String request_type, String unit, String category, String requestby, String requestlevel, String cy_periodstart, String cy_periodend, String status, String updatedate, int colorCode, int showArrow) {
        this.level = level;
        this.createddate = createddate;
        this.reqid = reqid;
        this.request_type = request_type;
        this.unit = unit;
        this.category = category;
        this.requestby = requestby;
        this.requestlevel = requestlevel;
        this.cy_periodstart = cy_periodstart;
        this.cy_periodend = cy_periodend;
        this.status = status;
        this.updatedate = updatedate;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
    }
}

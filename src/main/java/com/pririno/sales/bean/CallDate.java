package com.pririno.sales.bean;

/**
 * One planned call: its label, the date shown (dd/MM/yyyy) and the date sent (yyyy-MM-dd); both dates stay null until picked.
 */
public class CallDate {
    private String callName;
    private String date;
    private String dateForAPI;

    public CallDate(String callName) {
        this.callName = callName;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateForAPI() {
        return dateForAPI;
    }

    public void setDateForAPI(String dateForAPI) {
        this.dateForAPI = dateForAPI;
    }
}

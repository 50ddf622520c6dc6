/*
 * Holds activity requests as a list of rows, each with the employee name, activity, date range,
 * reason, status and id, under an outer status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Other-activity requests waiting for approval.
 */
public class OtherActivityApproval {
    private String status, message;
    private ArrayList<Data> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class; only id has a setter, so the shown fields can be read but not
     * changed through methods.
     */
    public class Data {
        private String id;
        // Shown by OtherActivityApprovalAdapter; status is N (new), A or R.
        private String empname, activity, fromdate, todate, reason, status;

        public String getEmpname() {
            return empname;
        }

        public String getActivity() {
            return activity;
        }

        /**
         * fromdate and todate are plain strings; no date parsing or order check happens here.
         */
        public String getFromdate() {
            return fromdate;
        }

        public String getTodate() {
            return todate;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Returns the row's own status, which hides the outer status field inside Data; the two
         * are separate values.
         */
        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

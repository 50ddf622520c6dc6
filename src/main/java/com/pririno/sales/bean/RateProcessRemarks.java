/*
 * Holds remarks on a rate request as a list of rows, each pairing a user level with its remark
 * text, under a status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Remarks on a rate request by level.
 */
public class RateProcessRemarks {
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
     * Non-static inner class; rows are neither sorted nor grouped by level here, so the list keeps
     * whatever order it was set in.
     */
    public class Data {
        private String userlevel;
        private String remarks;

        public String getUserlevel() {
            return userlevel;
        }

        public void setUserlevel(String userlevel) {
            this.userlevel = userlevel;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}

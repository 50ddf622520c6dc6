/*
 * Holds remark rows to be edited, each pairing a missing entry id with its remark content, under a
 * status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Remarks to edit.
 */
public class MissingRemarksEdit {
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
     * Non-static inner class; both fields have setters, so a caller can change the content on the
     * same row objects the list holds.
     */
    public class Data {
        private String missing_id;
        private String remark_content;

        public String getMissing_id() {
            return missing_id;
        }

        public void setMissing_id(String missing_id) {
            this.missing_id = missing_id;
        }

        public String getRemark_content() {
            return remark_content;
        }

        public void setRemark_content(String remark_content) {
            this.remark_content = remark_content;
        }
    }
}

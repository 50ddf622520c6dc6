/*
 * Holds the remarks recorded on one entry as a list of rows, each with an id, a remark type, its
 * content and a comp type, under a status and message pair; values are kept as strings and never
 * checked.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Remarks given on a missing entry.
 */
public class MissingRemarksDetails {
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
     * Non-static inner class; it overrides no toString, so a row has no display text of its own.
     */
    public class Data {
        private String id;
        private String remark_type;
        private String remark_content;
        /**
         * Kept apart from remark_type; the class does not tie the two together or limit their
         * values.
         */
        private String remark_comp_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark_type() {
            return remark_type;
        }

        public void setRemark_type(String remark_type) {
            this.remark_type = remark_type;
        }

        public String getRemark_content() {
            return remark_content;
        }

        public void setRemark_content(String remark_content) {
            this.remark_content = remark_content;
        }

        public String getRemark_comp_type() {
            return remark_comp_type;
        }

        public void setRemark_comp_type(String remark_comp_type) {
            this.remark_comp_type = remark_comp_type;
        }
    }
}

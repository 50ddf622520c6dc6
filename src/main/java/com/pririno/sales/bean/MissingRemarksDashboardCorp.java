/*
 * Holds a list of remark-type rows for the corporate view, each with a type, a text form of it and
 * a count, under a status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Remark counts by type for corporate users.
 */
public class MissingRemarksDashboardCorp {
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
     * Non-static inner class, tied to an enclosing MissingRemarksDashboardCorp instance.
     */
    public class Data {
        private String remark_type;
        private String remark_string;
        /**
         * The count is a String, so sorting or adding these values needs parsing first; a
         * non-numeric or null value would make Integer.parseInt throw.
         */
        private String countno;

        public String getRemark_type() {
            return remark_type;
        }

        public void setRemark_type(String remark_type) {
            this.remark_type = remark_type;
        }

        public String getRemark_string() {
            return remark_string;
        }

        public void setRemark_string(String remark_string) {
            this.remark_string = remark_string;
        }

        public String getCountno() {
            return countno;
        }

        public void setCountno(String countno) {
            this.countno = countno;
        }
    }
}

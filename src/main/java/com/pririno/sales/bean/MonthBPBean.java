/*
 * Holds a month list, each row with a full name, a month number kept as a string, and a checked
 * flag, under a status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Month list; checked marks the months picked.
 */
public class MonthBPBean {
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
     * Non-static inner class; the checked flag lives on the row itself, so the selection stays
     * with the list that getData returns.
     */
    public class Data {
        private String month_full_name;
        private String month_number;
        /**
         * A primitive boolean, so it starts false and can never be null; rows come out unchecked
         * until setChecked(true) is called.
         */
        private boolean checked;

        public String getMonth_full_name() {
            return month_full_name;
        }

        public void setMonth_full_name(String month_full_name) {
            this.month_full_name = month_full_name;
        }

        public String getMonth_number() {
            return month_number;
        }

        public void setMonth_number(String month_number) {
            this.month_number = month_number;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

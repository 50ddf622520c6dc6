/*
 * Holds the page options of a rate request as a list of rows, each a value and a display name,
 * under a status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Page list of a rate request; spinners show page_name.
 */
public class PageRateProcess {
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
     * Non-static inner class; page_value travels with the shown name, so a picked row yields its
     * value through getPage_value.
     */
    public class Data {
        private String page_value;
        private String page_name;

        public String getPage_value() {
            return page_value;
        }

        public void setPage_value(String page_value) {
            this.page_value = page_value;
        }

        public String getPage_name() {
            return page_name;
        }

        public void setPage_name(String page_name) {
            this.page_name = page_name;
        }

        /**
         * Returns page_name as is, or null if it was never set.
         */
        @Override
        public String toString() {
            return page_name;
        }
    }
}

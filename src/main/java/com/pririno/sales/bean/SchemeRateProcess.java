/*
 * Holds the schemes of a rate request as a list of rows, each with a name and paid and free ad
 * values kept as strings, under a status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Scheme list of a rate request; spinners show scheme_name.
 */
public class SchemeRateProcess {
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
     * Non-static inner class; paid_ads and free_ads travel with the name but are left out of
     * toString.
     */
    public class Data {
        private String scheme_name;
        /**
         * Both ad values are strings; adding, say, "4" and "1" to get 5 needs parsing first, since
         * "+" on the strings gives "41".
         */
        private String paid_ads;
        private String free_ads;

        public String getScheme_name() {
            return scheme_name;
        }

        public void setScheme_name(String scheme_name) {
            this.scheme_name = scheme_name;
        }

        public String getPaid_ads() {
            return paid_ads;
        }

        public void setPaid_ads(String paid_ads) {
            this.paid_ads = paid_ads;
        }

        public String getFree_ads() {
            return free_ads;
        }

        public void setFree_ads(String free_ads) {
            this.free_ads = free_ads;
        }

        /**
         * Returns scheme_name, or null if unset.
         */
        @Override
        public String toString() {
            return scheme_name;
        }
    }
}

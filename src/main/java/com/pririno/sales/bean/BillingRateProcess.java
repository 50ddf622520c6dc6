/*
 * Carries a status, a message and a list of billing entries, each a name paired with a value.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Billing type list; spinners show bt_name.
 */
public class BillingRateProcess {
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

    public class Data {
        /**
         * bt_name is what a row shows as text; bt_value is kept beside it and plays no part in
         * toString.
         */
        private String bt_name;
        private String bt_value;

        public String getBt_name() {
            return bt_name;
        }

        public void setBt_name(String bt_name) {
            this.bt_name = bt_name;
        }

        public String getBt_value() {
            return bt_value;
        }

        public void setBt_value(String bt_value) {
            this.bt_value = bt_value;
        }

        @Override
        public String toString() {
            // Returns bt_name as is, so a row whose name was never set yields null rather than an
            // empty string.
            return bt_name;
        }
    }
}

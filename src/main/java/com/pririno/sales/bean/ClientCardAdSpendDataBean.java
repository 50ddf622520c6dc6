/*
 * Carries a status, a message and a list of rows, each with three text fields.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Ad spend budget rows of the client card; fyear "header" marks the header row.
 */
public class ClientCardAdSpendDataBean {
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
         * fyear is the only row field with a setter.
         */
        private String fyear;

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        /**
         * budget and dbbudget have getters but no setters, so only code writing the fields
         * directly, such as reflection, can fill them; otherwise they read null.
         */
        private String budget;

        public String getBudget() {
            return budget;
        }

        private String dbbudget;

        public String getDbbudget() {
            return dbbudget;
        }
    }
}

/*
 * Carries a status, a message and a list of rows, each with four text fields.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Client market share rows of the client card; fyear "header" marks the header row.
 */
public class ClientCardCMSDataBean {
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
        private String fyear;

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        /**
         * totmkt, dbmkt and dbshare have getters only, so they are filled only by code writing the
         * fields directly, such as reflection, and read null otherwise.
         */
        private String totmkt;

        public String getTotmkt() {
            return totmkt;
        }

        private String dbmkt;

        public String getDbmkt() {
            return dbmkt;
        }

        /**
         * dbshare is stored as given, not worked out from dbmkt and totmkt.
         */
        private String dbshare;

        public String getDbshare() {
            return dbshare;
        }
    }
}

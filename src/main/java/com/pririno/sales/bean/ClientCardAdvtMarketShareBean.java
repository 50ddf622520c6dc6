/*
 * Carries a status, a message and a list of rows, each holding STATE and seven figures for it, all
 * as strings. Rows are plain holders: no value on a row is derived from another.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Advertising market share by state; STATE "header" marks the header row.
 */
public class ClientCardAdvtMarketShareBean {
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
     * Non-static inner class, tied to an enclosing ClientCardAdvtMarketShareBean instance.
     */
    public class Data {
        /**
         * STATE is the row's only label; this Data has no toString override.
         */
        private String STATE;
        /**
         * Each of the seven figure fields is set separately, so changing CYMKT or LYMKT leaves
         * DBSHARE, MARKETGROWTH and DBGROWTH exactly as they were.
         */
        private String CYMKT;
        private String CYDBMKT;
        /**
         * Values stay strings, so any math on these fields means parsing them first; a field never
         * set reads null, not zero.
         */
        private String DBSHARE;
        private String MARKETGROWTH;
        private String DBGROWTH;
        private String LYMKT;
        private String LYDBMKT;

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getCYMKT() {
            return CYMKT;
        }

        public void setCYMKT(String CYMKT) {
            this.CYMKT = CYMKT;
        }

        public String getCYDBMKT() {
            return CYDBMKT;
        }

        public void setCYDBMKT(String CYDBMKT) {
            this.CYDBMKT = CYDBMKT;
        }

        public String getDBSHARE() {
            return DBSHARE;
        }

        public void setDBSHARE(String DBSHARE) {
            this.DBSHARE = DBSHARE;
        }

        public String getMARKETGROWTH() {
            return MARKETGROWTH;
        }

        public void setMARKETGROWTH(String MARKETGROWTH) {
            this.MARKETGROWTH = MARKETGROWTH;
        }

        public String getDBGROWTH() {
            return DBGROWTH;
        }

        public void setDBGROWTH(String DBGROWTH) {
            this.DBGROWTH = DBGROWTH;
        }

        public String getLYMKT() {
            return LYMKT;
        }

        public void setLYMKT(String LYMKT) {
            this.LYMKT = LYMKT;
        }

        public String getLYDBMKT() {
            return LYDBMKT;
        }

        public void setLYDBMKT(String LYDBMKT) {
            this.LYDBMKT = LYDBMKT;
        }
    }
}

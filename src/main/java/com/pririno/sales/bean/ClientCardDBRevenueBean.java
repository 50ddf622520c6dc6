/*
 * Carries a status, a message and a list of rows, each with PACK and four figures, all as strings.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Revenue by package; PACK "header" marks the header row.
 */
public class ClientCardDBRevenueBean {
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
         * PACK is the row label; nothing enforces that it is unique across rows.
         */
        private String PACK;
        /**
         * Figures are strings; comparing them as text misorders values, e.g. "90" sorts after
         * "150", so parse before sorting or summing.
         */
        private String LYACH;
        private String CYACH;
        /**
         * CONT and GROWTH are stored as given and never derived from LYACH and CYACH here, so
         * setting LYACH or CYACH leaves them unchanged.
         */
        private String CONT;
        private String GROWTH;

        public String getPACK() {
            return PACK;
        }

        public void setPACK(String PACK) {
            this.PACK = PACK;
        }

        public String getLYACH() {
            return LYACH;
        }

        public void setLYACH(String LYACH) {
            this.LYACH = LYACH;
        }

        public String getCYACH() {
            return CYACH;
        }

        public void setCYACH(String CYACH) {
            this.CYACH = CYACH;
        }

        public String getCONT() {
            return CONT;
        }

        public void setCONT(String CONT) {
            this.CONT = CONT;
        }

        public String getGROWTH() {
            return GROWTH;
        }

        public void setGROWTH(String GROWTH) {
            this.GROWTH = GROWTH;
        }
    }
}

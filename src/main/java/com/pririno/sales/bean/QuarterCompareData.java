/*
 * Holds quarter comparison rows, each with five string values PROM, ACT, VAR, ACH and GR, under a
 * status and message pair; the class keeps the values as given and derives none of them from the
 * others.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Quarter comparison rows.
 */
public class QuarterCompareData {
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
     * Non-static inner class with no toString; every field is a String, so any arithmetic across
     * them needs parsing first, and parsing a null field throws.
     */
    public class Data {
        private String PROM;
        private String ACT;
        private String VAR;
        private String ACH;
        private String GR;

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }
    }
}

/*
 * Wraps a status, a message and a list of Data rows, each row holding String values that are set
 * and read one by one. Nothing is computed or checked. Fields start as null and are returned
 * exactly as stored. Some field declarations sit between accessor methods rather than at the top
 * of the row class.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class BuyingPatternRateCorp {
    private String status;
    private String message;
    /**
     * The list is handed over by reference in both directions, so a caller that changes the
     * returned list changes this object's contents.
     */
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
     * Data is a non-static inner class, so each instance needs an enclosing BuyingPatternRateCorp
     * and must be created with outer.new Data(). The name Data also appears in other beans in this
     * package. An import of one of them needs the outer class name to avoid a clash.
     */
    public class Data {
        private String PUB_STATE;
        private String BK_UNIT;
        private String MIS_CAT;
        private String BILL_DATE;
        private String SPACE;
        private String TCC;
        private String NET_AMT;
        /**
         * Monetary-looking and count-looking values here are still plain Strings, so any sum or
         * comparison across rows must parse them first. A null field will fail such parsing.
         */
        private String GROSS_RATE;

        public String getGROSS_RATE() {
            return GROSS_RATE;
        }

        public void setGROSS_RATE(String GROSS_RATE) {
            this.GROSS_RATE = GROSS_RATE;
        }

        /**
         * These accessors refer to ORDER_NO before its declaration further down. Java allows
         * methods to use fields declared later in the class body, so moving the declarations up or
         * down does not change behaviour.
         */
        public String getORDER_NO() {
            return ORDER_NO;
        }

        public void setORDER_NO(String ORDER_NO) {
            this.ORDER_NO = ORDER_NO;
        }

        private String ORDER_NO;
        private String NICKNAME;
        private String TEXT;

        public String getVERTICAL() {
            return VERTICAL;
        }

        public void setVERTICAL(String VERTICAL) {
            this.VERTICAL = VERTICAL;
        }

        /**
         * Declared between accessors like ORDER_NO, NICKNAME and TEXT. It behaves exactly like the
         * fields listed at the top and defaults to null.
         */
        private String VERTICAL;

        public String getTEXT() {
            return TEXT;
        }

        public void setTEXT(String TEXT) {
            this.TEXT = TEXT;
        }

        public String getNICKNAME() {
            return NICKNAME;
        }

        public void setNICKNAME(String NICKNAME) {
            this.NICKNAME = NICKNAME;
        }

        public String getPUB_STATE() {
            return PUB_STATE;
        }

        public void setPUB_STATE(String PUB_STATE) {
            this.PUB_STATE = PUB_STATE;
        }

        public String getBK_UNIT() {
            return BK_UNIT;
        }

        public void setBK_UNIT(String BK_UNIT) {
            this.BK_UNIT = BK_UNIT;
        }

        public String getMIS_CAT() {
            return MIS_CAT;
        }

        public void setMIS_CAT(String MIS_CAT) {
            this.MIS_CAT = MIS_CAT;
        }

        public String getBILL_DATE() {
            return BILL_DATE;
        }

        public void setBILL_DATE(String BILL_DATE) {
            this.BILL_DATE = BILL_DATE;
        }

        public String getSPACE() {
            return SPACE;
        }

        public void setSPACE(String SPACE) {
            this.SPACE = SPACE;
        }

        public String getTCC() {
            return TCC;
        }

        public void setTCC(String TCC) {
            this.TCC = TCC;
        }

        public String getNET_AMT() {
            return NET_AMT;
        }

        public void setNET_AMT(String NET_AMT) {
            this.NET_AMT = NET_AMT;
        }
    }
}

/*
 * Carries a status, a message and a list of category rows, each holding one label and three
 * figures, all kept as strings.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Category revenue of this year and the two before it.
 */
public class BuyingPatternLYCategory {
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
         * MIS_CATG_LOW is the only label on a row; this Data has no toString override, so printing
         * a row gives the default Object form, not this name.
         */
        private String MIS_CATG_LOW;
        /**
         * CYACH, LYACH and LLYACH are strings, so comparing or summing them needs parsing first; a
         * missing value stays null rather than zero.
         */
        private String CYACH;
        private String LYACH;
        private String LLYACH;

        public String getMIS_CATG_LOW() {
            return MIS_CATG_LOW;
        }

        public void setMIS_CATG_LOW(String MIS_CATG_LOW) {
            this.MIS_CATG_LOW = MIS_CATG_LOW;
        }

        public String getCYACH() {
            return CYACH;
        }

        public void setCYACH(String CYACH) {
            this.CYACH = CYACH;
        }

        public String getLYACH() {
            return LYACH;
        }

        public void setLYACH(String LYACH) {
            this.LYACH = LYACH;
        }

        public String getLLYACH() {
            return LLYACH;
        }

        public void setLLYACH(String LLYACH) {
            this.LLYACH = LLYACH;
        }
    }
}

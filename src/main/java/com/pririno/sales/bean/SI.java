/*
 * Holds an SI list whose rows each carry one SUPP string, under a status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * SI list; spinners show SUPP.
 */
public class SI {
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
     * Non-static inner class, built through an SI instance.
     */
    public class Data {
        private String SUPP;

        public String getSUPP() {
            return SUPP;
        }

        public void setSUPP(String SUPP) {
            this.SUPP = SUPP;
        }

        /**
         * Returns SUPP unchanged, so a row with no SUPP gives null.
         */
        @Override
        public String toString() {
            return SUPP;
        }
    }
}

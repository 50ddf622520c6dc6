/*
 * Carries a status, a message and a list of rows that pair SUPP_GRP with SIREV.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Revenue per SI group.
 */
public class BuyingPatternSI {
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
     * Non-static inner class, so each row belongs to an enclosing BuyingPatternSI.
     */
    public class Data {
        private String SUPP_GRP;
        /**
         * SIREV is kept as a string, so ordering rows by it needs parsing; text order would put
         * 900 after 1200.
         */
        private String SIREV;

        public String getSUPP_GRP() {
            return SUPP_GRP;
        }

        public void setSUPP_GRP(String SUPP_GRP) {
            this.SUPP_GRP = SUPP_GRP;
        }

        public String getSIREV() {
            return SIREV;
        }

        public void setSIREV(String SIREV) {
            this.SIREV = SIREV;
        }
    }
}

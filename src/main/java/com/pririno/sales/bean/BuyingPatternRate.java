/*
 * Wraps a status, a message and a list of Data rows. Each row holds seven String values behind
 * plain getters and setters, with no conversion or validation, and each stays null until set.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class BuyingPatternRate {
    private String status;
    private String message;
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

    /**
     * Returns the stored list itself, so callers share it and can change it. The result is null
     * until setData has been called.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance is bound to an enclosing
     * BuyingPatternRate. Code outside this class has to create one through an outer object, as in
     * outer.new Data(). It is also a different type from the Data classes nested in the other
     * result wrappers, so references must be qualified.
     */
    public class Data {
        private String BILLDATE;
        private String EDITION;
        private String PAGE;
        private String ADSIZE;
        private String ACH;
        private String VOL;
        /**
         * The values are held as text, so comparing two of these strings orders them by
         * characters, not by number. For example, "10" sorts before "9".
         */
        private String RATE;

        public String getBILLDATE() {
            return BILLDATE;
        }

        public void setBILLDATE(String BILLDATE) {
            this.BILLDATE = BILLDATE;
        }

        public String getEDITION() {
            return EDITION;
        }

        public void setEDITION(String EDITION) {
            this.EDITION = EDITION;
        }

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public String getADSIZE() {
            return ADSIZE;
        }

        public void setADSIZE(String ADSIZE) {
            this.ADSIZE = ADSIZE;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getVOL() {
            return VOL;
        }

        public void setVOL(String VOL) {
            this.VOL = VOL;
        }

        public String getRATE() {
            return RATE;
        }

        public void setRATE(String RATE) {
            this.RATE = RATE;
        }
    }
}

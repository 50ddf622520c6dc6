/*
 * Wraps a status, a message and a list of Data rows. Each row holds eleven String values with
 * matching getters and setters. Values pass through unchanged, with no parsing, defaults or
 * checks, so each reads back as null until it is set. Six of the row's fields are declared at the
 * end of the class, after the accessors that use them.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class BuyingPatternRevenue {

    private String message;
    private String status;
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
     * Returns the same list object that setData stored, not a copy. The result is null when
     * setData has not been called.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every Data is tied to an enclosing BuyingPatternRevenue and is
     * created through one, as outer.new Data(). It is a different type from the other Data classes
     * in this package.
     */
    public class Data {

        private String MIS_MONTH;
        private String MONAT;
        private String ACH;
        private String SIACH;
        private String RBACH;
        public String getMIS_MONTH() {
            return MIS_MONTH;
        }

        public void setMIS_MONTH(String MIS_MONTH) {
            this.MIS_MONTH = MIS_MONTH;
        }

        public String getMONAT() {
            return MONAT;
        }

        public void setMONAT(String MONAT) {
            this.MONAT = MONAT;
        }

        public String getRBACH() {
            return RBACH;
        }

        public void setRBACH(String RBACH) {
            this.RBACH = RBACH;
        }

        public String getSIACH() {
            return SIACH;
        }

        public void setSIACH(String SIACH) {
            this.SIACH = SIACH;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        /**
         * LOMKT and the five fields after it are declared at the bottom of the class. Methods may
         * refer to fields declared later, so these accessors work no matter where the declarations
         * sit.
         */
        public String getLOMKT() {
            return LOMKT;
        }

        public void setLOMKT(String LOMKT) {
            this.LOMKT = LOMKT;
        }

        public String getLCMKT() {
            return LCMKT;
        }

        public void setLCMKT(String LCMKT) {
            this.LCMKT = LCMKT;
        }

        public String getLOTOTMKT() {
            return LOTOTMKT;
        }

        public void setLOTOTMKT(String LOTOTMKT) {
            this.LOTOTMKT = LOTOTMKT;
        }

        public String getLCTOTMKT() {
            return LCTOTMKT;
        }

        public void setLCTOTMKT(String LCTOTMKT) {
            this.LCTOTMKT = LCTOTMKT;
        }

        public String getLCMKT_PER() {
            return LCMKT_PER;
        }

        public void setLCMKT_PER(String LCMKT_PER) {
            this.LCMKT_PER = LCMKT_PER;
        }

        public String getLOMKT_PER() {
            return LOMKT_PER;
        }

        public void setLOMKT_PER(String LOMKT_PER) {
            this.LOMKT_PER = LOMKT_PER;
        }

        /**
         * These six fields start as null like the ones at the top. Percent-named fields such as
         * LCMKT_PER are stored as given, with no range or format check.
         */
        private String LOMKT;
        private String LCMKT;
        private String LOTOTMKT;
        private String LCTOTMKT;
        private String LCMKT_PER;
        private String LOMKT_PER;
    }
}

/*
 * Carries a status, a message and a list of rows, each pairing an agencyname with an agencyid.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Agencies that book for a client.
 */
public class ClientCardClientWiseAgencyBean {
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
     * No toString override, so a row shown as text gives the default Object form, not the agency
     * name.
     */
    public class Data {
        private String agencyname;
        /**
         * agencyid is held as a string, so ids keep any leading zeros and compare as text.
         */
        private String agencyid;

        public String getAgencyname() {
            return agencyname;
        }

        public void setAgencyname(String agencyname) {
            this.agencyname = agencyname;
        }

        public String getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(String agencyid) {
            this.agencyid = agencyid;
        }
    }
}

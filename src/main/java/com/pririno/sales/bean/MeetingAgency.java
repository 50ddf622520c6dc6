/*
 * Holds a status, a message and a list of agencies, each with an id, a name and a SAP code;
 * toString returns the agency name.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Agency list of a meeting entry.
 */
public class MeetingAgency {
    private String status, message;
    /**
     * getData returns this same list object, which is null until setData runs.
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

    public class Data {
        private String AGENCY_ID;
        private String AGENCY_NAME;
        /**
         * Lower-case unlike the other two fields; its accessors are getSapcode and setSapcode.
         */
        private String sapcode;

        public String getAGENCY_ID() {
            return AGENCY_ID;
        }

        public void setAGENCY_ID(String AGENCY_ID) {
            this.AGENCY_ID = AGENCY_ID;
        }

        public String getAGENCY_NAME() {
            return AGENCY_NAME;
        }

        public void setAGENCY_NAME(String AGENCY_NAME) {
            this.AGENCY_NAME = AGENCY_NAME;
        }

        public String getSapcode() {
            return sapcode;
        }

        public void setSapcode(String sapcode) {
            this.sapcode = sapcode;
        }

        /**
         * Returns null when AGENCY_NAME is unset; the id and SAP code never appear in toString.
         */
        @Override
        public String toString() {
            return AGENCY_NAME;
        }
    }
}

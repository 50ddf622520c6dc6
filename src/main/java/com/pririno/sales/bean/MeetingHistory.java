/*
 * Holds a status, a message and a list of meeting history records, each an inner Data entry of
 * string fields read and written through plain getters and setters. Nothing is validated or
 * derived, and unset fields, including the list, read as null.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MeetingHistory {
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
     * Hands back the live list, so callers that change it change this object.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }


    /**
     * Inner, not static, so a Data instance exists only through an enclosing MeetingHistory and
     * keeps a reference to it.
     */
    public class Data {

        private String outcomedata;
        private String description;
        private String dcrid;
        private String dom;
        private String contactperson;
        private String activestatus;
        /**
         * Kept as text like every other field; this class does not resolve it or check it against
         * other records.
         */
        private String parentid;

        public String getDcrid() {
            return dcrid;
        }

        public void setDcrid(String dcrid) {
            this.dcrid = dcrid;
        }

        public String getDom() {
            return dom;
        }

        public void setDom(String dom) {
            this.dom = dom;
        }

        public String getContactperson() {
            return contactperson;
        }

        public void setContactperson(String contactperson) {
            this.contactperson = contactperson;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getActivestatus() {
            return activestatus;
        }

        public void setActivestatus(String activestatus) {
            this.activestatus = activestatus;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOutcomedata() {
            return outcomedata;
        }

        public void setOutcomedata(String outcomedata) {
            this.outcomedata = outcomedata;
        }

    }
}

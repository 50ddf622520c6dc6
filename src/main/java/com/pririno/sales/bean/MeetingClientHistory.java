/*
 * Holds a response made of a status, a message and a list of per-meeting client records, where
 * each record keeps all its values as plain strings. Callers fill and read it only through the
 * setters and getters. Each Data entry is an inner instance tied to an outer MeetingClientHistory.
 * No field is checked or converted, and anything never set reads as null.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MeetingClientHistory {
    private String status;
    private String message;
    /**
     * Null until setData is called; no empty list is created by default.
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

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's data.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getData;
     * passing null clears the data.
     */
    public void setData(ArrayList<Data> data) {
        this.data = data;
    }


    /**
     * Non-static inner class: each Data holds a reference to its enclosing MeetingClientHistory
     * and can only be built through one, e.g. history.new Data().
     */
    public class Data {

        private String objective;
        private String outcomedata;
        private String description;
        private String dcrid;
        private String dom;
        private String clientname;
        private String contact;
        private String activestatus;

        /**
         * Target value and revenue are stored as strings, so any sum or comparison needs the
         * caller to parse them and to handle null or non-numeric text.
         */
        private String targetvalue;
        private String revenue;
        private String unitid;
        private String salesofficeid;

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

        public String getUnitid() {
            return unitid;
        }

        public void setUnitid(String unitid) {
            this.unitid = unitid;
        }

        public String getSalesofficeid() {
            return salesofficeid;
        }

        public void setSalesofficeid(String salesofficeid) {
            this.salesofficeid = salesofficeid;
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

        public String getTargetvalue() {
            return targetvalue;
        }

        public void setTargetvalue(String targetvalue) {
            this.targetvalue = targetvalue;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public String getObjective() {
            return objective;
        }

        public void setObjective(String objective) {
            this.objective = objective;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getOutcomedata() {
            return outcomedata;
        }

        public void setOutcomedata(String outcomedata) {
            this.outcomedata = outcomedata;
        }

    }
}

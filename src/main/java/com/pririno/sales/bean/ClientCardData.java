/*
 * Holds a status string, a message string and a list of client card records, where each record is
 * a flat set of string fields. The outer accessors only store and return references, and each Data
 * record keeps its values exactly as set, with no parsing or checking. Data is a non-static inner
 * class, so every record is bound to an enclosing ClientCardData instance and cannot exist without
 * one.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class ClientCardData {

    /**
     * Status and message are kept as raw text, and nothing here interprets them or links them to
     * whether the data list is filled.
     */
    private String status;
    /**
     * Stays null until setData is called, since nothing here creates an empty list, so a caller
     * reading getData on a fresh object must handle null.
     */
    private ArrayList<Data> data;
    private String message;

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
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's contents.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here as well.
     */
    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * As an inner class, a record built in code needs an outer instance, as in outer.new Data(),
     * and each record keeps a hidden reference to that outer object.
     */
    public class Data {
        private String cardid;
        private String clientflag;
        private String groupcode;
        private String clientname;
        private String updateby;
        /**
         * Dates are held as text exactly as set, with no format enforced, so sorting or comparing
         * them works on characters, not on time.
         */
        private String updatedate;
        private String approvedby;
        private String approveddate;
        private String statusflag;
        private String insight;
        private String challange;
        private String agencypreception;
        private String clientpreception;
        private String agencyrelation;
        private String clientrelation;
        /**
         * Both turnover values are strings, so any arithmetic needs parsing by the caller, and a
         * text comparison puts "90" after "100".
         */
        private String trunoverall;
        private String turnoverdb;
        private String foundationday;

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public String getClientflag() {
            return clientflag;
        }

        public void setClientflag(String clientflag) {
            this.clientflag = clientflag;
        }

        public String getGroupcode() {
            return groupcode;
        }

        public void setGroupcode(String groupcode) {
            this.groupcode = groupcode;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getUpdateby() {
            return updateby;
        }

        public void setUpdateby(String updateby) {
            this.updateby = updateby;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public String getApprovedby() {
            return approvedby;
        }

        public void setApprovedby(String approvedby) {
            this.approvedby = approvedby;
        }

        public String getApproveddate() {
            return approveddate;
        }

        public void setApproveddate(String approveddate) {
            this.approveddate = approveddate;
        }

        public String getStatusflag() {
            return statusflag;
        }

        public void setStatusflag(String statusflag) {
            this.statusflag = statusflag;
        }

        public String getInsight() {
            return insight;
        }

        public void setInsight(String insight) {
            this.insight = insight;
        }

        public String getChallange() {
            return challange;
        }

        public void setChallange(String challange) {
            this.challange = challange;
        }

        public String getAgencypreception() {
            return agencypreception;
        }

        public void setAgencypreception(String agencypreception) {
            this.agencypreception = agencypreception;
        }

        public String getClientpreception() {
            return clientpreception;
        }

        public void setClientpreception(String clientpreception) {
            this.clientpreception = clientpreception;
        }

        public String getAgencyrelation() {
            return agencyrelation;
        }

        public void setAgencyrelation(String agencyrelation) {
            this.agencyrelation = agencyrelation;
        }

        public String getClientrelation() {
            return clientrelation;
        }

        public void setClientrelation(String clientrelation) {
            this.clientrelation = clientrelation;
        }

        public String getTrunoverall() {
            return trunoverall;
        }

        public void setTrunoverall(String trunoverall) {
            this.trunoverall = trunoverall;
        }

        public String getTurnoverdb() {
            return turnoverdb;
        }

        public void setTurnoverdb(String turnoverdb) {
            this.turnoverdb = turnoverdb;
        }

        public String getFoundationday() {
            return foundationday;
        }

        public void setFoundationday(String foundationday) {
            this.foundationday = foundationday;
        }
    }


}

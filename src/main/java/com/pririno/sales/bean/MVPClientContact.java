/*
 * Holds a status, a message and a list of client contact rows, each with an id, a client id, a
 * contact name and designation, a planned-call string and a list of CallDate entries. The
 * call-date list is the only member with logic: its getter never returns null.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Client contacts of a monthly visit plan; id "header" marks the header row.
 */
public class MVPClientContact {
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
        private String id;
        private String clientid;
        private String cp_name;
        private String cp_desgination;
        private String plannedCall;
        /**
         * Starts empty, but setArrCallDate can still store null here.
         */
        private ArrayList<CallDate> arrCallDate = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getCp_name() {
            return cp_name;
        }

        public void setCp_name(String cp_name) {
            this.cp_name = cp_name;
        }

        public String getCp_desgination() {
            return cp_desgination;
        }

        public void setCp_desgination(String cp_desgination) {
            this.cp_desgination = cp_desgination;
        }

        public String getPlannedCall() {
            return plannedCall;
        }

        public void setPlannedCall(String plannedCall) {
            this.plannedCall = plannedCall;
        }

        /**
         * Replaces a null field with a new empty list and stores it, for example after
         * setArrCallDate(null), so later calls return that same list and items added through it
         * persist.
         */
        public ArrayList<CallDate> getArrCallDate() {
            if (arrCallDate==null){
                arrCallDate = new ArrayList<>();
            }
            return arrCallDate;
        }

        /**
         * Stores the given list itself; a null stored here is replaced on the next getArrCallDate
         * call.
         */
        public void setArrCallDate(ArrayList<CallDate> arrCallDate) {
            this.arrCallDate = arrCallDate;
        }
    }
}

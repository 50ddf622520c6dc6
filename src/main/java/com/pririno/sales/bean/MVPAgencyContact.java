/*
 * Holds a status, a message and a list of agencies, each with an id, a name, a planned-call
 * string, a visibility flag and a list of contact persons typed as MVPAgencyContactPersons.Data.
 * The flag and the persons list are plain mutable fields with setters, kept on the same entry as
 * the other values.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Agencies of a client in a monthly visit plan, each with its contact persons.
 */
public class MVPAgencyContact {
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
        private String agencyid;
        private String agencyname;
        /**
         * Kept as a String; the bean neither parses nor checks it.
         */
        private String plannedCall;
        /**
         * Defaults to false until setVisibleAgencyContact is called.
         */
        private boolean visibleAgencyContact;
        /**
         * Starts as an empty list, so items can be added to a new entry without a setter call;
         * setArrAgencyContactPersons replaces the list outright.
         */
        private ArrayList<MVPAgencyContactPersons.Data> arrAgencyContactPersons = new ArrayList<>();

        public String getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(String agencyid) {
            this.agencyid = agencyid;
        }

        public String getAgencyname() {
            return agencyname;
        }

        public void setAgencyname(String agencyname) {
            this.agencyname = agencyname;
        }

        public String getPlannedCall() {
            return plannedCall;
        }

        public void setPlannedCall(String plannedCall) {
            this.plannedCall = plannedCall;
        }

        public boolean isVisibleAgencyContact() {
            return visibleAgencyContact;
        }

        public void setVisibleAgencyContact(boolean visibleAgencyContact) {
            this.visibleAgencyContact = visibleAgencyContact;
        }

        /**
         * Unlike getArrCallDate in MVPClientContact, this getter does not rebuild a null list, so
         * after setArrAgencyContactPersons(null) it returns null.
         */
        public ArrayList<MVPAgencyContactPersons.Data> getArrAgencyContactPersons() {
            return arrAgencyContactPersons;
        }

        public void setArrAgencyContactPersons(ArrayList<MVPAgencyContactPersons.Data> arrAgencyContactPersons) {
            this.arrAgencyContactPersons = arrAgencyContactPersons;
        }
    }
}

/*
 * Wraps a status, a message and a list of contact rows. Each Data row keeps seven Strings and a
 * list of CallDate entries. plannedCall and actualCall are stored as given and are not counted
 * from that list.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MVPAgencyContactPersons {
    private String status,message;
    /**
     * This field has no initializer, so getData returns null until a list is set.
     */
    private ArrayList<Data>data;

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
     * Rows are a non-static inner class, so creating one needs an enclosing
     * MVPAgencyContactPersons instance.
     */
    public class Data{
        private String ID,CP_NAME,CONTACT_NAME,CP_MOBILE,plannedCall,actualCall,CP_DESIGNATION;

        public String getCP_DESIGNATION() {
            return CP_DESIGNATION;
        }

        public void setCP_DESIGNATION(String CP_DESIGNATION) {
            this.CP_DESIGNATION = CP_DESIGNATION;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCP_NAME() {
            return CP_NAME;
        }

        public void setCP_NAME(String CP_NAME) {
            this.CP_NAME = CP_NAME;
        }

        public String getCONTACT_NAME() {
            return CONTACT_NAME;
        }

        public void setCONTACT_NAME(String CONTACT_NAME) {
            this.CONTACT_NAME = CONTACT_NAME;
        }

        public String getCP_MOBILE() {
            return CP_MOBILE;
        }

        public void setCP_MOBILE(String CP_MOBILE) {
            this.CP_MOBILE = CP_MOBILE;
        }

        public String getPlannedCall() {
            return plannedCall;
        }

        public void setPlannedCall(String plannedCall) {
            this.plannedCall = plannedCall;
        }

        public String getActualCall() {
            return actualCall;
        }

        public void setActualCall(String actualCall) {
            this.actualCall = actualCall;
        }


        /**
         * This field is package-private and created up front, so a fresh row returns an empty
         * list. The getter does not guard against null, unlike the month list in Incentive, so
         * setArrCallDate(null) makes it return null.
         */
        ArrayList<CallDate> arrCallDate = new ArrayList<>();

        public ArrayList<CallDate> getArrCallDate() {
            return arrCallDate;
        }

        /**
         * The setter keeps the passed list itself, not a copy.
         */
        public void setArrCallDate(ArrayList<CallDate> arrCallDate) {
            this.arrCallDate = arrCallDate;
        }
    }
}

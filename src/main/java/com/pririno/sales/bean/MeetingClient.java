/*
 * Holds a status, a message and a list of clients, each with an id, a name and a SAP code;
 * toString returns the client name.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Client list of a meeting entry. Data travels in Intent extras, so it is Serializable.
 */
public class MeetingClient implements Serializable {
    private String status, message;
    /**
     * getData returns this list itself rather than a copy.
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

    /**
     * Non-static inner class, so serializing one Data also writes its enclosing MeetingClient and
     * that object's whole data list; this works only while MeetingClient stays Serializable.
     */
    public class Data implements Serializable {
        private String CLIENT_ID;
        private String CLIENT_NAME;
        private String SAP_CODE;

        public String getCLIENT_ID() {
            return CLIENT_ID;
        }

        public void setCLIENT_ID(String CLIENT_ID) {
            this.CLIENT_ID = CLIENT_ID;
        }

        public String getCLIENT_NAME() {
            return CLIENT_NAME;
        }

        public void setCLIENT_NAME(String CLIENT_NAME) {
            this.CLIENT_NAME = CLIENT_NAME;
        }

        public String getSAP_CODE() {
            return SAP_CODE;
        }

        public void setSAP_CODE(String SAP_CODE) {
            this.SAP_CODE = SAP_CODE;
        }

        /**
         * Returns null when CLIENT_NAME is unset.
         */
        @Override
        public String toString() {
            return CLIENT_NAME;
        }
    }
}

/*
 * Wraps a client search result: a status, a message and a list of client rows with name, code,
 * group code, parent id and DCR id. Both the wrapper and its rows implement Serializable, and the
 * rows are inner classes, so writing one row also writes the ClientSearch it belongs to.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Client search response. Data travels between screens in Intent extras, so both classes are Serializable.
 */
public class ClientSearch implements Serializable {
    private String status, message;
    /**
     * getData returns this list itself, not a copy, and it stays null until setData runs.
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
     * Because this is a non-static inner class, serializing it needs its enclosing ClientSearch to
     * be Serializable too; if ClientSearch stopped implementing Serializable, writing a row would
     * throw NotSerializableException.
     */
    public class Data implements Serializable {
        private String clientname;
        private String clientcode;
        private String groupcode;
        private String parentid;
        private String dcrid;

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getClientcode() {
            return clientcode;
        }

        public void setClientcode(String clientcode) {
            this.clientcode = clientcode;
        }

        public String getGroupcode() {
            return groupcode;
        }

        public void setGroupcode(String groupcode) {
            this.groupcode = groupcode;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getDcrid() {
            return dcrid;
        }

        public void setDcrid(String dcrid) {
            this.dcrid = dcrid;
        }
    }
}

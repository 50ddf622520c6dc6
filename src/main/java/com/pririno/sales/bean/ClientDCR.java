/*
 * Holds a status, a message and a list of client entries, each an id with a name; callers fill it
 * through the setters and read the entries back through getData.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Client list of the DCR filters; spinners show clientname.
 */
public class ClientDCR {
    private String status, message;
    /**
     * getData hands back this same list object rather than a copy, so edits a caller makes show up
     * in the bean.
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
     * Non-static inner class, so each entry keeps a reference to the ClientDCR that created it.
     */
    public class Data {
        private String clientid;
        private String clientname;

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        /**
         * Returns null when clientname was never set.
         */
        @Override
        public String toString() {
            return clientname;
        }
    }
}

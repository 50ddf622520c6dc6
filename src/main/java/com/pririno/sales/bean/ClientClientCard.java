/*
 * Carries a status, a message and a list of client rows, each with three text fields.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Client search result of the client card.
 */
public class ClientClientCard {
    private String status, message;
    /**
     * Null until set; getData returns that same list, not a copy.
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
        private String clientname;
        /**
         * groupcode is kept as given and no check ties it to clientname.
         */
        private String groupcode;
        /**
         * clientflag is a string, not a boolean, so any test on it compares text and a missing
         * flag reads null.
         */
        private String clientflag;

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getGroupcode() {
            return groupcode;
        }

        public void setGroupcode(String groupcode) {
            this.groupcode = groupcode;
        }

        public String getClientflag() {
            return clientflag;
        }

        public void setClientflag(String clientflag) {
            this.clientflag = clientflag;
        }
    }
}

/*
 * Carries a status, a message and a list of client rows, each with text details and one selection
 * flag that can be set directly or flipped.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Client list of the block status screen; selected marks the rows picked.
 */
public class BPClient {
    private String status, message;
    /**
     * getData hands back the stored list itself, so changes to its rows are seen by every holder
     * of this object.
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
     * Non-static inner class: every row is tied to an enclosing BPClient instance.
     */
    public class Data {
        private String clientname;
        private String sapcode;
        private String email_address;
        /**
         * Defaults to false, so a freshly built row counts as unpicked.
         */
        private boolean selected;

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getSapcode() {
            return sapcode;
        }

        public void setSapcode(String sapcode) {
            this.sapcode = sapcode;
        }

        public String getEmail_address() {
            return email_address;
        }

        public void setEmail_address(String email_address) {
            this.email_address = email_address;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Flips the selection and returns the new state.
         */
        public boolean toggleSelected() {
            // Works from the current value, so calling it twice returns the row to where it
            // started.
            selected = !selected;
            return selected;
        }
    }
}

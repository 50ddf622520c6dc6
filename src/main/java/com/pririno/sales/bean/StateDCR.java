/*
 * Holds states for filter lists as rows pairing a user id with a state name, under a status and
 * message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * State list of the DCR filters; spinners show statename.
 */
public class StateDCR {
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

    /**
     * Non-static inner class; userid is not part of the display text, so two rows with the same
     * state name look the same in a list.
     */
    public class Data {
        private String userid;
        private String statename;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getStatename() {
            return statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        /**
         * Returns statename, or null when unset.
         */
        @Override
        public String toString() {
            return statename;
        }
    }
}

/*
 * Holds a unit list reply: a status and message pair plus a list of Data rows, each with an id, a
 * name and an active flag, all kept as strings with no checks or conversion.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Unit list of a meeting entry; spinners show UNIT_NAME.
 */
public class MeetingUnit {
    private String status, message;
    /**
     * Stays null until setData is called; the getter returns this same list object, so changes
     * made through it show in this bean.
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
     * Data is a non-static inner class, so each row needs an enclosing MeetingUnit instance to be
     * created.
     */
    public class Data {
        private String UNIT_ID;
        private String UNIT_NAME;
        private String ACTIVE;

        public String getUNIT_ID() {
            return UNIT_ID;
        }

        public void setUNIT_ID(String UNIT_ID) {
            this.UNIT_ID = UNIT_ID;
        }

        public String getUNIT_NAME() {
            return UNIT_NAME;
        }

        public void setUNIT_NAME(String UNIT_NAME) {
            this.UNIT_NAME = UNIT_NAME;
        }

        public String getACTIVE() {
            return ACTIVE;
        }

        public void setACTIVE(String ACTIVE) {
            this.ACTIVE = ACTIVE;
        }

        /**
         * Returns null when UNIT_NAME was never set.
         */
        @Override
        public String toString() {
            return UNIT_NAME;
        }
    }
}

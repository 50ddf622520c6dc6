/*
 * Holds a status, a message and a list of user rows, each filled through setters and read back
 * through getters. Each row carries id, ps_id, name, designation and level, all as text. Its
 * toString returns name_first, so any adapter that labels items by toString shows that field.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * User list of the DCR filters; spinners show name_first.
 */
public class UserDCR {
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
     * A non-static inner class, so each Data instance belongs to an enclosing UserDCR.
     */
    public class Data {
        private String id;
        private String ps_id;
        private String name_first;
        private String designation;
        /**
         * Kept as text, so any comparison of levels has to parse it first.
         */
        private String level;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPs_id() {
            return ps_id;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }

        public String getName_first() {
            return name_first;
        }

        public void setName_first(String name_first) {
            this.name_first = name_first;
        }

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * Returns null when name_first was never set, so the label depends on that one field being
         * present.
         */
        @Override
        public String toString() {
            return name_first;
        }
    }
}

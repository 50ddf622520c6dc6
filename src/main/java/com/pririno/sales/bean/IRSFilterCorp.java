/*
 * Holds a status, a message and a list of entries that each carry only a name, which toString
 * returns so the entries can be listed as they are.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * IRS filter values; spinners show name.
 */
public class IRSFilterCorp {
    private String status, message;
    /**
     * getData returns this list itself, with no copy.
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
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns null when name is unset.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}

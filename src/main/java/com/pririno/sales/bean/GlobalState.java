/*
 * Holds a status, a message and a list of entries that each have only a displayName, through plain
 * getters and setters.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * State list.
 */
public class GlobalState {
    private String status, message;
    /**
     * getData returns this same list object, which is null until setData runs.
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
     * No toString override, so display code has to call getDisplayName rather than rely on
     * toString.
     */
    public class Data {
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}

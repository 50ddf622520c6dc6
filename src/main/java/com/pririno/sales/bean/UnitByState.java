/*
 * Holds the units of a state as a list of rows with one unit string each, under a status and
 * message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Unit list of a state.
 */
public class UnitByState {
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
     * Non-static inner class with no toString, so a row has no display text beyond Object's
     * default.
     */
    public class Data {
        private String unit;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}

/*
 * Carries a status, a message and a list of units, each with three separate text fields.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Unit list of the buying pattern filters.
 */
public class BuyingPatternUnit {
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
     * No toString override here, so a row shown as text gives the default Object form rather than
     * any of its names.
     */
    public class Data {
        /**
         * The three fields are set and read independently; nothing keeps unit, unit_id and
         * unit_name consistent with each other.
         */
        private String unit;
        private String unit_id;
        private String unit_name;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}

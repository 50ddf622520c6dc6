/*
 * Carries a status, a message and a list of coverage rows, each with four place fields held as
 * text.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Coverage rows of the circulation screen.
 */
public class CirculationCoverage {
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
     * No toString override, so a row shows as text in the default Object form.
     */
    public class Data {
        /**
         * The four fields are independent strings; nothing checks that a town belongs to the city
         * or state on the same row.
         */
        private String state_name;
        private String unit_code;
        private String city_name;
        /**
         * Any field not set stays null, so code that groups rows by state_name or city_name has to
         * allow for null keys.
         */
        private String town_name;

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public String getUnit_code() {
            return unit_code;
        }

        public void setUnit_code(String unit_code) {
            this.unit_code = unit_code;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }
    }
}

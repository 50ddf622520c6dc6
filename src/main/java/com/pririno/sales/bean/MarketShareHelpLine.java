/*
 * Holds a status, a message and a list of options, each a value with a display name, with the same
 * shape as the city/satellite bean but as a separate type; toString returns the name.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Help line options; spinners show option_name.
 */
public class MarketShareHelpLine {
    private String status, message;
    /**
     * getData returns this list itself, and it is null until setData runs.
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
     * Non-static inner class; the value is read with getOption_value, since toString gives only
     * the name.
     */
    public class Data {
        private String option_value;
        private String option_name;

        public String getOption_value() {
            return option_value;
        }

        public void setOption_value(String option_value) {
            this.option_value = option_value;
        }

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }

        /**
         * Returns null if option_name is unset.
         */
        @Override
        public String toString() {
            return option_name;
        }
    }
}

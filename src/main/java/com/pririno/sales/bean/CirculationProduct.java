/*
 * Carries a status, a message and a list of product rows, each with four text fields.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Product rows of the circulation screen.
 */
public class CirculationProduct {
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
     * Non-static inner class, so each row holds a reference to an enclosing CirculationProduct.
     */
    public class Data {
        private String product;
        /**
         * state here is a plain string on the row, separate from the response-level status field
         * of the outer class.
         */
        private String state;
        /**
         * frequency and day are kept as given; no parsing or check ties one to the other.
         */
        private String frequency;
        private String day;

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}

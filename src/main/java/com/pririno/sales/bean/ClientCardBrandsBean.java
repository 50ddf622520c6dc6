/*
 * Carries a status, a message and a list of brand rows, each with three text fields.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Brands of a client; brand_name "header" marks the header row.
 */
public class ClientCardBrandsBean {
    private String status, message;
    /**
     * setData keeps the list passed in and getData returns that same list, so edits by one holder
     * are seen by every other.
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
        private String brand_name;
        private String producttype;
        /**
         * remarks is free text held as given; like the other fields it reads null until set.
         */
        private String remarks;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getProducttype() {
            return producttype;
        }

        public void setProducttype(String producttype) {
            this.producttype = producttype;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}

/*
 * Carries a status, a message and a list of categories, each with an id, a name and a sapcode.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Category list of a rate request; spinners show categoryname.
 */
public class CategoryRateProcess {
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
     * Non-static inner class: creating a row needs an enclosing CategoryRateProcess instance.
     */
    public class Data {
        private String categoryid;
        private String categoryname;
        /**
         * categoryid and sapcode ride along with the name; only categoryname feeds toString, so
         * rows with equal names look identical as text.
         */
        private String sapcode;

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getSapcode() {
            return sapcode;
        }

        public void setSapcode(String sapcode) {
            this.sapcode = sapcode;
        }

        @Override
        public String toString() {
            // Returns categoryname as is; a row without a name yields null rather than an empty
            // string.
            return categoryname;
        }
    }
}

/*
 * Carries a status, a message and a list of categories, each an id paired with a name.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Category list of the revenue-trend screen; spinners show CATEGORY_NAME.
 */
public class BuyingPatternTrendCategory {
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

    public class Data {
        /**
         * CATEGORY_ID is stored beside the name but plays no part in how a row is shown as text,
         * so two rows with equal names print alike.
         */
        private String CATEGORY_ID;
        private String CATEGORY_NAME;

        public String getCATEGORY_ID() {
            return CATEGORY_ID;
        }

        public void setCATEGORY_ID(String CATEGORY_ID) {
            this.CATEGORY_ID = CATEGORY_ID;
        }

        public String getCATEGORY_NAME() {
            return CATEGORY_NAME;
        }

        public void setCATEGORY_NAME(String CATEGORY_NAME) {
            this.CATEGORY_NAME = CATEGORY_NAME;
        }

        @Override
        public String toString() {
            // Returns CATEGORY_NAME unchanged, which is null when the name was never set.
            return CATEGORY_NAME;
        }
    }
}

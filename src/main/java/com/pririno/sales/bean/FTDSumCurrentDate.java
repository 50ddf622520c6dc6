/*
 * Holds a status, a message and a list of rows that each carry one string, FTD_CY, with no logic
 * beyond getters and setters.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * For-the-day figure of the current date.
 */
public class FTDSumCurrentDate {
    private String status, message;
    /**
     * This is a list even though each row holds a single value, so code that takes an element by
     * index must first check for a null or empty list.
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
        private String FTD_CY;

        public String getFTD_CY() {
            return FTD_CY;
        }

        public void setFTD_CY(String FTD_CY) {
            this.FTD_CY = FTD_CY;
        }
    }
}

/*
 * Holds a status, a message and a list of rate entries, each a single incentiverate string that
 * toString returns.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Incentive rates; spinners show incentiverate.
 */
public class IncentiveRate {
    private String status, message;
    /**
     * getData hands out the list as is, and it is null until setData runs.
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
        /**
         * Kept as a String, so any arithmetic on the rate needs parsing by the caller.
         */
        private String incentiverate;

        public String getIncentiverate() {
            return incentiverate;
        }

        public void setIncentiverate(String incentiverate) {
            this.incentiverate = incentiverate;
        }

        /**
         * Returns null when incentiverate is unset.
         */
        @Override
        public String toString() {
            return incentiverate;
        }
    }
}

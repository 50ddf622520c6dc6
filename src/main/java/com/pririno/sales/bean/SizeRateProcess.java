/*
 * Holds the ad sizes of a rate request as a list of rows with a size id, size name and
 * description, under a status and message pair.
 */
package com.pririno.sales.bean;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Ad size list of a rate request; spinners show sizename, or the description of the
 * placeholder row, which has none.
 */
public class SizeRateProcess {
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
     * Non-static inner class, tied to an enclosing SizeRateProcess instance.
     */
    public class Data {
        private String sizeid;
        private String sizename;
        private String description;

        public String getSizeid() {
            return sizeid;
        }

        public void setSizeid(String sizeid) {
            this.sizeid = sizeid;
        }

        public String getSizename() {
            return sizename;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so a row with sizename null or "" and
         * description "x" shows "x", while sizename "A" shows "A" whatever the description; with
         * both empty the description comes back, possibly null.
         */
        @Override
        public String toString() {
            return TextUtils.isEmpty(sizename) ? description : sizename;
        }
    }
}

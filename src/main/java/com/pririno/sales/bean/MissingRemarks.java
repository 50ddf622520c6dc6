/*
 * Holds the list of remark types, each an id and a type name, under a status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Remark types; spinners show remark_type.
 */
public class MissingRemarks {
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
     * Non-static inner class, so each row belongs to a MissingRemarks instance.
     */
    public class Data {
        private String id;
        private String remark_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark_type() {
            return remark_type;
        }

        public void setRemark_type(String remark_type) {
            this.remark_type = remark_type;
        }

        /**
         * Returns remark_type unchanged, which is null until set; the id is left out, so rows with
         * equal types print alike.
         */
        @Override
        public String toString() {
            return remark_type;
        }
    }
}

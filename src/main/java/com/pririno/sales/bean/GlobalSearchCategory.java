/*
 * Holds a status, a message and a list of search categories, each an id with a name, through plain
 * getters and setters.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Category list of the global search.
 */
public class GlobalSearchCategory {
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
     * Unlike the unit bean, this class has no toString override, so showing an entry through
     * toString gives Object's default text rather than category_name.
     */
    public class Data {
        private String category_id;
        private String category_name;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}

/*
 * Holds a status, a message and a list of editions, each with an id, a name and a checked flag;
 * toString returns the edition name.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Edition list of the market share filters; checked marks those picked.
 */
public class MarketShareEditions {
    private String status, message;
    /**
     * getData returns this same list, so flags changed on its entries are seen by every holder of
     * it.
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
        private String id;
        private String edition;
        /**
         * Defaults to false and changes only through setChecked; a selection is kept on the same
         * entry objects that the list holds.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Returns null if edition is unset.
         */
        @Override
        public String toString() {
            return edition;
        }
    }
}

/*
 * Carries a status, a message and a list of category rows, each a category name with a checked
 * flag.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Category list; checked marks the categories picked in a multi-select list.
 */
public class BuyingPatternCategory {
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
        private String MIS_CATG;
        /**
         * Starts false for every row; it is independent of the name and changes only through
         * setChecked.
         */
        private boolean checked;

        public String getMIS_CATG() {
            return MIS_CATG;
        }

        public void setMIS_CATG(String MIS_CATG) {
            this.MIS_CATG = MIS_CATG;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public String toString() {
            // Gives the category name itself as the row's text, or null if MIS_CATG was never set.
            return MIS_CATG;
        }
    }
}

/*
 * Carries a status, a message and a list of agency rows, each row holding text details plus two
 * independent flags. The list is stored and returned as the same object, so a screen that reads it
 * with getData and flips flags on its rows changes the state this object holds.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Agency list; checked marks a filter pick, selected a row picked for a block request.
 */
public class BPAgency {
    private String status, message;
    /**
     * Null until set; getData then returns the very list passed in, not a copy.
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
     * Data is a non-static inner class, so each row keeps a reference to its enclosing BPAgency
     * and cannot be created without one.
     */
    public class Data {
        private String agencyname;
        private String sapcode;
        private String category;
        private String clientname;
        private String email_address;
        /**
         * checked and selected both start false and never affect each other; setting one leaves
         * the other as it was.
         */
        private boolean checked;
        private boolean selected;

        public String getAgencyname() {
            return agencyname;
        }

        public void setAgencyname(String agencyname) {
            this.agencyname = agencyname;
        }

        public String getSapcode() {
            return sapcode;
        }

        public void setSapcode(String sapcode) {
            this.sapcode = sapcode;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getEmail_address() {
            return email_address;
        }

        public void setEmail_address(String email_address) {
            this.email_address = email_address;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Flips the selection and returns the new state.
         */
        public boolean toggleSelected() {
            // From the default false, the first call returns true and a second call returns false.
            selected = !selected;
            return selected;
        }
    }
}

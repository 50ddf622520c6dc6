/*
 * Holds a status, a message and a list of contact persons, each with an id, a name and a checked
 * flag, through plain accessors.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Contact persons of a client; checked marks those picked.
 */
public class MeetingContactPerson {
    private String status, message;
    /**
     * Returned as is by getData, so changes to its entries, such as setChecked, are seen by every
     * holder of the list.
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
     * No toString override, unlike the other meeting beans, so display code has to use
     * getCONTACT_NAME.
     */
    public class Data {
        private String ID;
        private String CONTACT_NAME;
        /**
         * False until setChecked is called; unlike MeetingClient, this class is not Serializable.
         */
        private boolean checked;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCONTACT_NAME() {
            return CONTACT_NAME;
        }

        public void setCONTACT_NAME(String CONTACT_NAME) {
            this.CONTACT_NAME = CONTACT_NAME;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

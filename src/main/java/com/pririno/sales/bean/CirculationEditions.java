/*
 * Carries a status, a message and a list of rows that each hold only an edition_code.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Edition list of the circulation screen.
 */
public class CirculationEditions {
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
         * The only field of a row; it stays null until set, and this Data has no toString
         * override, so displaying a row shows the default Object form, not the code.
         */
        private String edition_code;

        public String getEdition_code() {
            return edition_code;
        }

        public void setEdition_code(String edition_code) {
            this.edition_code = edition_code;
        }
    }
}

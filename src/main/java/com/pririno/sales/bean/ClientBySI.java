/*
 * Carries a status, a message and a list of rows that each hold just a NICKNAME.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Clients of an SI.
 */
public class ClientBySI {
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
         * Only field of a row; with no toString override, showing a row as text needs getNICKNAME
         * rather than the row itself.
         */
        private String NICKNAME;

        public String getNICKNAME() {
            return NICKNAME;
        }

        public void setNICKNAME(String NICKNAME) {
            this.NICKNAME = NICKNAME;
        }
    }
}

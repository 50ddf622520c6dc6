/*
 * Holds a reply listing clients, each as a nickname and a client id, under a status and message
 * pair; the class only stores and returns these values.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Clients named in missing remarks.
 */
public class MissingClients {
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
     * Non-static inner class, so a row can only be made through a MissingClients instance; it
     * overrides no toString, so Object's default text stands for a row wherever toString is used.
     */
    public class Data {
        private String NICKNAME;
        private String REMARK_CLIENT_ID;

        public String getNICKNAME() {
            return NICKNAME;
        }

        public void setNICKNAME(String NICKNAME) {
            this.NICKNAME = NICKNAME;
        }

        public String getREMARK_CLIENT_ID() {
            return REMARK_CLIENT_ID;
        }

        public void setREMARK_CLIENT_ID(String REMARK_CLIENT_ID) {
            this.REMARK_CLIENT_ID = REMARK_CLIENT_ID;
        }
    }
}

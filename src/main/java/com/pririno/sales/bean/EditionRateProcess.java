/*
 * Carries a status, a message and a list of editions, each an id paired with a value string,
 * through plain getters and setters with no logic.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Edition list of a rate request.
 */
public class EditionRateProcess {
    private String status, message;
    /**
     * Returned as is by getData; no copy is made, and null stays null.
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
     * Non-static inner class with no toString override, so any display that relies on toString
     * shows Object's default text rather than EDITIONVALUE.
     */
    public class Data {
        private String EDITIONID;
        private String EDITIONVALUE;

        public String getEDITIONID() {
            return EDITIONID;
        }

        public void setEDITIONID(String EDITIONID) {
            this.EDITIONID = EDITIONID;
        }

        public String getEDITIONVALUE() {
            return EDITIONVALUE;
        }

        public void setEDITIONVALUE(String EDITIONVALUE) {
            this.EDITIONVALUE = EDITIONVALUE;
        }
    }
}

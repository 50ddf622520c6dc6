/*
 * Holds the attachment list of a rate request under a status and message pair, each row carrying
 * one filename string.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Files attached to a rate request; filename is the file URL.
 */
public class RateProcessAttachments {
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
     * Non-static inner class; the filename is not checked or altered here, so whatever string is
     * set is exactly what getFilename returns.
     */
    public class Data {
        private String filename;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}

/*
 * Holds a user's notifications as a list of rows with id, title, message, date and read status,
 * under a status and message pair.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Notifications of a user; read is "0" while unread.
 */
public class Notifications {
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
     * Non-static inner class; only read has a setter, while the other four fields have getters
     * alone.
     */
    public class Data {
        private String read;
        /**
         * This message field hides the outer Notifications.message inside Data, so getMessage here
         * returns the row's own text.
         */
        private String id, title, message, date;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }
    }
}

/*
 * Holds a status, a message and a single data object, not a list, with an image path and a show
 * flag, all plain strings.
 */
package com.pririno.sales.bean;

/**
 * Intro image shown once at start; show_img "1" means show it.
 */
public class IntroImage {
    private String status, message;
    /**
     * This is one object rather than a list, and it is null until setData runs, so readers must
     * check it before reading img_path.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        private String img_path;
        /**
         * Stored as a String, so any check of this flag compares text, not a number or boolean.
         */
        private String show_img;

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getShow_img() {
            return show_img;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }
    }
}

/*
 * Holds a status, a message and a single data object with a recipient name, a recipient email and
 * a subject, all plain strings.
 */
package com.pririno.sales.bean;

/**
 * Mail addressee and subject for sending a state report.
 */
public class MailerInfo {
    private String status, message;
    /**
     * This is one object, not a list, and it is null until setData runs, so readers must check it
     * before reading TO_EMAIL.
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

    /**
     * Non-static inner class with upper-case fields and matching getters; the bean does not check
     * the address format.
     */
    public class Data {
        private String TO_NAME;
        private String TO_EMAIL;
        private String SUBJECT;

        public String getTO_NAME() {
            return TO_NAME;
        }

        public void setTO_NAME(String TO_NAME) {
            this.TO_NAME = TO_NAME;
        }

        public String getTO_EMAIL() {
            return TO_EMAIL;
        }

        public void setTO_EMAIL(String TO_EMAIL) {
            this.TO_EMAIL = TO_EMAIL;
        }

        public String getSUBJECT() {
            return SUBJECT;
        }

        public void setSUBJECT(String SUBJECT) {
            this.SUBJECT = SUBJECT;
        }
    }
}

/*
 * Holds an employee search result: a status, a message and a list where each entry wraps one
 * employee object carrying a name and an email address. Reaching an address takes two steps:
 * getEMPLOYEE on the entry, then getEmail_address.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Employee search result for the mail dialog; each item wraps one EMPLOYEE.
 */
public class EmailSearchData {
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
         * The field shares its name with its type; inside Data, EMPLOYEE used as a value means
         * this field, while in type position it still names the class.
         */
        private EMPLOYEE EMPLOYEE;

        public EMPLOYEE getEMPLOYEE() {
            return EMPLOYEE;
        }

        public void setEMPLOYEE(EMPLOYEE EMPLOYEE) {
            this.EMPLOYEE = EMPLOYEE;
        }
    }

    /**
     * Also a non-static inner class, declared beside Data rather than inside it; getEMPLOYEE
     * returns null until something sets it.
     */
    public class EMPLOYEE {
        private String name;
        private String email_address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail_address() {
            return email_address;
        }

        public void setEmail_address(String email_address) {
            this.email_address = email_address;
        }
    }
}

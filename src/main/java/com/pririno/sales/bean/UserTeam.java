/*
 * Holds a status, a message and a list of team members, each filled through setters and read back
 * through getters. Each member carries id, name, email, level and sapid, all as text. Its toString
 * returns emp_name, so any adapter that labels items by toString shows that field.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Team members; spinners show emp_name.
 */
public class UserTeam {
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
     * A non-static inner class, so each Data instance belongs to an enclosing UserTeam.
     */
    public class Data {
        private String emp_id;
        private String emp_name;
        private String email;
        private String level;
        /**
         * Kept as text, like every other field here.
         */
        private String sapid;

        public String getEmp_id() {
            return emp_id;
        }

        public void setEmp_id(String emp_id) {
            this.emp_id = emp_id;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public void setEmp_name(String emp_name) {
            this.emp_name = emp_name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSapid() {
            return sapid;
        }

        public void setSapid(String sapid) {
            this.sapid = sapid;
        }

        /**
         * A member without emp_name returns null here.
         */
        @Override
        public String toString() {
            return emp_name;
        }
    }
}

/*
 * Wraps a status, a message and a list of Data records. Each record holds nineteen String fields,
 * from id through agencyname, behind paired getters and setters. Nothing is parsed, formatted or
 * checked: each value is returned exactly as it was set, and null if it never was. The wrapper and
 * its records form a plain data holder that other code fills and reads.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class CCAgencyTouchPoints {

    private String message;
    private String status;
    /**
     * Both accessors pass the list reference through directly. Edits a caller makes to the
     * returned list are visible to every other holder of this object.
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
     * A non-static inner class, so each record carries a link to an enclosing CCAgencyTouchPoints
     * and has to be created through one, as outer.new Data(). Its implicit no-argument constructor
     * is the only constructor.
     */
    public class Data {

        /**
         * id is a String like every other field here, so sorting or comparing on it is text-based.
         * For example, "10" orders before "9" under String.compareTo, and " 7" does not equal "7".
         */
        private String id;
        private String cp_name;
        private String cp_mobile1;
        /**
         * cp_dob and cp_dom are stored as raw text with no date parsing or format check. Whatever
         * format is set is returned unchanged, so any date handling must happen in the caller.
         */
        private String cp_dob;
        private String cp_dom;
        private String cp_email;
        private String cp_gender;
        /**
         * Field and accessor names keep the spellings cp_desgination and hospitallity. Code
         * calling getCp_desgination or getHospitallity must use those exact names, and renaming
         * one side without the other breaks the pairing.
         */
        private String cp_desgination;
        private String cp_maritalstatus;
        private String role;
        private String behavior;
        private String dborient;
        private String discussionnature;
        private String ratenego;
        private String commitment;
        private String coverage;
        private String adspendrisk;
        private String hospitallity;
        private String agencyname;

        /**
         * Getter and setter names keep the underscore from the field, as getCp_dob, rather than
         * converting it to camel case.
         */
        public String getCp_dob() {
            return cp_dob;
        }

        public void setCp_dob(String cp_dob) {
            this.cp_dob = cp_dob;
        }

        public String getCp_dom() {
            return cp_dom;
        }

        public void setCp_dom(String cp_dom) {
            this.cp_dom = cp_dom;
        }


        /**
         * These accessors only store and return the reference. An empty string and null remain
         * distinct, and duplicates across records are not detected.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCp_name() {
            return cp_name;
        }

        public void setCp_name(String cp_name) {
            this.cp_name = cp_name;
        }

        public String getCp_mobile1() {
            return cp_mobile1;
        }

        public void setCp_mobile1(String cp_mobile1) {
            this.cp_mobile1 = cp_mobile1;
        }

        public String getCp_email() {
            return cp_email;
        }

        public void setCp_email(String cp_email) {
            this.cp_email = cp_email;
        }

        public String getCp_gender() {
            return cp_gender;
        }

        public void setCp_gender(String cp_gender) {
            this.cp_gender = cp_gender;
        }

        public String getCp_desgination() {
            return cp_desgination;
        }

        public void setCp_desgination(String cp_desgination) {
            this.cp_desgination = cp_desgination;
        }

        public String getCp_maritalstatus() {
            return cp_maritalstatus;
        }

        public void setCp_maritalstatus(String cp_maritalstatus) {
            this.cp_maritalstatus = cp_maritalstatus;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getBehavior() {
            return behavior;
        }

        public void setBehavior(String behavior) {
            this.behavior = behavior;
        }

        public String getDborient() {
            return dborient;
        }

        public void setDborient(String dborient) {
            this.dborient = dborient;
        }

        public String getDiscussionnature() {
            return discussionnature;
        }

        public void setDiscussionnature(String discussionnature) {
            this.discussionnature = discussionnature;
        }

        public String getRatenego() {
            return ratenego;
        }

        public void setRatenego(String ratenego) {
            this.ratenego = ratenego;
        }

        public String getCommitment() {
            return commitment;
        }

        public void setCommitment(String commitment) {
            this.commitment = commitment;
        }

        public String getCoverage() {
            return coverage;
        }

        public void setCoverage(String coverage) {
            this.coverage = coverage;
        }

        public String getAdspendrisk() {
            return adspendrisk;
        }

        public void setAdspendrisk(String adspendrisk) {
            this.adspendrisk = adspendrisk;
        }

        public String getHospitallity() {
            return hospitallity;
        }

        public void setHospitallity(String hospitallity) {
            this.hospitallity = hospitallity;
        }

        public String getAgencyname() {
            return agencyname;
        }

        public void setAgencyname(String agencyname) {
            this.agencyname = agencyname;
        }
    }
}

/*
 * Holds a status, a message and a list of per-contact records, where each record is a flat set of
 * String properties read and written through plain getters and setters. Nothing here parses,
 * validates or converts values, so whatever a caller stores is returned unchanged, including null.
 * Records live in the inner Data class. Data is non-static, so each Data instance is tied to an
 * enclosing CCClientTouchPoints instance and must be created through one.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class CCClientTouchPoints {
    private String message;
    private String status;
    /**
     * This field stays null until setData is called. Unlike the lists in CallSummaryDetails, no
     * empty list is created on read here, so callers must check for null before iterating.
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

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this object's
     * contents.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null puts the field back to null.
     */
    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, Data holds a hidden reference to its enclosing object. Code
     * outside this class must create one with the form outer.new Data(), and anything that builds
     * it reflectively has to supply that outer instance.
     */
    public class Data {

        /**
         * All 33 fields are Strings with no defaults, so any value not set stays null. No value is
         * checked, trimmed or parsed anywhere in this class.
         */
        private String id;
        private String cp_name;
        private String cp_mobile1;
        private String cp_email;
        private String cp_gender;
        /**
         * The field and its accessors share this exact spelling, so callers must use
         * getCp_desgination and setCp_desgination as written.
         */
        private String cp_desgination;
        private String cp_dob;
        private String cp_dom;
        private String politics;
        private String csr;
        private String discussionnature;
        private String dborient;
        private String behavior;
        private String coverage;
        private String commitment;
        private String ratenego;
        private String cp_maritalstatus;
        private String role;
        private String hospitallity;
        /**
         * csrtext is a field separate from csr, as movietext, foodtext, fitnesstext and booktext
         * are separate from movie, food, fitness and book. Each of these is set on its own, and
         * nothing here keeps a ...text value in step with its partner.
         */
        private String csrtext;
        private String movie;
        private String movietext;
        private String food;
        private String foodtext;
        private String fitness;
        private String fitnesstext;
        private String greenry;
        private String book;
        private String booktext;
        private String sports;
        private String automobile;
        private String gadget;
        private String adspendrisk;

        /**
         * The accessors follow a different order from the field declarations. Each getter and
         * setter is tied to its field only by name, so renaming a field means renaming both
         * methods to keep the getX/setX property name matching.
         */
        public String getMovie() {
            return movie;
        }

        public void setMovie(String movie) {
            this.movie = movie;
        }

        public String getMovietext() {
            return movietext;
        }

        public void setMovietext(String movietext) {
            this.movietext = movietext;
        }

        public String getFood() {
            return food;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public String getFoodtext() {
            return foodtext;
        }

        public void setFoodtext(String foodtext) {
            this.foodtext = foodtext;
        }

        public String getFitness() {
            return fitness;
        }

        public void setFitness(String fitness) {
            this.fitness = fitness;
        }

        public String getFitnesstext() {
            return fitnesstext;
        }

        public void setFitnesstext(String fitnesstext) {
            this.fitnesstext = fitnesstext;
        }

        public String getGreenry() {
            return greenry;
        }

        public void setGreenry(String greenry) {
            this.greenry = greenry;
        }

        public String getBook() {
            return book;
        }

        public void setBook(String book) {
            this.book = book;
        }

        public String getBooktext() {
            return booktext;
        }

        public void setBooktext(String booktext) {
            this.booktext = booktext;
        }

        public String getPolitics() {
            return politics;
        }

        public void setPolitics(String politics) {
            this.politics = politics;
        }

        public String getSports() {
            return sports;
        }

        public void setSports(String sports) {
            this.sports = sports;
        }

        public String getCsr() {
            return csr;
        }

        public void setCsr(String csr) {
            this.csr = csr;
        }

        public String getCsrtext() {
            return csrtext;
        }

        public void setCsrtext(String csrtext) {
            this.csrtext = csrtext;
        }

        public String getAutomobile() {
            return automobile;
        }

        public void setAutomobile(String automobile) {
            this.automobile = automobile;
        }

        public String getGadget() {
            return gadget;
        }

        public void setGadget(String gadget) {
            this.gadget = gadget;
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
         * id is a String like every other field here, so comparisons must use equals rather than
         * ==.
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

        /**
         * Like every setter in Data, this one simply overwrites the field. Repeated calls keep
         * only the latest value, and null is accepted.
         */
        public void setCp_desgination(String cp_desgination) {
            this.cp_desgination = cp_desgination;
        }
    }
}

/*
 * Holds a result made of status and message strings plus a list of Data rows. Callers fill it
 * through setters and read it back through getters. Nothing here is computed, parsed or checked,
 * and every field stays null until its setter runs. Each Data row is a flat set of String values
 * plus two lists of INNER_DATA. Data is a static nested class, so a row can be created on its own
 * with new BusinessKPIByQuarter.Data(), without an enclosing object.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class BusinessKPIByQuarter {
    private String message;
    private String status;
    /**
     * The getter and setter hand over this exact list reference rather than a copy, so adding to
     * or clearing the returned list changes what this object holds.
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
     * Every scalar value in a row is kept as a String with no parsing or range check. Any
     * arithmetic or ordering on these values has to parse them first, and an unset field reads
     * back as null.
     */
    public static class Data{
        private String PROM;
        private String ACT;
        private String BAl;
        private String ACH;
        private String GR;
        private String MIS_MONTH;
        private String MONAT;
        private String ACT_CORP;
        private String BAl_CORP;
        private String ACH_CORP;
        private String GR_CORP;
        private String CORP_GR_CORP;
        private String VAR;

        /**
         * These two lists are stored and returned by reference, like the outer data list, and stay
         * null unless their setters are called. Nothing here keeps their sizes in step with each
         * other.
         */
        private ArrayList<INNER_DATA> PROM_DATA;
        private ArrayList<INNER_DATA> ACT_DATA;

        public String getCORP_GR_CORP() {
            return CORP_GR_CORP;
        }

        public void setCORP_GR_CORP(String CORP_GR_CORP) {
            this.CORP_GR_CORP = CORP_GR_CORP;
        }

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getACT_CORP() {
            return ACT_CORP;
        }

        public void setACT_CORP(String ACT_CORP) {
            this.ACT_CORP = ACT_CORP;
        }

        /**
         * Accessor names follow the fields' exact capitalisation, so callers must write getBAl and
         * getBAl_CORP with the lower-case l.
         */
        public String getBAl() {
            return BAl;
        }

        public void setBAl(String BAl) {
            this.BAl = BAl;
        }

        public String getBAl_CORP() {
            return BAl_CORP;
        }

        public void setBAl_CORP(String BAl_CORP) {
            this.BAl_CORP = BAl_CORP;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getACH_CORP() {
            return ACH_CORP;
        }

        public void setACH_CORP(String ACH_CORP) {
            this.ACH_CORP = ACH_CORP;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }

        public String getGR_CORP() {
            return GR_CORP;
        }

        public void setGR_CORP(String GR_CORP) {
            this.GR_CORP = GR_CORP;
        }

        public String getMIS_MONTH() {
            return MIS_MONTH;
        }

        public void setMIS_MONTH(String MIS_MONTH) {
            this.MIS_MONTH = MIS_MONTH;
        }

        public String getMONAT() {
            return MONAT;
        }

        public void setMONAT(String MONAT) {
            this.MONAT = MONAT;
        }

        public ArrayList<INNER_DATA> getPROM_DATA() {
            return PROM_DATA;
        }

        public void setPROM_DATA(ArrayList<INNER_DATA> PROM_DATA) {
            this.PROM_DATA = PROM_DATA;
        }

        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }
    }
}

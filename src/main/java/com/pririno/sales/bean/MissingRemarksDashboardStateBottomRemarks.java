/*
 * Models a response that carries a message, a status and a list of remark records, each record a
 * Data object. Data holds plain string fields reached through getters and setters. No method
 * parses, checks or converts a value; each getter returns what its setter last stored, or null
 * before any set. Data is an inner class, so every Data instance is tied to an enclosing
 * MissingRemarksDashboardStateBottomRemarks.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MissingRemarksDashboardStateBottomRemarks {
    private String message;
    private String status;
    /**
     * Not initialized, so getData returns null until setData is called; code that iterates the
     * result must handle null.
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

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData.
     */
    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one outside this class needs an enclosing instance, as in
     * outer.new Data(), and each Data keeps a reference to that instance.
     */
    public class Data implements Serializable

    {
        private String ID;
        private String NICKNAME;

        private String MIS_SGRP_GRP;

        /**
         * Field declarations are interleaved with the accessors here. Their position has no
         * effect, because a field is visible throughout the class body.
         */
        public String getE_TERMIN() {
            return E_TERMIN;
        }

        /**
         * The parameter differs from the field only in letter case, so the unqualified E_TERMIN on
         * the left is the field and not the parameter.
         */
        public void setE_TERMIN(String e_TERMIN) {
            E_TERMIN = e_TERMIN;
        }

        private String E_TERMIN;
        private String REMARK_TYPE;

        private String REMARK_CONTENT;
        private String COMP1_NAME;
        /**
         * COMP1_VAL to COMP4_VAL are stored raw. Unlike the COMP fields of
         * MissingRemarksDashboardStateBottomData, a null or "null" value is not replaced with "0".
         */
        private String COMP1_VAL;
        private String COMP2_NAME;
        private String COMP2_VAL;
        private String COMP3_NAME;
        private String COMP3_VAL;
        private String COMP4_NAME;
        private String COMP4_VAL;
        private String DB_VAL;
        private String MIS_CATG_LOW;
        private String MS_SGRP;
        private String MISSING_TYPE;

        public String getREMARK_TYPE_TEXT() {
            return REMARK_TYPE_TEXT;
        }

        public void setREMARK_TYPE_TEXT(String REMARK_TYPE_TEXT) {
            this.REMARK_TYPE_TEXT = REMARK_TYPE_TEXT;
        }

        private String REMARK_TYPE_TEXT;

        public String getSTEDITTYP() {
            return STEDITTYP;
        }

        public void setSTEDITTYP(String STEDITTYP) {
            this.STEDITTYP = STEDITTYP;
        }

        private String STEDITTYP ;

        public String getMIS_SGRP_GRP() {
            return MIS_SGRP_GRP;
        }

        public void setMIS_SGRP_GRP(String MIS_SGRP_GRP) {
            this.MIS_SGRP_GRP = MIS_SGRP_GRP;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNICKNAME() {
            return NICKNAME;
        }

        public void setNICKNAME(String NICKNAME) {
            this.NICKNAME = NICKNAME;
        }

        public String getREMARK_TYPE() {
            return REMARK_TYPE;
        }

        public void setREMARK_TYPE(String REMARK_TYPE) {
            this.REMARK_TYPE = REMARK_TYPE;
        }

        public String getREMARK_CONTENT() {
            return REMARK_CONTENT;
        }

        public void setREMARK_CONTENT(String REMARK_CONTENT) {
            this.REMARK_CONTENT = REMARK_CONTENT;
        }

        public String getCOMP1_NAME() {
            return COMP1_NAME;
        }

        public void setCOMP1_NAME(String COMP1_NAME) {
            this.COMP1_NAME = COMP1_NAME;
        }

        public String getCOMP1_VAL() {
            return COMP1_VAL;
        }

        public void setCOMP1_VAL(String COMP1_VAL) {
            this.COMP1_VAL = COMP1_VAL;
        }

        public String getCOMP2_NAME() {
            return COMP2_NAME;
        }

        public void setCOMP2_NAME(String COMP2_NAME) {
            this.COMP2_NAME = COMP2_NAME;
        }

        public String getCOMP2_VAL() {
            return COMP2_VAL;
        }

        public void setCOMP2_VAL(String COMP2_VAL) {
            this.COMP2_VAL = COMP2_VAL;
        }

        public String getCOMP3_NAME() {
            return COMP3_NAME;
        }

        public void setCOMP3_NAME(String COMP3_NAME) {
            this.COMP3_NAME = COMP3_NAME;
        }

        public String getCOMP3_VAL() {
            return COMP3_VAL;
        }

        public void setCOMP3_VAL(String COMP3_VAL) {
            this.COMP3_VAL = COMP3_VAL;
        }

        public String getCOMP4_NAME() {
            return COMP4_NAME;
        }

        public void setCOMP4_NAME(String COMP4_NAME) {
            this.COMP4_NAME = COMP4_NAME;
        }

        public String getCOMP4_VAL() {
            return COMP4_VAL;
        }

        public void setCOMP4_VAL(String COMP4_VAL) {
            this.COMP4_VAL = COMP4_VAL;
        }

        public String getDB_VAL() {
            return DB_VAL;
        }

        public void setDB_VAL(String DB_VAL) {
            this.DB_VAL = DB_VAL;
        }

        public String getMIS_CATG_LOW() {
            return MIS_CATG_LOW;
        }

        public void setMIS_CATG_LOW(String MIS_CATG_LOW) {
            this.MIS_CATG_LOW = MIS_CATG_LOW;
        }

        public String getMS_SGRP() {
            return MS_SGRP;
        }

        public void setMS_SGRP(String MS_SGRP) {
            this.MS_SGRP = MS_SGRP;
        }

        public String getMISSING_TYPE() {
            return MISSING_TYPE;
        }

        public void setMISSING_TYPE(String MISSING_TYPE) {
            this.MISSING_TYPE = MISSING_TYPE;
        }
    }
}

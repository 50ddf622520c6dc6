/*
 * Holds one rate request as plain string fields, with a list of per-item rows in `data`. Every
 * value is kept as a String with no parsing or checking, including period bounds, rates and
 * volumes. The outer fields describe the request as a whole: who asked, at what level, and for
 * which client, unit, category and period. Each `InnerData` row holds one line's figures.
 * Accessors only read or replace a single field, so fields can be set in any order and nothing
 * keeps them consistent with each other.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * The class declares no constructor, so it gets the implicit no-argument one, which leaves every
 * field null until a setter or same-package code assigns it.
 */
public class AddRateProcess {


    /**
     * Fields are package-private, so classes in com.pririno.sales.bean can read or write them
     * without going through the accessors.
     */
    String EMP_ID,USER_ID,REMARK,USER_LEVEL,REQUEST_ID,REQUEST_TYPE,REQUEST_BY,REQUEST_LEVEL,ATTACHMENT_URL,UNIT,CLIENT_ID,CATEGORY,BOOK_UNIT,CY_PERIOD_START,CY_PERIOD_END;

    /**
     * Each getter returns the stored reference as-is, so it returns null for any field that has
     * not been set.
     */
    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID) {
        this.EMP_ID = EMP_ID;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public void setCATEGORY(String CATEGORY) {
        this.CATEGORY = CATEGORY;
    }

    public String getBOOK_UNIT() {
        return BOOK_UNIT;
    }

    public void setBOOK_UNIT(String BOOK_UNIT) {
        this.BOOK_UNIT = BOOK_UNIT;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * `CY_PERIOD_START` and `CY_PERIOD_END` are independent strings; nothing checks that they hold
     * dates or that the start comes before the end.
     */
    public String getCY_PERIOD_START() {
        return CY_PERIOD_START;
    }

    public void setCY_PERIOD_START(String CY_PERIOD_START) {
        this.CY_PERIOD_START = CY_PERIOD_START;
    }

    public String getCY_PERIOD_END() {
        return CY_PERIOD_END;
    }

    public void setCY_PERIOD_END(String CY_PERIOD_END) {
        this.CY_PERIOD_END = CY_PERIOD_END;
    }

    public String getUSER_LEVEL() {
        return USER_LEVEL;
    }

    public void setUSER_LEVEL(String USER_LEVEL) {
        this.USER_LEVEL = USER_LEVEL;
    }

    public String getREQUEST_ID() {
        return REQUEST_ID;
    }

    public void setREQUEST_ID(String REQUEST_ID) {
        this.REQUEST_ID = REQUEST_ID;
    }

    public String getREQUEST_TYPE() {
        return REQUEST_TYPE;
    }

    public void setREQUEST_TYPE(String REQUEST_TYPE) {
        this.REQUEST_TYPE = REQUEST_TYPE;
    }

    public String getREQUEST_BY() {
        return REQUEST_BY;
    }

    public void setREQUEST_BY(String REQUEST_BY) {
        this.REQUEST_BY = REQUEST_BY;
    }

    public String getREQUEST_LEVEL() {
        return REQUEST_LEVEL;
    }

    public void setREQUEST_LEVEL(String REQUEST_LEVEL) {
        this.REQUEST_LEVEL = REQUEST_LEVEL;
    }

    public String getATTACHMENT_URL() {
        return ATTACHMENT_URL;
    }

    public void setATTACHMENT_URL(String ATTACHMENT_URL) {
        this.ATTACHMENT_URL = ATTACHMENT_URL;
    }

    /**
     * Returns the same list object that is stored here, so a caller that adds or removes rows
     * changes this request's rows directly.
     */
    public ArrayList<InnerData> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself. Later changes the caller makes to that list show up
     * here, and passing null clears the rows.
     */
    public void setData(ArrayList<InnerData> data) {
        this.data = data;
    }

    /**
     * Has no initializer, so it stays null until `setData` is called; code that loops over
     * `getData()` must handle null.
     */
    ArrayList<InnerData> data;
    /**
     * `InnerData` is a non-static inner class, so each row keeps an implicit reference to its
     * enclosing request. It can only be created through an instance, as in `request.new
     * InnerData()`.
     */
    public class InnerData{



        /**
         * All row figures are text. Any sum or rate arithmetic has to parse them first, and a
         * missing value stays null rather than zero.
         */
        String SI_NAME,SI_GRP,SI_BARCO,SCHEME_NAME,BUINESS_TYPE,CY_PERIOD_VOL,CY_PERIOD_GROSS_RATE,CY_PERIOD_NET_RATE,CY_PERIOD_REV,CY_ADS_PAID,CY_ADS_FREE,CY_SPACE_BANK,NO_ADS,TOTAL_VOLUME;
        /**
         * These four fields describe placement and size for a row. They are set and read like the
         * fields above and are not linked to them.
         */
        String EDITION,PAGE,SIZE_TYPE,SIZE;

        public String getEDITION() {
            return EDITION;
        }

        public void setEDITION(String EDITION) {
            this.EDITION = EDITION;
        }

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public String getSIZE_TYPE() {
            return SIZE_TYPE;
        }

        public void setSIZE_TYPE(String SIZE_TYPE) {
            this.SIZE_TYPE = SIZE_TYPE;
        }

        public String getSIZE() {
            return SIZE;
        }

        public void setSIZE(String SIZE) {
            this.SIZE = SIZE;
        }

        public String getBUINESS_TYPE() {
            return BUINESS_TYPE;
        }

        public void setBUINESS_TYPE(String BUINESS_TYPE) {
            this.BUINESS_TYPE = BUINESS_TYPE;
        }

        public String getCY_PERIOD_VOL() {
            return CY_PERIOD_VOL;
        }

        public void setCY_PERIOD_VOL(String CY_PERIOD_VOL) {
            this.CY_PERIOD_VOL = CY_PERIOD_VOL;
        }

        public String getCY_PERIOD_GROSS_RATE() {
            return CY_PERIOD_GROSS_RATE;
        }

        public void setCY_PERIOD_GROSS_RATE(String CY_PERIOD_GROSS_RATE) {
            this.CY_PERIOD_GROSS_RATE = CY_PERIOD_GROSS_RATE;
        }

        public String getCY_PERIOD_NET_RATE() {
            return CY_PERIOD_NET_RATE;
        }

        public void setCY_PERIOD_NET_RATE(String CY_PERIOD_NET_RATE) {
            this.CY_PERIOD_NET_RATE = CY_PERIOD_NET_RATE;
        }

        /**
         * The setter stores whatever revenue string it is given; the value is not derived from
         * `CY_PERIOD_VOL` and the rate fields.
         */
        public String getCY_PERIOD_REV() {
            return CY_PERIOD_REV;
        }

        public void setCY_PERIOD_REV(String CY_PERIOD_REV) {
            this.CY_PERIOD_REV = CY_PERIOD_REV;
        }

        public String getCY_ADS_PAID() {
            return CY_ADS_PAID;
        }

        public void setCY_ADS_PAID(String CY_ADS_PAID) {
            this.CY_ADS_PAID = CY_ADS_PAID;
        }

        public String getCY_ADS_FREE() {
            return CY_ADS_FREE;
        }

        public void setCY_ADS_FREE(String CY_ADS_FREE) {
            this.CY_ADS_FREE = CY_ADS_FREE;
        }

        public String getCY_SPACE_BANK() {
            return CY_SPACE_BANK;
        }

        public void setCY_SPACE_BANK(String CY_SPACE_BANK) {
            this.CY_SPACE_BANK = CY_SPACE_BANK;
        }

        public String getNO_ADS() {
            return NO_ADS;
        }

        public void setNO_ADS(String NO_ADS) {
            this.NO_ADS = NO_ADS;
        }

        /**
         * `TOTAL_VOLUME` is stored as given and is not computed from `CY_PERIOD_VOL`,
         * `CY_ADS_PAID` or `CY_ADS_FREE`, so the caller keeps them consistent.
         */
        public String getTOTAL_VOLUME() {
            return TOTAL_VOLUME;
        }

        public void setTOTAL_VOLUME(String TOTAL_VOLUME) {
            this.TOTAL_VOLUME = TOTAL_VOLUME;
        }

        public String getSI_NAME() {
            return SI_NAME;
        }

        public void setSI_NAME(String SI_NAME) {
            this.SI_NAME = SI_NAME;
        }

        public String getSI_GRP() {
            return SI_GRP;
        }

        public void setSI_GRP(String SI_GRP) {
            this.SI_GRP = SI_GRP;
        }

        public String getSI_BARCO() {
            return SI_BARCO;
        }

        public void setSI_BARCO(String SI_BARCO) {
            this.SI_BARCO = SI_BARCO;
        }

        public String getSCHEME_NAME() {
            return SCHEME_NAME;
        }

        public void setSCHEME_NAME(String SCHEME_NAME) {
            this.SCHEME_NAME = SCHEME_NAME;
        }

    }
}

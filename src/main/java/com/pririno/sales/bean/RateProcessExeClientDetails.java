/*
 * Models a response with message, status and a list of client detail rows. Each Data row carries
 * unit code, category, edition, page, size type, billing type and row type, plus REV, VOL and RATE
 * figures for three periods marked CY_, LY_ and PREVLAST_. Every figure is a String with no
 * parsing, so comparing periods, such as CY_RATE against LY_RATE, requires callers to convert the
 * values and handle blanks.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class RateProcessExeClientDetails {

    private String message;

    private String status;

    /**
     * Not initialized, so getData returns null until setData runs or a deserializer fills it.
     */
    private ArrayList<Data> data;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public ArrayList<Data> getData ()
    {
        return data;
    }

    public void setData (ArrayList<Data> data)
    {
        this.data = data;
    }


    /**
     * A non-static inner class, so each row keeps a reference to its enclosing
     * RateProcessExeClientDetails, and building one manually needs an outer instance, as in
     * outer.new Data().
     */
    public class Data
    {
        private String CY_REV;

        private String UNIT_CODE;

        private String LY_RATE;

        private String SIZETYPE;

        private String CY_VOL;

        private String EDITION;

        private String PAGE;

        private String LY_REV;

        private String BILLING_TYPE;

        private String LY_VOL;

        private String CY_RATE;

        private String Row_type;

        private String PREVLAST_REV;

        private String CATEGORY;

        private String PREVLAST_VOL;


        /**
         * These accessors for PREVLAST_RATE sit above its declaration; Java allows a field to be
         * used anywhere in its class, whatever the textual order.
         */
        public String getPREVLAST_RATE() {
            return PREVLAST_RATE;
        }

        public void setPREVLAST_RATE(String PREVLAST_RATE) {
            this.PREVLAST_RATE = PREVLAST_RATE;
        }

        /**
         * Completes the PREVLAST_ set alongside PREVLAST_REV and PREVLAST_VOL.
         */
        private String   PREVLAST_RATE;

        public String getRow_type() {
            return Row_type;
        }

        /**
         * The parameter row_type differs from the field Row_type only in case, so the bare
         * assignment writes the field.
         */
        public void setRow_type(String row_type) {
            Row_type = row_type;
        }

        public String getUNIT_CODE() {
            return UNIT_CODE;
        }

        public void setUNIT_CODE(String UNIT_CODE) {
            this.UNIT_CODE = UNIT_CODE;
        }

        /**
         * Each getter returns the raw String as stored, or null if it was never set; for example,
         * a row missing CY_REV yields null, not "0".
         */
        public String getCY_REV ()
        {
            return CY_REV;
        }



        public void setCY_REV (String CY_REV)
        {
            this.CY_REV = CY_REV;
        }

        public String getCATEGORY() {
            return CATEGORY;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }

        public String getLY_RATE ()
        {
            return LY_RATE;
        }

        public void setLY_RATE (String LY_RATE)
        {
            this.LY_RATE = LY_RATE;
        }

        public String getSIZETYPE ()
        {
            return SIZETYPE;
        }

        public void setSIZETYPE (String SIZETYPE)
        {
            this.SIZETYPE = SIZETYPE;
        }

        public String getCY_VOL ()
        {
            return CY_VOL;
        }

        public void setCY_VOL (String CY_VOL)
        {
            this.CY_VOL = CY_VOL;
        }

        public String getEDITION ()
        {
            return EDITION;
        }

        public void setEDITION (String EDITION)
        {
            this.EDITION = EDITION;
        }

        public String getPAGE ()
        {
            return PAGE;
        }

        public void setPAGE (String PAGE)
        {
            this.PAGE = PAGE;
        }

        public String getLY_REV ()
        {
            return LY_REV;
        }

        public void setLY_REV (String LY_REV)
        {
            this.LY_REV = LY_REV;
        }


        /**
         * BILLING_TYPE and SIZETYPE are stored as given; nothing here restricts them to a fixed
         * set of values.
         */
        public String getBILLING_TYPE ()
        {
            return BILLING_TYPE;
        }

        public void setBILLING_TYPE (String BILLING_TYPE)
        {
            this.BILLING_TYPE = BILLING_TYPE;
        }



        public String getLY_VOL ()
        {
            return LY_VOL;
        }

        public void setLY_VOL (String LY_VOL)
        {
            this.LY_VOL = LY_VOL;
        }

        public String getCY_RATE ()
        {
            return CY_RATE;
        }

        public void setCY_RATE (String CY_RATE)
        {
            this.CY_RATE = CY_RATE;
        }



        public String getPREVLAST_REV ()
        {
            return PREVLAST_REV;
        }

        public void setPREVLAST_REV (String PREVLAST_REV)
        {
            this.PREVLAST_REV = PREVLAST_REV;
        }

        public String getPREVLAST_VOL ()
        {
            return PREVLAST_VOL;
        }

        public void setPREVLAST_VOL (String PREVLAST_VOL)
        {
            this.PREVLAST_VOL = PREVLAST_VOL;
        }
    }

}

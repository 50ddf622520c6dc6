/*
 * Holds a status, a message and a list of Data entries, each with identifiers, names, codes, a
 * customer type and a created date, all as Strings. The accessors only store or return references,
 * so getData returns null until setData is called and otherwise returns the stored list itself,
 * and changes made through that list are kept. Data is a non-static inner class, so each entry
 * needs an enclosing GeoTagList, and both classes implement Serializable.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GeoTagList implements Serializable {

    private String message;
    private String status;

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
     * Not created on demand, unlike the lists in DCRRecordNew.Data, so callers must handle null
     * before looping over it.
     */
    private ArrayList<Data> data;

    /**
     * This inner class holds a hidden reference to its enclosing GeoTagList, so serializing one
     * entry on its own also writes that GeoTagList and its whole list.
     */
    public class Data implements Serializable
    {
        public String getUNIT_ID() {
            return UNIT_ID;
        }

        public void setUNIT_ID(String UNIT_ID) {
            this.UNIT_ID = UNIT_ID;
        }

        private String UNIT_ID;

        public String getCUSTOMER_TYPE() {
            return CUSTOMER_TYPE;
        }

        public void setCUSTOMER_TYPE(String CUSTOMER_TYPE) {
            this.CUSTOMER_TYPE = CUSTOMER_TYPE;
        }

        private String CUSTOMER_TYPE;

        public String getCLIENTID() {
            return CLIENTID;
        }

        public void setCLIENTID(String CLIENTID) {
            this.CLIENTID = CLIENTID;
        }

        private String CLIENTID;

        public String getAGENCYID() {
            return AGENCYID;
        }

        public void setAGENCYID(String AGENCYID) {
            this.AGENCYID = AGENCYID;
        }

        private String AGENCYID;

        /**
         * CREATED_DATE stays a String, so any date handling, including null or blank values, is
         * left to the caller.
         */
        private String CREATED_DATE;

        private String AGENCYSAPCODE;

        public String getAGENCYNAME ()
        {
            return AGENCYNAME;
        }

        public void setAGENCYNAME (String AGENCYNAME)
        {
            this.AGENCYNAME = AGENCYNAME;
        }

        private String CLIENTSAPID;

        private String GTAGID;

        public String getAGENCYSAPCODE()
        {
            return AGENCYSAPCODE;
        }

        public void setAGENCYSAPCODE(String AGENCYSAPCODE)
        {
            this.AGENCYSAPCODE = AGENCYSAPCODE;
        }

        private String AGENCYNAME;

        public String getGTAGID ()
        {
            return GTAGID;
        }

        public void setGTAGID (String GTAGID)
        {
            this.GTAGID = GTAGID;
        }

        public String getCLIENTSAPID()
        {
            return CLIENTSAPID;
        }

        public void setCLIENTSAPID(String CLIENTSAPID)
        {
            this.CLIENTSAPID = CLIENTSAPID;
        }

        private String CLIENTNAME;

        public String getCLIENTNAME ()
        {
            return CLIENTNAME;
        }

        public void setCLIENTNAME (String CLIENTNAME)
        {
            this.CLIENTNAME = CLIENTNAME;
        }

        public String getCREATED_DATE ()
        {
            return CREATED_DATE;
        }

        public void setCREATED_DATE (String CREATED_DATE)
        {
            this.CREATED_DATE = CREATED_DATE;
        }

    }
}

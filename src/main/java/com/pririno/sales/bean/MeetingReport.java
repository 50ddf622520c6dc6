/*
 * Holds a status, a message and a list of report rows whose fields use upper-case, underscore
 * names, each exposed through a getter and setter that keep that exact spelling. All values are
 * strings passed through unchanged, and any field not set stays null.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MeetingReport {
    private String status;
    private String message;
    /**
     * Null until setData is called; the getter returns this same reference rather than a copy.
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
     * Non-static inner class, so rows are created through an enclosing MeetingReport and hold a
     * reference to it.
     */
    public class Data {

        /**
         * Each accessor repeats its field's spelling, as getDCR_ID for DCR_ID, so renaming a field
         * also means renaming its getter, its setter and every caller.
         */
        private String DCR_ID;
        private String CLIENT_NAME;
        private String CP_NAME;
        private String OBJECTIVE;
        private String CALL_STATUS;
        private String REMARKS;
        private String ACTIVESTATUS;
        /**
         * Kept apart from OBJECTIVE as its own string; this class does not relate the two.
         */
        private String OBJECTIVE_OPTION;

        public String getOBJECTIVE_OPTION() {
            return OBJECTIVE_OPTION;
        }

        public void setOBJECTIVE_OPTION(String OBJECTIVE_OPTION) {
            this.OBJECTIVE_OPTION = OBJECTIVE_OPTION;
        }

        public String getDCR_ID() {
            return DCR_ID;
        }

        public void setDCR_ID(String DCR_ID) {
            this.DCR_ID = DCR_ID;
        }

        public String getCLIENT_NAME() {
            return CLIENT_NAME;
        }

        public void setCLIENT_NAME(String CLIENT_NAME) {
            this.CLIENT_NAME = CLIENT_NAME;
        }

        public String getCP_NAME() {
            return CP_NAME;
        }

        public void setCP_NAME(String CP_NAME) {
            this.CP_NAME = CP_NAME;
        }

        public String getOBJECTIVE() {
            return OBJECTIVE;
        }

        public void setOBJECTIVE(String OBJECTIVE) {
            this.OBJECTIVE = OBJECTIVE;
        }

        public String getCALL_STATUS() {
            return CALL_STATUS;
        }

        public void setCALL_STATUS(String CALL_STATUS) {
            this.CALL_STATUS = CALL_STATUS;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        public String getACTIVESTATUS() {
            return ACTIVESTATUS;
        }

        public void setACTIVESTATUS(String ACTIVESTATUS) {
            this.ACTIVESTATUS = ACTIVESTATUS;
        }
    }
}

/*
 * Holds search results as groups: each Data row names a group in SUPP_GRP and holds a list of
 * SUPP_LIST rows with BRACO and SUPPM strings. Both row classes are inner members of SISearch, so
 * SUPP_LIST is not nested inside Data.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * SI group search result; each group lists its suppliers in SUPP_LIST.
 */
public class SISearch {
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
        private String SUPP_GRP;
        /**
         * The field shares its name with the SUPP_LIST class; Java keeps type and variable names
         * apart, so both resolve. The list is null until set.
         */
        private ArrayList<SUPP_LIST> SUPP_LIST;

        public String getSUPP_GRP() {
            return SUPP_GRP;
        }

        public void setSUPP_GRP(String SUPP_GRP) {
            this.SUPP_GRP = SUPP_GRP;
        }

        public ArrayList<SUPP_LIST> getSUPP_LIST() {
            return SUPP_LIST;
        }

        public void setSUPP_LIST(ArrayList<SUPP_LIST> SUPP_LIST) {
            this.SUPP_LIST = SUPP_LIST;
        }
    }

    /**
     * Non-static, so it needs an SISearch instance, not a Data one, to be created.
     */
    public class SUPP_LIST {
        private String BRACO;
        private String SUPPM;

        public String getBRACO() {
            return BRACO;
        }

        public void setBRACO(String BRACO) {
            this.BRACO = BRACO;
        }

        public String getSUPPM() {
            return SUPPM;
        }

        public void setSUPPM(String SUPPM) {
            this.SUPPM = SUPPM;
        }
    }
}

/*
 * Holds a status, a message and one Data record of user attributes. Data keeps eighteen values,
 * all Strings, each with its own getter and setter and no checks. Flags such as IS_WRITE or
 * IS_MULTIPLE_ACCESS are therefore text that callers must compare themselves. Data is a non-static
 * inner class, so it exists only alongside a Login instance.
 */
package com.pririno.sales.bean;

public class Login {
    private String status,message;
    /**
     * data has no default, so getData returns null until a value is set; callers must null-check
     * it before reading fields from it.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * Each getter and setter copies its field's case exactly, for example getUSER_ID and
         * getTemp_pass. Renaming a field means renaming both of its accessors to keep them paired.
         */
        private String USER_ID,USER_NAME,USER_ALIAS,USER_LEVEL,STATE,
                SALES_OFFICE_ID,JOB_LOCATION,IS_MULTIPLE_ACCESS,
                MOBILE_NO,SAP_ID,USER_TYPE,UNIT,PARENT_USER_ID,
        PARENT_UNIT,PARENT_USER_ALIAS,SALES_OFFICE_NAME,temp_pass,IS_WRITE;

        /**
         * IS_WRITE is a String, not a boolean. Any test on it, such as an equals comparison
         * against a literal, happens in the caller and is case-sensitive.
         */
        public String getIS_WRITE() {
            return IS_WRITE;
        }

        public void setIS_WRITE(String IS_WRITE) {
            this.IS_WRITE = IS_WRITE;
        }

        public String getTemp_pass() {
            return temp_pass;
        }

        public void setTemp_pass(String temp_pass) {
            this.temp_pass = temp_pass;
        }

        public String getPARENT_USER_ALIAS() {
            return PARENT_USER_ALIAS;
        }

        public void setPARENT_USER_ALIAS(String PARENT_USER_ALIAS) {
            this.PARENT_USER_ALIAS = PARENT_USER_ALIAS;
        }

        public String getPARENT_UNIT() {
            return PARENT_UNIT;
        }

        public void setPARENT_UNIT(String PARENT_UNIT) {
            this.PARENT_UNIT = PARENT_UNIT;
        }

        /**
         * The parent identifiers sit beside the user's own values as separate fields; nothing here
         * links a Data to a parent Data object.
         */
        public String getPARENT_USER_ID() {
            return PARENT_USER_ID;
        }

        public void setPARENT_USER_ID(String PARENT_USER_ID) {
            this.PARENT_USER_ID = PARENT_USER_ID;
        }

        public String getSALES_OFFICE_NAME() {
            return SALES_OFFICE_NAME;
        }

        public void setSALES_OFFICE_NAME(String SALES_OFFICE_NAME) {
            this.SALES_OFFICE_NAME = SALES_OFFICE_NAME;
        }

        public String getIS_MULTIPLE_ACCESS() {
            return IS_MULTIPLE_ACCESS;
        }

        public void setIS_MULTIPLE_ACCESS(String IS_MULTIPLE_ACCESS) {
            this.IS_MULTIPLE_ACCESS = IS_MULTIPLE_ACCESS;
        }

        public String getSAP_ID() {
            return SAP_ID;
        }

        public void setSAP_ID(String SAP_ID) {
            this.SAP_ID = SAP_ID;
        }

        public String getJOB_LOCATION() {
            return JOB_LOCATION;
        }

        public void setJOB_LOCATION(String JOB_LOCATION) {
            this.JOB_LOCATION = JOB_LOCATION;
        }

        public String getSALES_OFFICE_ID() {
            return SALES_OFFICE_ID;
        }

        public void setSALES_OFFICE_ID(String SALES_OFFICE_ID) {
            this.SALES_OFFICE_ID = SALES_OFFICE_ID;
        }

        /**
         * STATE here is a plain String field. It shares only its name with the STATE enum nested
         * in InsightBrands and does not refer to it.
         */
        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getUSER_ALIAS() {
            return USER_ALIAS;
        }

        public void setUSER_ALIAS(String USER_ALIAS) {
            this.USER_ALIAS = USER_ALIAS;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getUSER_LEVEL() {
            return USER_LEVEL;
        }

        public void setUSER_LEVEL(String USER_LEVEL) {
            this.USER_LEVEL = USER_LEVEL;
        }

        /**
         * MOBILE_NO is text, so leading zeros or a plus sign are kept exactly as set.
         */
        public String getMOBILE_NO() {
            return MOBILE_NO;
        }

        public void setMOBILE_NO(String MOBILE_NO) {
            this.MOBILE_NO = MOBILE_NO;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public void setUSER_TYPE(String USER_TYPE) {
            this.USER_TYPE = USER_TYPE;
        }

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }
    }
}

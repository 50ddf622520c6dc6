/*
 * Wraps a status, a message and one Data record that pairs a single totals object with a list of
 * per-client target rows. The totals object and each row share five String measures: BASE, MOP,
 * the two weightages and SUGGESTED_MVP. The totals are stored on their own and are not computed
 * from the rows. Each row also carries client and agency contact lists and three visibility flags,
 * which start empty or false.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MVPClient {
    private String status, message;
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

    public class Data{
        /**
         * The field shares its name with its type. In a type position the name resolves to the
         * class and in an expression to this field, so both uses compile side by side.
         */
        private ClIENT_TARGET_TOTALS ClIENT_TARGET_TOTALS;
        /**
         * This field has no initializer, so getClIENT_TARGET returns null until a list is set,
         * unlike the contact lists on each row.
         */
        private ArrayList<ClIENT_TARGET> ClIENT_TARGET;

        public ArrayList<ClIENT_TARGET> getClIENT_TARGET() {
            return ClIENT_TARGET;
        }

        public void setClIENT_TARGET(ArrayList<ClIENT_TARGET> clIENT_TARGET) {
            // The assignment works without this because the parameter differs only in the case of
            // its first letter. Giving the parameter the field's exact name would make this a
            // self-assignment and leave the field null.
            ClIENT_TARGET = clIENT_TARGET;
        }

        public ClIENT_TARGET_TOTALS getClIENT_TARGET_TOTALS() {
            return ClIENT_TARGET_TOTALS;
        }

        public void setClIENT_TARGET_TOTALS(ClIENT_TARGET_TOTALS clIENT_TARGET_TOTALS) {
            ClIENT_TARGET_TOTALS = clIENT_TARGET_TOTALS;
        }
    }
    public class ClIENT_TARGET_TOTALS{
        private String BASE, MOP, WEIGHTAGE_MOP, WEIGHTAGE_MVP, SUGGESTED_MVP;

        public String getBASE() {
            return BASE;
        }

        public void setBASE(String BASE) {
            this.BASE = BASE;
        }

        public String getMOP() {
            return MOP;
        }

        public void setMOP(String MOP) {
            this.MOP = MOP;
        }

        public String getWEIGHTAGE_MOP() {
            return WEIGHTAGE_MOP;
        }

        public void setWEIGHTAGE_MOP(String WEIGHTAGE_MOP) {
            this.WEIGHTAGE_MOP = WEIGHTAGE_MOP;
        }

        public String getWEIGHTAGE_MVP() {
            return WEIGHTAGE_MVP;
        }

        public void setWEIGHTAGE_MVP(String WEIGHTAGE_MVP) {
            this.WEIGHTAGE_MVP = WEIGHTAGE_MVP;
        }

        public String getSUGGESTED_MVP() {
            return SUGGESTED_MVP;
        }

        public void setSUGGESTED_MVP(String SUGGESTED_MVP) {
            this.SUGGESTED_MVP = SUGGESTED_MVP;
        }
    }
    public class ClIENT_TARGET {
        /**
         * pCall and aCall are plain Strings kept apart from the contact lists; no count is derived
         * from those lists.
         */
        private String CLIENT_NAME, BASE, SAP_CODE, MOP, WEIGHTAGE_MOP, WEIGHTAGE_MVP, SUGGESTED_MVP,
                pCall,aCall,CLIENT_ID;

        public String getCLIENT_ID() {
            return CLIENT_ID;
        }

        public void setCLIENT_ID(String CLIENT_ID) {
            this.CLIENT_ID = CLIENT_ID;
        }

        public String getpCall() {
            return pCall;
        }

        public void setpCall(String pCall) {
            this.pCall = pCall;
        }

        public String getaCall() {
            return aCall;
        }

        public void setaCall(String aCall) {
            this.aCall = aCall;
        }

        /**
         * Both lists start empty, and their getters recreate them if a setter stored null, so
         * callers can append contacts without a null check. The element types are the Data classes
         * of MVPClientContact and MVPAgencyContact.
         */
        ArrayList<MVPClientContact.Data> arrClientContact = new ArrayList<>();
        ArrayList<MVPAgencyContact.Data> arrAgencyContact = new ArrayList<>();

        public ArrayList<MVPClientContact.Data> getArrClientContact() {
            // For example, after setArrClientContact(null) the next get stores and returns a new
            // empty list, and later gets return that same list.
            if (arrClientContact==null){
                arrClientContact = new ArrayList<>();
            }
            return arrClientContact;
        }

        public void setArrClientContact(ArrayList<MVPClientContact.Data> arrClientContact) {
            this.arrClientContact = arrClientContact;
        }

        public ArrayList<MVPAgencyContact.Data> getArrAgencyContact() {
            if (arrAgencyContact==null){
                arrAgencyContact = new ArrayList<>();
            }
            return arrAgencyContact;
        }

        public void setArrAgencyContact(ArrayList<MVPAgencyContact.Data> arrAgencyContact) {
            this.arrAgencyContact = arrAgencyContact;
        }

        /**
         * The three flags start false and have only plain accessors; nothing in this class changes
         * them, so a new row reports all three as false until a caller sets them.
         */
        boolean isVisibleClientTarget = false;
        boolean isVisibleClient = false;
        boolean isVisibleAgency = false;

        public String getCLIENT_NAME() {
            return CLIENT_NAME;
        }

        public void setCLIENT_NAME(String CLIENT_NAME) {
            this.CLIENT_NAME = CLIENT_NAME;
        }

        public String getBASE() {
            return BASE;
        }

        public void setBASE(String BASE) {
            this.BASE = BASE;
        }

        public String getSAP_CODE() {
            return SAP_CODE;
        }

        public void setSAP_CODE(String SAP_CODE) {
            this.SAP_CODE = SAP_CODE;
        }

        public String getMOP() {
            return MOP;
        }

        public void setMOP(String MOP) {
            this.MOP = MOP;
        }

        public String getWEIGHTAGE_MOP() {
            return WEIGHTAGE_MOP;
        }

        public void setWEIGHTAGE_MOP(String WEIGHTAGE_MOP) {
            this.WEIGHTAGE_MOP = WEIGHTAGE_MOP;
        }

        public String getWEIGHTAGE_MVP() {
            return WEIGHTAGE_MVP;
        }

        public void setWEIGHTAGE_MVP(String WEIGHTAGE_MVP) {
            this.WEIGHTAGE_MVP = WEIGHTAGE_MVP;
        }

        public String getSUGGESTED_MVP() {
            return SUGGESTED_MVP;
        }

        public void setSUGGESTED_MVP(String SUGGESTED_MVP) {
            this.SUGGESTED_MVP = SUGGESTED_MVP;
        }

        /**
         * This getter shares its name with the field isVisibleClient, which Java allows because
         * methods and fields live in separate namespaces. The matching setter drops the is prefix.
         */
        public boolean isVisibleClient() {
            return isVisibleClient;
        }

        public void setVisibleClient(boolean visibleClient) {
            isVisibleClient = visibleClient;
        }

        public boolean isVisibleAgency() {
            return isVisibleAgency;
        }

        public void setVisibleAgency(boolean visibleAgency) {
            isVisibleAgency = visibleAgency;
        }

        public boolean isVisibleClientTarget() {
            return isVisibleClientTarget;
        }

        public void setVisibleClientTarget(boolean visibleClientTarget) {
            isVisibleClientTarget = visibleClientTarget;
        }
    }
}

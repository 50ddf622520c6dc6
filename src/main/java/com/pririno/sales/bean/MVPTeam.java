/*
 * Defines a response holder for team target figures: a message and status string plus a Data
 * payload. Data carries one MVP_TEAM_TARGET_TOTALS summary and a list of MVP_TEAM_TARGET rows, one
 * per listed person. Each of those rows can hold its own list of client target rows. The nested
 * types are non-static inner classes, so each instance is tied to an enclosing MVPTeam. Every
 * figure is kept as a String, and any arithmetic on these values has to parse them first. Beside
 * the data, the row types carry boolean display flags that start false and are changed only by
 * callers.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MVPTeam {
    private String message;
    private String status;
    /**
     * Stays null until setData is called, and getData returns it unchanged, so callers must
     * null-check it before reading the totals or the rows.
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


    /**
     * Data is a non-static inner class, so creating one with new needs an existing MVPTeam, as in
     * team.new Data(). The other inner classes in this file work the same way.
     */
    public class Data {
        /**
         * The field reuses its type's name; Java tells the two apart by context, so the
         * declaration and the getter signature below compile as written.
         */
        private MVP_TEAM_TARGET_TOTALS MVP_TEAM_TARGET_TOTALS;
        /**
         * Unlike the client list in MVP_TEAM_TARGET, this getter creates nothing, so the list is
         * null until set.
         */
        private ArrayList<MVP_TEAM_TARGET> MVP_TEAM_TARGET;


        public MVP_TEAM_TARGET_TOTALS getMVP_TEAM_TARGET_TOTALS() {
            return MVP_TEAM_TARGET_TOTALS;
        }

        public void setMVP_TEAM_TARGET_TOTALS(MVP_TEAM_TARGET_TOTALS MVP_TEAM_TARGET_TOTALS) {
            this.MVP_TEAM_TARGET_TOTALS = MVP_TEAM_TARGET_TOTALS;
        }

        public ArrayList<MVP_TEAM_TARGET> getMVP_TEAM_TARGET() {
            return MVP_TEAM_TARGET;
        }

        public void setMVP_TEAM_TARGET(ArrayList<MVP_TEAM_TARGET> MVP_TEAM_TARGET) {
            this.MVP_TEAM_TARGET = MVP_TEAM_TARGET;
        }
    }

    /**
     * Holds the same five figures as each MVP_TEAM_TARGET row, as text, but with no identity
     * fields.
     */
    public class MVP_TEAM_TARGET_TOTALS {
        private String BASE;
        private String MOP;
        private String WEIGHTAGE_MOP;
        private String WEIGHTAGE_MVP;
        private String SUGGESTED_MVP;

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

    /**
     * One row per person, with identity fields (EMP_ID, EXE_NAME, SAP_ID, UNIT_CODE), the five
     * figures also found in the totals, two call strings, a list of client rows and a display
     * flag.
     */
    public  class MVP_TEAM_TARGET {
        private String EMP_ID;
        private String EXE_NAME;
        private String SAP_ID;
        private String BASE;
        private String MOP;
        private String WEIGHTAGE_MOP;
        private String WEIGHTAGE_MVP;
        private String SUGGESTED_MVP;
        /**
         * Elements are MVPClient.ClIENT_TARGET, the nested type of MVPClient, not the
         * ClIENT_TARGET class declared later in this file. The two are separate types, so an
         * object of one cannot go into a list of the other.
         */
        private ArrayList<MVPClient.ClIENT_TARGET> ClIENT_TARGET;
        private String teamPCall;
        private String teamACall;

        private String UNIT_CODE;

        /**
         * Package-private and false on creation; other classes in this package can write it
         * directly as well as through setVisibleTeamTarget.
         */
        boolean isVisibleTeamTarget = false;

        /**
         * Creates and stores an empty list when none is held. The caller therefore always gets the
         * row's own list, and items it adds stay on the row. After setClIENT_TARGET(null), the
         * next call returns a new empty list.
         */
        public ArrayList<MVPClient.ClIENT_TARGET> getClIENT_TARGET() {
            if (ClIENT_TARGET==null){
                ClIENT_TARGET = new ArrayList<>();
            }
            return ClIENT_TARGET;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes through either
         * reference are seen by both.
         */
        public void setClIENT_TARGET(ArrayList<MVPClient.ClIENT_TARGET> clIENT_TARGET) {
            ClIENT_TARGET = clIENT_TARGET;
        }

        public String getEXE_NAME() {
            return EXE_NAME;
        }

        public String getSAP_ID() {
            return SAP_ID;
        }

        public void setSAP_ID(String SAP_ID) {
            this.SAP_ID = SAP_ID;
        }

        public void setEXE_NAME(String EXE_NAME) {
            this.EXE_NAME = EXE_NAME;
        }

        public String getEMP_ID() {
            return EMP_ID;
        }

        public String getUNIT_CODE() {
            return UNIT_CODE;
        }

        public void setUNIT_CODE(String UNIT_CODE) {
            this.UNIT_CODE = UNIT_CODE;
        }

        public void setEMP_ID(String EMP_ID) {
            this.EMP_ID = EMP_ID;
        }

        public String getTeamPCall() {
            return teamPCall;
        }

        public void setTeamPCall(String teamPCall) {
            this.teamPCall = teamPCall;
        }

        public String getTeamACall() {
            return teamACall;
        }

        public void setTeamACall(String teamACall) {
            this.teamACall = teamACall;
        }

        /**
         * The method shares its name with the field; Java allows this because fields and methods
         * have separate namespaces.
         */
        public boolean isVisibleTeamTarget() {
            return isVisibleTeamTarget;
        }

        public void setVisibleTeamTarget(boolean visibleTeamTarget) {
            isVisibleTeamTarget = visibleTeamTarget;
        }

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



    /**
     * A client row with a name, SAP_CODE, the same five figures, two call strings, three display
     * flags, and lists of call dates, client contacts and agency contacts.
     */
    public class ClIENT_TARGET {
        private String CLIENT_NAME;
        private String BASE;
        private String MOP;
        private String WEIGHTAGE_MOP;
        private String WEIGHTAGE_MVP;
        private String SUGGESTED_MVP;
        private String SAP_CODE;
        private String pCall;
        private String aCall;

        /**
         * All three flags are package-private and start false; only callers change them.
         */
        boolean isVisibleClientTarget = false;
        boolean isVisibleClient = false;
        boolean isVisibleAgency = false;
        /**
         * These lists are created when the object is built, so a new row returns empty lists. The
         * getters still check for null because the setters accept null.
         */
        ArrayList<CallDate> arrCallDate =  new ArrayList<>();
        ArrayList<MVPClientContact.Data> arrClientContact =  new ArrayList<>();
        ArrayList<MVPAgencyContact.Data> arrAgencyContact =  new ArrayList<>();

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
         * Same lazy pattern as getClIENT_TARGET: a null list is replaced by a stored empty one, so
         * adding to the result updates this row.
         */
        public ArrayList<MVPClientContact.Data> getArrClientContact() {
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
         * If setArrCallDate(null) was called, this creates and keeps a new empty list. Call dates
         * added before that call are not recovered.
         */
        public ArrayList<CallDate> getArrCallDate() {
            if (arrCallDate==null){
                arrCallDate = new ArrayList<>();
            }
            return arrCallDate;
        }

        public void setArrCallDate(ArrayList<CallDate> arrCallDate) {
            this.arrCallDate = arrCallDate;
        }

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

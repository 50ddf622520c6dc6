/*
 * Holds a status, a message and a list of Data entries, each a flat set of String fields such as
 * ids, names, a start time and an objective. Every accessor only stores or returns a reference,
 * with no checks, conversions or defaults, so getData returns null until setData is called. Data
 * is a non-static inner class that does not implement Serializable, and each entry needs an
 * enclosing DCRTodaysCall to be constructed.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class DCRTodaysCall {

    /**
     * Stored by reference as set; no empty list is made on demand, so callers should check for
     * null before iterating.
     */
    private ArrayList<Data> data;

    private String message;

    private String status;

    /**
     * Has no constructor of its own, so it gets the default one and each field starts null; fields
     * such as dcrid and meetingtype are declared after their accessors, which Java allows.
     */
    public class Data
    {
        private String activestatus;

        private String contactname;

        private String objectiveid;

        private String agencyid;

        public String getDcrid() {
            return dcrid;
        }

        public void setDcrid(String dcrid) {
            this.dcrid = dcrid;
        }

        private String dcrid;

        public String getMeetingtype() {
            return meetingtype;
        }

        public void setMeetingtype(String meetingtype) {
            this.meetingtype = meetingtype;
        }

        private String meetingtype;


        public String getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(String agencyid) {
            this.agencyid = agencyid;
        }

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getDom() {
            return dom;
        }

        public void setDom(String dom) {
            this.dom = dom;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEmpid() {
            return empid;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }


        public String getActivestatus() {
            return activestatus;
        }

        public void setActivestatus(String activestatus) {
            this.activestatus = activestatus;
        }

        public String getCpid() {
            return cpid;
        }

        public void setCpid(String cpid) {
            this.cpid = cpid;
        }

        public String getObjectiveid() {
            return objectiveid;
        }

        public void setObjectiveid(String objectiveid) {
            this.objectiveid = objectiveid;
        }

        public String getAgencyname() {
            return agencyname;
        }

        public void setAgencyname(String agencyname) {
            this.agencyname = agencyname;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getObjective() {
            return objective;
        }

        public void setObjective(String objective) {
            this.objective = objective;
        }

        /**
         * These are the fields the accessors above read and write; all are plain Strings, so dom
         * and starttime carry no date or time type and any caller that needs one must parse them.
         */
        private String clientid;
        private String dom;
        private String starttime;
        private String empid;
        private String cpid;

        private String agencyname;
        private String clientname;
        private String username;
        private String objective;

    }

    public  String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public  String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public ArrayList<Data> getData ()
    {
        return data;
    }

    public void setData (ArrayList<Data> data)
    {
        this.data = data;
    }

}

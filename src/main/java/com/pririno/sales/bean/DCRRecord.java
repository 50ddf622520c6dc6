/*
 * Holds a status string, a message string and a list of entry records, each describing client,
 * contact, brand, agency, segment, unit, office, category, objective, timing, meeting and call
 * type, outcome, value figures, attached files and participant ids. The outer class and its Data
 * records both implement Serializable, so a whole object can be written with Java serialization.
 * The accessors store and return values as given. The only logic is that the participant list
 * getter creates an empty list when none is set. Data is a non-static inner class, so each record
 * keeps a reference to its enclosing DCRRecord.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and adding,
 * removing or retyping fields here or in Data makes previously serialized forms unreadable.
 */
public class DCRRecord implements Serializable {

    private String status;
    /**
     * Null until setData is called, unlike the participant list inside each record, and getData
     * returns this same reference, not a copy.
     */
    private ArrayList<Data> data;
    private String message;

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
     * Because Data is an inner class, serializing a single record also writes its enclosing
     * DCRRecord, including status, message and the full list. The outer class must therefore stay
     * Serializable, or writing a record fails with NotSerializableException.
     */
    public class Data implements Serializable {
        /**
         * Several values come as id and name pairs: brandid and brandname, segmentid and
         * segmentname, unitid and unitname, categoryid and categoryname, agencyid and agencyname,
         * objectiveid and objective. Each half is a separate field, so setting one never updates
         * its partner, and callers must keep the pair consistent.
         */
        private String dcrid;
        private String segmentname;
        private String contactperson;
        private String clientid;
        private String dom;
        private String presentationfile;
        private String description;
        /**
         * Start and end times are text as given, and nothing checks their format or that the end
         * comes after the start.
         */
        private String starttime;
        private String brandname;
        private String parentid;
        private String businesstype;
        private String objective;
        private String entrytype;
        private String meetingtype;
        /**
         * revenue, expectvalue and targetvalue are strings, so numeric work needs parsing by the
         * caller, and comparing them as text puts "90" above "100".
         */
        private String revenue;
        /**
         * The file fields hold whatever reference text is set, and nothing here reads, checks or
         * loads a file.
         */
        private String prposalfile;
        private String unitname;
        private String brandid;
        private String clientname;
        private String calltype;
        private String categoryid;
        private String outcome;
        private String outcomedata;
        private String salesofficeid;
        private String cpid;
        private String endtime;
        private String agencyid;
        private String expectvalue;
        private String custometype;
        private String officename;
        private String segmentid;
        private String unitid;
        private String objectiveid;
        private String categoryname;
        private String targetvalue;
        /**
         * Held as text with no range check, so any value passed to the setter is kept unchanged.
         */
        private String confidancelevel;
        private String agencyname;
        private String remarks;
        private String activestatus;
        private String challange;
        private String salesidea;
        /**
         * Stays null until it is first read or set, and the getter below fills it on demand.
         */
        private ArrayList<String> participent_id;

        /**
         * obj_option_id and option_name form another id and name pair, with no link kept between
         * the two.
         */
        private String obj_option_id;
        private String option_name;

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }

        public String getObj_option_id() {
            return obj_option_id;
        }

        public void setObj_option_id(String obj_option_id) {
            this.obj_option_id = obj_option_id;
        }

        /**
         * Never returns null, because on a call with no list set it stores and returns a new empty
         * list, so a caller can add ids directly and they stay on the record. For example, after
         * setParticipent_id(null), getParticipent_id() returns an empty list, and a later add("7")
         * leaves one id in the stored field.
         */
        public ArrayList<String> getParticipent_id() {
            if (participent_id == null) {
                participent_id = new ArrayList<>();
            }
            return participent_id;
        }

        /**
         * Keeps the given reference rather than a copy, and null is accepted because the next get
         * replaces it with an empty list.
         */
        public void setParticipent_id(ArrayList<String> participent_id) {
            this.participent_id = participent_id;
        }

        public String getSalesidea() {
            return salesidea;
        }

        public void setSalesidea(String salesidea) {
            this.salesidea = salesidea;
        }

        public String getChallange() {
            return challange;
        }

        public void setChallange(String challange) {
            this.challange = challange;
        }

        /**
         * Although it is declared among the methods, this is an ordinary instance field like the
         * others and is serialized with the record.
         */
        private String formtype;

        public String getFormtype() {
            return formtype;
        }

        public void setFormtype(String formtype) {
            this.formtype = formtype;
        }

        public String getDcrid() {
            return dcrid;
        }

        public void setDcrid(String dcrid) {
            this.dcrid = dcrid;
        }

        public String getSegmentname() {
            return segmentname;
        }

        public void setSegmentname(String segmentname) {
            this.segmentname = segmentname;
        }

        public String getContactperson() {
            return contactperson;
        }

        public void setContactperson(String contactperson) {
            this.contactperson = contactperson;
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

        public String getPresentationfile() {
            return presentationfile;
        }

        public void setPresentationfile(String presentationfile) {
            this.presentationfile = presentationfile;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(String businesstype) {
            this.businesstype = businesstype;
        }

        public String getObjective() {
            return objective;
        }

        public void setObjective(String objective) {
            this.objective = objective;
        }

        public String getEntrytype() {
            return entrytype;
        }

        public void setEntrytype(String entrytype) {
            this.entrytype = entrytype;
        }

        public String getMeetingtype() {
            return meetingtype;
        }

        public void setMeetingtype(String meetingtype) {
            this.meetingtype = meetingtype;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public String getPrposalfile() {
            return prposalfile;
        }

        public void setPrposalfile(String prposalfile) {
            this.prposalfile = prposalfile;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getCalltype() {
            return calltype;
        }

        public void setCalltype(String calltype) {
            this.calltype = calltype;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getOutcome() {
            return outcome;
        }

        public void setOutcome(String outcome) {
            this.outcome = outcome;
        }

        public String getOutcomedata() {
            return outcomedata;
        }

        public void setOutcomedata(String outcomedata) {
            this.outcomedata = outcomedata;
        }

        public String getSalesofficeid() {
            return salesofficeid;
        }

        public void setSalesofficeid(String salesofficeid) {
            this.salesofficeid = salesofficeid;
        }

        public String getCpid() {
            return cpid;
        }

        public void setCpid(String cpid) {
            this.cpid = cpid;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(String agencyid) {
            this.agencyid = agencyid;
        }

        public String getExpectvalue() {
            return expectvalue;
        }

        public void setExpectvalue(String expectvalue) {
            this.expectvalue = expectvalue;
        }

        public String getCustometype() {
            return custometype;
        }

        public void setCustometype(String custometype) {
            this.custometype = custometype;
        }

        public String getOfficename() {
            return officename;
        }

        public void setOfficename(String officename) {
            this.officename = officename;
        }

        public String getSegmentid() {
            return segmentid;
        }

        public void setSegmentid(String segmentid) {
            this.segmentid = segmentid;
        }

        public String getUnitid() {
            return unitid;
        }

        public void setUnitid(String unitid) {
            this.unitid = unitid;
        }

        public String getObjectiveid() {
            return objectiveid;
        }

        public void setObjectiveid(String objectiveid) {
            this.objectiveid = objectiveid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getTargetvalue() {
            return targetvalue;
        }

        public void setTargetvalue(String targetvalue) {
            this.targetvalue = targetvalue;
        }

        public String getConfidancelevel() {
            return confidancelevel;
        }

        public void setConfidancelevel(String confidancelevel) {
            this.confidancelevel = confidancelevel;
        }

        public String getAgencyname() {
            return agencyname;
        }

        public void setAgencyname(String agencyname) {
            this.agencyname = agencyname;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Stored as text, and no set of allowed values is enforced here.
         */
        public String getActivestatus() {
            return activestatus;
        }

        public void setActivestatus(String activestatus) {
            this.activestatus = activestatus;
        }
    }
}

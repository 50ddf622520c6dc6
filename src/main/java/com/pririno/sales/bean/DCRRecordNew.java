/*
 * Holds a status string, a message string and one Data payload. The payload groups a single
 * Dcr_data record of text fields with two lists, one of DcrContactPersons and one of
 * DcrParticipants. Every value is a String, and the plain getters and setters pass it through
 * unchanged, with no parsing or checks. The nested types are inner (non-static) classes, so each
 * instance is tied to an enclosing DCRRecordNew object, and all of them implement Serializable.
 * Only the two list getters in Data do more than return a field: they create an empty list on
 * first read, so callers can add to them without a null check.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because this outer class implements Serializable, the inner classes below can be serialized
 * along with it, since each carries a hidden reference to its enclosing DCRRecordNew.
 */
public class DCRRecordNew implements Serializable
{

    /**
     * Plain holder for one contact person entry; as a non-static inner class it can only be
     * constructed through an existing DCRRecordNew instance, as in record.new DcrContactPersons().
     */
    public class DcrContactPersons implements Serializable
    {

        /**
         * All three fields start as null and stay null until their setters run; no setter here
         * checks or trims its argument.
         */
        private String CP_ID;
        private String CP_NAME;
        private String EMP_ID;

        /**
         * Empty constructor that leaves every field null, so an instance can be created first and
         * filled through the setters afterwards.
         */
        public DcrContactPersons()
        {
        }

        public String getEMP_ID()
        {
            return EMP_ID;
        }

        public void setEMP_ID(String EMP_ID)
        {
            this.EMP_ID = EMP_ID;
        }

        public String getCP_NAME()
        {
            return CP_NAME;
        }

        public void setCP_NAME(String CP_NAME)
        {
            this.CP_NAME = CP_NAME;
        }

        public String getCP_ID()
        {
            return CP_ID;
        }

        public void setCP_ID(String CP_ID)
        {
            this.CP_ID = CP_ID;
        }
    }

    /**
     * Holds one participant entry; DRC_ID and EMP_ID share their names with fields of Dcr_data,
     * but nothing in this code keeps the values in step, so a caller that relates them must
     * compare them itself.
     */
    public class DcrParticipants
        implements Serializable
    {

        private String DRC_ID;
        private String EMP_ID;
        private String PARTICIPANT_NAME;

        public DcrParticipants()
        {
        }

        public String getEMP_ID()
        {
            return EMP_ID;
        }

        public void setEMP_ID(String EMP_ID)
        {
            this.EMP_ID = EMP_ID;
        }

        public String getPARTICIPANT_NAME()
        {
            return PARTICIPANT_NAME;
        }

        public void setPARTICIPANT_NAME(String PARTICIPANT_NAME)
        {
            this.PARTICIPANT_NAME = PARTICIPANT_NAME;
        }

        public String getDRC_ID()
        {
            return DRC_ID;
        }

        public void setDRC_ID(String DRC_ID)
        {
            this.DRC_ID = DRC_ID;
        }
    }

    /**
     * Flat record of one entry's details; every value, including dates, times and EXPECTED_VALUE,
     * is kept as a String exactly as set, so code that needs a number or a date must parse it and
     * handle null or badly formed text itself.
     */
    public class Dcr_data
        implements Serializable
    {

        /**
         * Several fields come in pairs of an identifier and a name (AGENCY_ID with AGENCYNAME,
         * CLIENT_ID with CLIENTNAME, OFFICE_ID with OFFICENAME, UNIT_ID with UNITNAME, CATEGORY_ID
         * with CATEGORYNAME); the setters update each side alone, so changing one without the
         * other leaves the pair out of step.
         */
        private String AGENCYNAME;
        private String AGENCY_ID;
        private String CALL_STATUS;
        private String CATEGORYNAME;
        private String CATEGORY_ID;
        private String CLIENTNAME;
        private String CLIENT_CHALLENGE;
        private String CLIENT_ID;
        private String CLIENT_NUMBER;
        private String CONTACT_PERSON;
        private String CREATED_AT;
        private String CUSTOMER_TYPE;
        private String DRC_ID;
        private String EMP_ID;
        private String EXPECTED_VALUE;
        private String MEETING_DATE;
        private String OBJECTIVE;
        private String OBJECTIVE_MEETING_ID;
        private String OBJECTIVE_OPTION_ID;
        private String OBJECTIVE_OPT;
        private String OFFICENAME;
        private String OFFICE_ID;
        private String OUTCOMEDATA;
        private String OUTCOME_MEETING_ID;
        private String PARENT_ID;
        /**
         * A single String, separate from the DcrParticipants list held in Data; this code does not
         * keep the two in agreement.
         */
        private String PARTIPANTS;
        private String PRESENTATION;
        private String PROPOSAL;
        private String RB_SI;
        private String REMARKS;
        private String SALES_IDEA;
        private String START_TIME;
        private String UNITNAME;
        private String UNIT_ID;

        public String getOBJECTIVE_OPTION_ID()
        {
            return OBJECTIVE_OPTION_ID;
        }

        public void setOBJECTIVE_OPTION_ID(String OBJECTIVE_OPTION_ID)
        {
            this.OBJECTIVE_OPTION_ID = OBJECTIVE_OPTION_ID;
        }

        public String getOBJECTIVE_OPT()
        {
            return OBJECTIVE_OPT;
        }

        public void setOBJECTIVE_OPT(String OBJECTIVE_OPT)
        {
            this.OBJECTIVE_OPT = OBJECTIVE_OPT;
        }

        public String getPARENT_ID()
        {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID)
        {
            this.PARENT_ID = PARENT_ID;
        }

        public String getAGENCY_ID()
        {
            return AGENCY_ID;
        }

        public void setAGENCY_ID(String AGENCY_ID)
        {
            this.AGENCY_ID = AGENCY_ID;
        }

        public String getOUTCOME_MEETING_ID()
        {
            return OUTCOME_MEETING_ID;
        }

        public void setOUTCOME_MEETING_ID(String OUTCOME_MEETING_ID)
        {
            this.OUTCOME_MEETING_ID = OUTCOME_MEETING_ID;
        }

        public String getUNIT_ID()
        {
            return UNIT_ID;
        }

        public void setUNIT_ID(String UNIT_ID)
        {
            this.UNIT_ID = UNIT_ID;
        }

        public String getOBJECTIVE_MEETING_ID()
        {
            return OBJECTIVE_MEETING_ID;
        }

        public void setOBJECTIVE_MEETING_ID(String OBJECTIVE_MEETING_ID)
        {
            this.OBJECTIVE_MEETING_ID = OBJECTIVE_MEETING_ID;
        }

        public String getOFFICE_ID()
        {
            return OFFICE_ID;
        }

        public void setOFFICE_ID(String OFFICE_ID)
        {
            this.OFFICE_ID = OFFICE_ID;
        }

        public String getCATEGORY_ID()
        {
            return CATEGORY_ID;
        }

        public void setCATEGORY_ID(String CATEGORY_ID)
        {
            this.CATEGORY_ID = CATEGORY_ID;
        }

        public String getCLIENT_ID()
        {
            return CLIENT_ID;
        }

        public void setCLIENT_ID(String CLIENT_ID)
        {
            this.CLIENT_ID = CLIENT_ID;
        }

        public String getSTART_TIME()
        {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME)
        {
            this.START_TIME = START_TIME;
        }

        public String getMEETING_DATE()
        {
            return MEETING_DATE;
        }

        public void setMEETING_DATE(String MEETING_DATE)
        {
            this.MEETING_DATE = MEETING_DATE;
        }

        public String getCREATED_AT()
        {
            return CREATED_AT;
        }

        public void setCREATED_AT(String CREATED_AT)
        {
            this.CREATED_AT = CREATED_AT;
        }

        public String getAGENCYNAME()
        {
            return AGENCYNAME;
        }

        public void setAGENCYNAME(String AGENCYNAME)
        {
            this.AGENCYNAME = AGENCYNAME;
        }

        public String getCUSTOMER_TYPE()
        {
            return CUSTOMER_TYPE;
        }

        public void setCUSTOMER_TYPE(String CUSTOMER_TYPE)
        {
            this.CUSTOMER_TYPE = CUSTOMER_TYPE;
        }

        public String getRB_SI()
        {
            return RB_SI;
        }

        public void setRB_SI(String RB_SI)
        {
            this.RB_SI = RB_SI;
        }

        public String getCALL_STATUS()
        {
            return CALL_STATUS;
        }

        public void setCALL_STATUS(String CALL_STATUS)
        {
            this.CALL_STATUS = CALL_STATUS;
        }

        public String getDRC_ID()
        {
            return DRC_ID;
        }

        public void setDRC_ID(String DRC_ID)
        {
            this.DRC_ID = DRC_ID;
        }

        public String getCONTACT_PERSON()
        {
            return CONTACT_PERSON;
        }

        public void setCONTACT_PERSON(String CONTACT_PERSON)
        {
            this.CONTACT_PERSON = CONTACT_PERSON;
        }

        public String getREMARKS()
        {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS)
        {
            this.REMARKS = REMARKS;
        }

        public String getPROPOSAL()
        {
            return PROPOSAL;
        }

        public void setPROPOSAL(String PROPOSAL)
        {
            this.PROPOSAL = PROPOSAL;
        }

        public String getOUTCOMEDATA()
        {
            return OUTCOMEDATA;
        }

        public void setOUTCOMEDATA(String OUTCOMEDATA)
        {
            this.OUTCOMEDATA = OUTCOMEDATA;
        }

        public String getUNITNAME()
        {
            return UNITNAME;
        }

        public void setUNITNAME(String UNITNAME)
        {
            this.UNITNAME = UNITNAME;
        }

        public String getCLIENT_CHALLENGE()
        {
            return CLIENT_CHALLENGE;
        }

        public void setCLIENT_CHALLENGE(String CLIENT_CHALLENGE)
        {
            this.CLIENT_CHALLENGE = CLIENT_CHALLENGE;
        }

        public String getPARTIPANTS()
        {
            return PARTIPANTS;
        }

        public void setPARTIPANTS(String PARTIPANTS)
        {
            this.PARTIPANTS = PARTIPANTS;
        }

        public String getEMP_ID()
        {
            return EMP_ID;
        }

        public void setEMP_ID(String EMP_ID)
        {
            this.EMP_ID = EMP_ID;
        }

        public String getPRESENTATION()
        {
            return PRESENTATION;
        }

        public void setPRESENTATION(String PRESENTATION)
        {
            this.PRESENTATION = PRESENTATION;
        }

        public String getOBJECTIVE()
        {
            return OBJECTIVE;
        }

        public void setOBJECTIVE(String OBJECTIVE)
        {
            this.OBJECTIVE = OBJECTIVE;
        }

        public String getOFFICENAME()
        {
            return OFFICENAME;
        }

        public void setOFFICENAME(String OFFICENAME)
        {
            this.OFFICENAME = OFFICENAME;
        }

        public String getCATEGORYNAME()
        {
            return CATEGORYNAME;
        }

        public void setCATEGORYNAME(String CATEGORYNAME)
        {
            this.CATEGORYNAME = CATEGORYNAME;
        }

        public String getSALES_IDEA()
        {
            return SALES_IDEA;
        }

        public void setSALES_IDEA(String SALES_IDEA)
        {
            this.SALES_IDEA = SALES_IDEA;
        }

        public String getEXPECTED_VALUE()
        {
            return EXPECTED_VALUE;
        }

        public void setEXPECTED_VALUE(String EXPECTED_VALUE)
        {
            this.EXPECTED_VALUE = EXPECTED_VALUE;
        }

        public String getCLIENTNAME()
        {
            return CLIENTNAME;
        }

        public void setCLIENTNAME(String CLIENTNAME)
        {
            this.CLIENTNAME = CLIENTNAME;
        }

        public String getCLIENT_NUMBER()
        {
            return CLIENT_NUMBER;
        }

        public void setCLIENT_NUMBER(String CLIENT_NUMBER)
        {
            this.CLIENT_NUMBER = CLIENT_NUMBER;
        }

        /**
         * Empty constructor placed after the accessors; like the other constructors it leaves
         * every field null.
         */
        public Dcr_data()
        {
        }
    }

    /**
     * Groups one Dcr_data with its contact-person and participant lists; only the two list getters
     * do any work beyond returning a field.
     */
    public class Data
        implements Serializable
    {

        private ArrayList<DcrContactPersons> dcr_contact_persons;
        /**
         * Unlike the two lists, dcr_data is not created on demand, so getDcr_data returns null
         * until setDcr_data is called.
         */
        private Dcr_data dcr_data;
        private ArrayList<DcrParticipants> dcr_participants;

        public Dcr_data getDcr_data()
        {
            return dcr_data;
        }

        public void setDcr_data(Dcr_data dcr_data)
        {
            this.dcr_data = dcr_data;
        }

        /**
         * On the first call with no list set, creates an empty list and stores it in the field, so
         * the result is never null and items a caller adds stay in this object; for example, a
         * fresh Data returns an empty list, and after one participant is added to it a second call
         * returns a list of size one.
         */
        public ArrayList<DcrParticipants> getDcr_participants()
        {
            if(dcr_participants == null)
                dcr_participants = new ArrayList<>();
            return dcr_participants;
        }

        /**
         * Stores the given list itself rather than a copy, so later changes through either
         * reference are seen by both; passing null makes the next getDcr_participants call create
         * a new empty list.
         */
        public void setDcr_participants(ArrayList<DcrParticipants> dcr_participants)
        {
            this.dcr_participants = dcr_participants;
        }

        /**
         * Works the same way as getDcr_participants: a missing list is replaced by a new empty one
         * that is kept in the field, so every later call returns that same list.
         */
        public ArrayList<DcrContactPersons> getDcr_contact_persons()
        {
            if(dcr_contact_persons == null)
                dcr_contact_persons = new ArrayList<>();
            return dcr_contact_persons;
        }

        /**
         * Keeps the reference as given; null clears the field, and the next getter call then
         * supplies a fresh empty list.
         */
        public void setDcr_contact_persons(ArrayList<DcrContactPersons> dcr_contact_persons)
        {
            this.dcr_contact_persons = dcr_contact_persons;
        }

        public Data()
        {
        }
    }


    /**
     * Starts null and is only filled by setData; nothing in this class creates a Data on its own,
     * so callers must check getData before reading the lists or the record.
     */
    private Data data;
    private String message;
    private String status;


    /**
     * Leaves data, message and status all null.
     */
    public DCRRecordNew()
    {
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Returns the stored Data as is, which may be null; its lists are created on demand, but the
     * Data itself is not.
     */
    public Data getData()
    {
        return data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }

}

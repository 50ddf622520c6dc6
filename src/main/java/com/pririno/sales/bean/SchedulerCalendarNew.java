/*
 * Carries the same shape of calendar response as SchedulerCalendar: status, message and a list of
 * Data entries. Its entries, however, use upper-case, underscore-separated field names such as
 * EMP_ID and MEETING_DATE, and add fields like CUSTOMER_TYPE, PARTICIPANT_NAME and DESCRIPTION.
 * Values are plain strings with no checks, and the class only stores and returns them.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class SchedulerCalendarNew {

	/**
	 * Left null until set. No getter substitutes an empty list.
	 */
	private ArrayList<Data> data;
	private String status;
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

	/**
	 * Returns the stored list itself or null, so callers must null-check. Edits to the returned
	 * list affect this object.
	 */
	public ArrayList<Data> getData() {
		return data;
	}

	public void setData(ArrayList<Data> data) {
		this.data = data;
	}

	/**
	 * Inner class, so direct construction needs an outer instance (outer.new Data()). Its string
	 * fields default to null when a key is missing.
	 */
	public class Data {

		/**
		 * Field names are upper case to match the upper-case keys they are bound to by name.
		 * Lower-case keys would not fill them.
		 */
		private String EMP_ID;
		private String MEETING_DATE;
		private String AGENCY_ID;
		private String CLIENT_ID;
		private String CUSTOMER_TYPE;
		private String DRC_ID;

		private String CALL_STATUS;
		private String OBJECTIVE_MEETING_ID;
		private String CONTACT_PERSON;
		private String CLIENTNAME;
		private String AGENCYNAME;
		private String PARTICIPANT_NAME;

		private String DESCRIPTION;
		private String START_TIME;

		public String getDRC_ID() {
			return DRC_ID;
		}

		/**
		 * Each setter's parameter has the field's exact name, so the this. prefix is what makes
		 * the assignment reach the field.
		 */
		public void setDRC_ID(String DRC_ID) {
			this.DRC_ID = DRC_ID;
		}

		public String getCUSTOMER_TYPE() {
			return CUSTOMER_TYPE;
		}

		public void setCUSTOMER_TYPE(String CUSTOMER_TYPE) {
			this.CUSTOMER_TYPE = CUSTOMER_TYPE;
		}

		public String getAGENCY_ID() {
			return AGENCY_ID;
		}

		public void setAGENCY_ID(String AGENCY_ID) {
			this.AGENCY_ID = AGENCY_ID;
		}

		public String getCLIENT_ID() {
			return CLIENT_ID;
		}

		public void setCLIENT_ID(String CLIENT_ID) {
			this.CLIENT_ID = CLIENT_ID;
		}

		public String getMEETING_DATE() {
			return MEETING_DATE;
		}

		public void setMEETING_DATE(String MEETING_DATE) {
			this.MEETING_DATE = MEETING_DATE;
		}

		public String getEMP_ID() {
			return EMP_ID;
		}

		public void setEMP_ID(String EMP_ID) {
			this.EMP_ID = EMP_ID;
		}

		public String getCALL_STATUS() {
			return CALL_STATUS;
		}

		public void setCALL_STATUS(String CALL_STATUS) {
			this.CALL_STATUS = CALL_STATUS;
		}

		public String getOBJECTIVE_MEETING_ID() {
			return OBJECTIVE_MEETING_ID;
		}

		public void setOBJECTIVE_MEETING_ID(String OBJECTIVE_MEETING_ID) {
			this.OBJECTIVE_MEETING_ID = OBJECTIVE_MEETING_ID;
		}

		public String getCONTACT_PERSON() {
			return CONTACT_PERSON;
		}

		public void setCONTACT_PERSON(String CONTACT_PERSON) {
			this.CONTACT_PERSON = CONTACT_PERSON;
		}

		public String getCLIENTNAME() {
			return CLIENTNAME;
		}

		public void setCLIENTNAME(String CLIENTNAME) {
			this.CLIENTNAME = CLIENTNAME;
		}

		public String getAGENCYNAME() {
			return AGENCYNAME;
		}

		public void setAGENCYNAME(String AGENCYNAME) {
			this.AGENCYNAME = AGENCYNAME;
		}

		public String getPARTICIPANT_NAME() {
			return PARTICIPANT_NAME;
		}

		public void setPARTICIPANT_NAME(String PARTICIPANT_NAME) {
			this.PARTICIPANT_NAME = PARTICIPANT_NAME;
		}

		public String getDESCRIPTION() {
			return DESCRIPTION;
		}

		public void setDESCRIPTION(String DESCRIPTION) {
			this.DESCRIPTION = DESCRIPTION;
		}

		public String getSTART_TIME() {
			return START_TIME;
		}

		public void setSTART_TIME(String START_TIME) {
			this.START_TIME = START_TIME;
		}

	}
}

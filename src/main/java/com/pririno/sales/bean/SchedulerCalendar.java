/*
 * Holds a scheduler calendar response: status and message strings plus a list of Data entries.
 * Each entry is a flat set of lower-case string fields for employee, agency, client, contact,
 * objective, start time and related ids. The class only carries values and does no parsing or
 * validation of them.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class SchedulerCalendar {

	/**
	 * Unlike the rate report, nothing replaces a null list here. It remains null if never set or
	 * if it is absent from the parsed payload.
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
	 * Returns the stored list directly, which may be null, so callers must check before iterating.
	 * Changes made to the returned list change this object's data.
	 */
	public ArrayList<Data> getData() {
		return data;
	}

	public void setData(ArrayList<Data> data) {
		this.data = data;
	}

	/**
	 * Entry type. As an inner class, a new instance needs an enclosing SchedulerCalendar, as in
	 * calendar.new Data().
	 */
	public class Data {

		/**
		 * All-lower-case field names must match the incoming keys when bound by name, so a key
		 * such as agencyId would not fill agencyid.
		 */
		private String empid;
		private String username;

		private String activestatus;
		private String agencyid;
		private String clientid;
		private String agencyname;
		private String clientname;
		private String cpid;
		private String dom;
		private String starttime;
		private String objectiveid;
		private String contactname;
		private String meetingtype;
		private String objective;
		private String dcrid;

		public String getDcrid() {
			return dcrid;
		}

		public void setDcrid(String dcrid) {
			this.dcrid = dcrid;
		}

		public String getMeetingtype() {
			return meetingtype;
		}

		public void setMeetingtype(String meetingtype) {
			this.meetingtype = meetingtype;
		}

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

	}
}

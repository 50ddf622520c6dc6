/*
 * Models another shape of the rate-process response, in which data is a list of Data groups. Each
 * group pairs a ClientDetail (client id and name) with that client's list of
 * TransactionRequestDetails rows. Each row carries the same header strings and child lists as
 * RateProcessUhView.List, holding Request_Data line items and Request_status entries. Values are
 * plain Strings moved in and out through getters and setters with no parsing or checks. The only
 * logic is the lazy creation of a Data group's transaction list.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Nested types are non-static inner classes, so building one in code needs an outer instance, for
 * example org.new ClientDetail().
 */
public class RateProcessUhViewOrg {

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

	private String message;
	private String status;
	/**
	 * Unlike RateProcessUhView, data here is a list rather than a single object. getData has no
	 * lazy default, so it returns null until setData is called or the field is filled, and callers
	 * must check for null before iterating.
	 */
	private ArrayList<Data> data;

	public ArrayList<Data> getData() {
		return data;
	}

	public void setData(ArrayList<Data> data) {
		this.data = data;
	}

	public class Data {
		  /**
		   * Package-private, unlike the private list below, and may be null when a group has no
		   * client details; getClient_details does not create one.
		   */
		  ClientDetail client_details;

		public ClientDetail getClient_details() {
			return client_details;
		}

		public void setClient_details(ClientDetail client_details) {
			this.client_details = client_details;
		}

		/**
		 * Never returns null: a missing list is replaced by a new empty ArrayList that is stored,
		 * so rows added through the returned list stay with this Data. Example: for a group with
		 * no transaction_request_details, the first call gives size 0, and after add(row) the next
		 * call gives size 1.
		 */
		public ArrayList<TransactionRequestDetails> getTransaction_request_details() {
			if (transaction_request_details == null) {
				transaction_request_details = new ArrayList<TransactionRequestDetails>();
			}
			return transaction_request_details;

		}

		public void setTransaction_request_details(ArrayList<TransactionRequestDetails> transaction_request_details) {
			this.transaction_request_details = transaction_request_details;
		}

		private ArrayList<TransactionRequestDetails> transaction_request_details;

	}

	/**
	 * Client identity for one Data group; clientid and clientname are lower-case single words, so
	 * under Gson's default naming the keys are clientid and clientname, not Client_id as in the
	 * row type.
	 */
	public class ClientDetail {
		private String clientid;

		public String getClientname() {
			return clientname;
		}

		public void setClientname(String clientname) {
			this.clientname = clientname;
		}

		public String getClientid() {
			return clientid;
		}

		public void setClientid(String clientid) {
			this.clientid = clientid;
		}

		private String clientname;
	}

	/**
	 * Same fields and accessors as RateProcessUhView.List, so a row can be copied between the two
	 * field by field; since there is no shared type, a field added to one is not picked up by the
	 * other.
	 */
	public class TransactionRequestDetails {
		private String Category_name;
		private String Client_id;
		private String Client_name;
		private String Employee_id;
		private String From;
		private String RequestID;
		private String Request_by;
		private String Request_date;
		private String Request_level;
		private String Status;
		private String To;
		private String Type;
		private String UNIT;
		/**
		 * getRequest_Data and getRequest_status return null when these lists were never set,
		 * unlike the lazy transaction list in Data.
		 */
		private ArrayList<Request_Data> request_Data;
		private ArrayList<Request_status> request_status;

		public String getStatus() {
			return Status;
		}

		public void setStatus(String status) {
			Status = status;
		}

		public ArrayList<Request_status> getRequest_status() {
			return request_status;
		}

		public void setRequest_status(ArrayList<Request_status> request_status) {
			this.request_status = request_status;
		}

		public ArrayList<Request_Data> getRequest_Data() {
			return request_Data;
		}

		public void setRequest_Data(ArrayList<Request_Data> request_Data) {
			this.request_Data = request_Data;
		}

		public String getUNIT() {
			return UNIT;
		}

		public void setUNIT(String UNIT) {
			this.UNIT = UNIT;
		}

		public String getCategory_name() {
			return Category_name;
		}

		public void setCategory_name(String category_name) {
			Category_name = category_name;
		}

		public String getRequestID() {
			return RequestID;
		}

		public void setRequestID(String requestID) {
			RequestID = requestID;
		}

		public String getEmployee_id() {
			return Employee_id;
		}

		public void setEmployee_id(String employee_id) {
			Employee_id = employee_id;
		}

		public String getFrom() {
			return From;
		}

		public void setFrom(String from) {
			From = from;
		}

		public String getRequest_date() {
			return Request_date;
		}

		public void setRequest_date(String request_date) {
			Request_date = request_date;
		}

		public String getRequest_by() {
			return Request_by;
		}

		public void setRequest_by(String request_by) {
			Request_by = request_by;
		}

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			Type = type;
		}

		public String getClient_name() {
			return Client_name;
		}

		public void setClient_name(String client_name) {
			Client_name = client_name;
		}

		public String getClient_id() {
			return Client_id;
		}

		public void setClient_id(String client_id) {
			Client_id = client_id;
		}

		public String getTo() {
			return To;
		}

		public void setTo(String to) {
			To = to;
		}

		public String getRequest_level() {
			return Request_level;
		}

		public void setRequest_level(String request_level) {
			Request_level = request_level;
		}


	}

	/**
	 * Same fields as RateProcessUhView.Request_status but a distinct type, so an instance of one
	 * cannot go into a list of the other without copying.
	 */
	public class Request_status {
		private String   Assigned_To;

		private String  User_level;
		private String  User_id;
		private String  Assigned_level;
		private String  Remark;

		public String getAssigned_To() {
			return Assigned_To;
		}

		public void setAssigned_To(String assigned_To) {
			Assigned_To = assigned_To;
		}

		public String getUser_level() {
			return User_level;
		}

		public void setUser_level(String user_level) {
			User_level = user_level;
		}

		public String getUser_id() {
			return User_id;
		}

		public void setUser_id(String user_id) {
			User_id = user_id;
		}

		public String getAssigned_level() {
			return Assigned_level;
		}

		public void setAssigned_level(String assigned_level) {
			Assigned_level = assigned_level;
		}

		public String getRemark() {
			return Remark;
		}

		public void setRemark(String remark) {
			Remark = remark;
		}
	}

	/**
	 * Line item for a request row, holding Rev, Vol and Rate figures for the Last_to_last, Last,
	 * Current and Last_Period groups, Per_ counterparts, and fields such as Size, Page, Edition
	 * and Rate_proposed. Compared with RateProcessUhView.Request_Data, it has no category,
	 * per_tot_net_rate, per_tot_rev, noads, totvol or color_apply fields.
	 */
	public class Request_Data {
		public String getPeriod_start() {
			return Period_start;
		}

		public void setPeriod_start(String period_start) {
			Period_start = period_start;
		}

		public String getPeriod_end() {
			return Period_end;
		}

		public void setPeriod_end(String period_end) {
			Period_end = period_end;
		}

		/**
		 * Declared after their accessors; Java places no order on class members, so this placement
		 * has no effect.
		 */
		private  String  Period_start;
		private  String  Period_end;
		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		private String unit;
		private  String Last_to_last_Rev;
		private  String Last_to_last_Vol;
		private  String Last_to_last_Rate;
		private  String Last_Rev;
		private  String Last_Vol;
		private  String Last_Rate;
		private  String Current_Rev;
		private  String Current_Vol;
		private  String Current_Rate;
		private  String Last_Period;
		private  String Last_Period_Rev;
		private  String Last_Period_Vol;
		private  String Last_Period_Rate;
		private  String Rev;
		private  String Vol;

		/**
		 * All values are Strings, so code that compares or sums them must parse them first, and
		 * Double.parseDouble throws on null or blank input.
		 */
		private  String Per_cat_avg_rate;
		private  String CTY;
		private  String Per_CTY;
		private  String Business_type;
		private  String Size;
		private  String Row_type;
		private  String PID;
		private  String Page;
		private  String Rate_proposed;
		private  String Edition;

		public String getLast_to_last_Rev() {
			return Last_to_last_Rev;
		}

		public void setLast_to_last_Rev(String last_to_last_Rev) {
			Last_to_last_Rev = last_to_last_Rev;
		}

		public String getLast_to_last_Vol() {
			return Last_to_last_Vol;
		}

		public void setLast_to_last_Vol(String last_to_last_Vol) {
			Last_to_last_Vol = last_to_last_Vol;
		}

		public String getLast_to_last_Rate() {
			return Last_to_last_Rate;
		}

		public void setLast_to_last_Rate(String last_to_last_Rate) {
			Last_to_last_Rate = last_to_last_Rate;
		}

		public String getLast_Rev() {
			return Last_Rev;
		}

		public void setLast_Rev(String last_Rev) {
			Last_Rev = last_Rev;
		}

		public String getLast_Vol() {
			return Last_Vol;
		}

		public void setLast_Vol(String last_Vol) {
			Last_Vol = last_Vol;
		}

		public String getLast_Rate() {
			return Last_Rate;
		}

		public void setLast_Rate(String last_Rate) {
			Last_Rate = last_Rate;
		}

		public String getCurrent_Rev() {
			return Current_Rev;
		}

		public void setCurrent_Rev(String current_Rev) {
			Current_Rev = current_Rev;
		}

		public String getCurrent_Vol() {
			return Current_Vol;
		}

		public void setCurrent_Vol(String current_Vol) {
			Current_Vol = current_Vol;
		}

		public String getCurrent_Rate() {
			return Current_Rate;
		}

		public void setCurrent_Rate(String current_Rate) {
			Current_Rate = current_Rate;
		}

		public String getLast_Period() {
			return Last_Period;
		}

		public void setLast_Period(String last_Period) {
			Last_Period = last_Period;
		}

		public String getLast_Period_Rev() {
			return Last_Period_Rev;
		}

		public void setLast_Period_Rev(String last_Period_Rev) {
			Last_Period_Rev = last_Period_Rev;
		}

		public String getLast_Period_Vol() {
			return Last_Period_Vol;
		}

		public void setLast_Period_Vol(String last_Period_Vol) {
			Last_Period_Vol = last_Period_Vol;
		}

		public String getLast_Period_Rate() {
			return Last_Period_Rate;
		}

		public void setLast_Period_Rate(String last_Period_Rate) {
			Last_Period_Rate = last_Period_Rate;
		}

		public String getRev() {
			return Rev;
		}

		public void setRev(String rev) {
			Rev = rev;
		}

		public String getVol() {
			return Vol;
		}

		public void setVol(String vol) {
			Vol = vol;
		}

		private  String Net_Rate;

		public String getNet_Rate() {
			return Net_Rate;
		}

		public void setNet_Rate(String net_Rate) {
			Net_Rate = net_Rate;
		}


		private  String Per_Rev;

		public String getPer_Rev() {
			return Per_Rev;
		}

		public void setPer_Rev(String per_Rev) {
			Per_Rev = per_Rev;
		}

		public String getPer_Vol() {
			return Per_Vol;
		}

		public void setPer_Vol(String per_Vol) {
			Per_Vol = per_Vol;
		}

		public String getPer_Rate() {
			return Per_Rate;
		}

		public void setPer_Rate(String per_Rate) {
			Per_Rate = per_Rate;
		}

		private  String Per_Vol;

		public String getCat_avg_rate() {
			return Cat_avg_rate;
		}

		public void setCat_avg_rate(String cat_avg_rate) {
			Cat_avg_rate = cat_avg_rate;
		}

		private  String Per_Rate;

		/**
		 * Per_cat_avg_rate and Cat_avg_rate are separate fields; setting one leaves the other
		 * unchanged.
		 */
		public String getPer_cat_avg_rate() {
			return Per_cat_avg_rate;
		}

		public void setPer_cat_avg_rate(String per_cat_avg_rate) {
			Per_cat_avg_rate = per_cat_avg_rate;
		}

		private  String Cat_avg_rate;

		public String getCTY() {
			return CTY;
		}

		public void setCTY(String CTY) {
			this.CTY = CTY;
		}

		public String getPer_CTY() {
			return Per_CTY;
		}

		public void setPer_CTY(String per_CTY) {
			Per_CTY = per_CTY;
		}

		public String getBusiness_type() {
			return Business_type;
		}

		public void setBusiness_type(String business_type) {
			Business_type = business_type;
		}

		public String getSize() {
			return Size;
		}

		public void setSize(String size) {
			Size = size;
		}

		public String getRow_type() {
			return Row_type;
		}

		public void setRow_type(String row_type) {
			Row_type = row_type;
		}

		public String getPID() {
			return PID;
		}

		public void setPID(String PID) {
			this.PID = PID;
		}

		public String getPage() {
			return Page;
		}

		public void setPage(String page) {
			Page = page;
		}

		/**
		 * Rate_proposed is stored as given and is not derived from Current_Rate or Net_Rate.
		 */
		public String getRate_proposed() {
			return Rate_proposed;
		}

		public void setRate_proposed(String rate_proposed) {
			Rate_proposed = rate_proposed;
		}

		public String getEdition() {
			return Edition;
		}

		public void setEdition(String edition) {
			Edition = edition;
		}


	}
}

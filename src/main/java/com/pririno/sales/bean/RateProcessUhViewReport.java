/*
 * Holds one parsed rate-report response: a message and status string plus a list of Data rows,
 * each row a flat set of string columns read from JSON with Gson. Every value, including rates,
 * volumes and revenue shares, is kept as text, so any arithmetic needs parsing by the caller. The
 * outer object only carries the rows. The rows have no logic beyond getters and setters, and the
 * one Gson annotation maps a key that cannot be a Java name.
 */
package com.pririno.sales.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RateProcessUhViewReport {

	private String message;
	private String status;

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
	 * Rows of the report. They stay null after parsing if the payload has no data key, which is
	 * why the getter below guards against null.
	 */
	private ArrayList<Data> data;

	/**
	 * Creates and stores an empty list the first time it finds null, so callers always get a
	 * non-null list they can iterate or add to. Later calls return that same list instance.
	 */
	public ArrayList<Data> getData() {
		if (data == null) {
			data = new ArrayList<Data>();
		}
		return data;
	}

	/**
	 * Stores the given list as is. Passing null is allowed and just makes the next getData call
	 * create a fresh empty list.
	 */
	public void setData(ArrayList<Data> data) {

		this.data = data;
	}

	/**
	 * One report row. It is an inner (non-static) class, so code that builds one directly needs an
	 * enclosing RateProcessUhViewReport instance, written as report.new Data().
	 */
	public class Data {

		/**
		 * With Gson's default naming, the field names themselves are the JSON keys, so their exact
		 * casing and underscores must match the payload. Renaming a field leaves it null after
		 * parsing, even though nothing fails.
		 */
		private String Period;
		private String per_tot_rev;
		private String Page;
		private String Business_type;
		private String Size;
		private String Row_type;
		private String PID;
		private String Edition;
		/**
		 * The JSON key contains a space, which no Java name can, so the annotation binds "Net
		 * Rate" to this field. getNet_Rate and setNet_Rate read and write the same value.
		 */
		@SerializedName("Net Rate")
		private String Net_Rate;
		private String Per_Vol;
		private String Per_Rev;
		private String Rev;
		private String Vol;
		private String Per_Rate;
		private String color_apply;
		private String Cat_avg_rate;
		private String Per_cat_avg_rate;
		private String CTY;
		private String Per_CTY;
		private String noads;
		private String category;
		private String Rate_proposed;
		private String totvol;
		private String Period_start;
		private String Period_end;
		private String unit;
		/**
		 * Three periods are kept side by side: last-to-last, last and current, each with revenue,
		 * volume and rate strings. They are followed by a separate Last_Period group whose label
		 * is held in Last_Period.
		 */
		private String Last_to_last_Rev;
		private String Last_to_last_Vol;
		private String Last_to_last_Rate;
		private String Last_Rev;
		private String Last_Vol;
		private String Last_Rate;
		private String Current_Rev;
		private String Current_Vol;
		private String Current_Rate;
		private String Last_Period_Rate;
		private String Last_Period_Vol;
		private String Last_Period_Rev;
		private String Last_Period;

		public String getPeriod() {
			return Period;
		}

		/**
		 * The parameter differs from the field only in case, so the bare assignment targets the
		 * field. The other setters with capitalised fields rely on the same difference.
		 */
		public void setPeriod(String period) {
			Period = period;
		}

		public String getPer_tot_rev() {
			return per_tot_rev;
		}

		public void setPer_tot_rev(String per_tot_rev) {
			this.per_tot_rev = per_tot_rev;
		}

		public String getNoads() {
			return noads;
		}

		public void setNoads(String noads) {
			this.noads = noads;
		}

		public String getTotvol() {
			return totvol;
		}

		public void setTotvol(String totvol) {
			this.totvol = totvol;
		}

		

		public String getColor_apply() {
			return color_apply;
		}

		public void setColor_apply(String color_apply) {
			this.color_apply = color_apply;
		}

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}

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

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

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

		public String getNet_Rate() {
			return Net_Rate;
		}

		public void setNet_Rate(String net_Rate) {
			Net_Rate = net_Rate;
		}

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

		public String getCat_avg_rate() {
			return Cat_avg_rate;
		}

		public void setCat_avg_rate(String cat_avg_rate) {
			Cat_avg_rate = cat_avg_rate;
		}

		public String getPer_cat_avg_rate() {
			return Per_cat_avg_rate;
		}

		public void setPer_cat_avg_rate(String per_cat_avg_rate) {
			Per_cat_avg_rate = per_cat_avg_rate;
		}

		public String getCTY() {
			return CTY;
		}

		/**
		 * Here the parameter has exactly the field's name, so this. is required. Without it the
		 * parameter would be assigned to itself and the field would stay unchanged.
		 */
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

		public void setBusiness_type(String Business_type) {
			this.Business_type = Business_type;
		}

		public String getSize() {
			return Size;
		}

		public void setSize(String Size) {
			this.Size = Size;
		}

		public String getRow_type() {
			return Row_type;
		}

		public void setRow_type(String Row_type) {
			this.Row_type = Row_type;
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

		public void setPage(String Page) {
			this.Page = Page;
		}

		public String getRate_proposed() {
			return Rate_proposed;
		}

		public void setRate_proposed(String rate_proposed) {
			Rate_proposed = rate_proposed;
		}

		public String getEdition() {
			return Edition;
		}

		public void setEdition(String Edition) {
			this.Edition = Edition;
		}

	}

}

/*
 * Holds a KPI response with status, message and a single Data object rather than a list. Data
 * carries five string values (PROM, PROJ, ACT, AVG, GR) and two lists of INNER_DATA items. Nothing
 * is derived or checked, and every getter returns what was stored, possibly null.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class SeasonKPI {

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

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {

		this.data = data;
	}

	/**
	 * Inner class, so creating one directly needs an outer SeasonKPI instance (kpi.new Data()).
	 */
	public class Data {

		private String PROM;
		private String PROJ;
		private String ACT;
		private String AVG;
		private String GR;
		/**
		 * Both lists are left null unless set, so callers should check them before iterating.
		 */
		private ArrayList<INNER_DATA> PROM_POPUP;
		private ArrayList<INNER_DATA> ACT_POPUP;
		
		
		public String getGR() {
			return GR;
		}

		public void setGR(String gR) {
			GR = gR;
		}
		
		

		public String getACT() {
			return ACT;
		}

		public void setACT(String aCT) {
			ACT = aCT;
		}

		public String getAVG() {
			return AVG;
		}

		public void setAVG(String aVG) {
			AVG = aVG;
		}

		public String getPROM() {
			return PROM;
		}

		public void setPROM(String pROM) {
			PROM = pROM;
		}

		public String getPROJ() {
			return PROJ;
		}

		public void setPROJ(String pROJ) {
			PROJ = pROJ;
		}

		public ArrayList<INNER_DATA> getPROM_POPUP() {
			return PROM_POPUP;
		}

		public void setPROM_POPUP(ArrayList<INNER_DATA> pROM_POPUP) {
			PROM_POPUP = pROM_POPUP;
		}

		public ArrayList<INNER_DATA> getACT_POPUP() {
			return ACT_POPUP;
		}

		public void setACT_POPUP(ArrayList<INNER_DATA> aCT_POPUP) {
			ACT_POPUP = aCT_POPUP;
		}

	}

}

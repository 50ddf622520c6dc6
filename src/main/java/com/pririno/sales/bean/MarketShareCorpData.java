/*
 * Holds one row of corporate market-share figures as plain public fields. Every figure arrives as
 * a String and is stored unchanged, with no parsing, rounding or cross-checking between values.
 * Rows nest through the models list: a caller builds a row with the constructor and then appends
 * child rows to it, because the constructor never adds any.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MarketShareCorpData {

	/**
	 * Starts at States.CLOSED and the constructor never changes it, so only callers move a row out
	 * of this state.
	 */
	public States state = States.CLOSED;

	public int level;
	public String PUB_STATE;
	public String CYTOT;
	public String LYTOT;
	public String CYDB;
	public String CYC1;
	public String CYC2;
	public String CYC3;
	public String CYC4;
	public String LYDB;
	public String LYC1;
	public String LYC2;
	public String LYC3;
	public String LYC4;
	public String IDBCY;
	public String IDBLY;
	public String IC1CY;
	public String IC1LY;
	public String IC2CY;
	public String IC2LY;
	public String IC3CY;
	public String IC3LY;
	public String IC4CY;
	public String IC4LY;
	public String MARKET_GR;
	public String DBMS_LY;
	public String DBMS_CY;
	public String C1MS_LY;
	public String C1MS_CY;
	public String C2MS_LY;
	public String C2MS_CY;
	public String C3MS_LY;
	public String C3MS_CY;
	public String C4MS_LY;
	public String C4MS_CY;
	
	public int colorCode;
	public boolean showArrow;

	public String pubStateParent;
	public String clientVal;
	public String categoryVal;
	public String branchVal;
	public boolean highlight = false;

	/**
	 * Each instance gets its own empty list, so children added to one row never show up under
	 * another.
	 */
	public ArrayList<MarketShareCorpData> models = new ArrayList<MarketShareCorpData>();

 
	/**
	 * Copies its 42 arguments into fields by position. Most are adjacent Strings, so swapping two
	 * of them still compiles and stores those figures in each other's fields.
	 */
	public MarketShareCorpData(int level, String PUB_STATE,
			String CYTOT, String LYTOT, String CYDB, String CYC1, String CYC2,
			String CYC3, String CYC4, String LYDB, String LYC1, String LYC2,
			String LYC3, String LYC4, String IDBCY, String IDBLY, String IC1CY,
			String IC1LY, String IC2CY, String IC2LY, String IC3CY,
			String IC3LY, String IC4CY, String IC4LY, String mARKET_GR,
			String dBMS_LY, String dBMS_CY, String c1ms_ly, String c1ms_cy,
			String c2ms_ly, String c2ms_cy, String c3ms_ly, String c3ms_cy,
			String c4ms_ly, String c4ms_cy, int colorCode,boolean showArrow,
			String pubStateParent, String clientVal, String categoryVal,String branchVal,
			boolean highlight) {
		super();
		this.level = level;
		this.PUB_STATE = PUB_STATE;
		this.CYTOT = CYTOT;
		this.LYTOT = LYTOT;
		this.CYDB = CYDB;
		this.CYC1 = CYC1;
		this.CYC2 = CYC2;
		this.CYC3 = CYC3;
		this.CYC4 = CYC4;
		this.LYDB = LYDB;
		this.LYC1 = LYC1;
		this.LYC2 = LYC2;
		this.LYC3 = LYC3;
		this.LYC4 = LYC4;
		this.IDBCY = IDBCY;
		this.IDBLY = IDBLY;
		this.IC1CY = IC1CY;
		this.IC1LY = IC1LY;
		this.IC2CY = IC2CY;
		this.IC2LY = IC2LY;
		this.IC3CY = IC3CY;
		this.IC3LY = IC3LY;
		this.IC4CY = IC4CY;
		this.IC4LY = IC4LY;
		this.MARKET_GR = mARKET_GR;
		// These assignments can omit "this." because each parameter name differs from its field
		// name by case. Renaming a parameter to exactly match its field would make the line assign
		// the parameter to itself and leave the field null.
		DBMS_LY = dBMS_LY;
		DBMS_CY = dBMS_CY;
		C1MS_LY = c1ms_ly;
		C1MS_CY = c1ms_cy;
		C2MS_LY = c2ms_ly;
		C2MS_CY = c2ms_cy;
		C3MS_LY = c3ms_ly;
		C3MS_CY = c3ms_cy;
		C4MS_LY = c4ms_ly;
		C4MS_CY = c4ms_cy;
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.pubStateParent = pubStateParent;
		this.clientVal = clientVal;
		this.categoryVal = categoryVal;
		this.branchVal = branchVal;
		this.highlight = highlight;
	}

}

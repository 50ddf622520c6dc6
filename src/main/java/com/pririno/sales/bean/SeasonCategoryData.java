/*
 * One node of an expandable tree of category rows. It holds display strings for several periods, a
 * level giving its depth, a state that starts as States.CLOSED and a models list of child nodes
 * that starts empty. Fields are public and are set either by a constructor or directly.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class SeasonCategoryData {
	public int level;
	public String empId;
	public String title;
	public String ftmLY;
	public String ftmAOP;
	public String ftmSOP;
	public String ftmCiProj;
	public String ftdLY;
	public String ftdCY;
	public String mtdLY;
	public String mtdCY;
	public String mtdGR;
	public String mtdBAL;
	public String mtdPROJ;
	public String ROIH;
	public String clientCode;
	public  boolean isTable2;

	public States state = States.CLOSED;
	public ArrayList<SeasonCategoryData> models = new ArrayList<>();
	
	public String unitCode;

	/**
	 * Sets every field except ftmSOP and mtdPROJ, which stay null unless assigned directly. This
	 * overload also takes clientCode, passed just before unitCode.
	 */
	public SeasonCategoryData(int level, String empId, String title, String ftmLY,
			String ftmAOP, String ftmCiProj, String ftdLY, String ftdCY,
			String mtdLY, String mtdCY, String mtdGR, String mtdBAL,
			String clientCode, String unitCode, String ROIH,boolean isTable2) {
		this.level = level;
		this.empId = empId;
		this.title = title;

	    this.ftmLY = ftmLY;
		this.ftmAOP = ftmAOP;
		this.ftmCiProj = ftmCiProj;

		this.ftdLY = ftdLY;
		this.ftdCY = ftdCY;

		this.mtdLY = mtdLY;
		this.mtdCY = mtdCY;
		this.mtdGR = mtdGR;
		this.mtdBAL = mtdBAL;

		this.clientCode = clientCode;
		this.unitCode = unitCode;
		this.ROIH = ROIH;
		this.isTable2 = isTable2;

	}
	
	
	/**
	 * Same as the first constructor but without clientCode, which is left null, along with ftmSOP
	 * and mtdPROJ.
	 */
	public SeasonCategoryData(int level, String empId, String title, String ftmLY,
			String ftmAOP, String ftmCiProj, String ftdLY, String ftdCY,
			String mtdLY, String mtdCY, String mtdGR, String mtdBAL,String unitCode,String ROIH,boolean isTable2) {
		this.level = level;
		this.empId = empId;
		this.title = title;

	    this.ftmLY = ftmLY;
		this.ftmAOP = ftmAOP;
		this.ftmCiProj = ftmCiProj;

		this.ftdLY = ftdLY;
		this.ftdCY = ftdCY;

		this.mtdLY = mtdLY;
		this.mtdCY = mtdCY;
		this.mtdGR = mtdGR;
		this.mtdBAL = mtdBAL;
		this.ROIH = ROIH;
		this.unitCode = unitCode;
		
		this.isTable2 = isTable2;

	}

	/**
	 * String conversion of a node yields its title. If title is null, this returns null.
	 */
	@Override
	public String toString() {
		return this.title;
	}

}

/*
 * One node of an expandable team tree. It holds a level giving its depth, display strings for
 * several periods, a colour code and arrow flag, a state that starts as States.CLOSED and a models
 * list of children that starts empty. Four constructors each fill a different subset of the public
 * fields. Whatever a constructor skips keeps its default (null for strings, 0 for ints), so
 * callers must know which overload built a node before reading userId, segment or parentUserId.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class SeasonTeamData {
	public int level;
	public String parentUserId;
	public String userId;
	/**
	 * No constructor sets userLevel, so it is null unless assigned directly.
	 */
	public String userLevel;
	public String title;
	public String ftmLY;
	public String ftmAOP;
	public String ftmSOP;
	public String ftdLY;
	public String ftdCY;
	public String mtdLY;
	public String mtdCY;
	public String mtdGR;
	public String mtdPROJ;
	public String ROIH;
	public int colorCode;
	public int showArrow;
	public String segment;

	public States state = States.CLOSED;
	public ArrayList<SeasonTeamData> models = new ArrayList<>();

	/**
	 * Sets only level, title and the period values. ROIH stays null, and colorCode and showArrow
	 * stay 0.
	 */
	public SeasonTeamData(int level, String title, String ftmLY,
			String ftmAOP, String ftmSOP, String ftdLY, String ftdCY,
			String mtdLY, String mtdCY, String mtdGR, String mtdPROJ) {
		this.level = level;
		this.title = title;

		this.ftmLY = ftmLY;
		this.ftmAOP = ftmAOP;
		this.ftmSOP = ftmSOP;

		this.ftdLY = ftdLY;
		this.ftdCY = ftdCY;

		this.mtdLY = mtdLY;
		this.mtdCY = mtdCY;
		this.mtdGR = mtdGR;
		this.mtdPROJ = mtdPROJ;

	}
	
	
	public SeasonTeamData(int level, String title, String ftmLY,
			String ftmAOP, String ftmSOP, String ftdLY, String ftdCY,
			String mtdLY, String mtdCY, String mtdGR, String mtdPROJ,
			String ROIH,int colorCode,int showArrow) {
		this.level = level;
		this.title = title;

		this.ftmLY = ftmLY;
		this.ftmAOP = ftmAOP;
		this.ftmSOP = ftmSOP;

		this.ftdLY = ftdLY;
		this.ftdCY = ftdCY;

		this.mtdLY = mtdLY;
		this.mtdCY = mtdCY;
		this.mtdGR = mtdGR;
		this.mtdPROJ = mtdPROJ;
		
		this.ROIH = ROIH;
		this.colorCode = colorCode;
		this.showArrow = showArrow;

	}
	
	
	
	/**
	 * The only constructor that sets segment and parentUserId. The parentId argument is stored as
	 * parentUserId.
	 */
	public SeasonTeamData(int level, String title, String ftmLY,
			String ftmAOP, String ftmSOP, String ftdLY, String ftdCY,
			String mtdLY, String mtdCY, String mtdGR, String mtdPROJ,
			String ROIH,int colorCode,int showArrow,String segment,String parentId ) {
		this.level = level;
		this.title = title;

		this.ftmLY = ftmLY;
		this.ftmAOP = ftmAOP;
		this.ftmSOP = ftmSOP;

		this.ftdLY = ftdLY;
		this.ftdCY = ftdCY;

		this.mtdLY = mtdLY;
		this.mtdCY = mtdCY;
		this.mtdGR = mtdGR;
		this.mtdPROJ = mtdPROJ;
		
		this.ROIH = ROIH;
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.segment = segment;
		this.parentUserId = parentId;

	}
	
	
	
	/**
	 * Differs from the 14-argument overload by taking userId right after level, so the argument
	 * count picks the overload. This is the only constructor that sets userId.
	 */
	public SeasonTeamData(int level,String userId, String title, String ftmLY,
			String ftmAOP, String ftmSOP, String ftdLY, String ftdCY,
			String mtdLY, String mtdCY, String mtdGR, String mtdPROJ,
			String ROIH,int colorCode,int showArrow) {
		this.level = level;
		this.userId = userId;
		this.title = title;

		this.ftmLY = ftmLY;
		this.ftmAOP = ftmAOP;
		this.ftmSOP = ftmSOP;

		this.ftdLY = ftdLY;
		this.ftdCY = ftdCY;

		this.mtdLY = mtdLY;
		this.mtdCY = mtdCY;
		this.mtdGR = mtdGR;
		this.mtdPROJ = mtdPROJ;
		
		this.ROIH = ROIH;
		this.colorCode = colorCode;
		this.showArrow = showArrow;

	}

}

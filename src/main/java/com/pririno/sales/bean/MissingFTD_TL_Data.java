/*
 * Holds one row of a hierarchical table of missing items together with its display settings. The
 * row carries a segment, type, group and category, four COMP values, a DB value and up to six
 * segment-level labels. Nine overloaded constructors differ only in how many trailing label and id
 * strings they accept, and each applies the same null cleanup to group, type, COMP1–COMP4 and DB.
 * Child rows are kept in the public models list, and state, highlight, level, colorCode and
 * showArrow carry per-row display data that callers read and change directly.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * All fields are public and there are no getters or setters, so callers read and assign them
 * directly; no constructor here takes only some of these fields and defaults the rest.
 */
public class MissingFTD_TL_Data {
	
	/**
	 * None of the constructors set the four parent fields, so they stay null until a caller
	 * assigns them, for example when a child row records the labels of the row it belongs under.
	 */
	public String parentStateName;
	public String parentSegment;
	public String parentVerticalGrp;
	public String parentVertical;
	

	/**
	 * Every new row starts in the CLOSED state of the States type whatever constructor is used,
	 * because no constructor takes a state argument.
	 */
	public States state = States.CLOSED;
	/**
	 * This default is never what a constructed row ends up with, because every constructor assigns
	 * highlight from its last argument.
	 */
	public boolean highlight = false;
	/**
	 * Child rows of the same type are nested here; the list starts empty and no constructor adds
	 * to it, so callers must fill it after construction.
	 */
	public ArrayList<MissingFTD_TL_Data> models = new ArrayList<MissingFTD_TL_Data>();
	/**
	 * Stored exactly as passed, with no range check, so any int including negatives is accepted.
	 */
	public int level;	
	public String MISSING_SEGMENT;
	public String MISSING_CATEGORY;
	public String MISSING_GROUP;
	public String MISSING_TYPE;
	
	/**
	 * After construction these four and DB are never null: a missing value or the text null is
	 * stored as the string "0", so they can be parsed as numbers without a null check, though any
	 * other text is kept as is.
	 */
	public String COMP1;
	public String COMP2;
	public String COMP3;
	public String COMP4;
	public String DB;
	public int colorCode;
	public int showArrow;	
	/**
	 * Each level label is stored unchanged, null included, and only the constructors whose
	 * parameter list names that level set it; the rest stay null.
	 */
	public String MISSING_SEGMENT_LEVEL_0;
	public String MISSING_SEGMENT_LEVEL_1;
	public String MISSING_SEGMENT_LEVEL_2;
	public String MISSING_SEGMENT_LEVEL_3;
	public String MISSING_SEGMENT_LEVEL_4;
	/**
	 * Only the three longest constructors accept CLIENT_ID and STATE_PUB; rows built with the
	 * others leave both null.
	 */
	public String CLIENT_ID;
	public String STATE_PUB;
	/**
	 * No constructor here takes a sub-category argument, so the value comes only from direct
	 * assignment by a caller.
	 */
	public String MISSING_SUB_CATEGORY;
	
	public String MISSING_SEGMENT_LEVEL_5;
    
	/**
	 * Not set by any constructor; callers fill it after construction if they need it.
	 */
	public String stateName;
	
	/**
	 * Base form with no segment-level labels: nine strings between level and colorCode.
	 * MISSING_SEGMENT and MISSING_CATEGORY are stored as passed and may be null, while group,
	 * type, COMP1–COMP4 and DB are cleaned up below.
	 */
	public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		// This plain assignment is replaced by the if/else that follows, so the value that remains
		// is the cleaned-up one.
		this.MISSING_GROUP = MISSING_GROUP;
		
		// The test matches both a real null and the literal text null in any case, so "NULL",
		// "Null" and null all become an empty string, while "North" stays "North".
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		// Same rule as the group: a null or null-text type becomes an empty string rather than
		// "0", so text columns and numeric columns get different blanks.
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		
		// A null COMP1 or one reading "null" in any case becomes "0"; for example "Null" gives
		// "0", while "15" and "" are kept, since an empty string is not treated as missing.
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		// DB follows the COMP rule, so a row with DB passed as null reports "0" afterwards.
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}
	
	/**
	 * Adds MISSING_SEGMENT_LEVEL_0 as a tenth string right after DB; apart from that label it
	 * applies the same null cleanup as the base form.
	 */
	public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_SEGMENT_LEVEL_0, int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		// Level labels skip the null cleanup, so a null or "null" label is stored exactly as
		// given.
		this.MISSING_SEGMENT_LEVEL_0 = MISSING_SEGMENT_LEVEL_0;
		
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}

	/**
	 * Takes labels for levels 0 and 1; higher levels stay null.
	 */
	public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_SEGMENT_LEVEL_0, String MISSING_SEGMENT_LEVEL_1, int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		this.MISSING_SEGMENT_LEVEL_0 = MISSING_SEGMENT_LEVEL_0;
		this.MISSING_SEGMENT_LEVEL_1 = MISSING_SEGMENT_LEVEL_1;
		
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}
	
	/**
	 * Takes labels for levels 0 to 2 after DB, so the string arguments number twelve.
	 */
	public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_SEGMENT_LEVEL_0, String MISSING_SEGMENT_LEVEL_1, String MISSING_SEGMENT_LEVEL_2, int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		this.MISSING_SEGMENT_LEVEL_0 = MISSING_SEGMENT_LEVEL_0;
		this.MISSING_SEGMENT_LEVEL_1 = MISSING_SEGMENT_LEVEL_1;
		this.MISSING_SEGMENT_LEVEL_2 = MISSING_SEGMENT_LEVEL_2;
		
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}
	
	/**
	 * Takes labels for levels 0 to 3, thirteen strings in all.
	 */
	public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_SEGMENT_LEVEL_0, String MISSING_SEGMENT_LEVEL_1, String MISSING_SEGMENT_LEVEL_2, String MISSING_SEGMENT_LEVEL_3, int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		this.MISSING_SEGMENT_LEVEL_0 = MISSING_SEGMENT_LEVEL_0;
		this.MISSING_SEGMENT_LEVEL_1 = MISSING_SEGMENT_LEVEL_1;
		this.MISSING_SEGMENT_LEVEL_2 = MISSING_SEGMENT_LEVEL_2;
		this.MISSING_SEGMENT_LEVEL_3 = MISSING_SEGMENT_LEVEL_3;
		
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}
	

	/**
	 * Takes labels for levels 0 to 4, fourteen strings, with no client or state id.
	 */
	public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_SEGMENT_LEVEL_0, String MISSING_SEGMENT_LEVEL_1, String MISSING_SEGMENT_LEVEL_2, String MISSING_SEGMENT_LEVEL_3, String MISSING_SEGMENT_LEVEL_4, int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		this.MISSING_SEGMENT_LEVEL_0 = MISSING_SEGMENT_LEVEL_0;
		this.MISSING_SEGMENT_LEVEL_1 = MISSING_SEGMENT_LEVEL_1;
		this.MISSING_SEGMENT_LEVEL_2 = MISSING_SEGMENT_LEVEL_2;
		this.MISSING_SEGMENT_LEVEL_3 = MISSING_SEGMENT_LEVEL_3;
		this.MISSING_SEGMENT_LEVEL_4 = MISSING_SEGMENT_LEVEL_4;
		
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}
	

	
	/**
	 * Overloads are told apart only by how many strings come before colorCode. Fifteen strings
	 * pick this one, so the fourteenth and fifteenth land in CLIENT_ID and STATE_PUB and
	 * MISSING_SEGMENT_LEVEL_4 stays null, whereas fourteen strings pick the level-4 form above.
	 */
	public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_SEGMENT_LEVEL_0, String MISSING_SEGMENT_LEVEL_1, String MISSING_SEGMENT_LEVEL_2, String MISSING_SEGMENT_LEVEL_3, String CLIENT_ID, String STATE_PUB,int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		// Both ids are stored as passed, with no null-to-blank rule, so a null id stays null.
		this.CLIENT_ID = CLIENT_ID;
		this.STATE_PUB = STATE_PUB;
		
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		this.MISSING_SEGMENT_LEVEL_0 = MISSING_SEGMENT_LEVEL_0;
		this.MISSING_SEGMENT_LEVEL_1 = MISSING_SEGMENT_LEVEL_1;
		this.MISSING_SEGMENT_LEVEL_2 = MISSING_SEGMENT_LEVEL_2;
		this.MISSING_SEGMENT_LEVEL_3 = MISSING_SEGMENT_LEVEL_3;
		
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}
	
/**
 * Sixteen strings: labels for levels 0 to 4 followed by CLIENT_ID and STATE_PUB, so the ids come
 * after the level-4 label.
 */
public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_SEGMENT_LEVEL_0, String MISSING_SEGMENT_LEVEL_1, String MISSING_SEGMENT_LEVEL_2, String MISSING_SEGMENT_LEVEL_3, String MISSING_SEGMENT_LEVEL_4, String CLIENT_ID, String STATE_PUB, int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		this.CLIENT_ID = CLIENT_ID;
		this.STATE_PUB = STATE_PUB;

		
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		this.MISSING_SEGMENT_LEVEL_0 = MISSING_SEGMENT_LEVEL_0;
		this.MISSING_SEGMENT_LEVEL_1 = MISSING_SEGMENT_LEVEL_1;
		this.MISSING_SEGMENT_LEVEL_2 = MISSING_SEGMENT_LEVEL_2;
		this.MISSING_SEGMENT_LEVEL_3 = MISSING_SEGMENT_LEVEL_3;
		this.MISSING_SEGMENT_LEVEL_4 = MISSING_SEGMENT_LEVEL_4;
		
		// No parameter of this constructor is named for the sub-category, so the name on the right
		// refers to the field itself.
		this.MISSING_SUB_CATEGORY = MISSING_SUB_CATEGORY;
		
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}
	
	/**
	 * Longest form, seventeen strings: labels for levels 0 to 5 and then the two ids, which makes
	 * this the only constructor that sets MISSING_SEGMENT_LEVEL_5.
	 */
	public MissingFTD_TL_Data(int level,String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_SEGMENT_LEVEL_0, String MISSING_SEGMENT_LEVEL_1, String MISSING_SEGMENT_LEVEL_2, String MISSING_SEGMENT_LEVEL_3, String MISSING_SEGMENT_LEVEL_4, String MISSING_SEGMENT_LEVEL_5, String CLIENT_ID, String STATE_PUB, int colorCode, int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		this.CLIENT_ID = CLIENT_ID;
		this.STATE_PUB = STATE_PUB;

		
		// Same cleanup as the other forms, so every constructor leaves group and type never null
		// and COMP1–COMP4 and DB never null.
		if (MISSING_GROUP == null || MISSING_GROUP.equalsIgnoreCase("null")) 
			this.MISSING_GROUP = "";
		else
			this.MISSING_GROUP = MISSING_GROUP;
		
		if (MISSING_TYPE == null || MISSING_TYPE.equalsIgnoreCase("null")) 
			this.MISSING_TYPE = "";
		else
			this.MISSING_TYPE = MISSING_TYPE;
		
		if (COMP1 == null || COMP1.equalsIgnoreCase("null")) 
			this.COMP1 = "0";
		else
		 this.COMP1 = COMP1;
		
		if (COMP2 == null || COMP2.equalsIgnoreCase("null")) 
			this.COMP2 = "0";
		else
		 this.COMP2 = COMP2;
		
		if (COMP3 == null || COMP3.equalsIgnoreCase("null")) 
			this.COMP3 = "0";
		else
		 this.COMP3 = COMP3;
		
		if (COMP4 == null || COMP4.equalsIgnoreCase("null")) 
			this.COMP4 = "0";
		else
		 this.COMP4 = COMP4;
		
		if (DB == null || DB.equalsIgnoreCase("null")) 
			this.DB = "0";
		else
		 this.DB = DB;
		
		this.MISSING_SEGMENT_LEVEL_0 = MISSING_SEGMENT_LEVEL_0;
		this.MISSING_SEGMENT_LEVEL_1 = MISSING_SEGMENT_LEVEL_1;
		this.MISSING_SEGMENT_LEVEL_2 = MISSING_SEGMENT_LEVEL_2;
		this.MISSING_SEGMENT_LEVEL_3 = MISSING_SEGMENT_LEVEL_3;
		this.MISSING_SEGMENT_LEVEL_4 = MISSING_SEGMENT_LEVEL_4;
		// The level-5 label is stored raw like the other levels, so a caller passing null here
		// gets null back.
		this.MISSING_SEGMENT_LEVEL_5 = MISSING_SEGMENT_LEVEL_5;
		
		this.MISSING_SUB_CATEGORY = MISSING_SUB_CATEGORY;
		
		// colorCode and showArrow are plain ints with no check or mapping here; whatever values a
		// caller passes are kept for display code to interpret.
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		
		this.highlight = highlight;
	}
	

}

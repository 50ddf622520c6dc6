/*
 * Holds one row of a nested, expandable list. Each instance carries its depth in level, some text
 * labels, four COMP values and a DB value, display flags, and a list of child rows in models.
 * Every overloaded constructor cleans up the same inputs in the same way. MISSING_GROUP and
 * MISSING_TYPE become "", and COMP1 to COMP4 and DB become "0", when the argument is null or the
 * text "null" in any letter case. The overloads differ only in which optional fields they also
 * set, and any field an overload does not take keeps its default. All fields are public, so
 * callers read and change them directly after construction.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MissingFTD_BL_Data
{
	/**
	 * No constructor assigns this field, so it stays null until a caller sets it directly.
	 */
	public String									MISSING_SUB_CATEGORY;
	/** expand/collapse state of List Item **/
	public States									state				= States.CLOSED;
	/**
	 * Starts false, but every constructor overwrites it with its highlight argument.
	 */
	public boolean									highlight			= false;

	/**
	 * Depth of the row in the nesting, stored as given with no range check.
	 */
	public int										level;
	public String									MISSING_SEGMENT;
	public String									MISSING_GROUP;
	public String									MISSING_CATEGORY;
	public String									MISSING_TYPE;

	/**
	 * The four COMP fields and DB store a missing value as "0" rather than null. Any other text
	 * passed in, numeric or not, is kept as is because nothing here parses it.
	 */
	public String									COMP1;
	public String									COMP2;
	public String									COMP3;
	public String									COMP4;

	public String									DB;
	public String									CLIENT_NAME;
	public String									CLIENT_ID;
	/**
	 * colorCode and showArrow are copied unchanged from the constructor arguments.
	 */
	public int										colorCode;
	public int										showArrow;
	/**
	 * Only the overloads that take a display argument set this field; in every other case it stays
	 * null.
	 */
	public String									display;
	public String									MISSING_ID;
	/**
	 * Each instance gets its own empty child list. No constructor adds to it, so nested rows
	 * appear only when callers add them here.
	 */
	public ArrayList<MissingFTD_BL_Data>	models				= new ArrayList<MissingFTD_BL_Data>();
	/**
	 * STATE_PUB and the two parent fields are set only by the overloads that take a parent segment
	 * and a parent category. Elsewhere they stay null.
	 */
	public String									STATE_PUB;
	public String									MISSING_SEGMENT_PARENT;
	public String									MISSING_CATEGORY_PARENT;

	/**
	 * Base overload with nine Strings after level. MISSING_ID, display, the client fields and the
	 * parent fields all stay null.
	 */
	public MissingFTD_BL_Data(int level, String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, int colorCode, int showArrow, boolean highlight)
	{
		super();
		this.level = level;
		// MISSING_SEGMENT and MISSING_CATEGORY are kept exactly as passed. Unlike the group and
		// type, a null or the text "null" is stored unchanged.
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;

		// The test ignores case. For example, null, "null" and "NULL" all give "", while "A1" is
		// kept.
		if (MISSING_GROUP != null && !MISSING_GROUP.equalsIgnoreCase("null"))
		{
			this.MISSING_GROUP = MISSING_GROUP;
		}
		else
		{
			this.MISSING_GROUP = "";
		}
		if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null"))
		{
			this.MISSING_TYPE = MISSING_TYPE;
		}
		else
		{
			this.MISSING_TYPE = "";
		}

		// Example: null or "Null" gives "0", and "25" stays "25". A value such as "abc" is also
		// kept, since nothing is converted to a number.
		if (COMP1 != null && !COMP1.equalsIgnoreCase("null"))
		{
			this.COMP1 = COMP1;
		}
		else
		{
			this.COMP1 = "0";
		}

		if (COMP2 != null && !COMP2.equalsIgnoreCase("null"))
		{
			this.COMP2 = COMP2;
		}
		else
		{
			this.COMP2 = "0";
		}

		if (COMP3 != null && !COMP3.equalsIgnoreCase("null"))
		{
			this.COMP3 = COMP3;
		}
		else
		{
			this.COMP3 = "0";
		}

		if (COMP4 != null && !COMP4.equalsIgnoreCase("null"))
		{
			this.COMP4 = COMP4;
		}
		else
		{
			this.COMP4 = "0";
		}

		// DB follows the same rule as the COMP fields, defaulting to "0".
		if (DB != null && !DB.equalsIgnoreCase("null"))
		{
			this.DB = DB;
		}
		else
		{
			this.DB = "0";
		}
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * Adds MISSING_ID and display to the base set. display is the only String placed after the two
	 * ints.
	 */
	public MissingFTD_BL_Data(int level, String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_ID, int colorCode, int showArrow, String display, boolean highlight)
	{
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;

		if (MISSING_GROUP != null && !MISSING_GROUP.equalsIgnoreCase("null"))
		{
			this.MISSING_GROUP = MISSING_GROUP;
		}
		else
		{
			this.MISSING_GROUP = "";
		}
		if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null"))
		{
			this.MISSING_TYPE = MISSING_TYPE;
		}
		else
		{
			this.MISSING_TYPE = "";
		}

		if (COMP1 != null && !COMP1.equalsIgnoreCase("null"))
		{
			this.COMP1 = COMP1;
		}
		else
		{
			this.COMP1 = "0";
		}

		if (COMP2 != null && !COMP2.equalsIgnoreCase("null"))
		{
			this.COMP2 = COMP2;
		}
		else
		{
			this.COMP2 = "0";
		}

		if (COMP3 != null && !COMP3.equalsIgnoreCase("null"))
		{
			this.COMP3 = COMP3;
		}
		else
		{
			this.COMP3 = "0";
		}

		if (COMP4 != null && !COMP4.equalsIgnoreCase("null"))
		{
			this.COMP4 = COMP4;
		}
		else
		{
			this.COMP4 = "0";
		}

		if (DB != null && !DB.equalsIgnoreCase("null"))
		{
			this.DB = DB;
		}
		else
		{
			this.DB = "0";
		}

		// MISSING_ID gets no null-text check, so "null" is stored as that text.
		this.MISSING_ID = MISSING_ID;
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.display = display;
		this.highlight = highlight;
	}

	/**
	 * The base set plus MISSING_ID, with ten Strings after level. display stays null.
	 */
	public MissingFTD_BL_Data(int level, String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_ID, int colorCode, int showArrow, boolean highlight)
	{
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		if (MISSING_GROUP != null && !MISSING_GROUP.equalsIgnoreCase("null"))
		{
			this.MISSING_GROUP = MISSING_GROUP;
		}
		else
		{
			this.MISSING_GROUP = "";
		}

		// The same case-insensitive check as the group, with the same fallback to "".
		if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null"))
		{
			this.MISSING_TYPE = MISSING_TYPE;
		}
		else
		{
			this.MISSING_TYPE = "";
		}

		if (COMP1 != null && !COMP1.equalsIgnoreCase("null"))
		{
			this.COMP1 = COMP1;
		}
		else
		{
			this.COMP1 = "0";
		}

		if (COMP2 != null && !COMP2.equalsIgnoreCase("null"))
		{
			this.COMP2 = COMP2;
		}
		else
		{
			this.COMP2 = "0";
		}

		if (COMP3 != null && !COMP3.equalsIgnoreCase("null"))
		{
			this.COMP3 = COMP3;
		}
		else
		{
			this.COMP3 = "0";
		}

		if (COMP4 != null && !COMP4.equalsIgnoreCase("null"))
		{
			this.COMP4 = COMP4;
		}
		else
		{
			this.COMP4 = "0";
		}

		if (DB != null && !DB.equalsIgnoreCase("null"))
		{
			this.DB = DB;
		}
		else
		{
			this.DB = "0";
		}
		this.MISSING_ID = MISSING_ID;
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * Eleven Strings after level, where the one after MISSING_ID goes to CLIENT_ID. CLIENT_NAME
	 * stays null.
	 */
	public MissingFTD_BL_Data(int level, String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_ID, String CLIENT_ID, int colorCode, int showArrow, boolean highlight)
	{
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		if (MISSING_GROUP != null && !MISSING_GROUP.equalsIgnoreCase("null"))
		{
			this.MISSING_GROUP = MISSING_GROUP;
		}
		else
		{
			this.MISSING_GROUP = "";
		}

		if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null"))
		{
			this.MISSING_TYPE = MISSING_TYPE;
		}
		else
		{
			this.MISSING_TYPE = "";
		}

		if (COMP1 != null && !COMP1.equalsIgnoreCase("null"))
		{
			this.COMP1 = COMP1;
		}
		else
		{
			this.COMP1 = "0";
		}

		if (COMP2 != null && !COMP2.equalsIgnoreCase("null"))
		{
			this.COMP2 = COMP2;
		}
		else
		{
			this.COMP2 = "0";
		}

		if (COMP3 != null && !COMP3.equalsIgnoreCase("null"))
		{
			this.COMP3 = COMP3;
		}
		else
		{
			this.COMP3 = "0";
		}

		if (COMP4 != null && !COMP4.equalsIgnoreCase("null"))
		{
			this.COMP4 = COMP4;
		}
		else
		{
			this.COMP4 = "0";
		}

		if (DB != null && !DB.equalsIgnoreCase("null"))
		{
			this.DB = DB;
		}
		else
		{
			this.DB = "0";
		}

		this.MISSING_ID = MISSING_ID;
		// CLIENT_ID is stored raw, so a null argument leaves the field null.
		this.CLIENT_ID = CLIENT_ID;
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * All text arguments are Strings, so the number of them picks the overload. With eleven
	 * Strings after level a call reaches the CLIENT_ID overload, with twelve it reaches this one,
	 * and with thirteen it reaches the parent-field overload. One extra or missing argument
	 * therefore compiles and fills different fields.
	 */
	public MissingFTD_BL_Data(int level, String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_ID, String CLIENT_NAME, String CLIENT_ID, int colorCode, int showArrow, boolean highlight)
	{
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		if (MISSING_GROUP != null && !MISSING_GROUP.equalsIgnoreCase("null"))
		{
			this.MISSING_GROUP = MISSING_GROUP;
		}
		else
		{
			this.MISSING_GROUP = "";
		}

		if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null"))
		{
			this.MISSING_TYPE = MISSING_TYPE;
		}
		else
		{
			this.MISSING_TYPE = "";
		}

		if (COMP1 != null && !COMP1.equalsIgnoreCase("null"))
		{
			this.COMP1 = COMP1;
		}
		else
		{
			this.COMP1 = "0";
		}

		if (COMP2 != null && !COMP2.equalsIgnoreCase("null"))
		{
			this.COMP2 = COMP2;
		}
		else
		{
			this.COMP2 = "0";
		}

		if (COMP3 != null && !COMP3.equalsIgnoreCase("null"))
		{
			this.COMP3 = COMP3;
		}
		else
		{
			this.COMP3 = "0";
		}

		if (COMP4 != null && !COMP4.equalsIgnoreCase("null"))
		{
			this.COMP4 = COMP4;
		}
		else
		{
			this.COMP4 = "0";
		}

		if (DB != null && !DB.equalsIgnoreCase("null"))
		{
			this.DB = DB;
		}
		else
		{
			this.DB = "0";
		}
		this.MISSING_ID = MISSING_ID;
		// The client name and id are stored without the null-text check applied to group, type,
		// COMP and DB.
		this.CLIENT_NAME = CLIENT_NAME;
		this.CLIENT_ID = CLIENT_ID;

		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * Parent-aware overload with display. It also stores the parent segment, the parent category
	 * and STATE_PUB.
	 */
	public MissingFTD_BL_Data(int level, String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_ID, String MISSING_SEGMENT_PARENT, String MISSING_CATEGORY_PARENT, String STATE_PUB, int colorCode, int showArrow, String display, boolean highlight)
	{
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		// All three are stored raw, so a null or "null" parent value is kept as given.
		this.MISSING_CATEGORY_PARENT = MISSING_CATEGORY_PARENT;
		this.MISSING_SEGMENT_PARENT = MISSING_SEGMENT_PARENT;
		this.STATE_PUB = STATE_PUB;
		// These checks run after the raw assignments above and touch only the group, type, COMP
		// and DB fields, so the parent values are not affected.
		if (MISSING_GROUP != null && !MISSING_GROUP.equalsIgnoreCase("null"))
		{
			this.MISSING_GROUP = MISSING_GROUP;
		}
		else
		{
			this.MISSING_GROUP = "";
		}

		if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null"))
		{
			this.MISSING_TYPE = MISSING_TYPE;
		}
		else
		{
			this.MISSING_TYPE = "";
		}

		if (COMP1 != null && !COMP1.equalsIgnoreCase("null"))
		{
			this.COMP1 = COMP1;
		}
		else
		{
			this.COMP1 = "0";
		}

		if (COMP2 != null && !COMP2.equalsIgnoreCase("null"))
		{
			this.COMP2 = COMP2;
		}
		else
		{
			this.COMP2 = "0";
		}

		if (COMP3 != null && !COMP3.equalsIgnoreCase("null"))
		{
			this.COMP3 = COMP3;
		}
		else
		{
			this.COMP3 = "0";
		}

		if (COMP4 != null && !COMP4.equalsIgnoreCase("null"))
		{
			this.COMP4 = COMP4;
		}
		else
		{
			this.COMP4 = "0";
		}

		if (DB != null && !DB.equalsIgnoreCase("null"))
		{
			this.DB = DB;
		}
		else
		{
			this.DB = "0";
		}
		this.MISSING_ID = MISSING_ID;
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.display = display;
		this.highlight = highlight;
	}

	/**
	 * The same as the previous overload but without display, which stays null. It takes thirteen
	 * Strings after level followed by two ints and the boolean.
	 */
	public MissingFTD_BL_Data(int level, String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_ID, String MISSING_SEGMENT_PARENT, String MISSING_CATEGORY_PARENT, String STATE_PUB, int colorCode, int showArrow, boolean highlight)
	{
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		this.MISSING_CATEGORY_PARENT = MISSING_CATEGORY_PARENT;
		this.MISSING_SEGMENT_PARENT = MISSING_SEGMENT_PARENT;
		this.STATE_PUB = STATE_PUB;
		if (MISSING_GROUP != null && !MISSING_GROUP.equalsIgnoreCase("null"))
		{
			this.MISSING_GROUP = MISSING_GROUP;
		}
		else
		{
			this.MISSING_GROUP = "";
		}

		if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null"))
		{
			this.MISSING_TYPE = MISSING_TYPE;
		}
		else
		{
			this.MISSING_TYPE = "";
		}

		if (COMP1 != null && !COMP1.equalsIgnoreCase("null"))
		{
			this.COMP1 = COMP1;
		}
		else
		{
			this.COMP1 = "0";
		}

		if (COMP2 != null && !COMP2.equalsIgnoreCase("null"))
		{
			this.COMP2 = COMP2;
		}
		else
		{
			this.COMP2 = "0";
		}

		if (COMP3 != null && !COMP3.equalsIgnoreCase("null"))
		{
			this.COMP3 = COMP3;
		}
		else
		{
			this.COMP3 = "0";
		}

		if (COMP4 != null && !COMP4.equalsIgnoreCase("null"))
		{
			this.COMP4 = COMP4;
		}
		else
		{
			this.COMP4 = "0";
		}

		// Like every overload, it falls back to "0" for DB, so DB is never null after
		// construction.
		if (DB != null && !DB.equalsIgnoreCase("null"))
		{
			this.DB = DB;
		}
		else
		{
			this.DB = "0";
		}

		this.MISSING_ID = MISSING_ID;
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * Parent-aware overload that also takes CLIENT_ID as a fourteenth String. CLIENT_NAME and
	 * display stay null.
	 */
	public MissingFTD_BL_Data(int level, String MISSING_SEGMENT, String MISSING_TYPE, String MISSING_GROUP, String MISSING_CATEGORY, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String MISSING_ID, String MISSING_SEGMENT_PARENT, String MISSING_CATEGORY_PARENT, String STATE_PUB, String CLIENT_ID, int colorCode, int showArrow, boolean highlight)
	{
		super();
		this.level = level;
		this.MISSING_SEGMENT = MISSING_SEGMENT;
		this.MISSING_CATEGORY = MISSING_CATEGORY;
		this.MISSING_GROUP = MISSING_GROUP;
		this.MISSING_CATEGORY_PARENT = MISSING_CATEGORY_PARENT;
		this.MISSING_SEGMENT_PARENT = MISSING_SEGMENT_PARENT;
		this.STATE_PUB = STATE_PUB;
		if (MISSING_GROUP != null && !MISSING_GROUP.equalsIgnoreCase("null"))
		{
			this.MISSING_GROUP = MISSING_GROUP;
		}
		else
		{
			this.MISSING_GROUP = "";
		}

		if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null"))
		{
			this.MISSING_TYPE = MISSING_TYPE;
		}
		else
		{
			this.MISSING_TYPE = "";
		}

		if (COMP1 != null && !COMP1.equalsIgnoreCase("null"))
		{
			this.COMP1 = COMP1;
		}
		else
		{
			this.COMP1 = "0";
		}

		if (COMP2 != null && !COMP2.equalsIgnoreCase("null"))
		{
			this.COMP2 = COMP2;
		}
		else
		{
			this.COMP2 = "0";
		}

		if (COMP3 != null && !COMP3.equalsIgnoreCase("null"))
		{
			this.COMP3 = COMP3;
		}
		else
		{
			this.COMP3 = "0";
		}

		if (COMP4 != null && !COMP4.equalsIgnoreCase("null"))
		{
			this.COMP4 = COMP4;
		}
		else
		{
			this.COMP4 = "0";
		}

		if (DB != null && !DB.equalsIgnoreCase("null"))
		{
			this.DB = DB;
		}
		else
		{
			this.DB = "0";
		}
		this.MISSING_ID = MISSING_ID;
		// CLIENT_ID comes directly after STATE_PUB in the argument list. Swapping the two at a
		// call site still compiles and stores each value in the other field.
		this.CLIENT_ID = CLIENT_ID;
		this.colorCode = colorCode;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

}

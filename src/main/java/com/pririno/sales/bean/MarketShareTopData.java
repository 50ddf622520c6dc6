/*
 * Holds one row of a nested market-share table as public fields, with every figure kept as the
 * String it was given and nothing computed. The eight constructors take the same block of metrics
 * in the same order. They differ only in the grouping value passed third and in how many grouping
 * fields follow the metrics, from none up to the full run of statename through subcategory. Each
 * constructor has a different argument count, from 37 to 44, so the count alone decides which one
 * a call reaches. Child rows go into models, which callers fill after construction, and state
 * starts at States.CLOSED.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MarketShareTopData {

	/**
	 * Every constructor leaves this at States.CLOSED; callers change it on the row after building
	 * it.
	 */
	public States state = States.CLOSED;

	public int level;
	public String display;

	// only client id
	public String clientId;
	
	/**
	 * Each constructor fills the grouping field named by its third parameter plus the grouping
	 * fields listed after the metrics in its own signature; the rest stay null. Code reading a row
	 * must expect nulls here, depending on which constructor built it.
	 */
	public String client;
	/**
	 * No constructor assigns this field, so it stays null unless a caller sets it directly.
	 */
	public String parent;
	public String subcategory;
	public String category;
	public String segment;
	public String vertical;
	public String verticalGroup;
	public String statename;

	/**
	 * These three are taken right after the grouping arguments in every constructor and stored
	 * exactly as passed, so any formatting or rounding must already be done by the caller.
	 */
	public String stLyTot;
	public String stCyTot;
	public String marketgrowth;

	/**
	 * The db, c1, c2 and c3 groups share one six-field pattern, and every constructor takes them
	 * in this order: the two _per values, the _growth_per value, the two st values, then the
	 * _growth value. Keeping that order matters because all six are Strings and a misplaced
	 * argument still compiles.
	 */
	public String dbly_per;
	public String dbcy_per;
	public String db_growth_per;
	public String stLyDb;
	public String stCyDb;
	public String db_growth;


	public String c1ly_per;
	public String c1cy_per;
	public String c1_growth_per;
	public String stLyC1;
	public String stCyC1;
	public String c1_growth;
	public String c2ly_per;
	public String c2cy_per;
	public String c2_growth_per;
	public String stLyC2;
	public String stCyC2;
	public String c2_growth;
	public String c3ly_per;
	public String c3cy_per;
	public String c3_growth_per;

	public String stLyC3;
	public String stCyC3;
	public String c3_growth;

	/**
	 * The default of true only matters for a row built without a constructor call, which cannot
	 * happen here, since every constructor overwrites it with its showPercentage argument.
	 */
	public boolean showPercentage = true;

	public int colorCode;

	/**
	 * Filled from the cOMP1_NAME, cOMP2_NAME and cOMP3_NAME arguments in that order and stored as
	 * given.
	 */
	public String COMP1_NAME, COMP2_NAME, COMP3_NAME;
	public boolean highlight = false;
	/**
	 * Unlike the boolean showArrow of the corporate row class, this one is an int and is stored as
	 * passed.
	 */
	public int showArrow;

	/**
	 * Each instance gets its own empty list, and no constructor adds to it, so a freshly built row
	 * has no children.
	 */
	public ArrayList<MarketShareTopData> models = new ArrayList<MarketShareTopData>();

	/**
	 * This is the only constructor with 44 arguments and the only one that sets clientId, taken as
	 * the fourth argument right after client. Its trailing grouping arguments run statename,
	 * verticalGroup, vertical, segment, category, subcategory, so a full row carries every
	 * grouping field.
	 */
	public MarketShareTopData(int level, String display, String client,String clientId, String stLyTot,
			String stCyTot, String marketgrowth, String dbly_per,
			String dbcy_per, String db_growth_per, String stLyDb,
			String stCyDb, String db_growth, String c1ly_per, String c1cy_per,
			String c1_growth_per, String stLyC1, String stCyC1,
			String c1_growth, String c2ly_per, String c2cy_per,
			String c2_growth_per, String stLyC2, String stCyC2,
			String c2_growth, String c3ly_per, String c3cy_per,
			String c3_growth_per, String stLyC3, String stCyC3,
			String c3_growth, boolean showPercentage, int colorCode,
			String cOMP1_NAME, String cOMP2_NAME, String cOMP3_NAME,
			int showArrow, String statename, String verticalGroup,String vertical,
			String segment, String category, String subcategory, boolean highlight) {
		super();
		this.level = level;
		this.display = display;
		this.clientId = clientId;
		this.client = client;
		// The grouping fields are assigned in a different order from the parameter list. That
		// order is harmless because each statement writes a distinct field from a distinct
		// parameter.
		this.subcategory = subcategory;
		this.category = category;
		this.segment = segment;
		this.vertical = vertical;
		this.verticalGroup = verticalGroup;
		this.statename = statename;

		this.stLyTot = stLyTot;
		this.stCyTot = stCyTot;
		this.marketgrowth = marketgrowth;
		this.dbly_per = dbly_per;
		this.dbcy_per = dbcy_per;
		this.db_growth_per = db_growth_per;
		this.stLyDb = stLyDb;
		this.stCyDb = stCyDb;
		this.db_growth = db_growth;
		this.c1ly_per = c1ly_per;
		this.c1cy_per = c1cy_per;
		this.c1_growth_per = c1_growth_per;
		this.stLyC1 = stLyC1;
		this.stCyC1 = stCyC1;
		this.c1_growth = c1_growth;
		this.c2ly_per = c2ly_per;
		this.c2cy_per = c2cy_per;
		this.c2_growth_per = c2_growth_per;
		this.stLyC2 = stLyC2;
		this.stCyC2 = stCyC2;
		this.c2_growth = c2_growth;
		this.c3ly_per = c3ly_per;
		this.c3cy_per = c3cy_per;
		this.c3_growth_per = c3_growth_per;
		this.stLyC3 = stLyC3;
		this.stCyC3 = stCyC3;
		this.c3_growth = c3_growth;
		// From here down, the display-related values are copied exactly as given, the same way in
		// every constructor.
		this.showPercentage = showPercentage;
		this.colorCode = colorCode;
		this.COMP1_NAME = cOMP1_NAME;
		this.COMP2_NAME = cOMP2_NAME;
		this.COMP3_NAME = cOMP3_NAME;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * Same 43-argument shape as the first constructor minus clientId, which therefore stays null.
	 * For example, a call with 43 arguments whose third is a client name lands here and fills
	 * client, statename, verticalGroup, vertical, segment, category and subcategory.
	 */
	public MarketShareTopData(int level, String display, String client,String stLyTot,
			String stCyTot, String marketgrowth, String dbly_per,
			String dbcy_per, String db_growth_per, String stLyDb,
			String stCyDb, String db_growth, String c1ly_per, String c1cy_per,
			String c1_growth_per, String stLyC1, String stCyC1,
			String c1_growth, String c2ly_per, String c2cy_per,
			String c2_growth_per, String stLyC2, String stCyC2,
			String c2_growth, String c3ly_per, String c3cy_per,
			String c3_growth_per, String stLyC3, String stCyC3,
			String c3_growth, boolean showPercentage, int colorCode,
			String cOMP1_NAME, String cOMP2_NAME, String cOMP3_NAME,
			int showArrow, String statename, String verticalGroup,String vertical,
			String segment, String category, String subcategory, boolean highlight) {
		super();
		this.level = level;
		this.display = display;
		this.client = client;
		this.subcategory = subcategory;
		this.category = category;
		this.segment = segment;
		this.vertical = vertical;
		this.verticalGroup = verticalGroup;
		this.statename = statename;

		this.stLyTot = stLyTot;
		this.stCyTot = stCyTot;
		this.marketgrowth = marketgrowth;
		this.dbly_per = dbly_per;
		this.dbcy_per = dbcy_per;
		this.db_growth_per = db_growth_per;
		this.stLyDb = stLyDb;
		this.stCyDb = stCyDb;
		this.db_growth = db_growth;
		this.c1ly_per = c1ly_per;
		this.c1cy_per = c1cy_per;
		this.c1_growth_per = c1_growth_per;
		this.stLyC1 = stLyC1;
		this.stCyC1 = stCyC1;
		this.c1_growth = c1_growth;
		this.c2ly_per = c2ly_per;
		this.c2cy_per = c2cy_per;
		this.c2_growth_per = c2_growth_per;
		this.stLyC2 = stLyC2;
		this.stCyC2 = stCyC2;
		this.c2_growth = c2_growth;
		this.c3ly_per = c3ly_per;
		this.c3cy_per = c3cy_per;
		this.c3_growth_per = c3_growth_per;
		this.stLyC3 = stLyC3;
		this.stCyC3 = stCyC3;
		this.c3_growth = c3_growth;
		this.showPercentage = showPercentage;
		this.colorCode = colorCode;
		this.COMP1_NAME = cOMP1_NAME;
		this.COMP2_NAME = cOMP2_NAME;
		this.COMP3_NAME = cOMP3_NAME;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * With 42 arguments, the third argument is stored as subcategory. Its trailing grouping
	 * arguments end at category, so client and clientId stay null.
	 */
	public MarketShareTopData(int level, String display, String subcategory,String stLyTot,
			String stCyTot, String marketgrowth, String dbly_per,
			String dbcy_per, String db_growth_per, String stLyDb,
			String stCyDb, String db_growth, String c1ly_per, String c1cy_per,
			String c1_growth_per, String stLyC1, String stCyC1,
			String c1_growth, String c2ly_per, String c2cy_per,
			String c2_growth_per, String stLyC2, String stCyC2,
			String c2_growth, String c3ly_per, String c3cy_per,
			String c3_growth_per, String stLyC3, String stCyC3,
			String c3_growth, boolean showPercentage, int colorCode,
			String cOMP1_NAME, String cOMP2_NAME, String cOMP3_NAME,
			int showArrow, String statename, String verticalGroup,String vertical,
			String segment, String category, boolean highlight) {
		super();
		this.level = level;
		this.display = display;
		this.subcategory = subcategory;
		this.category = category;
		this.segment = segment;
		this.vertical = vertical;
		this.verticalGroup = verticalGroup;
		this.statename = statename;

		this.stLyTot = stLyTot;
		this.stCyTot = stCyTot;
		this.marketgrowth = marketgrowth;
		this.dbly_per = dbly_per;
		this.dbcy_per = dbcy_per;
		this.db_growth_per = db_growth_per;
		this.stLyDb = stLyDb;
		this.stCyDb = stCyDb;
		this.db_growth = db_growth;
		this.c1ly_per = c1ly_per;
		this.c1cy_per = c1cy_per;
		this.c1_growth_per = c1_growth_per;
		this.stLyC1 = stLyC1;
		this.stCyC1 = stCyC1;
		this.c1_growth = c1_growth;
		this.c2ly_per = c2ly_per;
		this.c2cy_per = c2cy_per;
		this.c2_growth_per = c2_growth_per;
		this.stLyC2 = stLyC2;
		this.stCyC2 = stCyC2;
		this.c2_growth = c2_growth;
		this.c3ly_per = c3ly_per;
		this.c3cy_per = c3cy_per;
		this.c3_growth_per = c3_growth_per;
		this.stLyC3 = stLyC3;
		this.stCyC3 = stCyC3;
		this.c3_growth = c3_growth;
		this.showPercentage = showPercentage;
		this.colorCode = colorCode;
		this.COMP1_NAME = cOMP1_NAME;
		this.COMP2_NAME = cOMP2_NAME;
		this.COMP3_NAME = cOMP3_NAME;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * With 41 arguments, the third argument is stored as category. Its trailing grouping arguments
	 * stop at segment, so subcategory, client and clientId stay null.
	 */
	public MarketShareTopData(int level, String display, String category,String stLyTot,
			String stCyTot, String marketgrowth, String dbly_per,
			String dbcy_per, String db_growth_per, String stLyDb,
			String stCyDb, String db_growth, String c1ly_per, String c1cy_per,
			String c1_growth_per, String stLyC1, String stCyC1,
			String c1_growth, String c2ly_per, String c2cy_per,
			String c2_growth_per, String stLyC2, String stCyC2,
			String c2_growth, String c3ly_per, String c3cy_per,
			String c3_growth_per, String stLyC3, String stCyC3,
			String c3_growth, boolean showPercentage, int colorCode,
			String cOMP1_NAME, String cOMP2_NAME, String cOMP3_NAME,
			int showArrow, String statename, String verticalGroup,String vertical,
			String segment, boolean highlight) {
		super();
		this.level = level;
		this.display = display;
		this.category = category;
		this.segment = segment;
		this.vertical = vertical;
		this.verticalGroup = verticalGroup;
		this.statename = statename;

		this.stLyTot = stLyTot;
		this.stCyTot = stCyTot;
		this.marketgrowth = marketgrowth;
		this.dbly_per = dbly_per;
		this.dbcy_per = dbcy_per;
		this.db_growth_per = db_growth_per;
		this.stLyDb = stLyDb;
		this.stCyDb = stCyDb;
		this.db_growth = db_growth;
		this.c1ly_per = c1ly_per;
		this.c1cy_per = c1cy_per;
		this.c1_growth_per = c1_growth_per;
		this.stLyC1 = stLyC1;
		this.stCyC1 = stCyC1;
		this.c1_growth = c1_growth;
		this.c2ly_per = c2ly_per;
		this.c2cy_per = c2cy_per;
		this.c2_growth_per = c2_growth_per;
		this.stLyC2 = stLyC2;
		this.stCyC2 = stCyC2;
		this.c2_growth = c2_growth;
		this.c3ly_per = c3ly_per;
		this.c3cy_per = c3cy_per;
		this.c3_growth_per = c3_growth_per;
		this.stLyC3 = stLyC3;
		this.stCyC3 = stCyC3;
		this.c3_growth = c3_growth;
		this.showPercentage = showPercentage;
		this.colorCode = colorCode;
		this.COMP1_NAME = cOMP1_NAME;
		this.COMP2_NAME = cOMP2_NAME;
		this.COMP3_NAME = cOMP3_NAME;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * With 40 arguments, the third argument is stored as segment. If a caller drops the trailing
	 * vertical argument, the 39 remaining match the next constructor exactly. The call still
	 * compiles, and the third argument is then stored as vertical instead of segment.
	 */
	public MarketShareTopData(int level, String display, String segment,String stLyTot,
			String stCyTot, String marketgrowth, String dbly_per,
			String dbcy_per, String db_growth_per, String stLyDb,
			String stCyDb, String db_growth, String c1ly_per, String c1cy_per,
			String c1_growth_per, String stLyC1, String stCyC1,
			String c1_growth, String c2ly_per, String c2cy_per,
			String c2_growth_per, String stLyC2, String stCyC2,
			String c2_growth, String c3ly_per, String c3cy_per,
			String c3_growth_per, String stLyC3, String stCyC3,
			String c3_growth, boolean showPercentage, int colorCode,
			String cOMP1_NAME, String cOMP2_NAME, String cOMP3_NAME,
			int showArrow, String statename, String verticalGroup,String vertical,
			boolean highlight) {
		super();
		this.level = level;
		this.display = display;
		this.segment = segment;
		this.vertical = vertical;
		this.verticalGroup = verticalGroup;
		this.statename = statename;

		this.stLyTot = stLyTot;
		this.stCyTot = stCyTot;
		this.marketgrowth = marketgrowth;
		this.dbly_per = dbly_per;
		this.dbcy_per = dbcy_per;
		this.db_growth_per = db_growth_per;
		this.stLyDb = stLyDb;
		this.stCyDb = stCyDb;
		this.db_growth = db_growth;
		this.c1ly_per = c1ly_per;
		this.c1cy_per = c1cy_per;
		this.c1_growth_per = c1_growth_per;
		this.stLyC1 = stLyC1;
		this.stCyC1 = stCyC1;
		this.c1_growth = c1_growth;
		this.c2ly_per = c2ly_per;
		this.c2cy_per = c2cy_per;
		this.c2_growth_per = c2_growth_per;
		this.stLyC2 = stLyC2;
		this.stCyC2 = stCyC2;
		this.c2_growth = c2_growth;
		this.c3ly_per = c3ly_per;
		this.c3cy_per = c3cy_per;
		this.c3_growth_per = c3_growth_per;
		this.stLyC3 = stLyC3;
		this.stCyC3 = stCyC3;
		this.c3_growth = c3_growth;
		this.showPercentage = showPercentage;
		this.colorCode = colorCode;
		this.COMP1_NAME = cOMP1_NAME;
		this.COMP2_NAME = cOMP2_NAME;
		this.COMP3_NAME = cOMP3_NAME;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * With 39 arguments, the third argument is stored as vertical. Only verticalGroup and
	 * statename follow the metrics, so segment and every grouping field below it stay null.
	 */
	public MarketShareTopData(int level, String display, String vertical,String stLyTot,
			String stCyTot, String marketgrowth, String dbly_per,
			String dbcy_per, String db_growth_per, String stLyDb,
			String stCyDb, String db_growth, String c1ly_per, String c1cy_per,
			String c1_growth_per, String stLyC1, String stCyC1,
			String c1_growth, String c2ly_per, String c2cy_per,
			String c2_growth_per, String stLyC2, String stCyC2,
			String c2_growth, String c3ly_per, String c3cy_per,
			String c3_growth_per, String stLyC3, String stCyC3,
			String c3_growth, boolean showPercentage, int colorCode,
			String cOMP1_NAME, String cOMP2_NAME, String cOMP3_NAME,
			int showArrow, String statename, String verticalGroup,boolean highlight) {
		super();
		this.level = level;
		this.display = display;
		this.vertical = vertical;
		this.verticalGroup = verticalGroup;
		this.statename = statename;

		this.stLyTot = stLyTot;
		this.stCyTot = stCyTot;
		this.marketgrowth = marketgrowth;
		this.dbly_per = dbly_per;
		this.dbcy_per = dbcy_per;
		this.db_growth_per = db_growth_per;
		this.stLyDb = stLyDb;
		this.stCyDb = stCyDb;
		this.db_growth = db_growth;
		this.c1ly_per = c1ly_per;
		this.c1cy_per = c1cy_per;
		this.c1_growth_per = c1_growth_per;
		this.stLyC1 = stLyC1;
		this.stCyC1 = stCyC1;
		this.c1_growth = c1_growth;
		this.c2ly_per = c2ly_per;
		this.c2cy_per = c2cy_per;
		this.c2_growth_per = c2_growth_per;
		this.stLyC2 = stLyC2;
		this.stCyC2 = stCyC2;
		this.c2_growth = c2_growth;
		this.c3ly_per = c3ly_per;
		this.c3cy_per = c3cy_per;
		this.c3_growth_per = c3_growth_per;
		this.stLyC3 = stLyC3;
		this.stCyC3 = stCyC3;
		this.c3_growth = c3_growth;
		this.showPercentage = showPercentage;
		this.colorCode = colorCode;
		this.COMP1_NAME = cOMP1_NAME;
		this.COMP2_NAME = cOMP2_NAME;
		this.COMP3_NAME = cOMP3_NAME;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * With 38 arguments, the third argument is stored as verticalGroup. Only statename follows the
	 * metrics, leaving vertical and everything below it null.
	 */
	public MarketShareTopData(int level, String display, String verticalGroup,String stLyTot,
			String stCyTot, String marketgrowth, String dbly_per,
			String dbcy_per, String db_growth_per, String stLyDb,
			String stCyDb, String db_growth, String c1ly_per, String c1cy_per,
			String c1_growth_per, String stLyC1, String stCyC1,
			String c1_growth, String c2ly_per, String c2cy_per,
			String c2_growth_per, String stLyC2, String stCyC2,
			String c2_growth, String c3ly_per, String c3cy_per,
			String c3_growth_per, String stLyC3, String stCyC3,
			String c3_growth, boolean showPercentage, int colorCode,
			String cOMP1_NAME, String cOMP2_NAME, String cOMP3_NAME,
			int showArrow, String statename,boolean highlight) {
		super();
		this.level = level;
		this.display = display;
		this.verticalGroup = verticalGroup;
		this.statename = statename;

		this.stLyTot = stLyTot;
		this.stCyTot = stCyTot;
		this.marketgrowth = marketgrowth;
		this.dbly_per = dbly_per;
		this.dbcy_per = dbcy_per;
		this.db_growth_per = db_growth_per;
		this.stLyDb = stLyDb;
		this.stCyDb = stCyDb;
		this.db_growth = db_growth;
		this.c1ly_per = c1ly_per;
		this.c1cy_per = c1cy_per;
		this.c1_growth_per = c1_growth_per;
		this.stLyC1 = stLyC1;
		this.stCyC1 = stCyC1;
		this.c1_growth = c1_growth;
		this.c2ly_per = c2ly_per;
		this.c2cy_per = c2cy_per;
		this.c2_growth_per = c2_growth_per;
		this.stLyC2 = stLyC2;
		this.stCyC2 = stCyC2;
		this.c2_growth = c2_growth;
		this.c3ly_per = c3ly_per;
		this.c3cy_per = c3cy_per;
		this.c3_growth_per = c3_growth_per;
		this.stLyC3 = stLyC3;
		this.stCyC3 = stCyC3;
		this.c3_growth = c3_growth;
		this.showPercentage = showPercentage;
		this.colorCode = colorCode;
		this.COMP1_NAME = cOMP1_NAME;
		this.COMP2_NAME = cOMP2_NAME;
		this.COMP3_NAME = cOMP3_NAME;
		this.showArrow = showArrow;
		this.highlight = highlight;
	}

	/**
	 * With 37 arguments, this constructor takes the fewest. The third argument is stored as
	 * statename, no grouping arguments follow the metrics, and every other grouping field stays
	 * null.
	 */
	public MarketShareTopData(int level, String display, String statename,String stLyTot,
			String stCyTot, String marketgrowth, String dbly_per,
			String dbcy_per, String db_growth_per, String stLyDb,
			String stCyDb, String db_growth, String c1ly_per, String c1cy_per,
			String c1_growth_per, String stLyC1, String stCyC1,
			String c1_growth, String c2ly_per, String c2cy_per,
			String c2_growth_per, String stLyC2, String stCyC2,
			String c2_growth, String c3ly_per, String c3cy_per,
			String c3_growth_per, String stLyC3, String stCyC3,
			String c3_growth, boolean showPercentage, int colorCode,
			String cOMP1_NAME, String cOMP2_NAME, String cOMP3_NAME,
			int showArrow, boolean highlight) {
		super();
		this.level = level;
		this.display = display;
		this.statename = statename;

		this.stLyTot = stLyTot;
		this.stCyTot = stCyTot;
		this.marketgrowth = marketgrowth;
		this.dbly_per = dbly_per;
		this.dbcy_per = dbcy_per;
		this.db_growth_per = db_growth_per;
		this.stLyDb = stLyDb;
		this.stCyDb = stCyDb;
		this.db_growth = db_growth;
		this.c1ly_per = c1ly_per;
		this.c1cy_per = c1cy_per;
		this.c1_growth_per = c1_growth_per;
		this.stLyC1 = stLyC1;
		this.stCyC1 = stCyC1;
		this.c1_growth = c1_growth;
		this.c2ly_per = c2ly_per;
		this.c2cy_per = c2cy_per;
		this.c2_growth_per = c2_growth_per;
		this.stLyC2 = stLyC2;
		this.stCyC2 = stCyC2;
		this.c2_growth = c2_growth;
		this.c3ly_per = c3ly_per;
		this.c3cy_per = c3cy_per;
		this.c3_growth_per = c3_growth_per;
		this.stLyC3 = stLyC3;
		this.stCyC3 = stCyC3;
		this.c3_growth = c3_growth;
		this.showPercentage = showPercentage;
		this.colorCode = colorCode;
		this.COMP1_NAME = cOMP1_NAME;
		this.COMP2_NAME = cOMP2_NAME;
		this.COMP3_NAME = cOMP3_NAME;
		this.showArrow = showArrow;
		// As in every constructor, highlight is the last argument and overwrites the field's
		// default of false.
		this.highlight = highlight;
	}

}

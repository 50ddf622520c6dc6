/*
 * Builds one row of a market share table from many String figures: totals, a db group, and three
 * competitor groups c1 to c3, each with its own name field. Rows hold a list of rows of the same
 * type in models, so a table can nest rows under a parent. The row also carries a level, a state
 * that starts at States.CLOSED, and display settings. Five constructors differ only in which
 * grouping fields (client, clientId, segment, category, subcategory) they fill, and each one has a
 * different number of parameters. Fields a constructor skips stay null. All fields are public, so
 * callers read and change them directly.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MarketShareBottomData {
    /**
     * Starts as States.CLOSED and no constructor changes it, so every new row begins in that
     * state.
     */
    public States state = States.CLOSED;
    /**
     * Every constructor assigns all three ints from its arguments; none has a default here.
     */
    public int level, colorCode,showArrow;
    /**
     * Every constructor sets the figure and name fields. The grouping fields depend on the
     * overload. No constructor sets verticalGroup or vertical, so they stay null until a caller
     * assigns them.
     */
    public String display, client, category, subcategory, segment, clientId, verticalGroup, vertical,
            stLyTot, stCyTot, marketgrowth, dbly_per, dbcy_per, db_growth_per, stLyDb, stCyDb, db_growth,
            c1ly_per, c1cy_per, c1_growth_per, stLyC1, stCyC1, c1_growth,
            c2ly_per, c2cy_per, c2_growth_per, stLyC2, stCyC2, c2_growth,
            c3ly_per, c3cy_per, c3_growth_per, stLyC3, stCyC3, c3_growth, COMP1_NAME, COMP2_NAME, COMP3_NAME;
    /**
     * Every constructor assigns showPercentage and highlight from its arguments, so these initial
     * values are replaced during construction.
     */
    public boolean showPercentage = true;
    public boolean highlight = false;
    /**
     * Each row gets its own empty list and no constructor adds to it. Callers attach child rows by
     * adding to this public list.
     */
    public ArrayList<MarketShareBottomData> models = new ArrayList<>();

    /**
     * Has 41 parameters, the only overload that sets clientId. client comes before clientId, and
     * since both are Strings, swapping them at a call site still compiles and stores the values in
     * the wrong fields. The tail order is segment, category, subcategory, then highlight.
     */
    public MarketShareBottomData(int level, String display, String client, String clientId, String stLyTot, String stCyTot,
                                 String marketgrowth, String dbly_per, String dbcy_per, String db_growth_per, String stLyDb,
                                 String stCyDb, String db_growth, String c1ly_per, String c1cy_per, String c1_growth_per,
                                 String stLyC1, String stCyC1, String c1_growth, String c2ly_per, String c2cy_per,
                                 String c2_growth_per, String stLyC2, String stCyC2, String c2_growth, String c3ly_per,
                                 String c3cy_per, String c3_growth_per, String stLyC3, String stCyC3, String c3_growth,
                                 boolean showPercentage, int colorCode, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME,int showArrow,
                                 String segment, String category, String subcategory,boolean highlight) {
        this.level = level;
        this.display = display;
        this.clientId = clientId;
        this.client = client;
        this.segment = segment;
        this.category = category;
        this.subcategory = subcategory;
        this.stLyTot = stLyTot;
        this.stCyTot = stCyTot;
        this.marketgrowth = marketgrowth;
        this.dbly_per = dbly_per;
        this.dbcy_per = dbcy_per;
        this.db_growth_per = db_growth_per;
        this.stLyDb = stLyDb;
        this.stCyDb = stCyDb;
        this.db_growth = db_growth;

        // Each competitor group copies the db group's six-field pattern (ly_per, cy_per,
        // growth_per, stLy, stCy, growth). Adding a field to a group means changing all five
        // constructors.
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

        this.c3ly_per=c3ly_per;
        this.c3cy_per=c3cy_per;
        this.c3_growth_per=c3_growth_per;
        this.stLyC3 = stLyC3;
        this.stCyC3 = stCyC3;
        this.c3_growth = c3_growth;

        // showArrow is an int, not a boolean. Whatever int is passed is stored unchanged.
        this.showPercentage = showPercentage;
        this.colorCode = colorCode;
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Has 40 parameters: the same as the first overload without clientId, which therefore stays
     * null. Because every figure is a String, Java picks among these overloads by argument count
     * alone.
     */
    public MarketShareBottomData(int level, String display, String client, String stLyTot, String stCyTot,
                                 String marketgrowth, String dbly_per, String dbcy_per, String db_growth_per, String stLyDb,
                                 String stCyDb, String db_growth, String c1ly_per, String c1cy_per, String c1_growth_per,
                                 String stLyC1, String stCyC1, String c1_growth, String c2ly_per, String c2cy_per,
                                 String c2_growth_per, String stLyC2, String stCyC2, String c2_growth, String c3ly_per,
                                 String c3cy_per, String c3_growth_per, String stLyC3, String stCyC3, String c3_growth,
                                 boolean showPercentage, int colorCode, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME,int showArrow,
                                 String segment, String category, String subcategory,boolean highlight) {
        this.level = level;
        this.display = display;
        this.client = client;
        this.segment = segment;
        this.category = category;
        this.subcategory = subcategory;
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

        this.c3ly_per=c3ly_per;
        this.c3cy_per=c3cy_per;
        this.c3_growth_per=c3_growth_per;
        this.stLyC3 = stLyC3;
        this.stCyC3 = stCyC3;
        this.c3_growth = c3_growth;

        this.showPercentage = showPercentage;
        this.colorCode = colorCode;
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Has 39 parameters. The third argument goes to subcategory, not client, so client and
     * clientId stay null. The tail supplies segment and category. For example, the same
     * third-position string that a 40-argument call stores as client is stored here as
     * subcategory.
     */
    public MarketShareBottomData(int level, String display, String subcategory, String stLyTot, String stCyTot,
                                 String marketgrowth, String dbly_per, String dbcy_per, String db_growth_per, String stLyDb,
                                 String stCyDb, String db_growth, String c1ly_per, String c1cy_per, String c1_growth_per,
                                 String stLyC1, String stCyC1, String c1_growth, String c2ly_per, String c2cy_per,
                                 String c2_growth_per, String stLyC2, String stCyC2, String c2_growth, String c3ly_per,
                                 String c3cy_per, String c3_growth_per, String stLyC3, String stCyC3, String c3_growth,
                                 boolean showPercentage, int colorCode, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME,
                                 int showArrow, String segment, String category,boolean highlight) {
        this.level = level;
        this.display = display;
        this.subcategory = subcategory;
        this.category = category;
        this.segment = segment;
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

        this.c3ly_per=c3ly_per;
        this.c3cy_per=c3cy_per;
        this.c3_growth_per=c3_growth_per;
        this.stLyC3 = stLyC3;
        this.stCyC3 = stCyC3;
        this.c3_growth = c3_growth;

        this.showPercentage = showPercentage;
        this.colorCode = colorCode;
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Has 38 parameters. The third argument becomes category and only segment is supplied at the
     * end, so subcategory, client and clientId stay null.
     */
    public MarketShareBottomData(int level, String display, String category, String stLyTot, String stCyTot,
                                 String marketgrowth, String dbly_per, String dbcy_per, String db_growth_per, String stLyDb,
                                 String stCyDb, String db_growth, String c1ly_per, String c1cy_per, String c1_growth_per,
                                 String stLyC1, String stCyC1, String c1_growth, String c2ly_per, String c2cy_per,
                                 String c2_growth_per, String stLyC2, String stCyC2, String c2_growth, String c3ly_per,
                                 String c3cy_per, String c3_growth_per, String stLyC3, String stCyC3, String c3_growth,
                                 boolean showPercentage, int colorCode, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME,
                                 int showArrow, String segment,boolean highlight) {
        this.level = level;
        this.display = display;
        this.category = category;
        this.segment = segment;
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

        this.c3ly_per=c3ly_per;
        this.c3cy_per=c3cy_per;
        this.c3_growth_per=c3_growth_per;
        this.stLyC3 = stLyC3;
        this.stCyC3 = stCyC3;
        this.c3_growth = c3_growth;

        this.showPercentage = showPercentage;
        this.colorCode = colorCode;
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Has 37 parameters. The third argument becomes segment, the only grouping field set;
     * category, subcategory, client and clientId stay null.
     */
    public MarketShareBottomData(int level, String display, String segment, String stLyTot, String stCyTot,
                                 String marketgrowth, String dbly_per, String dbcy_per, String db_growth_per, String stLyDb,
                                 String stCyDb, String db_growth, String c1ly_per, String c1cy_per, String c1_growth_per,
                                 String stLyC1, String stCyC1, String c1_growth, String c2ly_per, String c2cy_per,
                                 String c2_growth_per, String stLyC2, String stCyC2, String c2_growth, String c3ly_per,
                                 String c3cy_per, String c3_growth_per, String stLyC3, String stCyC3, String c3_growth,
                                 boolean showPercentage, int colorCode, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME,
                                 int showArrow, boolean highlight) {
        this.level = level;
        this.display = display;
        this.segment = segment;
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

        this.c3ly_per=c3ly_per;
        this.c3cy_per=c3cy_per;
        this.c3_growth_per=c3_growth_per;
        this.stLyC3 = stLyC3;
        this.stCyC3 = stCyC3;
        this.c3_growth = c3_growth;

        this.showPercentage = showPercentage;
        this.colorCode = colorCode;
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }
}

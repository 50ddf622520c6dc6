/*
 * Holds one row of a nested, expandable report as a mutable record whose fields are all public,
 * plus a list of child rows of the same type so rows can form a tree. The seven constructors
 * differ only in how many optional text columns they accept before the shared trailing ones, and
 * each arity is distinct, so Java picks the overload by argument count. Most constructors clean
 * selected inputs: a null or the literal text "null" in any letter case becomes "" for descriptive
 * columns and "0" for the numeric-looking COMP and DB columns. Any field a chosen constructor does
 * not take stays null.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Nothing here hides or validates state after construction, so any holder of a reference can
 * rewrite any field, including the child list.
 */
public class MissingFTDStateBottomData {

    /**
     * No constructor assigns this, so every new row starts as CLOSED; code that changes it must
     * write the field directly.
     */
    public States state = States.CLOSED;
    /**
     * Copied as given by every constructor with no range check; the class itself never reads it.
     */
    public int level;
    /**
     * This and the five EMPLOYEE_ fields below are stored raw by every constructor, so a null or
     * the text "null" passes through unchanged.
     */
    public String FIRST_COLUMN_DATA;
    public String EMPLOYEE_ID;
    public String EMPLOYEE_NAME;
    public String EMPLOYEE_LEVEL;
    public String EMPLOYEE_UNIT;
    /**
     * These three are cleaned to "" only by constructors that take them. The first constructor
     * takes none of them, the second takes only MISSING_SEGMENT, and the third adds
     * MISSING_CATEGORY; whatever is not taken stays null.
     */
    public String MISSING_SEGMENT;
    public String MISSING_CATEGORY;
    public String MISSING_SUB_CATEGORY;
    /**
     * Taken only by the 25-, 26- and 46-argument constructors, which turn null or "null" into "".
     * Rows built any other way keep null here.
     */
    public String CLIENT_ID;
    public String CLIENT_NAME;
    /**
     * Only the 26-argument constructor sets this, cleaning it to "" when it is null or "null". The
     * 46-argument constructor does not take it, so the field stays null there.
     */
    public String PUBLICATION_UNIT;
    public String MISSING_TYPE;
    /**
     * The first six constructors default these four names to "0". The 46-argument constructor
     * stores them as passed, so there they can be null or the text "null".
     */
    public String COMP1_NAME;
    public String COMP2_NAME;
    public String COMP3_NAME;
    public String COMP4_NAME;
    /**
     * Every constructor cleans these four values the same way: null or "null" becomes "0". An
     * empty string is kept as "", not turned into "0".
     */
    public String COMP1;
    public String COMP2;
    public String COMP3;
    public String COMP4;
    /**
     * Every constructor cleans this the same way as the COMP values, with "0" as the fallback.
     */
    public String DB;
    /**
     * Never cleaned by any constructor, unlike the columns around it.
     */
    public String IS_SELF;
    /**
     * This field and every field from here to MISSING_DATE are set only by the 46-argument
     * constructor, which stores each one raw. Every other constructor leaves them all null.
     */
    public String BU_STATE;
    public String MIS_STATE;
    public String VERTICAL_GRP;
    public String VERTICAL;
    public String PROD_CODE;
    public String MONAT;
    public String BOOKING_UNIT;
    public String LOLC;
    public String EMPLOYEE_SAP_ID;
    public String MDO_STATE;
    public String COMPPO;
    public String PRIORITY_MIS_STATE;
    public String PRIORITY_BU_STATE;
    public String PRIORITY_VERTICAL_GRP;
    public String PRIORITY_VERTICAL;
    public String PRIORITY_MIS_CATG_LOW;
    public String TOTAL_MKT;
    public String PRIORITY_MIS_SGRP_GRP;
    public String EDITION;
    public String MISSING_GROUP;
    public String MISSING_DATE;
    /**
     * Both ints come straight from the caller with no range check; the class assigns them and
     * never reads them.
     */
    public int colorCode;
    public int showArrow;
    /**
     * Every constructor overwrites this initial false with its highlight argument, so the
     * initializer only documents the default type value.
     */
    public boolean highlight = false;

    /**
     * Each instance gets its own empty list at creation, and no constructor adds to it; callers
     * attach child rows here to build the tree.
     */
    public ArrayList<MissingFTDStateBottomData> models = new ArrayList<>();

    /**
     * Smallest form, with 20 arguments: employee columns, MISSING_TYPE, the four COMP names, the
     * four COMP values, DB, IS_SELF and three display values. MISSING_SEGMENT and every later
     * optional column stay null.
     */
    public MissingFTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT, String MISSING_TYPE, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String IS_SELF, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;
        // Cleaning rule used throughout: the value is kept unless it is null or equals "null"
        // ignoring case. For example, "NULL" gives "" and "Print" stays "Print". " null", with a
        // leading space, is kept as is, because the match is exact apart from letter case.
        if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null")) {
            this.MISSING_TYPE = MISSING_TYPE;
        } else {
            this.MISSING_TYPE = "";
        }
        // Each COMP name falls back to "0" rather than "". For example, passing null for
        // COMP1_NAME stores "0", so a reader cannot tell a missing name from a real name "0".
        if (COMP1_NAME != null && !COMP1_NAME.equalsIgnoreCase("null")) {
            this.COMP1_NAME = COMP1_NAME;
        } else {
            this.COMP1_NAME = "0";
        }
        if (COMP2_NAME != null && !COMP2_NAME.equalsIgnoreCase("null")) {
            this.COMP2_NAME = COMP2_NAME;
        } else {
            this.COMP2_NAME = "0";
        }
        if (COMP3_NAME != null && !COMP3_NAME.equalsIgnoreCase("null")) {
            this.COMP3_NAME = COMP3_NAME;
        } else {
            this.COMP3_NAME = "0";
        }
        if (COMP4_NAME != null && !COMP4_NAME.equalsIgnoreCase("null")) {
            this.COMP4_NAME = COMP4_NAME;
        } else {
            this.COMP4_NAME = "0";
        }
        // The same cleaning is applied to the values. Null for COMP2 gives "0" and "12.5" is kept,
        // so code that parses these never meets a null from this constructor.
        if (COMP1 != null && !COMP1.equalsIgnoreCase("null")) {
            this.COMP1 = COMP1;
        } else {
            this.COMP1 = "0";
        }
        if (COMP2 != null && !COMP2.equalsIgnoreCase("null")) {
            this.COMP2 = COMP2;
        } else {
            this.COMP2 = "0";
        }
        if (COMP3 != null && !COMP3.equalsIgnoreCase("null")) {
            this.COMP3 = COMP3;
        } else {
            this.COMP3 = "0";
        }
        if (COMP4 != null && !COMP4.equalsIgnoreCase("null")) {
            this.COMP4 = COMP4;
        } else {
            this.COMP4 = "0";
        }
        // DB follows the same "0" fallback as the COMP columns.
        if (DB != null && !DB.equalsIgnoreCase("null")) {
            this.DB = DB;
        } else {
            this.DB = "0";
        }
        // Unlike the columns above, IS_SELF is copied without the null or "null" check.
        this.IS_SELF = IS_SELF;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Same as the 20-argument form, plus MISSING_SEGMENT placed before MISSING_TYPE, for 21
     * arguments. Because every leading column is a String, passing MISSING_SEGMENT and
     * MISSING_TYPE in swapped order still compiles.
     */
    public MissingFTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT, String MISSING_SEGMENT, String MISSING_TYPE, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String IS_SELF, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;

        // MISSING_SEGMENT gets the "" fallback, like MISSING_TYPE, rather than the "0" used for
        // the COMP columns.
        if (MISSING_SEGMENT != null && !MISSING_SEGMENT.equalsIgnoreCase("null")) {
            this.MISSING_SEGMENT = MISSING_SEGMENT;
        } else {
            this.MISSING_SEGMENT = "";
        }
        if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null")) {
            this.MISSING_TYPE = MISSING_TYPE;
        } else {
            this.MISSING_TYPE = "";
        }
        if (COMP1_NAME != null && !COMP1_NAME.equalsIgnoreCase("null")) {
            this.COMP1_NAME = COMP1_NAME;
        } else {
            this.COMP1_NAME = "0";
        }
        if (COMP2_NAME != null && !COMP2_NAME.equalsIgnoreCase("null")) {
            this.COMP2_NAME = COMP2_NAME;
        } else {
            this.COMP2_NAME = "0";
        }
        if (COMP3_NAME != null && !COMP3_NAME.equalsIgnoreCase("null")) {
            this.COMP3_NAME = COMP3_NAME;
        } else {
            this.COMP3_NAME = "0";
        }
        if (COMP4_NAME != null && !COMP4_NAME.equalsIgnoreCase("null")) {
            this.COMP4_NAME = COMP4_NAME;
        } else {
            this.COMP4_NAME = "0";
        }
        if (COMP1 != null && !COMP1.equalsIgnoreCase("null")) {
            this.COMP1 = COMP1;
        } else {
            this.COMP1 = "0";
        }
        if (COMP2 != null && !COMP2.equalsIgnoreCase("null")) {
            this.COMP2 = COMP2;
        } else {
            this.COMP2 = "0";
        }
        if (COMP3 != null && !COMP3.equalsIgnoreCase("null")) {
            this.COMP3 = COMP3;
        } else {
            this.COMP3 = "0";
        }
        if (COMP4 != null && !COMP4.equalsIgnoreCase("null")) {
            this.COMP4 = COMP4;
        } else {
            this.COMP4 = "0";
        }
        if (DB != null && !DB.equalsIgnoreCase("null")) {
            this.DB = DB;
        } else {
            this.DB = "0";
        }
        // These four trailing assignments are identical across the first six constructors.
        this.IS_SELF = IS_SELF;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Adds MISSING_CATEGORY after MISSING_SEGMENT, for 22 arguments; MISSING_SUB_CATEGORY and the
     * client columns stay null.
     */
    public MissingFTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT, String MISSING_SEGMENT, String MISSING_CATEGORY, String MISSING_TYPE, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String IS_SELF, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;

        if (MISSING_SEGMENT != null && !MISSING_SEGMENT.equalsIgnoreCase("null")) {
            this.MISSING_SEGMENT = MISSING_SEGMENT;
        } else {
            this.MISSING_SEGMENT = "";
        }
        // The category is cleaned with the "" fallback, so a null category from the caller becomes
        // "".
        if (MISSING_CATEGORY != null && !MISSING_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_CATEGORY = MISSING_CATEGORY;
        } else {
            this.MISSING_CATEGORY = "";
        }
        if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null")) {
            this.MISSING_TYPE = MISSING_TYPE;
        } else {
            this.MISSING_TYPE = "";
        }
        if (COMP1_NAME != null && !COMP1_NAME.equalsIgnoreCase("null")) {
            this.COMP1_NAME = COMP1_NAME;
        } else {
            this.COMP1_NAME = "0";
        }
        if (COMP2_NAME != null && !COMP2_NAME.equalsIgnoreCase("null")) {
            this.COMP2_NAME = COMP2_NAME;
        } else {
            this.COMP2_NAME = "0";
        }
        if (COMP3_NAME != null && !COMP3_NAME.equalsIgnoreCase("null")) {
            this.COMP3_NAME = COMP3_NAME;
        } else {
            this.COMP3_NAME = "0";
        }
        if (COMP4_NAME != null && !COMP4_NAME.equalsIgnoreCase("null")) {
            this.COMP4_NAME = COMP4_NAME;
        } else {
            this.COMP4_NAME = "0";
        }
        if (COMP1 != null && !COMP1.equalsIgnoreCase("null")) {
            this.COMP1 = COMP1;
        } else {
            this.COMP1 = "0";
        }
        if (COMP2 != null && !COMP2.equalsIgnoreCase("null")) {
            this.COMP2 = COMP2;
        } else {
            this.COMP2 = "0";
        }
        if (COMP3 != null && !COMP3.equalsIgnoreCase("null")) {
            this.COMP3 = COMP3;
        } else {
            this.COMP3 = "0";
        }
        if (COMP4 != null && !COMP4.equalsIgnoreCase("null")) {
            this.COMP4 = COMP4;
        } else {
            this.COMP4 = "0";
        }
        if (DB != null && !DB.equalsIgnoreCase("null")) {
            this.DB = DB;
        } else {
            this.DB = "0";
        }
        this.IS_SELF = IS_SELF;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Adds MISSING_SUB_CATEGORY after MISSING_CATEGORY, for 23 arguments; the rest of the body
     * matches the 22-argument form.
     */
    public MissingFTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT, String MISSING_SEGMENT, String MISSING_CATEGORY, String MISSING_SUB_CATEGORY, String MISSING_TYPE, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String IS_SELF, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;

        if (MISSING_SEGMENT != null && !MISSING_SEGMENT.equalsIgnoreCase("null")) {
            this.MISSING_SEGMENT = MISSING_SEGMENT;
        } else {
            this.MISSING_SEGMENT = "";
        }
        if (MISSING_CATEGORY != null && !MISSING_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_CATEGORY = MISSING_CATEGORY;
        } else {
            this.MISSING_CATEGORY = "";
        }
        // The sub-category gets the same "" fallback as the segment and category above it.
        if (MISSING_SUB_CATEGORY != null && !MISSING_SUB_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_SUB_CATEGORY = MISSING_SUB_CATEGORY;
        } else {
            this.MISSING_SUB_CATEGORY = "";
        }
        if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null")) {
            this.MISSING_TYPE = MISSING_TYPE;
        } else {
            this.MISSING_TYPE = "";
        }
        if (COMP1_NAME != null && !COMP1_NAME.equalsIgnoreCase("null")) {
            this.COMP1_NAME = COMP1_NAME;
        } else {
            this.COMP1_NAME = "0";
        }
        if (COMP2_NAME != null && !COMP2_NAME.equalsIgnoreCase("null")) {
            this.COMP2_NAME = COMP2_NAME;
        } else {
            this.COMP2_NAME = "0";
        }
        if (COMP3_NAME != null && !COMP3_NAME.equalsIgnoreCase("null")) {
            this.COMP3_NAME = COMP3_NAME;
        } else {
            this.COMP3_NAME = "0";
        }
        if (COMP4_NAME != null && !COMP4_NAME.equalsIgnoreCase("null")) {
            this.COMP4_NAME = COMP4_NAME;
        } else {
            this.COMP4_NAME = "0";
        }
        if (COMP1 != null && !COMP1.equalsIgnoreCase("null")) {
            this.COMP1 = COMP1;
        } else {
            this.COMP1 = "0";
        }
        if (COMP2 != null && !COMP2.equalsIgnoreCase("null")) {
            this.COMP2 = COMP2;
        } else {
            this.COMP2 = "0";
        }
        if (COMP3 != null && !COMP3.equalsIgnoreCase("null")) {
            this.COMP3 = COMP3;
        } else {
            this.COMP3 = "0";
        }
        if (COMP4 != null && !COMP4.equalsIgnoreCase("null")) {
            this.COMP4 = COMP4;
        } else {
            this.COMP4 = "0";
        }
        if (DB != null && !DB.equalsIgnoreCase("null")) {
            this.DB = DB;
        } else {
            this.DB = "0";
        }
        this.IS_SELF = IS_SELF;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Adds CLIENT_ID and CLIENT_NAME between MISSING_SUB_CATEGORY and MISSING_TYPE, for 25
     * arguments. PUBLICATION_UNIT and the extra state columns stay null.
     */
    public MissingFTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT, String MISSING_SEGMENT, String MISSING_CATEGORY, String MISSING_SUB_CATEGORY, String CLIENT_ID, String CLIENT_NAME, String MISSING_TYPE, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String IS_SELF, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;

        if (MISSING_SEGMENT != null && !MISSING_SEGMENT.equalsIgnoreCase("null")) {
            this.MISSING_SEGMENT = MISSING_SEGMENT;
        } else {
            this.MISSING_SEGMENT = "";
        }
        if (MISSING_CATEGORY != null && !MISSING_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_CATEGORY = MISSING_CATEGORY;
        } else {
            this.MISSING_CATEGORY = "";
        }
        if (MISSING_SUB_CATEGORY != null && !MISSING_SUB_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_SUB_CATEGORY = MISSING_SUB_CATEGORY;
        } else {
            this.MISSING_SUB_CATEGORY = "";
        }
        // Both client columns fall back to "", so a row with no client shows "" for both the id
        // and the name.
        if (CLIENT_ID != null && !CLIENT_ID.equalsIgnoreCase("null")) {
            this.CLIENT_ID = CLIENT_ID;
        } else {
            this.CLIENT_ID = "";
        }
        if (CLIENT_NAME != null && !CLIENT_NAME.equalsIgnoreCase("null")) {
            this.CLIENT_NAME = CLIENT_NAME;
        } else {
            this.CLIENT_NAME = "";
        }
        if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null")) {
            this.MISSING_TYPE = MISSING_TYPE;
        } else {
            this.MISSING_TYPE = "";
        }
        if (COMP1_NAME != null && !COMP1_NAME.equalsIgnoreCase("null")) {
            this.COMP1_NAME = COMP1_NAME;
        } else {
            this.COMP1_NAME = "0";
        }
        if (COMP2_NAME != null && !COMP2_NAME.equalsIgnoreCase("null")) {
            this.COMP2_NAME = COMP2_NAME;
        } else {
            this.COMP2_NAME = "0";
        }
        if (COMP3_NAME != null && !COMP3_NAME.equalsIgnoreCase("null")) {
            this.COMP3_NAME = COMP3_NAME;
        } else {
            this.COMP3_NAME = "0";
        }
        if (COMP4_NAME != null && !COMP4_NAME.equalsIgnoreCase("null")) {
            this.COMP4_NAME = COMP4_NAME;
        } else {
            this.COMP4_NAME = "0";
        }
        if (COMP1 != null && !COMP1.equalsIgnoreCase("null")) {
            this.COMP1 = COMP1;
        } else {
            this.COMP1 = "0";
        }
        if (COMP2 != null && !COMP2.equalsIgnoreCase("null")) {
            this.COMP2 = COMP2;
        } else {
            this.COMP2 = "0";
        }
        if (COMP3 != null && !COMP3.equalsIgnoreCase("null")) {
            this.COMP3 = COMP3;
        } else {
            this.COMP3 = "0";
        }
        if (COMP4 != null && !COMP4.equalsIgnoreCase("null")) {
            this.COMP4 = COMP4;
        } else {
            this.COMP4 = "0";
        }
        if (DB != null && !DB.equalsIgnoreCase("null")) {
            this.DB = DB;
        } else {
            this.DB = "0";
        }
        this.IS_SELF = IS_SELF;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Adds PUBLICATION_UNIT after CLIENT_NAME, for 26 arguments; it is the only constructor that
     * sets that field.
     */
    public MissingFTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT, String MISSING_SEGMENT, String MISSING_CATEGORY, String MISSING_SUB_CATEGORY, String CLIENT_ID, String CLIENT_NAME, String PUBLICATION_UNIT, String MISSING_TYPE, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String IS_SELF, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;

        if (MISSING_SEGMENT != null && !MISSING_SEGMENT.equalsIgnoreCase("null")) {
            this.MISSING_SEGMENT = MISSING_SEGMENT;
        } else {
            this.MISSING_SEGMENT = "";
        }
        if (MISSING_CATEGORY != null && !MISSING_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_CATEGORY = MISSING_CATEGORY;
        } else {
            this.MISSING_CATEGORY = "";
        }
        if (MISSING_SUB_CATEGORY != null && !MISSING_SUB_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_SUB_CATEGORY = MISSING_SUB_CATEGORY;
        } else {
            this.MISSING_SUB_CATEGORY = "";
        }
        if (CLIENT_ID != null && !CLIENT_ID.equalsIgnoreCase("null")) {
            this.CLIENT_ID = CLIENT_ID;
        } else {
            this.CLIENT_ID = "";
        }
        if (CLIENT_NAME != null && !CLIENT_NAME.equalsIgnoreCase("null")) {
            this.CLIENT_NAME = CLIENT_NAME;
        } else {
            this.CLIENT_NAME = "";
        }

        // PUBLICATION_UNIT follows the "" fallback: for example, "Null" becomes "".
        if (PUBLICATION_UNIT != null && !PUBLICATION_UNIT.equalsIgnoreCase("null")) {
            this.PUBLICATION_UNIT = PUBLICATION_UNIT;
        } else {
            this.PUBLICATION_UNIT = "";
        }

        if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null")) {
            this.MISSING_TYPE = MISSING_TYPE;
        } else {
            this.MISSING_TYPE = "";
        }
        if (COMP1_NAME != null && !COMP1_NAME.equalsIgnoreCase("null")) {
            this.COMP1_NAME = COMP1_NAME;
        } else {
            this.COMP1_NAME = "0";
        }
        if (COMP2_NAME != null && !COMP2_NAME.equalsIgnoreCase("null")) {
            this.COMP2_NAME = COMP2_NAME;
        } else {
            this.COMP2_NAME = "0";
        }
        if (COMP3_NAME != null && !COMP3_NAME.equalsIgnoreCase("null")) {
            this.COMP3_NAME = COMP3_NAME;
        } else {
            this.COMP3_NAME = "0";
        }
        if (COMP4_NAME != null && !COMP4_NAME.equalsIgnoreCase("null")) {
            this.COMP4_NAME = COMP4_NAME;
        } else {
            this.COMP4_NAME = "0";
        }
        if (COMP1 != null && !COMP1.equalsIgnoreCase("null")) {
            this.COMP1 = COMP1;
        } else {
            this.COMP1 = "0";
        }
        if (COMP2 != null && !COMP2.equalsIgnoreCase("null")) {
            this.COMP2 = COMP2;
        } else {
            this.COMP2 = "0";
        }
        if (COMP3 != null && !COMP3.equalsIgnoreCase("null")) {
            this.COMP3 = COMP3;
        } else {
            this.COMP3 = "0";
        }
        if (COMP4 != null && !COMP4.equalsIgnoreCase("null")) {
            this.COMP4 = COMP4;
        } else {
            this.COMP4 = "0";
        }
        if (DB != null && !DB.equalsIgnoreCase("null")) {
            this.DB = DB;
        } else {
            this.DB = "0";
        }
        this.IS_SELF = IS_SELF;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * The widest form, with 46 arguments, uses a different order from the others: the four COMP
     * values come right after MISSING_TYPE, and the four COMP names come late, after TOTAL_MKT. It
     * takes no PUBLICATION_UNIT. Since all of these are Strings, an argument placed one slot off
     * still compiles.
     */
    public MissingFTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT, String MISSING_SEGMENT, String MISSING_CATEGORY, String MISSING_SUB_CATEGORY, String CLIENT_ID, String CLIENT_NAME, String MISSING_TYPE, String COMP1, String COMP2, String COMP3, String COMP4, String DB, String IS_SELF, String BU_STATE, String MIS_STATE, String VERTICAL_GRP, String VERTICAL, String PROD_CODE, String MONAT, String BOOKING_UNIT, String LOLC, String EMPLOYEE_SAP_ID, String MDO_STATE, String COMPPO, String PRIORITY_MIS_STATE, String PRIORITY_BU_STATE, String PRIORITY_VERTICAL_GRP, String PRIORITY_VERTICAL, String PRIORITY_MIS_CATG_LOW, String TOTAL_MKT, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String PRIORITY_MIS_SGRP_GRP, String EDITION, String MISSING_GROUP, String MISSING_DATE, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;

        if (MISSING_SEGMENT != null && !MISSING_SEGMENT.equalsIgnoreCase("null")) {
            this.MISSING_SEGMENT = MISSING_SEGMENT;
        } else {
            this.MISSING_SEGMENT = "";
        }
        if (MISSING_CATEGORY != null && !MISSING_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_CATEGORY = MISSING_CATEGORY;
        } else {
            this.MISSING_CATEGORY = "";
        }
        if (MISSING_SUB_CATEGORY != null && !MISSING_SUB_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_SUB_CATEGORY = MISSING_SUB_CATEGORY;
        } else {
            this.MISSING_SUB_CATEGORY = "";
        }
        if (CLIENT_ID != null && !CLIENT_ID.equalsIgnoreCase("null")) {
            this.CLIENT_ID = CLIENT_ID;
        } else {
            this.CLIENT_ID = "";
        }
        if (CLIENT_NAME != null && !CLIENT_NAME.equalsIgnoreCase("null")) {
            this.CLIENT_NAME = CLIENT_NAME;
        } else {
            this.CLIENT_NAME = "";
        }
        if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null")) {
            this.MISSING_TYPE = MISSING_TYPE;
        } else {
            this.MISSING_TYPE = "";
        }
        // The COMP values and DB are still cleaned to "0" here, as in the other constructors.
        if (COMP1 != null && !COMP1.equalsIgnoreCase("null")) {
            this.COMP1 = COMP1;
        } else {
            this.COMP1 = "0";
        }
        if (COMP2 != null && !COMP2.equalsIgnoreCase("null")) {
            this.COMP2 = COMP2;
        } else {
            this.COMP2 = "0";
        }
        if (COMP3 != null && !COMP3.equalsIgnoreCase("null")) {
            this.COMP3 = COMP3;
        } else {
            this.COMP3 = "0";
        }
        if (COMP4 != null && !COMP4.equalsIgnoreCase("null")) {
            this.COMP4 = COMP4;
        } else {
            this.COMP4 = "0";
        }
        if (DB != null && !DB.equalsIgnoreCase("null")) {
            this.DB = DB;
        } else {
            this.DB = "0";
        }
        // From here on, every String is stored exactly as passed, with no null or "null" check.
        this.IS_SELF = IS_SELF;
        this.BU_STATE = BU_STATE;
        this.MIS_STATE = MIS_STATE;
        this.VERTICAL_GRP = VERTICAL_GRP;
        this.VERTICAL = VERTICAL;
        this.PROD_CODE = PROD_CODE;
        this.MONAT = MONAT;
        this.BOOKING_UNIT = BOOKING_UNIT;
        this.LOLC = LOLC;
        this.EMPLOYEE_SAP_ID = EMPLOYEE_SAP_ID;
        this.MDO_STATE = MDO_STATE;
        this.COMPPO = COMPPO;
        this.PRIORITY_MIS_STATE = PRIORITY_MIS_STATE;
        this.PRIORITY_BU_STATE = PRIORITY_BU_STATE;
        this.PRIORITY_VERTICAL_GRP = PRIORITY_VERTICAL_GRP;
        this.PRIORITY_VERTICAL = PRIORITY_VERTICAL;
        this.PRIORITY_MIS_CATG_LOW = PRIORITY_MIS_CATG_LOW;
        this.TOTAL_MKT = TOTAL_MKT;
        // Unlike the first six constructors, the COMP names are not defaulted to "0" here. A null
        // name stays null, so readers must handle that case for rows built this way.
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.COMP4_NAME = COMP4_NAME;
        // The last four text columns are stored raw, and this constructor is the only one that
        // sets them.
        this.PRIORITY_MIS_SGRP_GRP = PRIORITY_MIS_SGRP_GRP;
        this.EDITION = EDITION;
        this.MISSING_GROUP = MISSING_GROUP;
        this.MISSING_DATE = MISSING_DATE;
        // The display values are copied last, as in every other constructor.
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }
}

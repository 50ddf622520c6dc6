/*
 * Holds one row as public, mutable fields, built through four constructors that differ only in how
 * many String columns they take (20, 21, 22 and a much longer list), so the argument count alone
 * picks the overload. Every constructor cleans a fixed subset of columns: a null or any-case
 * "null" text becomes "" for the missing and client text columns, and "0" for the four COMPn_NAME,
 * four COMPn and DB columns; the remaining fields are stored exactly as passed. Fields outside a
 * constructor's parameter list stay null, and state, models and the other defaults are never
 * touched by any constructor.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MissingMTDYTDStateBottomData {

    /**
     * No constructor assigns this, so each new row starts CLOSED until a caller changes the field
     * directly.
     */
    public States state = States.CLOSED;
    public int level;
    //FIRST COLUMN STATIC DATA
    public String FIRST_COLUMN_DATA;
    public String EMPLOYEE_ID;
    public String EMPLOYEE_NAME;
    public String EMPLOYEE_LEVEL;
    public String EMPLOYEE_UNIT;
    /**
     * Only the 21-, 22-parameter and longest constructors set this (null or "null" becomes "");
     * after the 20-parameter constructor it is still null, not "".
     */
    public String MISSING_SEGMENT;
    public String MISSING_TYPE;
    /**
     * Each name column defaults to the string "0", not "", when the argument is null or reads
     * "null" in any case.
     */
    public String COMP1_NAME;
    public String COMP2_NAME;
    public String COMP3_NAME;
    public String COMP4_NAME;
    /**
     * Value columns kept as text; a null or any-case "null" argument is stored as "0", so these
     * are never null after any constructor, but they are not checked to be numeric.
     */
    public String COMP1;
    public String COMP2;
    public String COMP3;
    public String COMP4;

    /**
     * Cleaned like the COMP values: null or "null" is stored as "0".
     */
    public String DB;

    public String IS_TEAM;
    public int colorCode;
    /**
     * An int here, copied unchanged by every constructor; no range is checked.
     */
    public int showArrow;
    public boolean highlight = false;
    /**
     * A raw ArrayList assigned to a typed field; nothing in this class adds to it, so child rows
     * must be appended by the caller after construction.
     */
    public ArrayList<MissingMTDYTDStateBottomData> models = new ArrayList();

    /**
     * Set only by the 22-parameter and longest constructors, where null or "null" becomes ""; the
     * other two leave it null.
     */
    public String MISSING_CATEGORY;

    /**
     * These three are set only by the longest constructor, each cleaned to "" on null or "null".
     */
    public String MISSING_SUB_CATEGORY;
    public String CLIENT_ID;
    public String CLIENT_NAME;



    /**
     * From here to MISSING_DATE, fields are filled only by the longest constructor and copied raw,
     * so a null or literal "null" argument is kept as is.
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
     * Shortest overload: MISSING_TYPE is the only missing column it takes, so MISSING_SEGMENT,
     * MISSING_CATEGORY and every field from BU_STATE on stay null. Because every column is a
     * String, passing arguments in the wrong order still compiles and silently fills the wrong
     * fields.
     */
    public MissingMTDYTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL,
                                        String EMPLOYEE_UNIT, String MISSING_TYPE, String COMP1_NAME,
                                        String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String COMP1, String COMP2,
                                        String COMP3, String COMP4, String DB, String IS_TEAM,
                                        int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;
        // equalsIgnoreCase catches a literal "null" text as well as a real null; for example
        // "NULL" and null both become "", while "Other" is kept.
        if (MISSING_TYPE != null && !MISSING_TYPE.equalsIgnoreCase("null")) {
            this.MISSING_TYPE = MISSING_TYPE;
        } else {
            this.MISSING_TYPE = "";
        }
        // Example: COMP1_NAME "NULL" becomes "0", while any other text, such as "abc", is stored
        // unchanged.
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
        // Example: COMP1 "12" is kept as "12", and null or "Null" is stored as "0".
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
        // Same rule as the COMP values, so DB is never left null by this constructor.
        if (DB != null && !DB.equalsIgnoreCase("null")) {
            this.DB = DB;
        } else {
            this.DB = "0";
        }

        // IS_TEAM, colorCode, showArrow and highlight are copied with no cleaning, so IS_TEAM may
        // be null or "null".
        this.IS_TEAM = IS_TEAM;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;

    }

    /**
     * Same as the 20-parameter overload plus MISSING_SEGMENT, which comes just before MISSING_TYPE
     * in the argument list; MISSING_CATEGORY and the longer constructor's fields remain null.
     */
    public MissingMTDYTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT,
                                        String MISSING_SEGMENT, String MISSING_TYPE, String COMP1_NAME, String COMP2_NAME,
                                        String COMP3_NAME, String COMP4_NAME, String COMP1, String COMP2,
                                        String COMP3, String COMP4, String DB, String IS_TEAM,
                                        int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;
        // Segment text falls back to "", unlike the COMP columns, which fall back to "0".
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

        this.IS_TEAM = IS_TEAM;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;

    }

    /**
     * Adds MISSING_CATEGORY between MISSING_SEGMENT and MISSING_TYPE; MISSING_SUB_CATEGORY, the
     * client fields and all fields from BU_STATE on remain null.
     */
    public MissingMTDYTDStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT,
                                        String MISSING_SEGMENT, String MISSING_CATEGORY, String MISSING_TYPE, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME, String COMP1,
                                        String COMP2, String COMP3, String COMP4, String DB, String IS_TEAM,
                                        int colorCode, int showArrow, boolean highlight) {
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

        // Category is cleaned to "" on null or any-case "null", like the segment and type.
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

        this.IS_TEAM = IS_TEAM;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;

    }

    /**
     * Longest overload and the only one that sets the client, sub-category and
     * BU_STATE..MISSING_DATE fields. Its missing and client text columns go to "" on null or
     * "null" and the COMP and DB columns go to "0"; everything after DB is stored raw.
     */
    public MissingMTDYTDStateBottomData(int level,
                                        String FIRST_COLUMN_DATA, String EMPLOYEE_ID,
                                        String EMPLOYEE_NAME, String EMPLOYEE_LEVEL,
                                        String EMPLOYEE_UNIT,
                                        String MISSING_SEGMENT,
                                        String MISSING_CATEGORY,
                                        String MISSING_SUB_CATEGORY,
                                        String CLIENT_ID, String CLIENT_NAME,
                                        String MISSING_TYPE, String COMP1_NAME,
                                        String COMP2_NAME, String COMP3_NAME,
                                        String COMP4_NAME, String COMP1, String COMP2,
                                        String COMP3, String COMP4, String DB,
                                        String IS_TEAM, String BU_STATE, String MIS_STATE,
                                        String VERTICAL_GRP, String VERTICAL,
                                        String PROD_CODE, String MONAT,
                                        String BOOKING_UNIT, String LOLC,
                                        String EMPLOYEE_SAP_ID, String MDO_STATE,
                                        String COMPPO, String PRIORITY_MIS_STATE,
                                        String PRIORITY_BU_STATE, String PRIORITY_VERTICAL_GRP,
                                        String PRIORITY_VERTICAL,
                                        String PRIORITY_MIS_CATG_LOW,
                                        String TOTAL_MKT,
                                        String PRIORITY_MIS_SGRP_GRP,
                                        String EDITION, String MISSING_GROUP,
                                        String MISSING_DATE, int colorCode,
                                        int showArrow, boolean highlight)
    {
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

        // Sub-category, client id and client name use the same "" fallback as the other missing
        // text columns.
        if (MISSING_SUB_CATEGORY != null && !MISSING_SUB_CATEGORY.equalsIgnoreCase("null")) {
            this.MISSING_SUB_CATEGORY = MISSING_SUB_CATEGORY;
        } else {
            this.MISSING_SUB_CATEGORY = "";
        }

        // CLIENT_ID is cleaned like a text column: null or "null" becomes "", not "0".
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

        // The name and value columns below fall back to "0", the same as in the three shorter
        // constructors.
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

        // From here on nothing is cleaned: a null or literal "null" argument is stored unchanged,
        // so callers reading these fields must handle both.
        this.IS_TEAM = IS_TEAM;

        // Fields such as BU_STATE and MIS_STATE are copied as is, with no check that they are
        // non-empty or related to the row's level.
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

        this.PRIORITY_MIS_SGRP_GRP = PRIORITY_MIS_SGRP_GRP;

        // EDITION, MISSING_GROUP and MISSING_DATE are kept as plain text; MISSING_DATE is not
        // parsed or validated here.
        this.EDITION = EDITION;
        this.MISSING_GROUP = MISSING_GROUP;
        this.MISSING_DATE = MISSING_DATE;

        // colorCode, showArrow and highlight are the display values; each is copied unchanged, as
        // in the other constructors.
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;

    }

}

/*
 * Holds one row of missing-remarks dashboard data as public mutable fields. Three constructors
 * share an employee core and four COMP values, and each fills a different extra group: component
 * names only, remark details, or the missing-MDO fields. Every constructor replaces a COMP value
 * that is null or the text "null" in any case with "0", so COMP1 to COMP4 are never null after
 * construction. Rows can nest through the models list, and state starts at States.CLOSED; no
 * constructor touches either of these.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MissingRemarksDashboardStateBottomData {
    public int level;
    public String FIRST_COLUMN_DATA;
    public String EMPLOYEE_ID;
    public String EMPLOYEE_NAME;
    public String EMPLOYEE_SAP_ID;
    public String EMPLOYEE_LEVEL;
    public String EMPLOYEE_UNIT;
    /**
     * COMP1 to COMP4 get the "0" substitution in every constructor, but TOTAL is copied unchanged,
     * so TOTAL can still be null or the text "null".
     */
    public String COMP1;
    public String COMP2;
    public String COMP3;
    public String COMP4;
    public String COMP1_NAME;
    public String COMP2_NAME;
    public String COMP3_NAME;
    public String COMP4_NAME;
    public String TOTAL;
    public String IS_SELF;
//for details

    public String ID;
    /**
     * NICKNAME through REMARK_CLIENT_ID, like ID above, are set only by the second constructor;
     * the first and third leave them null.
     */
    public String NICKNAME;
    public String REMARK_TYPE;
    public String REMARK_CONTENT;
    public String REMARK_COMP_TYPE;
    public String REMARK_CLIENT_ID;

    /**
     * Stored exactly as passed in; unlike Model, no constructor here derives a color from other
     * fields.
     */
    public int colorCode;

    /**
     * No constructor sets this, so every new row starts CLOSED and any change comes from an
     * assignment outside this class.
     */
    public States state = States.CLOSED;
    /**
     * The false initializer runs first and is then overwritten by every constructor's highlight
     * argument; showArrow is likewise always assigned from its argument.
     */
    public boolean  highlight = false;
    public int showArrow ;

    /**
     * Child rows of the same type. The list starts empty and nothing here adds to it, so children
     * exist only if a caller adds them.
     */
    public ArrayList<MissingRemarksDashboardStateBottomData> models = new ArrayList<>();

    /*for missing MDO */
    public String BU_STATE;
    /**
     * Together with BU_STATE above, these fields down to MISSING_DATE are set only by the third
     * constructor; the other two leave them null.
     */
    public String MIS_STATE;
    public String VERTICAL_GRP;
    public String VERTICAL;
    public String PROD_CODE;
    public String MONAT;
    public String BOOKING_UNIT;
    public String LOLC;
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
     * Builds a summary row from the employee core, the normalized COMP values, the component
     * names, TOTAL, IS_SELF and the display values. The remark fields and the missing-MDO fields
     * stay null.
     */
    public MissingRemarksDashboardStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_SAP_ID, String EMPLOYEE_LEVEL,
                                                  String EMPLOYEE_UNIT, String COMP1, String COMP2, String COMP3, String COMP4, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME,
                                                  String TOTAL, String IS_SELF, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_SAP_ID = EMPLOYEE_SAP_ID;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;
        // Example: a COMP1 of null, "null" or "NULL" is stored as "0", while "12" is kept as
        // given. The null test comes first, so equalsIgnoreCase is never called on a null
        // reference.
        if ((COMP1!=null) && !COMP1.equalsIgnoreCase("null")){
            this.COMP1 = COMP1;
        }else this.COMP1 ="0";
        if ((COMP2!=null) && !COMP2.equalsIgnoreCase("null")){
            this.COMP2 = COMP2;
        }else this.COMP2 ="0";

        if ((COMP3!=null) && !COMP3.equalsIgnoreCase("null")){
            this.COMP3 = COMP3;
        }else this.COMP3 ="0";

        if ((COMP4!=null) && !COMP4.equalsIgnoreCase("null")){
            this.COMP4 = COMP4;
        }else this.COMP4 ="0";
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.COMP4_NAME = COMP4_NAME;
        this.TOTAL = TOTAL;
        this.IS_SELF = IS_SELF;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Builds a detail row with the same core and COMP handling, plus ID, NICKNAME and the remark
     * fields. The argument order differs from the first constructor: TOTAL and IS_SELF come before
     * ID and the component names. Positional calls must follow this list.
     */
    public MissingRemarksDashboardStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID, String EMPLOYEE_NAME, String EMPLOYEE_SAP_ID,
                                                  String EMPLOYEE_LEVEL, String EMPLOYEE_UNIT, String COMP1, String COMP2, String COMP3, String COMP4,
                                                  String TOTAL, String IS_SELF, String ID, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME,
                                                  String NICKNAME, String REMARK_TYPE, String REMARK_CONTENT, String REMARK_COMP_TYPE, String REMARK_CLIENT_ID, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_SAP_ID = EMPLOYEE_SAP_ID;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;
        if ((COMP1!=null) && !COMP1.equalsIgnoreCase("null")){
            this.COMP1 = COMP1;
        }else this.COMP1 ="0";
        if ((COMP2!=null) && !COMP2.equalsIgnoreCase("null")){
            this.COMP2 = COMP2;
        }else this.COMP2 ="0";

        if ((COMP3!=null) && !COMP3.equalsIgnoreCase("null")){
            this.COMP3 = COMP3;
        }else this.COMP3 ="0";

        if ((COMP4!=null) && !COMP4.equalsIgnoreCase("null")){
            this.COMP4 = COMP4;
        }else this.COMP4 ="0";
        this.TOTAL = TOTAL;
        this.IS_SELF = IS_SELF;
        this.ID = ID;
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.COMP4_NAME = COMP4_NAME;
        this.NICKNAME = NICKNAME;
        this.REMARK_TYPE = REMARK_TYPE;
        this.REMARK_CONTENT = REMARK_CONTENT;
        this.REMARK_COMP_TYPE = REMARK_COMP_TYPE;
        this.REMARK_CLIENT_ID = REMARK_CLIENT_ID;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * Builds a missing-MDO row with the same core and COMP handling, then the MDO, priority,
     * edition and missing fields. ID and the remark fields stay null. Its 40 parameters include
     * long runs of adjacent Strings, so swapped arguments still compile and callers must match
     * this order exactly.
     */
    public MissingRemarksDashboardStateBottomData(int level, String FIRST_COLUMN_DATA, String EMPLOYEE_ID,
                                                  String EMPLOYEE_NAME, String EMPLOYEE_SAP_ID, String EMPLOYEE_LEVEL,
                                                  String EMPLOYEE_UNIT, String COMP1, String COMP2, String COMP3, String COMP4, String TOTAL, String IS_SELF,
                                                  String BU_STATE, String MIS_STATE, String VERTICAL_GRP, String VERTICAL, String PROD_CODE, String MONAT,
                                                  String BOOKING_UNIT, String LOLC,String MDO_STATE, String COMPPO,String PRIORITY_MIS_STATE,
                                                  String PRIORITY_BU_STATE, String PRIORITY_VERTICAL_GRP, String PRIORITY_VERTICAL, String PRIORITY_MIS_CATG_LOW,
                                                  String TOTAL_MKT, String COMP1_NAME, String COMP2_NAME, String COMP3_NAME, String COMP4_NAME,
                                                  String PRIORITY_MIS_SGRP_GRP, String EDITION, String MISSING_GROUP, String MISSING_DATE,
                                                  int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.FIRST_COLUMN_DATA = FIRST_COLUMN_DATA;
        this.EMPLOYEE_ID = EMPLOYEE_ID;
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        this.EMPLOYEE_SAP_ID = EMPLOYEE_SAP_ID;
        this.EMPLOYEE_LEVEL = EMPLOYEE_LEVEL;
        this.EMPLOYEE_UNIT = EMPLOYEE_UNIT;
        if ((COMP1!=null) && !COMP1.equalsIgnoreCase("null")){
            this.COMP1 = COMP1;
        }else this.COMP1 ="0";
        if ((COMP2!=null) && !COMP2.equalsIgnoreCase("null")){
            this.COMP2 = COMP2;
        }else this.COMP2 ="0";

        if ((COMP3!=null) && !COMP3.equalsIgnoreCase("null")){
            this.COMP3 = COMP3;
        }else this.COMP3 ="0";

        if ((COMP4!=null) && !COMP4.equalsIgnoreCase("null")){
            this.COMP4 = COMP4;
        }else this.COMP4 ="0";
        this.TOTAL = TOTAL;
        this.IS_SELF = IS_SELF;
        this.BU_STATE = BU_STATE;
        this.MIS_STATE = MIS_STATE;
        this.VERTICAL_GRP = VERTICAL_GRP;
        this.VERTICAL = VERTICAL;
        this.PROD_CODE = PROD_CODE;
        this.MONAT = MONAT;
        this.BOOKING_UNIT = BOOKING_UNIT;
        this.LOLC = LOLC;
        this.MDO_STATE = MDO_STATE;
        this.COMPPO = COMPPO;
        this.PRIORITY_MIS_STATE = PRIORITY_MIS_STATE;
        this.PRIORITY_BU_STATE = PRIORITY_BU_STATE;
        this.PRIORITY_VERTICAL_GRP = PRIORITY_VERTICAL_GRP;
        this.PRIORITY_VERTICAL = PRIORITY_VERTICAL;
        this.PRIORITY_MIS_CATG_LOW = PRIORITY_MIS_CATG_LOW;
        this.TOTAL_MKT = TOTAL_MKT;
        this.COMP1_NAME = COMP1_NAME;
        this.COMP2_NAME = COMP2_NAME;
        this.COMP3_NAME = COMP3_NAME;
        this.COMP4_NAME = COMP4_NAME;

        this.PRIORITY_MIS_SGRP_GRP = PRIORITY_MIS_SGRP_GRP;
        this.EDITION = EDITION;
        this.MISSING_GROUP = MISSING_GROUP;
        this.MISSING_DATE = MISSING_DATE;

        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

}

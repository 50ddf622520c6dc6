/*
 * Holds one row of values as public String fields, plus display settings and a list of further
 * DataCollectionData objects, so instances can be nested into a tree. There are no accessors, and
 * callers read and write the fields directly.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class DataCollectionData {
    public int level;
    /**
     * Every new instance starts as States.CLOSED; the constructor does not set this field.
     */
    public States state = States.CLOSED;
    public int colorCode;
    public boolean highlight = false;
    public int showArrow;
    public String STATE;
    public String UNIT;
    public String FYEAR;
    public String MIS_MONTH;
    public String EVENTDATE;
    public String SI_NAME;
    public String EVENTNAME;
    public String EDITION;
    public String INITIALS;
    public String NICKNAME;
    public String PAGE;
    public String ADSIZE;
    public String SIACH;

    /**
     * Starts as an empty list rather than null and is not set by the constructor, so nested
     * entries are added afterwards.
     */
    public ArrayList<DataCollectionData> models = new ArrayList<>();

    /**
     * Copies each argument into the field of the same name; state and models keep their defaults.
     */
    public DataCollectionData(int level, String STATE,String UNIT,
                              String FYEAR,String MIS_MONTH,String EVENTDATE,
                              String SI_NAME,String EVENTNAME, String EDITION,
                              String INITIALS, String NICKNAME,
                              String PAGE, String ADSIZE, String SIACH,  int colorCode,
                              int showArrow,boolean highlight) {
        this.level = level;
        this.STATE = STATE;
        this.UNIT = UNIT;
        this.FYEAR = FYEAR;
        this.MIS_MONTH = MIS_MONTH;
        this.EVENTDATE = EVENTDATE;
        this.SI_NAME = SI_NAME;
        this.EVENTNAME = EVENTNAME;
        this.EDITION = EDITION;
        this.INITIALS = INITIALS;
        this.NICKNAME = NICKNAME;
        this.PAGE = PAGE;
        this.ADSIZE = ADSIZE;
        this.SIACH = SIACH;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

}

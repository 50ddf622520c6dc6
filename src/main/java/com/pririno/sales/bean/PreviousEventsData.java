/*
 * Holds one row of a previous-events listing as public mutable fields, with a models list of child
 * rows so entries can form a tree. The constructor sets every field except state and models, so
 * each new object starts CLOSED with no children, and children must be added to models afterwards.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class PreviousEventsData {

    public States state=States.CLOSED;
    public int level;
    public String STATE;
    public String UNIT;
    public String FYEAR;
    public String MIS_MONTH;
    public String EVENTDATE;
    public String SI_NAME;
    public String EVENTNAME;
    public String SUPP;
    public int colorCode;
    public int showArrow;
    public boolean highlight=false;

    public ArrayList<PreviousEventsData> models= new ArrayList<>();


    public PreviousEventsData(int level, String STATE, String UNIT, String FYEAR, String MIS_MONTH, String EVENTDATE, String SI_NAME, String EVENTNAME, String SUPP, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.STATE = STATE;
        this.UNIT = UNIT;
        this.FYEAR = FYEAR;
        this.MIS_MONTH = MIS_MONTH;
        this.EVENTDATE = EVENTDATE;
        this.SI_NAME = SI_NAME;
        this.EVENTNAME = EVENTNAME;
        this.SUPP = SUPP;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }
}

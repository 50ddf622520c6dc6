/*
 * Represents one node in a tree of advertisement detail rows, holding display strings plus
 * `level`, `colorCode` and `showArrow` values. `models` lists child nodes of the same type.
 * `state` starts at `CLOSED`, and the constructor sets every field except `state` and `models`.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class AdvertisementDetailsData {
    public States state = States.CLOSED;

    public int level;
    public int colorCode;

    public int showArrow;
    public String STATE, UNIT, FYEAR, MIS_MONTH, EVENTDATE, SI_NAME, EVENTNAME, EDITION, INITIALS, NICKNAME, PAGE,
            ADSIZE, SIACH;
    public boolean highlight = false;

    /**
     * Starts as an empty list rather than null and is never filled by the constructor, so callers
     * add child rows after creating the node.
     */
    public ArrayList<AdvertisementDetailsData> models = new ArrayList<>();

    /**
     * `highlight` is always assigned here from the argument, so its `false` initializer never
     * survives construction.
     */
    public AdvertisementDetailsData(int level, String STATE, String UNIT, String FYEAR, String MIS_MONTH,
            String EVENTDATE, String SI_NAME, String EVENTNAME, String EDITION, String INITIALS, String NICKNAME, String PAGE, String ADSIZE, String SIACH, int colorCode, int showArrow, boolean highlight) {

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

/*
 * Holds one row of a tree-shaped popup with a STATE value and last and current achievement
 * strings, a nesting level, an open or closed state and child rows of the same type. The
 * constructor sets every field except state and models.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class UnitFtdPopup {

    public int level;
    public String STATE,LAST_ACHIEVEMENT,CURRENT_ACHIEVEMENT;

    public States state = States.CLOSED;
    public ArrayList<UnitFtdPopup> models = new ArrayList<>();

    public UnitFtdPopup(int level, String STATE, String LAST_ACHIEVEMENT, String CURRENT_ACHIEVEMENT) {
        this.level = level;
        this.STATE = STATE;
        this.LAST_ACHIEVEMENT = LAST_ACHIEVEMENT;
        this.CURRENT_ACHIEVEMENT = CURRENT_ACHIEVEMENT;
    }

}

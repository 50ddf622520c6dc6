/*
 * Holds one row of a tree-shaped popup listing a name, a client name and three amount strings,
 * with a nesting level, an open or closed state and child rows of the same type.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class UnitFtdPopupBottomLevel {

    public int level;
    /**
     * The constructor sets neither CLIENT_ID nor SAP_ID, so both stay null until assigned
     * directly.
     */
    public String CLIENT_ID,SAP_ID;

    public States state = States.CLOSED;
    public ArrayList<UnitFtdPopupBottomLevel> models = new ArrayList<>();
    public String EXE_NAME;
    public String CLIENT_NAME;
    public String NET_AMOUNT;
    public String RB_AMOUNT;
    public String SI_AMOUNT;

    public UnitFtdPopupBottomLevel(int level, String EXE_NAME, String CLIENT_NAME, String NET_AMOUNT, String RB_AMOUNT, String SI_AMOUNT) {
        this.level = level;
        this.EXE_NAME = EXE_NAME;
        this.CLIENT_NAME = CLIENT_NAME;
        this.NET_AMOUNT = NET_AMOUNT;
        this.RB_AMOUNT = RB_AMOUNT;
        this.SI_AMOUNT = SI_AMOUNT;
    }

}

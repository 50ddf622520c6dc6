/*
 * Holds one row of a tree-shaped popup with EMP_ID, a name, a client name and a net amount string,
 * plus a nesting level, color and arrow flags, an open or closed state and child rows of the same
 * type.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class UnitFtdPopupBottomLevelCorp {

    public int level;
    /**
     * The constructor never sets CLIENT_ID, so it stays null until assigned directly.
     */
    public String CLIENT_ID;

    public States state = States.CLOSED;
    public ArrayList<UnitFtdPopupBottomLevelCorp> models = new ArrayList<>();
    public String EXE_NAME;
    public String CLIENT_NAME;
    public String NET_AMOUNT;

    public int colorCode;
    public int showArrow;
    public String EMP_ID;

    public UnitFtdPopupBottomLevelCorp(int level, String EMP_ID, String EXE_NAME, String CLIENT_NAME, String NET_AMOUNT, int colorCode, int showArrow) {
        this.level = level;
        this.EMP_ID = EMP_ID;
        this.EXE_NAME = EXE_NAME;
        this.CLIENT_NAME = CLIENT_NAME;
        this.NET_AMOUNT = NET_AMOUNT;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
    }
}

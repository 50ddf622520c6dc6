/*
 * Holds one row of a tree-shaped report: string values, a nesting level, highlight and color/arrow
 * flags, an open or closed state and a list of child rows of the same type. The constructor copies
 * each argument into its field, while state and models keep their defaults.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class SpecialInitiativeData {

    public int level;
    public States state = States.CLOSED;
    public boolean highlight = false;
    /**
     * Each instance gets its own empty list, so two rows never share children unless one list is
     * assigned to both.
     */
    public ArrayList<SpecialInitiativeData> models = new ArrayList<>();

    public String SI_NAME;
    public String SI_DATE;
    public String FYEAR;
    public String MIS_MONTH;
    public String MONAT;
    public String UNIT_CODE;
    public String CATEGORY;
    public String SI_VALUE;

    public int colorCode;
    public int showArrow;

    public SpecialInitiativeData(int level, String SI_NAME, String SI_DATE, String FYEAR, String MIS_MONTH, String MONAT, String UNIT_CODE, String CATEGORY, String SI_VALUE, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.SI_NAME = SI_NAME;
        this.SI_DATE = SI_DATE;
        this.FYEAR = FYEAR;
        this.MIS_MONTH = MIS_MONTH;
        this.MONAT = MONAT;
        this.UNIT_CODE = UNIT_CODE;
        this.CATEGORY = CATEGORY;
        this.SI_VALUE = SI_VALUE;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }
}

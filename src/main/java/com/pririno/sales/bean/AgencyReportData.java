/*
 * Represents one node in a tree of agency report rows, with child nodes in `models`. `state`
 * starts `CLOSED`. Two constructors differ only in whether `BILLDATE` is set.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class AgencyReportData {

    public States state = States.CLOSED;


    public int level;
    public int colorCode;

    public int showArrow;
    public String RB_CYACH, SI_CYACH,rb_gr,si_gr,RB_LYACH,SI_LYACH,RB_LLYACH,SI_LLYACH,MIS_MONTH,MONAT,BILLDATE;
    public boolean highlight = false;

    public ArrayList<AgencyReportData> models = new ArrayList<>();

    /**
     * The parameter order differs from the field declaration order: `rb_gr` and `si_gr` come after
     * the `LLYACH` values. Callers must follow this order, because every parameter is a String and
     * a swap still compiles. `BILLDATE` stays null with this constructor.
     */
    public AgencyReportData(int level, String RB_CYACH, String SI_CYACH, String RB_LYACH, String SI_LYACH,
                            String RB_LLYACH, String SI_LLYACH,String rb_gr,String si_gr,String MIS_MONTH,String MONAT,int colorCode, int showArrow, boolean highlight) {

        this.level = level;
        this.RB_CYACH = RB_CYACH;
        this.SI_CYACH = SI_CYACH;
        this.RB_LYACH = RB_LYACH;
        this.SI_LYACH = SI_LYACH;
        this.RB_LLYACH = RB_LLYACH;
        this.SI_LLYACH = SI_LLYACH;
        this.rb_gr = rb_gr;
        this.si_gr = si_gr;
        this.MIS_MONTH = MIS_MONTH;
        this.MONAT = MONAT;

        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;

    }

    /**
     * Matches the other constructor, with `BILLDATE` inserted before `colorCode`. Passing null
     * here gives the same object the shorter constructor would build.
     */
    public AgencyReportData(int level, String RB_CYACH, String SI_CYACH, String RB_LYACH, String SI_LYACH,
                            String RB_LLYACH, String SI_LLYACH,String rb_gr,String si_gr,String MIS_MONTH,String MONAT,String BILLDATE, int colorCode, int showArrow, boolean highlight) {

        this.level = level;
        this.RB_CYACH = RB_CYACH;
        this.SI_CYACH = SI_CYACH;
        this.RB_LYACH = RB_LYACH;
        this.SI_LYACH = SI_LYACH;
        this.RB_LLYACH = RB_LLYACH;
        this.SI_LLYACH = SI_LLYACH;
        this.rb_gr = rb_gr;
        this.si_gr = si_gr;
        this.MIS_MONTH = MIS_MONTH;
        this.MONAT = MONAT;
        this.BILLDATE = BILLDATE;

        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;

    }

    /**
     * Returns only `MIS_MONTH`, so string concatenation and any list or adapter that shows a row
     * through `toString` display just the month. That month is null when `MIS_MONTH` was passed as
     * null.
     */
    @Override
    public String toString() {
        return MIS_MONTH;
    }
}

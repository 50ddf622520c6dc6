/*
 * Represents one node of a nestable structure with many public String values. It also holds two
 * ints, colorCode and showArrow, a boolean highlight, an open or closed state starting at
 * States.CLOSED, and a models list of child nodes of the same type. Both constructors copy their
 * arguments straight into fields. The longer one also sets BILLDATE and event_name. toString
 * reports only MIS_MONTH.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class BuyingPatternRevenueLastYearData {
    public int level;
    public String RB_CYACH;
    public String SI_CYACH;
    public String RB_LYACH;
    public String SI_LYACH;
    public String RB_LLYACH;
    public String SI_LLYACH;
    public String rb_gr;
    public String si_gr;
    public String LLYMKT;
    public String CYMKT;
    public String DBLY;
    public String DBCY;
    public String MIS_MONTH;
    public String MONAT;
    public String BILLDATE;
    public String ms_db_share;
    public String event_name;
    public String ms_db_share_lly;
    public int colorCode;
    public int showArrow;
    /**
     * Both constructors assign their highlight argument to this field. For a constructed object,
     * this false initializer is therefore always replaced by the caller's value.
     */
    public boolean highlight = false;
    public States state = States.CLOSED;
    /**
     * Each node starts with its own empty child list, so children can be appended at once. The
     * field is public, so callers may still reassign it.
     */
    public ArrayList<BuyingPatternRevenueLastYearData> models = new ArrayList<>();

    /**
     * Sets the same fields as the longer constructor except BILLDATE and event_name, which stay
     * null. Code reading those two fields must handle null for nodes built here.
     */
    public BuyingPatternRevenueLastYearData( int level,String RB_CYACH, String SI_CYACH,
                                            String RB_LYACH, String SI_LYACH, String RB_LLYACH, String SI_LLYACH, String rb_gr,
                                            String si_gr, String LLYMKT, String CYMKT, String DBLY, String DBCY, String MIS_MONTH, String MONAT, String ms_db_share,
                                            String ms_db_share_lly, int colorCode, int showArrow, boolean highlight) {
        this.level=level;
        this.RB_CYACH = RB_CYACH;
        this.SI_CYACH = SI_CYACH;
        this.RB_LYACH = RB_LYACH;
        this.SI_LYACH = SI_LYACH;
        this.RB_LLYACH = RB_LLYACH;
        this.SI_LLYACH = SI_LLYACH;
        this.rb_gr = rb_gr;
        this.si_gr = si_gr;
        this.LLYMKT = LLYMKT;
        this.CYMKT = CYMKT;
        this.DBLY = DBLY;
        this.DBCY = DBCY;
        this.MIS_MONTH = MIS_MONTH;
        this.MONAT = MONAT;
        this.ms_db_share = ms_db_share;
        this.ms_db_share_lly = ms_db_share_lly;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }

    /**
     * BILLDATE and event_name come between MONAT and ms_db_share. The neighbouring parameters are
     * Strings too, so an argument list shifted by one position still compiles and silently fills
     * the wrong fields.
     */
    public BuyingPatternRevenueLastYearData(int level, String RB_CYACH, String SI_CYACH,
                                            String RB_LYACH, String SI_LYACH, String RB_LLYACH, String SI_LLYACH, String rb_gr,
                                            String si_gr, String LLYMKT, String CYMKT, String DBLY, String DBCY, String MIS_MONTH, String MONAT,String BILLDATE,String event_name, String ms_db_share,
                                            String ms_db_share_lly, int colorCode, int showArrow, boolean highlight) {
        this.level=level;
        this.RB_CYACH = RB_CYACH;
        this.SI_CYACH = SI_CYACH;
        this.RB_LYACH = RB_LYACH;
        this.SI_LYACH = SI_LYACH;
        this.RB_LLYACH = RB_LLYACH;
        this.SI_LLYACH = SI_LLYACH;
        this.rb_gr = rb_gr;
        this.si_gr = si_gr;
        this.LLYMKT = LLYMKT;
        this.CYMKT = CYMKT;
        this.DBLY = DBLY;
        this.DBCY = DBCY;
        this.MIS_MONTH = MIS_MONTH;
        this.MONAT = MONAT;
        this.BILLDATE = BILLDATE;
        this.event_name = event_name;
        this.ms_db_share = ms_db_share;
        this.ms_db_share_lly = ms_db_share_lly;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }


    /**
     * Returns MIS_MONTH alone. Anything that shows this object through toString displays only that
     * value, and the result is null when MIS_MONTH was passed as null.
     */
    @Override
    public String toString() {
        return MIS_MONTH;
    }
}

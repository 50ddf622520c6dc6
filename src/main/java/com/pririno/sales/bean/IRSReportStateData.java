/*
 * One row of a collapsible comparison tree. Public fields hold four column values, c1 to c4, each
 * paired with a boolean comp flag, plus four difference and percentage Strings. The constructor
 * only copies its arguments and computes nothing. Child rows are appended to models, which starts
 * empty, and state starts CLOSED.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class IRSReportStateData {
    public States state = States.CLOSED;
    public int level;
    public int colorCode;
    public int showArrow;
    public boolean highlight = false;

    public String type, c1, c2, c3, c4, comp_diff, diff_per, db,
            comp_diff2, diff_per2,
            comp_diff3, diff_per3,
            comp_diff4, diff_per4,Category;
    public boolean comp1, comp2, comp3, comp4;
    public ArrayList<IRSReportStateData> models = new ArrayList<>();

    /**
     * The arguments interleave each column with its flag: the fifth is c1, the sixth comp1, then
     * c2 and comp2, up to c4 and comp4. Most arguments are Strings, so two swapped String
     * arguments still compile.
     */
    public IRSReportStateData(int level, String type,String Category, String db, String c1,boolean comp1, String c2,boolean comp2,String c3,
                              boolean comp3,String c4,boolean comp4,
                              String comp_diff, String diff_per,String comp_diff2, String diff_per2,
                              String comp_diff3, String diff_per3,String comp_diff4, String diff_per4,int colorCode,int showArrow,
                              boolean highlight) {

        this.level = level;
        this.type = type;
        this.Category = Category;
        this.db = db;
        this.c1 = c1;
        this.comp1 = comp1;
        this.c2 = c2;
        this.comp2 = comp2;
        this.c3 = c3;
        this.comp3 = comp3;
        this.c4 = c4;
        this.comp4 = comp4;
        this.comp_diff = comp_diff;
        this.diff_per = diff_per;
        this.comp_diff2 = comp_diff2;
        this.diff_per2 = diff_per2;
        this.comp_diff3 = comp_diff3;
        this.diff_per3 = diff_per3;
        this.comp_diff4 = comp_diff4;
        this.diff_per4 = diff_per4;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }
}

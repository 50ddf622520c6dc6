/*
 * A row type like CategoryStateData with two extra int fields, colorCode and showArrow, which
 * callers supply rather than the class deriving them. Rows nest through models and start CLOSED.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class CategoryStateDataDateWise {
    public States state = States.CLOSED;
    public int level;
    public String title;
    public String ftmLY;
    public String ftmAOP;
    public String ftmSOP;
    public String ftdLY;
    public String ftdCY;
    public String mtdLY;
    public String mtdCY;
    public String mtdGR;
    public String mtdPROJ;
    public String roih;
    public String segment;
    public String assignment;
    public String empId;
    /**
     * No constructor sets assignment or empName.
     */
    public String empName;
    /**
     * Both ints stay 0 unless the colour constructor is used, and this class neither checks nor
     * interprets their values.
     */
    public int colorCode;
    public int showArrow;
    public ArrayList<CategoryStateDataDateWise> models = new ArrayList<>();

    /**
     * Leaves roih, segment, empId and both int fields at their defaults.
     */
    public CategoryStateDataDateWise(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ) {
        this.level = level;
        this.title = title;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.mtdPROJ = mtdPROJ;
    }

    /**
     * There are two 14-parameter constructors. This one is chosen when the last two arguments are
     * ints, the one below when they are Strings (segment, empId).
     */
    public CategoryStateDataDateWise(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String roih, String mtdPROJ, int colorCode, int showArrow) {
        this.level = level;
        this.title = title;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.roih = roih;
        this.mtdPROJ = mtdPROJ;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
    }

    public CategoryStateDataDateWise(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String roih, String mtdPROJ, String segment, String empId) {
        this.level = level;
        this.title = title;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.roih = roih;
        this.mtdPROJ = mtdPROJ;
        this.segment = segment;
        this.empId = empId;
    }

}

/*
 * Holds one row of a nested table: a title, String figures, an expand state that starts CLOSED, a
 * level, an optional segment and assignment, and child rows in models. The four constructors fill
 * different subsets of fields, and any field a constructor skips stays null. Fields are public, so
 * callers set empId and change state directly.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class CategoryData {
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
    /**
     * No constructor sets empId, so it stays null until assigned directly.
     */
    public String empId;
    public ArrayList<CategoryData> models = new ArrayList<>();
    /**
     * This constructor and the 13-argument one leave roih null.
     */
    public CategoryData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ) {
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
     * This form adds roih before mtdPROJ, whereas the first constructor ends with mtdPROJ. Because
     * all the figures are Strings, the compiler cannot catch arguments passed in the wrong order.
     */
    public CategoryData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String roih, String mtdPROJ) {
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
    }

    /**
     * The 13-argument form takes mtdPROJ before segment and assignment and leaves roih null. The
     * 14-argument form below inserts roih just before mtdPROJ.
     */
    public CategoryData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String segment, String assignment) {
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
        this.segment = segment;
        this.assignment = assignment;
    }

    public CategoryData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String roih, String mtdPROJ, String segment, String assignment) {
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
        this.assignment = assignment;
    }
}

/*
 * Has the same row shape as CategoryData plus empName: a level, String figures, an expand state
 * that starts CLOSED, and child rows in models. The four constructors fill different subsets of
 * fields and leave skipped ones null. None of them sets assignment or empName, which callers
 * assign directly.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class CategoryStateData {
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
    public String empName;
    public ArrayList<CategoryStateData> models = new ArrayList<>();

    /**
     * Leaves roih, segment and empId null.
     */
    public CategoryStateData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ) {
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
     * This form and the next differ only by empId inserted as the second argument. The overload is
     * picked by argument count alone, so dropping one argument silently calls the other
     * constructor and shifts every later value.
     */
    public CategoryStateData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String roih, String mtdPROJ) {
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

    public CategoryStateData(int level, String empId, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String roih, String mtdPROJ) {
        this.level = level;
        this.empId = empId;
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
     * Here empId is the last parameter, after segment, whereas in the 13-argument form it is
     * second.
     */
    public CategoryStateData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String roih, String mtdPROJ, String segment, String empId) {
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

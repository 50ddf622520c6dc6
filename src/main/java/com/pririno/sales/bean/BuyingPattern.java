/*
 * Represents one node of a nestable structure. Each node has an int level, a set of String values,
 * an open or closed state that starts at States.CLOSED, and a models list of child nodes of the
 * same type. All fields are public and mutable. The two constructors differ only in whether the
 * three sly fields are filled.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class BuyingPattern {
    public int level;
    public String dateMonth, monat;
    public String size,lov,cat,suppl;
    public String lySpace, lyRev, lyYield, cySpace, cyRev,cyYield;
    public String slySpace, slyRev, slyYield;
    public States state = States.CLOSED;
    /**
     * Each instance gets its own empty list, so children can be added right after construction.
     * Because the field is public, callers can still replace it or set it to null.
     */
    public ArrayList<BuyingPattern> models = new ArrayList<>();

    /**
     * This constructor leaves slySpace, slyRev and slyYield null, so readers of those fields must
     * handle null.
     */
    public BuyingPattern( int level,String dateMonth,String monat,String size,String lov,String cat,String suppl,String lySpace, String lyRev, String lyYield, String cySpace, String cyRev, String cyYield) {
        this.level = level;
        this.dateMonth = dateMonth;
        this.monat = monat;
        this.size = size;
        this.lov = lov;
        this.cat = cat;
        this.suppl = suppl;
        this.lySpace = lySpace;
        this.lyRev = lyRev;
        this.lyYield = lyYield;
        this.cySpace = cySpace;
        this.cyRev = cyRev;
        this.cyYield = cyYield;
    }

    /**
     * Every parameter except level is a String. An argument passed in the wrong position still
     * compiles and simply lands in the wrong field.
     */
    public BuyingPattern(int level, String dateMonth,String monat,String size,String lov,String cat,String suppl,String lySpace, String lyRev, String lyYield, String cySpace, String cyRev, String cyYield, String slySpace, String slyRev, String slyYield) {
        this.level = level;
        this.dateMonth = dateMonth;
        this.monat = monat;
        this.size = size;
        this.lov = lov;
        this.cat = cat;
        this.suppl = suppl;
        this.lySpace = lySpace;
        this.lyRev = lyRev;
        this.lyYield = lyYield;
        this.cySpace = cySpace;
        this.cyRev = cyRev;
        this.cyYield = cyYield;
        this.slySpace = slySpace;
        this.slyRev = slyRev;
        this.slyYield = slyYield;
    }
}

/*
 * Holds one row of package figures with previous and current values, contribution and growth as
 * public strings. Child rows go in models, and state starts CLOSED. The constructor copies its
 * arguments unchanged and does not touch state or models.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class PackageWiseCC {
    public String packageName;
    public String prevYear;
    public String currentYear;
    public String perCont;
    public String perGrowth;
    public int level;

    public STATE state = STATE.CLOSED;
    public ArrayList<PackageWiseCC> models = new ArrayList<>();

    public PackageWiseCC(int level, String packageName, String prevYear, String currentYear, String perCont, String perGrowth) {
        this.packageName = packageName;
        this.prevYear = prevYear;
        this.currentYear = currentYear;
        this.perCont = perCont;
        this.perGrowth = perGrowth;
        this.level = level;
    }

    public enum STATE {
        CLOSED, OPENED
    }
}

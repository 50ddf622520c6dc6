/*
 * Holds one row of package figures as public strings with a level. Child rows go in models and
 * state starts CLOSED. The constructor copies its arguments unchanged and leaves state and models
 * at their initial values.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class PackageWise {
    public String packageName;
    public String prevAprMar;
    public String prevAprFeb;
    public String currentAprFeb;
    public String perCont;
    public String perGrowth;
    public int level;

    public STATE state = STATE.CLOSED;
    public ArrayList<PackageWise> models = new ArrayList<>();

    public PackageWise(int level, String packageName, String prevAprMar, String prevAprFeb, String currentAprFeb, String perCont, String perGrowth) {
        this.packageName = packageName;
        this.prevAprMar = prevAprMar;
        this.prevAprFeb = prevAprFeb;
        this.currentAprFeb = currentAprFeb;
        this.perCont = perCont;
        this.perGrowth = perGrowth;
        this.level = level;
    }

    public enum STATE {
        CLOSED, OPENED
    }
}

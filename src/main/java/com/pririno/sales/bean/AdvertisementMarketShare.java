/*
 * Represents one node in a tree of market share rows, with `models` holding child nodes of the
 * same type. Each node starts in the nested `STATE.CLOSED`.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class AdvertisementMarketShare {
    public STATE state = STATE.CLOSED;

    public String packageName;
    public int level;

    public String prevAprMar, prevAprFeb, currentAprFeb, perCont, perGrowth;

    public ArrayList<AdvertisementMarketShare> models = new ArrayList<>();

    /**
     * Leaves `state` at `CLOSED` and `models` empty; all figures are kept as the strings given.
     */
    public AdvertisementMarketShare(int level, String packageName, String prevAprMar, String prevAprFeb, String currentAprFeb, String perCont, String perGrowth) {

        this.packageName = packageName;
        this.prevAprMar = prevAprMar;
        this.prevAprFeb = prevAprFeb;
        this.currentAprFeb = currentAprFeb;
        this.perCont = perCont;
        this.perGrowth = perGrowth;
        this.level = level;
    }

    public enum STATE {CLOSED, OPENED}


}

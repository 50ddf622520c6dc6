/*
 * Represents one node in a tree of named rows with sales and market-share text, holding its depth
 * level, an open or closed state that starts as CLOSED, and a list of child nodes of the same
 * type.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class ClientContribution {
    public String stateName;
    public String sales;
    public String mktShare;
    public STATE state = STATE.CLOSED;
    public ArrayList<ClientContribution> models = new ArrayList<>();
    public int level;

    public ClientContribution(int level, String stateName, String sales, String mktShare) {
        this.stateName = stateName;
        this.sales = sales;
        this.mktShare = mktShare;
        this.level = level;
    }

    public enum STATE {
        CLOSED,
        OPENED
    }
}

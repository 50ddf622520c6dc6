/*
 * Represents one row in a tree of revenue and market-share figures for a date or month, with child
 * rows of the same type, a depth level, an open or closed state that starts as CLOSED, and a flag
 * for showing a date detail view. All figures are stored as text without parsing.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class ClientInfo {
    public String dateMonth;
    public String monat;
    public String marketShareGR;
    public String marketShareLY;
    public String marketShareCY;
    public String revenueLY;
    public String revenueCY;
    public String revenueGR;
    public String revenueAOP;

    public States state = States.CLOSED;
    public ArrayList<ClientInfo> models = new ArrayList<>();
    public int level;
    public boolean isDateDetailViewVisible;

    /**
     * The arguments follow a different order from the field declarations: revenue LY, AOP, CY and
     * GR, then market share GR, LY and CY. Because all of them are strings, swapping a pair still
     * compiles and quietly stores values in the wrong fields. isDateDetailViewVisible stays false.
     */
    public ClientInfo(int level, String dateMonth, String monat, String revenueLY, String revenueAOP, String revenueCY, String revenueGR, String marketShareGR, String marketShareLY, String marketShareCY) {
        this.level = level;
        this.dateMonth = dateMonth;
        this.monat = monat;
        this.revenueLY = revenueLY;
        this.revenueAOP = revenueAOP;
        this.revenueCY = revenueCY;
        this.revenueGR = revenueGR;
        this.marketShareGR = marketShareGR;
        this.marketShareLY = marketShareLY;
        this.marketShareCY = marketShareCY;
    }

    /**
     * Same assignments as the constructor above, except that the last argument sets
     * isDateDetailViewVisible.
     */
    public ClientInfo(int level, String dateMonth, String monat, String revenueLY, String revenueAOP, String revenueCY, String revenueGR, String marketShareGR, String marketShareLY, String marketShareCY, boolean isDateData) {
        this.level = level;
        this.dateMonth = dateMonth;
        this.monat = monat;
        this.revenueLY = revenueLY;
        this.revenueAOP = revenueAOP;
        this.revenueCY = revenueCY;
        this.revenueGR = revenueGR;
        this.marketShareGR = marketShareGR;
        this.marketShareLY = marketShareLY;
        this.marketShareCY = marketShareCY;
        this.isDateDetailViewVisible = isDateData;
    }
}

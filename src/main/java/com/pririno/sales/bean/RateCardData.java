/*
 * Holds one rate card row for Gson binding, with public fields and a models list of child rows
 * forming a tree; the constructor sets every field except state and models.
 */
package com.pririno.sales.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RateCardData {

    /**
     * Gson skips transient fields by default, so the JSON key "state" binds only to stateName
     * below, and this tree state is never read from or written to JSON.
     */
    public transient States state=States.CLOSED;
    public int level;
    public String id;
    @SerializedName("state")
    public String stateName;
    public String edition;
    public String basic_rate;
    public String front_page;
    public String page3;
    public String back_page;
    public int colorCode;
    public int showArrow;
    public boolean highlight=false;

    public ArrayList<RateCardData> models= new ArrayList<>();


    public RateCardData(int level, String id, String stateName, String edition, String basic_rate, String front_page, String page3, String back_page, int colorCode, int showArrow, boolean highlight) {
        this.level = level;
        this.id = id;
        this.stateName = stateName;
        this.edition = edition;
        this.basic_rate = basic_rate;
        this.front_page = front_page;
        this.page3 = page3;
        this.back_page = back_page;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }
}

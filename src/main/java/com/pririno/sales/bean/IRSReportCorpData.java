/*
 * One row of a collapsible report tree. The constructor copies its eleven arguments into public
 * fields. Child rows go into models, which starts empty, and state starts CLOSED because the
 * constructor never touches it.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class IRSReportCorpData {
    public States state = States.CLOSED;
    public int level;
    public int colorCode;
    public int showArrow;
    public String age;
    public String gender;
    public String id;
    public boolean highlight = false;
    public String market,publication,reach,nccs;
    /**
     * level is stored as given and is not derived from how deep the row sits in models.
     */
    public ArrayList<IRSReportCorpData>models = new ArrayList<>();

    public IRSReportCorpData(int level, String id, String gender, String age, String nccs, String market,
                             String publication, String reach,int colorCode,int showArrow,boolean highlight) {
        this.level = level;
        this.id = id;
        this.gender = gender;
        this.age = age;
        this.nccs = nccs;
        this.market = market;
        this.publication = publication;
        this.reach = reach;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
    }
}

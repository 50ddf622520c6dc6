/*
 * Holds one row as public, mutable fields: a level, an id, a set of text columns, display flags
 * and three parent references, plus a models list of the same type through which rows can nest.
 * The single constructor copies each argument into its matching field as given, with no null
 * checks or defaults, so callers must pass every text value already formatted. state starts as
 * States.CLOSED and models starts empty, and no constructor argument changes either.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MissingMTDYTDCorpData {


    /**
     * No constructor assigns this, so every new row starts CLOSED until a caller changes the field
     * directly.
     */
    public States state = States.CLOSED;
    public int level;
    public String id;
    public String Vertical;
    public String Caption;
    public String MissingType;
    public String RP;
    public String ND;
    public String TT;
    public String DJ;
    public String PK;
    public String HH;
    public String PR;
    public String GS;
    public String SN;
    public String LM;
    public String SK;
    public String NB;
    public String HB;
    public String DB;
    public String TotalMkt;
    public int colorCode;
    public boolean showArrow;
    public boolean highlight = false;
    /**
     * A raw ArrayList assigned to a typed field; nothing in this class adds to it, so child rows
     * must be appended by the caller after construction.
     */
    public ArrayList<MissingMTDYTDCorpData> models = new ArrayList();

    public String parentVertical;
    public String parentClientId;
    public String parentState;

    public MissingMTDYTDCorpData(int level, String id, String Vertical, String Caption, String MissingType,
                                 String RP, String ND, String TT, String DJ, String PK, String HH, String PR,
                                 String GS, String SN, String LM, String SK, String NB, String HB, String DB,
                                 String TotalMkt, int colorCode,
                                 boolean showArrow, boolean highlight,
                                 String parentVertical, String parentClientId, String parentState) {
        this.level = level;
        this.id = id;
        this.Vertical = Vertical;
        this.Caption = Caption;
        this.MissingType = MissingType;
        this.RP = RP;
        this.ND = ND;
        this.TT = TT;
        this.DJ = DJ;
        this.PK = PK;
        this.HH = HH;
        this.PR = PR;
        this.GS = GS;
        this.SN = SN;
        this.LM = LM;
        this.SK = SK;
        this.NB = NB;
        this.HB = HB;
        this.DB = DB;
        this.TotalMkt = TotalMkt;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
        this.highlight = highlight;
        this.parentVertical = parentVertical;
        this.parentClientId = parentClientId;
        this.parentState = parentState;
    }

}

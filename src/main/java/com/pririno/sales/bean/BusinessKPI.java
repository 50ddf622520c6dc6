/*
 * Holds one key-figure response as plain mutable beans: the outer object carries a message, a
 * status and one Data payload, and Data groups nine sections (month, law of averages, four
 * quarter-like sections, year, season and a PROMISE string). Each section stores its figures as
 * unparsed Strings next to lists of INNER_DATA rows, so no arithmetic, formatting or validation
 * happens here. Every nested class is a non-static inner class, so each instance is tied to an
 * enclosing BusinessKPI and must be created as outer.new Data() or dataOuter.new FOR_THE_MONTH().
 * All fields start as null, and no call order is enforced.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Top-level container whose only behaviour is to store and hand back what callers set; it has no
 * constructor logic, equality or toString, so two instances holding the same values are still
 * distinct.
 */
public class BusinessKPI {

    /**
     * Free-text message stored exactly as given; null until setMessage is called, and nothing here
     * requires it to be set before status or data.
     */
    private String message;
    /**
     * Status kept as a String rather than an enum or number, so any value, including null or an
     * empty string, is accepted and no comparison against known states happens in this class.
     */
    private String status;
    /**
     * Single payload reference; it stays null until setData is called, so callers walking
     * getData().getFOR_THE_MONTH() must check each level for null first.
     */
    private Data data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same Data object that was stored, not a copy, so changes made through it are
     * visible to every holder of this BusinessKPI.
     */
    public Data getData() {
        return data;
    }

    /**
     * Accepts any Data, including one created from a different BusinessKPI instance; the inner
     * instance keeps its own hidden reference to the outer object that created it, not to this
     * one.
     */
    public void setData(Data data) {
        this.data = data;
    }
    /**
     * Season section: compared with the quarter and month sections it has no LY_BASE field, so it
     * holds 11 String figures plus the ACT_DATA and PROM_DATA row lists.
     */
    public class FOR_THE_SEASON {

        /**
         * Every figure in this class is held as text, so a value such as "12.5" or "12,5" is kept
         * exactly as supplied; any numeric use must parse it at the point of use.
         */
        private String CORP_GR_CORP;
        private String VAR;
        private String PROM;
        private String ACT;
        private String BAl;
        private String ACH;
        private String GR;
        private String ACT_CORP;
        private String BAl_CORP;
        private String ACH_CORP;
        private String GR_CORP;
        /**
         * Row list for the ACT side; the setter stores the caller's list reference itself, so
         * later adds or removes on that list show up here too.
         */
        private ArrayList<INNER_DATA> ACT_DATA;
        /**
         * Second row list, for the PROM side; as with ACT_DATA, a null list is stored as-is and
         * getPROM_DATA then returns null rather than an empty list.
         */
        private ArrayList<INNER_DATA> PROM_DATA;

        /**
         * Under the java.beans Introspector rule, stripping "get" leaves "CORP_GR_CORP", and
         * because its first two letters are both upper case the name is not lower-cased, so the
         * property name stays "CORP_GR_CORP".
         */
        public String getCORP_GR_CORP() {
            return CORP_GR_CORP;
        }

        public void setCORP_GR_CORP(String CORP_GR_CORP) {
            this.CORP_GR_CORP = CORP_GR_CORP;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        /**
         * The accessor name keeps the mixed case of the field: Introspector turns getBAl into
         * property "BAl" because "B" and "A" are both upper case, so renaming either the field or
         * the method alone breaks that match.
         */
        public String getBAl() {
            return BAl;
        }

        public void setBAl(String BAl) {
            this.BAl = BAl;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }

        /**
         * Hands back the live list, so iterating it while another holder mutates the same list can
         * throw ConcurrentModificationException from ArrayList's iterator.
         */
        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        /**
         * Declared with the concrete ArrayList type rather than List, so callers must pass an
         * ArrayList; a List from List.of or Arrays.asList will not compile here.
         */
        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }

        public ArrayList<INNER_DATA> getPROM_DATA() {
            return PROM_DATA;
        }

        public void setPROM_DATA(ArrayList<INNER_DATA> PROM_DATA) {
            this.PROM_DATA = PROM_DATA;
        }

        /**
         * The *_CORP group (ACT_CORP, BAl_CORP, ACH_CORP, GR_CORP) appears in this class alongside
         * the plain ACT, BAl, ACH and GR fields, each pair stored independently with no link kept
         * between them.
         */
        public String getACT_CORP() {
            return ACT_CORP;
        }

        public void setACT_CORP(String ACT_CORP) {
            this.ACT_CORP = ACT_CORP;
        }

        public String getBAl_CORP() {
            return BAl_CORP;
        }

        public void setBAl_CORP(String BAl_CORP) {
            this.BAl_CORP = BAl_CORP;
        }

        public String getACH_CORP() {
            return ACH_CORP;
        }

        public void setACH_CORP(String ACH_CORP) {
            this.ACH_CORP = ACH_CORP;
        }

        public String getGR_CORP() {
            return GR_CORP;
        }

        public void setGR_CORP(String GR_CORP) {
            this.GR_CORP = GR_CORP;
        }

    }
    /**
     * Year section: it has the LY_BASE field that the season section lacks but has only one row
     * list, ACT_DATA, and no PROM_DATA, so code written against the quarter classes cannot assume
     * getPROM_DATA exists here.
     */
    public class FOR_THE_YEAR {

        /**
         * LY_BASE is stored as text like every other figure; null until set, and no relation to
         * ACT or GR is computed or checked in this class.
         */
        private String LY_BASE;
        private String CORP_GR_CORP;
        private String VAR;
        private String ACT_CORP;
        private String PROM;
        private String BAl_CORP;
        private String ACT;
        private String BAl;
        private String ACH;
        private String GR;
        private String ACH_CORP;
        private String GR_CORP;
        /**
         * The only row list in this section; its setter stores the given reference without
         * copying, and a null argument leaves getACT_DATA returning null.
         */
        private ArrayList<INNER_DATA> ACT_DATA;

        public String getLY_BASE() {
            return LY_BASE;
        }

        public void setLY_BASE(String LY_BASE) {
            this.LY_BASE = LY_BASE;
        }

        public String getCORP_GR_CORP() {
            return CORP_GR_CORP;
        }

        public void setCORP_GR_CORP(String CORP_GR_CORP) {
            this.CORP_GR_CORP = CORP_GR_CORP;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getBAl() {
            return BAl;
        }

        public void setBAl(String BAl) {
            this.BAl = BAl;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }

        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }


        /**
         * ACT_CORP and the other *_CORP fields are declared among the plain fields but have their
         * accessors grouped here after ACT_DATA; the field order and the accessor order differ,
         * which matters to nothing in this class itself.
         */
        public String getACT_CORP() {
            return ACT_CORP;
        }

        public void setACT_CORP(String ACT_CORP) {
            this.ACT_CORP = ACT_CORP;
        }

        public String getBAl_CORP() {
            return BAl_CORP;
        }

        public void setBAl_CORP(String BAl_CORP) {
            this.BAl_CORP = BAl_CORP;
        }

        public String getACH_CORP() {
            return ACH_CORP;
        }

        public void setACH_CORP(String ACH_CORP) {
            this.ACH_CORP = ACH_CORP;
        }

        public String getGR_CORP() {
            return GR_CORP;
        }

        public void setGR_CORP(String GR_CORP) {
            this.GR_CORP = GR_CORP;
        }


    }

    /**
     * Fourth quarter-like section with the full field set: 12 String figures (including LY_BASE)
     * and both ACT_DATA and PROM_DATA lists, the same shape as the other three FOR_THE_QTY classes
     * and FOR_THE_MONTH.
     */
    public class FOR_THE_QTY_4 {

        /**
         * The four FOR_THE_QTY classes share no supertype or interface, so code that treats them
         * alike must repeat itself for each class or go through reflection; adding a field means
         * editing each class separately.
         */
        private String LY_BASE;
        private String CORP_GR_CORP;
        private String VAR;
        private String ACT_CORP;
        private String PROM;
        private String BAl_CORP;
        private String ACT;
        private String BAl;
        private String ACH;
        private String GR;
        private String ACH_CORP;
        private String GR_CORP;
        /**
         * ACT row list for this section; like every list field in this document it starts null
         * rather than empty.
         */
        private ArrayList<INNER_DATA> ACT_DATA;
        /**
         * PROM row list; callers iterating it directly get a NullPointerException when the section
         * was filled without it.
         */
        private ArrayList<INNER_DATA> PROM_DATA;

        public String getLY_BASE() {
            return LY_BASE;
        }

        public void setLY_BASE(String LY_BASE) {
            this.LY_BASE = LY_BASE;
        }

        public String getCORP_GR_CORP() {
            return CORP_GR_CORP;
        }

        public void setCORP_GR_CORP(String CORP_GR_CORP) {
            this.CORP_GR_CORP = CORP_GR_CORP;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getBAl() {
            return BAl;
        }

        public void setBAl(String BAl) {
            this.BAl = BAl;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }



        /**
         * Returns the stored PROM list reference itself; mutating the returned list changes this
         * section's content.
         */
        public ArrayList<INNER_DATA> getPROM_DATA() {
            return PROM_DATA;
        }

        public void setPROM_DATA(ArrayList<INNER_DATA> PROM_DATA) {
            this.PROM_DATA = PROM_DATA;
        }

        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }

        public String getACT_CORP() {
            return ACT_CORP;
        }

        public void setACT_CORP(String ACT_CORP) {
            this.ACT_CORP = ACT_CORP;
        }

        public String getBAl_CORP() {
            return BAl_CORP;
        }

        public void setBAl_CORP(String BAl_CORP) {
            this.BAl_CORP = BAl_CORP;
        }

        public String getACH_CORP() {
            return ACH_CORP;
        }

        public void setACH_CORP(String ACH_CORP) {
            this.ACH_CORP = ACH_CORP;
        }

        public String getGR_CORP() {
            return GR_CORP;
        }

        public void setGR_CORP(String GR_CORP) {
            this.GR_CORP = GR_CORP;
        }

    }
    /**
     * Third quarter-like section, field for field the same as FOR_THE_QTY_4; the two are still
     * distinct types, so an instance of one cannot be assigned to a Data slot typed for the other.
     */
    public class FOR_THE_QTY_3 {

        /**
         * All String fields default to null; there is no constructor, so an instance created with
         * dataOuter.new FOR_THE_QTY_3() has every figure null until its setters are called.
         */
        private String LY_BASE;
        private String CORP_GR_CORP;
        private String VAR;
        private String ACT_CORP;
        private String PROM;
        private String BAl_CORP;
        private String ACT;
        private String BAl;
        private String ACH;
        private String GR;
        private String ACH_CORP;
        private String GR_CORP;
        private ArrayList<INNER_DATA> ACT_DATA;
        private ArrayList<INNER_DATA> PROM_DATA;

        public String getLY_BASE() {
            return LY_BASE;
        }

        public void setLY_BASE(String LY_BASE) {
            this.LY_BASE = LY_BASE;
        }

        public String getCORP_GR_CORP() {
            return CORP_GR_CORP;
        }

        public void setCORP_GR_CORP(String CORP_GR_CORP) {
            this.CORP_GR_CORP = CORP_GR_CORP;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getBAl() {
            return BAl;
        }

        public void setBAl(String BAl) {
            this.BAl = BAl;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }



        /**
         * Getter and setter for PROM_DATA come before those for ACT_DATA here, the reverse of the
         * field order, which changes nothing at run time.
         */
        public ArrayList<INNER_DATA> getPROM_DATA() {
            return PROM_DATA;
        }

        public void setPROM_DATA(ArrayList<INNER_DATA> PROM_DATA) {
            this.PROM_DATA = PROM_DATA;
        }

        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }

        public String getACT_CORP() {
            return ACT_CORP;
        }

        public void setACT_CORP(String ACT_CORP) {
            this.ACT_CORP = ACT_CORP;
        }

        public String getBAl_CORP() {
            return BAl_CORP;
        }

        public void setBAl_CORP(String BAl_CORP) {
            this.BAl_CORP = BAl_CORP;
        }

        public String getACH_CORP() {
            return ACH_CORP;
        }

        public void setACH_CORP(String ACH_CORP) {
            this.ACH_CORP = ACH_CORP;
        }

        public String getGR_CORP() {
            return GR_CORP;
        }

        public void setGR_CORP(String GR_CORP) {
            this.GR_CORP = GR_CORP;
        }

    }
    /**
     * Second quarter-like section, again with the 12 Strings and two lists; its setters do no
     * trimming, parsing or null checks, so whatever text arrives is what later getters return.
     */
    public class FOR_THE_QTY_2 {

        private String LY_BASE;
        private String CORP_GR_CORP;
        private String VAR;
        private String ACT_CORP;
        private String PROM;
        private String BAl_CORP;
        private String ACT;
        private String BAl;
        private String ACH;
        private String GR;
        private String ACH_CORP;
        private String GR_CORP;
        /**
         * Stored by reference, so the same ArrayList can be shared between this section and
         * another one if a caller passes it to both setters.
         */
        private ArrayList<INNER_DATA> ACT_DATA;
        private ArrayList<INNER_DATA> PROM_DATA;

        public String getLY_BASE() {
            return LY_BASE;
        }

        public void setLY_BASE(String LY_BASE) {
            this.LY_BASE = LY_BASE;
        }

        public String getCORP_GR_CORP() {
            return CORP_GR_CORP;
        }

        public void setCORP_GR_CORP(String CORP_GR_CORP) {
            this.CORP_GR_CORP = CORP_GR_CORP;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getBAl() {
            return BAl;
        }

        public void setBAl(String BAl) {
            this.BAl = BAl;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }



        /**
         * Returns null when PROM_DATA was never set; nothing substitutes an empty list.
         */
        public ArrayList<INNER_DATA> getPROM_DATA() {
            return PROM_DATA;
        }

        public void setPROM_DATA(ArrayList<INNER_DATA> PROM_DATA) {
            this.PROM_DATA = PROM_DATA;
        }

        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }

        public String getACT_CORP() {
            return ACT_CORP;
        }

        public void setACT_CORP(String ACT_CORP) {
            this.ACT_CORP = ACT_CORP;
        }

        public String getBAl_CORP() {
            return BAl_CORP;
        }

        public void setBAl_CORP(String BAl_CORP) {
            this.BAl_CORP = BAl_CORP;
        }

        public String getACH_CORP() {
            return ACH_CORP;
        }

        public void setACH_CORP(String ACH_CORP) {
            this.ACH_CORP = ACH_CORP;
        }

        public String getGR_CORP() {
            return GR_CORP;
        }

        public void setGR_CORP(String GR_CORP) {
            this.GR_CORP = GR_CORP;
        }

    }
    /**
     * First quarter-like section, same shape as QTY_2 to QTY_4; Data holds one instance of each in
     * separate fields, with nothing linking the four to each other or to the year total.
     */
    public class FOR_THE_QTY_1 {

        /**
         * LY_BASE is independent of the other figures here; setting ACT or GR does not update it,
         * and no field is derived from another inside this class.
         */
        private String LY_BASE;
        private String CORP_GR_CORP;
        private String VAR;
        private String ACT_CORP;
        private String PROM;
        private String BAl_CORP;
        private String ACT;
        private String BAl;
        private String ACH;
        private String GR;
        private String ACH_CORP;
        private String GR_CORP;
        private ArrayList<INNER_DATA> ACT_DATA;
        private ArrayList<INNER_DATA> PROM_DATA;

        public String getLY_BASE() {
            return LY_BASE;
        }

        public void setLY_BASE(String LY_BASE) {
            this.LY_BASE = LY_BASE;
        }

        public String getCORP_GR_CORP() {
            return CORP_GR_CORP;
        }

        public void setCORP_GR_CORP(String CORP_GR_CORP) {
            this.CORP_GR_CORP = CORP_GR_CORP;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getBAl() {
            return BAl;
        }

        public void setBAl(String BAl) {
            this.BAl = BAl;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }




        /**
         * The accessors below follow the same pattern as in the other quarter classes: a plain
         * return of the field and a plain assignment, with no copying.
         */
        public ArrayList<INNER_DATA> getPROM_DATA() {
            return PROM_DATA;
        }

        public void setPROM_DATA(ArrayList<INNER_DATA> PROM_DATA) {
            this.PROM_DATA = PROM_DATA;
        }

        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }

        public String getACT_CORP() {
            return ACT_CORP;
        }

        public void setACT_CORP(String ACT_CORP) {
            this.ACT_CORP = ACT_CORP;
        }

        public String getBAl_CORP() {
            return BAl_CORP;
        }

        public void setBAl_CORP(String BAl_CORP) {
            this.BAl_CORP = BAl_CORP;
        }

        public String getACH_CORP() {
            return ACH_CORP;
        }

        public void setACH_CORP(String ACH_CORP) {
            this.ACH_CORP = ACH_CORP;
        }

        public String getGR_CORP() {
            return GR_CORP;
        }

        public void setGR_CORP(String GR_CORP) {
            this.GR_CORP = GR_CORP;
        }

    }
    /**
     * Law-of-averages section with a different shape from all the others: five String figures
     * (PROM, ACT, AVG, PROJ, GAP) and two row lists, AVG_DATA and ACT_DATA, and no *_CORP, LY_BASE
     * or PROM_DATA fields.
     */
    public class LAW_OF_AVERAGES {

        /**
         * PROM and ACT share their names with fields in the other sections but belong to this
         * class alone; setting one here does not touch FOR_THE_MONTH or any quarter section.
         */
        private String PROM;
        private String ACT;
        /**
         * AVG, PROJ and GAP are stored as received; nothing here computes GAP from PROJ or AVG, so
         * keeping them consistent is the producer's job.
         */
        private String AVG;
        private String PROJ;
        private String GAP;
        /**
         * AVG_DATA is the list this section has instead of PROM_DATA; it is stored by reference
         * and may be null.
         */
        private ArrayList<INNER_DATA> AVG_DATA;
        private ArrayList<INNER_DATA> ACT_DATA;

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getAVG() {
            return AVG;
        }

        public void setAVG(String AVG) {
            this.AVG = AVG;
        }

        public String getPROJ() {
            return PROJ;
        }

        public void setPROJ(String PROJ) {
            this.PROJ = PROJ;
        }

        public String getGAP() {
            return GAP;
        }

        public void setGAP(String GAP) {
            this.GAP = GAP;
        }

        public ArrayList<INNER_DATA> getAVG_DATA() {
            return AVG_DATA;
        }

        /**
         * Any ArrayList is accepted, including an empty one; an empty list and a null list are
         * kept as two different states.
         */
        public void setAVG_DATA(ArrayList<INNER_DATA> AVG_DATA) {
            this.AVG_DATA = AVG_DATA;
        }

        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }

    }
    // 이번달 실적
    public class FOR_THE_MONTH {
        /**
         * Same 12-String and two-list shape as the quarter sections, but declared in a different
         * order, with the two lists placed between GR and the last two *_CORP fields.
         */
        private String LY_BASE;
        private String CORP_GR_CORP;
        private String VAR;
        private String ACT_CORP;
        private String PROM;
        private String BAl_CORP;
        /**
         * ACT is one of the few fields with a note; like the rest it is text and is never checked
         * against ACT_DATA.
         */
        private String ACT; // 실적

        private String BAl;
        private String ACH;
        private String GR; // 성장율

        /**
         * The row lists sit in the middle of the field list; moving them changes field order only,
         * which plain Java code never sees.
         */
        private ArrayList<INNER_DATA> ACT_DATA;
        private ArrayList<INNER_DATA> PROM_DATA;

        /**
         * ACH_CORP and GR_CORP are declared after the lists yet read and set exactly like the
         * other String figures.
         */
        private String ACH_CORP;
        private String GR_CORP;

        public String getLY_BASE() {
            return LY_BASE;
        }

        public void setLY_BASE(String LY_BASE) {
            this.LY_BASE = LY_BASE;
        }

        public String getCORP_GR_CORP() {
            return CORP_GR_CORP;
        }

        public void setCORP_GR_CORP(String CORP_GR_CORP) {
            this.CORP_GR_CORP = CORP_GR_CORP;
        }

        public String getVAR() {
            return VAR;
        }

        public void setVAR(String VAR) {
            this.VAR = VAR;
        }

        public String getPROM() {
            return PROM;
        }

        public void setPROM(String PROM) {
            this.PROM = PROM;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getBAl() {
            return BAl;
        }

        public void setBAl(String BAl) {
            this.BAl = BAl;
        }

        public String getACH() {
            return ACH;
        }

        public void setACH(String ACH) {
            this.ACH = ACH;
        }

        public String getGR() {
            return GR;
        }

        public void setGR(String GR) {
            this.GR = GR;
        }

        public ArrayList<INNER_DATA> getACT_DATA() {
            return ACT_DATA;
        }

        public void setACT_DATA(ArrayList<INNER_DATA> ACT_DATA) {
            this.ACT_DATA = ACT_DATA;
        }


        public ArrayList<INNER_DATA> getPROM_DATA() {
            return PROM_DATA;
        }

        public void setPROM_DATA(ArrayList<INNER_DATA> PROM_DATA) {
            this.PROM_DATA = PROM_DATA;
        }

        public String getACT_CORP() {
            return ACT_CORP;
        }

        public void setACT_CORP(String ACT_CORP) {
            this.ACT_CORP = ACT_CORP;
        }

        public String getBAl_CORP() {
            return BAl_CORP;
        }

        public void setBAl_CORP(String BAl_CORP) {
            this.BAl_CORP = BAl_CORP;
        }

        public String getACH_CORP() {
            return ACH_CORP;
        }

        public void setACH_CORP(String ACH_CORP) {
            this.ACH_CORP = ACH_CORP;
        }

        public String getGR_CORP() {
            return GR_CORP;
        }

        public void setGR_CORP(String GR_CORP) {
            this.GR_CORP = GR_CORP;
        }

    }
    /**
     * Payload grouping one instance of each section plus the PROMISE string; every slot starts
     * null and is filled only through its setter, so any mix of present and missing sections is
     * possible.
     */
    public class Data {
        /**
         * Each field here has the same simple name as its type; Java keeps them apart by context,
         * but inside Data a bare FOR_THE_MONTH in an expression means the field, so the nested
         * type must be written as BusinessKPI.FOR_THE_MONTH there, for example
         * BusinessKPI.FOR_THE_MONTH m = outer.new FOR_THE_MONTH().
         */
        private FOR_THE_MONTH FOR_THE_MONTH;
        private LAW_OF_AVERAGES LAW_OF_AVERAGES;

        /**
         * Four separate quarter slots, each typed to its own class, so a FOR_THE_QTY_1 instance
         * cannot be placed in the FOR_THE_QTY_2 slot.
         */
        private FOR_THE_QTY_1 FOR_THE_QTY_1;
        private FOR_THE_QTY_2 FOR_THE_QTY_2;
        private FOR_THE_QTY_3 FOR_THE_QTY_3;
        private FOR_THE_QTY_4 FOR_THE_QTY_4;

        private FOR_THE_YEAR FOR_THE_YEAR;

        private FOR_THE_SEASON FOR_THE_SEASON;

        /**
         * The only plain value at this level; like the section figures it is a String with no
         * parsing or range check.
         */
        private String PROMISE;

        /**
         * The getters and setters in Data are not in field order; each still reads or writes
         * exactly the field of the same name.
         */
        public FOR_THE_QTY_4 getFOR_THE_QTY_4() {
            return FOR_THE_QTY_4;
        }

        public void setFOR_THE_QTY_4(FOR_THE_QTY_4 FOR_THE_QTY_4) {
            this.FOR_THE_QTY_4 = FOR_THE_QTY_4;
        }

        public FOR_THE_QTY_3 getFOR_THE_QTY_3() {
            return FOR_THE_QTY_3;
        }

        public void setFOR_THE_QTY_3(FOR_THE_QTY_3 FOR_THE_QTY_3) {
            this.FOR_THE_QTY_3 = FOR_THE_QTY_3;
        }

        public String getPROMISE() {
            return PROMISE;
        }

        public void setPROMISE(String PROMISE) {
            this.PROMISE = PROMISE;
        }

        /**
         * Because of the name rule on the field, the return statement here resolves to the field,
         * so it returns the stored section or null.
         */
        public FOR_THE_MONTH getFOR_THE_MONTH() {
            return FOR_THE_MONTH;
        }

        public void setFOR_THE_MONTH(FOR_THE_MONTH FOR_THE_MONTH) {
            this.FOR_THE_MONTH = FOR_THE_MONTH;
        }

        public LAW_OF_AVERAGES getLAW_OF_AVERAGES() {
            return LAW_OF_AVERAGES;
        }

        public void setLAW_OF_AVERAGES(LAW_OF_AVERAGES LAW_OF_AVERAGES) {
            this.LAW_OF_AVERAGES = LAW_OF_AVERAGES;
        }

        public FOR_THE_QTY_1 getFOR_THE_QTY_1() {
            return FOR_THE_QTY_1;
        }

        public void setFOR_THE_QTY_1(FOR_THE_QTY_1 FOR_THE_QTY_1) {
            this.FOR_THE_QTY_1 = FOR_THE_QTY_1;
        }

        public FOR_THE_QTY_2 getFOR_THE_QTY_2() {
            return FOR_THE_QTY_2;
        }

        public void setFOR_THE_QTY_2(FOR_THE_QTY_2 FOR_THE_QTY_2) {
            this.FOR_THE_QTY_2 = FOR_THE_QTY_2;
        }

        public FOR_THE_YEAR getFOR_THE_YEAR() {
            return FOR_THE_YEAR;
        }

        public void setFOR_THE_YEAR(FOR_THE_YEAR FOR_THE_YEAR) {
            this.FOR_THE_YEAR = FOR_THE_YEAR;
        }

        public FOR_THE_SEASON getFOR_THE_SEASON() {
            return FOR_THE_SEASON;
        }

        /**
         * Replaces the stored season section reference; passing null clears it, and the old
         * section is no longer reachable through this Data.
         */
        public void setFOR_THE_SEASON(FOR_THE_SEASON FOR_THE_SEASON) {
            this.FOR_THE_SEASON = FOR_THE_SEASON;
        }


    }

}

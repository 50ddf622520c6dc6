/*
 * Holds a response with a status, a message and a list of top-level rows, each of which nests a
 * three-level tree: Data rows hold VERTICAL_GRP_DATA rows, which hold VERTICAL_DATA rows. Each
 * nested class has a level preset to its depth (1, 2 and 3) and a state starting at CLOSED, so a
 * caller can walk and expand the tree without setting either. All values are strings reached
 * through plain getters and setters, and each list stays null until its setter runs. The nested
 * classes are inner, not static, so creating one with new needs an enclosing UnitFtd instance, as
 * in outer.new Data().
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class UnitFtd {

    /**
     * Null until setData is called, so getData on a fresh instance returns null rather than an
     * empty list.
     */
    private ArrayList<Data> data;
    private String message;
    private String status;

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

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
     * Leaf of the tree: it has no child list, and its level defaults to 3 to mark the deepest row.
     */
    public class VERTICAL_DATA{

        /**
         * Public yet also exposed through getLevel and setLevel; both routes change the same
         * value.
         */
        public int level = 3;
        /**
         * Every row starts CLOSED; the enum is the only open or closed marker on the row.
         */
        public States state = States.CLOSED;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        private String CURRENT_ACHIEVEMENT;
        private String LAST_ACHIEVEMENT;
        /**
         * Beyond the group-level fields, this leaf alone carries VERTICAL and PRIORTY_VERTICAL.
         */
        private String VERTICAL;
        private String UNIT_CODE;
        private String VERTICAL_GRP;
        private String SOP;
        private String PRIORTY_STATE;
        private String PRIORTY_VG;
        private String STATE;
        private String PRIORTY_VERTICAL;

        public String getCURRENT_ACHIEVEMENT() {
            return CURRENT_ACHIEVEMENT;
        }

        public void setCURRENT_ACHIEVEMENT(String CURRENT_ACHIEVEMENT) {
            this.CURRENT_ACHIEVEMENT = CURRENT_ACHIEVEMENT;
        }

        public String getLAST_ACHIEVEMENT() {
            return LAST_ACHIEVEMENT;
        }

        public void setLAST_ACHIEVEMENT(String LAST_ACHIEVEMENT) {
            this.LAST_ACHIEVEMENT = LAST_ACHIEVEMENT;
        }

        public String getVERTICAL() {
            return VERTICAL;
        }

        public void setVERTICAL(String VERTICAL) {
            this.VERTICAL = VERTICAL;
        }

        public String getUNIT_CODE() {
            return UNIT_CODE;
        }

        public void setUNIT_CODE(String UNIT_CODE) {
            this.UNIT_CODE = UNIT_CODE;
        }

        public String getVERTICAL_GRP() {
            return VERTICAL_GRP;
        }

        public void setVERTICAL_GRP(String VERTICAL_GRP) {
            this.VERTICAL_GRP = VERTICAL_GRP;
        }

        public String getSOP() {
            return SOP;
        }

        public void setSOP(String SOP) {
            this.SOP = SOP;
        }

        public String getPRIORTY_STATE() {
            return PRIORTY_STATE;
        }

        public void setPRIORTY_STATE(String PRIORTY_STATE) {
            this.PRIORTY_STATE = PRIORTY_STATE;
        }

        public String getPRIORTY_VG() {
            return PRIORTY_VG;
        }

        public void setPRIORTY_VG(String PRIORTY_VG) {
            this.PRIORTY_VG = PRIORTY_VG;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getPRIORTY_VERTICAL() {
            return PRIORTY_VERTICAL;
        }

        public void setPRIORTY_VERTICAL(String PRIORTY_VERTICAL) {
            this.PRIORTY_VERTICAL = PRIORTY_VERTICAL;
        }
    }


    /**
     * Top level of the tree, with level defaulting to 1; it has no UNIT_CODE, VERTICAL_GRP or
     * PRIORTY_VG, which appear only on the two lower levels.
     */
    public class Data {

        public int level = 1;
        public States state = States.CLOSED;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        private String CURRENT_ACHIEVEMENT;
        private String LAST_ACHIEVEMENT;
        /**
         * Children at level 2; null until setVERTICAL_GRP_DATA runs, so code walking the tree must
         * check for null.
         */
        private ArrayList<VERTICAL_GRP_DATA> VERTICAL_GRP_DATA;
        private String SOP;
        private String PRIORTY_STATE;
        private String STATE;

        public String getCURRENT_ACHIEVEMENT() {
            return CURRENT_ACHIEVEMENT;
        }

        public void setCURRENT_ACHIEVEMENT(String CURRENT_ACHIEVEMENT) {
            this.CURRENT_ACHIEVEMENT = CURRENT_ACHIEVEMENT;
        }

        public String getLAST_ACHIEVEMENT() {
            return LAST_ACHIEVEMENT;
        }

        public void setLAST_ACHIEVEMENT(String LAST_ACHIEVEMENT) {
            this.LAST_ACHIEVEMENT = LAST_ACHIEVEMENT;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        public ArrayList<UnitFtd.VERTICAL_GRP_DATA> getVERTICAL_GRP_DATA() {
            return VERTICAL_GRP_DATA;
        }

        public void setVERTICAL_GRP_DATA(ArrayList<UnitFtd.VERTICAL_GRP_DATA> VERTICAL_GRP_DATA) {
            this.VERTICAL_GRP_DATA = VERTICAL_GRP_DATA;
        }

        public String getSOP() {
            return SOP;
        }

        public void setSOP(String SOP) {
            this.SOP = SOP;
        }

        public String getPRIORTY_STATE() {
            return PRIORTY_STATE;
        }

        public void setPRIORTY_STATE(String PRIORTY_STATE) {
            this.PRIORTY_STATE = PRIORTY_STATE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }
    }
    /**
     * Middle level of the tree, with level defaulting to 2; it carries the group fields and holds
     * the leaf rows.
     */
    public class VERTICAL_GRP_DATA{

        public int level = 2;
        public States state = States.CLOSED;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        private String CURRENT_ACHIEVEMENT;
        private String LAST_ACHIEVEMENT;

        /**
         * Leaf rows at level 3; null until setVERTICAL_DATA runs.
         */
        private ArrayList<VERTICAL_DATA> VERTICAL_DATA;
        private String UNIT_CODE;
        private String VERTICAL_GRP;
        private String SOP;
        private String PRIORTY_STATE;
        private String PRIORTY_VG;
        private String STATE;

        public String getCURRENT_ACHIEVEMENT() {
            return CURRENT_ACHIEVEMENT;
        }

        public void setCURRENT_ACHIEVEMENT(String CURRENT_ACHIEVEMENT) {
            this.CURRENT_ACHIEVEMENT = CURRENT_ACHIEVEMENT;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        public ArrayList<UnitFtd.VERTICAL_DATA> getVERTICAL_DATA() {
            return VERTICAL_DATA;
        }

        public void setVERTICAL_DATA(ArrayList<UnitFtd.VERTICAL_DATA> VERTICAL_DATA) {
            this.VERTICAL_DATA = VERTICAL_DATA;
        }

        public String getLAST_ACHIEVEMENT() {
            return LAST_ACHIEVEMENT;
        }

        public void setLAST_ACHIEVEMENT(String LAST_ACHIEVEMENT) {
            this.LAST_ACHIEVEMENT = LAST_ACHIEVEMENT;
        }

        public String getUNIT_CODE() {
            return UNIT_CODE;
        }

        public void setUNIT_CODE(String UNIT_CODE) {
            this.UNIT_CODE = UNIT_CODE;
        }

        public String getVERTICAL_GRP() {
            return VERTICAL_GRP;
        }

        public void setVERTICAL_GRP(String VERTICAL_GRP) {
            this.VERTICAL_GRP = VERTICAL_GRP;
        }

        public String getSOP() {
            return SOP;
        }

        public void setSOP(String SOP) {
            this.SOP = SOP;
        }

        public String getPRIORTY_STATE() {
            return PRIORTY_STATE;
        }

        public void setPRIORTY_STATE(String PRIORTY_STATE) {
            this.PRIORTY_STATE = PRIORTY_STATE;
        }

        public String getPRIORTY_VG() {
            return PRIORTY_VG;
        }

        public void setPRIORTY_VG(String PRIORTY_VG) {
            this.PRIORTY_VG = PRIORTY_VG;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }
    }
}

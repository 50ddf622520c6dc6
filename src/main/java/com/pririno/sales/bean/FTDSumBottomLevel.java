/*
 * Holds a status, a message and a list of rows, each pairing a current-year label and achievement
 * with a last-year label, achievement, season and season date. All six values are strings, so any
 * comparison or percentage has to parse them first; the bean itself does no conversion or
 * checking.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Current and last-year figures of a bottom-level user.
 */
public class FTDSumBottomLevel {
    private String status, message;
    /**
     * getData returns this list object directly, and it stays null until setData is called.
     */
    private ArrayList<Data> data;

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

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class with no toString override; the getters mirror the upper-case field
     * names, so LY_SEASON_DATE, for example, is read with getLY_SEASON_DATE.
     */
    public class Data {
        private String CURRENT_YEAR;
        private String CURRENT_ACHIEVEMENT;
        private String LAST_YEAR;
        private String LAST_ACHIEVEMENT;
        /**
         * Season and season date are separate strings; the bean neither ties them together nor
         * checks their format.
         */
        private String LY_SEASON;
        private String LY_SEASON_DATE;

        public String getCURRENT_YEAR() {
            return CURRENT_YEAR;
        }

        public void setCURRENT_YEAR(String CURRENT_YEAR) {
            this.CURRENT_YEAR = CURRENT_YEAR;
        }

        public String getCURRENT_ACHIEVEMENT() {
            return CURRENT_ACHIEVEMENT;
        }

        public void setCURRENT_ACHIEVEMENT(String CURRENT_ACHIEVEMENT) {
            this.CURRENT_ACHIEVEMENT = CURRENT_ACHIEVEMENT;
        }

        public String getLAST_YEAR() {
            return LAST_YEAR;
        }

        public void setLAST_YEAR(String LAST_YEAR) {
            this.LAST_YEAR = LAST_YEAR;
        }

        public String getLAST_ACHIEVEMENT() {
            return LAST_ACHIEVEMENT;
        }

        public void setLAST_ACHIEVEMENT(String LAST_ACHIEVEMENT) {
            this.LAST_ACHIEVEMENT = LAST_ACHIEVEMENT;
        }

        public String getLY_SEASON() {
            return LY_SEASON;
        }

        public void setLY_SEASON(String LY_SEASON) {
            this.LY_SEASON = LY_SEASON;
        }

        public String getLY_SEASON_DATE() {
            return LY_SEASON_DATE;
        }

        public void setLY_SEASON_DATE(String LY_SEASON_DATE) {
            this.LY_SEASON_DATE = LY_SEASON_DATE;
        }
    }
}

/*
 * Holds a status, a message and one Data object with six String values: current and last-year
 * pairs plus a season value and its date. Every accessor just stores or returns a reference, so
 * getData returns null until setData is called, and numbers are kept as text for callers to parse.
 */
package com.pririno.sales.bean;

public class FTDSum
{
    private String message;

    private String status;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private Data data;

    /**
     * Non-static inner class with only the default constructor, so an instance needs an enclosing
     * FTDSum and starts with every field null.
     */
    public class Data
    {
        public String getLY_SEASON_DATE() {
            return LY_SEASON_DATE;
        }

        public void setLY_SEASON_DATE(String LY_SEASON_DATE) {
            this.LY_SEASON_DATE = LY_SEASON_DATE;
        }

        public String getLY_SEASON() {
            return LY_SEASON;
        }

        public void setLY_SEASON(String LY_SEASON) {
            this.LY_SEASON = LY_SEASON;
        }

        /**
         * Fields are declared between and after their accessors, which Java allows; their position
         * has no effect.
         */
        private String LY_SEASON;

        private String LY_SEASON_DATE;

        private String CURRENT_YEAR;

        private String CURRENT_ACHIEVEMENT;

        private String LAST_YEAR;

        private String LAST_ACHIEVEMENT;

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
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

}

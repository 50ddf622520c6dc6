/*
 * Holds a status, a message and one data wrapper whose own data list carries the report rows. Each
 * row gives a state name, a section and seven figures: last-year actual, current-year target,
 * today's billing, current and last-year month-to-date, growth and year-to-date growth. Reading a
 * row takes two hops, for example getData().getData().get(0).getCy_mtd(), and either hop returns
 * null until its setter has run.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * MDO report: data holds the rows, one per state and section.
 */
public class MDOReport {
    private String status, message;
    /**
     * A single Data object, not a list; the rows sit one level further down.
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Exists only to hold the row list; it is non-static, so it keeps a reference to its
     * MDOReport.
     */
    public class Data {
        private ArrayList<DataInner> data;

        public ArrayList<DataInner> getData() {
            return data;
        }

        public void setData(ArrayList<DataInner> data) {
            this.data = data;
        }
    }

    /**
     * Declared at the top level of MDOReport rather than inside Data, even though Data's list
     * holds it; it is also non-static, so creating one needs an MDOReport instance.
     */
    public class DataInner {
        private String state_name;
        private String section;
        /**
         * All figures are strings and the bean computes nothing, so growth and ytd_gr are not
         * derived here from actual_ly, cy_mtd or ly_mtd.
         */
        private String actual_ly;
        private String target_cy;
        private String today_billing;
        private String cy_mtd;
        private String growth;
        private String ly_mtd;
        private String ytd_gr;

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getActual_ly() {
            return actual_ly;
        }

        public void setActual_ly(String actual_ly) {
            this.actual_ly = actual_ly;
        }

        public String getTarget_cy() {
            return target_cy;
        }

        public void setTarget_cy(String target_cy) {
            this.target_cy = target_cy;
        }

        public String getToday_billing() {
            return today_billing;
        }

        public void setToday_billing(String today_billing) {
            this.today_billing = today_billing;
        }

        public String getCy_mtd() {
            return cy_mtd;
        }

        public void setCy_mtd(String cy_mtd) {
            this.cy_mtd = cy_mtd;
        }

        public String getGrowth() {
            return growth;
        }

        public void setGrowth(String growth) {
            this.growth = growth;
        }

        public String getLy_mtd() {
            return ly_mtd;
        }

        public void setLy_mtd(String ly_mtd) {
            this.ly_mtd = ly_mtd;
        }

        public String getYtd_gr() {
            return ytd_gr;
        }

        public void setYtd_gr(String ytd_gr) {
            this.ytd_gr = ytd_gr;
        }
    }
}

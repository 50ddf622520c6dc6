/*
 * Holds a dashboard reply whose data is one Data object, not a list. Data carries a table_data
 * list of per-type rows and a total_missing_count list of totals rows. Each TableData row gives a
 * remark type with four competitor counts and a row total, and each TotalMissingCount row gives
 * the four competitor totals and a grand total. Every count is a String, so callers must parse
 * before doing sums, and nothing here computes or checks a total.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

/**
 * Missing remarks dashboard: counts per remark type and competitor, and the totals row.
 */
public class MissingRemarksDashboard {
    private String status, message;
    /**
     * Null until setData runs; callers reaching getData().getTable_data() must guard both levels
     * against null.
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
     * TableData and TotalMissingCount are members of the outer class, not of Data, so they are
     * referred to as MissingRemarksDashboard.TableData and so on; all three are non-static and
     * need an outer instance to be built.
     */
    public class Data {
        private ArrayList<TableData> table_data;
        private ArrayList<TotalMissingCount> total_missing_count;

        public ArrayList<TableData> getTable_data() {
            return table_data;
        }

        public void setTable_data(ArrayList<TableData> table_data) {
            this.table_data = table_data;
        }

        public ArrayList<TotalMissingCount> getTotal_missing_count() {
            return total_missing_count;
        }

        public void setTotal_missing_count(ArrayList<TotalMissingCount> total_missing_count) {
            this.total_missing_count = total_missing_count;
        }
    }

    /**
     * comp1 to comp4 are positional slots; nothing here names the competitor behind each one.
     */
    public class TableData {
        private String id;
        private String remark_type;
        private String comp1;
        private String comp2;
        private String comp3;
        private String comp4;
        /**
         * Held as given; this class does not derive it from comp1 to comp4.
         */
        private String total;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark_type() {
            return remark_type;
        }

        public void setRemark_type(String remark_type) {
            this.remark_type = remark_type;
        }

        public String getComp1() {
            return comp1;
        }

        public void setComp1(String comp1) {
            this.comp1 = comp1;
        }

        public String getComp2() {
            return comp2;
        }

        public void setComp2(String comp2) {
            this.comp2 = comp2;
        }

        public String getComp3() {
            return comp3;
        }

        public void setComp3(String comp3) {
            this.comp3 = comp3;
        }

        public String getComp4() {
            return comp4;
        }

        public void setComp4(String comp4) {
            this.comp4 = comp4;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Its comp fields line up with TableData's comp1 to comp4 by number, and grand_total is stored
     * as given, not summed here.
     */
    public class TotalMissingCount {
        private String comp1_total;
        private String comp2_total;
        private String comp3_total;
        private String comp4_total;
        private String grand_total;

        public String getComp1_total() {
            return comp1_total;
        }

        public void setComp1_total(String comp1_total) {
            this.comp1_total = comp1_total;
        }

        public String getComp2_total() {
            return comp2_total;
        }

        public void setComp2_total(String comp2_total) {
            this.comp2_total = comp2_total;
        }

        public String getComp3_total() {
            return comp3_total;
        }

        public void setComp3_total(String comp3_total) {
            this.comp3_total = comp3_total;
        }

        public String getComp4_total() {
            return comp4_total;
        }

        public void setComp4_total(String comp4_total) {
            this.comp4_total = comp4_total;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public void setGrand_total(String grand_total) {
            this.grand_total = grand_total;
        }
    }
}

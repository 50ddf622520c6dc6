/*
 * Wraps a status, a message and one Data record, which holds a year-level summary and a list of
 * monthly Month_data rows. Every value, amounts and percentages included, is a String stored as
 * set, with no arithmetic. The inner classes are non-static, so each holds a reference to its
 * enclosing Incentive. Serializing a Data or Month_data therefore also writes that Incentive.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The suppression also covers the nested classes, and none of them declares a serialVersionUID.
 * Any change to their fields alters the computed ID, and forms serialized before the change stop
 * loading.
 */
@SuppressWarnings("serial")
public class Incentive implements Serializable{
    private String status,message;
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

    public class Data implements Serializable{
        private String EMP_ID,current_year,ytd;
        private ArrayList<Month_data>month_data;

        public String getEMP_ID() {
            return EMP_ID;
        }

        public void setEMP_ID(String EMP_ID) {
            this.EMP_ID = EMP_ID;
        }

        public String getCurrent_year() {
            return current_year;
        }

        public void setCurrent_year(String current_year) {
            this.current_year = current_year;
        }

        public String getYtd() {
            return ytd;
        }

        public void setYtd(String ytd) {
            this.ytd = ytd;
        }

        public ArrayList<Month_data> getMonth_data() {
            // The lazy creation means this getter never returns null, even after
            // setMonth_data(null), so a caller can add rows straight away.
            if (month_data == null){
                month_data = new ArrayList<>();
            }
            return month_data;
        }

        public void setMonth_data(ArrayList<Month_data> month_data) {
            this.month_data = month_data;
        }
    }

    /**
     * Balance, growth and the achievement percentage are independent Strings; none is worked out
     * here from target or achievement.
     */
    public class Month_data implements Serializable{
        private String mismonth,lyach,cyach,balance,incentive,target,AchPer,
                ftmly,growth,is_incremental_applicable;

        public String getIs_incremental_applicable() {
            return is_incremental_applicable;
        }

        public void setIs_incremental_applicable(String is_incremental_applicable) {
            this.is_incremental_applicable = is_incremental_applicable;
        }

        public String getFtmly() {
            return ftmly;
        }

        public void setFtmly(String ftmly) {
            this.ftmly = ftmly;
        }

        public String getAchPer() {
            return AchPer;
        }

        /**
         * The parameter differs from the field only in case, which is why the line needs no this.
         * Renaming the parameter to AchPer would turn the line into a self-assignment and leave
         * the field null.
         */
        public void setAchPer(String achPer) {
            AchPer = achPer;
        }

        public String getIncentive() {
            return incentive;
        }

        public void setIncentive(String incentive) {
            this.incentive = incentive;
        }

        public String getLyach() {
            return lyach;
        }

        public void setLyach(String lyach) {
            this.lyach = lyach;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMismonth() {
            return mismonth;
        }

        public void setMismonth(String mismonth) {
            this.mismonth = mismonth;
        }

        public String getGrowth() {
            return growth;
        }

        public void setGrowth(String growth) {
            this.growth = growth;
        }

        public String getCyach() {
            return cyach;
        }

        public void setCyach(String cyach) {
            this.cyach = cyach;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}

/*
 * Holds a status string, a message string and a list of group dossier records, each with nine
 * string fields for group code, nickname, client name, two turnover figures, relation, perception,
 * insights and future opportunities. Values pass through the accessors unchanged, with no parsing
 * or validation. Data is a non-static inner class, so every record needs and keeps a reference to
 * its enclosing ClientClientDossierCorp.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class ClientClientDossierCorp {

    private String status;
    /**
     * Remains null until setData is called, and getData returns this same list, so changes made
     * through the returned list affect this object directly.
     */
    private ArrayList<Data> data;
    private String message;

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
     * Mirrors the field set of ClientClientDossier.Data, but the types are separate, so a field
     * added to one does not appear in the other, and records cannot be passed where the other type
     * is expected.
     */
    public class Data {
        private String future_opportunities;
        private String groupcode;
        private String nickname;
        private String clientname;
        /**
         * Turnover values are text, so numeric totals or comparisons need parsing by the caller,
         * and an empty or non-numeric string is stored as is.
         */
        private String total_turnover;
        private String total_turnover_db_mkt;
        private String db_relation_with;
        private String perception_about_db;
        private String insights_about_the_group;

        public String getFuture_opportunities() {
            return future_opportunities;
        }

        public void setFuture_opportunities(String future_opportunities) {
            this.future_opportunities = future_opportunities;
        }

        public String getGroupcode() {
            return groupcode;
        }

        public void setGroupcode(String groupcode) {
            this.groupcode = groupcode;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getTotal_turnover() {
            return total_turnover;
        }

        public void setTotal_turnover(String total_turnover) {
            this.total_turnover = total_turnover;
        }

        public String getTotal_turnover_db_mkt() {
            return total_turnover_db_mkt;
        }

        public void setTotal_turnover_db_mkt(String total_turnover_db_mkt) {
            this.total_turnover_db_mkt = total_turnover_db_mkt;
        }

        public String getDb_relation_with() {
            return db_relation_with;
        }

        public void setDb_relation_with(String db_relation_with) {
            this.db_relation_with = db_relation_with;
        }

        public String getPerception_about_db() {
            return perception_about_db;
        }

        public void setPerception_about_db(String perception_about_db) {
            this.perception_about_db = perception_about_db;
        }

        public String getInsights_about_the_group() {
            return insights_about_the_group;
        }

        public void setInsights_about_the_group(String insights_about_the_group) {
            this.insights_about_the_group = insights_about_the_group;
        }
    }
}

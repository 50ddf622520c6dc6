/*
 * Holds a status string, a message string and a list of per-group dossier records, each carrying
 * nine string fields: group code, names, two turnover figures, relation, perception, insights and
 * future opportunities. The getters and setters only store and return values, and nothing is
 * parsed, checked or derived. Data is a non-static inner class, so each record is tied to an
 * enclosing ClientClientDossier instance.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class ClientClientDossier {

    private String status;
    /**
     * Null until setData runs, and getData returns this same reference rather than a copy, so
     * edits made through it change this object.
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
     * Has the same fields as ClientClientDossierCorp.Data, yet the two are distinct types, so a
     * record of one cannot be assigned to the other and copying needs a field-by-field transfer.
     * Creating one in code takes an outer instance, as in dossier.new Data().
     */
    public class Data {
        private String future_opportunities;
        private String groupcode;
        private String nickname;
        private String clientname;
        /**
         * Both turnover figures are plain strings, so summing or comparing them as numbers
         * requires parsing by the caller, and a text comparison ranks "90" above "100".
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

/*
 * Holds a status, a message and one Data object that groups four lists of call records. Closed
 * calls, calls still to be closed and calls made share the CallsToBeClosed row type, while targets
 * use CallsTarget. Each list getter creates and stores an empty list on first read if the field is
 * null, so callers can iterate or add without null checks. All classes implement Serializable, and
 * since the inner classes are non-static, each instance also references its enclosing
 * CallSummaryDetails and is serialized along with it.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CallSummaryDetails implements Serializable {

    private String message;
    private String status;
    /**
     * Unlike the lists inside it, data itself is not created on read: getData returns null until
     * setData is called.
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

    public class Data implements Serializable {
        private ArrayList<CallsToBeClosed> calls_closed;
        private ArrayList<CallsToBeClosed> calls_to_be_closed;
        private ArrayList<CallsTarget> calls_target;
        /**
         * calls_made reuses CallsToBeClosed as its element type, so its rows carry the same five
         * fields.
         */
        private ArrayList<CallsToBeClosed> calls_made;

        public ArrayList<CallsToBeClosed> getCalls_closed() {

            // When nothing has been set, the first call stores a new empty list. Later calls
            // return that same list, so items added to it persist in this object.
            if (calls_closed == null) {
                calls_closed = new ArrayList<>();
            }
            return calls_closed;
        }

        public void setCalls_closed(ArrayList<CallsToBeClosed> calls_closed) {
            this.calls_closed = calls_closed;
        }

        public ArrayList<CallsToBeClosed> getCalls_to_be_closed() {
            if (calls_to_be_closed == null) {
                calls_to_be_closed = new ArrayList<>();
            }
            return calls_to_be_closed;
        }

        /**
         * Null is accepted here. The next getter call then replaces it with a fresh empty list.
         */
        public void setCalls_to_be_closed(ArrayList<CallsToBeClosed> calls_to_be_closed) {
            this.calls_to_be_closed = calls_to_be_closed;
        }

        public ArrayList<CallsTarget> getCalls_target() {

            if (calls_target == null) {
                calls_target = new ArrayList<>();
            }
            return calls_target;
        }

        public void setCalls_target(ArrayList<CallsTarget> calls_target) {
            this.calls_target = calls_target;
        }

        public ArrayList<CallsToBeClosed> getCalls_made() {
            if (calls_made == null) {
                calls_made = new ArrayList<>();
            }
            return calls_made;
        }

        public void setCalls_made(ArrayList<CallsToBeClosed> calls_made) {
            this.calls_made = calls_made;
        }
    }

    public class CallsToBeClosed implements Serializable {
        /**
         * The field names are upper case and the accessors keep that casing (getDCRID,
         * getCLIENTNAME), so the property names differ from the usual camel case.
         */
        private String DOM;
        private String CLIENTNAME;
        private String DCRID;
        private String ACTIVESTATUS;
        private String REMARKS;

        public String getDCRID() {
            return DCRID;
        }

        public void setDCRID(String DCRID) {
            this.DCRID = DCRID;
        }

        public String getACTIVESTATUS() {
            return ACTIVESTATUS;
        }

        public void setACTIVESTATUS(String ACTIVESTATUS) {
            this.ACTIVESTATUS = ACTIVESTATUS;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        public String getDOM() {
            return DOM;
        }

        public void setDOM(String DOM) {
            this.DOM = DOM;
        }

        public String getCLIENTNAME() {
            return CLIENTNAME;
        }

        public void setCLIENTNAME(String CLIENTNAME) {
            this.CLIENTNAME = CLIENTNAME;
        }
    }

    /**
     * Both fields are Strings and the target is not parsed. Callers that convert it to a number
     * must handle null or non-numeric text.
     */
    public class CallsTarget implements Serializable {
        private String date;
        private String calls_target;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCalls_target() {
            return calls_target;
        }

        public void setCalls_target(String calls_target) {
            this.calls_target = calls_target;
        }
    }
}

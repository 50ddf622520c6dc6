/*
 * Models a response with message, status and a Data payload. Data holds a count summary and a list
 * of requests, and each request holds header fields, a list of Request_Data detail rows and a list
 * of Request_status entries. All values are Strings, including counts, so callers must parse them
 * before any arithmetic. The nested types are non-static inner classes, so each instance is tied
 * to an enclosing RateProcessExView. Only getList guards against null; every other list or object
 * getter returns null when the payload lacked that part.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class RateProcessExView {
    /**
     * Package-private, unlike message and status, so code in the same package can reach it without
     * calling getData.
     */
    Data data;

    private String message;

    private String status;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload wrapper. getData returns null if the response had no payload, so check it before
     * calling getList or getCount.
     */
    public class Data
    {

        /**
         * Left null until it is set or first read through getList.
         */
        ArrayList<List> list;

        /**
         * Has no lazy default, so getCount returns null when no count summary was set.
         */
        private Count count;

        public Count getCount ()
        {
            return count;
        }

        public void setCount (Count count)
        {
            this.count = count;
        }

        /**
         * On the first call with no list set, creates an empty list and stores it. The result is
         * therefore never null, and items added to it stay in this Data. For example, a payload
         * with no list yields size 0 instead of a NullPointerException.
         */
        public ArrayList<List> getList() {
            if(list==null){
                list = new ArrayList<>();
            }
            return list;
        }

        /**
         * Accepts null; the next getList call then replaces it with a new empty list.
         */
        public void setList(ArrayList<List> list) {
            this.list = list;
        }
    }

    /**
     * Inside this file the simple name List means this class, not java.util.List, which is not
     * imported; code here that needs the interface must use its full name.
     */
    public class List
    {
        /**
         * Null unless set, because getRequest_Data does not supply a default the way Data.getList
         * does.
         */
        private ArrayList<Request_Data> request_Data;

        /**
         * From, To and Request_date are stored as text, with no parsing or check that From comes
         * before To.
         */
        private String Request_date;

        private String From;

        private String Category_name;

        private String Request_by;

        private String Employee_id;

        private String RequestID;

        private String To;

        private String Status;

        private String Type;

        private String Client_name;

        private String Client_id;

        private String UNIT;

        private String Request_level;

        /**
         * Holds Request_status entries in the order they were given; nothing here sorts or
         * deduplicates them.
         */
        private ArrayList<Request_status> request_status;

        public String getStatus() {
            return Status;
        }

        /**
         * The parameter is lowercase status, so the bare assignment reaches the capitalized field
         * without needing "this.".
         */
        public void setStatus(String status) {
            Status = status;
        }

        public ArrayList<Request_status> getRequest_status() {
            return request_status;
        }

        public void setRequest_status(ArrayList<Request_status> request_status) {
            this.request_status = request_status;
        }

        /**
         * Returns the stored list itself, so changes to the result change this request.
         */
        public ArrayList<Request_Data> getRequest_Data ()
        {
            return request_Data;
        }

        public void setRequest_Data (ArrayList<Request_Data> request_Data)
        {
            this.request_Data = request_Data;
        }

        public String getRequest_date ()
        {
            return Request_date;
        }

        public void setRequest_date (String Request_date)
        {
            this.Request_date = Request_date;
        }

        public String getFrom ()
        {
            return From;
        }

        public void setFrom (String From)
        {
            this.From = From;
        }

        public String getCategory_name ()
        {
            return Category_name;
        }

        public void setCategory_name (String Category_name)
        {
            this.Category_name = Category_name;
        }

        public String getRequest_by ()
        {
            return Request_by;
        }

        public void setRequest_by (String Request_by)
        {
            this.Request_by = Request_by;
        }

        public String getEmployee_id ()
        {
            return Employee_id;
        }

        public void setEmployee_id (String Employee_id)
        {
            this.Employee_id = Employee_id;
        }

        public String getRequestID ()
        {
            return RequestID;
        }

        public void setRequestID (String RequestID)
        {
            this.RequestID = RequestID;
        }

        public String getTo ()
        {
            return To;
        }

        public void setTo (String To)
        {
            this.To = To;
        }

        public String getType ()
        {
            return Type;
        }

        public void setType (String Type)
        {
            this.Type = Type;
        }

        public String getClient_name ()
        {
            return Client_name;
        }

        public void setClient_name (String Client_name)
        {
            this.Client_name = Client_name;
        }

        public String getClient_id ()
        {
            return Client_id;
        }

        public void setClient_id (String Client_id)
        {
            this.Client_id = Client_id;
        }

        public String getUNIT ()
        {
            return UNIT;
        }

        public void setUNIT (String UNIT)
        {
            this.UNIT = UNIT;
        }

        public String getRequest_level ()
        {
            return Request_level;
        }

        public void setRequest_level (String Request_level)
        {
            this.Request_level = Request_level;
        }
    }

    /**
     * One Request_status entry: user id and level, a remark, and the assignee and assigned level,
     * all stored as Strings with no checks.
     */
    public class Request_status
    {
        private String User_level;

        private String Remark;

        private String User_id;

        private String Assigned_To;

        private String Assigned_level;

        public String getAssigned_To ()
        {
            return Assigned_To;
        }

        public void setAssigned_To (String Assigned_To)
        {
            this.Assigned_To = Assigned_To;
        }

        public String getUser_level ()
        {
            return User_level;
        }

        public void setUser_level (String User_level)
        {
            this.User_level = User_level;
        }

        public String getUser_id ()
        {
            return User_id;
        }

        public void setUser_id (String User_id)
        {
            this.User_id = User_id;
        }

        public String getAssigned_level ()
        {
            return Assigned_level;
        }

        public void setAssigned_level (String Assigned_level)
        {
            this.Assigned_level = Assigned_level;
        }

        public String getRemark ()
        {
            return Remark;
        }

        public void setRemark (String Remark)
        {
            this.Remark = Remark;
        }
    }

    /**
     * One detail row of a request: size, row type, business type, PID, page, proposed rate, Vol
     * and edition, all Strings. Rate_proposed must be parsed before it can be used as a number.
     */
    public class Request_Data
    {
        private String Size;

        private String Row_type;

        private String Business_type;

        private String PID;

        private String Page;

        private String Rate_proposed;

        private String Vol;

        private String Edition;

        public String getVol() {
            return Vol;
        }

        /**
         * The parameter vol differs from the field Vol only in case, so the bare assignment
         * targets the field.
         */
        public void setVol(String vol) {
            Vol = vol;
        }

        public String getBusiness_type ()
        {
            return Business_type;
        }

        public void setBusiness_type (String Business_type)
        {
            this.Business_type = Business_type;
        }

        public String getSize ()
        {
            return Size;
        }

        public void setSize (String Size)
        {
            this.Size = Size;
        }

        public String getRow_type ()
        {
            return Row_type;
        }

        public void setRow_type (String Row_type)
        {
            this.Row_type = Row_type;
        }

        public String getPID ()
        {
            return PID;
        }

        public void setPID (String PID)
        {
            this.PID = PID;
        }

        public String getPage ()
        {
            return Page;
        }

        public void setPage (String Page)
        {
            this.Page = Page;
        }

        public String getRate_proposed ()
        {
            return Rate_proposed;
        }

        public void setRate_proposed (String Rate_proposed)
        {
            this.Rate_proposed = Rate_proposed;
        }

        public String getEdition ()
        {
            return Edition;
        }

        public void setEdition (String Edition)
        {
            this.Edition = Edition;
        }
    }

    /**
     * Tallies by outcome plus a total, each stored as a String. Nothing checks that pending,
     * rejected, esclate, approved and returned add up to total, and "3" + "2" concatenates to "32"
     * unless the values are parsed first.
     */
    public class Count
    {
        private String pending;

        private String rejected;

        private String esclate;

        private String approved;

        private String returned;

        private String total;

        public String getPending ()
        {
            return pending;
        }

        public void setPending (String pending)
        {
            this.pending = pending;
        }

        public String getRejected ()
        {
            return rejected;
        }

        public void setRejected (String rejected)
        {
            this.rejected = rejected;
        }

        public String getEsclate ()
        {
            return esclate;
        }

        public void setEsclate (String esclate)
        {
            this.esclate = esclate;
        }

        public String getApproved ()
        {
            return approved;
        }

        public void setApproved (String approved)
        {
            this.approved = approved;
        }

        public String getReturned ()
        {
            return returned;
        }

        public void setReturned (String returned)
        {
            this.returned = returned;
        }

        public String getTotal ()
        {
            return total;
        }

        public void setTotal (String total)
        {
            this.total = total;
        }
    }
}

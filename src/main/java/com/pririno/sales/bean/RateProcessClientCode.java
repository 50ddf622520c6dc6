/*
 * Models a response carrying message, status and a list of client records. Each Data record holds
 * client identifiers and names plus an isChecked selection flag. The outer class and Data both
 * implement Serializable, so the whole structure, list included, can be written with Java
 * serialization.
 */
package com.pririno.sales.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RateProcessClientCode implements Serializable {
    private String message;
    private String status;
    /**
     * Has no initializer, so getData returns null until setData is called or a deserializer fills
     * it; callers should check for null before iterating.
     */
    private ArrayList<Data> data;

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

    public ArrayList<Data> getData ()
    {
        return data;
    }

    public void setData (ArrayList<Data> data)
    {
        this.data = data;
    }


    /**
     * A non-static inner class, so each instance keeps a hidden reference to an outer
     * RateProcessClientCode. Creating one by hand therefore takes an outer instance (outer.new
     * Data()), and serializing a record also writes that outer object.
     */
    public class Data implements Serializable
    {
        private String clientid;

        private String selected_code;

        private String clientname;

        private String groupcode;

        private String nickname;

        private String parentid;

        private String sapcode;

        private String sapname;

        private String unit;

        /**
         * Defaults to false and changes only through setChecked. It is read through isChecked(),
         * the boolean-getter naming that bean tools expect.
         */
        private boolean isChecked;

        public String getClientid ()
        {
            return clientid;
        }

        public void setClientid (String clientid)
        {
            this.clientid = clientid;
        }

        public String getSapcode ()
        {
            return sapcode;
        }

        public void setSapcode (String sapcode)
        {
            this.sapcode = sapcode;
        }

        public String getParentid ()
        {
            return parentid;
        }

        public void setParentid (String parentid)
        {
            this.parentid = parentid;
        }

        public String getClientname ()
        {
            return clientname;
        }

        public void setClientname (String clientname)
        {
            this.clientname = clientname;
        }

        public String getSapname ()
        {
            return sapname;
        }

        public void setSapname (String sapname)
        {
            this.sapname = sapname;
        }

        public String getNickname ()
        {
            return nickname;
        }

        public void setNickname (String nickname)
        {
            this.nickname = nickname;
        }

        public String getGroupcode ()
        {
            return groupcode;
        }

        public void setGroupcode (String groupcode)
        {
            this.groupcode = groupcode;
        }

        public String getUnit ()
        {
            return unit;
        }

        public void setUnit (String unit)
        {
            this.unit = unit;
        }


        public String getSelected_code() {
            return selected_code;
        }

        public void setSelected_code(String selected_code) {
            this.selected_code = selected_code;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}

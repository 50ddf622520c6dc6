/*
 * Holds one row of a tree-shaped report of target, planned and actual call figures, all kept as
 * strings, with a nesting level, an open or closed state and child rows of the same type. Two
 * constructors differ only in whether type is set. Unlike the sibling row classes, this one has no
 * highlight, colorCode or showArrow fields.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class TargetVsActualReport {

    /**
     * All figures are strings, so any arithmetic or comparison needs parsing first, and a null or
     * non-numeric value will fail there.
     */
    public String id,target_calls_temp_per,target_till_date,ps_id,mobile;
    public String target_calls_temp,name_first,target_till_date_per,type;
    public String target_calls,planned_calls,actual_calls;

    public int level;
    public States state = States.CLOSED;

    /**
     * Child rows of the same type; each instance starts with its own empty list.
     */
    public ArrayList<TargetVsActualReport> models = new ArrayList<>();

    public TargetVsActualReport(int level, String id, String name_first, String ps_id, String target_calls, String planned_calls, String actual_calls, String target_calls_temp, String target_calls_temp_per, String target_till_date, String target_till_date_per, String mobile, String type) {
        this.level = level;
        this.id = id;
        this.name_first = name_first;
        this.ps_id = ps_id;
        this.target_calls = target_calls;
        this.planned_calls = planned_calls;
        this.actual_calls = actual_calls;
        this.target_calls_temp = target_calls_temp;
        this.target_calls_temp_per = target_calls_temp_per;
        this.target_till_date = target_till_date;
        this.target_till_date_per = target_till_date_per;
        this.mobile = mobile;
        this.type = type;
    }

    /**
     * Same as the constructor above but omits type, which therefore stays null; code reading type
     * must allow for that.
     */
    public TargetVsActualReport(int level, String id, String name_first, String ps_id, String target_calls, String planned_calls, String actual_calls, String target_calls_temp, String target_calls_temp_per, String target_till_date, String target_till_date_per, String mobile) {
        this.level = level;
        this.id = id;
        this.name_first = name_first;
        this.ps_id = ps_id;
        this.target_calls = target_calls;
        this.planned_calls = planned_calls;
        this.actual_calls = actual_calls;
        this.target_calls_temp = target_calls_temp;
        this.target_calls_temp_per = target_calls_temp_per;
        this.target_till_date = target_till_date;
        this.target_till_date_per = target_till_date_per;
        this.mobile = mobile;
    }


}

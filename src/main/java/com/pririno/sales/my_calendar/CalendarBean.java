/*
 * Holds one grid cell's state, filled in by CalendarActivity and read by CalendarRecyclerAdapter
 * when it binds the cell.
 */
package com.pririno.sales.my_calendar;

import java.util.Date;

/**
 * One cell of a month grid: the day it shows and how it is drawn.
 */
public class CalendarBean {
    private Date date;
    /**
     * Dash-format text of date; CalendarActivity compares it with today's text to set today.
     */
    private String strDate;
    private boolean today;
    private boolean hasEvent;
    /**
     * True when the day lies outside the picker's bounds; the adapter greys the cell and ignores
     * its taps and long presses.
     */
    private boolean shouldDisable;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isHasEvent() {
        return hasEvent;
    }

    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
    }

    public boolean isShouldDisable() {
        return shouldDisable;
    }

    public void setShouldDisable(boolean shouldDisable) {
        this.shouldDisable = shouldDisable;
    }
}

/*
 * Holds a pair of date strings, one for last year and one for the current year, set together by
 * the constructor and changeable through the setters.
 */
package com.pririno.sales.bean;

public class SeasonDateData {
    String lastYearDate;
	public SeasonDateData(String lastYearDate, String currentYearDate) {
		this.lastYearDate = lastYearDate;
		this.currentYearDate = currentYearDate;
	}
	public String getLastYearDate() {
		return lastYearDate;
	}
	public void setLastYearDate(String lastYearDate) {
		this.lastYearDate = lastYearDate;
	}
	public String getCurrentYearDate() {
		return currentYearDate;
	}
	public void setCurrentYearDate(String currentYearDate) {
		this.currentYearDate = currentYearDate;
	}
	String currentYearDate;
}

/*
 * Carries one row of rate-process data: approval status, unit, client and booking details, page
 * and size, three rates, percentage and average figures, five remarks fields and a publication
 * date. Every value is a String, filled positionally by a single constructor and read or replaced
 * through plain getters and setters, with no validation or parsing anywhere. Callers that compare
 * rates or percentages must parse these strings themselves and handle null or non-numeric text.
 */
package com.pririno.sales.bean;

public class RateProcess {
    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String approvalStatus;
    String unit;
    String client;
    String bookingUnit;
    String page;
    String size;
    /**
     * Rates are kept as the text received, so a value like "1200.50" stays a String. Any
     * arithmetic, such as comparing currentRate with prevRate, needs a parse step that throws
     * NumberFormatException on blank or malformed text.
     */
    String prevToPrevRate;
    String prevRate;
    String currentRate;
    String percRateGr;
    String cty;
    String catAvgRate;
    String percCty;
    String percAvgRate;
    /**
     * Five separate remarks fields, one per suffix (EXE, UH, COO, PO, MDO). Nothing links them,
     * and each holds whatever String the constructor or its setter received, null included.
     */
    String remarksEXE;
    String remarksUH;
    String remarksCOO;
    String remarksPO;
    String remarksMDO;
    String pubDate;

    /**
     * Takes twenty String parameters in field order and performs no checks. Because every
     * parameter is a String, swapping two arguments still compiles, so callers must match this
     * exact order.
     */
    public RateProcess(String approvalStatus, String unit, String client, String bookingUnit, String page, String size, String prevToPrevRate, String prevRate, String currentRate, String percRateGr, String cty, String catAvgRate, String percCty, String percAvgRate, String remarksEXE, String remarksUH, String remarksCOO, String remarksPO, String remarksMDO, String pubDate) {
        this.approvalStatus = approvalStatus;
        this.unit = unit;
        this.client = client;
        this.bookingUnit = bookingUnit;
        this.page = page;
        this.size = size;
        this.prevToPrevRate = prevToPrevRate;
        this.prevRate = prevRate;
        this.currentRate = currentRate;
        this.percRateGr = percRateGr;
        this.cty = cty;
        this.catAvgRate = catAvgRate;
        this.percCty = percCty;
        this.percAvgRate = percAvgRate;
        this.remarksEXE = remarksEXE;
        this.remarksUH = remarksUH;
        this.remarksCOO = remarksCOO;
        this.remarksPO = remarksPO;
        this.remarksMDO = remarksMDO;
        this.pubDate = pubDate;
    }

    /**
     * Each accessor simply reads or overwrites one field; none trims or validates the value.
     */
    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getBookingUnit() {
        return bookingUnit;
    }

    public void setBookingUnit(String bookingUnit) {
        this.bookingUnit = bookingUnit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrevToPrevRate() {
        return prevToPrevRate;
    }

    public void setPrevToPrevRate(String prevToPrevRate) {
        this.prevToPrevRate = prevToPrevRate;
    }

    public String getPrevRate() {
        return prevRate;
    }

    public void setPrevRate(String prevRate) {
        this.prevRate = prevRate;
    }

    public String getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(String currentRate) {
        this.currentRate = currentRate;
    }

    public String getPercRateGr() {
        return percRateGr;
    }

    public void setPercRateGr(String percRateGr) {
        this.percRateGr = percRateGr;
    }

    public String getCty() {
        return cty;
    }

    public void setCty(String cty) {
        this.cty = cty;
    }

    public String getCatAvgRate() {
        return catAvgRate;
    }

    public void setCatAvgRate(String catAvgRate) {
        this.catAvgRate = catAvgRate;
    }

    public String getPercCty() {
        return percCty;
    }

    public void setPercCty(String percCty) {
        this.percCty = percCty;
    }

    public String getPercAvgRate() {
        return percAvgRate;
    }

    public void setPercAvgRate(String percAvgRate) {
        this.percAvgRate = percAvgRate;
    }

    public String getRemarksEXE() {
        return remarksEXE;
    }

    public void setRemarksEXE(String remarksEXE) {
        this.remarksEXE = remarksEXE;
    }

    public String getRemarksUH() {
        return remarksUH;
    }

    public void setRemarksUH(String remarksUH) {
        this.remarksUH = remarksUH;
    }

    public String getRemarksCOO() {
        return remarksCOO;
    }

    public void setRemarksCOO(String remarksCOO) {
        this.remarksCOO = remarksCOO;
    }

    public String getRemarksPO() {
        return remarksPO;
    }

    public void setRemarksPO(String remarksPO) {
        this.remarksPO = remarksPO;
    }

    public String getRemarksMDO() {
        return remarksMDO;
    }

    public void setRemarksMDO(String remarksMDO) {
        this.remarksMDO = remarksMDO;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }
}

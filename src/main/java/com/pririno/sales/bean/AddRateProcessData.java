/*
 * Holds one row of a rate request as eleven text values, set together through the constructor and
 * changed one at a time through the setters. Nothing here checks, parses or links the values, so
 * every field keeps exactly the string it was given, including null.
 */
package com.pririno.sales.bean;

/**
 * One row stacked on a new rate request before it is sent.
 */
public class AddRateProcessData {
    private String edition;
    private String page;
    private String size;
    private String rb_si;
    private String SI_GRP_NAME;
    private String SI_Name;
    private String SI_Code;
    /**
     * Rate, volume and ad-count values are stored as strings, so any arithmetic on them needs
     * parsing by the caller first.
     */
    private String rate_proposed;
    private String volume;
    private String noOfAds;
    /**
     * totalVolume is kept apart from volume and noOfAds; changing either of those through a setter
     * leaves this value as it was.
     */
    private String totalVolume;

    /**
     * All eleven parameters are String, so passing two in the wrong order still compiles and
     * silently swaps the fields; the order is edition, page, size, rb_si, SI_GRP_NAME, SI_Name,
     * SI_Code, rate_proposed, volume, noOfAds, totalVolume.
     */
    public AddRateProcessData(String edition, String page, String size, String rb_si, String SI_GRP_NAME, String SI_Name, String SI_Code, String rate_proposed, String volume, String noOfAds, String totalVolume) {
        this.edition = edition;
        this.page = page;
        this.size = size;
        this.rb_si = rb_si;
        this.SI_GRP_NAME = SI_GRP_NAME;
        this.SI_Name = SI_Name;
        this.SI_Code = SI_Code;
        this.rate_proposed = rate_proposed;
        this.volume = volume;
        this.noOfAds = noOfAds;
        this.totalVolume = totalVolume;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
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

    public String getRb_si() {
        return rb_si;
    }

    public void setRb_si(String rb_si) {
        this.rb_si = rb_si;
    }

    public String getSI_GRP_NAME() {
        return SI_GRP_NAME;
    }

    public void setSI_GRP_NAME(String SI_GRP_NAME) {
        this.SI_GRP_NAME = SI_GRP_NAME;
    }

    public String getSI_Name() {
        return SI_Name;
    }

    public void setSI_Name(String SI_Name) {
        this.SI_Name = SI_Name;
    }

    public String getSI_Code() {
        return SI_Code;
    }

    public void setSI_Code(String SI_Code) {
        this.SI_Code = SI_Code;
    }

    public String getRate_proposed() {
        return rate_proposed;
    }

    public void setRate_proposed(String rate_proposed) {
        this.rate_proposed = rate_proposed;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getNoOfAds() {
        return noOfAds;
    }

    public void setNoOfAds(String noOfAds) {
        this.noOfAds = noOfAds;
    }

    public String getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(String totalVolume) {
        this.totalVolume = totalVolume;
    }
}

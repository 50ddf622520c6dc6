/*
 * One title and data string pair, both upper-case fields with matching getters and setters,
 * holding no logic.
 */
package com.pririno.sales.bean;

/**
 * One titled figure of a KPI list.
 */
public class INNER_DATA {
    private String TITLE;
    private String DATA;

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }
}

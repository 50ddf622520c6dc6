/*
 * A tree row of three text values with child rows in models. STATE, declared here, marks the row
 * CLOSED until changed, and the constructor leaves both state and models at these defaults.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class InsightBrands {
    public STATE state = STATE.CLOSED;
    public int level;
    public String brands,product,remarks;
    public ArrayList<InsightBrands>models = new ArrayList<>();

    public InsightBrands(int level, String brands, String product,String remarks) {
        this.brands = brands;
        this.product = product;
        this.remarks = remarks;
        this.level = level;
    }

    public enum STATE{CLOSED, OPENED};
}

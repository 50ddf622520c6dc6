/*
 * Holds one table cell as an id, an arbitrary data object and an optional grLessThanZero string.
 * The two-argument constructor leaves grLessThanZero null.
 */
package com.pririno.sales.bean;

public class RateProcessUHCell {

    private String mId;
    /**
     * Typed as Object so any value fits; callers must cast the result of getData, and a wrong cast
     * fails with ClassCastException.
     */
    private Object mData;
    private String grLessThanZero;

    public RateProcessUHCell(String mId, Object mData) {
        this.mId = mId;
        this.mData = mData;
    }

    public RateProcessUHCell(String mId, Object mData, String grLessThanZero) {
        this.mId = mId;
        this.mData = mData;
        this.grLessThanZero = grLessThanZero;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public String getGrLessThanZero() {
        return grLessThanZero;
    }

    public void setGrLessThanZero(String grLessThanZero) {
        this.grLessThanZero = grLessThanZero;
    }

}

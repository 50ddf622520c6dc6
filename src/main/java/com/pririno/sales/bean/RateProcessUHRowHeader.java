/*
 * A header cell whose constructor accepts only String data, leaving grLessThanZero null.
 */
package com.pririno.sales.bean;

public class RateProcessUHRowHeader extends RateProcessUHCell {
    public RateProcessUHRowHeader(String mId, String mData) {
        super(mId, mData);
    }
}

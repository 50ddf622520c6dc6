/*
 * A header cell whose only constructor takes String data and leaves grLessThanZero null.
 */
package com.pririno.sales.bean;

public class RateProcessUHColumnHeader extends RateProcessUHCell {
    public RateProcessUHColumnHeader(String mId, String mData) {
        super(mId, mData);
    }
}

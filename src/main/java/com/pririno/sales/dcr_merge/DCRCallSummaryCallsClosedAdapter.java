/*
 * Fills the shared three-column call-summary row with a call's date, client name and remarks, and
 * passes taps on a row to the listener supplied at construction.
 */
package com.pririno.sales.dcr_merge;

import android.content.Context;
import android.text.TextUtils;

import com.pririno.sales.R;
import com.pririno.sales.bean.CallSummaryDetails;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

/**
 * Calls closed and calls to be closed details: date, client and remarks.
 */
public class DCRCallSummaryCallsClosedAdapter extends DCRCallSummaryPagedAdapter<CallSummaryDetails.CallsToBeClosed> {

    private OnStateClickListener onStateClickListener;

    public DCRCallSummaryCallsClosedAdapter(Context context, OnStateClickListener onStateClickListener) {
        super(context, R.layout.itemview_dcr_call_summary);
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    void bind(RowHolder holder, CallSummaryDetails.CallsToBeClosed bean) {
        // An empty or null DOM shows as blank text and is not converted; any other value is
        // rewritten from the API date format to the slash format.
        holder.txtColumn1.setText(TextUtils.isEmpty(bean.getDOM()) ? "" : SharedObjects.convertDateFormat(bean.getDOM(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
        holder.txtColumn2.setText(bean.getCLIENTNAME());
        holder.txtColumn3.setText(bean.getREMARKS());
    }

    @Override
    void onRowClick(int position, CallSummaryDetails.CallsToBeClosed bean) {
        // Receives the position read when the tap happens, not the one from when the row was
        // bound.
        onStateClickListener.onStateClickListener(position, bean);
    }

    public interface OnStateClickListener {
        void onStateClickListener(int position, CallSummaryDetails.CallsToBeClosed bean);
    }
}

/*
 * Fills the shared three-column call-summary row with a call's date, client name and a readable
 * meeting status, reusing the calls-to-be-closed bean, and forwards row taps to the listener
 * supplied at construction.
 */
package com.pririno.sales.dcr_merge;

import android.content.Context;
import android.text.TextUtils;

import com.pririno.sales.R;
import com.pririno.sales.bean.CallSummaryDetails;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

/**
 * Calls made details: date, client and meeting status.
 */
public class DCRCallSummaryCallsMadeAdapter extends DCRCallSummaryPagedAdapter<CallSummaryDetails.CallsToBeClosed> {

    private OnStateClickListener onStateClickListener;

    public DCRCallSummaryCallsMadeAdapter(Context context, OnStateClickListener onStateClickListener) {
        super(context, R.layout.itemview_dcr_call_summary);
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    void bind(RowHolder holder, CallSummaryDetails.CallsToBeClosed bean) {
        // Same date handling as the calls-closed list: a blank date stays blank, and any other
        // value goes from the API format to the slash format.
        holder.txtColumn1.setText(TextUtils.isEmpty(bean.getDOM()) ? "" : SharedObjects.convertDateFormat(bean.getDOM(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
        holder.txtColumn2.setText(bean.getCLIENTNAME());
        // The raw ACTIVESTATUS code is turned into a display name by AppConstants.getStatusName;
        // an empty or null code shows as blank.
        holder.txtColumn3.setText(TextUtils.isEmpty(bean.getACTIVESTATUS()) ? "" : AppConstants.getStatusName(bean.getACTIVESTATUS()));
    }

    @Override
    void onRowClick(int position, CallSummaryDetails.CallsToBeClosed bean) {
        onStateClickListener.onStateClickListener(position, bean);
    }

    public interface OnStateClickListener {
        void onStateClickListener(int position, CallSummaryDetails.CallsToBeClosed bean);
    }
}

/*
 * Puts the three values of each to-be-made row into the shared three-column call-summary row as
 * they are, and forwards row taps to the listener supplied at construction.
 */
package com.pririno.sales.dcr_merge;

import android.content.Context;

import com.pririno.sales.R;
import com.pririno.sales.bean.CallSummaryDetails;

/**
 * "To be made" shows the single row DCRFragment builds from the summary: DOM, CLIENTNAME and
 * REMARKS hold the target, made and to-be-made counts.
 */
public class DCRCallSummaryCallsToBeMadeAdapter extends DCRCallSummaryPagedAdapter<CallSummaryDetails.CallsToBeClosed> {

    private OnStateClickListener onStateClickListener;

    public DCRCallSummaryCallsToBeMadeAdapter(Context context, OnStateClickListener onStateClickListener) {
        super(context, R.layout.itemview_dcr_call_summary);
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    void bind(RowHolder holder, CallSummaryDetails.CallsToBeClosed bean) {
        // Unlike the calls-closed and calls-made lists, this list has no date conversion or empty
        // check, because this DOM carries a count.
        holder.txtColumn1.setText(bean.getDOM());
        holder.txtColumn2.setText(bean.getCLIENTNAME());
        holder.txtColumn3.setText(bean.getREMARKS());
    }

    @Override
    void onRowClick(int position, CallSummaryDetails.CallsToBeClosed bean) {
        // The bean is the one bound to the row; the position is read at tap time.
        onStateClickListener.onStateClickListener(position, bean);
    }

    public interface OnStateClickListener {
        void onStateClickListener(int position, CallSummaryDetails.CallsToBeClosed bean);
    }
}

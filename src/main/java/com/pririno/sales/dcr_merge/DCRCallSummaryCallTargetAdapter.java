/*
 * Shows calls-target rows in the shared three-column call-summary row: the date goes in the first
 * column, the target count in the second, and the third is removed from the layout. A tap hands
 * the row's position and bean to the listener given to the constructor.
 */
package com.pririno.sales.dcr_merge;

import android.content.Context;
import android.view.View;

import com.pririno.sales.R;
import com.pririno.sales.bean.CallSummaryDetails;

/**
 * "Calls target" details: one row per day with its target count.
 */
public class DCRCallSummaryCallTargetAdapter extends DCRCallSummaryPagedAdapter<CallSummaryDetails.CallsTarget> {

    private OnStateClickListener onStateClickListener;

    public DCRCallSummaryCallTargetAdapter(Context context, OnStateClickListener onStateClickListener) {
        super(context, R.layout.itemview_dcr_call_summary);
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    void bind(RowHolder holder, CallSummaryDetails.CallsTarget bean) {
        holder.txtColumn1.setText(bean.getDate());
        holder.txtColumn2.setText(bean.getCalls_target());
        // Always GONE for this list, so a recycled row never shows a third column.
        holder.txtColumn3.setVisibility(View.GONE);
    }

    @Override
    void onRowClick(int position, CallSummaryDetails.CallsTarget bean) {
        onStateClickListener.onStateClickListener(position, bean);
    }

    public interface OnStateClickListener {
        void onStateClickListener(int position, CallSummaryDetails.CallsTarget bean);
    }
}

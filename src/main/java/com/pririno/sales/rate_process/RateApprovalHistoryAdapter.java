/*
 * Turns the list given to setData into rows of request fields and colours each row with the item's
 * colour resource. A row tap reaches the listener only when the adapter was built with isForView
 * true and a listener was given. The adapter keeps the caller's list reference and has no copy of
 * its own. setData swaps it in and redraws every row.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.RateApprovalHistoryData;

import java.util.ArrayList;

/**
 * Earlier rate requests of one client. When the list is for viewing, a tap on a row hands it to
 * the listener, which opens the report.
 */
public class RateApprovalHistoryAdapter extends RecyclerView.Adapter<RateApprovalHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Empty until setData is called, so the count is 0 before that.
     */
    private ArrayList<RateApprovalHistoryData> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;
    /**
     * Fixed at construction. When it is false, row taps are ignored.
     */
    private boolean isForView;

    public RateApprovalHistoryAdapter(Context context, OnStateClickListener onStateClickListener, boolean isForView) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
        this.isForView = isForView;
    }

    public interface OnStateClickListener {
        void onStateClickListener(int position, RateApprovalHistoryData dataModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_rate_approval_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RateApprovalHistoryData model = modelsAll.get(position);
        holder.txtRequestId.setText(text(model.reqid));
        holder.txtDate.setText(text(model.createddate));
        holder.txtRequestType.setText(text(model.request_type));
        holder.txtCategory.setText(text(model.category));
        // The level is added in brackets only when it is not blank. For example, "Ravi" with level
        // "L2" gives "Ravi (L2)", and with level "null" it gives just "Ravi".
        holder.txtRequestBy.setText(text(model.requestby) + (TextUtils.isEmpty(text(model.requestlevel)) ? "" : " (" + model.requestlevel + ")"));
        // The separator always shows, so missing start and end dates read " - ".
        holder.txtPeriod.setText(text(model.cy_periodstart) + " - " + text(model.cy_periodend));
        holder.txtStatus.setText(text(model.status));
        // colorCode is passed as a colour resource id, so each item must carry a valid colour
        // resource.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions are checked on every tap. The position is read at tap time, not
                // at bind time.
                if (isForView && onStateClickListener != null) {
                    onStateClickListener.onStateClickListener(holder.getAdapterPosition(), modelsAll.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    /**
     * Empty values and the text "null" show blank.
     */
    private static String text(String value) {
        // Matches "null" in any case, so "NULL" also shows as blank.
        return (TextUtils.isEmpty(value) || value.equalsIgnoreCase("null")) ? "" : value;
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRequestId, txtDate, txtRequestType, txtCategory, txtRequestBy, txtPeriod, txtStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            txtRequestId = itemView.findViewById(R.id.txtRequestId);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtRequestType = itemView.findViewById(R.id.txtRequestType);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            txtRequestBy = itemView.findViewById(R.id.txtRequestBy);
            txtPeriod = itemView.findViewById(R.id.txtPeriod);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }
    }

    public void setData(ArrayList<RateApprovalHistoryData> modelsAll) {
        // Keeps the caller's list reference and rebinds all rows. Later changes to that list need
        // another notify call to show.
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }
}

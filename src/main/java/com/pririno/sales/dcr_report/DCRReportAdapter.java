/*
 * Shows a hierarchical call report as a flat, expandable list in which each row displays a name
 * with an optional mobile number and target, planned, till-date and actual call counts, tinted by
 * its nesting level. Each row carries its children in a models list. Tapping a closed parent
 * splices those children into the flat list right after it. Tapping an open parent removes every
 * following row with a deeper level and closes any open descendants. Taps on rows without
 * children, and taps on the remarks area, go to the OnStateClickListener given at construction,
 * while setData replaces the whole list.
 */
package com.pririno.sales.dcr_report;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.States;
import com.pririno.sales.bean.TargetVsActualReport;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class DCRReportAdapter extends RecyclerView.Adapter<DCRReportAdapter.ViewHolder> {

    private Context context;
    /**
     * The flat list of visible rows, each open parent followed by its shown descendants; expand
     * and collapse insert into and remove from this list directly.
     */
    private ArrayList<TargetVsActualReport> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public DCRReportAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public DCRReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemview_target_actual_report, parent, false);
        return new DCRReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DCRReportAdapter.ViewHolder holder, final int position) {
        final TargetVsActualReport model = modelsAll.get(position);

        // The remarks column is hidden whenever AppConstants.isCorporate is set.
        holder.llRemarks.setVisibility(AppConstants.isCorporate ? View.GONE : View.VISIBLE);

        // mobile stays empty when the value is empty, or is "null" or "0" in any case; that
        // decides whether a second line appears under the name.
        String mobile = "";
        if (!TextUtils.isEmpty(model.mobile) && !model.mobile.equalsIgnoreCase("null") && !model.mobile.equalsIgnoreCase("0"))
            mobile = model.mobile;

        // A missing name or the text "null" blanks the cell, and the mobile number is then not
        // shown either.
        if (!TextUtils.isEmpty(model.name_first) && !model.name_first.equalsIgnoreCase("null")) {
            if (!TextUtils.isEmpty(mobile))
                holder.txtName.setText(model.name_first + "\n" + model.mobile);
            else
                holder.txtName.setText(model.name_first);
        } else
            holder.txtName.setText("");

        // Counts arrive as strings: empty or "null" blanks the cell, and anything else is
        // formatted by convertValuesWithoutDec.
        if (!TextUtils.isEmpty(model.target_calls) && !model.target_calls.equalsIgnoreCase("null"))
            holder.txtTargetCalls.setText(AppConstants.convertValuesWithoutDec(model.target_calls));
        else
            holder.txtTargetCalls.setText("");


        if (!TextUtils.isEmpty(model.planned_calls) && !model.planned_calls.equalsIgnoreCase("null"))
            holder.txtPlannedCalls.setText(AppConstants.convertValuesWithoutDec(model.planned_calls));
        else
            holder.txtPlannedCalls.setText("");

        // Both comparison values default to 0 when missing; for example, a till-date of 5 with
        // actual calls missing compares 0 > 5, which is false, so the actual cell turns red.
        double actualCallsTillDate = 0.0;
        if (!TextUtils.isEmpty(model.target_till_date) && !model.target_till_date.equalsIgnoreCase("null")) {
            holder.txtActualCallsTillDate.setText(AppConstants.convertValuesWithoutDec(model.target_till_date));
            // Text that is neither empty nor "null" must be numeric here, or Double.parseDouble
            // throws NumberFormatException.
            actualCallsTillDate = Double.parseDouble(model.target_till_date);
        } else
            holder.txtActualCallsTillDate.setText("");

        double actualCallsDone = 0.0;
        if (!TextUtils.isEmpty(model.actual_calls) && !model.actual_calls.equalsIgnoreCase("null")) {
            holder.txtActualCalls.setText(AppConstants.convertValuesWithoutDec(model.actual_calls));
            actualCallsDone = Double.parseDouble(model.actual_calls);
        } else
            holder.txtActualCalls.setText("");

        // The normal text colour is used only when actual calls are strictly greater than the
        // till-date figure; equal counts such as 5 and 5 show red.
        if (actualCallsDone > actualCallsTillDate)
            holder.txtActualCalls.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
        else
            holder.txtActualCalls.setTextColor(ContextCompat.getColor(context, R.color.red));


        // Levels 0 to 4 each have their own background, and any other level falls back to the
        // level 0 colour.
        if (model.level == 0)
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
        else if (model.level == 1)
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));
        else if (model.level == 2)
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));
        else if (model.level == 3)
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level3));
        else if (model.level == 4)
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level4));
        else
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));


        // The remarks icon appears only on level 1 rows.
        holder.imgRemarks.setVisibility(model.level == 1 ? View.VISIBLE : View.GONE);

        // The model and position are stored as tags so the row click listener reads them from the
        // clicked view rather than from bind-time variables.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        // Change icon according to current state.
        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // A row without children shows the dashed view instead of an arrow, except at level 0,
        // which keeps the arrow and hides the dashed view; INVISIBLE keeps the arrow's space in
        // the layout.
        if (model.models.isEmpty()) {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);

            if (model.level == 0) {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }

        // This uses the position captured when the row was bound, not the tag.
        holder.llRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStateClickListener != null)
                    onStateClickListener.onRemarksClickListener(position, model);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position tag is kept current by the range rebinds below, which rerun
                // onBindViewHolder for rows whose index shifted.
                int position = (int) v.getTag(R.string.position);
                TargetVsActualReport dataTransfer = (TargetVsActualReport) v.getTag(R.string.MODEL);

                // A row with no children is never expanded; the tap is handed to the listener
                // instead.
                if (dataTransfer.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, dataTransfer);
                    return;
                }

                switch (dataTransfer.state) {
                    case CLOSED:
                        // Add sub list immediately after the clicked position.
                        modelsAll.addAll(position + 1, dataTransfer.models);
                        // After the insert, rows from the parent to the end are rebound so their
                        // tags match their new indexes; for example, tapping position 2 with 3
                        // children inserts at 3 to 5 and rebinds from 2 onward.
                        notifyItemRangeInserted(position + 1, dataTransfer.models.size());
                        notifyItemRangeChanged(dataTransfer.models.size() + position, (modelsAll.size() - (dataTransfer.models.size() + position)));
                        notifyItemRangeChanged(position, (modelsAll.size() - position));
                        // Marking the row open makes the next tap take the collapse branch and
                        // shows the down chevron when the row is rebound.
                        dataTransfer.state = States.OPENED;
                        break;
                    case OPENED:
                        // The scan starts right after the parent and stops at the first row whose
                        // level is not deeper than the parent's. For example, with a level 1
                        // parent at index 2, rows 3 to 5 at levels 2, 3 and 2, and row 6 at level
                        // 1, rows 3 to 5 are removed.
                        int removeStartPosition = position + 1;
                        // If no shallower row follows, the removal runs to the end of the list.
                        int removeEndPosition = modelsAll.size();
                        for (int i = removeStartPosition; i < modelsAll.size(); i++) {
                            TargetVsActualReport mo = modelsAll.get(i);
                            if (mo.level <= dataTransfer.level) {
                                removeEndPosition = i;
                                break;
                            } else {
                                // Collapse nested items that were opened.
                                if (mo.state == States.OPENED) mo.state = States.CLOSED;
                            }
                        }
                        if (removeEndPosition != -1) {
                            // Clearing the subList view removes that range from modelsAll itself.
                            modelsAll.subList(removeStartPosition, removeEndPosition).clear();
                            notifyItemRangeRemoved(removeStartPosition, removeEndPosition - removeStartPosition);

                            // @warn, this is not the best way to update data set.
                            notifyItemRangeChanged(removeStartPosition, removeEndPosition - removeStartPosition);
                            // Rows from the parent onward are rebound so their position tags match
                            // after the removal shifted them up.
                            notifyItemRangeChanged(position, (modelsAll.size() - position));
                        }
                        // The parent's own models list is untouched by the removal, so the next
                        // tap on it can insert the same children again.
                        dataTransfer.state = States.CLOSED;
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    /**
     * The caller's list is kept by reference, so later expand and collapse steps change that list
     * too; notifyDataSetChanged rebinds every row.
     */
    public void setData(ArrayList<TargetVsActualReport> modelsAll) {
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }

    /**
     * The view fields are filled from the row layout when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.llRemarks)
        LinearLayout llRemarks;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtTargetCalls)
        TextView txtTargetCalls;
        @BindView(R.id.txtPlannedCalls)
        TextView txtPlannedCalls;
        @BindView(R.id.txtActualCalls)
        TextView txtActualCalls;
        @BindView(R.id.txtActualCallsTillDate)
        TextView txtActualCallsTillDate;
        @BindView(R.id.imgRemarks)
        ImageView imgRemarks;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The Unbinder returned here is not kept, so these fields are never cleared by this
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row taps: onStateClickListener for rows with no children, and
     * onRemarksClickListener for the remarks area; both receive the row's position and model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, TargetVsActualReport mo);

        void onRemarksClickListener(int position, TargetVsActualReport mo);
    }
}

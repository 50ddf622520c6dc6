/*
 * Displays a flat list of report rows and lets rows that have children expand and collapse in
 * place. Each row shows a unit, a request id, an initiator, a level, a creation date and time,
 * four stages of date, time and action, and a total. setData supplies the single list that is both
 * shown and edited: expanding splices a row's children in right after it, and collapsing removes
 * the run of deeper-level rows that follows it. onBindViewHolder fills a row and stores its model
 * and position as view tags, which the click handlers read back. Long presses and leaf taps are
 * passed to the listener given to the constructor.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.States;
import com.pririno.sales.bean.TATReportData;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class TATReportAdapter extends RecyclerView.Adapter<TATReportAdapter.ViewHolder> {


    /**
     * Used both to inflate rows and to resolve background colors.
     */
    private Context context;

    /**
     * Rows currently visible, in display order; an open row's descendants sit right after it with
     * larger level values. setData replaces it, and expand and collapse then change it in place.
     */
    private ArrayList<TATReportData> modelsAll = new ArrayList<>();
    /**
     * Receives every long press and taps on leaf rows that are not totals.
     */
    private OnStateClickListener onStateClickListener;


    public TATReportAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    /**
     * Both callbacks receive the position stored at the row's last bind together with its model.
     */
    public interface OnStateClickListener {
        void onLongClickListener(int position, TATReportData dataModel);

        void onStateClickListener(int position, TATReportData dataModel);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so its layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_tat_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie within modelsAll. Every view below is written on each bind, even when
        // blank, because a recycled row would otherwise keep showing the previous row's values.
        TATReportData model = modelsAll.get(position);
        holder.txtSerialNo.setText("");
        // A field counts as missing when it is null, empty, or the text "null" in any letter case;
        // a missing field shows as blank.
        if (!TextUtils.isEmpty(model.unit) && !model.unit.equalsIgnoreCase("null")) {
            holder.txtUnit.setText(model.unit);
        } else{
            holder.txtUnit.setText("");
        }
        if (!TextUtils.isEmpty(model.reqid) && !model.reqid.equalsIgnoreCase("null")) {
            holder.txtRateRequestID.setText(model.reqid);
        } else{
            holder.txtRateRequestID.setText("");
        }
        if (!TextUtils.isEmpty(model.initiat_by) && !model.initiat_by.equalsIgnoreCase("null")) {
            holder.txtInitiatedBy.setText(model.initiat_by);
        } else{
            holder.txtInitiatedBy.setText("");
        }
        if (!TextUtils.isEmpty(model.emp_level) && !model.emp_level.equalsIgnoreCase("null")) {
            holder.txtLevel.setText(model.emp_level);
        } else{
            holder.txtLevel.setText("");
        }

        // The creation timestamp is parsed with DATE_FORMAT_FROM_API and split into a date and a
        // 12-hour time. The stage timestamps below use DATE_FORMAT_FROM_API_1, so the two kinds of
        // timestamp are expected in different input formats.
        if (!TextUtils.isEmpty(model.createddate) && !model.createddate.equalsIgnoreCase("null")) {
            String formattedDate = SharedObjects.convertDateFormat(model.createddate, AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.DATE_FORMAT_DASH);
            String formattedTime = SharedObjects.convertDateFormat(model.createddate, AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.TIME_FORMAT_12);
            holder.txtDate.setText(formattedDate);
            holder.txtTime.setText(formattedTime);
        } else{
            holder.txtDate.setText("");
            holder.txtTime.setText("");
        }

        // Stages 1 to 4 follow the same pattern: the timestamp fills the date and time columns,
        // the status fills the action column, and each column is blank when its value is missing.
        if (!TextUtils.isEmpty(model.l1_time) && !model.l1_time.equalsIgnoreCase("null")) {
            String formattedDate1 = SharedObjects.convertDateFormat(model.l1_time, AppConstants.DateFormats.DATE_FORMAT_FROM_API_1, AppConstants.DateFormats.DATE_FORMAT_DASH);
            String formattedTime1 = SharedObjects.convertDateFormat(model.l1_time, AppConstants.DateFormats.DATE_FORMAT_FROM_API_1, AppConstants.DateFormats.TIME_FORMAT_12);
            holder.txtUHDate.setText(formattedDate1);
            holder.txtUHTime.setText(formattedTime1);
        } else{
            holder.txtUHDate.setText("");
            holder.txtUHTime.setText("");
        }
        if (!TextUtils.isEmpty(model.l1_status) && !model.l1_status.equalsIgnoreCase("null")) {
            holder.txtUHAction.setText(model.l1_status);
        } else{
            holder.txtUHAction.setText("");
        }


        if (!TextUtils.isEmpty(model.l2_time) && !model.l2_time.equalsIgnoreCase("null")) {
            String formattedDate2 = SharedObjects.convertDateFormat(model.l2_time, AppConstants.DateFormats.DATE_FORMAT_FROM_API_1, AppConstants.DateFormats.DATE_FORMAT_DASH);
            String formattedTime2 = SharedObjects.convertDateFormat(model.l2_time, AppConstants.DateFormats.DATE_FORMAT_FROM_API_1, AppConstants.DateFormats.TIME_FORMAT_12);
            holder.txtCOODate.setText(formattedDate2);
            holder.txtCOOTime.setText(formattedTime2);
        } else{
            holder.txtCOODate.setText("");
            holder.txtCOOTime.setText("");
        }
        if (!TextUtils.isEmpty(model.l2_status) && !model.l2_status.equalsIgnoreCase("null")) {
            holder.txtCOOAction.setText(model.l2_status);
        } else{
            holder.txtCOOAction.setText("");
        }




        if (!TextUtils.isEmpty(model.l3_time) && !model.l3_time.equalsIgnoreCase("null")) {
            String formattedDate3 = SharedObjects.convertDateFormat(model.l3_time, AppConstants.DateFormats.DATE_FORMAT_FROM_API_1, AppConstants.DateFormats.DATE_FORMAT_DASH);
            String formattedTime3 = SharedObjects.convertDateFormat(model.l3_time, AppConstants.DateFormats.DATE_FORMAT_FROM_API_1, AppConstants.DateFormats.TIME_FORMAT_12);
            holder.txtSPCDate.setText(formattedDate3);
            holder.txtSPCTime.setText(formattedTime3);
        } else{
            holder.txtSPCDate.setText("");
            holder.txtSPCTime.setText("");
        }
        if (!TextUtils.isEmpty(model.l3_status) && !model.l3_status.equalsIgnoreCase("null")) {
            holder.txtSPCAction.setText(model.l3_status);
        } else{
            holder.txtSPCAction.setText("");
        }



        if (!TextUtils.isEmpty(model.l4_time) && !model.l4_time.equalsIgnoreCase("null")) {
            String formattedDate4 = SharedObjects.convertDateFormat(model.l4_time, AppConstants.DateFormats.DATE_FORMAT_FROM_API_1, AppConstants.DateFormats.DATE_FORMAT_DASH);
            String formattedTime4 = SharedObjects.convertDateFormat(model.l4_time, AppConstants.DateFormats.DATE_FORMAT_FROM_API_1, AppConstants.DateFormats.TIME_FORMAT_12);
            holder.txtPYCDate.setText(formattedDate4);
            holder.txtPYCTime.setText(formattedTime4);
        } else{
            holder.txtPYCDate.setText("");
            holder.txtPYCTime.setText("");
        }
        if (!TextUtils.isEmpty(model.l4_status) && !model.l4_status.equalsIgnoreCase("null")) {
            holder.txtPYCAction.setText(model.l4_status);
        } else{
            holder.txtPYCAction.setText("");
        }

        if (!TextUtils.isEmpty(model.tatTotal) && !model.tatTotal.equalsIgnoreCase("null")) {
            holder.txtTotalTat.setText(model.tatTotal);
        } else{
            holder.txtTotalTat.setText("");
        }



        // colorCode is passed to ContextCompat.getColor, so it must be a color resource id; the
        // highlight flag overrides it.
        if (model.highlight){
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else{
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        }
        // The click handlers read these tags, so a row's stored position is only as current as its
        // last bind.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        // state must not be null, because a switch on a null enum throws NullPointerException.
        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;

            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // Any value other than 1 hides the arrow and shows the dashed view instead; INVISIBLE
        // keeps the hidden view's space in the layout.
        if (model.showArrow==1){
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else{
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind and read the model and position from the tags at
        // click time instead of capturing them here.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = (int) v.getTag(R.string.position);
                TATReportData model = (TATReportData) v.getTag(R.string.MODEL);
                onStateClickListener.onLongClickListener(pos, model);
                // Returning true consumes the long press, so releasing it does not also fire the
                // click handler below.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag(R.string.position);
                TATReportData model = (TATReportData) v.getTag(R.string.MODEL);

                // A row with an empty child list is a leaf; models must be non-null for this
                // check.
                if (model.models.isEmpty()) {

                    // Leaf rows open details, except the summary "total" rows
                    if (!model.unit.contains(AppConstants.TOTAL)) onStateClickListener.onStateClickListener(pos, model);
                } else {
                    switch (model.state) {
                        case OPENED:
                            // Collapse: drop every following row that is nested deeper than this one
                            int start = pos + 1;
                            int end = modelsAll.size();

                            // Example: the tapped open row is at position 2 with level 0, and rows
                            // 3 to 6 have levels 1, 1, 2 and 0. The loop stops at i = 6, so end =
                            // 6 and rows 3 to 5 are removed. If no later row has this level or a
                            // lower one, end stays at the list size and every row after the tapped
                            // one is removed.
                            for (int i = start; i < modelsAll.size(); i++) {
                                TATReportData dataModel = modelsAll.get(i);
                                if (dataModel.level <= model.level) {
                                    end = i;
                                    break;
                                }

                                // Removed rows that were open are marked closed. When this row is
                                // expanded again, its children come back through model.models
                                // already collapsed, which matches a list that no longer holds
                                // their own children.
                                if (dataModel.state == States.OPENED)
                                    dataModel.state = States.CLOSED;

                            }
                            if (end != -1) {
                                // subList(...).clear() removes the range in place from modelsAll,
                                // which is the same list object the caller passed to setData.
                                modelsAll.subList(start, end).clear();
                                notifyItemRangeRemoved(start, end - start);
                                notifyItemRangeChanged(start, end - start);
                                // Rebinds the tapped row and every row after it, so their position
                                // tags and the tapped row's arrow reflect the new contents.
                                notifyItemRangeChanged(pos, modelsAll.size() - pos);
                            }

                            model.state = States.CLOSED;
                            break;

                        case CLOSED:
                            // Expand: insert the child rows right after this one
                            modelsAll.addAll(pos + 1, model.models);
                            notifyItemRangeInserted(pos + 1, model.models.size());
                            notifyItemRangeChanged(pos + model.models.size(), modelsAll.size() - (pos + model.models.size()));
                            // This range already covers the range notified on the line above;
                            // together they rebind the tapped row and everything after it, so the
                            // stored positions shifted by the insert are refreshed.
                            notifyItemRangeChanged(pos, modelsAll.size() - pos);
                            model.state = States.OPENED;
                            break;

                    }



                }

            }
        });


    }


    @Override
    public int getItemCount() {
        // Counts only the rows currently in the flat list, so children of closed rows are not
        // counted.
        return modelsAll.size();
    }

    /**
     * Holds one row's views; the binding class assigns these fields when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.txtSerialNo)
        TextView txtSerialNo;
        @BindView(R.id.txtUnit)
        TextView txtUnit;
        @BindView(R.id.txtRateRequestID)
        TextView txtRateRequestID;
        @BindView(R.id.txtInitiatedBy)
        TextView txtInitiatedBy;
        @BindView(R.id.txtLevel)
        TextView txtLevel;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtUHDate)
        TextView txtUHDate;
        @BindView(R.id.txtUHTime)
        TextView txtUHTime;
        @BindView(R.id.txtUHAction)
        TextView txtUHAction;
        @BindView(R.id.txtCOODate)
        TextView txtCOODate;
        @BindView(R.id.txtCOOTime)
        TextView txtCOOTime;
        @BindView(R.id.txtCOOAction)
        TextView txtCOOAction;
        @BindView(R.id.txtSPCDate)
        TextView txtSPCDate;
        @BindView(R.id.txtSPCTime)
        TextView txtSPCTime;
        @BindView(R.id.txtSPCAction)
        TextView txtSPCAction;
        @BindView(R.id.txtPYCDate)
        TextView txtPYCDate;
        @BindView(R.id.txtPYCTime)
        TextView txtPYCTime;
        @BindView(R.id.txtPYCAction)
        TextView txtPYCAction;
        @BindView(R.id.txtTotalTat)
        TextView txtTotalTat;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Keeps the given list itself rather than a copy and redraws every row. Expand and collapse
     * later edit that same list, so the caller sees those changes.
     */
    public void setData(ArrayList<TATReportData> modelsAll) {
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }

}

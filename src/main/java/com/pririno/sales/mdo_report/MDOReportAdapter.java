/*
 * Shows one report entry per row of a RecyclerView, writing nine text values into the row's views
 * and styling them by content. onCreateViewHolder inflates the row layout and the nested
 * ViewHolder fills its fields through ButterKnife; onBindViewHolder then fills and styles them
 * from the entry at that position. Growth and year-to-date growth turn red with white text when
 * their value parses to a negative number, and a row whose section matches the total constant gets
 * its own background and the medium font. A click listener receives the position and entry of a
 * tapped row.
 */
package com.pririno.sales.mdo_report;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MDOReport;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class MDOReportAdapter extends RecyclerView.Adapter<MDOReportAdapter.ViewHolder> {
    /**
     * Read when a click happens, not when binding, so it can be set before or after binding; while
     * it is null, clicks are ignored.
     */
    OnItemClickListener onItemClickListener;
    Context context;
    /**
     * Held by reference from the constructor; positions index straight into it and getItemCount
     * returns its size.
     */
    ArrayList<MDOReport.DataInner> list;

    public MDOReportAdapter(ArrayList<MDOReport.DataInner> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_mdo_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Everything up to the styling is inside one try. An empty or unparseable growth value is
        // styled as non-negative and a null section as a regular row, so every holder is restyled.
        try {
            MDOReport.DataInner item = list.get(position);
            holder.tvState.setText(item.getState_name());
            holder.tvSection.setText(item.getSection());
            holder.tvActualLY.setText(item.getActual_ly());
            holder.tvTargetCY.setText(item.getTarget_cy());
            holder.tvTodayBilling.setText(item.getToday_billing());
            holder.tvCyMTD.setText(item.getCy_mtd());
            holder.tvPerGrowth.setText(item.getGrowth());
            holder.tvMTDLy.setText(item.getLy_mtd());
            holder.tvYTDPerGr.setText(item.getYtd_gr());

            // Both branches set background and text colour because holders are recycled, and a row
            // that was red must be reset when it shows a non-negative value.
            if (isNegative(item.getGrowth())) {
                holder.tvPerGrowth.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
                holder.tvPerGrowth.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.tvPerGrowth.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                holder.tvPerGrowth.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
            }

            if (isNegative(item.getYtd_gr())) {
                holder.tvYTDPerGr.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
                holder.tvYTDPerGr.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.tvYTDPerGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                holder.tvYTDPerGr.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
            }

            // Both fonts are loaded from assets on every bind; if an asset cannot be loaded the
            // exception is caught below, and the row keeps whatever fonts it had.
            Typeface medium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_medium.ttf");
            Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
            // The null check comes first because equalsIgnoreCase is called on the section; any
            // casing of the total constant counts as a total row.
            if (item.getSection() != null && item.getSection().equalsIgnoreCase(AppConstants.TOTAL)) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total_mdo_report));

                holder.tvState.setTypeface(medium);
                holder.tvSection.setTypeface(medium);
                holder.tvActualLY.setTypeface(medium);
                holder.tvTargetCY.setTypeface(medium);
                holder.tvTodayBilling.setTypeface(medium);
                holder.tvCyMTD.setTypeface(medium);
                holder.tvPerGrowth.setTypeface(medium);
                holder.tvMTDLy.setTypeface(medium);
                holder.tvYTDPerGr.setTypeface(medium);
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

                holder.tvState.setTypeface(regular);
                holder.tvSection.setTypeface(regular);
                holder.tvActualLY.setTypeface(regular);
                holder.tvTargetCY.setTypeface(regular);
                holder.tvTodayBilling.setTypeface(regular);
                holder.tvCyMTD.setTypeface(regular);
                holder.tvPerGrowth.setTypeface(regular);
                holder.tvMTDLy.setTypeface(regular);
                holder.tvYTDPerGr.setTypeface(regular);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured at bind time, while the entry is read from
                    // the list only when the click happens.
                    onItemClickListener.onItemClickListener(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null or non-numeric text counts as not negative: "-0.5" gives true, "0" and "abc" give
     * false.
     */
    private static boolean isNegative(String value) {
        try {
            return value != null && Double.parseDouble(value) < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the backing list itself, so changes made through it show up in the adapter.
     */
    public ArrayList<MDOReport.DataInner> adapterList() {
        return list;
    }

    /**
     * Like ArrayList.get, throws IndexOutOfBoundsException for a position outside the list.
     */
    public MDOReport.DataInner getItem(int position) {
        return list.get(position);
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos, MDOReport.DataInner item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvSection)
        TextView tvSection;
        @BindView(R.id.tvActualLY)
        TextView tvActualLY;
        @BindView(R.id.tvTargetCY)
        TextView tvTargetCY;
        @BindView(R.id.tvTodayBilling)
        TextView tvTodayBilling;
        @BindView(R.id.tvCyMTD)
        TextView tvCyMTD;
        @BindView(R.id.tvPerGrowth)
        TextView tvPerGrowth;
        @BindView(R.id.tvMTDLy)
        TextView tvMTDLy;
        @BindView(R.id.tvYTDPerGr)
        TextView tvYTDPerGr;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from views in this row that match their ids.
            ButterKnife.bind(this, view);
        }
    }
}

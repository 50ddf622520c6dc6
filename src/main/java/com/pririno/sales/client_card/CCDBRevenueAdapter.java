/*
 * Shows revenue figures per package in a RecyclerView. Header rows carry the current and previous
 * financial-year labels, and detail rows carry each package's previous-year and current-year
 * values plus contribution and growth percentages. getItemViewType selects the kind from the
 * package field, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * either kind. Detail rows report clicks to an optional listener with the bound position and its
 * record, and setData swaps the list and redraws.
 */
package com.pririno.sales.client_card;

import android.content.Context;
import android.text.TextUtils;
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
import com.pririno.sales.bean.ClientCardDBRevenueBean;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class CCDBRevenueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both year labels are recomputed on each header bind and only read there, so their values
     * reflect the last header bound.
     */
    String financialYear;
    String prevFinancialYear;
    /**
     * Optional; when null, clicks on detail rows do nothing.
     */
    OnItemClickListener onItemClickListener;
    /**
     * The constructor overwrites this initial list, so its argument must be non-null because
     * getItemCount calls size on it.
     */
    private ArrayList<ClientCardDBRevenueBean.Data> list = new ArrayList<>();

    private Context context;

    public CCDBRevenueAdapter(ArrayList<ClientCardDBRevenueBean.Data> list, Context context) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_db_revenue_header, parent, false);
            CCDBRevenueAdapter.HeaderViewHolder viewHolder = new CCDBRevenueAdapter.HeaderViewHolder(v);
            return viewHolder;
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_db_revenue, parent, false);
            CCDBRevenueAdapter.ItemViewHolder viewHolder = new CCDBRevenueAdapter.ItemViewHolder(v);
            return viewHolder;
        }
    }

    // A row whose package is "header" is shown with the header layout
    @Override
    public int getItemViewType(int position) {
        // getPACK must be non-null for every record; the case-insensitive match also accepts
        // "HEADER".
        if (list.get(position).getPACK().equalsIgnoreCase("header")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vhHolder, final int position) {
        if (vhHolder instanceof CCDBRevenueAdapter.ItemViewHolder) {

            CCDBRevenueAdapter.ItemViewHolder holder = (CCDBRevenueAdapter.ItemViewHolder) vhHolder;

            ClientCardDBRevenueBean.Data data = list.get(position);

            if (!TextUtils.isEmpty(data.getPACK())) {
                holder.txtPackage.setText(data.getPACK());
            } else {
                holder.txtPackage.setText("");
            }

            if (!TextUtils.isEmpty(data.getLYACH())) {
                holder.txtPreviousYear.setText(data.getLYACH());
            } else {
                holder.txtPreviousYear.setText("");
            }

            if (!TextUtils.isEmpty(data.getCYACH())) {
                holder.txtCurrentYear.setText(data.getCYACH());
            } else {
                holder.txtCurrentYear.setText("");
            }

            if (!TextUtils.isEmpty(data.getCONT())) {
                // The contribution value is shown as received with a percent sign added, so "12.5"
                // becomes "12.5%"; an empty value shows no sign at all.
                holder.txtPerCont.setText(data.getCONT() +"%");
            } else {
                holder.txtPerCont.setText("");
            }

            if (!TextUtils.isEmpty(data.getGROWTH())) {
                holder.txtPerGrowth.setText(data.getGROWTH() + "%");
            } else {
                holder.txtPerGrowth.setText("");
            }

            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            vhHolder.itemView.setTag(R.string.MODEL, data);
            vhHolder.itemView.setTag(R.string.position, position);

            // A new listener is attached on every bind and captures that bind's position, so a
            // click looks the record up again in whatever list is current at click time.
            vhHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClickListener(position, list.get(position));
                }
            });

        } else {

            // Only two holder kinds are created, so every non-item holder here is a
            // HeaderViewHolder and the cast holds.
            CCDBRevenueAdapter.HeaderViewHolder holder = (CCDBRevenueAdapter.HeaderViewHolder) vhHolder;

            // Header columns show the current and previous financial years as "start-end"
            financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
            // Built from the previous year P of the stored financial year, as P followed by
            // getNextYear of P; Integer.parseInt throws NumberFormatException if the stored year
            // or getPreviousYear's result is not a plain integer.
            prevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-"
                    + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

            holder.txtCurrentYear.setText(financialYear);
            holder.txtLastYear.setText(prevFinancialYear);

        }

    }

    @Override
    public int getItemCount() {
        // Header records are counted like any other entry.
        return list.size();
    }

    /**
     * Replaces the rows shown; an empty list clears them.
     */
    public void setData(ArrayList<ClientCardDBRevenueBean.Data> list) {
        if (list != null) {
            // The new list replaces the old one by reference, and notifyDataSetChanged then
            // rebinds every row, header labels included.
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the position captured at bind time and the record found at that position when
         * clicked.
         */
        void onItemClickListener(int position, ClientCardDBRevenueBean.Data itembean);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtLastYear)
        TextView txtLastYear;
        @BindView(R.id.txtCurrentYear)
        TextView txtCurrentYear;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this , v);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtPackage)
        TextView txtPackage;
        @BindView(R.id.txtPreviousYear)
        TextView txtPreviousYear;
        @BindView(R.id.txtCurrentYear)
        TextView txtCurrentYear;
        @BindView(R.id.txtPerCont)
        TextView txtPerCont;
        @BindView(R.id.txtPerGrowth)
        TextView txtPerGrowth;


        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this , v);
        }
    }

}

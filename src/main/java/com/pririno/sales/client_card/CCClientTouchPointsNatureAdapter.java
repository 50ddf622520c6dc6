/*
 * Shows CCClientTouchPoints.Data rows in a RecyclerView. A row whose cp_name equals "header",
 * ignoring case, gets a separate header layout; every other row gets the item layout.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only item rows from the bean's getters, so header rows show their layout
 * as inflated. The list is held by reference and swapped whole by setData, which redraws every
 * row. No click handling is attached: each item view only carries its bean and position as tags.
 */
package com.pririno.sales.client_card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.CCClientTouchPoints;

import java.util.ArrayList;

public class CCClientTouchPointsNatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Set by the constructor and by setData. getItemCount and both binding paths read from it
     * directly.
     */
    private ArrayList<CCClientTouchPoints.Data> list;

    public CCClientTouchPointsNatureAdapter(ArrayList<CCClientTouchPoints.Data> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 selects the header layout; any other type gets the item layout.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_client_touch_points_nature_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_client_touch_points_nature, parent, false);
            return new ItemViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header row is recognised only by its cp_name text, compared ignoring case.
        if (list.get(position).getCp_name().equalsIgnoreCase("header")) return 1;
        else return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vhHolder, int position) {
        // Header holders are skipped entirely, so their text comes from the inflated layout alone.
        if (vhHolder instanceof CCClientTouchPointsNatureAdapter.ItemViewHolder) {
            CCClientTouchPointsNatureAdapter.ItemViewHolder holder = (CCClientTouchPointsNatureAdapter.ItemViewHolder) vhHolder;
            CCClientTouchPoints.Data data = list.get(position);
            // Each field is reset to empty text when missing, because a recycled holder would
            // otherwise keep the previous contact's text. TextUtils.isEmpty treats null and ""
            // alike.
            if (!TextUtils.isEmpty(data.getCp_name())) {
                holder.txtName.setText(data.getCp_name());
            } else {
                holder.txtName.setText("");
            }
            if (!TextUtils.isEmpty(data.getCp_desgination())) {
                holder.txtDesignation.setText(data.getCp_desgination());
            } else {
                holder.txtDesignation.setText("");
            }
            if (!TextUtils.isEmpty(data.getRole())) {
                holder.txtRoleInDecision.setText(data.getRole());
            } else {
                holder.txtRoleInDecision.setText("");
            }

            if (!TextUtils.isEmpty(data.getBehavior())) {
                holder.txtBehaviour.setText(data.getBehavior());
            } else {
                holder.txtBehaviour.setText("");
            }
            if (!TextUtils.isEmpty(data.getDborient())) {
                holder.txtDBOrient.setText(data.getDborient());
            } else {
                holder.txtDBOrient.setText("");
            }
            if (!TextUtils.isEmpty(data.getDiscussionnature())) {
                holder.txtNatureOf.setText(data.getDiscussionnature());
            } else {
                holder.txtNatureOf.setText("");
            }
            if (!TextUtils.isEmpty(data.getRatenego())) {
                holder.txtRateNego.setText(data.getRatenego());
            } else {
                holder.txtRateNego.setText("");
            }

            if (!TextUtils.isEmpty(data.getCommitment())) {
                holder.txtCommit.setText(data.getCommitment());
            } else {
                holder.txtCommit.setText("");
            }
            if (!TextUtils.isEmpty(data.getCoverage())) {
                holder.txtCoverage.setText(data.getCoverage());
            } else {
                holder.txtCoverage.setText("");
            }
            if (!TextUtils.isEmpty(data.getAdspendrisk())) {
                holder.txtAdSpend.setText(data.getAdspendrisk());
            } else {
                holder.txtAdSpend.setText("");
            }
            if (!TextUtils.isEmpty(data.getHospitallity())) {
                holder.txtHospitality.setText(data.getHospitallity());
            } else {
                holder.txtHospitality.setText("");
            }
            // The background is always reset to white; no row gets a highlight here.
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // The bean and position ride on the row view as tags. This adapter registers no
            // listener to read them.
            holder.itemView.setTag(R.string.MODEL, data);
            holder.itemView.setTag(R.string.position, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empty input replaces the previous rows, so nothing stale stays. Null input is ignored. The
     * list is kept by reference.
     */
    public void setData(ArrayList<CCClientTouchPoints.Data> list) {
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Static, so a holder carries no adapter reference. Its twelve fields are filled by
     * ButterKnife.bind in the constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtDesignation)
        TextView txtDesignation;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtRoleInDecision)
        TextView txtRoleInDecision;
        @BindView(R.id.txtBehaviour)
        TextView txtBehaviour;
        @BindView(R.id.txtDBOrient)
        TextView txtDBOrient;
        @BindView(R.id.txtNatureOf)
        TextView txtNatureOf;
        @BindView(R.id.txtRateNego)
        TextView txtRateNego;
        @BindView(R.id.txtCommit)
        TextView txtCommit;
        @BindView(R.id.txtCoverage)
        TextView txtCoverage;
        @BindView(R.id.txtAdSpend)
        TextView txtAdSpend;
        @BindView(R.id.txtHospitality)
        TextView txtHospitality;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no bound fields, and onBindViewHolder never writes to it, so the header row stays
     * exactly as its layout was inflated.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

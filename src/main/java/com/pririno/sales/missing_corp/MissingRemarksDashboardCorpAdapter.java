/*
 * Binds each item of the given list, in list order, to one inflated row, copying three text fields
 * into the holder's views.
 */
package com.pririno.sales.missing_corp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MissingRemarksDashboardCorp;

import java.util.ArrayList;

/**
 * Corporate remarks dashboard rows: remark type, remark text and the count of missing entries.
 */
public class MissingRemarksDashboardCorpAdapter extends RecyclerView.Adapter<MissingRemarksDashboardCorpAdapter.ViewHolder> {

    /**
     * Kept by reference and never copied. Changes the caller makes to this list appear only after
     * the adapter is notified.
     */
    private ArrayList<MissingRemarksDashboardCorp.Data> arrData;
    private Context context;

    public MissingRemarksDashboardCorpAdapter(ArrayList<MissingRemarksDashboardCorp.Data> arrData, Context context) {
        this.arrData = arrData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, which RecyclerView requires because
        // it adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_missing_remarks_dashboard_corp, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MissingRemarksDashboardCorp.Data data = arrData.get(position);
        holder.txtRemarksType.setText(data.getRemark_type());
        holder.txtRemarks.setText(data.getRemark_string());
        holder.txtCount.setText(data.getCountno());
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three views are looked up once per holder, so binding a row does no view search.
         */
        TextView txtRemarksType, txtRemarks, txtCount;

        ViewHolder(View itemView) {
            super(itemView);
            txtRemarksType = itemView.findViewById(R.id.txtRemarksType);
            txtRemarks = itemView.findViewById(R.id.txtRemarks);
            txtCount = itemView.findViewById(R.id.txtCount);
        }
    }
}

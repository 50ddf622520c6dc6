/*
 * Binds a list of meeting report records into RecyclerView rows, one inflated
 * itemview_meeting_report layout per record. The view holder looks up the six text views once per
 * inflated row. onBindViewHolder then fills every one of them from the record at that position, so
 * a recycled row is overwritten field by field and keeps nothing from its previous record.
 */
package com.pririno.sales.dcr.meeting_report;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MeetingReport;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * Meeting report rows: client, contact person, objective (and its option), call status, remarks
 * and meeting status.
 */
public class MeetingReportAdapter extends RecyclerView.Adapter<MeetingReportAdapter.ViewHolder> {

    /**
     * The list is kept by reference and getItemCount reads its size on each call, so whoever
     * changes the list must notify the adapter afterwards.
     */
    private ArrayList<MeetingReport.Data> arrData;
    private Context context;

    public MeetingReportAdapter(ArrayList<MeetingReport.Data> arrData, Context context) {
        this.arrData = arrData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_meeting_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MeetingReport.Data bean = arrData.get(position);
        holder.txtClientName.setText(bean.getCLIENT_NAME());
        holder.txtContactPerson.setText(bean.getCP_NAME());
        // The option is appended only when it is non-empty: objective "Demo" with option "Online"
        // shows "Demo - Online", and with an empty option just "Demo".
        holder.txtObjective.setText(TextUtils.isEmpty(bean.getOBJECTIVE_OPTION()) ? bean.getOBJECTIVE() : bean.getOBJECTIVE() + " - " + bean.getOBJECTIVE_OPTION());
        holder.txtCallStatus.setText(bean.getCALL_STATUS());
        holder.txtRemarks.setText(bean.getREMARKS());
        // An empty status code shows an empty string and is never passed to
        // AppConstants.getStatusName; any other code is shown by the name that call returns.
        holder.txtStatus.setText(TextUtils.isEmpty(bean.getACTIVESTATUS()) ? "" : AppConstants.getStatusName(bean.getACTIVESTATUS()));
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtClientName, txtContactPerson, txtObjective, txtCallStatus, txtRemarks, txtStatus;

        ViewHolder(View itemView) {
            super(itemView);
            txtClientName = itemView.findViewById(R.id.txtClientName);
            txtContactPerson = itemView.findViewById(R.id.txtContactPerson);
            txtObjective = itemView.findViewById(R.id.txtObjective);
            txtCallStatus = itemView.findViewById(R.id.txtCallStatus);
            txtRemarks = itemView.findViewById(R.id.txtRemarks);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }
    }
}

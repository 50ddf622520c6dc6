/*
 * Binds SchedulerCalendar entries into the meeting row layout and forwards taps to an optional
 * listener. The adapter keeps the caller's list object, so rows follow that list's size and
 * contents. onBindViewHolder fills five text fields per row and attaches a click handler that
 * checks for a listener only at tap time.
 */
package com.pririno.sales.dcr;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.SchedulerCalendar;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

/**
 * Meeting rows: client (or agency), contact, start time, objective and status. A tap hands the
 * row to the listener.
 */
public class SchedulerEventAdapter extends RecyclerView.Adapter<SchedulerEventAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in; the caller's changes show up after a notify call.
     */
    private ArrayList<SchedulerCalendar.Data> arrData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SchedulerEventAdapter(ArrayList<SchedulerCalendar.Data> arrData, Context context) {
        this.arrData = arrData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_meeting_event, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchedulerCalendar.Data bean = arrData.get(position);
        // Falls back to the agency name when the client name is null or empty.
        holder.txtClientName.setText(!TextUtils.isEmpty(bean.getClientname()) ? bean.getClientname() : bean.getAgencyname());
        holder.txtContactPerson.setText(bean.getContactname());
        // An empty start time shows blank; otherwise the API date-time is reformatted to 12-hour
        // time.
        holder.txtTime.setText(TextUtils.isEmpty(bean.getStarttime()) ? "" : SharedObjects.convertDateFormat(bean.getStarttime(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.TIME_FORMAT_12));
        holder.txtObjective.setText(bean.getObjective());
        // An empty status shows blank instead of being passed to getStatusName.
        holder.txtStatus.setText(TextUtils.isEmpty(bean.getActivestatus()) ? "" : AppConstants.getStatusName(bean.getActivestatus()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the row is tapped, so one set after binding still
                // receives taps; the position is the holder's current adapter position, while bean
                // is the entry captured at bind time.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    /**
     * Optional; without a listener, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, SchedulerCalendar.Data bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtClientName, txtContactPerson, txtTime, txtObjective, txtStatus;

        ViewHolder(View itemView) {
            super(itemView);
            txtClientName = itemView.findViewById(R.id.txtClientName);
            txtContactPerson = itemView.findViewById(R.id.txtContactPerson);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtObjective = itemView.findViewById(R.id.txtObjective);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }
    }
}

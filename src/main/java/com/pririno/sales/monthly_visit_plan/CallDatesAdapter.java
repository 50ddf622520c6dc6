/*
 * Shows a list of CallDate rows, each with its call name and either its date or the select-date
 * prompt, and reports row taps to a listener set through setOnItemClickListener. The adapter keeps
 * the caller's list by reference, so edits to that list reach the rows once the caller notifies
 * the adapter.
 */
package com.pririno.sales.monthly_visit_plan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.CallDate;

import java.util.ArrayList;

/**
 * One row per planned call: its label and the picked date (or a prompt). A tap asks the listener
 * to pick the date for that row.
 */
public class CallDatesAdapter extends RecyclerView.Adapter<CallDatesAdapter.ViewHolder> {

    private ArrayList<CallDate> arrCallDate;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CallDatesAdapter(ArrayList<CallDate> arrCallDate, Context context) {
        this.arrCallDate = arrCallDate;
        this.context = context;
    }

    /**
     * Reads from the same list the rows are bound from; an out-of-range position throws as
     * ArrayList.get does.
     */
    public CallDate getItem(int position) {
        return arrCallDate.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_call_date, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CallDate bean = arrCallDate.get(position);
        holder.txtCallName.setText(bean.getCallName());
        // A null or empty date shows the select-date string, so a call with no date picked never
        // shows a blank.
        holder.txtDate.setText(TextUtils.isEmpty(bean.getDate()) ? context.getString(R.string.select_date) : bean.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap does nothing; the position is read when tapped rather
                // than at bind time, so it follows later moves of the row.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrCallDate.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, CallDate bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCallName, txtDate;

        ViewHolder(View itemView) {
            super(itemView);
            txtCallName = itemView.findViewById(R.id.txtCallName);
            txtDate = itemView.findViewById(R.id.txtDate);
        }
    }
}

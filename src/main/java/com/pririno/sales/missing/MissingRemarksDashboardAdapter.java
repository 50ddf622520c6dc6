/*
 * Fills one row per table entry from the getters of MissingRemarksDashboard.TableData and sets a
 * tap handler. The summary flag is worked out once per bind. Taps on rows flagged as summary, or
 * made with no listener set, do nothing.
 */
package com.pririno.sales.missing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MissingRemarksDashboard;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * Remarks dashboard rows: remark type, the four competitor counts and their total. A tap on a
 * remark row (not the Total or Blanks rows) is handed to the listener.
 */
public class MissingRemarksDashboardAdapter extends RecyclerView.Adapter<MissingRemarksDashboardAdapter.ViewHolder> {

    /**
     * Held by reference and only read here.
     */
    private ArrayList<MissingRemarksDashboard.TableData> arrData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public MissingRemarksDashboardAdapter(ArrayList<MissingRemarksDashboard.TableData> arrData, Context context) {
        this.arrData = arrData;
        this.context = context;
    }

    /**
     * Optional; while it is unset, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_missing_remarks_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MissingRemarksDashboard.TableData data = arrData.get(position);
        holder.txtRemarksType.setText(data.getRemark_type());
        holder.txtComp1.setText(data.getComp1());
        holder.txtComp2.setText(data.getComp2());
        holder.txtComp3.setText(data.getComp3());
        holder.txtComp4.setText(data.getComp4());
        holder.txtTotal.setText(data.getTotal());
        // Matching ignores case, so a type that differs from AppConstants.TOTAL or
        // AppConstants.BLANKS only in case still counts as a summary row.
        final boolean summary = AppConstants.TOTAL.equalsIgnoreCase(data.getRemark_type()) || AppConstants.BLANKS.equalsIgnoreCase(data.getRemark_type());
        holder.itemView.setOnClickListener(v -> {
            if (!summary && onItemClickListener != null) {
                // The position comes from getAdapterPosition at tap time, while data is the entry
                // captured at bind.
                onItemClickListener.onItemClickListener(holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRemarksType, txtComp1, txtComp2, txtComp3, txtComp4, txtTotal;

        ViewHolder(View itemView) {
            super(itemView);
            txtRemarksType = itemView.findViewById(R.id.txtRemarksType);
            txtComp1 = itemView.findViewById(R.id.txtComp1);
            txtComp2 = itemView.findViewById(R.id.txtComp2);
            txtComp3 = itemView.findViewById(R.id.txtComp3);
            txtComp4 = itemView.findViewById(R.id.txtComp4);
            txtTotal = itemView.findViewById(R.id.txtTotal);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, MissingRemarksDashboard.TableData tableData);
    }
}

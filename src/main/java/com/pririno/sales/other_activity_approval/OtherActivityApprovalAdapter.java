/*
 * Shows each request in the caller's list as a row. It reports taps on the row, on approve and on
 * reject through one optional OnItemClickListener, which gets the row's position and its item. The
 * adapter keeps the list reference it was given and does not copy it. Changes the caller makes to
 * that list show up after a notify call, and the row count is always the current list size.
 */
package com.pririno.sales.other_activity_approval;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.OtherActivityApproval;

import java.util.ArrayList;

/**
 * Other-activity (leave) requests: who, what, from and to, and the reason. Requests still new
 * (status N) show approve and reject buttons.
 */
public class OtherActivityApprovalAdapter extends RecyclerView.Adapter<OtherActivityApprovalAdapter.ViewHolder> {

    /**
     * This is the caller's list object itself. Both binding and clicks index into it.
     */
    ArrayList<OtherActivityApproval.Data> list;
    OnItemClickListener onItemClickListener;
    Context context;

    public OtherActivityApprovalAdapter(ArrayList<OtherActivityApproval.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_other_activity_approval, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        OtherActivityApproval.Data model = list.get(position);
        holder.txtName.setText(text(model.getEmpname()));
        holder.txtActivity.setText(text(model.getActivity()));
        // The separator is always shown, so a row with no dates reads " - ".
        holder.txtPeriod.setText(text(model.getFromdate()) + " - " + text(model.getTodate()));
        holder.txtReason.setText(text(model.getReason()));
        // A blank status also counts as new. For example, "n" or "" shows the approve and reject
        // buttons, while "A" hides them.
        boolean isNew = TextUtils.isEmpty(model.getStatus()) || model.getStatus().equalsIgnoreCase("N");
        holder.llAction.setVisibility(isNew ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until setOnItemClickListener is called, taps do nothing. The position is read
                // from the holder when the tap happens, not taken from the bind-time argument.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
            }
        });
        holder.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onApproveClickListener(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
            }
        });
        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onRejectClickListener(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
            }
        });
    }

    private static String text(String value) {
        // Compares without regard to case, so "NULL", "null" and an empty or null value all show
        // as "".
        return (TextUtils.isEmpty(value) || value.equalsIgnoreCase("null")) ? "" : value;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtActivity, txtPeriod, txtReason;
        View llAction;
        Button btnApprove, btnReject;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtActivity = itemView.findViewById(R.id.txtActivity);
            txtPeriod = itemView.findViewById(R.id.txtPeriod);
            txtReason = itemView.findViewById(R.id.txtReason);
            llAction = itemView.findViewById(R.id.llAction);
            btnApprove = itemView.findViewById(R.id.btnApprove);
            btnReject = itemView.findViewById(R.id.btnReject);
        }
    }

    /**
     * Every callback receives both the adapter position and the item found at that position in the
     * list.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, OtherActivityApproval.Data bean);

        void onApproveClickListener(int position, OtherActivityApproval.Data bean);

        void onRejectClickListener(int position, OtherActivityApproval.Data bean);
    }
}

/*
 * Lists employees from a mail search, one text view per row, and reports the tapped employee to
 * the listener given to setOnItemClickListener. The adapter reads rows straight from the list
 * reference it was given, so a caller changes rows by changing that list and notifying the
 * adapter.
 */
package com.pririno.sales.client_agency_block_status;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.EmailSearchData;

import java.util.ArrayList;

/**
 * Employees found by the mail search, shown as name and address; a tap picks the address.
 */
public class EmailSearchAdapter extends RecyclerView.Adapter<EmailSearchAdapter.ViewHolder> {

    ArrayList<EmailSearchData.EMPLOYEE> list;
    /**
     * Stays null until setOnItemClickListener is called; until then taps on rows do nothing.
     */
    OnItemClickListener onItemClickListener;
    Context context;

    public EmailSearchAdapter(ArrayList<EmailSearchData.EMPLOYEE> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        EmailSearchData.EMPLOYEE model = list.get(position);
        // A null or empty name or address becomes "". The row then shows the name, a line break
        // and the address when a name exists, and only the address line otherwise.
        String name = !TextUtils.isEmpty(model.getName()) ? model.getName() : "";
        String email = !TextUtils.isEmpty(model.getEmail_address()) ? model.getEmail_address() : "";
        holder.txtName.setText(name.isEmpty() ? email : name + "\n" + email);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is tapped rather than taken from the bind
                // call, so the reported item follows the row even after items shift.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, EmailSearchData.EMPLOYEE item);
    }
}

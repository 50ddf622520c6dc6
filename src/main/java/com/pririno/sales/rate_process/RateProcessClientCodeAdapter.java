/*
 * Shows each client code row with its client name, SAP code and a check box. The checked state
 * lives on the data item, so it survives view recycling. Tapping the row or the box flips the
 * item's flag, syncs the box, and then tells an optional listener. selectAllEmployee,
 * isAllClientsSelected and getSelectedClients work on the whole list for a select-all control and
 * for collecting the checked items. selectAllEmployee changes only the items, so the caller must
 * notify the adapter before the visible boxes redraw.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pririno.sales.R;
import com.pririno.sales.bean.RateProcessClientCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Client codes of a rate request, each with a check box; the checked ones go with the approval.
 */
public class RateProcessClientCodeAdapter extends RecyclerView.Adapter<RateProcessClientCodeAdapter.ViewHolder> {

    /**
     * Backing list, held by reference; each item's isChecked() is the only record of whether it is
     * selected.
     */
    ArrayList<RateProcessClientCode.Data> list;
    OnItemClickListener onItemClickListener;
    Context context;

    public RateProcessClientCodeAdapter(ArrayList<RateProcessClientCode.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_rate_process_client_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        RateProcessClientCode.Data model = list.get(position);
        // A null or empty client name or SAP code shows as empty text, so a recycled row does not
        // keep old values.
        holder.txtName.setText(!TextUtils.isEmpty(model.getClientname()) ? model.getClientname() : "");
        holder.txtCode.setText(!TextUtils.isEmpty(model.getSapcode()) ? model.getSapcode() : "");
        // Resets the box from the item on every bind, because a recycled holder still shows the
        // previous item's state.
        holder.cbClient.setChecked(model.isChecked());

        // One listener serves both the row and the box, so either tap toggles the same item.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                RateProcessClientCode.Data data = list.get(pos);
                // Flips the model and then sets the box from it. A tap on the box has already
                // toggled the box itself, so an unchecked item ends checked in both places. A tap
                // elsewhere on the row leaves the box as it was until this sync updates it.
                data.setChecked(!data.isChecked());
                holder.cbClient.setChecked(data.isChecked());
                // The listener receives the item after its flag has changed, together with the
                // position read at tap time.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(pos, data);
            }
        };
        holder.itemView.setOnClickListener(toggle);
        holder.cbClient.setOnClickListener(toggle);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sets every item's flag to isSelected without notifying; the views change only after the
     * caller calls a notify method.
     */
    public void selectAllEmployee(boolean isSelected) {
        for (RateProcessClientCode.Data data : list) {
            data.setChecked(isSelected);
        }
    }

    /**
     * Returns false at the first unchecked item. An empty list also returns false, so a list with
     * no clients never counts as all selected.
     */
    public boolean isAllClientsSelected() {
        for (RateProcessClientCode.Data data : list) {
            if (!data.isChecked()) return false;
        }
        return !list.isEmpty();
    }

    public boolean isClientSelected() {
        // Builds the full selected list just to test it for emptiness, which costs one pass over
        // the list.
        return !getSelectedClients().isEmpty();
    }

    /**
     * Returns a new list holding the same item objects, in list order. Changing an item's fields
     * therefore also changes the adapter's data.
     */
    public List<RateProcessClientCode.Data> getSelectedClients() {
        List<RateProcessClientCode.Data> selected = new ArrayList<>();
        for (RateProcessClientCode.Data data : list) {
            if (data.isChecked()) selected.add(data);
        }
        return selected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MaterialCheckBox cbClient;
        TextView txtName, txtCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cbClient = itemView.findViewById(R.id.cbClient);
            txtName = itemView.findViewById(R.id.txtName);
            txtCode = itemView.findViewById(R.id.txtCode);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, RateProcessClientCode.Data model);
    }
}

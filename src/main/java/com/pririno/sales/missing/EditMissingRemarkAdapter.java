/*
 * Each row holds an EditText and a save button. Both listeners are attached once per holder in
 * onCreateViewHolder. They look up the holder's current adapter position when they fire, so a
 * recycled holder writes to and reports the row it now shows. onBindViewHolder only fills in the
 * text.
 */
package com.pririno.sales.missing;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MissingRemarksEdit;

import java.util.ArrayList;

/**
 * The remarks given for one dashboard row, each editable in place: the typed text is kept in the
 * row's remark_content, and its save button hands the row to the listener, which submits it.
 */
public class EditMissingRemarkAdapter extends RecyclerView.Adapter<EditMissingRemarkAdapter.ViewHolder> {

    private Context context;
    private ArrayList<MissingRemarksEdit.Data> arrData;
    private String userLevel;
    private OnItemClickListener onItemClickListener;

    public EditMissingRemarkAdapter(Context context, ArrayList<MissingRemarksEdit.Data> arrData, String userLevel) {
        this.context = context;
        this.arrData = arrData;
        this.userLevel = userLevel;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_edit_missing_remark, parent, false));
        holder.edtRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // NO_POSITION means the holder is no longer tied to a row, for example after its
                // row was removed, so the edit is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Stored trimmed: typing " late " keeps "late" in the row while the field
                    // still shows the spaces.
                    arrData.get(position).setRemark_content(s.toString().trim());
                }
            }
        });
        holder.btnSave.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // Without a listener, or with no current position, the tap does nothing.
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClickListener(position, arrData.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // setText here also fires the watcher above, so the bound text passes through
        // afterTextChanged as well.
        holder.edtRemarks.setText(arrData.get(position).getRemark_content());
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        EditText edtRemarks;
        Button btnSave;

        ViewHolder(View itemView) {
            super(itemView);
            edtRemarks = itemView.findViewById(R.id.edtRemarks);
            btnSave = itemView.findViewById(R.id.btnSave);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, MissingRemarksEdit.Data data);
    }
}

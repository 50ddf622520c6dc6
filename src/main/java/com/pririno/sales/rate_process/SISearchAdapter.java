package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.SISearch;

import java.util.ArrayList;

/**
 * Lists the SI groups found by the search; a tap picks the group.
 */
public class SISearchAdapter extends RecyclerView.Adapter<SISearchAdapter.ViewHolder> {

    ArrayList<SISearch.Data> list;
    OnItemClickListener onItemClickListener;
    Context context;

    public SISearchAdapter(ArrayList<SISearch.Data> list, Context context) {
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
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        SISearch.Data model = list.get(position);
        holder.txtName.setText(!TextUtils.isEmpty(model.getSUPP_GRP()) ? model.getSUPP_GRP() : "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(position, list.get(position));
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
            txtName = (TextView) itemView.findViewById(R.id.txtName);
        }
    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position, SISearch.Data model);
    }
}

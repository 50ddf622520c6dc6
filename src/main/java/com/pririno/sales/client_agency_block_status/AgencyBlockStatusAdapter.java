package com.pririno.sales.client_agency_block_status;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BPAgency;

import java.util.ArrayList;
import java.util.List;

/**
 * Blocked agencys: name and code per row, a share button, and a selection (long press starts it)
 * shown by the row colour. The search text filters by name or code.
 */
public class AgencyBlockStatusAdapter extends RecyclerView.Adapter<AgencyBlockStatusAdapter.ViewHolder> implements Filterable {

    ArrayList<BPAgency.Data> list;
    ArrayList<BPAgency.Data> listFilter;
    OnItemClickListener onItemClickListener;
    Context context;

    public AgencyBlockStatusAdapter(ArrayList<BPAgency.Data> list, Context context) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_block_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BPAgency.Data model = listFilter.get(position);
        holder.txtName.setText(!TextUtils.isEmpty(model.getAgencyname()) ? model.getAgencyname() : "");
        holder.txtCode.setText(!TextUtils.isEmpty(model.getSapcode()) ? model.getSapcode() : "");
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, model.isSelected() ? R.color.selected_row : R.color.white));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), listFilter.get(holder.getAdapterPosition()));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemLongClickListener(holder.getAdapterPosition(), listFilter.get(holder.getAdapterPosition()));
                return true;
            }
        });
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onShareClickListener(holder.getAdapterPosition(), listFilter.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFilter.size();
    }

    /**
     * Codes of the selected rows of the whole list.
     */
    public List<String> getSelectedAgency() {
        List<String> codes = new ArrayList<>();
        for (BPAgency.Data data : list) {
            if (data.isSelected()) codes.add(data.getSapcode());
        }
        return codes;
    }

    /**
     * Codes of every row of the whole list.
     */
    public List<String> getAllAgency() {
        List<String> codes = new ArrayList<>();
        for (BPAgency.Data data : list) {
            codes.add(data.getSapcode());
        }
        return codes;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString().toLowerCase();
                ArrayList<BPAgency.Data> filteredList = new ArrayList<>();
                for (BPAgency.Data row : list) {
                    if (query.isEmpty()
                            || (!TextUtils.isEmpty(row.getAgencyname()) && row.getAgencyname().toLowerCase().contains(query))
                            || (!TextUtils.isEmpty(row.getSapcode()) && row.getSapcode().toLowerCase().contains(query))) {
                        filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listFilter = (ArrayList<BPAgency.Data>) filterResults.values;
                if (onItemClickListener != null)
                    onItemClickListener.onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtCode;
        ImageView imgShare;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtCode = itemView.findViewById(R.id.txtCode);
            imgShare = itemView.findViewById(R.id.imgShare);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, BPAgency.Data item);

        void onShareClickListener(int position, BPAgency.Data item);

        void onItemLongClickListener(int position, BPAgency.Data item);

        void onViewHideListener(boolean isShow);
    }
}

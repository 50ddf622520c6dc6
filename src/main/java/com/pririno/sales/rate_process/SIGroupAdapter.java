package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.SISearch;

import java.util.ArrayList;

/**
 * Lists the suppliers (SI names) of the chosen SI group and filters them by a case-insensitive
 * substring match on SUPPM.
 */
public class SIGroupAdapter extends RecyclerView.Adapter<SIGroupAdapter.ViewHolder> implements Filterable {

    ArrayList<SISearch.SUPP_LIST> list;
    ArrayList<SISearch.SUPP_LIST> listFilter;
    OnItemClickListener onItemClickListener;
    Context context;

    public SIGroupAdapter(ArrayList<SISearch.SUPP_LIST> list, Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        SISearch.SUPP_LIST model = listFilter.get(position);
        holder.txtName.setText(!TextUtils.isEmpty(model.getSUPPM()) ? model.getSUPPM() : "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(position, listFilter.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFilter.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<SISearch.SUPP_LIST> filteredList = new ArrayList<>();
                for (SISearch.SUPP_LIST row : list) {
                    if (charString.isEmpty() || (!TextUtils.isEmpty(row.getSUPPM())
                            && row.getSUPPM().toLowerCase().contains(charString.toLowerCase()))) {
                        filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listFilter = (ArrayList<SISearch.SUPP_LIST>) filterResults.values;
                if (onItemClickListener != null)
                    onItemClickListener.onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
        }
    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position, SISearch.SUPP_LIST model);

        public void onViewHideListener(boolean isShow);
    }
}

/*
 * Lists client nicknames and narrows them with a case-insensitive substring search. It keeps two
 * lists: list, the full set given to the constructor, and listFilter, the rows being shown.
 * getFilter rebuilds listFilter from list on each query, and publishResults tells the
 * OnItemClickListener whether any row matched before refreshing. setOnItemClickListener has to be
 * called before a filter result is published, because publishResults calls the listener without
 * checking it.
 */
package com.pririno.sales.missing_state_bottom;

import android.annotation.SuppressLint;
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
import com.pririno.sales.bean.MissingClients;

import java.util.ArrayList;

public class MissingClientAdapter extends RecyclerView.Adapter<MissingClientAdapter.ViewHolder>  implements Filterable {
    /**
     * Both fields start as the same list object. Filtering points listFilter at a new list and
     * never changes list.
     */
    ArrayList<MissingClients.Data> list,listFilter;
    Context context;
    OnItemClickListener onItemClickListener;

    public MissingClientAdapter(ArrayList<MissingClients.Data> list, Context context) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
    }

    /**
     * onItemClickListener receives a row click. onViewHideListener receives true when the current
     * filter leaves at least one row.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, MissingClients.Data data);
        void onViewHideListener(boolean is);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_name, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Reads from listFilter, because bound positions follow the filtered list.
        MissingClients.Data item = listFilter.get(position);

        // An empty nickname clears the text left over from a recycled row.
        if (!TextUtils.isEmpty(item.getNICKNAME())) {
            holder.txtName.setText(item.getNICKNAME());
        } else {
            holder.txtName.setText("");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped while no listener is set. The position used is the one
                // captured at bind time.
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores every client in list. Otherwise matching ignores case,
                // so "an" matches "PLANET".
                String charString = charSequence.toString();
                // The result is built in a local list; listFilter is only reassigned in publishResults.
                // publishResults sets the final value.
                ArrayList<MissingClients.Data> result = new ArrayList<>();
                if (charString.isEmpty()) {
                    result.addAll(list);
                } else {
                    ArrayList<MissingClients.Data> filteredList = new ArrayList<>();
                    for (MissingClients.Data data : list) {
                        // Clients without a nickname never match a non-empty query.
                        if (!TextUtils.isEmpty(data.getNICKNAME())) {
                            if (data.getNICKNAME().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(data);
                            }
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs this on the main thread, so listFilter is swapped here rather than
                // on the worker thread that runs performFiltering.
                listFilter = (ArrayList) filterResults.values;
                onItemClickListener.onViewHideListener(listFilter.size()>0);
                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the full unfiltered list itself, not a copy.
     */
    public ArrayList<MissingClients.Data> adapterList(){
        return list;
    }

    /**
     * Indexes list, not listFilter, so positions are those of the full list.
     */
    public MissingClients.Data getItem(int position) {
        return list.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the name view once per holder, so binds do not search the row again.
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}

/*
 * Lists clients by nickname in a RecyclerView and supports text filtering. list holds every
 * client, and listFilter holds the subset currently shown. Binding, clicks, getItem and
 * adapterList all use positions within listFilter. The Filter narrows listFilter by a
 * case-insensitive substring match on the nickname and tells the listener through
 * onViewHideListener whether anything matched. setOnItemClickListener must be called before
 * filtering, because publishResults calls the listener without a null check.
 */
package com.pririno.sales.advertisement_details;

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
import com.pririno.sales.bean.ClientBySI.Data;

import java.util.ArrayList;

public class ClientSIAdapter extends RecyclerView.Adapter<ClientSIAdapter.ViewHolder> implements Filterable {

    ArrayList<Data> list;
    ArrayList<Data> listFilter;
    Context context;
    ClientSIAdapter.OnItemClickListener onItemClickListener;

    public ClientSIAdapter(ArrayList<Data> list, Context context) {
        this.list = list;
        // Both fields point to the same list until the first filter run gives listFilter a new
        // list.
        this.listFilter = list;
        this.context = context;
    }

    public void setOnItemClickListener(ClientSIAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ClientSIAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new ClientSIAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClientSIAdapter.ViewHolder holder, final int position) {
        Data dataObj = listFilter.get(position);

        // A null or empty nickname is shown as blank text.
        if (!TextUtils.isEmpty(dataObj.getNICKNAME())) {
            holder.txtName.setText(dataObj.getNICKNAME());
        } else {
            holder.txtName.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set. The item is looked up in listFilter
                // at the position captured when this row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, listFilter.get(position));
                }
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int Pos, Data model);

        /**
         * Receives true when filtering left at least one item and false when nothing matched.
         */
        void onViewHideListener(boolean isShow);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must be non-null. An empty constraint copies all of list, while
                // any other text keeps only items whose lowercased nickname contains the
                // lowercased text. For example, "ab" matches "CrAB". Items with an empty nickname
                // never match a non-empty search.
                String charString = constraint.toString();
                ArrayList<Data> filtered = new ArrayList<>();
                if (charString.isEmpty()) {
                    filtered.addAll(list);
                } else {
                    ArrayList<Data> tempFilterList = new ArrayList<>();
                    for (Data modelObj : list) {
                        if (!TextUtils.isEmpty(modelObj.getNICKNAME())
                                && modelObj.getNICKNAME().toLowerCase().contains(charString.toLowerCase())) {

                            tempFilterList.add(modelObj);
                        }
                    }
                    filtered = tempFilterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list with the filter's result before notifying the listener
                // and redrawing.
                listFilter = (ArrayList<Data>) results.values;

                onItemClickListener.onViewHideListener((listFilter.size() > 0) ? true : false);

                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the shown list object itself, not a copy, so any changes the caller makes to it
     * affect what the adapter displays.
     */
    public ArrayList<Data> adapterList() {
        return listFilter;
    }

    public Data getItem(int position) {
        return listFilter.get(position);
    }
}

/*
 * Lists units by name and filters them by a typed query. list keeps every unit while listFilter is
 * what is shown; both start as the same list, and each filter run replaces listFilter with a new
 * list, leaving list untouched. Taps and the filter's empty-or-not outcome both go to the one
 * OnItemClickListener, so it has to be set before any filtering runs.
 */
package com.pririno.sales.previous_events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.UnitByState;

import java.util.ArrayList;

public class UnitByStateAdapter extends RecyclerView.Adapter<UnitByStateAdapter.ViewHolder> implements Filterable {

    /**
     * list is the full set searched on every query; listFilter backs getItemCount, binding,
     * getItem and adapterList.
     */
    ArrayList<UnitByState.Data> list, listFilter;
    Context context;
    OnItemClickListener onItemClickListener;

    public UnitByStateAdapter(ArrayList<UnitByState.Data> list, Context context) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Rows bind from the filtered list, so position is an index into the current filter
        // result.
        UnitByState.Data data = listFilter.get(position);

        if (!TextUtils.isEmpty(data.getUnit())) {
            holder.txtName.setText(data.getUnit());
        } else {
            holder.txtName.setText("");
        }

        // The listener gets the position captured at bind time and the item at that index in
        // listFilter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Built on the filter's worker thread; listFilter is only replaced in
                // publishResults on the main thread.
                ArrayList<UnitByState.Data> resultList = new ArrayList<>();
                // An empty query copies all of list, which restores the full view once a search is
                // cleared.
                if (charString.isEmpty()) {
                    resultList.addAll(list);
                } else {
                    // For example the query "DEL" becomes "del" and keeps a unit named "New
                    // Delhi", whose lowercase form contains it.
                    ArrayList<UnitByState.Data> result = new ArrayList<>();
                    for (UnitByState.Data item : list) {
                        // Case-insensitive substring match. Items with an empty unit are
                        // never matched by a non-empty query.
                        if (!TextUtils.isEmpty(item.getUnit()) && item.getUnit()
                                .toLowerCase().contains(charString.toLowerCase()))
                            result.add(item);
                    }
                    resultList = result;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listFilter = (ArrayList<UnitByState.Data>) filterResults.values;
                // Tells the listener whether anything matched: true for at least one row, false
                // when the query left the list empty.
                onItemClickListener.onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
        }
    }

    /**
     * Indexes the filtered rows, the same numbering the tap callback reports.
     */
    public UnitByState.Data getItem(int position) {
        return listFilter.get(position);
    }

    /**
     * Returns the shown list itself, so it reflects the latest filter.
     */
    public ArrayList<UnitByState.Data> adapterList() {
        return listFilter;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, UnitByState.Data data);

        void onViewHideListener(boolean isViewHide);
    }
}

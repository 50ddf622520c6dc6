/*
 * Shows edition codes from a list of CirculationEditions.Data in a RecyclerView and narrows them
 * by a typed query. The adapter keeps a full list and a displayed list. Binding, item count,
 * getItem and adapterList read the displayed list, while the Filter searches the full list and
 * swaps in a new displayed list when it publishes. A tap hands the owner a position and item from
 * the displayed list, and each published filter tells the owner whether any rows remain.
 */
package com.pririno.sales.circulation;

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
import com.pririno.sales.bean.CirculationEditions;

import java.util.ArrayList;

public class CirculationEditionAdapter extends RecyclerView.Adapter<CirculationEditionAdapter.ViewHolder> implements Filterable {

    ArrayList<CirculationEditions.Data> list;
    ArrayList<CirculationEditions.Data> listFilter;
    Context context;
    OnItemClickListener onItemClickListener;

    public CirculationEditionAdapter(ArrayList<CirculationEditions.Data> list, Context context) {
        this.list = list;
        // Both fields start as the same list object, so every item shows until a filter result
        // gives listFilter a list of its own.
        this.listFilter = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onViewHideListener receives true when a filter leaves at least one row and false when it
     * leaves none.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, CirculationEditions.Data data);
        void onViewHideListener(boolean isShow);
    }

    @NonNull
    @Override
    public CirculationEditionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CirculationEditionAdapter.ViewHolder holder, final int position) {
        final CirculationEditions.Data mData = listFilter.get(position);

        // A null or empty code is shown as blank text, which also clears text left over from a
        // recycled row.
        if (!TextUtils.isEmpty(mData.getEdition_code())) {
            holder.txtName.setText(mData.getEdition_code());
        } else {
            holder.txtName.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position and item both index listFilter, so after filtering they refer to the
                // narrowed list, not the full one.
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
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The result is built in a local list; listFilter is only reassigned in publishResults.
                ArrayList<CirculationEditions.Data> filtered = new ArrayList<>();

                // An empty query copies the whole full list, so clearing the search restores every
                // row, held in a new list.
                if (charString.isEmpty()) {
                    filtered.addAll(list);
                } else {
                    ArrayList<CirculationEditions.Data> listData = new ArrayList<>();

                    // Case-insensitive substring match that keeps the original order, and items
                    // with a null or empty code never match. Example: codes AB12, XAB and C3 with
                    // query "ab" keep AB12 and XAB.
                    for (CirculationEditions.Data mData : list) {
                        if (!TextUtils.isEmpty(mData.getEdition_code())) {
                            if (mData.getEdition_code().toLowerCase().contains(charString.toLowerCase())) {
                                listData.add(mData);
                            }
                        }
                    }

                    filtered = listData;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The Filter calls this on the UI thread after performFiltering. It swaps the
                // displayed list, reports whether it is empty, and then rebinds every row because
                // any position may have shifted.
                listFilter = (ArrayList<CirculationEditions.Data>) results.values;

                if (listFilter.size() > 0) onItemClickListener.onViewHideListener(true);
                else onItemClickListener.onViewHideListener(false);

                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the displayed list itself, not a copy, so callers get the current filtered subset.
     */
    public ArrayList<CirculationEditions.Data> adapterList() {
        return listFilter;
    }

    public CirculationEditions.Data getItem(int item) {
        return listFilter.get(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}

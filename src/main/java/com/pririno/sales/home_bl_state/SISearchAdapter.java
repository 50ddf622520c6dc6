/*
 * Lists SI.Data entries by their SUPP text and narrows them with a case-insensitive search. The
 * full list is kept in list and the shown rows in listFilter. getFilter builds a new listFilter
 * from list and publishes it. Binding, clicks, getItemCount, getItem and adapterList all read
 * listFilter, so positions refer to the shown rows. The click listener is told of item clicks and
 * of whether the last search matched any row.
 */
package com.pririno.sales.home_bl_state;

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
import com.pririno.sales.bean.SI;

import java.util.ArrayList;

public class SISearchAdapter extends RecyclerView.Adapter<SISearchAdapter.ViewHolder> implements Filterable {

    ArrayList<SI.Data> list;
    ArrayList<SI.Data> listFilter;
    SISearchAdapter.OnItemClickListener onItemClickListener;

    Context context;

    public SISearchAdapter(ArrayList<SI.Data> list, Context context) {
        this.list = list;
        // Both fields start as the same list, so every row is shown until a filter runs.
        this.listFilter = list;        this.context = context;
    }

    public void setOnItemClickListener(SISearchAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SISearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new SISearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SISearchAdapter.ViewHolder holder, final int position) {
        SI.Data model = listFilter.get(position);
        if (!TextUtils.isEmpty(model.getSUPP())) {
            holder.txtName.setText(model.getSUPP());
        } else {
            // Clearing the text for an empty SUPP stops a reused row from showing a previous
            // entry's name.
            holder.txtName.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and the item is read from the
                // current listFilter.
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
                String charString = charSequence.toString();
                // Built locally on the filter's worker thread; publishResults assigns listFilter
                // from the results on the main thread.
                ArrayList<SI.Data> resultList = new ArrayList<>();
                // An empty query restores all rows from list. Otherwise a row matches when its
                // SUPP contains the query ignoring case, so "ab" matches "Cabin". Rows with an
                // empty SUPP never match.
                if (charString.isEmpty()) {
                    resultList.addAll(list);
                } else {
                    ArrayList<SI.Data> filteredList = new ArrayList<>();
                    for (SI.Data row : list) {

                        if (!TextUtils.isEmpty(row.getSUPP()) && row.getSUPP().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }


                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listFilter = (ArrayList<SI.Data>) filterResults.values;
                // Reports true when at least one row matched and false for an empty result. The
                // listener is called here without a null check, so setOnItemClickListener must run
                // before any filtering.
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
        public void onItemClickListener(int position, SI.Data model);

        public void onViewHideListener(boolean isShow);
    }

    /**
     * Returns the shown, filtered list itself, not a copy.
     */
    public ArrayList<SI.Data> adapterList() {
        return listFilter;
    }

    public SI.Data getItem(int p) {
        return listFilter.get(p);
    }
}

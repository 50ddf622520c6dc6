/*
 * Filters a fixed list of agencies by typed name and shows the matches as tappable rows.
 * getFilter's Filter builds a new match list from the full arrData in performFiltering, which
 * Android's Filter runs off the main thread. publishResults then swaps that list into arrFiltered,
 * refreshes the rows and tells the listener whether any match remains.
 */
package com.pririno.sales.new_entry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MeetingAgency;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Searchable list for the pick dialog: the filter keeps the rows whose name contains the typed
 * text and tells the listener whether any row is left.
 */
public class AgencySearchAdapter extends RecyclerView.Adapter<AgencySearchAdapter.ViewHolder> implements Filterable {

    private ArrayList<MeetingAgency.Data> arrData;
    /**
     * Starts as the same object as arrData, so every row shows before the first filter; each
     * filter then sets a new list.
     */
    private ArrayList<MeetingAgency.Data> arrFiltered;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public AgencySearchAdapter(ArrayList<MeetingAgency.Data> arrData, Context context) {
        this.arrData = arrData;
        this.arrFiltered = arrData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_search_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Bound from the filtered list, so a position here indexes the visible rows, not arrData.
        MeetingAgency.Data bean = arrFiltered.get(position);
        holder.txtName.setText(bean.getAGENCY_NAME());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap position counts within the filtered list; use the bean to find the row
                // in the full list.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrFiltered.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is trimmed and lower-cased with English rules, so "  Nor " becomes
                // "nor" and matches a name containing "North"; a null or blank query keeps every
                // row.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ENGLISH);
                ArrayList<MeetingAgency.Data> result = new ArrayList<>();
                for (MeetingAgency.Data row : arrData) {
                    // A row with a null name matches only the empty query.
                    if (query.isEmpty() || (row.getAGENCY_NAME() != null && row.getAGENCY_NAME().toLowerCase(Locale.ENGLISH).contains(query)))
                        result.add(row);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                filterResults.count = result.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list object instead of editing it, so arrData stays whole for the
                // next query.
                arrFiltered = (ArrayList<MeetingAgency.Data>) results.values;
                notifyDataSetChanged();
                // Passes true when at least one row matches and false when none does.
                if (onItemClickListener != null)
                    onItemClickListener.onViewHideListener(arrFiltered.size() > 0);
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, MeetingAgency.Data bean);

        void onViewHideListener(boolean isShow);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}

/*
 * Lists edition names in a RecyclerView and narrows them with a text filter. list holds every
 * edition and listFilter holds the ones on screen; both start as the same list, and rows, counts
 * and clicks all read listFilter. The filter from getFilter builds a new result list off the main
 * thread. publishResults then swaps that list into listFilter, reports whether anything matched
 * and refreshes the rows.
 */
package com.pririno.sales.rate_process;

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
import com.pririno.sales.bean.EditionRateProcess;

import java.util.ArrayList;

public class EditionAdapter extends RecyclerView.Adapter<EditionAdapter.ViewHolder> implements Filterable {

    //Fields
    ArrayList<EditionRateProcess.Data> list;
    /**
     * Replaced, never edited, by publishResults; after the first filter it is a separate list from
     * list.
     */
    ArrayList<EditionRateProcess.Data> listFilter;
    Context context;

    //Interface
    OnItemClickListener onItemClickListener;

    /**
     * No copy is made, so until a filter runs both fields refer to the caller's list.
     */
    public EditionAdapter(ArrayList<EditionRateProcess.Data> list, Context c) {
        this.list = list;
        this.listFilter = list;
        this.context = c;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_name, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows read the filtered list, so the position here is a position in listFilter.
        EditionRateProcess.Data data = listFilter.get(position);

        if (!TextUtils.isEmpty(data.getEDITIONVALUE())) {
            holder.txtName.setText(data.getEDITIONVALUE());
        } else {
            holder.txtName.setText("");
        }

        // A fresh listener is attached on each bind. It reads the position at click time, skips
        // NO_POSITION and passes the element from listFilter, matching what the row shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClickListener(pos, listFilter.get(pos));
                    }
                }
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

                // charSequence must not be null, as toString is called on it directly.
                String charString = charSequence.toString();

                // The result is built here on the filter's worker thread; listFilter is only
                // replaced in publishResults on the main thread.
                ArrayList<EditionRateProcess.Data> resultList = new ArrayList<>();

                // An empty query copies the whole of list into a new ArrayList, so clearing the
                // search shows every edition again.
                if (charString.isEmpty()) {
                    resultList.addAll(list);
                } else {
                    ArrayList<EditionRateProcess.Data> filteredList = new ArrayList<>();
                    for (EditionRateProcess.Data data : list) {
                        // The match is a case-insensitive substring test: "ind" matches "Indore".
                        // A null EDITIONVALUE never matches.
                        if (data.getEDITIONVALUE() != null && data.getEDITIONVALUE().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(data);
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
                // A listener must be set before filtering, because it is called here without a
                // null check. It gets true when at least one edition matched, and false for a
                // query that matches no name.
                listFilter = (ArrayList<EditionRateProcess.Data>) filterResults.values;
                onItemClickListener.onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    //Get All ArrayList Data
    public ArrayList<EditionRateProcess.Data> adapterList() {
        // Returns the full list, not the filtered one.
        return list;
    }

    //Get Single ArrayList Data
    public EditionRateProcess.Data getItem(int position) {
        // Indexes the full list, so after filtering, a position reported by a click may refer to a
        // different element here.
        return list.get(position);
    }


    //View Holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            // txtName is looked up once per holder, so the row layout must contain that id.
            txtName = (TextView) itemView.findViewById(R.id.txtName);

        }
    }

    /**
     * onItemClickListener receives taps on a row; onViewHideListener receives whether the latest
     * filter result is non-empty.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, EditionRateProcess.Data data);

        void onViewHideListener(boolean isHide);

    }


}

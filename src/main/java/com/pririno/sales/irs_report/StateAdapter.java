/*
 * Lists GlobalState.Data entries by display name and narrows them with a case-insensitive
 * substring filter. list keeps every entry, and listFilter holds what is shown; it starts as the
 * same list and is replaced after each filter pass. Positions passed to clicks, getItem and
 * adapterList all refer to listFilter. OnItemClickListener receives row taps and, after each
 * filter pass, whether any rows remain.
 */
package com.pririno.sales.irs_report;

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
import com.pririno.sales.bean.GlobalState;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder> implements Filterable {

    /**
     * listFilter is replaced by a new list on each filter pass, so the original list passed to the
     * constructor is never changed.
     */
    ArrayList<GlobalState.Data> list, listFilter;
    Context context;
    OnItemClickListener onItemClickListener;

    public StateAdapter(ArrayList<GlobalState.Data> list, Context context) {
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
        // An empty display name sets blank text, so a recycled row does not keep an old name.
        GlobalState.Data data = listFilter.get(position);

        if (!TextUtils.isEmpty(data.getDisplayName())) {
            holder.txtName.setText(data.getDisplayName());
        } else {
            holder.txtName.setText("");
        }

        // Passes the position captured at bind time and the item at that position in listFilter.
        // Nothing happens if no listener has been set.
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
                // An empty query gives a copy of every entry. Otherwise, for example, "Ra" matches
                // "Kerala" and "Rajasthan". Entries with an empty display name never match.
                String charString = charSequence.toString();
                // Built on the filter's worker thread; only publishResults assigns listFilter,
                // on the main thread.
                ArrayList<GlobalState.Data> filtered = new ArrayList<>();
                if (charString.isEmpty()) {
                    filtered.addAll(list);
                } else {
                    ArrayList<GlobalState.Data> result = new ArrayList<>();
                    for (GlobalState.Data item : list) {
                        if (!TextUtils.isEmpty(item.getDisplayName()) && item.getDisplayName()
                                .toLowerCase().contains(charString.toLowerCase()))
                            result.add(item);
                    }
                    filtered = result;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. setOnItemClickListener must have been called before
                // filtering, because the listener is called here without a null check.
                listFilter = (ArrayList<GlobalState.Data>) filterResults.values;
                onItemClickListener.onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * txtName is looked up once per holder and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
        }
    }

    public GlobalState.Data getItem(int position) {
        return listFilter.get(position);
    }

    /**
     * Returns the live listFilter reference. The next filter pass replaces it with a new list
     * rather than changing the one returned here.
     */
    public ArrayList<GlobalState.Data> adapterList() {
        return listFilter;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, GlobalState.Data data);

        void onViewHideListener(boolean isShow);
    }
}

/*
 * Subclasses supply getName and, for checkable lists, isChecked and setChecked over a flag on the
 * item itself. This class handles inflating, binding, toggling and searching. list holds every
 * item and listFilter the items currently shown. Both start as the same list, and each filter pass
 * replaces listFilter with a new list of matches. So rows and listener positions always index
 * listFilter. The checkable flag fixed at construction chooses the row layout and whether a row
 * tap toggles the tick.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;

import java.util.ArrayList;

/**
 * Searchable list of names shared by the buying-pattern pickers (unit, month, category, agency)
 * and the client card searches (client, agency).
 * A checkable list keeps each selection in the item's own checked flag, so it survives filtering;
 * a single-pick list only reports the tapped item.
 */
public abstract class NameListAdapter<T> extends RecyclerView.Adapter<NameListAdapter.ViewHolder> implements Filterable {

    /**
     * onViewHideListener is called after every filter pass with true when at least one item
     * matched, so the caller can swap the list for an empty-state view.
     */
    public interface Listener<T> {
        void onItemClickListener(int position, T data);

        void onViewHideListener(boolean isShow);
    }

    ArrayList<T> list;
    ArrayList<T> listFilter;
    Context context;
    Listener<T> onItemClickListener;
    private final boolean checkable;

    protected NameListAdapter(ArrayList<T> list, Context context, boolean checkable) {
        this.list = list;
        // Both fields start as the same object, so before the first search every item is shown.
        this.listFilter = list;
        this.context = context;
        this.checkable = checkable;
    }

    protected abstract String getName(T data);

    /**
     * Defaults for single-pick lists: nothing is ever checked, and setChecked does nothing.
     */
    protected boolean isChecked(T data) {
        return false;
    }

    protected void setChecked(T data, boolean checked) {
    }

    protected void setListener(Listener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the checkable layout is expected to contain cbSelect. With the other layout, the
        // lookup in ViewHolder leaves it null and the bind code skips it.
        View view = LayoutInflater.from(parent.getContext()).inflate(checkable ? R.layout.itemview_contact_person_selection : R.layout.itemview_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Rows come from listFilter, the currently shown subset, not from the full list.
        final T data = listFilter.get(position);
        String name = getName(data);
        holder.txtName.setText(TextUtils.isEmpty(name) ? "" : name);
        if (holder.cbSelect != null) {
            holder.cbSelect.setChecked(isChecked(data));
            holder.cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the box itself has already toggled it, so the box's new state is
                    // copied into the item.
                    setChecked(data, holder.cbSelect.isChecked());
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkable) {
                    // A tap elsewhere on the row flips the item's flag and mirrors it on the box.
                    // This relies on cbSelect, which the checkable layout provides.
                    setChecked(data, !isChecked(data));
                    holder.cbSelect.setChecked(isChecked(data));
                }
                if (onItemClickListener != null) {
                    // The position indexes listFilter. For example, if a search leaves 3 of 10
                    // names, a tap on the third row reports 2, not that name's index in list.
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), data);
                }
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
                // Filter runs this off the main thread. The match is a case-insensitive substring
                // test on getName, so "del" keeps "New Delhi" and "Adelaide". An empty query keeps
                // every item, including those with a null name. A non-empty query drops items with
                // a null name.
                String query = charSequence.toString().toLowerCase();
                ArrayList<T> filteredList = new ArrayList<>();
                for (T data : list) {
                    String name = getName(data);
                    if (query.isEmpty() || (name != null && name.toLowerCase().contains(query))) {
                        filteredList.add(data);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs on the main thread. Only listFilter is replaced, so list stays complete and
                // the next query again searches every item.
                listFilter = (ArrayList<T>) filterResults.values;
                if (onItemClickListener != null) {
                    onItemClickListener.onViewHideListener(listFilter.size() > 0);
                }
                // The matches can differ arbitrarily from the previous set, so the whole list is
                // redrawn rather than notified by range.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A static class, so holders keep no reference to the adapter. cbSelect stays null when the
     * inflated layout has no such view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        CheckBox cbSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            cbSelect = itemView.findViewById(R.id.cbSelect);
        }
    }
}

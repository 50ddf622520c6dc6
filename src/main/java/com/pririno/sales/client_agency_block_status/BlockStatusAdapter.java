/*
 * Displays rows of any type in a RecyclerView with a live text filter. The caller passes the rows
 * plus three accessors, two Text readers for name and code and a Flag for selection, and binding,
 * filtering and the code lists all read rows through them. The filter writes a subset of the full
 * list into listFilter, which the view shows, while the code lists always walk the full list.
 * Taps, long presses and share taps go to one OnItemClickListener, which also hears whether a
 * filter left any rows.
 */
package com.pririno.sales.client_agency_block_status;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Blocked clients or agencies: name and code per row, a share button, and a selection (long press
 * starts it) shown by the row colour. The search text filters by name or code. The screen tells how
 * a row reads its name, code and selection.
 */
public class BlockStatusAdapter<T> extends RecyclerView.Adapter<BlockStatusAdapter.ViewHolder> implements Filterable {

    /**
     * Reads one string from a row; used for both the name and the code.
     */
    public interface Text<T> {
        String of(T item);
    }

    /**
     * Reads one yes or no from a row; here, whether it is selected.
     */
    public interface Flag<T> {
        boolean of(T item);
    }

    ArrayList<T> list;
    /**
     * The rows on screen; it is the same object as list until the first filter publishes a new
     * one.
     */
    ArrayList<T> listFilter;
    OnItemClickListener<T> onItemClickListener;
    Context context;
    private final Text<T> name, code;
    private final Flag<T> selected;

    public BlockStatusAdapter(ArrayList<T> list, Context context, Text<T> name, Text<T> code, Flag<T> selected) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_block_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        T model = listFilter.get(position);
        // A null or empty name or code shows as blank text.
        holder.txtName.setText(!TextUtils.isEmpty(name.of(model)) ? name.of(model) : "");
        holder.txtCode.setText(!TextUtils.isEmpty(code.of(model)) ? code.of(model) : "");
        // Selection is read from the row on every bind, so a change shows once the adapter is
        // notified.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, selected.of(model) ? R.color.selected_row : R.color.white));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at tap time, so a row that moved since
                // binding still reports its current place in listFilter.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), listFilter.get(holder.getAdapterPosition()));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemLongClickListener(holder.getAdapterPosition(), listFilter.get(holder.getAdapterPosition()));
                // Returning true consumes the long press, so the plain click listener does not
                // fire as well.
                return true;
            }
        });
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onShareClickListener(holder.getAdapterPosition(), listFilter.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFilter.size();
    }

    /**
     * Codes of the selected rows of the whole list.
     */
    public List<String> getSelectedCodes() {
        List<String> codes = new ArrayList<>();
        // Rows hidden by the search still count.
        for (T data : list) {
            if (selected.of(data)) codes.add(code.of(data));
        }
        return codes;
    }

    /**
     * Codes of every row of the whole list.
     */
    public List<String> getAllCodes() {
        List<String> codes = new ArrayList<>();
        for (T data : list) {
            codes.add(code.of(data));
        }
        return codes;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching ignores case and finds the query anywhere: "ab" keeps a row named "Cab"
                // or coded "AB12", and an empty query keeps every row.
                String query = charSequence.toString().toLowerCase();
                ArrayList<T> filteredList = new ArrayList<>();
                for (T row : list) {
                    if (query.isEmpty()
                            || (!TextUtils.isEmpty(name.of(row)) && name.of(row).toLowerCase().contains(query))
                            || (!TextUtils.isEmpty(code.of(row)) && code.of(row).toLowerCase().contains(query))) {
                        filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only listFilter is replaced; list stays whole, so clearing the search brings
                // every row back.
                listFilter = (ArrayList<T>) filterResults.values;
                // The listener learns whether any row matched.
                if (onItemClickListener != null)
                    onItemClickListener.onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtCode;
        ImageView imgShare;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtCode = itemView.findViewById(R.id.txtCode);
            imgShare = itemView.findViewById(R.id.imgShare);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClickListener(int position, T item);

        void onShareClickListener(int position, T item);

        void onItemLongClickListener(int position, T item);

        void onViewHideListener(boolean isShow);
    }
}

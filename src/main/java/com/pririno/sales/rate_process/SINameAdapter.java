/*
 * Base for the SI picker lists. Subclasses supply name(T) for the row text and may narrow
 * listFilter, while list keeps every item. Rows, the count and taps all read listFilter, so what
 * is shown and what a tap reports come from the same list. A tap hands the row's current position
 * in listFilter, and the item there, to an optional listener.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;

import java.util.ArrayList;

/**
 * One name per row (itemview_name) for the SI pickers; a tap hands the row's item to the listener.
 * Each SI adapter tells which name a row shows.
 */
public abstract class SINameAdapter<T> extends RecyclerView.Adapter<SINameAdapter.ViewHolder> {

    /**
     * All items passed in; subclasses filter from this list.
     */
    ArrayList<T> list;
    /**
     * Items currently shown. It starts as the same object as list, and filtering replaces it
     * rather than editing it.
     */
    ArrayList<T> listFilter;
    OnItemClickListener<T> onItemClickListener;
    Context context;

    /**
     * Package-private, so only adapters in this package can extend it.
     */
    SINameAdapter(ArrayList<T> list, Context context) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
    }

    /**
     * Text for one row; a null or empty result shows as empty text.
     */
    abstract String name(T model);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        T model = listFilter.get(position);
        // name(model) is called twice, so it should be cheap and return the same value both times.
        holder.txtName.setText(!TextUtils.isEmpty(name(model)) ? name(model) : "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time. NO_POSITION means the row is no longer bound
                // to an item, and the tap is then dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION)
                    onItemClickListener.onItemClickListener(pos, listFilter.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the rows shown, so a filter with no matches gives zero rows.
        return listFilter.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter that created it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
        }
    }

    public interface OnItemClickListener<T> {
        public void onItemClickListener(int position, T model);
    }
}

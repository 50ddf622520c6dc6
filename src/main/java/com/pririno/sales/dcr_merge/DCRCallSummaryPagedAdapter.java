/*
 * Base for the call-summary detail lists. It picks a row view or a loading view by whether the
 * list entry is null, and inflates the subclass's row layout into a three-text holder. Filling the
 * columns and handling taps are left to the subclass's bind and onRowClick.
 */
package com.pririno.sales.dcr_merge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;

import java.util.ArrayList;

/**
 * Shared body of the call-summary detail lists: the list is the caller's own (rows are added and
 * removed by DCRFragment while paging), and a null row is the loading footer.
 */
abstract class DCRCallSummaryPagedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    protected Context context;
    /**
     * Starts empty so the counts work before setData is called; setData then swaps in the caller's
     * list by reference.
     */
    protected ArrayList<T> arrData = new ArrayList<>();
    /**
     * Public flag that setLoaded clears; this class only stores it.
     */
    public boolean isLoading;
    private final int rowLayout;

    DCRCallSummaryPagedAdapter(Context context, int rowLayout) {
        this.context = context;
        this.rowLayout = rowLayout;
    }

    public void setData(ArrayList<T> arrData) {
        this.arrData = arrData;
        // A full refresh is needed because the whole list object may have changed.
        notifyDataSetChanged();
    }

    public void setLoaded() {
        isLoading = false;
    }

    abstract void bind(RowHolder holder, T bean);

    abstract void onRowClick(int position, T bean);

    @Override
    public int getItemViewType(int position) {
        return arrData.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Loading rows get a bare holder with nothing to bind. onBindViewHolder skips them because
        // they are not RowHolders.
        if (viewType == VIEW_TYPE_LOADING)
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_loading, parent, false)) {
            };
        return new RowHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowHolder) {
            T bean = arrData.get(position);
            bind((RowHolder) holder, bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is fixed at bind time. The position is read when the row is tapped and
                    // can be RecyclerView.NO_POSITION if the row has left the adapter.
                    onRowClick(holder.getAdapterPosition(), bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return arrData == null ? 0 : arrData.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        TextView txtColumn1, txtColumn2, txtColumn3;

        RowHolder(View itemView) {
            super(itemView);
            txtColumn1 = itemView.findViewById(R.id.txtColumn1);
            txtColumn2 = itemView.findViewById(R.id.txtColumn2);
            txtColumn3 = itemView.findViewById(R.id.txtColumn3);
        }
    }
}

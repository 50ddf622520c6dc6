/*
 * Shows editions as checkbox rows that are tied directly to the caller's list of Data objects. A
 * tap writes the new tick into that row's Data and then notifies the optional listener.
 * getSelectedEditionsList reads the same flags back. Because the state lives in the Data objects
 * and not in the views, a recycled row shows the right tick when it is bound again.
 */
package com.pririno.sales.market_share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MarketShareEditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Check list of editions for the edition picker dialogs. A tap toggles the row's checked flag on
 * the caller's own Data objects, so a Clear that unticks the list is seen on the next redraw.
 */
public class EditionsAdapter extends RecyclerView.Adapter<EditionsAdapter.ViewHolder> {

    /**
     * Kept by reference and never copied, so the adapter reads and writes the checked flags on the
     * caller's own objects.
     */
    ArrayList<MarketShareEditions.Data> list;
    Context context;
    OnItemClickListener onItemClickListener;

    public EditionsAdapter(ArrayList<MarketShareEditions.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, MarketShareEditions.Data data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_edition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MarketShareEditions.Data mData = list.get(position);
        holder.cbEdition.setText(mData.getEdition());
        holder.cbEdition.setChecked(mData.isChecked());
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item, so a recycled CheckBox writes to the item it now shows.
        holder.cbEdition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the row may have moved since binding;
                // it is RecyclerView.NO_POSITION (-1) while the item is being removed.
                int pos = holder.getAdapterPosition();
                // The CheckBox has already toggled itself when onClick runs, so isChecked()
                // returns the new value.
                mData.setChecked(holder.cbEdition.isChecked());
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(pos, mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The ticked editions, in list order.
     */
    public List<MarketShareEditions.Data> getSelectedEditionsList() {
        // A new list is built on every call; with nothing ticked it is empty, not null.
        List<MarketShareEditions.Data> selected = new ArrayList<>();
        for (MarketShareEditions.Data data : list) {
            if (data.isChecked())
                selected.add(data);
        }
        return selected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbEdition;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cbEdition = itemView.findViewById(R.id.cbEdition);
        }
    }
}

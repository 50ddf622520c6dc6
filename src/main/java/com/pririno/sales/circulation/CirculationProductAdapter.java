/*
 * Displays a list of product records in a RecyclerView: onCreateViewHolder inflates one item view
 * per holder, each holder looks up its four text views once, and onBindViewHolder fills them from
 * the list entry at the row's position.
 */
package com.pririno.sales.circulation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.CirculationProduct;

import java.util.ArrayList;

/**
 * One row per product: product, state, frequency and day.
 */
public class CirculationProductAdapter extends RecyclerView.Adapter<CirculationProductAdapter.ViewHolder> {

    /**
     * Held as passed, not copied; changes the caller makes appear only after the adapter is
     * notified.
     */
    ArrayList<CirculationProduct.Data> list;
    Context context;

    public CirculationProductAdapter(ArrayList<CirculationProduct.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the stored context; false because the RecyclerView attaches the row to the
        // parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_circulation_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CirculationProduct.Data data = list.get(position);
        holder.txtProduct.setText(data.getProduct());
        holder.txtState.setText(data.getState());
        holder.txtFrequency.setText(data.getFrequency());
        holder.txtDay.setText(data.getDay());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProduct, txtState, txtFrequency, txtDay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtProduct = itemView.findViewById(R.id.txtProduct);
            txtState = itemView.findViewById(R.id.txtState);
            txtFrequency = itemView.findViewById(R.id.txtFrequency);
            txtDay = itemView.findViewById(R.id.txtDay);
        }
    }
}

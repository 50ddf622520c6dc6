/*
 * Shows a client's brand insight rows in a RecyclerView, using a header layout for rows whose
 * brand name is "header" and an item layout for all others. getItemViewType picks the type from
 * the list, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only item
 * rows with brand, product type and remarks. The list given to the constructor or to setData is
 * held as passed, and taps on item rows go to the listener set through setOnItemClickListener.
 */
package com.pririno.sales.client_card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientCardBrandsBean;

import java.util.ArrayList;

public class CCInsightBrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ClientCardBrandsBean.Data> list = new ArrayList<>();
    private Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    OnItemClickListener onItemClickListener;


    public CCInsightBrandsAdapter(ArrayList<ClientCardBrandsBean.Data> list, Context context) {

        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 comes from getItemViewType for header rows; any other value, including 2, gets
        // the item layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_insight_brands_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_insight_brands, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The match ignores case, so "Header" or "HEADER" also become header rows.
        if (list.get(position).getBrand_name().equalsIgnoreCase("header")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vhHolder, final int position) {

        if (vhHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) vhHolder;
            final ClientCardBrandsBean.Data data = list.get(position);
            // Shows the row's index in the list, header rows included, so an item at index 3 reads
            // "3".
            holder.txtSr.setText("" + position  );

            // A null or empty value is written as an empty string, because recycled holders would
            // otherwise keep the text of an earlier row.
            if (!TextUtils.isEmpty(data.getBrand_name()))
                holder.txtBrands.setText(data.getBrand_name());
            else
                holder.txtBrands.setText("");

            if (!TextUtils.isEmpty(data.getProducttype()))
                holder.txtProducts.setText(data.getProducttype());
            else
                holder.txtProducts.setText("");

            if (!TextUtils.isEmpty(data.getRemarks()))
                holder.txtRemarks.setText(data.getRemarks());
            else
                holder.txtRemarks.setText("");

            // The tags store the row's data and index on the view; this adapter's own click
            // handler reads neither.
            holder.itemView.setTag(R.string.MODEL, data);
            holder.itemView.setTag(R.string.position, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Fetches the item again at the position captured when the row was bound
                        // and passes both to the listener.
                        onItemClickListener.onItemClickListener(position, list.get(position));
                    }
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(ArrayList<ClientCardBrandsBean.Data> list) {
        // An empty list replaces the previous rows, so nothing stale stays on screen.
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Header rows have no bound fields; binding only ties the holder to its view.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSr)
        TextView txtSr;
        @BindView(R.id.txtBrands)
        TextView txtBrands;
        @BindView(R.id.txtProducts)
        TextView txtProducts;
        @BindView(R.id.txtRemarks)
        TextView txtRemarks;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ItemViewHolder(View itemView) {
            super(itemView);
          ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the index and the data of a tapped item row.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, ClientCardBrandsBean.Data data);
    }
}

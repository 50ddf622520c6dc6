/*
 * Shows one client name per row of a client search result and passes a tapped row's position and
 * data to an optional listener.
 */
package com.pririno.sales.market_share_corp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientSearch;

import java.util.ArrayList;

/**
 * Lists the clients found by a client search dialog by name; a tap hands the row to the listener.
 */
public class ClientMktShareAdapter extends RecyclerView.Adapter<ClientMktShareAdapter.ViewHolder> {

    /**
     * Held by reference and only read here, so a caller that edits it must notify the adapter
     * itself.
     */
    ArrayList<ClientSearch.Data> list;
    Context context;
    OnItemClickListener onItemClickListener;

    public ClientMktShareAdapter(ArrayList<ClientSearch.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * May be left unset; taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, ClientSearch.Data data);

        void onViewHideListener(boolean isShow);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ClientSearch.Data mData = list.get(position);
        // A null or empty client name shows as an empty text.
        holder.txtName.setText(TextUtils.isEmpty(mData.getClientname()) ? "" : mData.getClientname());
        // position and mData are captured when the row is bound, so a tap reports the row as it
        // stood at that bind, not as it stands after later inserts or removals that skipped a
        // rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(position, mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}

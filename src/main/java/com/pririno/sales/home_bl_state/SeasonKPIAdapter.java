/*
 * Shows KPI tiles from a list of INNER_DATA, each with a title coloured by its code and a value
 * formatted without decimals. Clicks go to an optional OnItemClickListener. While the static
 * AppConstants.isCorporate flag is set, both the info icon and clicks are turned off. The list is
 * held by reference, so adapterList and getItem expose the same items the adapter draws.
 */
package com.pririno.sales.home_bl_state;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.INNER_DATA;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class SeasonKPIAdapter extends RecyclerView.Adapter<SeasonKPIAdapter.ViewHolder> {
    /**
     * Shared with the caller; changes made through it appear only after a notify call.
     */
    ArrayList<INNER_DATA> list;
    Context context;
    OnItemClickListener onItemClickListener;

    public SeasonKPIAdapter(ArrayList<INNER_DATA> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position, INNER_DATA bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SeasonKPIAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one; attachToRoot is false
        // because RecyclerView attaches the tile.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.itemview_business_kpi, parent, false);

        return new SeasonKPIAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SeasonKPIAdapter.ViewHolder holder, @SuppressLint({"RecyclerView", "UnknownNullness"}) final int position) {
        INNER_DATA bean = list.get(position);
        // An empty title clears the title and its colour, and empty data shows "0", so a recycled
        // view does not keep an earlier tile's text and colour.
        if (!TextUtils.isEmpty(bean.getTITLE())) {
            holder.txtTitle.setText(bean.getTITLE());
            // Codes match case-insensitively, so "Bill" and "BILL" both get green; any other
            // non-empty title gets colorPrimary.
            if (bean.getTITLE().equalsIgnoreCase("pro") || bean.getTITLE().equalsIgnoreCase("reg")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red_dark));
            } else if (bean.getTITLE().equalsIgnoreCase("spl") || bean.getTITLE().equalsIgnoreCase("sfall") || bean.getTITLE().equalsIgnoreCase("roih")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
            } else if (bean.getTITLE().equalsIgnoreCase("ly ach")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
            } else if (bean.getTITLE().equalsIgnoreCase("bill")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            } else if (bean.getTITLE().equalsIgnoreCase("unbld")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        } else {
            holder.txtTitle.setText("");
            holder.txtTitle.setBackground(null);
        }
        if (!TextUtils.isEmpty(bean.getDATA())) {
            holder.txtValue.setText(AppConstants.convertValuesWithoutDec(bean.getDATA()));
        } else {
            holder.txtValue.setText("0");
        }

        // The flag is read on every bind, so a change to it shows only after rows are rebound.
        if (AppConstants.isCorporate) {
            holder.imgInfo.setVisibility(View.GONE);
        } else {
            holder.imgInfo.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time, so taps are ignored once the flag is set, even on
                // tiles bound earlier.
                if (AppConstants.isCorporate) {
                    return;
                }
                // The listener is optional; without one, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtValue;
        ImageView imgInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtValue = itemView.findViewById(R.id.txtValue);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public ArrayList<INNER_DATA> adapterList() {
        return list;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public INNER_DATA getItem(int position) {
        return list.get(position);
    }
}

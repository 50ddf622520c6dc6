/*
 * Shows circulation coverage records as list rows with unit, state, city and town text, and
 * reports a tapped row's position and record through OnStateClickListener. The owner supplies
 * records through setData, which swaps in the list and redraws every row, and onBindViewHolder
 * reads straight from that list.
 */
package com.pririno.sales.circulation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.CirculationCoverage;

import java.util.ArrayList;

public class CirculationAdapter extends RecyclerView.Adapter<CirculationAdapter.ViewHolder> {

    /**
     * Callback for row taps; the listener may be null, in which case taps do nothing.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int pos, CirculationCoverage.Data item);
    }

    private final OnStateClickListener onStateClickListener;
    /**
     * setData stores the caller's list itself, not a copy, so later edits the caller makes show up
     * at the next bind.
     */
    private ArrayList<CirculationCoverage.Data> modelsAll = new ArrayList<>();
    private final Context context;

    public CirculationAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_circulation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CirculationCoverage.Data item = modelsAll.get(position);
        // Empty values and the literal text "null" in any letter case show as blank, and every
        // text view is set on each bind so a recycled row never keeps an earlier record's text.
        if (!TextUtils.isEmpty(item.getState_name()) && !item.getState_name().equalsIgnoreCase("null")) {
            holder.txtState.setText(item.getState_name());
        } else {
            holder.txtState.setText("");
        }
        if (!TextUtils.isEmpty(item.getUnit_code()) && !item.getUnit_code().equalsIgnoreCase("null")) {
            holder.txtUnit.setText(item.getUnit_code());
        } else {
            holder.txtUnit.setText("");
        }

        if (!TextUtils.isEmpty(item.getCity_name()) && !item.getCity_name().equalsIgnoreCase("null")) {
            holder.txtCity.setText(item.getCity_name());
        } else {
            holder.txtCity.setText("");
        }

        if (!TextUtils.isEmpty(item.getTown_name()) && !item.getTown_name().equalsIgnoreCase("null")) {
            holder.txtTown.setText(item.getTown_name());
        } else {
            holder.txtTown.setText("");
        }

        // The background is reset to white on every bind for the same reason.
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, but the record is read from
                // modelsAll when the tap happens.
                if (onStateClickListener != null) {
                    onStateClickListener.onStateClickListener(position, modelsAll.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return modelsAll.size();
    }


    public void setData(ArrayList<CirculationCoverage.Data> data) {
        // notifyDataSetChanged redraws every visible row, with no item-level animations.
        modelsAll = data;
        notifyDataSetChanged();
    }

    /**
     * All fields are filled by ButterKnife.bind in the constructor, so each id must exist in
     * itemview_circulation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtState)
        TextView txtState;
        @BindView(R.id.txtCity)
        TextView txtCity;
        @BindView(R.id.txtTown)
        TextView txtTown;
        @BindView(R.id.txtUnit)
        TextView txtUnit;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists the request-data lines of one rate-process request, one row per
 * RateProcessExView.Request_Data entry, inside the card that ExAdapter builds. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder copies six text values into it. A row tap goes to
 * an optional OnItemClickListener along with its position and entry.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.RateProcessExView;

import java.util.ArrayList;

public class ExRequestDataAdapter extends RecyclerView.Adapter<ExRequestDataAdapter.ViewHolder> {

    /**
     * Held by reference; it must be non-null for getItemCount and for binding.
     */
    ArrayList<RateProcessExView.Request_Data> list;
    Context context;
    ExRequestDataAdapter.OnItemClickListener onItemClickListener;


    public ExRequestDataAdapter(ArrayList<RateProcessExView.Request_Data> list) {
        this.list = list;
    }

    public void setOnItemClickListener(ExRequestDataAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ExRequestDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_rate_process_ex_request, parent, false);
        return new ExRequestDataAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExRequestDataAdapter.ViewHolder holder, final int position) {
        // Each field is set, an empty string included, so a recycled row never shows the previous
        // entry's values.
        RateProcessExView.Request_Data requestData = list.get(position);

        if (!TextUtils.isEmpty(requestData.getEdition())) {
            holder.txtEdition.setText(requestData.getEdition());
        } else {
            holder.txtEdition.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getPage())) {
            holder.txtPage.setText(requestData.getPage());
        } else {
            holder.txtPage.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getSize())) {
            holder.txtSize.setText(requestData.getSize());
        } else {
            holder.txtSize.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getBusiness_type())) {
            // The business type is the value that fills the txtRBSI label.
            holder.txtRBSI.setText(requestData.getBusiness_type());
        } else {
            holder.txtRBSI.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getRate_proposed())) {
            holder.txtRateProposed.setText(requestData.getRate_proposed());
        } else {
            holder.txtRateProposed.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getVol())) {
            holder.txtVolume.setText(requestData.getVol());
        } else {
            holder.txtVolume.setText("");
        }

        // With no listener set, row taps are ignored; the position passed is the one from this
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, list.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; ExAdapter hides the whole section rather than creating
        // this adapter for empty data.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the live list, not a copy, so changes made through it appear in later binds.
     */
    public ArrayList<RateProcessExView.Request_Data> adapterList() {
        return list;
    }

    public RateProcessExView.Request_Data getItem(int position) {
        // Out-of-range positions throw IndexOutOfBoundsException from ArrayList.get.
        return list.get(position);
    }

    /**
     * Holds one row's six labels, which ButterKnife.bind fills in the constructor before any bind
     * runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtEdition)
        TextView txtEdition;
        @BindView(R.id.txtPage)
        TextView txtPage;
        @BindView(R.id.txtSize)
        TextView txtSize;
        @BindView(R.id.txtRBSI)
        TextView txtRBSI;
        @BindView(R.id.txtRateProposed)
        TextView txtRateProposed;
        @BindView(R.id.txtVolume)
        TextView txtVolume;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public interface OnItemClickListener {
        /**
         * Receives the tapped row's position and its Request_Data entry.
         */
        void onItemClickListener(int position, RateProcessExView.Request_Data item);
    }
}

/*
 * Lists one row for each business KPI entry, labelled with its MIS_MONTH value. Each row shows the
 * promised, actual and balance figures, plus achievement and growth percentages whose labels are
 * coloured by band. The caller's list is held by reference and read on every bind. Taps on the
 * promised and actual cards are forwarded, with the row's position and data, to an optional
 * OnItemClickListener set after construction.
 */
package com.pririno.sales.home_bl_state;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPIByQuarter;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class BusinessKPIQuarterStateAdapter extends RecyclerView.Adapter<BusinessKPIQuarterStateAdapter.ViewHolder> {

    /**
     * Held as given. Changes to it appear only after the caller notifies the adapter.
     */
    private ArrayList<BusinessKPIByQuarter.Data> list;
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView calls before it binds a new
     * holder, so the colour lookups in onBindViewHolder have it.
     */
    private Context context;

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(BusinessKPIQuarterStateAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BusinessKPIQuarterStateAdapter(ArrayList<BusinessKPIByQuarter.Data> records) {

        this.list = records;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_business_quarter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The last row hides its divider. All other rows show it again, because a recycled view
        // may have had it hidden.
        if (position == list.size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        final BusinessKPIByQuarter.Data bean = list.get(position);

        holder.txtMonth.setText(bean.getMIS_MONTH());
        // Null or empty amounts show "0"; non-empty ones go through
        // AppConstants.convertValuesWithoutDec.
        if (!TextUtils.isEmpty(bean.getPROM())) {
            holder.txtProm.setText(AppConstants.convertValuesWithoutDec(bean.getPROM()));
        } else {
            holder.txtProm.setText("0");
        }
        if (!TextUtils.isEmpty(bean.getACT())) {
            holder.txtAct.setText(AppConstants.convertValuesWithoutDec(bean.getACT()));
        } else {
            holder.txtAct.setText("0");
        }
        // The variance cell is filled from the BAl value.
        if (!TextUtils.isEmpty(bean.getBAl())) {
            holder.txtVar.setText(AppConstants.convertValuesWithoutDec(bean.getBAl()));
        } else {
            holder.txtVar.setText("0");
        }

        // Above 70 is green, 30 to 70 inclusive is orange, and below 30 is red: "70" gives orange,
        // "70.5" green and "29.9" red. Only "NaN" fails every comparison and reaches the last red
        // branch. Any other non-numeric string makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(bean.getACH())) {

            if (Double.parseDouble(bean.getACH()) > 70) {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            } else if (Double.parseDouble(bean.getACH()) >= 30 && Double.parseDouble(bean.getACH()) <= 70) {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
            } else if (Double.parseDouble(bean.getACH()) < 30) {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            }
            // When ACH is empty, txtAchTitle is shown red, as for 0.
            holder.txtAch.setText(AppConstants.roundDecimalToInt(bean.getACH()) + " %");
        } else {
            holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            holder.txtAch.setText("0 %");
        }

        if (!TextUtils.isEmpty(bean.getGR())) {

            // "-" is passed through as-is, with no percent sign and no colour. In the empty case,
            // txtGrTitle is shown red, as for 0.
            if (bean.getGR().equals("-")) {
                // Clearing the background removes any colour a recycled row left behind.
                holder.txtGrTitle.setBackground(null);
                holder.txtGr.setText("-");
            } else {
                // Growth must exceed 1 to be green, so "1" and "0.5" give red and "1.5" gives
                // green. A non-numeric value other than "-" makes parseDouble throw.
                if (Double.parseDouble(bean.getGR()) > 1) {
                    holder.txtGrTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    holder.txtGrTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                }
                holder.txtGr.setText(AppConstants.roundDecimalToInt(bean.getGR()) + " %");
            }

        } else {
            holder.txtGrTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            holder.txtGr.setText("0 %");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Both card listeners capture the bind-time position and bean, and do nothing while no
        // OnItemClickListener is set.
        holder.cardAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onActClickListener(position, bean);
                }

            }
        });

        holder.cardProm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPromClickListener(position, bean);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.txtProm)
        TextView txtProm;
        @BindView(R.id.txtAct)
        TextView txtAct;
        @BindView(R.id.txtVar)
        TextView txtVar;
        @BindView(R.id.txtAchTitle)
        TextView txtAchTitle;
        @BindView(R.id.txtAch)
        TextView txtAch;
        @BindView(R.id.txtGrTitle)
        TextView txtGrTitle;
        @BindView(R.id.txtGr)
        TextView txtGr;
        @BindView(R.id.cardProm)
        CardView cardProm;
        @BindView(R.id.cardAct)
        CardView cardAct;
        @BindView(R.id.viewDivider)
        View viewDivider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onActClickListener fires for taps on cardAct, and onPromClickListener for taps on cardProm.
     */
    public interface OnItemClickListener {
        void onActClickListener(int position, BusinessKPIByQuarter.Data bean);

        void onPromClickListener(int position, BusinessKPIByQuarter.Data bean);
    }


}

package com.pririno.sales.buying_pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternRevenueLastYearData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

/**
 * The frozen first column of the revenue-trend table: the month (level 0) or bill date (level 1)
 * of each row of BuyingPatternRevenueLastYearAdapter, in the same order. A tap on an open month
 * collapses it here and, through onHeaderOpenClickListener, in the value table; a tap on a closed
 * month whose days are already loaded expands both through onHeaderCloseClickListener; otherwise
 * the tap goes to onStateClickListener (fetch the days, or the creative of a day).
 */
public class BuyingPatternRevenueLastYearHeaderAdapter
        extends RecyclerView.Adapter<BuyingPatternRevenueLastYearHeaderAdapter.ViewHolder> {

    private ArrayList<BuyingPatternRevenueLastYearData> modelsAll = new ArrayList<>();
    private Context context;

    private OnStateClickListener onStateClickListener;

    public BuyingPatternRevenueLastYearHeaderAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.itemview_buying_pattern_last_year_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final BuyingPatternRevenueLastYearData model = modelsAll.get(position);
        String name = model.level == 0 ? model.MIS_MONTH : model.BILLDATE;
        holder.txtMonth.setText(TextUtils.isEmpty(name) ? "" : name);
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        holder.imgArrow.setVisibility(model.showArrow == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.imgArrow.setRotation(model.state == States.OPENED ? 90 : 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (model.level == 0 && model.showArrow != 1) {
                    return;
                }
                if (model.state == States.OPENED) {
                    onOpen(pos, model);
                    onStateClickListener.onHeaderOpenClickListener(pos, model);
                } else if (model.level == 0 && !model.models.isEmpty()) {
                    onClosed(pos, model);
                    onStateClickListener.onHeaderCloseClickListener(pos, model);
                } else {
                    onStateClickListener.onStateClickListener(pos, model);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onStateClickListener.onLongClickListener(holder.getAdapterPosition(), model);
                return true;
            }
        });
    }

    /**
     * Inserts the node's loaded children below it; the value table does the same in its own
     * onClosed, which marks the shared node OPENED.
     */
    public void onClosed(int position, BuyingPatternRevenueLastYearData model) {
        modelsAll.addAll(position + 1, model.models);
        notifyItemRangeInserted(position + 1, model.models.size());
        notifyItemRangeChanged(position, modelsAll.size() - position);
    }

    /**
     * Removes the rows below the node up to the next row of the same or a lower level.
     */
    public void onOpen(int position, BuyingPatternRevenueLastYearData model) {
        int end = modelsAll.size();
        for (int i = position + 1; i < modelsAll.size(); i++) {
            if (modelsAll.get(i).level <= model.level) {
                end = i;
                break;
            }
        }
        int start = position + 1;
        modelsAll.subList(start, end).clear();
        notifyItemRangeRemoved(start, end - start);
        notifyItemRangeChanged(position, modelsAll.size() - position);
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<BuyingPatternRevenueLastYearData> models) {
        // Kept by reference: the screen inserts day rows into this same list.
        modelsAll = models;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        TextView txtMonth;
        ImageView imgArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            txtMonth = itemView.findViewById(R.id.txtMonth);
            imgArrow = itemView.findViewById(R.id.imgArrow);
        }
    }

    public interface OnStateClickListener {
        void onStateClickListener(int position, BuyingPatternRevenueLastYearData model);

        void onLongClickListener(int position, BuyingPatternRevenueLastYearData model);

        void onHeaderCloseClickListener(int position, BuyingPatternRevenueLastYearData model);

        void onHeaderOpenClickListener(int position, BuyingPatternRevenueLastYearData model);
    }
}

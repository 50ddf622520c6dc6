/*
 * Shows a list of monthly incentive rows in a RecyclerView, one row per Incentive.Month_data item.
 * onBindViewHolder copies each field of the item into the row's text views and substitutes "-",
 * "0" or an empty string when a value is null or empty. The row whose month equals
 * AppConstants.TOTAL gets its own background and no emoji. Row clicks are passed, with the
 * position and the item now at that position, to the listener set through setOnItemClickListener,
 * if there is one.
 */
package com.pririno.sales.incentive_calculator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.Incentive;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class IncentiveCalculatorAdapter extends RecyclerView.Adapter<IncentiveCalculatorAdapter.ViewHolder> {

    /**
     * Kept by reference, so getItemCount, getItem and adapterList all work on the same list object
     * the caller passed in.
     */
    ArrayList<Incentive.Month_data> list;
    Context context;
    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    OnItemClickListener onItemClickListener;
    public IncentiveCalculatorAdapter(ArrayList<Incentive.Month_data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; the
        // parent is still passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_incentive,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Any exception while binding, such as a null item, is printed, and the remaining fields
        // of this row keep the text from whatever row the holder showed before.
        try {
            Incentive.Month_data data =
                    list.get(position);
            // Both branches set the background because holders are reused: without the white case,
            // a row shown after the total row would keep the total color. The comparison ignores
            // case, so any casing of the constant's text matches.
            if (!TextUtils.isEmpty(data.getMismonth())){
                holder.txtMonth.setText(data.getMismonth());
                if (data.getMismonth().equalsIgnoreCase(AppConstants.TOTAL)){
                    holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
                }else{
                    holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }

            }else {
                holder.txtMonth.setText("-");
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            // TextUtils.isEmpty is true for both null and "", so either one shows "0".
            if (!TextUtils.isEmpty(data.getFtmly())){
                holder.txtLLYFTM.setText(data.getFtmly());
            }else {
                holder.txtLLYFTM.setText("0");
            }
            if (!TextUtils.isEmpty(data.getLyach())){
                holder.txtLLYMTD.setText(data.getLyach());
            }else {
                holder.txtLLYMTD.setText("0");
            }
            if (!TextUtils.isEmpty(data.getTarget())){
                holder.txtTarget.setText(data.getTarget());
            }else {
                holder.txtTarget.setText("0");
            }
            if (!TextUtils.isEmpty(data.getCyach())){
                holder.txtCYAch.setText(data.getCyach());
            }else {
                holder.txtCYAch.setText("0");
            }
            if (!TextUtils.isEmpty(data.getAchPer())){
                holder.txtAchPer.setText(data.getAchPer());
            }else{
                holder.txtAchPer.setText("0");
            }
            if (!TextUtils.isEmpty(data.getGrowth())) {
                holder.txtGrowthPer.setText(data.getGrowth());
                if (!TextUtils.isEmpty(data.getMismonth()) && data.getMismonth().equalsIgnoreCase(AppConstants.TOTAL)){
                    // Cleared explicitly because a reused holder may still show an emoji left over
                    // from a month row.
                    holder.txtEmoji.setText("");
                }else {
                    // Growth that does not parse as a number, such as "12%", gets the sad face.
                    // Growth above 0.1 gets the smile, so exactly 0.1 or 0.05 gets
                    // the sad face.
                    boolean isHighGrowth = false;
                    try {
                        // parseDouble trims surrounding whitespace, so " 0.2 " parses and gets the
                        // high-growth emoji.
                        isHighGrowth = Double.parseDouble(data.getGrowth())>0.1;
                    } catch (NumberFormatException ignored) {
                    }
                    if (isHighGrowth){
                        holder.txtEmoji.setText("\uD83D\uDE00");
                    }else {
                        holder.txtEmoji.setText("\uD83D\uDE14");
                    }
                }
            }else {
                // With no growth value, a month row gets the same emoji as a growth of 0.1 or
                // less.
                holder.txtGrowthPer.setText("0");
                if (!TextUtils.isEmpty(data.getMismonth()) && data.getMismonth().equalsIgnoreCase(AppConstants.TOTAL)){
                    holder.txtEmoji.setText("");
                }else {
                    holder.txtEmoji.setText("\uD83D\uDE14");
                }
            }
            if (!TextUtils.isEmpty(data.getIncentive())){
                holder.txtIncentive.setText(data.getIncentive());
            }else{
                // Unlike the number columns, a missing incentive shows an empty cell rather than
                // "0".
                holder.txtIncentive.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IncentiveCalculatorAdapter.this.onItemClickListener!=null){
                        // list.get runs at click time, so it returns whatever item sits at the
                        // bound position at that moment.
                        IncentiveCalculatorAdapter.this.onItemClickListener.onItemClickListener(position, IncentiveCalculatorAdapter.this.list.get(position));
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtLLYFTM)
        TextView txtLLYFTM;
        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.txtLLYMTD)
        TextView txtLLYMTD;
        @BindView(R.id.txtTarget)
        TextView txtTarget;
        @BindView(R.id.txtCYAch)
        TextView txtCYAch;
        @BindView(R.id.txtAchPer)
        TextView txtAchPer;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtEmoji)
        TextView txtEmoji;
        @BindView(R.id.txtIncentive)
        TextView txtIncentive;
        @BindView(R.id.txtGrowthPer)
        TextView txtGrowthPer;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the ten annotated fields from the row view; they stay null until this call
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }

    public ArrayList<Incentive.Month_data> adapterList() {
        return list;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public Incentive.Month_data getItem(int position) {
        return list.get(position);
    }

  public interface OnItemClickListener{
        /**
         * Receives the clicked row's position and its item.
         */
        void onItemClickListener(int position, Incentive.Month_data month_data);
        void onViewHideListener(boolean isHide);
    }
}

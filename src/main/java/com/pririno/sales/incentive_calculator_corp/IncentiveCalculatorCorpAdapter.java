/*
 * Shows a list of Incentive.Month_data entries in a RecyclerView, one itemview_incentive row per
 * entry. onBindViewHolder copies each of the entry's string values into its TextView and puts
 * placeholders in for empty values. It also shades the row whose month equals AppConstants.TOTAL
 * and picks a growth emoji through isHighGrowth. Row clicks go to an optional OnItemClickListener
 * set with setOnItemClickListener. The adapter keeps the caller's list object itself, so
 * getItemCount, getItem and adapterList all read that same shared list.
 */
package com.pririno.sales.incentive_calculator_corp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.Incentive;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class IncentiveCalculatorCorpAdapter extends RecyclerView.Adapter<IncentiveCalculatorCorpAdapter.ViewHolder> {
    /**
     * The list passed to the constructor; getItemCount reads its size, so it must not be null.
     */
    ArrayList<Incentive.Month_data> list;
    Context context;
    /**
     * Stays null until setOnItemClickListener is called; row clicks are ignored while it is null.
     */
    OnItemClickListener onItemClickListener;

    public IncentiveCalculatorCorpAdapter(ArrayList<Incentive.Month_data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_incentive, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is caught and printed, so a row that fails keeps whatever
        // the earlier steps set, plus anything left over from its previous use.
        try {
            Incentive.Month_data data = list.get(position);
            // Both branches set the background because holders are reused: without the white
            // reset, a row that once showed the total would keep its colour for a month entry.
            if (!TextUtils.isEmpty(data.getMismonth())) {
                holder.txtMonth.setText(data.getMismonth());
                if (data.getMismonth().equalsIgnoreCase(AppConstants.TOTAL))
                    holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
                else
                    holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.txtMonth.setText("-");
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            // TextUtils.isEmpty treats null and "" alike, so either shows "0"; note that ftmly
            // fills txtLLYFTM and lyach fills txtLLYMTD.
            if (!TextUtils.isEmpty(data.getFtmly()))
                holder.txtLLYFTM.setText(data.getFtmly());
            else
                holder.txtLLYFTM.setText("0");

            if (!TextUtils.isEmpty(data.getLyach()))
                holder.txtLLYMTD.setText(data.getLyach());
            else
                holder.txtLLYMTD.setText("0");

            if (!TextUtils.isEmpty(data.getTarget()))
                holder.txtTarget.setText(data.getTarget());
            else
                holder.txtTarget.setText("0");

            if (!TextUtils.isEmpty(data.getCyach()))
                holder.txtCYAch.setText(data.getCyach());
            else
                holder.txtCYAch.setText("0");

            if (!TextUtils.isEmpty(data.getAchPer()))
                holder.txtAchPer.setText(data.getAchPer());
            else
                holder.txtAchPer.setText("0");

            if (!TextUtils.isEmpty(data.getGrowth())) {
                holder.txtGrowthPer.setText(data.getGrowth());
                // The total row never gets an emoji, even when it has a growth value. Growth that
                // is not a plain number, such as "12%", gets the sad face.
                if (!TextUtils.isEmpty(data.getMismonth()) && data.getMismonth().equalsIgnoreCase(AppConstants.TOTAL))
                    holder.txtEmoji.setText("");
                else if (isHighGrowth(data.getGrowth()))
                    holder.txtEmoji.setText("\uD83D\uDE00");
                else
                    holder.txtEmoji.setText("\uD83D\uDE14");

            } else {
                // With no growth value, the total row shows blank growth and no emoji. A month row
                // shows "0" and the same emoji as low growth.
                if (!TextUtils.isEmpty(data.getMismonth()) && data.getMismonth().equalsIgnoreCase(AppConstants.TOTAL)) {
                    holder.txtGrowthPer.setText("");
                    holder.txtEmoji.setText("");
                } else {
                    holder.txtGrowthPer.setText("0");
                    holder.txtEmoji.setText("\uD83D\uDE14");
                }
            }

            // A missing incentive shows blank, unlike the other number columns, which fall back to
            // "0".
            if (!TextUtils.isEmpty(data.getIncentive()))
                holder.txtIncentive.setText(data.getIncentive());
            else
                holder.txtIncentive.setText("");

            // A fresh listener is set on each bind. It keeps this bind's position, reads
            // list.get(position) at click time and checks onItemClickListener only then, so a
            // listener set after binding still receives clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position, list.get(position));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Growth is high only when the whole string parses as a number above 0.10. For example, "0.25"
     * and "15" give true, "0.10" gives false, and "12%" throws NumberFormatException and gives
     * false. It is called only with non-empty strings.
     */
    private static boolean isHighGrowth(String growth) {
        try {
            return Double.parseDouble(growth) > .10;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it change the rows the
     * adapter shows.
     */
    public ArrayList<Incentive.Month_data> adapterList() {
        return list;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Incentive.Month_data getItem(int position) {
        return list.get(position);
    }

    public interface OnItemClickListener {
        /**
         * Receives the position captured at bind time and the list entry found at that index when
         * the click happens.
         */
        void onItemClickListener(int position, Incentive.Month_data month_data);

        void onViewHideListener(boolean isEnable);
    }

    /**
     * The fields are package-private so the ViewHolder binding class can assign them; each is
     * filled once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.txtLLYMTD)
        TextView txtLLYMTD;
        @BindView(R.id.txtLLYFTM)
        TextView txtLLYFTM;
        @BindView(R.id.txtTarget)
        TextView txtTarget;
        @BindView(R.id.txtCYAch)
        TextView txtCYAch;
        @BindView(R.id.txtAchPer)
        TextView txtAchPer;
        @BindView(R.id.txtGrowthPer)
        TextView txtGrowthPer;
        @BindView(R.id.txtIncentive)
        TextView txtIncentive;
        @BindView(R.id.txtEmoji)
        TextView txtEmoji;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(View v) {
            super(v);
            // No unbinder is kept, so the holder's view fields stay set for its whole life.
            ButterKnife.bind(this, v);
        }
    }
}

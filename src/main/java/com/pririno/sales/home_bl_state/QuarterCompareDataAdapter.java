/*
 * Shows one card per quarter-comparison record in a RecyclerView. PROM, ACT and VAR are formatted
 * through AppConstants, and ACH and GR are shown as percentages with their title labels coloured
 * by threshold. Missing values show "0" or "0 %" and restore the title backgrounds that the
 * ViewHolder captured at creation, so a recycled holder does not keep an earlier row's colour.
 * Taps on the ACT and PROM cards pass the bind-time position and record to an optional
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.pririno.sales.home_bl_state;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.QuarterCompareData;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class QuarterCompareDataAdapter extends RecyclerView.Adapter<QuarterCompareDataAdapter.ViewHolder> {

    private Context context;
    /**
     * May stay null; card taps are ignored until a listener is set.
     */
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
    private ArrayList<QuarterCompareData.Data> list;

    public QuarterCompareDataAdapter(ArrayList<QuarterCompareData.Data> list) {
        this.list = list;

    }
    @Override
    public QuarterCompareDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent whenever a holder is created. Binding uses it for
        // colours, which works because a holder is always created before it is bound.
        context = parent.getContext();
        return new QuarterCompareDataAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.itemview_quarter_compare, parent, false));
    }

    @Override
    public void onBindViewHolder(QuarterCompareDataAdapter.ViewHolder holder, int position) {
        final QuarterCompareData.Data bean = this.list.get(position);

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

        if (!TextUtils.isEmpty(bean.getVAR())) {
            holder.txtVar.setText(AppConstants.convertValuesWithoutDec(bean.getVAR()));
        } else {
            holder.txtVar.setText("0");
        }

        if (!TextUtils.isEmpty(bean.getACH())) {
            // Thresholds: above 70 is green, 30 to 70 inclusive is orange, and below 30 is red.
            // For example, 70 gives orange, 70.5 green and 29.9 red. Only NaN fails all three
            // tests and reaches the last branch. Text that is not numeric makes parseDouble throw
            // NumberFormatException.
            double ach = Double.parseDouble(bean.getACH());
            if (ach > 70) {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            } else if (ach >= 30 && ach <= 70) {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
            } else if (ach < 30) {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            }
            holder.txtAch.setText(AppConstants.roundDecimalToInt(bean.getACH()) + " %");
        } else {
            // With no ACH value, the title gets back the layout's original background instead of
            // the last threshold colour.
            restoreBackground(holder.txtAchTitle, holder.achTitleBackground);
            holder.txtAch.setText("0 %");
        }

        if (!TextUtils.isEmpty(bean.getGR())) {
            // "-" is shown as it stands, with no parse and the layout's own background.
            if (bean.getGR().equals("-")) {
                restoreBackground(holder.txtGrTitle, holder.grTitleBackground);
                holder.txtGr.setText("-");
            } else {
                double gr = Double.parseDouble(bean.getGR());
                // The check is strictly greater than 1, so a GR of exactly 1 shows red and 1.5
                // shows green.
                if (gr > 1) {
                    holder.txtGrTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    holder.txtGrTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                }
                holder.txtGr.setText(AppConstants.roundDecimalToInt(bean.getGR()) + " %");
            }
        } else {
            restoreBackground(holder.txtGrTitle, holder.grTitleBackground);
            holder.txtGr.setText("0 %");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.cardAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and bean are taken from this bind; the listener gets the row as it
                // was when it was last bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onActClickListener(position, bean);
                }
            }
        });

        holder.cardProm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Each call builds a new drawable from the saved ConstantState for this view's resources. When
     * the layout had no background, the state is null and the background is cleared.
     */
    private static void restoreBackground(TextView view, Drawable.ConstantState state) {
        view.setBackground(state != null ? state.newDrawable(view.getResources()) : null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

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
        /**
         * Saved at creation, before any bind colours the titles, so it holds the layout's own
         * title backgrounds for restoreBackground.
         */
        Drawable.ConstantState achTitleBackground;
        Drawable.ConstantState grTitleBackground;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // ButterKnife.bind must run first, because these lines read views that the binding
            // fills.
            achTitleBackground = txtAchTitle.getBackground() != null ? txtAchTitle.getBackground().getConstantState() : null;
            grTitleBackground = txtGrTitle.getBackground() != null ? txtGrTitle.getBackground().getConstantState() : null;
        }
    }

    /**
     * Gets a tap on the ACT card or the PROM card, with the row's bind-time position and its
     * record.
     */
    public interface OnItemClickListener {
        void onActClickListener(int position, QuarterCompareData.Data data);

        void onPromClickListener(int position, QuarterCompareData.Data data);
    }
}

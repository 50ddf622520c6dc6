/*
 * Shows one row for each quarter KPI entry. Each row has a month label, three amounts and two
 * percentage badges coloured by thresholds. Empty values fall back to "0" or "0 %". Taps on the
 * two cards go to the optional OnItemClickListener with the bind-time position and entry. Taps on
 * the rest of the row do nothing.
 */
package com.pririno.sales.home_bl_corp;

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
import com.pririno.sales.bean.BusinessKPIByQuarter;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class BusinessKPIQuarterAdapter extends RecyclerView.Adapter<BusinessKPIQuarterAdapter.ViewHolder> {

    /**
     * Taken by reference from the constructor and never replaced, so the caller must notify the
     * adapter after changing it.
     */
    private ArrayList<BusinessKPIByQuarter.Data> list = new ArrayList<>();
    /**
     * Set from parent in onCreateViewHolder, so it is null until the first holder is created.
     * Binding reads colours through it, which works because a holder is always created before it
     * is bound.
     */
    private Context context;
    /**
     * May be null, so both card handlers check it before calling.
     */
    OnItemClickListener onItemClickListener;

    public BusinessKPIQuarterAdapter(ArrayList<BusinessKPIByQuarter.Data> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder (LayoutInflater.from(context).inflate(R.layout.itemview_business_quarter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only the last row hides its divider. The VISIBLE branch is needed because a recycled
        // holder may come from a former last row.
        if (position == (list.size()-1)){
            holder.viewDivider.setVisibility(View.GONE);
        }else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        BusinessKPIByQuarter.Data bean = list.get(position);

        holder.txtMonth.setText(bean.getMIS_MONTH());

        // TextUtils.isEmpty covers both null and "", and either case shows "0". Other values go
        // through AppConstants.convertValuesWithoutDec.
        if(!TextUtils.isEmpty(bean.getPROM())){
            holder.txtProm.setText(AppConstants.convertValuesWithoutDec(bean.getPROM()));
        }else {
            holder.txtProm.setText("0");
        }

        if(!TextUtils.isEmpty(bean.getACT())){
            holder.txtAct.setText(AppConstants.convertValuesWithoutDec(bean.getACT()));
        }else {
            holder.txtAct.setText("0");
        }

        if(!TextUtils.isEmpty(bean.getBAl_CORP())){
            holder.txtVar.setText(AppConstants.convertValuesWithoutDec(bean.getBAl_CORP()));
        }else {
            holder.txtVar.setText("0");
        }

        if (!TextUtils.isEmpty(bean.getACH_CORP())){

            // A non-numeric value throws NumberFormatException. An empty value shows "0 %" in
            // red.
            double ach = Double.parseDouble(bean.getACH_CORP());

            // Above 70 is green, 30 to 70 inclusive is orange, and below 30 is red. For example,
            // 70.0 is orange, 70.5 is green and 29.9 is red. The last else is reached only by NaN,
            // where every comparison is false.
            if(ach > 70.00) {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            }else if (ach >= 30.00 && ach <= 70.00){
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
            }else if (ach < 30.00){
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            }else {
                holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            }

            holder.txtAch.setText(AppConstants.roundDecimalToInt(bean.getACH_CORP()) + " %");

        }else {
            holder.txtAchTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            holder.txtAch.setText("0 %");
        }


        if (!TextUtils.isEmpty(bean.getCORP_GR_CORP())){

            // "-" is shown as it is with the layout's title background, and any other value
            // must parse as a number.
            if (bean.getCORP_GR_CORP().equals("-")){
                // Restores the background the layout gave txtGrTitle, because a recycled holder
                // may still have a green or red colour from another row. newDrawable gives a fresh
                // drawable instead of sharing one instance between views.
                holder.txtGrTitle.setBackground(holder.grTitleBackground != null ? holder.grTitleBackground.newDrawable() : null);
                holder.txtGr.setText("-");
            }else {
                double grPercent = Double.parseDouble(bean.getCORP_GR_CORP());
                // Only values strictly above 1 are green. For example, 1.0 and 0.5 are red.
                if(grPercent > 1) {
                    holder.txtGrTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                }else {
                    holder.txtGrTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                }
                holder.txtGr.setText(AppConstants.roundDecimalToInt(bean.getCORP_GR_CORP()) + " %");
            }

        }else {
            holder.txtGrTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            holder.txtGr.setText("0 %");
        }

        // An empty listener, so tapping outside the two cards does nothing.
        holder.itemView.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick ( View view ) {
            }
        });

        holder.cardAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    // position and bean are captured when the row is bound. Each rebind sets a new
                    // listener with the new values.
                    onItemClickListener.onActClickListener(position, bean);
                }
            }
        });

        holder.cardProm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onPromClickListener(position, bean);
                }
            }
        });

    }

    @Override
    public int getItemCount () {
        return list.size ();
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
        /**
         * Constant state of the layout's original title background, or null if there was none.
         * Used to restore that background for "-" values.
         */
        Drawable.ConstantState grTitleBackground;

        public ViewHolder (View itemView) {
            super( itemView );
            ButterKnife.bind( this, itemView );
            // Read right after binding, before any bind has recoloured the title, so it holds the
            // layout's own background.
            Drawable background = txtGrTitle.getBackground();
            grTitleBackground = background != null ? background.getConstantState() : null;
        }
    }

    public interface OnItemClickListener {
        void onActClickListener(int position, BusinessKPIByQuarter.Data data);
        void onPromClickListener(int position, BusinessKPIByQuarter.Data data);
    }
}

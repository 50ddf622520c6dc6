/*
 * Turns each month of BuyingPatternRevenue.Data into one row of itemview_buying_pattern_revenue.
 * The ViewHolder finds its eight text views once at creation, and onBindViewHolder only sets their
 * text. The revenue figures pass through AppConstants.convertValues, while the volumes and shares
 * pass through convertValuesWithoutDec. The list is kept by reference, so after changing it the
 * caller must call a notify method.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternRevenue;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * One row per month of the revenue report: RB, SI and total revenue, the LO/LC market volumes and
 * the market shares, in the same columns and formats as the screen's total row.
 */
public class BuyingPatternRevenueAdapter extends RecyclerView.Adapter<BuyingPatternRevenueAdapter.ViewHolder> {

    ArrayList<BuyingPatternRevenue.Data> list;
    Context context;

    public BuyingPatternRevenueAdapter(ArrayList<BuyingPatternRevenue.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // passed so the row gets proper layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_buying_pattern_revenue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BuyingPatternRevenue.Data data = list.get(position);
        // A null or empty MIS_MONTH becomes an empty string, so the month cell is blank.
        holder.txtMonth.setText(TextUtils.isEmpty(data.getMIS_MONTH()) ? "" : data.getMIS_MONTH());
        holder.txtRB.setText(AppConstants.convertValues(data.getRBACH()));
        holder.txtSI.setText(AppConstants.convertValues(data.getSIACH()));
        holder.txtRevenue.setText(AppConstants.convertValues(data.getACH()));
        // Market volumes and both shares use the formatter without decimals, unlike the three
        // revenue values above.
        holder.txtLoMktVol.setText(AppConstants.convertValuesWithoutDec(data.getLOTOTMKT()));
        holder.txtLcMktVol.setText(AppConstants.convertValuesWithoutDec(data.getLCTOTMKT()));
        holder.txtMSLO.setText(AppConstants.convertValuesWithoutDec(data.getLOMKT_PER()));
        holder.txtMSLC.setText(AppConstants.convertValuesWithoutDec(data.getLCMKT_PER()));
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the count is its current size.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMonth, txtRB, txtSI, txtRevenue, txtLoMktVol, txtLcMktVol, txtMSLO, txtMSLC;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtMonth = itemView.findViewById(R.id.txtMonth);
            txtRB = itemView.findViewById(R.id.txtRB);
            txtSI = itemView.findViewById(R.id.txtSI);
            txtRevenue = itemView.findViewById(R.id.txtRevenue);
            txtLoMktVol = itemView.findViewById(R.id.txtLoMktVol);
            txtLcMktVol = itemView.findViewById(R.id.txtLcMktVol);
            txtMSLO = itemView.findViewById(R.id.txtMSLO);
            txtMSLC = itemView.findViewById(R.id.txtMSLC);
        }
    }
}

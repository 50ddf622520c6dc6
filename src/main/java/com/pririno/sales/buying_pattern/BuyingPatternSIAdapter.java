/*
 * Maps each BuyingPatternSI.Data to a row with the supplement group and its SI revenue, formatted
 * by AppConstants.convertValues. A row is treated as the total when SUPP_GRP equals
 * AppConstants.TOTAL, ignoring case.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternSI;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * SI revenue by supplement group. The TOTAL row that the screen appends is shown in bold on the
 * highlight colour.
 */
public class BuyingPatternSIAdapter extends RecyclerView.Adapter<BuyingPatternSIAdapter.ViewHolder> {

    ArrayList<BuyingPatternSI.Data> list;
    Context context;

    public BuyingPatternSIAdapter(ArrayList<BuyingPatternSI.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_buying_pattern_si, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BuyingPatternSI.Data data = list.get(position);
        holder.txtGroup.setText(TextUtils.isEmpty(data.getSUPP_GRP()) ? "" : data.getSUPP_GRP());
        holder.txtRevenue.setText(AppConstants.convertValues(data.getSIREV()));
        // The comparison is called on the constant, so a null SUPP_GRP gives false instead of
        // throwing.
        boolean isTotal = AppConstants.TOTAL.equalsIgnoreCase(data.getSUPP_GRP());
        // Style and background are set on every bind, including ordinary rows. Otherwise a
        // recycled holder that last showed the TOTAL row would keep its bold text and highlight
        // colour.
        int style = isTotal ? Typeface.BOLD : Typeface.NORMAL;
        holder.txtGroup.setTypeface(null, style);
        holder.txtRevenue.setTypeface(null, style);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, isTotal ? R.color.highlight : R.color.white));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtGroup, txtRevenue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtGroup = itemView.findViewById(R.id.txtGroup);
            txtRevenue = itemView.findViewById(R.id.txtRevenue);
        }
    }
}

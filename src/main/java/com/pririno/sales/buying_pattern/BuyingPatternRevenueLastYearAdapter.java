/*
 * Shows revenue rows as an expandable tree in a RecyclerView. setData supplies the flat list of
 * rows. onBindViewHolder fills a holder from one BuyingPatternRevenueLastYearData, sums the RB and
 * SI parts for each year and colours the row. onClosed inserts a row's child rows right after it
 * and marks it OPENED. onOpen removes the following rows that are deeper than it and marks it
 * CLOSED, so the list holds only the visible rows, with children directly after their parent.
 */
package com.pririno.sales.buying_pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.pririno.sales.bean.BuyingPatternRevenueLastYearData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class BuyingPatternRevenueLastYearAdapter
        extends RecyclerView.Adapter<BuyingPatternRevenueLastYearAdapter.ViewHolder> {

    /**
     * The rows currently shown, in display order. setData replaces this by reference, and onClosed
     * and onOpen change it in place, so a list passed to setData sees those changes.
     */
    private ArrayList<BuyingPatternRevenueLastYearData> modelsAll = new ArrayList<>();
    private Context context;

    private OnStateClickListener onStateClickListener;

    public BuyingPatternRevenueLastYearAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.itemview_buying_pattern_last_year, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BuyingPatternRevenueLastYearData model = modelsAll.get(position);

        // Every numeric value starts at 0, so a missing part counts as 0 in the totals and in the
        // colour checks below.
        double rbLLY = 0;
        double siLLY = 0;
        double revenueLLYTotal = 0;

        double rbLY = 0;
        double siLY = 0;
        double revenueLYTotal = 0;

        double rbCY = 0;
        double siCY = 0;
        double revenueCYTotal = 0;

        double growthTotal = 0;

        double overAllMktCY = 0;
        double dbMktCY = 0;

        // Each field sets text in both branches because holders are reused, and a missing value
        // must blank out text left by an earlier row. A value counts as missing when it is null,
        // empty or the text "null" in any letter case.
        if (!TextUtils.isEmpty(model.RB_LLYACH) && !model.RB_LLYACH.equalsIgnoreCase("null")) {
            holder.txtRevenueLLYRB.setText(model.RB_LLYACH);
            // Double.parseDouble throws NumberFormatException for any other text that is not a
            // number, so such a value fails the bind.
            rbLLY = Double.parseDouble(model.RB_LLYACH);
        } else {
            holder.txtRevenueLLYRB.setText("");
        }

        if (!TextUtils.isEmpty(model.SI_LLYACH) && !model.SI_LLYACH.equalsIgnoreCase("null")) {
            holder.txtRevenueLLYSI.setText(model.SI_LLYACH);
            siLLY = Double.parseDouble(model.SI_LLYACH);
        } else {
            holder.txtRevenueLLYSI.setText("");
        }
        // Example: RB 120.5 and SI 30 give 150.5; with SI missing the total is just 120.5.
        revenueLLYTotal = rbLLY + siLLY;
        // The sum is turned into text such as "150.5" before convertValuesWithTwoDec formats it.
        holder.txtRevenueLLYTotal.setText(String.valueOf(AppConstants.convertValuesWithTwoDec(String.valueOf(revenueLLYTotal))));


        if (!TextUtils.isEmpty(model.RB_LYACH) && !model.RB_LYACH.equalsIgnoreCase("null")) {
            holder.txtRevenueLYRB.setText(model.RB_LYACH);
            rbLY = Double.parseDouble(model.RB_LYACH);
        } else {
            holder.txtRevenueLYRB.setText("");
        }

        if (!TextUtils.isEmpty(model.SI_LYACH) && !model.SI_LYACH.equalsIgnoreCase("null")) {
            holder.txtRevenueLYSI.setText(model.SI_LYACH);
            siLY = Double.parseDouble(model.SI_LYACH);
        } else {
            holder.txtRevenueLYSI.setText("");
        }
        revenueLYTotal = rbLY + siLY;
        holder.txtRevenueLYTotal.setText(String.valueOf(AppConstants.convertValuesWithTwoDec(String.valueOf(revenueLYTotal))));




        if (!TextUtils.isEmpty(model.RB_CYACH) && !model.RB_CYACH.equalsIgnoreCase("null")) {
            holder.txtRevenueCYRB.setText(model.RB_CYACH);
            rbCY = Double.parseDouble(model.RB_CYACH);
        } else {
            holder.txtRevenueCYRB.setText("");
        }

        if (!TextUtils.isEmpty(model.SI_CYACH) && !model.SI_CYACH.equalsIgnoreCase("null")) {
            holder.txtRevenueCYSI.setText(model.SI_CYACH);
            siCY = Double.parseDouble(model.SI_CYACH);
        } else {
            holder.txtRevenueCYSI.setText("");
        }

        revenueCYTotal = rbCY + siCY;

        holder.txtRevenueCYTotal.setText(String.valueOf(AppConstants.convertValuesWithTwoDec(String.valueOf(revenueCYTotal))));

        // Like the fields above, a null, blank or "null" rb_gr or si_gr value displays as empty
        // text.
        holder.txtGrowthRB.setText(TextUtils.isEmpty(model.rb_gr) || model.rb_gr.equalsIgnoreCase("null") ? "" : AppConstants.roundDecimals(Double.parseDouble(model.rb_gr)));
        holder.txtGrowthSI.setText(TextUtils.isEmpty(model.si_gr) || model.si_gr.equalsIgnoreCase("null") ? "" : AppConstants.roundDecimals(Double.parseDouble(model.si_gr)));

        // Overall growth is computed from the combined current-year and last-year totals, not from
        // the rb_gr and si_gr values shown above.
        growthTotal = AppConstants.calculateGrowthDouble(revenueCYTotal, revenueLYTotal);
        holder.txtGrowthTotal.setText(AppConstants.roundDecimals(growthTotal));

        // The last-year market fields are checked only for empty, not for the text "null", so
        // "null" is shown as it is.
        if (!TextUtils.isEmpty(model.LLYMKT)) {
            holder.txtOverAllMktLY.setText(model.LLYMKT);
        } else {
            holder.txtOverAllMktLY.setText("");
        }

        // Only the current-year market and DB values are parsed, because the colour checks below
        // use them; the last-year values are shown as text only.
        if (!TextUtils.isEmpty(model.CYMKT) && !model.CYMKT.equalsIgnoreCase("null")) {
            holder.txtOverAllMktCY.setText(model.CYMKT);
            overAllMktCY = Double.parseDouble(model.CYMKT);
        } else {
            holder.txtOverAllMktCY.setText("");
        }

        if (!TextUtils.isEmpty(model.DBLY)) {
            holder.txtDBLY.setText(model.DBLY);
        } else {
            holder.txtDBLY.setText("");
        }

        if (!TextUtils.isEmpty(model.DBCY) && !model.DBCY.equalsIgnoreCase("null")) {
            holder.txtDBCY.setText(model.DBCY);
            dbMktCY = Double.parseDouble(model.DBCY);
        } else {
            holder.txtDBCY.setText("");
        }

        // The share values are likewise checked only for empty and are shown without parsing.
        if (!TextUtils.isEmpty(model.ms_db_share)) {
            holder.txtMSDBShare.setText(model.ms_db_share);
        } else {
            holder.txtMSDBShare.setText("");
        }

        if (!TextUtils.isEmpty(model.ms_db_share_lly)) {
            holder.txtMSDBShareLLY.setText(model.ms_db_share_lly);
        } else {
            holder.txtMSDBShareLLY.setText("");
        }

        // The model's colour is applied first on every bind, so a highlight from an earlier row on
        // this holder does not carry over.
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));

        // Rows whose MIS_MONTH contains AppConstants.TOTAL keep the model colour; other rows may
        // be recoloured below.
        if (!model.MIS_MONTH.contains(AppConstants.TOTAL)) {
            // A current-year market above 0 combined with a DB current-year value of 0 marks the
            // row red_trans.
            if (overAllMktCY > 0 && dbMktCY == 0) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
            }

            // This check runs after the red one, so SI above 0 wins. For example, CYMKT 50, DBCY 0
            // and SI 10 ends as highlight.
            if (siCY > 0) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
            }
        }

        // The model and position are stored on the row view under resource-id keys, so code
        // holding only the view can find its row. The position tag is the bind-time one, which is
        // why onClosed and onOpen notify changes for shifted rows so they rebind.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);
    }

    /**
     * Expands a row by inserting model.models, its child rows, directly after position. Example:
     * with 10 rows, position 2 and 3 children, rows 3 to 5 are inserted. Rows 5 to 12 and then 2
     * to 12 are reported changed, so each shifted row is rebound and its position tag renewed.
     */
    public void onClosed(int position, BuyingPatternRevenueLastYearData model) {
        modelsAll.addAll(position + 1, model.models);
        notifyItemRangeInserted(position + 1, model.models.size());
        notifyItemRangeChanged(model.models.size() + position, modelsAll.size() - (model.models.size() + position));
        notifyItemRangeChanged(position, modelsAll.size() - position);
        // Marked OPENED to match the children now in the list; onOpen finds them by level, not by
        // this flag.
        model.state = States.OPENED;
    }

    // Removes all child nodes of the clicked node, up to the next node of the same or a lower level
    public void onOpen(int position, BuyingPatternRevenueLastYearData model) {
        Log.e("onOpen", position + " -");
        int start = -1;
        int end = -1;
        int i = position + 1;
        // end starts at the list size, so if no later row is at the same or a shallower level,
        // every row after position is removed.
        end = modelsAll.size();
        while (i < modelsAll.size()) {
            // The first later row whose level is at most the model's ends its subtree. Example:
            // levels 0,0,1,2,1,0 with position 1 stop at index 5, and rows 2 to 4 are removed.
            if (modelsAll.get(i).level <= model.level) {
                end = i;
                break;
            }
            // Descendants that were expanded are reset to CLOSED as they go, so the whole subtree
            // is left collapsed.
            if (modelsAll.get(i).state == States.OPENED) {
                modelsAll.get(i).state = States.CLOSED;
            }
            ++i;
        }
        // end is never -1 here, so this block runs on every call. When the very next row ends the
        // subtree, start equals end and an empty range is cleared.
        if (end != -1) {
            start = position + 1;
            // Clearing the subList removes the rows in place, which shifts every later row up by
            // end - start.
            modelsAll.subList(start, end)
                    .clear();
            notifyItemRangeRemoved(start, end - start);
            notifyItemRangeChanged(start, end - start);
            // The rows from position onward are reported changed so they rebind and renew their
            // position tags.
            notifyItemRangeChanged(position, modelsAll.size() - position);
        }
        model.state = States.CLOSED;
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<BuyingPatternRevenueLastYearData> models) {
        // The caller's list is kept rather than copied, and a full refresh redraws every row.
        modelsAll = models;
        notifyDataSetChanged();
    }

    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT): on a 480 dpi screen, 10 dp becomes 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The inverse of convertDpToPixel: on a 480 dpi screen, 30 px becomes 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtMSDBShare)
        TextView txtMSDBShare;
        @BindView(R.id.txtDBCY)
        TextView txtDBCY;
        @BindView(R.id.txtDBLY)
        TextView txtDBLY;
        @BindView(R.id.txtOverAllMktLY)
        TextView txtOverAllMktLY;
        @BindView(R.id.txtOverAllMktCY)
        TextView txtOverAllMktCY;
        @BindView(R.id.txtGrowthSI)
        TextView txtGrowthSI;
        @BindView(R.id.txtGrowthRB)
        TextView txtGrowthRB;
        @BindView(R.id.txtRevenueCYSI)
        TextView txtRevenueCYSI;
        @BindView(R.id.txtRevenueCYRB)
        TextView txtRevenueCYRB;
        @BindView(R.id.txtRevenueLYSI)
        TextView txtRevenueLYSI;
        @BindView(R.id.txtRevenueLYRB)
        TextView txtRevenueLYRB;
        @BindView(R.id.txtRevenueLLYSI)
        TextView txtRevenueLLYSI;
        @BindView(R.id.txtRevenueLLYRB)
        TextView txtRevenueLLYRB;
        @BindView(R.id.txtRevenueLLYTotal)
        TextView txtRevenueLLYTotal;
        @BindView(R.id.txtRevenueLYTotal)
        TextView txtRevenueLYTotal;
        @BindView(R.id.txtRevenueCYTotal)
        TextView txtRevenueCYTotal;
        @BindView(R.id.txtGrowthTotal)
        TextView txtGrowthTotal;
        @BindView(R.id.txtMSDBShareLLY)
        TextView txtMSDBShareLLY;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Two callbacks, each given a row's position and its model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, BuyingPatternRevenueLastYearData model);

        void onLongClickListener(int position, BuyingPatternRevenueLastYearData model);
    }
}

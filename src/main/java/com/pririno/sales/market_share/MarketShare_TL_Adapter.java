/*
 * Binds market-share rows into a RecyclerView grid, where each row shows a market total, a DB
 * figure and up to three competitor figures, each with last-year, current-year and growth values.
 * A per-row flag picks whether those figures come from percentage strings or from raw totals. Rows
 * form a tree that is flattened into one list ordered by level. onClosed splices a row's direct
 * children in after it, and onOpen removes the deeper rows that follow it; both update states and
 * notify the view. setData supplies the list that both methods change in place.
 */
package com.pririno.sales.market_share;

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
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class MarketShare_TL_Adapter extends RecyclerView.Adapter<MarketShare_TL_Adapter.ViewHolder> {
    private Context context;
    /**
     * The visible rows in display order. setData replaces it with the caller's own list object
     * rather than a copy, so expanding and collapsing change that list too.
     */
    private ArrayList<MarketShareTopData> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public MarketShare_TL_Adapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_market_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Fields are read without null checks, so every COMPn_NAME must be non-null, and the
        // strings parsed below must be numeric whenever the matching growth field is empty and
        // that competitor is not "NA".
        MarketShareTopData model = modelsAll.get(position);
        viewHolder.tvMarketGrowth.setText(model.marketgrowth);
        viewHolder.tvMarketGrowthLY.setText(model.stLyTot);
        viewHolder.tvMarketGrowthCY.setText(model.stCyTot);

        // A competitor named "NA", in any case, has its whole block set to GONE so it takes no
        // space. Any other name shows the block, and this must be set every time because a
        // recycled holder keeps the last row's visibility.
        if (model.COMP1_NAME.equalsIgnoreCase("NA"))
            viewHolder.llComp1.setVisibility(View.GONE);
        else
            viewHolder.llComp1.setVisibility(View.VISIBLE);

        if (model.COMP2_NAME.equalsIgnoreCase("NA"))
            viewHolder.llComp2.setVisibility(View.GONE);
        else
            viewHolder.llComp2.setVisibility(View.VISIBLE);

        if (model.COMP3_NAME.equalsIgnoreCase("NA"))
            viewHolder.llComp3.setVisibility(View.GONE);
        else
            viewHolder.llComp3.setVisibility(View.VISIBLE);

        // The flag picks the source for the DB and competitor cells: the *_per strings when set,
        // otherwise the stLy/stCy totals. The market cells above use totals in both cases.
        if (model.showPercentage) {
            viewHolder.tvDBLy.setText(model.dbly_per);
            viewHolder.tvDBCy.setText(model.dbcy_per);
            // A supplied growth string wins. Only when it is empty is growth computed, with the
            // current-year value passed first and the last-year value second; for example,
            // dbcy_per "12" and dbly_per "10" are parsed to 12.0 and 10.0 in that order.
            if (TextUtils.isEmpty(model.db_growth_per)) {
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.dbcy_per), Double.valueOf(model.dbly_per));
                viewHolder.tvDBGR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvDBGR.setText(model.db_growth_per);

            viewHolder.tvComp1Ly.setText(model.c1ly_per);
            viewHolder.tvComp1Cy.setText(model.c1cy_per);
            // For an "NA" competitor nothing is parsed, and its growth cell takes the raw string
            // inside a block that is GONE.
            if (TextUtils.isEmpty(model.c1_growth_per) && !model.COMP1_NAME.equalsIgnoreCase("NA")) {
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.c1cy_per), Double.valueOf(model.c1ly_per));
                viewHolder.tvComp1GR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvComp1GR.setText(model.c1_growth_per);

            viewHolder.tvComp2Ly.setText(model.c2ly_per);
            viewHolder.tvComp2Cy.setText(model.c2cy_per);
            if (TextUtils.isEmpty(model.c2_growth_per) && !model.COMP2_NAME.equalsIgnoreCase("NA")) {
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.c2cy_per), Double.valueOf(model.c2ly_per));
                viewHolder.tvComp2GR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvComp2GR.setText(model.c2_growth_per);

            viewHolder.tvComp3Ly.setText(model.c3ly_per);
            viewHolder.tvComp3Cy.setText(model.c3cy_per);
            if (TextUtils.isEmpty(model.c3_growth_per) && !model.COMP3_NAME.equalsIgnoreCase("NA")) {
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.c3cy_per), Double.valueOf(model.c3ly_per));
                viewHolder.tvComp3GR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvComp3GR.setText(model.c3_growth_per);
        } else {
            viewHolder.tvDBLy.setText(model.stLyDb);
            viewHolder.tvDBCy.setText(model.stCyDb);
            // Same rule as the percentage branch, applied to the raw totals and the
            // db_growth/cN_growth fields.
            if (TextUtils.isEmpty(model.db_growth)) {
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.stCyDb), Double.valueOf(model.stLyDb));
                viewHolder.tvDBGR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvDBGR.setText(model.db_growth);

            viewHolder.tvComp1Ly.setText(model.stLyC1);
            viewHolder.tvComp1Cy.setText(model.stCyC1);
            if (TextUtils.isEmpty(model.c1_growth) && !model.COMP1_NAME.equalsIgnoreCase("NA")) {
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.stCyC1), Double.valueOf(model.stLyC1));
                viewHolder.tvComp1GR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvComp1GR.setText(model.c1_growth);

            viewHolder.tvComp2Ly.setText(model.stLyC2);
            viewHolder.tvComp2Cy.setText(model.stCyC2);
            if (TextUtils.isEmpty(model.c2_growth) && !model.COMP2_NAME.equalsIgnoreCase("NA")) {
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.stCyC2), Double.valueOf(model.stLyC2));
                viewHolder.tvComp2GR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvComp2GR.setText(model.c2_growth);

            viewHolder.tvComp3Ly.setText(model.stLyC3);
            viewHolder.tvComp3Cy.setText(model.stCyC3);
            if (TextUtils.isEmpty(model.c3_growth) && !model.COMP3_NAME.equalsIgnoreCase("NA")) {
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.stCyC3), Double.valueOf(model.stLyC3));
                viewHolder.tvComp3GR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvComp3GR.setText(model.c3_growth);
        }
        // Highlight overrides the row's own colour. colorCode is a colour resource id resolved
        // through the context, and both branches set a colour, so a recycled row never keeps an
        // old background.
        if (model.highlight)
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        else
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        // The model and the adapter position are stored as view tags, using string resource ids as
        // unique keys. The position tag is only refreshed when the row is rebound, which is why
        // expand and collapse rebind every row from the clicked one onward.
        viewHolder.itemView.setTag(R.string.MODEL, model);
        viewHolder.itemView.setTag(R.string.position, position);
    }

    /**
     * Collapses the subtree under rootModel at position. Scanning from the next row, it stops at
     * the first row whose level is not deeper than the root's and removes everything in between.
     * For example, levels [0,1,2,1,0] with position 0 stop at index 4, so rows 1 to 3 are cleared
     * and two rows remain; with no such row, removal runs to the end of the list. The stopping
     * rule matches the header adapter's collapse.
     */
    public void onOpen(int position, MarketShareTopData rootModel) {
        Log.e("onOpen", position + " -");
        int nextPosition = -1;
        int start = position + 1;
        int end = modelsAll.size();

        //Closing already opened
        for (int i = start; i < modelsAll.size(); i++) {
            MarketShareTopData nextModel = modelsAll.get(i);
            if (nextModel.level <= rootModel.level) {
                nextPosition = i;
                break;
            }
            // Removed descendants that were themselves expanded are marked CLOSED, because their
            // own children go too and a later expand reinserts only one level.
            if (nextModel.state == States.OPENED) {
                nextModel.state = States.CLOSED;
            }
        }
        if (nextPosition == -1) {
            end = modelsAll.size();
        } else
            end = nextPosition;

        if (end != -1) {
            // subList().clear() removes the range from the shared list in place, and the removal
            // notice must come after the data has changed.
            modelsAll.subList(start, end).clear();
            int sizeChanged = end - start;
            notifyItemRangeRemoved(start, sizeChanged);
            notifyItemRangeChanged(start, sizeChanged);
            // Rebinding from the root onward refreshes the root row and updates the position tags
            // of every row that moved up.
            notifyItemRangeChanged(position, modelsAll.size() - position);
        }
        rootModel.state = States.CLOSED;
    }

    /**
     * Expands rootModel by inserting rootModel.models directly after position. For example,
     * position 2 with three children puts them at 3, 4 and 5 and notifies an insert of three rows
     * at 3. It then rebinds from 5 to the end and from 2 to the end, so the shifted rows get fresh
     * position tags.
     */
    public void onClosed(int position, MarketShareTopData rootModel) {
        modelsAll.addAll(position + 1, rootModel.models);
        notifyItemRangeInserted(position + 1, rootModel.models.size());
        notifyItemRangeChanged(rootModel.models.size() + position, modelsAll.size() - (rootModel.models.size() + position));
        notifyItemRangeChanged(position, modelsAll.size() - position);
        rootModel.state = States.OPENED;
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    public void setData(ArrayList<MarketShareTopData> modelsAll) {
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, bound once by ButterKnife when the holder is created, so binding only
     * sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvMarketGrowth)
        TextView tvMarketGrowth;
        @BindView(R.id.tvMarketGrowthLY)
        TextView tvMarketGrowthLY;
        @BindView(R.id.tvMarketGrowthCY)
        TextView tvMarketGrowthCY;
        @BindView(R.id.tvDBLy)
        TextView tvDBLy;
        @BindView(R.id.tvDBCy)
        TextView tvDBCy;
        @BindView(R.id.tvComp1Ly)
        TextView tvComp1Ly;
        @BindView(R.id.tvComp1Cy)
        TextView tvComp1Cy;
        @BindView(R.id.tvComp2Ly)
        TextView tvComp2Ly;
        @BindView(R.id.tvComp2Cy)
        TextView tvComp2Cy;
        @BindView(R.id.tvComp3Ly)
        TextView tvComp3Ly;
        @BindView(R.id.tvComp3Cy)
        TextView tvComp3Cy;
        @BindView(R.id.tvDBGR)
        TextView tvDBGR;
        @BindView(R.id.tvComp1GR)
        TextView tvComp1GR;
        @BindView(R.id.tvComp2GR)
        TextView tvComp2GR;
        @BindView(R.id.tvComp3GR)
        TextView tvComp3GR;
        @BindView(R.id.llComp1)
        LinearLayout llComp1;
        @BindView(R.id.llComp2)
        LinearLayout llComp2;
        @BindView(R.id.llComp3)
        LinearLayout llComp3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row callbacks supplied by the host through the constructor.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MarketShareTopData model);

        void onLongClickListener(int position, MarketShareTopData mModel);
    }

    /**
     * Scales dp by densityDpi over DENSITY_DEFAULT (160); for example, 10 dp at 480 dpi gives 10 ×
     * 3 = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * Inverse of convertDpToPixel; for example, 30 px at 480 dpi gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dp = px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }
}

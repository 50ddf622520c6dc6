/*
 * Renders each visible MarketShareBottomData row as a market growth column plus last-year,
 * current-year and growth cells for DB and for Comp1 to Comp3. It also grows or shrinks the flat
 * row list in place to show or hide a row's children. setData replaces the list as a whole.
 * onBindViewHolder picks percentage or value fields according to showPercentage and fills any
 * empty growth cell from the two year values. onOpen removes the deeper rows below a parent, and
 * onClosed inserts the parent's models after it. Each bound row carries its model and position as
 * view tags.
 */
package com.pririno.sales.market_share;

import android.content.Context;
import android.text.TextUtils;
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
import com.pririno.sales.bean.MarketShareBottomData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * Data rows of the bottom-level market share table; the MarketShareBottomData twin of
 * MarketShare_TL_Adapter. Expand and collapse are driven from the header adapter through onOpen
 * and onClosed so the two lists stay aligned.
 */
public class MarketShare_BL_Adapter extends RecyclerView.Adapter<MarketShare_BL_Adapter.ViewHolder> {
    private Context context;
    /**
     * The flat list of rows now shown. onOpen and onClosed edit it in place. setData swaps in the
     * caller's list without copying it, so the caller and the adapter share one list.
     */
    private ArrayList<MarketShareBottomData> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public MarketShare_BL_Adapter(Context context, OnStateClickListener onStateClickListener) {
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
        MarketShareBottomData model = modelsAll.get(position);
        viewHolder.tvMarketGrowth.setText(model.marketgrowth);
        viewHolder.tvMarketGrowthLY.setText(model.stLyTot);
        viewHolder.tvMarketGrowthCY.setText(model.stCyTot);

        // A Comp column named "NA" is hidden. Its cells are still filled below, but its growth is
        // never calculated; the supplied growth string is shown as it is.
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

        // showPercentage selects the *_per fields; otherwise the st* value fields are used. Each
        // growth cell prefers the supplied growth string. It falls back to
        // AppConstants.calculateGrowth only when that string is empty, passing the current-year
        // value first and the last-year value second.
        if (model.showPercentage) {
            viewHolder.tvDBLy.setText(model.dbly_per);
            viewHolder.tvDBCy.setText(model.dbcy_per);
            if (TextUtils.isEmpty(model.db_growth_per)) {
                // DB has no name field, so its growth is calculated without an NA check. The int
                // result is formatted through convertValuesWithoutDec.
                int gr = AppConstants.calculateGrowth(Double.valueOf(model.dbcy_per), Double.valueOf(model.dbly_per));
                viewHolder.tvDBGR.setText(AppConstants.convertValuesWithoutDec("" + gr));
            } else
                viewHolder.tvDBGR.setText(model.db_growth_per);

            viewHolder.tvComp1Ly.setText(model.c1ly_per);
            viewHolder.tvComp1Cy.setText(model.c1cy_per);
            // The calculation runs only for a column that is shown; an NA column, or one with a
            // supplied growth string, goes to the else branch.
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
            // This branch mirrors the percentage branch above, using the st*Db and st*C1..C3 value
            // fields and the *_growth strings in place of the *_per ones.
            viewHolder.tvDBLy.setText(model.stLyDb);
            viewHolder.tvDBCy.setText(model.stCyDb);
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
        // highlight overrides the row's own colorCode. colorCode is passed to
        // ContextCompat.getColor, so it must be a color resource id.
        if (model.highlight)
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        else
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        // Tags keyed by string resource ids hold the model and its bind-time position for code
        // that reads them from itemView.
        viewHolder.itemView.setTag(R.string.MODEL, model);
        viewHolder.itemView.setTag(R.string.position, position);
    }

    /**
     * Collapses rootModel. It removes every row after position up to the next row whose level is
     * not deeper than rootModel.level, then marks rootModel CLOSED. Example: position 2 at level
     * 1, rows 3 and 4 at level 2, row 5 at level 1; the scan stops at i=5, end=5, rows 3 and 4 are
     * cleared, and sizeChanged is 2.
     */
    public void onOpen(int position, MarketShareBottomData rootModel) {
        Log.e("onOpen", position + " -");
        int nextPosition = -1;
        int start = position + 1;
        int end = modelsAll.size();

        for (int i = start; i < modelsAll.size(); i++) {
            MarketShareBottomData nextModel = modelsAll.get(i);
            if (nextModel.level <= rootModel.level) {
                nextPosition = i;
                break;
            }
            // Each deeper row is reset from OPENED to CLOSED as it is scanned, so none of the
            // removed rows stays marked open.
            if (nextModel.state == States.OPENED) {
                nextModel.state = States.CLOSED;
            }
        }
        // If no row after position is at the same or a shallower level, removal runs to the end of
        // the list.
        if (nextPosition == -1) {
            end = modelsAll.size();
        } else
            end = nextPosition;

        if (end != -1) {
            // subList(start, end).clear() removes the range from the backing list in one step;
            // when start equals end nothing is removed.
            modelsAll.subList(start, end).clear();
            int sizeChanged = end - start;
            notifyItemRangeRemoved(start, sizeChanged);
            notifyItemRangeChanged(start, sizeChanged);
            // Rows from position to the end are redrawn so that their position tags match their
            // new places.
            notifyItemRangeChanged(position, modelsAll.size() - position);
        }
        rootModel.state = States.CLOSED;
    }

    /**
     * Expands rootModel by inserting its models list right after position, then marks it OPENED.
     * Example: position 2 with 3 models in a list of 6 rows; rows 3 to 5 are inserted, the size
     * becomes 9, the range from 5 for 4 rows is marked changed, and then rows 2 to 8.
     */
    public void onClosed(int position, MarketShareBottomData rootModel) {
        // The models are added by reference, so the inserted rows are the same objects the parent
        // holds.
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

    public void setData(ArrayList<MarketShareBottomData> modelsAll) {
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are only valid after it.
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
     * Callback for a tap and a long press on a row, giving the row position and its model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MarketShareBottomData model);

        void onLongClickListener(int position, MarketShareBottomData mModel);
    }
}

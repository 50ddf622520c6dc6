/*
 * Shows market-share rows as an expandable tree in a RecyclerView; each row gives last-year and
 * current-year totals, the vertical's own figures, and three competitors' figures with their
 * growth. All visible rows live in one flat list: expanding a row splices its child models in
 * right after it, and collapsing removes every following row of deeper level. Each bind stores the
 * row's model and position as view tags. The click handlers read these back to either tell the
 * OnStateClickListener (for childless rows and for any long press) or expand or collapse the row.
 */
package com.pririno.sales.market_share;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class MarketShareCorp_TL_AdapterOld extends RecyclerView.Adapter<MarketShareCorp_TL_AdapterOld.ViewHolder> {
    /**
     * Flat list of the rows now visible, with each parent followed by its expanded descendants; it
     * starts empty, so getItemCount is 0 before setData.
     */
    private ArrayList<MarketShareTopData> modelsAll = new ArrayList<>();
    private Context context;
    private OnStateClickListener onStateClickListener;

    public MarketShareCorp_TL_AdapterOld(Context ctx, OnStateClickListener onStateClickListener) {
        this.context = ctx;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemview_market_share_corp_old, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MarketShareTopData model = modelsAll.get(position);

        holder.tvVertical.setText(model.display);

        holder.tvMarketGrowth.setText(model.marketgrowth);

        holder.tvMarketGrowthLY.setText(model.stLyTot);
        holder.tvMarketGrowthCY.setText(model.stCyTot);

        holder.tvDBLyPer.setText(model.dbly_per);
        holder.tvDBCyPer.setText(model.dbcy_per);
        holder.tvDBLy.setText(model.stLyDb);
        holder.tvDBCy.setText(model.stCyDb);

        // A blank db_growth makes the cell derive growth from the current-year and last-year
        // figures. Double.valueOf then needs both to hold number text and throws
        // NumberFormatException otherwise, or NullPointerException if a figure is null. The int
        // result is formatted without decimals. The three competitor blocks below follow the same
        // rule with their own fields.
        if (TextUtils.isEmpty(model.db_growth)) {
            int growth = AppConstants.calculateGrowth(Double.valueOf(model.stCyDb), Double.valueOf(model.stLyDb));
            holder.tvDBGR.setText(AppConstants.convertValuesWithoutDec("" + growth));
        } else {
            holder.tvDBGR.setText(model.db_growth);
        }

        holder.tvComp1LyPer.setText(model.c1ly_per);
        holder.tvComp1CyPer.setText(model.c1cy_per);
        holder.tvComp1Ly.setText(model.stLyC1);
        holder.tvComp1Cy.setText(model.stCyC1);
        if (TextUtils.isEmpty(model.c1_growth)) {
            int growth = AppConstants.calculateGrowth(Double.valueOf(model.stCyC1), Double.valueOf(model.stLyC1));
            holder.tvComp1GR.setText(AppConstants.convertValuesWithoutDec("" + growth));
        } else {
            holder.tvComp1GR.setText(model.c1_growth);
        }

        holder.tvComp2LyPer.setText(model.c2ly_per);
        holder.tvComp2CyPer.setText(model.c2cy_per);
        holder.tvComp2Ly.setText(model.stLyC2);
        holder.tvComp2Cy.setText(model.stCyC2);
        if (TextUtils.isEmpty(model.c2_growth)) {
            int growth = AppConstants.calculateGrowth(Double.valueOf(model.stCyC2), Double.valueOf(model.stLyC2));
            holder.tvComp2GR.setText(AppConstants.convertValuesWithoutDec("" + growth));
        } else {
            holder.tvComp2GR.setText(model.c2_growth);
        }

        holder.tvComp3LyPer.setText(model.c3ly_per);
        holder.tvComp3CyPer.setText(model.c3cy_per);
        holder.tvComp3Ly.setText(model.stLyC3);
        holder.tvComp3Cy.setText(model.stCyC3);
        if (TextUtils.isEmpty(model.c3_growth)) {
            int growth = AppConstants.calculateGrowth(Double.valueOf(model.stCyC3), Double.valueOf(model.stLyC3));
            holder.tvComp3GR.setText(AppConstants.convertValuesWithoutDec("" + growth));
        } else {
            holder.tvComp3GR.setText(model.c3_growth);
        }


        if (model.level == 0) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
        } else if (model.level == 1) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));
        } else if (model.level == 2) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));
        } else if (model.level == 3) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level3));
        } else if (model.level == 4) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level4));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level4));
        }

        // This call sets the final background: the highlight color if highlight is set, otherwise
        // colorCode, which must be a color resource id because it goes through
        // ContextCompat.getColor.
        if (model.highlight) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        }

        // The listeners below read these tags at click time; the position tag stays correct
        // because the notify calls in the click handler rebind every row whose index shifts.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;

        }

        if (model.models.isEmpty()) {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
            if (model.level == 0 || model.level == 1 || model.level == 4) {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }

        // showArrow alone sets the final visibility: 1 shows the arrow, and any other value shows
        // the dashed line instead. INVISIBLE keeps each one's space in the layout.
        if (model.showArrow == 1) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }

        // Returning true consumes the long press, so a normal click does not also fire after
        // it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Both listeners are set anew on each bind and read the view's tags rather than
                // the bound variables, so a recycled view reports the row it now shows; the cast
                // unboxes the Integer tag.
                int position = (int) view.getTag(R.string.position);
                MarketShareTopData model = (MarketShareTopData) view.getTag(R.string.MODEL);
                onStateClickListener.onLongClickListener(position, model);
                return true;
            }
        });

        // Rows without child models are leaves: a click goes to the listener and the list is not
        // changed. Rows with children toggle between expanded and collapsed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                MarketShareTopData model = (MarketShareTopData) v.getTag(R.string.MODEL);

                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, model);
                    return;
                }

                switch (model.state) {
                    case OPENED:

                        // Find where this item's expanded children end, closing any opened descendants
                        int startIndex = position + 1;
                        // Defaults to the list end, so children that run to the last row are still
                        // removed. The loop stops at the first row that is not deeper than this
                        // one. Example: a clicked row at position 2 and level 1, with rows 3 and 4
                        // at level 2 and row 5 at level 1, gives endIndex 5. Opened descendants
                        // met on the way are marked CLOSED, so when they are later re-inserted
                        // through model.models they show collapsed, matching a list that holds
                        // none of their children.
                        int endIndex = modelsAll.size();
                        for (int i = startIndex; i < modelsAll.size(); i++) {
                            MarketShareTopData tempValue = modelsAll.get(i);
                            if (tempValue.level <= model.level) {
                                endIndex = i;
                                break;
                            } else if (tempValue.state == States.OPENED) {
                                tempValue.state = States.CLOSED;
                            }

                        }

                        if (endIndex != -1) {
                            // Clearing the subList view removes rows startIndex through endIndex -
                            // 1 from modelsAll itself: rows 3 and 4 in the example, a count of 2.
                            // The last range-changed call rebinds the clicked row and every row
                            // after it, so chevrons and position tags match the shorter list.
                            modelsAll.subList(startIndex, endIndex).clear();
                            notifyItemRangeRemoved(startIndex, endIndex - startIndex);
                            notifyItemRangeChanged(startIndex, endIndex - startIndex);
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
                        // Setting the state after the notify calls still shows the new chevron,
                        // because RecyclerView rebinds on a later layout pass.
                        model.state = States.CLOSED;
                        break;
                    case CLOSED:
                        // Inserts the same child objects right after the parent. Example: a parent
                        // at position 2 with 3 children places them at 3, 4 and 5 and moves each
                        // later row 3 places down. The last notify rebinds from the parent onward,
                        // so every moved row gets its new position tag.
                        modelsAll.addAll(position + 1, model.models);
                        notifyItemRangeInserted(position + 1, model.models.size());
                        notifyItemRangeChanged((position + model.models.size()), modelsAll.size() - (position + model.models.size()));
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        model.state = States.OPENED;
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    /**
     * Keeps the caller's list itself, so expanding and collapsing edit that list in place; every
     * row is then rebound.
     */
    public void setData(ArrayList<MarketShareTopData> datas) {
        modelsAll = datas;
        notifyDataSetChanged();
    }


    /**
     * ButterKnife.bind in the constructor fills these package-visible fields from the row layout,
     * and each id must exist in that layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.tvVertical)
        TextView tvVertical;
        @BindView(R.id.tvMarketGrowth)
        TextView tvMarketGrowth;
        @BindView(R.id.tvMarketGrowthLY)
        TextView tvMarketGrowthLY;
        @BindView(R.id.tvMarketGrowthCY)
        TextView tvMarketGrowthCY;
        @BindView(R.id.tvDBLy)
        TextView tvDBLy;
        @BindView(R.id.tvDBLyPer)
        TextView tvDBLyPer;
        @BindView(R.id.tvDBCy)
        TextView tvDBCy;
        @BindView(R.id.tvDBCyPer)
        TextView tvDBCyPer;
        @BindView(R.id.tvComp1Ly)
        TextView tvComp1Ly;
        @BindView(R.id.tvComp1LyPer)
        TextView tvComp1LyPer;
        @BindView(R.id.tvComp1Cy)
        TextView tvComp1Cy;
        @BindView(R.id.tvComp1CyPer)
        TextView tvComp1CyPer;
        @BindView(R.id.tvComp2Ly)
        TextView tvComp2Ly;
        @BindView(R.id.tvComp2LyPer)
        TextView tvComp2LyPer;
        @BindView(R.id.tvComp2Cy)
        TextView tvComp2Cy;
        @BindView(R.id.tvComp2CyPer)
        TextView tvComp2CyPer;
        @BindView(R.id.tvComp3Ly)
        TextView tvComp3Ly;
        @BindView(R.id.tvComp3LyPer)
        TextView tvComp3LyPer;
        @BindView(R.id.tvComp3Cy)
        TextView tvComp3Cy;
        @BindView(R.id.tvComp3CyPer)
        TextView tvComp3CyPer;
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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scales by densityDpi over DisplayMetrics.DENSITY_DEFAULT (160). The float cast keeps the
     * ratio fractional: 240 dpi gives 1.5 rather than 1, so 10 dp becomes 15 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inverse of convertDpToPixel: 15 px at 240 dpi gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Callbacks from row touches. onStateClickListener fires only for a click on a row with no
     * child models, and onLongClickListener for a long press on any row. Both receive the row's
     * bound position and its model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MarketShareTopData model);

        void onLongClickListener(int position, MarketShareTopData model);

    }
}

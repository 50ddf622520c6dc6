/*
 * Shows market share figures as a tree of rows flattened into one RecyclerView list, where each
 * row carries a level, a state and its child rows. onBindViewHolder fills a row and stores the
 * row's model and bind-time position as view tags. The click handler reads those tags back to
 * expand a closed row by inserting its children after it, or to collapse an open row by removing
 * the deeper rows that follow it. A click on a row without children, and every long press, goes to
 * the OnStateClickListener instead. setData swaps in a whole list, and expand and collapse then
 * edit that same list object in place.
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

public class MarketShareCorp_BL_Adapter extends RecyclerView.Adapter<MarketShareCorp_BL_Adapter.ViewHolder> {
    /**
     * Visible rows in display order, with the children of an open row placed directly after it at
     * deeper levels; the collapse scan depends on that order.
     */
    private ArrayList<MarketShareBottomData> modelsAll = new ArrayList<>();
    private Context context;
    private OnStateClickListener onStateClickListener;

    public MarketShareCorp_BL_Adapter(Context mContext, OnStateClickListener clickListener) {
        this.context = mContext;
        this.onStateClickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_market_share_corp_old, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketShareBottomData marketShareBottomData = modelsAll.get(position);

        holder.tvVertical.setText(marketShareBottomData.display);
        holder.tvMarketGrowth.setText(marketShareBottomData.marketgrowth);
        holder.tvMarketGrowthLY.setText(marketShareBottomData.stLyTot);
        holder.tvMarketGrowthCY.setText(marketShareBottomData.stCyTot);

        holder.tvDBLy.setText(marketShareBottomData.stLyDb);
        holder.tvDBCy.setText(marketShareBottomData.stCyDb);

        holder.tvDBLyPer.setText(marketShareBottomData.dbly_per);
        holder.tvDBCyPer.setText(marketShareBottomData.dbcy_per);

        // A growth figure held by the model wins. When it is empty, growth is computed from the
        // current-year and last-year values, current year first, and both must then parse as
        // numbers because Double.valueOf throws otherwise. The int result goes through
        // convertValuesWithoutDec for display. The three competitor blocks below follow the same
        // rule with their own fields.
        if (TextUtils.isEmpty(marketShareBottomData.db_growth)) {
            int growth = AppConstants.calculateGrowth(Double.valueOf(marketShareBottomData.stCyDb), Double.valueOf(marketShareBottomData.stLyDb));
            holder.tvDBGR.setText(AppConstants.convertValuesWithoutDec(growth + ""));
        } else
            holder.tvDBGR.setText(marketShareBottomData.db_growth);

        holder.tvComp1Ly.setText(marketShareBottomData.stLyC1);
        holder.tvComp1Cy.setText(marketShareBottomData.stCyC1);

        holder.tvComp1LyPer.setText(marketShareBottomData.c1ly_per);
        holder.tvComp1CyPer.setText(marketShareBottomData.c1cy_per);

        if (TextUtils.isEmpty(marketShareBottomData.c1_growth)) {
            int growth = AppConstants.calculateGrowth(Double.valueOf(marketShareBottomData.stCyC1), Double.valueOf(marketShareBottomData.stLyC1));
            holder.tvComp1GR.setText(AppConstants.convertValuesWithoutDec(growth + ""));
        } else
            holder.tvComp1GR.setText(marketShareBottomData.c1_growth);

        holder.tvComp2Ly.setText(marketShareBottomData.stLyC2);
        holder.tvComp2Cy.setText(marketShareBottomData.stCyC2);

        holder.tvComp2LyPer.setText(marketShareBottomData.c2ly_per);
        holder.tvComp2CyPer.setText(marketShareBottomData.c2cy_per);

        if (TextUtils.isEmpty(marketShareBottomData.c2_growth)) {
            int growth = AppConstants.calculateGrowth(Double.valueOf(marketShareBottomData.stCyC2), Double.valueOf(marketShareBottomData.stLyC2));
            holder.tvComp2GR.setText(AppConstants.convertValuesWithoutDec(growth + ""));
        } else
            holder.tvComp2GR.setText(marketShareBottomData.c2_growth);

        holder.tvComp3Ly.setText(marketShareBottomData.stLyC3);
        holder.tvComp3Cy.setText(marketShareBottomData.stCyC3);

        holder.tvComp3LyPer.setText(marketShareBottomData.c3ly_per);
        holder.tvComp3CyPer.setText(marketShareBottomData.c3cy_per);

        if (TextUtils.isEmpty(marketShareBottomData.c3_growth)) {
            int growth = AppConstants.calculateGrowth(Double.valueOf(marketShareBottomData.stCyC3), Double.valueOf(marketShareBottomData.stLyC3));
            holder.tvComp3GR.setText(AppConstants.convertValuesWithoutDec(growth + ""));
        } else
            holder.tvComp3GR.setText(marketShareBottomData.c3_growth);

        //Highlight the row

        if (marketShareBottomData.highlight) {
            // colorCode is used as a color resource id, and highlight overrides it, so a
            // highlighted row ignores its own color.
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, marketShareBottomData.colorCode));

        // Model and position are stored on the row view rather than captured, so the listeners
        // read whatever the latest bind stored; this is why expand and collapse rebind the shifted
        // rows.
        holder.itemView.setTag(R.string.MODEL, marketShareBottomData);
        holder.itemView.setTag(R.string.position, position);

        switch (marketShareBottomData.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;

            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;

            // EMPTY sets no image and leaves the arrow as it was; whether it shows is decided by
            // showArrow below.
            case EMPTY:
                break;
        }

        // Only the value 1 shows the arrow; any other value shows the dashed view instead.
        // INVISIBLE rather than GONE keeps the hidden view's space in the row.
        if (marketShareBottomData.showArrow == 1) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = (int) v.getTag(R.string.position);
                MarketShareBottomData data = (MarketShareBottomData) v.getTag(R.string.MODEL);
                // The listener passed to the constructor is called here without a null check, so
                // it must be non-null.
                onStateClickListener.onLongClickListener(pos, data);
                // Returning true consumes the long press, so the click handler does not run
                // after it.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag(R.string.position);
                MarketShareBottomData data = (MarketShareBottomData) view.getTag(R.string.MODEL);

                // A row with no children is a leaf: the click goes to the listener and the list is
                // left unchanged.
                if (data.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(pos, data);
                } else {
                    switch (data.state) {
                        case EMPTY:
                            break;

                        // Example: pos 2 with 3 children in a 6-row list inserts them at 3, 4 and
                        // 5, giving 9 rows. It then rebinds rows 5 to 8 and 2 to 8, so every
                        // shifted row gets a fresh position tag. Only direct children are
                        // inserted; deeper rows appear when a child is itself expanded.
                        case CLOSED:
                            // expand
                            modelsAll.addAll(pos + 1, data.models);
                            notifyItemRangeInserted(pos + 1, data.models.size());
                            notifyItemRangeChanged(pos + data.models.size(), modelsAll.size() - (pos + data.models.size()));
                            notifyItemRangeChanged(pos, modelsAll.size() - pos);
                            // Set before the next layout pass rebinds row pos, so that rebind
                            // draws the row's arrow as opened.
                            data.state = States.OPENED;
                            break;

                        // Collapse removes every following row deeper than this one, stopping at
                        // the first row whose level is not greater. Example: a level 0 row at 1,
                        // followed by level 1 and level 2 rows at 2 and 3 and a level 0 row at 4,
                        // loses rows 2 and 3. When no such stopping row exists, everything to the
                        // end is removed.
                        case OPENED:
                            // collapse
                            int start = pos + 1;
                            int end = modelsAll.size();

                            for (int i = start; i < modelsAll.size(); i++) {
                                MarketShareBottomData bottomData = modelsAll.get(i);
                                if (bottomData.level <= data.level) {
                                    end = i;
                                    break;
                                }
                                // Open descendants are marked closed as they are removed, so after
                                // re-expanding this row its children show folded, in line with
                                // only direct children being reinserted.
                                if (bottomData.state == States.OPENED) {
                                    bottomData.state = States.CLOSED;
                                }
                            }
                            if (end != -1) {
                                // Clearing the subList removes the range from modelsAll itself.
                                // Later rows shift down, and rows from pos onward are rebound to
                                // refresh their position tags.
                                modelsAll.subList(start, end).clear();
                                notifyItemRangeRemoved(start, end - start);
                                notifyItemRangeChanged(start, end - start);
                                notifyItemRangeChanged(pos, modelsAll.size() - pos);
                            }
                            data.state = States.CLOSED;
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.modelsAll.size();
    }

    /**
     * Keeps the caller's list object rather than a copy, so later expand and collapse edits are
     * visible to the caller through it.
     */
    public void setData(ArrayList<MarketShareBottomData> list) {
        this.modelsAll = list;
        notifyDataSetChanged();
    }

    /**
     * onStateClickListener receives taps on rows without children, and onLongClickListener
     * receives every long press whatever the row's children; both get the bind-time position and
     * model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MarketShareBottomData data);

        void onLongClickListener(int position, MarketShareBottomData data);
    }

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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, and fails if any of their ids is missing
            // from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3, so 10 dp gives
     * 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}

/*
 * Shows a flat list of market-share rows that form a collapsible tree, expanding or collapsing a
 * row's children in place when it is tapped. setData swaps in the backing list, and
 * onBindViewHolder fills each text field from the row's MarketShareTopData, computing a growth
 * figure when the row carries none, and sets the background and the arrow or dashed marker. Each
 * row view carries its model and position as tags that the click handlers read back. Taps on rows
 * with children insert or remove rows in modelsAll, while taps on childless rows and all long
 * presses go to the OnStateClickListener given at construction.
 */
package com.pririno.sales.market_share;

import android.content.Context;
import android.content.res.Resources;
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
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class MarketShareCorp_TL_Adapter extends RecyclerView.Adapter<MarketShareCorp_TL_Adapter.ViewHolder> {
    private Context context;
    /**
     * Rows currently shown, in display order; it starts empty so the count is zero before setData,
     * and expanding or collapsing edits this list directly.
     */
    private ArrayList<MarketShareTopData> modelsAll = new ArrayList<>();

    /**
     * Called without a null check on leaf taps and long presses, so it must be non-null whenever
     * rows can be touched.
     */
    private OnStateClickListener onStateClickListener;

    public MarketShareCorp_TL_Adapter(Context context, OnStateClickListener onClickListener) {
        this.context = context;
        this.onStateClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.itemview_market_share_corp_old, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketShareTopData model = modelsAll.get(position);

        holder.tvVertical.setText(model.display);
        holder.tvMarketGrowth.setText(model.marketgrowth);
        holder.tvMarketGrowthLY.setText(model.stLyTot);
        holder.tvMarketGrowthCY.setText(model.stCyTot);
        holder.tvDBLyPer.setText(model.dbly_per);
        holder.tvDBCyPer.setText(model.dbcy_per);
        holder.tvDBLy.setText(model.stLyDb);
        holder.tvDBCy.setText(model.stCyDb);
        // TextUtils.isEmpty is true for both null and "", and in either case growth is computed
        // from the current-year and last-year distributor values; those strings must then parse as
        // numbers, since Double.valueOf throws NumberFormatException otherwise.
        if (TextUtils.isEmpty(model.db_growth))
            holder.tvDBGR.setText(AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(Double.valueOf(model.stCyDb), Double.valueOf(model.stLyDb)) + ""));
        else
            holder.tvDBGR.setText(model.db_growth);

        holder.tvComp1LyPer.setText(model.c1ly_per);
        holder.tvComp1CyPer.setText(model.c1cy_per);
        holder.tvComp1Ly.setText(model.stLyC1);
        holder.tvComp1Cy.setText(model.stCyC1);
        // Each competitor column follows the same rule: a supplied growth string is shown as is,
        // otherwise it is computed from that competitor's current-year and last-year values.
        if (TextUtils.isEmpty(model.c1_growth))
            holder.tvComp1GR.setText(AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(Double.valueOf(model.stCyC1), Double.valueOf(model.stLyC1)) + ""));
        else
            holder.tvComp1GR.setText(model.c1_growth);

        holder.tvComp2LyPer.setText(model.c2ly_per);
        holder.tvComp2CyPer.setText(model.c2cy_per);
        holder.tvComp2Ly.setText(model.stLyC2);
        holder.tvComp2Cy.setText(model.stCyC2);
        if (TextUtils.isEmpty(model.c2_growth))
            holder.tvComp2GR.setText(AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(Double.valueOf(model.stCyC2), Double.valueOf(model.stLyC2)) + ""));
        else
            holder.tvComp2GR.setText(model.c2_growth);

        holder.tvComp3LyPer.setText(model.c3ly_per);
        holder.tvComp3CyPer.setText(model.c3cy_per);
        holder.tvComp3Ly.setText(model.stLyC3);
        holder.tvComp3Cy.setText(model.stCyC3);
        if (TextUtils.isEmpty(model.c3_growth))
            holder.tvComp3GR.setText(AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(Double.valueOf(model.stCyC3), Double.valueOf(model.stLyC3)) + ""));
        else
            holder.tvComp3GR.setText(model.c3_growth);

        // Levels 0 through 4 map to colours level0 through level4, and any other level gets
        // level4.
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
        } else
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level4));

        // A highlighted row gets the highlight colour; otherwise colorCode is passed to
        // ContextCompat.getColor, so it must hold a colour resource id.
        if (model.highlight)
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        else
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));

        // The click listeners read the model and position from these tags at click time, so the
        // tags must be refreshed by rebinding whenever rows shift.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        // CLOSED shows a right chevron and OPENED a down chevron.
        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);

                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);

                break;
        }
        // A row without children shows the dashed marker instead of the arrow, except at levels 0,
        // 1 and 4, where the arrow stays visible.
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

        // showArrow equal to 1 shows the arrow and hides the dashed marker; any other value does
        // the reverse.
        if (model.showArrow == 1) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press after the listener is told, so no
                // click follows it.
                int position = (int) v.getTag(R.string.position);
                MarketShareTopData model = (MarketShareTopData) v.getTag(R.string.MODEL);

                onStateClickListener.onLongClickListener(position, model);
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag set at the last bind, which is why the expand
                // and collapse paths below rebind the affected rows.
                final int position = (int) v.getTag(R.string.position);
                MarketShareTopData model = (MarketShareTopData) v.getTag(R.string.MODEL);

                // A row without children never changes the list; the tap goes to the listener
                // instead.
                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, model);
                    return;
                }

                switch (model.state) {
                    case CLOSED:
                        // Only the direct children are inserted, right after the tapped row: a row
                        // at 2 with three children puts them at 3, 4 and 5 and shifts every later
                        // row down by three. The range-changed calls then rebind rows from the
                        // tapped one onward so their position tags match their new indices.
                        modelsAll.addAll(position + 1, model.models);
                        notifyItemRangeInserted(position + 1, model.models.size());
                        notifyItemRangeChanged((position + model.models.size()), modelsAll.size() - (position + model.models.size()));
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        model.state = States.OPENED;
                        break;
                    case OPENED:
                        // Remove every following row nested deeper than this one, closing opened children
                        final int start = position + 1;
                        // end defaults to the list size, so when no following row is at the same
                        // or a shallower level, everything after the tapped row is removed.
                        int end = modelsAll.size();

                        for (int i = start; i < modelsAll.size(); i++) {
                            final MarketShareTopData model1 = modelsAll.get(i);
                            // With levels [0,1,2,2,1] and an opened level-1 row at index 1, the
                            // scan passes indices 2 and 3 (level 2) and stops at index 4 (level
                            // 1), so end is 4 and two rows are removed.
                            if (model1.level <= model.level) {
                                end = i;
                                break;
                            } else if (model1.state == States.OPENED) {
                                // Closing opened descendants as they are removed means that when
                                // this row is expanded again, its children show as closed, which
                                // matches their own children no longer being in the list.
                                model1.state = States.CLOSED;
                            }
                        }
                        if (end != -1) {
                            // subList is a view over modelsAll, so clearing it removes that whole
                            // range from the backing list in one step.
                            final List<MarketShareTopData> subList = modelsAll.subList(start, end);
                            subList.clear();

                            // After the removal, rows from the tapped one onward are rebound so
                            // their position tags reflect the shortened list.
                            notifyItemRangeRemoved(start, end - start);
                            notifyItemRangeChanged(start, end - start);
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
                        model.state = States.CLOSED;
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
     * ButterKnife.bind in the constructor fills every annotated field through the binding class,
     * so the fields are set once a holder exists.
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
        @BindView(R.id.tvMarketGrowthLY)
        TextView tvMarketGrowthLY;
        @BindView(R.id.tvMarketGrowthCY)
        TextView tvMarketGrowthCY;
        @BindView(R.id.tvMarketGrowth)
        TextView tvMarketGrowth;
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The given list itself becomes the backing list, so later expand and collapse edits are made
     * to the caller's list; every row is then redrawn.
     */
    public void setData(ArrayList<MarketShareTopData> models) {
        this.modelsAll = models;
        notifyDataSetChanged();
    }

    /**
     * onStateClickListener receives taps on rows that have no children, and onLongClickListener
     * receives every long press, each with the tagged position and model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MarketShareTopData model);

        void onLongClickListener(int position, MarketShareTopData model);
    }

    /**
     * Multiplies by densityDpi / 160; at 320 dpi the factor is 2, so 16 dp gives 32 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Inverse of the conversion above: 32 px at 320 dpi gives 16 dp, and the float divisor keeps
     * densities such as 240 dpi at a factor of 1.5 instead of truncating it.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }
}

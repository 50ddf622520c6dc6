/*
 * Shows market-share rows as an expandable tree that is flattened into one list inside a
 * RecyclerView. Each row shows last-year and current-year figures and shares for a DB column and
 * three competitor columns. Its growth figure is taken from the model when present, otherwise
 * computed from the two year values. Tapping a row that has children inserts them just after it,
 * or removes every deeper row that follows it. Tapping a row without children, and any long press,
 * is handed to OnStateClickListener. setData supplies the list, and expanding or collapsing then
 * edits that same list in place.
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
import com.pririno.sales.bean.MarketShareBottomData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class MarketShareCorp_BL_AdapterOld extends RecyclerView.Adapter<MarketShareCorp_BL_AdapterOld.ViewHolder> {
    private Context context;
    /**
     * Visible rows in display order; a row's expanded descendants sit right after it with higher
     * level values.
     */
    private ArrayList<MarketShareBottomData> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public MarketShareCorp_BL_AdapterOld(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot means the parent only supplies layout parameters;
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_market_share_corp_old, parent, false));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MarketShareBottomData model = modelsAll.get(position);

        holder.tvVertical.setText(model.display);
        holder.tvMarketGrowth.setText(model.marketgrowth);

        holder.tvMarketGrowthLY.setText(model.stLyTot);
        holder.tvMarketGrowthCY.setText(model.stCyTot);

        holder.tvDBLy.setText(model.stLyDb);
        holder.tvDBCy.setText(model.stCyDb);

        holder.tvDBLyPer.setText(model.dbly_per);
        holder.tvDBCyPer.setText(model.dbcy_per);
        // With no growth text in the model, growth is computed from the current and last year
        // strings. Double.valueOf throws NumberFormatException on non-numeric text and
        // NullPointerException on null, so both figures must be numeric whenever the growth field
        // is empty. The same rule holds for the three competitor columns below.
        if (TextUtils.isEmpty(model.db_growth)) {
            int dbGrowth = AppConstants.calculateGrowth(Double.valueOf(model.stCyDb), Double.valueOf(model.stLyDb));
            holder.tvDBGR.setText(AppConstants.convertValuesWithoutDec(dbGrowth + ""));
        } else {
            holder.tvDBGR.setText(model.db_growth);
        }


        holder.tvComp1Ly.setText(model.stLyC1);
        holder.tvComp1Cy.setText(model.stCyC1);

        holder.tvComp1LyPer.setText(model.c1ly_per);
        holder.tvComp1CyPer.setText(model.c1cy_per);
        if (TextUtils.isEmpty(model.c1_growth)) {
            int c1Growth = AppConstants.calculateGrowth(Double.valueOf(model.stCyC1), Double.valueOf(model.stLyC1));
            holder.tvComp1GR.setText(AppConstants.convertValuesWithoutDec(c1Growth + ""));
        } else {
            holder.tvComp1GR.setText(model.c1_growth);
        }


        holder.tvComp2Ly.setText(model.stLyC2);
        holder.tvComp2Cy.setText(model.stCyC2);

        holder.tvComp2LyPer.setText(model.c2ly_per);
        holder.tvComp2CyPer.setText(model.c2cy_per);
        if (TextUtils.isEmpty(model.c2_growth)) {
            int c2Growth = AppConstants.calculateGrowth(Double.valueOf(model.stCyC2), Double.valueOf(model.stLyC2));
            holder.tvComp2GR.setText(AppConstants.convertValuesWithoutDec(c2Growth + ""));
        } else {
            holder.tvComp2GR.setText(model.c2_growth);
        }


        holder.tvComp3Ly.setText(model.stLyC3);
        holder.tvComp3Cy.setText(model.stCyC3);

        holder.tvComp3LyPer.setText(model.c3ly_per);
        holder.tvComp3CyPer.setText(model.c3cy_per);
        if (TextUtils.isEmpty(model.c3_growth)) {
            int c3Growth = AppConstants.calculateGrowth(Double.valueOf(model.stCyC3), Double.valueOf(model.stLyC3));
            holder.tvComp3GR.setText(AppConstants.convertValuesWithoutDec(c3Growth + ""));
        } else {
            holder.tvComp3GR.setText(model.c3_growth);
        }

        // Highlighting overrides colorCode, which must be a color resource id because it is
        // resolved through ContextCompat.getColor.
        if (model.highlight) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        }else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        }


        // The model and position from this bind are kept as tags on the item view, and both
        // listeners read them back from the view they receive.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);
        // Only OPENED and CLOSED set an image; any other state would keep the chevron from the row
        // this view last showed.
        switch (model.state) {
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
        }
        // Only a showArrow of exactly 1 shows the chevron; every other value hides it and shows
        // the dashed view in its place.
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
                int position = (int) v.getTag(R.string.position);
                MarketShareBottomData modelLong = (MarketShareBottomData) v.getTag(R.string.MODEL);
                onStateClickListener.onLongClickListener(position, modelLong);
                // Returning true consumes the long press, so the normal click handling does not
                // run after it.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                MarketShareBottomData model = (MarketShareBottomData) v.getTag(R.string.MODEL);

                // A row whose models list is empty is a leaf: its tap goes to the listener and
                // nothing is expanded. The list must not be null.
                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, model);
                } else {
                    switch (model.state) {
                        case OPENED:
                            // Collapse: remove all following rows deeper than this one
                            int startPos = position + 1;
                            // Example: rows at levels 0,1,2,1,0 with a tap on index 0 give 4 here.
                            // Indices 1 to 3 are deeper and get removed, and index 4 stops the
                            // scan. If no shallower row follows, everything to the end is removed.
                            int nextStartPos = modelsAll.size();
                            for (int i = startPos; i < modelsAll.size(); i++) {
                                MarketShareBottomData model1 = modelsAll.get(i);
                                if (model1.level <= model.level) {
                                    nextStartPos = i;
                                    break;
                                } else if (model1.state == States.OPENED) {
                                    model1.state = States.CLOSED;
                                }
                            }
                            if (nextStartPos != -1) {
                                // Clearing the subList view removes the range from modelsAll
                                // itself; in the example 4 - 1 = 3 rows go.
                                modelsAll.subList(startPos, nextStartPos).clear();
                                notifyItemRangeRemoved(startPos, nextStartPos - startPos);
                                notifyItemRangeChanged(startPos, nextStartPos - startPos);

                                // Everything from the tapped row onward is rebound so each
                                // position tag matches its new index; a stale tag would make a
                                // later tap expand or collapse at the wrong place.
                                notifyItemRangeChanged(position, modelsAll.size() - position);
                            }

                            // The rebinds requested above run on a later layout pass, so they
                            // already see this CLOSED state and draw the right chevron.
                            model.state = States.CLOSED;

                            break;
                        case CLOSED:
                            // Expand: insert child rows right after this one
                            modelsAll.addAll(position + 1, model.models);
                            // Example: a tap at 2 with 3 children puts them at indices 3 to 5, and
                            // the old rows from 3 onward move to 6 and up.
                            notifyItemRangeInserted(position + 1, model.models.size());
                            // This range begins at the last inserted child (3 + 2 = 5 in the
                            // example) and runs to the end of the list.
                            notifyItemRangeChanged(model.models.size() + position, modelsAll.size() - (model.models.size() + position));

                            // This rebinds the tapped row, its children and every row below,
                            // refreshing their position tags and the tapped row's arrow.
                            notifyItemRangeChanged(position, modelsAll.size() - position);

                            model.state = States.OPENED;
                            break;
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    /**
     * The caller's list is stored as is, not copied, so later expand and collapse insert into and
     * remove from that same list.
     */
    public void setData(ArrayList<MarketShareBottomData> entries) {
        this.modelsAll = entries;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field, so each id must exist in
     * the row layout or construction fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.tvVertical)
        TextView tvVertical;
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
     * onStateClickListener receives taps on leaf rows and onLongClickListener receives every long
     * press. Both get the position and model tagged at the last bind.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MarketShareBottomData model);

        void onLongClickListener(int position, MarketShareBottomData model);
    }

    /**
     * px = dp × densityDpi / 160; for example, 10 dp at 480 dpi gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}

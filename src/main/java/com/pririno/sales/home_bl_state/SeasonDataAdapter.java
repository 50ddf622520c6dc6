/*
 * Shows a tree of category sales rows as one flat, expandable list: modelsAll holds the visible
 * rows in display order, and each row's children live in its models list. Tapping a closed parent
 * splices its children in after it. Tapping an open parent removes every deeper row beneath it and
 * closes any opened descendants. Tapping a level-3 leaf that is not a total row is passed to the
 * OnSeasonClickListener. Row position and model are stored as view tags at bind time and read back
 * by the click handler, so the changed-range notifications after each splice rebind the shifted
 * rows and refresh those tags.
 */
package com.pririno.sales.home_bl_state;

import android.content.Context;
import android.content.res.Resources;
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
import com.pririno.sales.bean.CategoryData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class SeasonDataAdapter extends RecyclerView.Adapter<SeasonDataAdapter.ViewHolder> {
    private Context context;
    /**
     * Visible rows. setData replaces this by reference, so expanding and collapsing edit the list
     * the caller passed in.
     */
    private ArrayList<CategoryData> modelsAll = new ArrayList<>();
    private OnSeasonClickListener onSeasonClickListener;

    public interface OnSeasonClickListener {
        /**
         * Receives the row's adapter position from its last bind, together with its model.
         */
        void onSeasonClickListener(int position, CategoryData carData);
    }

    public SeasonDataAdapter(Context context, OnSeasonClickListener onSeasonClickListener) {
        this.context = context;
        this.onSeasonClickListener = onSeasonClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryData carData = modelsAll.get(position);
        holder.tvState.setText(carData.title);
        holder.tvFTMLY.setText(carData.ftmLY);
        holder.tvFTMAOP.setText(carData.ftmAOP);
        holder.tvFTMSOP.setText(carData.ftmSOP);
        holder.tvFTDLY.setText(carData.ftdLY);
        holder.tvFTDCY.setText(carData.ftdCY);
        holder.tvMTDLY.setText(carData.mtdLY);
        holder.tvMTDCY.setText(carData.mtdCY);
        // Growth is shown with a percent suffix: for example, "12.5" becomes "12.5 %".
        holder.tvMTDGR.setText(carData.mtdGR + " %");
        holder.tvMTDPROJ.setText(carData.mtdPROJ);


        // Rows whose title contains the TOTAL marker get the total colour only at level 1; at
        // other levels their background is cleared.
        if (!carData.title.contains(AppConstants.TOTAL)) {
            // Non-total rows are shaded by depth: level 1 uses level0, level 2 uses level1, level
            // 3 uses level2, level 4 uses white, and any other level falls back to level0.
            if (carData.level == 1) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
            } else if (carData.level == 2) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));

            } else if (carData.level == 3) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));

            } else if (carData.level == 4) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
            }
        } else {
            if (carData.level == 1) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        }
        // Parsed on every bind; an mtdGR that is not numeric, for example "-", is treated as zero.
        double mtdGR = AppConstants.parseValue(carData.mtdGR);
        if (!carData.title.contains(AppConstants.TOTAL)) {
            // Only non-total rows with negative growth get the red highlight and white text. Every
            // other case resets both, which also clears a highlight left on a recycled view.
            if (mtdGR < 0) {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.textColorData));
            }
        } else {
            holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.textColorData));
        }


        // Tag keys are resource ids, as setTag(int, Object) requires. The click handler reads
        // these tags rather than the captured position, so it sees the position from the latest
        // bind.
        holder.itemView.setTag(R.string.MODEL, carData);
        holder.itemView.setTag(R.string.position, position);
        // States other than CLOSED and OPENED leave the arrow image unchanged.
        switch (carData.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
            default:
                break;
        }
        // Leaf rows show the dashed line instead of an arrow. The exception is level 3, where the
        // arrow stays visible, matching the only leaf rows the click handler forwards.
        if (carData.models.isEmpty()) {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
            if (carData.level == 3) {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.string.position);
                CategoryData carData = (CategoryData) view.getTag(R.string.MODEL);
                // A leaf tap is forwarded only when the row is not a total row and sits at level
                // 3; other leaf taps do nothing.
                if (carData.models.isEmpty()) {
                    if (!carData.title.contains(AppConstants.TOTAL)) {
                        if (carData.level == 3) {
                            onSeasonClickListener.onSeasonClickListener(position, carData);
                        }
                    }
                } else {
                    switch (carData.state) {
                        case CLOSED:
                            // expand: insert the children right after this row
                            modelsAll.addAll(position + 1, carData.models);
                            // Example: clicking row 2 with three children inserts them at 3, 4 and
                            // 5. The changed ranges then rebind from the clicked row to the end,
                            // so its arrow flips and later rows pick up their shifted position
                            // tags.
                            notifyItemRangeInserted(position + 1, carData.models.size());
                            notifyItemRangeChanged(carData.models.size() + position, modelsAll.size() - (carData.models.size() + position));
                            notifyItemRangeChanged(position, modelsAll.size() - position);

                            // Rebinds run on the next layout pass, after this assignment, so the
                            // clicked row already shows the down arrow.
                            carData.state = States.OPENED;
                            break;
                        case OPENED:
                            // collapse: remove all deeper rows up to the next row of same or higher level
                            int nextLevelItem = -1;
                            // Scans forward for the first row at the same or a shallower level;
                            // every row before it is a descendant. Opened descendants are marked
                            // closed so that when this row is expanded again its children reappear
                            // collapsed, matching the rows removed here.
                            for (int index = position + 1; index < modelsAll.size(); index++) {
                                CategoryData inn = modelsAll.get(index);

                                if (inn.level <= carData.level) {
                                    nextLevelItem = index;
                                    break;
                                } else {
                                    if (inn.state == States.OPENED) {
                                        inn.state = States.CLOSED;
                                    }
                                }
                            }

                            // If no such row exists, the descendants run to the end of the list.
                            // Example: clicked row 2 at level 1, rows 3 (level 2) and 4 (level 3),
                            // row 5 at level 1. Here nextLevelItem is 5, and rows 3 and 4 are
                            // removed.
                            if (nextLevelItem == -1) {
                                nextLevelItem = modelsAll.size();
                            }
                            if (nextLevelItem != -1) {
                                // subList(...).clear() removes the range in place from modelsAll.
                                modelsAll.subList(position + 1, nextLevelItem).clear();
                                notifyItemRangeRemoved(position + 1, nextLevelItem - (position + 1));
                                notifyItemRangeChanged(position + 1, nextLevelItem - (position + 1));
                                notifyItemRangeChanged(position, modelsAll.size() - position);

                            }
                            carData.state = States.CLOSED;
                            break;
                        default:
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
     * Keeps the given list itself, not a copy, and rebinds everything. Expand state travels with
     * the data in each CategoryData's state field.
     */
    public void setData(ArrayList<CategoryData> carData) {
        this.modelsAll = carData;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private, not private, so that the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.llState)
        LinearLayout llState;
        @BindView(R.id.tvFTMLY)
        TextView tvFTMLY;
        @BindView(R.id.tvFTMAOP)
        TextView tvFTMAOP;
        @BindView(R.id.tvFTMSOP)
        TextView tvFTMSOP;
        @BindView(R.id.tvFTDLY)
        TextView tvFTDLY;
        @BindView(R.id.tvFTDCY)
        TextView tvFTDCY;
        @BindView(R.id.tvMTDLY)
        TextView tvMTDLY;
        @BindView(R.id.tvMTDCY)
        TextView tvMTDCY;
        @BindView(R.id.tvMTDGR)
        TextView tvMTDGR;
        @BindView(R.id.tvMTDPROJ)
        TextView tvMTDPROJ;
        @BindView(R.id.llGr)
        LinearLayout llGr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scales by densityDpi over the 160-dpi baseline: for example, 10 dp at 480 dpi gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

}

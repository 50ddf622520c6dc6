/*
 * Shows a sales dashboard as a flat list of rows that expand and collapse like a tree, keeping
 * every visible row in one list in display order. Clicking a row that has child rows inserts those
 * children right after it. Clicking it again removes every following row nested deeper and closes
 * any open rows among them. Rows without children, and long presses on top-level rows, are passed
 * to the listener instead. Each bind stores the row's model and position as tags on its view, and
 * the click handlers read them back.
 */
package com.pririno.sales.home;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.CategoryDashboardData;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class CategoryDashboardAdapter extends RecyclerView.Adapter<CategoryDashboardAdapter.ViewHolder> {
    /**
     * The visible rows in display order; an open row's descendants follow it directly. `setData`
     * stores the caller's list itself, so expanding and collapsing change that list as well.
     */
    private ArrayList<CategoryDashboardData> modelsAll = new ArrayList<>();
    private Context context;
    private OnStateClickListener onStateClickListener;

    /**
     * Implemented by the host. The adapter never calls it for rows whose `stateName` contains the
     * TOTAL marker.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, CategoryDashboardData model);

        void onLongPressListener(int position, CategoryDashboardData model);
    }

    public CategoryDashboardAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemview_category_dashboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // `position` is only valid for this bind; the handlers below read the tag instead, because
        // later inserts and removals shift positions.
        final CategoryDashboardData model = modelsAll.get(position);

        holder.tvState.setText(model.stateName);
        holder.tvFTMLY.setText(model.ftmLY);
        holder.tvFTMAOP.setText(model.ftmAOP);
        holder.tvFTMSOP.setText(model.ftmSOP);
        holder.tvFTDLY.setText(model.ftdLY);
        holder.tvFTDCY.setText(model.ftdCY);
        holder.tvMTDLY.setText(model.mtdLY);
        holder.tvMTDCY.setText(model.mtdCY);
        // `mtdGR` must parse as a double or `parseDouble` throws. For example, "-2.5" shows as
        // "-2.5 %" on a red_trans background in white, while "0" or "3.1" stays transparent with
        // the primary text color.
        holder.tvMTDGR.setText(model.mtdGR + " %");
        holder.tvMTDPROJ.setText(model.mtdPROJ);
        holder.tvROIH.setText(model.ROIH);

        if (Double.parseDouble(model.mtdGR) < 0) {
            holder.llGr.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
            holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
        }


        // The click handlers read these tags back, so every rebind refreshes them to the row's
        // current index and model.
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

        // A childless row shows the dashed marker with the arrow kept invisible. At levels 0 to 2
        // it shows the arrow instead, since clicking it reaches the listener. A TOTAL row hides
        // both.
        if (model.models.isEmpty()) {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
            if (model.level == 0 || model.level == 1 || model.level == 2) {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }
            if (model.stateName.contains(AppConstants.TOTAL)) {
                holder.imgArrow.setVisibility(View.INVISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }

        // `colorCode` must be a color resource id, because it is resolved through
        // `ContextCompat.getColor`.
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag(R.string.position);
                final CategoryDashboardData model = (CategoryDashboardData) v.getTag(R.string.MODEL);

                // Only top-level, non-total rows report long presses. Returning false leaves the
                // event unconsumed.
                if (model.level == 0 && !model.stateName.contains(AppConstants.TOTAL))
                    onStateClickListener.onLongPressListener(position, model);
                return false;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                final CategoryDashboardData model = (CategoryDashboardData) v.getTag(R.string.MODEL);

                // Rows without children never expand; any of them except TOTAL rows goes to the
                // listener.
                if (model.models.isEmpty()) {
                    if (!model.stateName.contains(AppConstants.TOTAL))
                        onStateClickListener.onStateClickListener(position, model);
                    return;
                }

                switch (model.state) {
                    case CLOSED:

                        // For example, a closed row at position 3 with 4 children puts them at
                        // positions 4 to 7. Rebinding from `position` to the end refreshes the
                        // stored position tags of every shifted row.
                        modelsAll.addAll(position + 1, model.models);
                        notifyItemRangeInserted(position + 1, model.models.size());
                        notifyItemRangeChanged(model.models.size() + position, modelsAll.size() - (model.models.size() + position));
                        notifyItemRangeChanged(position, modelsAll.size() - position);

                        model.state = CategoryDashboardData.STATE.OPENED;
                        break;
                    case OPENED:
                        // The collapse range starts right after this row. It ends at the first row
                        // whose level is not deeper, or at the end of the list.
                        int nextIndex = position + 1;
                        int startIndex = nextIndex;

                        // Collapse: drop every following row nested deeper than this one
                        int endIndex = modelsAll.size();
                        for (int i = startIndex; i < modelsAll.size(); i++) {
                            CategoryDashboardData nextItem = modelsAll.get(i);

                            // For example, a level-0 row at position 2 followed by rows at levels
                            // 1, 2, 1, 0 stops at index 6. Positions 3 to 5 are removed.
                            if (nextItem.level <= model.level) {
                                endIndex = i;
                                break;
                            }

                            // Removed descendants are closed so that reopening a row inserts only
                            // its direct children and shows closed arrows for them.
                            if (nextItem.state == CategoryDashboardData.STATE.OPENED) {
                                nextItem.state = CategoryDashboardData.STATE.CLOSED;
                            }
                        }

                        if (endIndex != -1) {
                            // Clearing the `subList` view removes that range from `modelsAll`
                            // itself.
                            List<CategoryDashboardData> sublist = modelsAll.subList(startIndex, endIndex);
                            sublist.clear();


                            notifyItemRangeRemoved(startIndex, endIndex - startIndex);
                            notifyItemRangeChanged(startIndex, endIndex - startIndex);
                            // Rows from `position` onward are rebound so their position tags match
                            // the shortened list.
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }

                        // The state changes only after the rows are inserted or removed, so the
                        // next click on this row takes the other branch.
                        model.state = CategoryDashboardData.STATE.CLOSED;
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
     * Field ids must match `R.layout.itemview_category_dashboard`. `ButterKnife.bind` fills them
     * when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.tvFTMLY)
        TextView tvFTMLY;
        @BindView(R.id.tvFTMAOP)
        TextView tvFTMAOP;
        @BindView(R.id.tvFTMSOP)
        TextView tvFTMSOP;
        @BindView(R.id.tvFTDLY)
        TextView tvFTDLY;
        @BindView(R.id.tvMTDLY)
        TextView tvMTDLY;
        @BindView(R.id.tvMTDCY)
        TextView tvMTDCY;
        @BindView(R.id.tvMTDGR)
        TextView tvMTDGR;
        @BindView(R.id.tvFTDCY)
        TextView tvFTDCY;
        @BindView(R.id.tvMTDPROJ)
        TextView tvMTDPROJ;
        @BindView(R.id.tvROIH)
        TextView tvROIH;

        @BindView(R.id.llGr)
        LinearLayout llGr;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An empty list is ignored and the current rows stay shown. Any other list replaces the rows
     * and redraws everything.
     */
    public void setData(ArrayList<CategoryDashboardData> models) {
        if (models.size() > 0) {
            this.modelsAll = models;
            notifyDataSetChanged();
        }
    }


    /**
     * Scales by `densityDpi / 160`; for example, at 480 dpi, 10 dp becomes 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Divides by the same `densityDpi / 160` factor; for example, at 480 dpi, 30 px becomes 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }
}

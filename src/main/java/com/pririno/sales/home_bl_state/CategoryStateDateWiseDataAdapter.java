/*
 * Shows an expandable tree of sales rows as one flat RecyclerView list, where each row's children
 * sit directly after it with a higher level. setData installs the flat list, and onBindViewHolder
 * fills the figures, sets the colours and arrow state, and attaches a click handler. A click on a
 * row with children either inserts its direct children after it or removes every following deeper
 * row. A click on a non-total level-3 row without children goes to OnCatClickListener. modelsAll
 * is the shared state: click handlers change it, and every later bind and getItemCount read it.
 */
package com.pririno.sales.home_bl_state;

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
import com.pririno.sales.bean.CategoryStateDataDateWise;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class CategoryStateDateWiseDataAdapter extends RecyclerView.Adapter<CategoryStateDateWiseDataAdapter.ViewHolder> {

    private Context context;
    /**
     * Visible rows in display order. A row's descendants follow it directly and have a larger
     * level, and the collapse scan in the click handler depends on this ordering.
     */
    private ArrayList<CategoryStateDataDateWise> modelsAll = new ArrayList<>();
    private OnCatClickListener onCatClickListener;
    SharedObjects sharedObjects;

    public CategoryStateDateWiseDataAdapter(Context context,
                                            OnCatClickListener onCatClickListener) {
        this.context = context;
        this.onCatClickListener = onCatClickListener;
        // Holds the callback for leaf-row clicks. It is called without a null check, so a null
        // listener fails only when a level-3 leaf row is clicked.
        sharedObjects = new SharedObjects(context);
    }

    @Override
    public CategoryStateDateWiseDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryStateDateWiseDataAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.itemview_category_state_data_date_wise,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryStateDateWiseDataAdapter.ViewHolder holder, int position) {
        // The position indexes modelsAll as it stands after the latest expand or collapse.
        final CategoryStateDataDateWise model = modelsAll.get(position);

        if (!TextUtils.isEmpty(model.title)) {
            holder.tvState.setText(model.title);
        } else {
            holder.tvState.setText("");
        }

        holder.tvFTMLY.setText(model.ftmLY);
        holder.tvFTMAOP.setText(model.ftmAOP);
        holder.tvFTMSOP.setText(model.ftmSOP);
        holder.tvFTDLY.setText(model.ftdLY);
        holder.tvFTDCY.setText(model.ftdCY);
        holder.tvMTDLY.setText(model.mtdLY);
        holder.tvMTDCY.setText(model.mtdCY);
        holder.tvMTDGR.setText(model.mtdGR + " %");
        holder.tvMTDPROJ.setText(model.mtdPROJ);
        holder.tvROIH.setText(model.roih);

        // A null title counts as a non-total row, matching the TextUtils empty check above.
        if (model.title == null || !model.title.contains(AppConstants.TOTAL)) {
            // Level 1 maps to level0, 2 to level1, 3 to level2, and any other level to white.
            // Total rows get the total colour only at level 1; total rows at other levels keep
            // their current background.
            if (model.level == 1) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
            } else if (model.level == 2) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));
            } else if (model.level == 3) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));
            } else if (model.level == 4) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (model.level == 1) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
        }

        // An mtdGR that is empty or not numeric, for example "-", is treated as zero.
        double grRatio = AppConstants.parseValue(model.mtdGR);
        // Each branch sets both the background and the text colour. A recycled holder therefore
        // never keeps the red of a previous row. For example, mtdGR "-3.5" parses below zero on a
        // non-total row and shows white text on red_trans, while "4.2" or a total row shows
        // transparent.
        if (model.title == null || !model.title.contains(AppConstants.TOTAL)) {
            if (grRatio < 0) {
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

        // This replaces the background chosen by the level checks above, so the colour shown for
        // the row comes from model.colorCode. That value must be a colour resource id, because it
        // goes through ContextCompat.getColor.
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));

        // The model and the bind-time position are stored on the item view, and the click listener
        // reads them from there when the click happens. The positions stay current because each
        // expand or collapse notifies a change for every row from the clicked one to the end, and
        // those rows are bound again.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        // Only the OPENED and CLOSED states change the icon; for any other state the holder keeps
        // the icon from its previous bind.
        switch (model.state) {
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
        }

        // INVISIBLE keeps the hidden view's space, so the chevron and the dashed line swap places
        // without shifting the other columns.
        if (model.showArrow == 1) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }

        // Expands or collapses the child rows of the clicked row
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CategoryStateDataDateWise clickedModel = (CategoryStateDataDateWise)
                        view.getTag(R.string.MODEL);
                int tag = (int) view.getTag(R.string.position);

                // A row with no children cannot expand. Such a row is reported to the listener
                // only when it is not a total row and its level is 3; all other leaf rows ignore
                // the click.
                if (clickedModel.models.isEmpty()) {
                    if (!clickedModel.title.contains(AppConstants.TOTAL)) {
                        if(clickedModel.level==3) {
                            onCatClickListener.onCatClickListener(tag, clickedModel);
                        }
                    }
                    return;
                }

                switch (clickedModel.state) {
                    case OPENED:


                        // The scan ends at the first row whose level is not deeper than the
                        // clicked row, which is the first row that is not a descendant, or at the
                        // end of the list. Example: the clicked row is level 1 at position 2, and
                        // rows 3, 4 and 5 have levels 2, 3 and 1. endPosition is then 5, and rows
                        // 3–4 (count 2) are removed.
                        final int nextPosition = tag + 1;
                        int endPosition = modelsAll.size();

                        for (int i = nextPosition; i < modelsAll.size(); i++) {
                            CategoryStateDataDateWise model1 = modelsAll.get(i);

                            if (model1.level <= clickedModel.level) {
                                endPosition = i;

                                break;
                            }

                            // Open descendants are marked closed as they are removed. When the
                            // clicked row is expanded again, its children come back collapsed and
                            // their own children are not shown.
                            if (model1.state == States.OPENED) {
                                model1.state = States.CLOSED;
                            }
                        }

                        if (endPosition != -1) {
                            // Remove all children
                            modelsAll.subList(nextPosition, endPosition).clear();

                            // The removal is reported with the same range that was cleared. After
                            // that, the rows from the clicked row onward are rebound, so its
                            // chevron and the position tags of the shifted rows are refreshed.
                            notifyItemRangeRemoved(nextPosition, endPosition - nextPosition);
                            notifyItemRangeChanged(nextPosition, endPosition - nextPosition);
                            notifyItemRangeChanged(tag, modelsAll.size() - tag);
                        }

                        clickedModel.state = States.CLOSED;

                        break;
                    case CLOSED:

                        // Only the direct children are inserted. For example, a row at position 2
                        // with three children gets them at positions 3–5, and the rows that
                        // followed move down by three.
                        modelsAll.addAll(tag + 1, clickedModel.models);
                        notifyItemRangeInserted(tag + 1, clickedModel.models.size());

                        notifyItemRangeChanged(tag + clickedModel.models.size(), modelsAll.size() - (tag + clickedModel.models.size()));

                        // The clicked row is rebound together with everything after it, so its
                        // chevron and every shifted position tag are updated.
                        notifyItemRangeChanged(tag, modelsAll.size() - tag);

                        clickedModel.state = States.OPENED;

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
     * Holds the views of one row; ButterKnife fills the fields from the
     * itemview_category_state_data_date_wise layout.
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
        @BindView(R.id.tvROIH)
        TextView tvROIH;
        @BindView(R.id.tvMTDPROJ)
        TextView tvMTDPROJ;
        @BindView(R.id.llGr)
        LinearLayout llGr;

        public ViewHolder(View itemView) {
            super(itemView);

            // View binding using ButterKnife
            ButterKnife.bind(this, itemView);
        }

    }

    // Replaces the whole data set
    public void setData(ArrayList<CategoryStateDataDateWise> models) {
        // The caller's list object is stored, and later expand and collapse clicks modify it in
        // place. notifyDataSetChanged then rebinds every row.
        modelsAll = models;
        notifyDataSetChanged();
    }

    /**
     * Scales by densityDpi / DENSITY_DEFAULT (160), using float division. For example, 10 dp on a
     * 480 dpi screen gives 10 × 3 = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * This is the inverse of convertDpToPixel: 30 px on a 480 dpi screen gives 30 / 3 = 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Called only for clicks on non-total level-3 rows without children, with the bind-time
     * position and the row's model.
     */
    public interface OnCatClickListener {
        public void onCatClickListener(int position, CategoryStateDataDateWise dbcData);
    }

}

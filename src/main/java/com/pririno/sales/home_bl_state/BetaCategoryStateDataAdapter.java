/*
 * Shows a sales table as a tree that expands and collapses in place inside one flat RecyclerView
 * list. Each CategoryStateData row carries its level, its OPENED or CLOSED state and its child
 * rows in models. onBindViewHolder paints the figures, colours and arrow. Its click handler
 * splices a row's children into modelsAll, or removes the descendants that follow the row. The
 * list given to setData is the same object changed later, and rows store their model and position
 * as view tags, so a click reads what was last bound. Taps on level-3 leaf rows are reported
 * through OnCatClickListener.
 */
package com.pririno.sales.home_bl_state;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.pririno.sales.bean.CategoryStateData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BetaCategoryStateDataAdapter extends RecyclerView.Adapter<BetaCategoryStateDataAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to look up colours.
     */
    private Context context;
    SharedObjects sharedObjects ;
    /**
     * The rows now shown, in display order. The children of an opened row sit directly after it,
     * each with a larger level. setData replaces the whole list.
     */
    private ArrayList<CategoryStateData> modelsAll = new ArrayList<CategoryStateData>();

    /**
     * Called directly, with no null check, so it must be non-null if a level-3 leaf row can be
     * tapped.
     */
    private OnCatClickListener onCatClickListener;


    public BetaCategoryStateDataAdapter(Context context, OnCatClickListener onCatClickListener) {
        this.context = context;
        this.onCatClickListener = onCatClickListener;
        sharedObjects = new SharedObjects(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, but the view is not attached to it (false),
        // because RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_category_state_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final CategoryStateData categoryData = modelsAll.get(position);

        // Set first, then overwritten below for subtotal rows.
        holder.tvState.setText(categoryData.title);

        holder.tvFTMLY.setText(categoryData.ftmLY);
        holder.tvFTMAOP.setText(categoryData.ftmAOP);
        holder.tvFTMSOP.setText(categoryData.ftmSOP);
        holder.tvFTDLY.setText(categoryData.ftdLY);
        holder.tvFTDCY.setText(categoryData.ftdCY);
        holder.tvMTDLY.setText(categoryData.mtdLY);
        holder.tvMTDCY.setText(categoryData.mtdCY);
        // The raw string is shown with " %" appended, so "4.2" becomes "4.2 %". The same string is
        // parsed separately below to pick the colour.
        holder.tvMTDGR.setText(categoryData.mtdGR + " %");
        holder.tvMTDPROJ.setText(categoryData.mtdPROJ);
        holder.tvROIH.setText(categoryData.roih);


        // A title containing SUB_TOTAL is relabelled and given the subtotal shade. Other rows
        // whose title is not TOTAL are shaded by level. A title equal to TOTAL, ignoring case,
        // gets the total colour only at level 1. Every branch sets some colour, which matters
        // because views are recycled.
        if (categoryData.title.contains(AppConstants.SUB_TOTAL)) {
            holder.tvState.setText("COMMERCIAL TOTAL");
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.subtotal));


        } else if (!categoryData.title.equalsIgnoreCase(AppConstants.TOTAL)) {

            // background shade depends on the row's depth in the tree
            if (categoryData.level == 1) {
                // The colour names run one below the level: level 1 uses level0. Level 4, level 0,
                // negative levels and levels above 4 all fall to white.
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
            } else if (categoryData.level == 2) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));
            } else if (categoryData.level == 3) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));
            } else if (categoryData.level == 4) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

        } else if (categoryData.level == 1) {
            if (categoryData.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
            }
        } else {
            // A total row at another level is cleared, so a recycled view does not keep its
            // previous colour.
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }



        // An mtdGR that is empty or not numeric, for example "-", is treated as zero. Negative
        // growth such as "-4.2" turns the cell red.
        double mtdGR = AppConstants.parseValue(categoryData.mtdGR);
        // The neutral growth cell is kept even for negative growth only when the title contains
        // both TOTAL and SUB_TOTAL. A title with just one of them is coloured like any other row.
        if(categoryData.title.contains(AppConstants.TOTAL) && categoryData.title.contains(AppConstants.SUB_TOTAL)){
            holder.llGr.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent));
            holder.tvMTDGR.setTextColor(ContextCompat.getColor(context,R.color.textColorData));

        }else{
            if (mtdGR < 0.0) {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context,R.color.red_trans));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context,R.color.white));

            } else {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context,R.color.textColorData));

            }
        }


        // The click handler reads these tags instead of capturing the bind-time values. Rebinding
        // a row after an insert or removal therefore updates the position it will use.
        holder.itemView.setTag(R.string.MODEL, categoryData);
        holder.itemView.setTag(R.string.position, position);

        // A null state throws NullPointerException in this switch. Any state other than CLOSED or
        // OPENED sets no image and leaves whatever the recycled view last showed.
        switch (categoryData.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // Leaf rows hide the arrow and show the dashed marker, except at level 3, where the arrow
        // stays visible. This matches the click handler, which reports only level-3 leaves. Rows
        // with children always show the arrow.
        if (categoryData.models.isEmpty()) {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
            if (categoryData.level == 3) {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position tagged at the last bind; it matches modelsAll because every insert
                // or removal below also notifies the rows after it, which rebinds them.
                int position = (int) v.getTag(R.string.position);
                CategoryStateData categoryData = (CategoryStateData) v.getTag(R.string.MODEL);

                Log.e("rootModel", new Gson().toJson(categoryData));
                // A leaf row only reports the tap, and only when its level is 3 and its title
                // lacks TOTAL. Every other leaf ignores the tap.
                if (categoryData.models.isEmpty()) {
                    if (!categoryData.title.contains(AppConstants.TOTAL)) {
                        if (categoryData.level == 3) {
                            onCatClickListener.onCatClickListener(position, categoryData);
                        }
                    }
                } else {
                    switch (categoryData.state) {
                        case CLOSED:

                            // Expanding inserts only the direct children, right after the row. For
                            // example, a row at 2 with three children in a 10-row list puts them
                            // at 3, 4 and 5, and the list grows to 13.
                            modelsAll.addAll(position + 1, categoryData.models);

                            notifyItemRangeInserted(position + 1, categoryData.models.size());


                            notifyItemRangeChanged(categoryData.models.size() + position, modelsAll.size() - (categoryData.models.size() + position));
                            // Rebinds from the tapped row to the end, so its arrow turns down and
                            // the rows pushed back by the insert get their new position tags.
                            notifyItemRangeChanged(position, modelsAll.size() - position);


                            categoryData.state = States.OPENED;
                            break;
                        case OPENED:

                            // collapse every descendant row up to the next row at the same or a higher level
                            int nextLevelPosition = -1;
                            // Rows after an opened row with a greater level are its descendants,
                            // and the first row at the same or a smaller level ends them. Opened
                            // descendants are marked CLOSED along the way, so expanding again
                            // shows only the direct children, each with a right arrow.
                            for (int j = position + 1; j < modelsAll.size(); j++) {
                                CategoryStateData nextItem = modelsAll.get(j);
                                if (nextItem.level <= categoryData.level) {
                                    nextLevelPosition = j;
                                    break;
                                }
                                if (nextItem.state == States.OPENED) {
                                    nextItem.state = States.CLOSED;
                                }
                            }

                            // If no row ends the run, the descendants go to the end of the list.
                            if (nextLevelPosition == -1) {
                                nextLevelPosition = modelsAll.size();
                            }

                            // subList(...).clear() removes the range from modelsAll itself, and so
                            // from the list given to setData. Example: a level-1 row at 2,
                            // followed by rows of levels 2, 3, 3, 2, 3 and then a level-1 row at
                            // 8, loses the five rows at 3 to 7.
                            modelsAll.subList(position + 1, nextLevelPosition).clear();
                            notifyItemRangeRemoved(position + 1, nextLevelPosition - (position + 1));
                            notifyItemRangeChanged(position + 1, nextLevelPosition - (position + 1));
                            // Rebinds from the tapped row to the end, so its arrow turns right
                            // again and the rows moved up get their new position tags.
                            notifyItemRangeChanged(position, modelsAll.size() - position);


                            categoryData.state = States.CLOSED;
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
     * ButterKnife.bind fills the annotated fields from itemView; a missing or wrongly typed view
     * makes it throw while the holder is being built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvState)
        TextView tvState;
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
        @BindView(R.id.tvROIH)
        TextView tvROIH;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.llGr)
        LinearLayout llGr;

    }

    /**
     * Stores the given list itself, not a copy, so later expands and collapses insert into and
     * remove from that same list. Any rows expanded in the old list are dropped along with it.
     */
    public void setData(ArrayList<CategoryStateData> categoryBeanList) {

        modelsAll = categoryBeanList;
        notifyDataSetChanged();

    }

    /**
     * Scales by densityDpi / 160. At 480 dpi the factor is 3, so 10 dp gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * The inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Receives the position tagged at the last bind and that row's model.
     */
    public interface OnCatClickListener {
        void onCatClickListener(int position, CategoryStateData categoryStateData);
    }


}

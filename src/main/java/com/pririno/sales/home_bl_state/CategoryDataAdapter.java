/*
 * Shows a tree of category rows as a flat, expandable RecyclerView list. setData supplies the
 * visible rows. onBindViewHolder fills the figures, colours each row by its level and by whether
 * its title holds the total marker, and attaches a click listener. The listener expands a closed
 * row by inserting its children right after it, or collapses an opened row by removing every
 * deeper row below it. Each row stores its own open state and children, so the list and the models
 * are changed in place.
 */
package com.pririno.sales.home_bl_state;

import android.content.Context;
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
import com.pririno.sales.bean.CategoryData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class CategoryDataAdapter extends RecyclerView.Adapter<CategoryDataAdapter.ViewHolder>
{
    private Context context;
    /**
     * Holds only the visible rows, in display order, with expanded children placed directly after
     * their parent and given higher level numbers.
     */
    private ArrayList<CategoryData> modelsAll = new ArrayList<>();

    public CategoryDataAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_category_data,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final CategoryData categoryData = modelsAll.get(position);

        holder.tvState.setText(categoryData.title);
        holder.tvFTMLY.setText(categoryData.ftmLY);
        holder.tvFTMAOP.setText(categoryData.ftmAOP);
        holder.tvFTMSOP.setText(categoryData.ftmSOP);
        holder.tvFTDLY.setText(categoryData.ftdLY);
        holder.tvFTDCY.setText(categoryData.ftdCY);
        holder.tvMTDLY.setText(categoryData.mtdLY);
        holder.tvMTDCY.setText(categoryData.mtdCY);
        holder.tvMTDGR.setText(categoryData.mtdGR);
        holder.tvMTDPROJ.setText(categoryData.mtdPROJ);

        // Rows whose title contains the total marker get no level colour unless they are level 1;
        // other total rows are reset to a transparent background.
        if (!categoryData.title.contains(AppConstants.TOTAL))
        {
            // Level 1, and any level other than 1 to 3, gets category_level1; level 2 gets level2;
            // level 3 gets white.
            if (categoryData.level == 1)
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.category_level1));
            else if (categoryData.level == 2)
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));
            else if (categoryData.level == 3)
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            else
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.category_level1));
        } else
        {
            // Each branch sets a colour, because recycled holders would otherwise keep the
            // previous row's background.
            if (categoryData.level == 1)
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
            else
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

        // Throws on a null or non-numeric mtdGR. It is parsed for every row, even total rows,
        // whose colouring ignores it.
        double mtdGR = Double.parseDouble(categoryData.mtdGR);

        if (!categoryData.title.contains(AppConstants.TOTAL))
        {
            // For example, "-2.5" gives a red background with white text, while "0" or "3" gives
            // transparent with the normal text colour.
            if (mtdGR < 0)
            {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else
            {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.textColorData));
            }
        } else
        {
            holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.textColorData));
        }

        // The model and its bind-time position go into view tags so the click listener reads them
        // when the click happens, not when the row is bound.
        holder.itemView.setTag(R.string.MODEL, categoryData);
        holder.itemView.setTag(R.string.position, position);

        switch (categoryData.state)
        {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }
        // Leaf rows keep the arrow's space (INVISIBLE) but show the dashed line in its place.
        if (categoryData.models.isEmpty())
        {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        } else
        {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }

        // Setting the listener on every bind replaces the one left by the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This position is only as fresh as the last bind. Each branch below notifies a
                // change from the clicked row to the end so that shifted rows are rebound and get
                // new tags.
                int position = (int) v.getTag(R.string.position);
                CategoryData item = (CategoryData) v.getTag(R.string.MODEL);

                if (item.models.isEmpty())
                {
                    return;
                }

                switch (item.state)
                {
                    case CLOSED:
                        // Expand inserts only the direct children. For example, a parent at 2 with
                        // 3 children in a 10-row list puts them at 3 to 5 and moves old rows 3 to
                        // 9 to 6 to 12.
                        modelsAll.addAll(position + 1, item.models);
                        notifyItemRangeInserted(position + 1, item.models.size());
                        // In that example this marks rows 5 to 12 as changed, and the next call
                        // marks rows 2 to 12, so the parent's arrow and every later row's tags
                        // refresh.
                        notifyItemRangeChanged(position + item.models.size(),
                                modelsAll.size() - (position + item.models.size()));
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        item.state = States.OPENED;
                        break;
                    case OPENED:
                        // end of the expanded children; defaults to the end of the list
                        int nextPositionState = modelsAll.size();

                        // The scan stops at the first row whose level is at most the parent's,
                        // which is a sibling or a row higher in the tree. Opened descendants are
                        // marked closed, so they reappear collapsed if the parent is expanded
                        // again.
                        for (int i = position + 1; i < modelsAll.size(); i++)
                        {
                            CategoryData nextCategoryData = modelsAll.get(i);
                            if (nextCategoryData.level <= item.level)
                            {
                                nextPositionState = i;
                                break;
                            }
                            if (nextCategoryData.state == States.OPENED)
                                nextCategoryData.state = States.CLOSED;
                        }

                        if (nextPositionState != -1)
                        {
                            // Example: a level-1 parent at 2, rows 3 to 5 at levels 2, 3 and 2,
                            // and row 6 at level 1 gives nextPositionState 6, so rows 3 to 5 are
                            // removed from the list itself through the sublist view.
                            modelsAll.subList(position + 1, nextPositionState).clear();
                            // The count is nextPositionState minus (position + 1), which is 3 in
                            // that example.
                            notifyItemRangeRemoved(position + 1, nextPositionState - (position + 1));
                            notifyItemRangeChanged(position + 1, nextPositionState - (position + 1));
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }

                        // The state flips only after the list is updated, and the rebind above
                        // shows the old chevron until the next bind.
                        item.state = States.CLOSED;
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return modelsAll.size();
    }

    /**
     * The fields are package-private so ButterKnife's binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.llGr)
        LinearLayout llGr;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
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

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list rather than a copy, so expand and collapse later change that same
     * list. Every row is redrawn.
     */
    public void setData(ArrayList<CategoryData> models)
    {
        modelsAll = models;
        notifyDataSetChanged();
    }

    /**
     * Scales by densityDpi / 160 and casts to float first to avoid integer division. For example,
     * 10 dp at 480 dpi gives 30 px, and at 240 dpi it gives 15 px, not 10.
     */
    public static float convertDpToPixel(float dp, Context context)
    {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float convertPixelsToDp(float px, Context context)
    {
        // Does the inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


}

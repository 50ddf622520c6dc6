/*
 * Shows executive and client rows with net, RB and SI amounts as an expandable tree in a
 * RecyclerView. It is backed by a flat list of UnitFtdPopupBottomLevel rows, each keeping its
 * children in its models list. Binding blanks missing names, shows 0 for missing amounts, colors
 * each row by level or as a total, and tags the row view with its model and position. Clicking a
 * row with children inserts its direct children after it or removes all following deeper rows.
 * Clicks on rows without children change nothing. setData must supply the list first, and the
 * adapter then edits that list in place.
 */
package com.pririno.sales.home_bl_state;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.States;
import com.pririno.sales.bean.UnitFtdPopupBottomLevel;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class UnitFTDDataPopupBLAdapter extends RecyclerView.Adapter<UnitFTDDataPopupBLAdapter.ViewHolder> {
    /**
     * The visible rows in display order. While a row is open, its descendants follow it directly
     * with larger levels.
     */
    private ArrayList<UnitFtdPopupBottomLevel> modelsAll = new ArrayList<>();
    private Context context;
    private OnUnitClickListener onUnitClickListener;

    public UnitFTDDataPopupBLAdapter(Context context, OnUnitClickListener onUnitClickListener) {
        this.context = context;
        this.onUnitClickListener = onUnitClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemview_unit_ftd_bl, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnitFTDDataPopupBLAdapter.ViewHolder holder, int position) {

        UnitFtdPopupBottomLevel dashboardUnitFTDData = modelsAll.get(position);
        // An empty value, a null, or the literal text "null" in any letter case all show as a
        // blank name, so a recycled row never keeps the previous name.
        if (!TextUtils.isEmpty(dashboardUnitFTDData.EXE_NAME) && !dashboardUnitFTDData.EXE_NAME.equalsIgnoreCase("null")) {
            holder.txtState.setText(dashboardUnitFTDData.EXE_NAME);
        } else {
            holder.txtState.setText("");
        }

        // The client name shown in the LY column follows the same blanking rule.
        if (!TextUtils.isEmpty(dashboardUnitFTDData.CLIENT_NAME) && !dashboardUnitFTDData.CLIENT_NAME.equalsIgnoreCase("null")) {
            holder.txtLY.setText(dashboardUnitFTDData.CLIENT_NAME);
        } else {
            holder.txtLY.setText("");
        }

        //Set background color according to the row's level
        if (dashboardUnitFTDData.EXE_NAME == null || !(dashboardUnitFTDData.EXE_NAME.contains(AppConstants.TOTAL))) {
            // Non-total rows are shaded by depth: level 1 gets level0, level 2 gets level1, level
            // 3 gets white, and any other level falls back to level0. A null EXE_NAME counts as
            // non-total.
            if (dashboardUnitFTDData.level == 1) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
            } else if (dashboardUnitFTDData.level == 2) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));
            } else if (dashboardUnitFTDData.level == 3) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
            }
        } else {
            // A total row gets the total color at every level, so a recycled view never keeps
            // its old background.
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
        }

        // A present amount is parsed, passed through roundTwoDecimals, and shown in Java's default
        // double format. A value of ten million or more appears in E notation, for example
        // 12345678 as 1.2345678E7. A non-numeric string makes parseDouble throw during binding.
        if (!TextUtils.isEmpty(dashboardUnitFTDData.NET_AMOUNT) && !dashboardUnitFTDData.NET_AMOUNT.equalsIgnoreCase("null")) {
            double roundedValNet = AppConstants.roundTwoDecimals(Double.parseDouble(dashboardUnitFTDData.NET_AMOUNT));
            holder.txtCY.setText("" + roundedValNet);
        } else {
            holder.txtCY.setText("0");
        }

        // The RB amount follows the same rule, showing 0 for an empty, null or "null" value.
        if (!TextUtils.isEmpty(dashboardUnitFTDData.RB_AMOUNT) && !dashboardUnitFTDData.RB_AMOUNT.equalsIgnoreCase("null")) {
            double roundedValRB = AppConstants.roundTwoDecimals(Double.parseDouble(dashboardUnitFTDData.RB_AMOUNT));
            holder.txtRB.setText("" + roundedValRB);
        } else {
            holder.txtRB.setText("0");
        }

        if (!TextUtils.isEmpty(dashboardUnitFTDData.SI_AMOUNT) && !dashboardUnitFTDData.SI_AMOUNT.equalsIgnoreCase("null")) {
            double roundedValSI = AppConstants.roundTwoDecimals(Double.parseDouble(dashboardUnitFTDData.SI_AMOUNT));
            holder.txtSI.setText("" + roundedValSI);
        } else {
            holder.txtSI.setText("0");
        }

        holder.itemView.setTag(R.string.MODEL, dashboardUnitFTDData);
        holder.itemView.setTag(R.string.position, position);
        // A right chevron marks a collapsed row and a down chevron an expanded one.
        switch (dashboardUnitFTDData.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;

            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }
        // Here the arrow depends on whether the row has children, and rows without children show
        // the dashed marker in the same space.
        if (dashboardUnitFTDData.models.isEmpty()) {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.string.position);
                UnitFtdPopupBottomLevel model = (UnitFtdPopupBottomLevel) view.getTag(R.string.MODEL);
                // Rows without children ignore the click and leave the list unchanged.
                if (model.models.isEmpty()) {
                    return;
                }
                switch (model.state) {
                    case OPENED:
                        // Collapse: remove all following rows deeper than this one
                        int nextPosition = position + 1;
                        // If no later row is at this row's level or shallower, the collapse runs
                        // to the end of the list.
                        int endPosition = modelsAll.size();
                        for (int i = nextPosition; i < modelsAll.size(); i++) {
                            UnitFtdPopupBottomLevel nextItem = modelsAll.get(i);
                            // Example: an open level-1 row at 0, followed by levels 2, 3, 1, stops
                            // at i = 3. Rows 1 and 2 are removed, and the next level-1 row moves
                            // up to 1.
                            if (nextItem.level <= model.level) {
                                endPosition = i;
                                break;
                            }
                            // Open descendants are reset to CLOSED before removal. When their
                            // parent is reopened later and they return, they show as collapsed,
                            // since their own children are no longer in the list.
                            if (nextItem.state == States.OPENED) {
                                nextItem.state = States.CLOSED;
                            }
                        }
                        if (endPosition != -1) {
                            // Clearing the sublist removes the range from modelsAll itself, and
                            // the removal is reported with the count endPosition - nextPosition.
                            modelsAll.subList(nextPosition, endPosition).clear();
                            notifyItemRangeRemoved(nextPosition, endPosition - nextPosition);
                            notifyItemRangeChanged(nextPosition, endPosition - nextPosition);
                            // Rebinding every row from the clicked one down refreshes its arrow
                            // and the position tag of each row that moved.
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
                        model.state = States.CLOSED;
                        break;

                    case CLOSED:
                        // Direct children go in right after the clicked row. For example, a row at
                        // position 4 with two children puts them at 5 and 6.
                        modelsAll.addAll(position + 1, model.models);
                        notifyItemRangeInserted(position + 1, model.models.size());
                        notifyItemRangeChanged(position + model.models.size(), modelsAll.size() - (position + model.models.size()));
                        // This also rebinds from the clicked row to the end, so the tags of
                        // shifted rows match their new positions and the arrow turns down once the
                        // state below is set.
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
     * Row views that ButterKnife.bind fills in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.txtState)
        TextView txtState;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.llState)
        LinearLayout llState;
        @BindView(R.id.txtLY)
        TextView txtLY;
        @BindView(R.id.txtCY)
        TextView txtCY;
        @BindView(R.id.txtRB)
        TextView txtRB;
        @BindView(R.id.txtSI)
        TextView txtSI;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter keeps the caller's list as the visible list and redraws every row. Later expand
     * and collapse clicks change that list.
     */
    public void setData(ArrayList<UnitFtdPopupBottomLevel> models) {
        this.modelsAll = models;
        notifyDataSetChanged();
    }

    public interface OnUnitClickListener {
        void onUnitClickListener(int position, UnitFtdPopupBottomLevel model);
    }

    /**
     * Density scaling at 320 dpi gives a factor of 2, so 8 dp becomes 16 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * At 320 dpi, 16 px becomes 8 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

}

/*
 * Shows sales rows as an expandable tree in a RecyclerView. The visible rows form a flat list of
 * TeamData, and each row keeps its children in its models list. Binding fills a row's figures,
 * colors total rows and rows with negative growth, and stores the row and its position as view
 * tags. A click on a row without children goes to the OnStateClickListener. A click on a row with
 * children either splices its direct children in after it or removes every following deeper row,
 * then rebinds from that position on. setData must supply the list before this runs, and the
 * adapter then edits that same list in place.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.States;
import com.pririno.sales.bean.TeamData;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class TeamDataAdapter extends RecyclerView.Adapter<TeamDataAdapter.ViewHolder> {
    /**
     * The rows currently visible, in display order. While a row is open, its descendants follow it
     * directly with larger levels, so order and level together define the tree that is shown.
     */
    private ArrayList<TeamData> modelsAll = new ArrayList<>();
    private Context context;
    private OnStateClickListener onStateClickListener;
    SharedObjects sharedObjects;

    public TeamDataAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflate call uses attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeamData teamData = modelsAll.get(position);
        holder.tvState.setText(teamData.title);
        holder.tvFTMLY.setText(teamData.ftmLY);
        holder.tvFTMAOP.setText(teamData.ftmAOP);
        holder.tvFTMSOP.setText(teamData.ftmSOP);
        holder.tvFTDLY.setText(teamData.ftdLY);
        holder.tvFTDCY.setText(teamData.ftdCY);
        holder.tvMTDLY.setText(teamData.mtdLY);
        holder.tvMTDCY.setText(teamData.mtdCY);
        // Growth is shown as the raw string followed by a percent sign, so "12.5" becomes "12.5
        // %".
        holder.tvMTDGR.setText(teamData.mtdGR + " %");
        holder.tvMTDPROJ.setText(teamData.mtdPROJ);
        holder.tvROIH.setText(teamData.ROIH);
        // A ROIH of "NA", in any letter case, hides the ROIH column and its divider. Every other
        // value, null included, shows them again, which also undoes a hide left on a recycled
        // view.
        if (teamData.ROIH != null && teamData.ROIH.equalsIgnoreCase("NA")) {
            holder.viewDividerROIH.setVisibility(View.GONE);
            holder.llROIH.setVisibility(View.GONE);
        } else {
            holder.viewDividerROIH.setVisibility(View.VISIBLE);
            holder.llROIH.setVisibility(View.VISIBLE);
        }

        // Total rows get the total color only at level 1. At other levels the background is
        // cleared, so a recycled view does not keep its previous color.
        if (teamData.title.contains(AppConstants.TOTAL)) {
            if (teamData.level == 1) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        } else {
            // Non-total rows take their background from the row itself, so colorCode has to be a
            // color resource id.
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, teamData.colorCode));
        }

        // An mtdGR that is not numeric, for example "-", is treated as zero. A null value still
        // throws while binding.
        double MTDGR = AppConstants.parseValue(teamData.mtdGR);
        // On non-total rows, growth below zero turns the cell red with white text. For example,
        // "-3.2" parses to -3.2 and turns red, while "0" stays transparent. Every branch sets both
        // colors, so a recycled row never keeps the red.
        if (!teamData.title.contains(AppConstants.TOTAL)) {
            if (MTDGR < 0) {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.textColorData));
            }
        } else {
            holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.textColorData));
        }
        // The click handler reads the row and position back from these tags instead of capturing
        // them. Rebinding a row after an insert or removal therefore updates the position its
        // click will use.
        holder.itemView.setTag(R.string.MODEL, teamData);
        holder.itemView.setTag(R.string.position, position);
        // The icon follows the stored state: a right chevron when collapsed and a down chevron
        // when expanded.
        switch (teamData.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;

            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // Here the arrow comes from the showArrow flag, not from whether models is empty. A row
        // without the arrow shows the dashed line in its place, and INVISIBLE keeps the row's
        // layout width the same either way.
        if (teamData.showArrow == 1) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.string.position);
                TeamData model = (TeamData) view.getTag(R.string.MODEL);

                // A row with no children is not expanded here. It is passed to the listener with
                // the position stored at its last binding.
                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, model);
                } else {
                    switch (model.state) {
                        case OPENED:
                            // Collapse: remove all following rows deeper than this one
                            int nextPosition = position + 1;
                            // endPosition defaults to the list size. If no later row is at this
                            // row's level or shallower, everything after the row is removed.
                            int endPosition = modelsAll.size();
                            for (int i = nextPosition; i < modelsAll.size(); i++) {
                                TeamData teamData1 = modelsAll.get(i);
                                // The first later row at the same or a shallower level ends the
                                // subtree. Example: a level-1 row at position 2, followed by
                                // levels 2, 3, 2, 1 at indices 3 to 6, stops at i = 6 and removes
                                // indices 3 to 5.
                                if (teamData1.level <= model.level) {
                                    endPosition = i;
                                    break;
                                }
                                // Open descendants are marked closed before they leave the list.
                                // Because only direct children are re-inserted on the next expand,
                                // they then come back showing the collapsed arrow, with their own
                                // children hidden.
                                if (teamData1.state == States.OPENED) {
                                    teamData1.state = States.CLOSED;
                                }
                            }
                            // endPosition starts at the list size and is only ever set to an
                            // index, so this check always passes.
                            if (endPosition != -1) {
                                // Clearing the sublist removes that range from modelsAll itself.
                                // The removal is reported with the same start and the count
                                // endPosition - nextPosition.
                                modelsAll.subList(nextPosition, endPosition).clear();
                                notifyItemRangeRemoved(nextPosition, endPosition - nextPosition);
                                notifyItemRangeChanged(nextPosition, endPosition - nextPosition);
                                // Rebinding from the clicked row to the end refreshes its arrow
                                // and the position tag of every row that moved up.
                                notifyItemRangeChanged(position, modelsAll.size() - position);
                            }
                            model.state = States.CLOSED;
                            break;

                        case CLOSED:
                            // Only direct children are inserted, right after the clicked row. For
                            // example, a row at position 2 with three children puts them at 3 to
                            // 5, and the old row 3 moves to 6.
                            modelsAll.addAll(position + 1, model.models);
                            notifyItemRangeInserted(position + 1, model.models.size());
                            notifyItemRangeChanged(position + model.models.size(), modelsAll.size() - (position + model.models.size()));
                            // This rebinds from the clicked row to the end, refreshing its arrow
                            // and the tags of all shifted rows. The state is set on the next line,
                            // but the requested rebind happens on the next layout pass, so it
                            // already sees OPENED.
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
     * Holds the row's views. Its constructor fills every annotated field through the matching
     * _ViewBinding class.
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
        @BindView(R.id.tvROIH)
        TextView tvROIH;
        @BindView(R.id.llGr)
        LinearLayout llGr;
        @BindView(R.id.llROIH)
        LinearLayout llROIH;
        @BindView(R.id.viewDividerROIH)
        View viewDividerROIH;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter keeps the caller's list itself, not a copy, and redraws every row. Later expand
     * and collapse clicks change that same list.
     */
    public void setData(ArrayList<TeamData> teamData) {
        this.modelsAll = teamData;
        notifyDataSetChanged();
    }

    /**
     * Receives clicks on rows that have no children, along with the row's position at its last
     * binding.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, TeamData model);
    }

    /**
     * The scale factor is densityDpi / 160. At 480 dpi it is 3, so 10 dp becomes 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * This is the inverse scaling: at 480 dpi, 30 px becomes 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

}

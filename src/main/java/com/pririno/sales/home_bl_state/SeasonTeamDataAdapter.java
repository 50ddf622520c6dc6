/*
 * Shows sales figures as a tree flattened into a RecyclerView list, where a row can be expanded to
 * show its child rows or collapsed again. modelsAll holds only the rows currently visible.
 * Expanding splices a row's models in right after it, and collapsing cuts out every following
 * deeper-level row; both change the list in place. Each bound row stores its model and position as
 * view tags, which the click handler reads back, so rows that shift are rebound to keep those tags
 * current. A click on a row with no children goes to OnStateClickListener instead.
 */
package com.pririno.sales.home_bl_state;

import android.content.Context;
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
import com.pririno.sales.bean.SeasonTeamData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class SeasonTeamDataAdapter extends RecyclerView.Adapter<SeasonTeamDataAdapter.ViewHolder> {


    /**
     * The visible rows in display order. After setData this is the caller's own list, so expanding
     * and collapsing change that list too.
     */
    private ArrayList<SeasonTeamData> modelsAll = new ArrayList<>();

    private Context context;

    private OnStateClickListener onStateClickListener;
    SharedObjects sharedObjects;

    public SeasonTeamDataAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;

        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public SeasonTeamDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_season_team_data, parent, false));
    }

    @Override
    public void onBindViewHolder(SeasonTeamDataAdapter.ViewHolder holder, int position) {
        SeasonTeamData model = modelsAll.get(position);

        holder.tvState.setText(model.title);
        holder.tvFTMLY.setText(model.ftmLY);
        holder.tvFTMAOP.setText(model.ftmAOP);
        holder.tvFTMSOP.setText(model.ftmSOP);
        holder.tvFTDLY.setText(model.ftdLY);
        holder.tvFTDCY.setText(model.ftdCY);
        holder.tvMTDLY.setText(model.mtdLY);
        holder.tvMTDCY.setText(model.mtdCY);
        // The percent sign is appended here, so mtdGR itself holds only the number text.
        holder.tvMTDGR.setText(model.mtdGR + " %");
        holder.tvMTDPROJ.setText(model.mtdPROJ);

        // Non-total rows take their own colour. A total row is painted only at level 1; at other
        // levels its background is cleared.
        if (!model.title.contains(AppConstants.TOTAL)) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        } else if (model.level == 1) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

        // An mtdGR that is empty or not numeric, for example "-", is treated as zero.
        double mtdgrValue = AppConstants.parseValue(model.mtdGR);
        // Only non-total rows flag negative growth: mtdGR "-3.5" parses to -3.5, which gives a red
        // cell with white text. Total rows and values of zero or more always get the neutral look.
        // Both branches set both colours, so a recycled red row is reset.
        if (!model.title.contains(AppConstants.TOTAL)) {
            if (mtdgrValue < 0) {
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


        // These tags are read back by the click listener, so it acts on the row as last bound. The
        // position is a snapshot and stays correct only because shifted rows are rebound after
        // each insert or removal.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        // A right chevron marks a collapsed row and a down chevron an open one.
        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // showArrow 1 shows the arrow and hides the dashed line; any other value does the reverse.
        // INVISIBLE keeps the space, so columns stay aligned either way.
        switch (model.showArrow) {
            case 1:
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.INVISIBLE);
                break;

            default:
                holder.imgArrow.setVisibility(View.INVISIBLE);
                holder.viewDashed.setVisibility(View.VISIBLE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final int position = (int) view.getTag(R.string.position);
                final SeasonTeamData model = (SeasonTeamData) view.getTag(R.string.MODEL);

                // A row without children cannot expand, so the click is handed to the listener
                // with the bound position.
                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, model);
                } else {
                    switch (model.state) {
                        case CLOSED:
                            // Expand: insert the child rows right below this row
                            modelsAll.addAll(position + 1, model.models);
                            notifyItemRangeInserted(position + 1, model.models.size());

                            // With the example above, this rebinds rows 5 to 12 and the next call
                            // rebinds rows 2 to 12. Every row after the click moved, so each needs
                            // its position tag refreshed. The rebind runs later, so it sees the
                            // OPENED state set below.
                            notifyItemRangeChanged(position + model.models.size(), modelsAll.size() - (position + model.models.size()));
                            notifyItemRangeChanged(position, modelsAll.size() - position);

                            model.state = States.OPENED;
                            break;
                        case OPENED:
                            // Collapse: remove every following row of a deeper level
                            int start = position + 1;
                            int end = modelsAll.size();
                            for (int index = start; index < modelsAll.size(); index++) {
                                SeasonTeamData nextItem = modelsAll.get(index);
                                // The first row at the same or a shallower level ends the subtree.
                                // Example: the clicked row is level 1 at 0, rows 1 to 4 have
                                // levels 2, 3, 3, 2 and row 5 has level 1, so end becomes 5. If no
                                // such row exists, end stays at the list size and everything to
                                // the end is removed.
                                if (nextItem.level <= model.level) {
                                    end = index;
                                    break;
                                }
                                // Descendants are marked closed as they are removed, because only
                                // direct children are re-inserted on the next expand and an OPENED
                                // state would no longer match the rows shown.
                                if (nextItem.state == States.OPENED) {
                                    nextItem.state = States.CLOSED;
                                }
                            }

                            if (end != -1) {
                                // Clearing the subList view removes rows start to end-1 from
                                // modelsAll in place.
                                modelsAll.subList(start, end).clear();

                                notifyItemRangeRemoved(start, end - start);
                                notifyItemRangeChanged(start, end - start);
                                // Rows after the removed block moved up, so they are rebound from
                                // the clicked row to the end to refresh their position tags.
                                notifyItemRangeChanged(position, modelsAll.size() - position);
                            }

                            model.state = States.CLOSED;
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
     * Replaces all rows and redraws everything. Any expanded state lives in the models themselves,
     * not in the adapter.
     */
    public void setData(ArrayList<SeasonTeamData> list) {
        modelsAll = list;
        notifyDataSetChanged();
    }

    /**
     * Receives clicks only for rows whose models list is empty, with the position that row was
     * bound at.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, SeasonTeamData model);
    }

    /**
     * The fields are package-private so the generated binding class can assign them directly.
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


        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from view; each id must exist in
            // itemview_season_team_data or this throws.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a tree of Model rows as a flat, expandable list in a RecyclerView. modelsAll holds the
 * visible rows in display order. setData replaces that list, and onBindViewHolder fills each row's
 * figures, arrow and colours, then attaches click handlers. A click on a row with children either
 * inserts its direct children after it or removes every following deeper row. A click on a leaf,
 * or a long press on a level 0 row, goes to OnStateClickListener; rows whose name contains TOTAL
 * are skipped in both cases. getItemViewType picks the corporate layout from
 * AppConstants.isCorporate.
 */
package com.pririno.sales.home;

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
import com.pririno.sales.bean.Model;
import com.pririno.sales.bean.Model.STATE;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

import static com.pririno.sales.utils.AppConstants.TOTAL;

public class SeasonUnitDataAdapter extends RecyclerView.Adapter<SeasonUnitDataAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until setData supplies rows; it grows and shrinks as rows
     * expand and collapse.
     */
    private ArrayList<Model> modelsAll = new ArrayList<>();


    public interface OnStateClickListener {
        void onStateClickLietener(int position, Model Model);
        void onLongPressListener(int position, Model Model);
    }

    private OnStateClickListener onStateClickListener;



    public SeasonUnitDataAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes from getItemViewType when the corporate flag is set; both layouts must
        // contain every id that ViewHolder binds.
        if(viewType == 1){
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_season_unit_data_corp,parent,false));
        }else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_season_unit_data, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, and the flag is read again on each call.
        if(AppConstants.isCorporate){
            return 1;
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Model Model = modelsAll.get(position);
        holder.tvState.setText(Model.stateName);
        holder.tvFTMLY.setText(Model.ftmLY);
        holder.tvFTMAOP.setText(Model.ftmAOP);
        holder.tvFTMSOP.setText(Model.ftmSOP);

        holder.tvFTDLY.setText(Model.ftdLY);
        holder.tvFTDCY.setText(Model.ftdCY);

        holder.tvMTDLY.setText(Model.mtdLY);
        holder.tvMTDCY.setText(Model.mtdCY);
        holder.tvMTDGR.setText(Model.mtdGR+" %");
        // mtdGR must parse as a number: a negative value such as "-2.5" gets a red_trans
        // background with white text, while zero or more gets a transparent background and the
        // primary text colour.
        if (Double.parseDouble(Model.mtdGR) < 0) {
        holder.llGr.setBackgroundColor(
                ContextCompat.getColor(context, R.color.red_trans));
        holder.tvMTDGR.setTextColor(ContextCompat.getColor(context,R.color.white));

        } else {
        holder.llGr.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.transparent));
        holder.tvMTDGR.setTextColor(ContextCompat.getColor(context,R.color.primaryTextColor));

        }

        holder.tvMTDPROJ.setText(Model.mtdPROJ);
        holder.tvROIH.setText(Model.ROIH);

        // The model and position are stored on the row view so that the click handlers read the
        // values from the latest bind rather than from when the handler was made.
        holder.itemView.setTag(R.string.MODEL, Model);
        holder.itemView.setTag(R.string.position, position);

        switch (Model.state) {
        case CLOSED:
            holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
        break;
        case OPENED:
            holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
        break;
        }

        // A leaf shows the dashed view and no arrow, but levels 0 to 3 show the arrow instead, and
        // any leaf named with TOTAL hides both; INVISIBLE keeps the arrow's space while GONE frees
        // it.
        if(Model.models.isEmpty()){
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
            if(Model.level == 0 || Model.level == 1 || Model.level == 2 || Model.level == 3){
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }

           if(Model.stateName.contains(TOTAL)){
               holder.imgArrow.setVisibility(View.INVISIBLE);
               holder.viewDashed.setVisibility(View.GONE);
           }
        }else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }
        // colorCode is used as a colour resource id.
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context,Model.colorCode));

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v) {

                int position = (int) v.getTag(R.string.position);
                Model Model = (Model) v.getTag(R.string.MODEL);
                // Only level 0 rows that are not totals act on a long press; returning true
                // consumes it, so no click follows.
                if(Model.level == 0) {
                    if(!Model.stateName.contains(TOTAL)){
                        onStateClickListener.onLongPressListener(position, Model);
                        return true;
                    }
                }
                // Other rows return false, leaving the long press unconsumed.
                return false;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                Model Model = (Model) v.getTag(R.string.MODEL);
                if (Model.models.isEmpty()) {
                    if(!Model.stateName.contains(TOTAL)){
                        onStateClickListener.onStateClickLietener(position, Model);
                    }
                } else {
                    switch (Model.state) {

                        case CLOSED:
                            // Expanding inserts only the direct children right after the parent.
                            // Example: a parent at 2 with 3 children in a list of 10 puts the
                            // children at 3 to 5 and grows the list to 13.
                            modelsAll.addAll(position + 1, Model.models);
                            notifyItemRangeInserted(position + 1, Model.models.size());
                            notifyItemRangeChanged((Model.models.size() + position), modelsAll.size() - (Model.models.size() + position));
                            // Rebinding from the parent to the end refreshes the position tags of
                            // every row that shifted.
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                            Model.state = STATE.OPENED;
                            break;
                        case OPENED:


                            // Descendants are the rows after this one up to the first row whose
                            // level is not deeper. Example: a level 1 parent at 2 with levels 2,
                            // 3, 3, 2 at rows 3 to 6 and level 1 at row 7 removes rows 3 to 6.
                            // With no such row, everything to the end is removed.
                            int nextLevelPosition = -1;
                            int start = position + 1;

                            // Finding next sibling
                            for (int j = start; j < modelsAll.size(); j++) {
                                Model nextLevel = modelsAll.get(j);
                                if (nextLevel.level <= Model.level) {
                                    nextLevelPosition = j;
                                    break;
                                } else if (nextLevel.state == STATE.OPENED) {
                                    // Open descendants are reset to CLOSED, so a later expand
                                    // shows only direct children with right-pointing arrows.
                                    nextLevel.state = STATE.CLOSED;
                                }
                            }

                            if (nextLevelPosition == -1)
                                nextLevelPosition = modelsAll.size();

                            if (nextLevelPosition != -1) {
                                modelsAll.subList(start, nextLevelPosition).clear();
                                notifyItemRangeRemoved(start, (nextLevelPosition - start));
                                notifyItemRangeChanged(start, nextLevelPosition - start);
                                // Rows after the removed range moved up, so this rebinds them to
                                // refresh their position tags.
                                notifyItemRangeChanged(position, modelsAll.size() - position);
                            }

                            // The notify calls only schedule rebinding, so the state set here is
                            // what the arrow shows on the next bind.
                            Model.state = STATE.CLOSED;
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
     * An empty list is ignored and the old rows stay shown. Otherwise the caller's list object
     * itself becomes modelsAll, so expanding and collapsing rows changes that list.
     */
    public void setData(ArrayList<Model> list) {
        if (list.size() > 0) {
            modelsAll = list;
            notifyDataSetChanged();
        }
    }

    /**
     * The annotated fields are filled by the generated ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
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

        public ViewHolder(View view) {
            super(view);
           ButterKnife.bind(this, view);
        }
    }


}

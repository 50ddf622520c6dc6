/*
 * Shows a tree of CategoryData rows as a flat RecyclerView list, where a row with child models
 * expands or collapses in place. setData supplies the list. onBindViewHolder fills the row's
 * figures, colours and arrow, and tags the row view with its model and position. The click handler
 * reads those tags back, splices child rows into or out of the same list and flips the model's
 * state. Non-total level 3 rows without children go to OnCatClickListener instead, and two static
 * helpers convert between dp and pixels.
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

public class RORDataAdapter extends RecyclerView.Adapter<RORDataAdapter.ViewHolder> {

    private Context context;
    /**
     * Flat list of visible rows; expanded children sit directly after their parent, and a row's
     * level gives its depth.
     */
    private ArrayList<CategoryData> modelsAll = new ArrayList<>();
    /**
     * Called for clicks on non-total level 3 rows that have no children.
     */
    private OnCatClickListener onCatClickListener;

    public RORDataAdapter(Context context, OnCatClickListener onCatClickListener) {
        this.context = context;
        this.onCatClickListener = onCatClickListener;
}

    @NonNull
    @Override
    public RORDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.item_category_data, parent, false);
        RORDataAdapter.ViewHolder holder = new RORDataAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RORDataAdapter.ViewHolder holder, int position) {

        CategoryData model = modelsAll.get(position);
        holder.tvState.setText(model.title);

        holder.tvFTMLY.setText(model.ftmLY);
        holder.tvFTMAOP.setText(model.ftmAOP);
        holder.tvFTMSOP.setText(model.ftmSOP);
        holder.tvFTDLY.setText(model.ftdLY);
        holder.tvFTDCY.setText(model.ftdCY);
        holder.tvMTDLY.setText(model.mtdLY);
        holder.tvMTDCY.setText(model.mtdCY);
        // The growth text gets a percent sign appended; the raw string is parsed again below to
        // pick the colour.
        holder.tvMTDGR.setText((model.mtdGR+" %"));
        holder.tvMTDPROJ.setText(model.mtdPROJ);


        // Rows whose title contains TOTAL get the total colour at every level; other rows get
        // their level colour.
        if (!model.title.contains(AppConstants.TOTAL)){
            // Levels 1 to 3 map to colours level0 to level2; level 4 and any other level use
            // white.
            if (model.level == 1){
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context,R.color.level0));
            }else if (model.level == 2){
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context,R.color.level1));
            }else if (model.level == 3){
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context,R.color.level2));
            }else if (model.level == 4){
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            }else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            }
        }else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context,R.color.total));
        }

        double mtdGR =0;

        // An mtdGR that is empty or not numeric, for example "-", is treated as zero.
        mtdGR=AppConstants.parseValue(model.mtdGR);

        // Total rows keep a neutral growth cell whatever the sign. Other rows turn the cell red
        // with white text only when growth is negative, so -2.5 turns red while 0 stays
        // transparent. Both branches set both properties because row views are reused.
        if(model.title.contains(AppConstants.TOTAL)) {
            holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.tvMTDGR.setTextColor(ContextCompat.getColor(context,R.color.textColorData));

        }else {

            if (mtdGR < 0) {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.textColorData));
            }
        }



        // The model and position are stored on the row view so the shared click logic reads the
        // row's latest bind rather than values captured earlier.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        // Only CLOSED and OPENED change the arrow icon.
        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // A row without children hides the arrow but keeps its space (INVISIBLE, not GONE) and
        // shows the dashed marker instead.
        if (model.models.isEmpty()) {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag(R.string.position);
                CategoryData cData = (CategoryData) v.getTag(R.string.MODEL);

                // Rows without children never expand; a click reaches the listener only when the
                // row is not a total and sits at level 3.
                if (cData.models.isEmpty()) {
                    if (!cData.title.contains(AppConstants.TOTAL)){
                        if (cData.level == 3){
                            onCatClickListener.onCatClickListener(position, cData);
                        }

                    }
                    return;
                }

                switch (cData.state) {
                    case CLOSED:
                        // Expanding inserts only the direct children right after the parent. For
                        // example, position 2 with 3 children puts them at 3, 4 and 5 and pushes
                        // the old row 3 to 6.
                        modelsAll.addAll(position + 1, cData.models);
                        notifyItemRangeInserted(position + 1, cData.models.size());
                        notifyItemRangeChanged(cData.models.size() + position, modelsAll.size() - (cData.models.size() + position));
                        // Rebinding from the clicked row to the end refreshes the position tags of
                        // every row that shifted, so later clicks use the right indices.
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        cData.state = States.OPENED;
                        break;
                    case OPENED:
                        // collapse: drop every following row nested deeper than this one
                        int start = position + 1;
                        int end = modelsAll.size();
                        // Example: the clicked row is at position 0 with level 1, followed by
                        // levels 2, 3, 3, 2, 1. The scan stops at index 5, so rows 1 to 4 are
                        // removed. With no shallower row after it, end stays at the list size and
                        // everything after the row goes.
                        for (int i = start; i < modelsAll.size(); i++) {
                            CategoryData data = modelsAll.get(i);
                            if (data.level <= cData.level) {
                                end = i;
                                break;
                            }
                            // Nested rows being removed are marked CLOSED, so expanding one of
                            // them later inserts only its direct children again.
                            if (data.state == States.OPENED)
                                data.state = States.CLOSED;
                        }
                        if (end != -1) {
                            // subList(...).clear() removes the range from modelsAll itself.
                            modelsAll.subList(start, end).clear();
                            notifyItemRangeRemoved(start, end - start);
                            notifyItemRangeChanged(start, end - start);
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
                        cData.state = States.CLOSED;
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
     * The given list becomes the adapter's own, not a copy, so expanding and collapsing insert
     * into and remove from the caller's list.
     */
    public void setData(ArrayList<CategoryData> models) {
        this.modelsAll = models;
        notifyDataSetChanged();
    }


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

    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the scale factor: at 320 dpi, 10 dp gives 20 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Callback for leaf row clicks; position is the row's index in the flat list as of its last
     * bind.
     */
    public interface OnCatClickListener {
        void onCatClickListener(int position, CategoryData cData);
    }
}

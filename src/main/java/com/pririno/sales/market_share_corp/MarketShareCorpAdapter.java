/*
 * Shows a flat list of MarketShareCorpData rows in a RecyclerView and expands or collapses them as
 * a tree by splicing child rows into and out of that list. onCreateViewHolder inflates a row and
 * ButterKnife fills its ViewHolder. onBindViewHolder copies the model's values into the text
 * views, hides column groups according to static flags on MarketShareCorpActivity, colours the row
 * and tags it with its model and position. onClosed inserts a parent's models after it, and onOpen
 * removes every following row that is deeper than the parent, judged by level. Both then mark the
 * shifted rows for rebinding. The adapter edits the list it was given, not a copy.
 */
package com.pririno.sales.market_share_corp;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MarketShareCorpData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

public class MarketShareCorpAdapter extends RecyclerView.Adapter<MarketShareCorpAdapter.ViewHolder> {


    /**
     * Null when the list-only constructor is used. It is then taken from the parent in
     * onCreateViewHolder.
     */
    private Context context;
    /**
     * Rows in display order. Constructors and setData store the caller's list itself, so the
     * inserts and removals in onClosed and onOpen also change that caller's list.
     */
    private ArrayList<MarketShareCorpData> modelsAll = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarketShareCorpAdapter(Context ctx) {
        this.context = ctx;
    }

    public MarketShareCorpAdapter(Context ctx, ArrayList<MarketShareCorpData> modelsAll) {
        this.context = ctx;
        this.modelsAll = modelsAll;
    }

    /**
     * Leaves context null. onCreateViewHolder fills it in before any bind needs it for colours.
     */
    public MarketShareCorpAdapter(ArrayList<MarketShareCorpData> models) {
        this.modelsAll = models;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A holder is always created before it is bound, so context is set by the time
        // onBindViewHolder calls ContextCompat.getColor.
        if (context == null) context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches rows itself. Passing parent still
        // lets the row layout's own layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_market_share_corp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        MarketShareCorpData model = modelsAll.get(position);
        displayData(holder, model);
        // Visibility is reset on every bind because holders are reused. A group hidden for an
        // earlier row would otherwise stay hidden after the flags change.
        setVisibilityForViews(holder);
        // highlight overrides colorCode. colorCode goes through ContextCompat.getColor, so it must
        // hold a colour resource id.
        if (model.highlight) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        }

        // Keyed tags need resource ids as keys, as View.setTag(int, Object) requires. The stored
        // position is the one at bind time. It becomes current again only when the row is rebound,
        // which the range-changed calls in onClosed and onOpen trigger.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);
    }

    /**
     * An insertion container shows only when withInsertion and its group flag are both true, while
     * the Vol and MS containers follow the group flag alone. For example, withInsertion false with
     * showC2 true hides llC2Ins but shows llC2Vol and llC2MS.
     */
    private void setVisibilityForViews(@NonNull final ViewHolder holder) {
        holder.llDBIns.setVisibility(MarketShareCorpActivity.withInsertion ? View.VISIBLE : View.GONE);
        holder.llC1Ins.setVisibility(MarketShareCorpActivity.withInsertion ? (MarketShareCorpActivity.showC1 ? View.VISIBLE : View.GONE) : View.GONE);
        holder.llC1Vol.setVisibility(MarketShareCorpActivity.showC1 ? View.VISIBLE : View.GONE);
        holder.llC1MS.setVisibility(MarketShareCorpActivity.showC1 ? View.VISIBLE : View.GONE);
        holder.llC2Ins.setVisibility(MarketShareCorpActivity.withInsertion ? (MarketShareCorpActivity.showC2 ? View.VISIBLE : View.GONE) : View.GONE);
        holder.llC2Vol.setVisibility(MarketShareCorpActivity.showC2 ? View.VISIBLE : View.GONE);
        holder.llC2MS.setVisibility(MarketShareCorpActivity.showC2 ? View.VISIBLE : View.GONE);
        holder.llC3Ins.setVisibility(MarketShareCorpActivity.withInsertion ? (MarketShareCorpActivity.showC3 ? View.VISIBLE : View.GONE) : View.GONE);
        holder.llC3Vol.setVisibility(MarketShareCorpActivity.showC3 ? View.VISIBLE : View.GONE);
        holder.llC3MS.setVisibility(MarketShareCorpActivity.showC3 ? View.VISIBLE : View.GONE);
        holder.llC4Ins.setVisibility(MarketShareCorpActivity.withInsertion ? (MarketShareCorpActivity.showC4 ? View.VISIBLE : View.GONE) : View.GONE);
        holder.llC4Vol.setVisibility(MarketShareCorpActivity.showC4 ? View.VISIBLE : View.GONE);
        holder.llC4MS.setVisibility(MarketShareCorpActivity.showC4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Values are set as held by the model. Only the growth and MS fields get a "%" appended by
     * string concatenation.
     */
    private void displayData(@NonNull final ViewHolder holder, MarketShareCorpData model) {
        holder.tvMktLy.setText(model.LYTOT);
        holder.tvMktCy.setText(model.CYTOT);
        holder.tvMktGr.setText(model.MARKET_GR + "%");
        holder.tvDBInsLy.setText(model.IDBLY);
        holder.tvDBInsCy.setText(model.IDBCY);
        holder.tvDBVolLy.setText(model.LYDB);
        holder.tvDBVolCy.setText(model.CYDB);
        holder.tvDBMSLy.setText(model.DBMS_LY + "%");
        holder.tvDBMSCy.setText(model.DBMS_CY + "%");
        holder.tvC1InsLy.setText(model.IC1LY);
        holder.tvC1InsCy.setText(model.IC1CY);
        holder.tvC1VolLy.setText(model.LYC1);
        holder.tvC1VolCy.setText(model.CYC1);
        holder.tvC1MSLy.setText(model.C1MS_LY + "%");
        holder.tvC1MSCy.setText(model.C1MS_CY + "%");
        holder.tvC2InsLy.setText(model.IC2LY);
        holder.tvC2InsCy.setText(model.IC2CY);
        holder.tvC2VolLy.setText(model.LYC2);
        holder.tvC2VolCy.setText(model.CYC2);
        holder.tvC2MSLy.setText(model.C2MS_LY + "%");
        holder.tvC2MSCy.setText(model.C2MS_CY + "%");
        holder.tvC3InsLy.setText(model.IC3LY);
        holder.tvC3InsCy.setText(model.IC3CY);
        holder.tvC3VolLy.setText(model.LYC3);
        holder.tvC3VolCy.setText(model.CYC3);
        holder.tvC3MSLy.setText(model.C3MS_LY + "%");
        holder.tvC3MSCy.setText(model.C3MS_CY + "%");
        holder.tvC4InsLy.setText(model.IC4LY);
        holder.tvC4InsCy.setText(model.IC4CY);
        holder.tvC4VolLy.setText(model.LYC4);
        holder.tvC4VolCy.setText(model.CYC4);
        holder.tvC4MSLy.setText(model.C4MS_LY + "%");
        holder.tvC4MSCy.setText(model.C4MS_CY + "%");
    }

    // Inserts the children of rootModel right after it and marks it opened.
    public void onClosed(int pos, MarketShareCorpData rootModel) {
        // ArrayList.addAll puts references to the same child objects into the list, so later state
        // changes on those rows are seen through rootModel.models too. Example: with pos 2, 3
        // children and 10 rows, the list grows to 13, rows 3 to 5 are inserted, the next line
        // marks 8 rows from index 5, and line after marks indices 2 through 12.
        modelsAll.addAll(pos + 1, rootModel.models);
        notifyItemRangeInserted(pos + 1, rootModel.models.size());
        notifyItemRangeChanged((rootModel.models.size() + pos), modelsAll.size() - (rootModel.models.size() + pos));
        // Rebinding the parent and every row below it refreshes their position tags after the
        // shift.
        notifyItemRangeChanged(pos, modelsAll.size() - pos);
        // The state is set only after the list change. onOpen reads the states of descendants and
        // resets them.
        rootModel.state = States.OPENED;
    }

    // Removes all deeper-level rows following rootModel and marks it closed.
    public void onOpen(int pos, MarketShareCorpData rootModel) {
        // First row after the parent, which is the start of the range to remove.
        int tempModelPos = pos + 1;
        Log.e("onOpen", pos + " -");
        // Stays at the list size when no later row has a level at or above the parent's, so every
        // row to the end is removed.
        int endIndex = modelsAll.size();
        for (int i = pos + 1; i < modelsAll.size(); i++) {
            MarketShareCorpData normalModel = modelsAll.get(i);
            // The scan stops at the first row that is not deeper than the parent. Example: levels
            // [0,0,1,2,1,0] with pos 1 visit indices 2, 3 and 4, then stop at 5, giving endIndex
            // 5.
            if (normalModel.level <= rootModel.level) {
                endIndex = i;
                break;
            }
            // Expanded descendants are reset to CLOSED. When the same objects come back through
            // their parent's models, they show collapsed, matching the fact that their own
            // children are not reinserted.
            if (normalModel.state == States.OPENED) {
                normalModel.state = States.CLOSED;
            }
        }
        if (endIndex != -1) {
            // subList(...).clear removes the range in place. Continuing the example, indices 2 to
            // 4 go, 3 rows are removed, and the list shrinks to 3.
            modelsAll.subList(tempModelPos, endIndex).clear();
            int toRemove = (endIndex - tempModelPos);
            notifyItemRangeRemoved((tempModelPos), toRemove);
            notifyItemRangeChanged(tempModelPos, toRemove);
            // Rebinds the parent and the rows now below it so their position tags match their new
            // indices. In the example this is start 1 with count 2.
            notifyItemRangeChanged(pos, modelsAll.size() - pos);
        }
        rootModel.state = States.CLOSED;
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    /**
     * Keeps the given list without copying and redraws everything. Any expanded or collapsed state
     * stays only in the models' own state fields.
     */
    public void setData(ArrayList<MarketShareCorpData> list) {
        modelsAll = list;
        notifyDataSetChanged();
    }

    /**
     * The pixel count is dp times densityDpi/160, with a float division. For example, densityDpi
     * 480 gives a factor of 3, so 10 dp becomes 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * This is the inverse of convertDpToPixel. At densityDpi 480, 30 px becomes 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. They must keep the ids in the row
     * layout, or creating a holder fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMktLy)
        TextView tvMktLy;
        @BindView(R.id.tvMktCy)
        TextView tvMktCy;
        @BindView(R.id.tvMktGr)
        TextView tvMktGr;
        @BindView(R.id.tvDBInsLy)
        TextView tvDBInsLy;
        @BindView(R.id.tvDBInsCy)
        TextView tvDBInsCy;
        @BindView(R.id.tvDBVolLy)
        TextView tvDBVolLy;
        @BindView(R.id.tvDBVolCy)
        TextView tvDBVolCy;
        @BindView(R.id.tvDBMSLy)
        TextView tvDBMSLy;
        @BindView(R.id.tvDBMSCy)
        TextView tvDBMSCy;
        @BindView(R.id.tvC1InsLy)
        TextView tvC1InsLy;
        @BindView(R.id.tvC1InsCy)
        TextView tvC1InsCy;
        @BindView(R.id.tvC1VolLy)
        TextView tvC1VolLy;
        @BindView(R.id.tvC1VolCy)
        TextView tvC1VolCy;
        @BindView(R.id.tvC1MSLy)
        TextView tvC1MSLy;
        @BindView(R.id.tvC1MSCy)
        TextView tvC1MSCy;
        @BindView(R.id.tvC2InsLy)
        TextView tvC2InsLy;
        @BindView(R.id.tvC2InsCy)
        TextView tvC2InsCy;
        @BindView(R.id.tvC2VolLy)
        TextView tvC2VolLy;
        @BindView(R.id.tvC2VolCy)
        TextView tvC2VolCy;
        @BindView(R.id.tvC2MSLy)
        TextView tvC2MSLy;
        @BindView(R.id.tvC2MSCy)
        TextView tvC2MSCy;
        @BindView(R.id.tvC3InsLy)
        TextView tvC3InsLy;
        @BindView(R.id.tvC3InsCy)
        TextView tvC3InsCy;
        @BindView(R.id.tvC3VolLy)
        TextView tvC3VolLy;
        @BindView(R.id.tvC3VolCy)
        TextView tvC3VolCy;
        @BindView(R.id.tvC3MSLy)
        TextView tvC3MSLy;
        @BindView(R.id.tvC3MSCy)
        TextView tvC3MSCy;
        @BindView(R.id.tvC4InsLy)
        TextView tvC4InsLy;
        @BindView(R.id.tvC4InsCy)
        TextView tvC4InsCy;
        @BindView(R.id.tvC4VolLy)
        TextView tvC4VolLy;
        @BindView(R.id.tvC4VolCy)
        TextView tvC4VolCy;
        @BindView(R.id.tvC4MSLy)
        TextView tvC4MSLy;
        @BindView(R.id.tvC4MSCy)
        TextView tvC4MSCy;
        /**
         * Column-group containers that setVisibilityForViews shows or hides as units.
         */
        @BindView(R.id.llDBIns)
        LinearLayout llDBIns;
        @BindView(R.id.llDBMS)
        LinearLayout llDBMS;
        @BindView(R.id.llC1Ins)
        LinearLayout llC1Ins;
        @BindView(R.id.llC1Vol)
        LinearLayout llC1Vol;
        @BindView(R.id.llC1MS)
        LinearLayout llC1MS;
        @BindView(R.id.llC2Ins)
        LinearLayout llC2Ins;
        @BindView(R.id.llC2Vol)
        LinearLayout llC2Vol;
        @BindView(R.id.llC2MS)
        LinearLayout llC2MS;
        @BindView(R.id.llC3Ins)
        LinearLayout llC3Ins;
        @BindView(R.id.llC3Vol)
        LinearLayout llC3Vol;
        @BindView(R.id.llC3MS)
        LinearLayout llC3MS;
        @BindView(R.id.llC4Ins)
        LinearLayout llC4Ins;
        @BindView(R.id.llC4Vol)
        LinearLayout llC4Vol;
        @BindView(R.id.llC4MS)
        LinearLayout llC4MS;

        /**
         * Row background, recoloured on every bind from highlight or colorCode.
         */
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before any field is used. onBindViewHolder relies on every field being set.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive a position and a model, the same pair that onBindViewHolder stores as
     * tags on each row view.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, MarketShareCorpData model);

        void onLongClickListener(int position, MarketShareCorpData model);
    }

}

/*
 * Shows a tree of sales rows as a flat list that can be expanded and collapsed. modelsAll holds
 * the visible rows, starting from what setData supplies. Tapping a parent row splices its children
 * in right after it, or removes every deeper row that follows it. Each bind stores the row's model
 * and position as view tags for the click handlers, so rows whose index shifts are re-bound to
 * keep those tags current.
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
import com.pririno.sales.bean.Model;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class UnitDataAdapter extends RecyclerView.Adapter<UnitDataAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Model> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public UnitDataAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    /**
     * The type ignores position. Every row uses the corporate layout (1) or the standard one (0),
     * depending on the global flag.
     */
    @Override
    public int getItemViewType(int position) {
        if (AppConstants.isCorporate) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Either layout must contain every view id the holder binds, because all the bindings are
        // required.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unitdata_corp, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unitdata, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder mainViewHolder, final int position) {
        final Model model = modelsAll.get(position);

        mainViewHolder.tvState.setText(model.stateName);

        mainViewHolder.tvFTMLY.setText(model.ftmLY);
        mainViewHolder.tvFTMAOP.setText(model.ftmAOP);
        mainViewHolder.tvFTMSOP.setText(model.ftmSOP);

        mainViewHolder.tvFTDLY.setText(model.ftdLY);
        mainViewHolder.tvFTDCY.setText(model.ftdCY);

        mainViewHolder.tvMTDLY.setText(model.mtdLY);
        mainViewHolder.tvMTDCY.setText(model.mtdCY);
        mainViewHolder.tvMTDGR.setText(model.mtdGR + " %");

        mainViewHolder.tvMTDPROJ.setText(model.mtdPROJ);
        mainViewHolder.tvROIH.setText(model.ROIH);


        // An mtdGR that is not numeric, for example "-", is treated as zero. A null value still
        // throws here.
        double mtdGR = AppConstants.parseValue(model.mtdGR);
        // Both branches set the colours because a recycled holder may still carry the red styling
        // of an earlier row with negative growth.
        if (mtdGR < 0) {
            mainViewHolder.llGr.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
            mainViewHolder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            mainViewHolder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            mainViewHolder.tvMTDGR.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
        }


        // The click handlers read the model and position back from these tags, so a row whose
        // index has shifted reports a stale position until it is re-bound.
        mainViewHolder.itemView.setTag(R.string.MODEL, model);
        mainViewHolder.itemView.setTag(R.string.position, position);

        switch (model.state) {
            case CLOSED:
                mainViewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                mainViewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }


        // A leaf at levels 0 to 3 shows the arrow, and a leaf at any other level shows the dashed
        // line instead. A leaf whose name contains AppConstants.TOTAL shows neither, because that
        // check runs last. For example, a level-2 leaf gets the arrow.
        if (model.models.isEmpty()) {
            mainViewHolder.imgArrow.setVisibility(View.INVISIBLE);
            mainViewHolder.viewDashed.setVisibility(View.VISIBLE);
            if (model.level == 0 || model.level == 1 || model.level == 2 || model.level == 3) {
                mainViewHolder.imgArrow.setVisibility(View.VISIBLE);
                mainViewHolder.viewDashed.setVisibility(View.GONE);
            }
            if (model.stateName.contains(AppConstants.TOTAL)) {
                mainViewHolder.imgArrow.setVisibility(View.INVISIBLE);
                mainViewHolder.viewDashed.setVisibility(View.GONE);
            }
        } else {
            mainViewHolder.imgArrow.setVisibility(View.VISIBLE);
            mainViewHolder.viewDashed.setVisibility(View.INVISIBLE);
        }

        // colorCode is used as a colour resource id, not as a colour value.
        mainViewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        mainViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag(R.string.position);
                Model model = (Model) v.getTag(R.string.MODEL);
                if (model.level == 0) {
                    if (!model.stateName.contains(AppConstants.TOTAL)) {
                        onStateClickListener.onLongPressListener(position, model);
                        return true;
                    }
                }
                // Other rows return false, leaving the long press unconsumed.
                return false;
            }
        });
        mainViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                Model model = (Model) v.getTag(R.string.MODEL);

                if (model.models.isEmpty()) {
                    if (!model.stateName.contains(AppConstants.TOTAL)) {
                        onStateClickListener.onStateClickLietener(position, model);
                    }

                } else {
                    switch (model.state) {
                        case OPENED:

                            // collapse: drop every following row nested deeper than this one
                            int start = position + 1;
                            // If no row at the same or a shallower level follows, the collapse
                            // runs to the end of the list.
                            int end = modelsAll.size();
                            for (int i = start; i < modelsAll.size(); i++) {
                                Model model1 = modelsAll.get(i);
                                if (model1.level <= model.level) {
                                    end = i;
                                    break;
                                } else {
                                    // Opened descendants are marked closed because their children
                                    // are removed in this same range, so a later tap expands them
                                    // again.
                                    if (model1.state == Model.STATE.OPENED) {
                                        model1.state = Model.STATE.CLOSED;

                                    }
                                }
                            }
                            if (end != -1) {

                                // Example: take rows A(0, opened), B(1, opened), C(2), D(1), E(0),
                                // with A tapped at position 0. start is 1, B is closed, and E
                                // stops the scan with end 4. B, C and D are removed, leaving A and
                                // E.
                                modelsAll.subList(start, end).clear();
                                notifyItemRangeRemoved(start, end - start);
                                notifyItemRangeChanged(start, end - start);
                                // Rebinding from the tapped row to the end refreshes its arrow and
                                // the position tags of every row that moved up.
                                notifyItemRangeChanged(position, modelsAll.size() - position);


                            }


                            // The state can be set after the notify calls because RecyclerView
                            // re-binds on a later layout pass.
                            model.state = Model.STATE.CLOSED;
                            break;

                        case CLOSED:

                            // Only direct children are inserted; their own children appear when
                            // they are expanded in turn. Example: a row at position 2 with 3
                            // children puts them at positions 3 to 5, and every later row moves
                            // down by 3.
                            modelsAll.addAll(position + 1, model.models);
                            notifyItemRangeInserted(position + 1, model.models.size());
                            notifyItemRangeChanged(position + model.models.size(), modelsAll.size() - (position + model.models.size()));
                            // As in the collapse, this refreshes the tapped row's arrow and the
                            // shifted rows' position tags.
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                            model.state = Model.STATE.OPENED;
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

    public void setData(ArrayList<Model> list) {
        // An empty list is ignored, so the previous rows stay on screen.
        if (list.size() > 0) {
            // The list is kept by reference and changed in place by expanding and collapsing, so
            // the caller's list changes too.
            modelsAll = list;
            notifyDataSetChanged();
        }
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is pixels per dp; at 480 dpi, 10 dp gives 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * onStateClickLietener receives taps on leaf rows other than totals, and onLongPressListener
     * receives long presses on top-level rows other than totals.
     */
    public interface OnStateClickListener {
        void onStateClickLietener(int position, Model model);

        void onLongPressListener(int position, Model model);
    }

    /**
     * The fields are package-private so the generated binding can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.viewDashed)
        View viewDashed;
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
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.llGr)
        LinearLayout llGr;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

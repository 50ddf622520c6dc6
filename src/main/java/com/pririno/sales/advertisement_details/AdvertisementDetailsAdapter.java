/*
 * Displays a flattened, expandable tree of advertisement rows in a RecyclerView. modelsAll holds
 * the visible rows in display order, and each row carries a level, an open or closed state, and a
 * list of child rows. Tapping a row that has children either splices those children into modelsAll
 * right after it or removes all of its visible descendants. Tapping a leaf row that is not a
 * total, or long-pressing any row, is reported to the OnStateClickListener instead. setData
 * replaces the whole list and must be called before any rows appear.
 */
package com.pririno.sales.advertisement_details;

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
import com.pririno.sales.bean.AdvertisementDetailsData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class AdvertisementDetailsAdapter extends RecyclerView.Adapter<AdvertisementDetailsAdapter.ViewHolder> {

    /**
     * The visible rows in display order. setData stores the caller's list object itself, and
     * expanding or collapsing edits it in place, so that list grows and shrinks along with the
     * display.
     */
    private ArrayList<AdvertisementDetailsData> modelsAll = new ArrayList<>();
    private final Context context;
    private final OnStateClickListener onStateClickListener;

    public AdvertisementDetailsAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public AdvertisementDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdvertisementDetailsAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.itemview_advertisement_details, parent, false));
    }

    @Override
    public void onBindViewHolder(AdvertisementDetailsAdapter.ViewHolder holder, final int position) {
        AdvertisementDetailsData model = modelsAll.get(position);

        // A field that is null, empty, or the literal text "null" in any case is shown as blank;
        // each text column below follows this same rule.
        if (!TextUtils.isEmpty(model.UNIT) && !model.UNIT.equalsIgnoreCase("null")) {
            holder.txtUnit.setText(model.UNIT);
        } else {
            holder.txtUnit.setText("");
        }

        if (!TextUtils.isEmpty(model.SI_NAME) && !model.SI_NAME.equalsIgnoreCase("null")) {
            holder.txtSI.setText(model.SI_NAME);
        } else {
            holder.txtSI.setText("");
        }

        if (!TextUtils.isEmpty(model.EVENTDATE) && !model.EVENTDATE.equalsIgnoreCase("null")) {
            holder.txtDate.setText(model.EVENTDATE);
        } else {
            holder.txtDate.setText("");
        }

        if (!TextUtils.isEmpty(model.NICKNAME) && !model.NICKNAME.equalsIgnoreCase("null")) {
            holder.txtClient.setText(model.NICKNAME);
        } else {
            holder.txtClient.setText("");
        }

        if (!TextUtils.isEmpty(model.ADSIZE) && !model.ADSIZE.equalsIgnoreCase("null")) {
            holder.txtSize.setText(model.ADSIZE);
        } else {
            holder.txtSize.setText("");
        }

        if (!TextUtils.isEmpty(model.EDITION) && !model.EDITION.equalsIgnoreCase("null")) {
            holder.txtEdition.setText(model.EDITION);
        } else {
            holder.txtEdition.setText("");
        }

        if (!TextUtils.isEmpty(model.PAGE) && !model.PAGE.equalsIgnoreCase("null")) {
            holder.txtPage.setText(model.PAGE);
        } else {
            holder.txtPage.setText("");
        }

        if (!TextUtils.isEmpty(model.SIACH) && !model.SIACH.equalsIgnoreCase("null")) {
            // Double.parseDouble throws NumberFormatException for a non-numeric SIACH. For
            // example, "1500" parses to 1500.0, and the string "1500.0" is then handed to
            // convertValuesWithTwoDec.
            double totalValue = Double.parseDouble(model.SIACH);
            holder.txtValue.setText(AppConstants.convertValuesWithTwoDec("" + totalValue));
        } else {
            holder.txtValue.setText("");
        }

        // highlight takes priority over colorCode, which is used as a color resource id.
        if (model.highlight) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        }

        // The listeners read the model and position from these tags rather than from bind-time
        // variables. Resetting the tags on every bind keeps them correct when a view is recycled
        // for a different row.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        // The chevron changes only for these two states: right for closed, down for opened.
        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // A showArrow value of 1 shows the chevron and hides the dashed line, and any other value
        // does the reverse. INVISIBLE, unlike GONE, keeps each view's space in the row.
        if (model.showArrow == 1) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag(R.string.position);
                AdvertisementDetailsData modelDetailsObj = (AdvertisementDetailsData) v.getTag(R.string.MODEL);

                onStateClickListener.onLongClickListener(position, modelDetailsObj);
                // Returning true consumes the long press, so the click listener below does not
                // also run when the finger is released.
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                AdvertisementDetailsData modelDetailsObj = (AdvertisementDetailsData) v.getTag(R.string.MODEL);

                // A row with no children is a leaf; it is reported only when UNIT does not contain
                // AppConstants.TOTAL. A null UNIT, as in the null-tolerant binding above, counts
                // as not containing it.
                if (modelDetailsObj.models.isEmpty()) {
                    if (modelDetailsObj.UNIT == null || !modelDetailsObj.UNIT.contains(AppConstants.TOTAL)) {
                        onStateClickListener.onStateClickListener(position, modelDetailsObj);
                    }
                } else {
                    switch (modelDetailsObj.state) {
                        case CLOSED:
                            // Expanding inserts the children directly after the tapped row. For
                            // example, a row at position 3 with two children puts them at 4 and 5.
                            // Every row from the tapped position onward is then rebound so its
                            // stored position tag matches its new index.
                            modelsAll.addAll(position + 1, modelDetailsObj.models);
                            notifyItemRangeInserted(position + 1, modelDetailsObj.models.size());
                            notifyItemRangeChanged(
                                    (modelDetailsObj.models.size() + position),
                                    (modelsAll.size() - (modelDetailsObj.models.size() + position))
                            );
                            notifyItemRangeChanged(position, (modelsAll.size() - position));
                            modelDetailsObj.state = States.OPENED;
                            break;
                        case OPENED:
                            // Collapsing scans forward to the first row at the same or a shallower
                            // level; every row before it is a visible descendant, at any depth. If
                            // no such row exists, countOpenSubItem stays at size and the removal
                            // runs to the end. For example, with the tapped row at 2 (level 0),
                            // rows 3 and 4 at levels 1 and 2, and row 5 at level 0, rows 3 and 4
                            // are removed.
                            int nextPosition = position + 1;
                            int countOpenSubItem = modelsAll.size();
                            for (int i = nextPosition; i < modelsAll.size(); i++) {
                                AdvertisementDetailsData subModel = modelsAll.get(i);

                                if (subModel.level <= modelDetailsObj.level) {
                                    countOpenSubItem = i;
                                    break;
                                }
                                // Open descendants are reset to CLOSED because their own children
                                // are removed too, so expanding this row again shows them
                                // collapsed.
                                if (subModel.state == States.OPENED) {
                                    subModel.state = States.CLOSED;
                                }
                            }
                            if (countOpenSubItem != -1) {
                                // Clearing the subList removes that range from modelsAll in place.
                                modelsAll.subList(nextPosition, countOpenSubItem).clear();
                                notifyItemRangeRemoved(nextPosition, (countOpenSubItem - nextPosition));
                                notifyItemRangeChanged(nextPosition, (countOpenSubItem - nextPosition));
                                // Rows after the removed range have shifted up, so they are
                                // rebound to refresh their position tags.
                                notifyItemRangeChanged(position, (modelsAll.size() - position));
                            }
                            modelDetailsObj.state = States.CLOSED;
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
     * Keeps the given list object itself rather than a copy, and redraws every row.
     */
    public void setData(ArrayList<AdvertisementDetailsData> data) {
        this.modelsAll = data;
        notifyDataSetChanged();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;

        @BindView(R.id.txtUnit)
        TextView txtUnit;
        @BindView(R.id.txtSI)
        TextView txtSI;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtClient)
        TextView txtClient;
        @BindView(R.id.txtSize)
        TextView txtSize;
        @BindView(R.id.txtEdition)
        TextView txtEdition;
        @BindView(R.id.txtPage)
        TextView txtPage;
        @BindView(R.id.txtValue)
        TextView txtValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Converting dp to pixel
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so the factor is densityDpi / 160. For example, at 480 dpi the
        // factor is 3 and 10 dp becomes 30 px.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Converting pixel to dp
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This is the inverse of convertDpToPixel: at 480 dpi, 30 px becomes 10 dp.
        return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * onStateClickListener receives a tapped leaf row that is not a total, and onLongClickListener
     * receives any long-pressed row. Both get the row's position as of its last bind.
     */
    public interface OnStateClickListener {

        void onStateClickListener(int position, AdvertisementDetailsData modelObj);

        void onLongClickListener(int position, AdvertisementDetailsData modelObj);
    }
}

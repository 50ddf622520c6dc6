/*
 * Shows a flat list of rate rows as a collapsible tree, using each row's level as its depth.
 * Clicking a row that has child models splices those children in directly after it, or removes
 * every deeper row that follows it, and then flips the row's state. Clicking a row with no
 * children, and any long press, is passed to the OnStateClickListener instead. The shared
 * modelsAll list and each row's state field are read and changed by both the bind code and the
 * click handlers. setData must be called before any rows appear.
 */
package com.pririno.sales.rate_card;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.RateCardData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

public class RateCardAdapter extends RecyclerView.Adapter<RateCardAdapter.ViewHolder> {

    /**
     * The visible rows in display order; an open row's children sit right after it with a higher
     * level. It starts empty, so the count is 0 until setData runs.
     */
    private ArrayList<RateCardData> modelsAll = new ArrayList<>();
    private Context context;
    private OnStateClickListener onStateClickListener;

    public RateCardAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_rate_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        RateCardData data = modelsAll.get(i);
        // The label column depends on depth: level 0 shows stateName, level 1 shows edition, and
        // any deeper level stays blank.
        if (data.level == 0) {
            if (!TextUtils.isEmpty(data.stateName)) {
                viewHolder.txtState.setText(data.stateName);
            } else {
                viewHolder.txtState.setText("");
            }
        } else if (data.level == 1) {
            if (!TextUtils.isEmpty(data.edition)) {
                viewHolder.txtState.setText(data.edition);
            } else {
                viewHolder.txtState.setText("");
            }
        } else {
            viewHolder.txtState.setText("");
        }


        // Every text is set, blanks included, because a recycled holder would otherwise keep the
        // text of the row it showed before.
        if (!TextUtils.isEmpty(data.basic_rate)) {
            viewHolder.txtBasicRate.setText(data.basic_rate);
        } else {
            viewHolder.txtBasicRate.setText("");
        }

        if (!TextUtils.isEmpty(data.front_page)) {
            viewHolder.txtFront.setText(data.front_page);
        } else {
            viewHolder.txtFront.setText("");
        }

        if (!TextUtils.isEmpty(data.page3)) {
            viewHolder.txtPage3.setText(data.page3);
        } else {
            viewHolder.txtPage3.setText("");
        }

        if (!TextUtils.isEmpty(data.back_page)) {
            viewHolder.txtBackPage.setText(data.back_page);
        } else {
            viewHolder.txtBackPage.setText("");
        }

        // A highlighted row ignores colorCode; otherwise colorCode is taken as a colour resource
        // id and resolved through the context.
        if (data.highlight) {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, data.colorCode));
        }


        // Position and model are kept as tags on the row view, so the listeners read whatever the
        // latest bind stored. String resource ids serve only as unique tag keys.
        viewHolder.itemView.setTag(R.string.MODEL, data);
        viewHolder.itemView.setTag(R.string.position, i);

        // Any state other than CLOSED or OPENED leaves whatever icon the recycled view already
        // had.
        switch (data.state) {
            case CLOSED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;

        }
        // INVISIBLE keeps the space of the hidden view, so the arrow and the dashed line swap
        // places without shifting the row's layout.
        if (data.showArrow == 1) {
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
            viewHolder.viewDashed.setVisibility(View.VISIBLE);
        }

        // Both listeners are set again on every bind, replacing the ones from the row's previous
        // use.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int pos = (int) view.getTag(R.string.position);
                RateCardData model = (RateCardData) view.getTag(R.string.MODEL);

                onStateClickListener.onLongClickListener(pos, model);
                // Returning true consumes the long press, so the click listener below does not
                // also run when the finger is released.
                return true;
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag(R.string.position);
                RateCardData model = (RateCardData) v.getTag(R.string.MODEL);

                // A row with no children is a leaf, so the click goes to the listener and the list
                // is left unchanged.
                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(pos, model);
                    return;
                }

                switch (model.state) {
                    case CLOSED:

                        // Example: with pos 2 and three children, the children land at indexes 3,
                        // 4 and 5, and the insert is reported as 3 items starting at 3.
                        modelsAll.addAll(pos + 1, model.models);
                        notifyItemRangeInserted(pos + 1, model.models.size());
                        notifyItemRangeChanged(pos + model.models.size(), modelsAll.size() - (pos + model.models.size()));
                        // Rebinding every row from pos to the end refreshes the stored position
                        // tags and the arrow icons after the indexes have moved.
                        notifyItemRangeChanged(pos, modelsAll.size() - pos);

                        // The rebinds requested above run after this handler returns, so the
                        // clicked row is drawn with OPENED.
                        model.state = States.OPENED;

                        break;
                    case OPENED:

                        // Remove every following row that is deeper than this one, closing nested groups
                        int nextPos = pos + 1;
                        // If no row at the same or a shallower level follows, removal runs to the
                        // end of the list.
                        int indexToRemove = modelsAll.size();
                        // Example: pos 1 at level 0, rows 2 and 3 at level 1, row 4 at level 2 and
                        // row 5 at level 0. The loop stops at 5, so rows 2 to 4 are removed, which
                        // is 3 rows.
                        for (int i = nextPos; i < modelsAll.size(); i++) {

                            RateCardData subModel = modelsAll.get(i);
                            if (subModel.level <= model.level) {
                                indexToRemove = i;
                                break;
                            }

                            // Nested groups that are removed along with this row are reset to
                            // CLOSED, so they show collapsed when their parent is opened again.
                            if (subModel.state == States.OPENED) {
                                subModel.state = States.CLOSED;
                            }

                        }

                        if (indexToRemove != -1) {
                            // Clearing the subList view removes the half-open range from nextPos
                            // up to indexToRemove directly from modelsAll.
                            modelsAll.subList(nextPos, indexToRemove).clear();
                            notifyItemRangeRemoved(nextPos, indexToRemove - nextPos);
                            notifyItemRangeChanged(nextPos, indexToRemove - nextPos);
                            notifyItemRangeChanged(pos, modelsAll.size() - pos);
                        }

                        model.state = States.CLOSED;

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
     * The caller's list object is kept as is, so later expand and collapse clicks insert into and
     * remove from that same list.
     */
    public void setData(ArrayList<RateCardData> modelsAll) {
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.txtState)
        TextView txtState;
        @BindView(R.id.txtBasicRate)
        TextView txtBasicRate;
        @BindView(R.id.txtFront)
        TextView txtFront;
        @BindView(R.id.txtPage3)
        TextView txtPage3;
        @BindView(R.id.txtBackPage)
        TextView txtBackPage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields marked with BindView from the inflated row through the binding
            // class.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives leaf clicks and every long press, together with the row's position and model at
     * bind time.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, RateCardData model);

        void onLongClickListener(int position, RateCardData model);
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi divided by 160 gives the pixels per dp; for example, 10 dp at 480 dpi is 10 ×
        // 3 = 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This is the inverse of convertDpToPixel; for example, 30 px at 480 dpi is 30 / 3 = 10
        // dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

}

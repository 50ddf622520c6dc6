/*
 * Shows report rows in a RecyclerView as an expandable tree held in one flat list. Tapping a row
 * that has child rows either inserts them right after it or removes every deeper row that follows,
 * and toggles its OPENED/CLOSED state. Tapping a childless row, or long-pressing any row, goes to
 * the OnStateClickListener instead. Each bound row carries its model and position as view tags,
 * which the click handlers read back, so after an insert or removal the later rows are rebound to
 * refresh those tags. setData replaces the list outright, and the expand/collapse steps then
 * change that same list.
 */
package com.pririno.sales.irs_report_corp;

import android.content.Context;
import android.text.TextUtils;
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
import com.pririno.sales.bean.IRSReportCorpData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class IRSReportCorpAdapter extends RecyclerView.Adapter<IRSReportCorpAdapter.ViewHolder> {
    /**
     * The flat list of rows currently shown, in display order; a row's depth is its level field,
     * and a parent's children sit right after it while it is OPENED.
     */
    private ArrayList<IRSReportCorpData> modelsAll = new ArrayList<>();
    private Context context;
    private OnStateClickListener onStateClickListener;

    public IRSReportCorpAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_irs_report_corp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {


        IRSReportCorpData model = modelsAll.get(position);

        // Each text is reset to empty when the model's value is null or empty; otherwise a
        // recycled holder would still show the previous row's text.
        if (!TextUtils.isEmpty(model.gender)) {
            viewHolder.txtGender.setText(model.gender);
        } else {
            viewHolder.txtGender.setText("");
        }

        if (!TextUtils.isEmpty(model.age)) {
            viewHolder.txtAge.setText(model.age);
        } else {
            viewHolder.txtAge.setText("");
        }

        if (!TextUtils.isEmpty(model.nccs)) {
            viewHolder.txtNccs.setText(model.nccs);
        } else {
            viewHolder.txtNccs.setText("");
        }

        if (!TextUtils.isEmpty(model.publication)) {
            viewHolder.txtPublication.setText(model.publication);
        } else {
            viewHolder.txtPublication.setText("");
        }

        if (!TextUtils.isEmpty(model.reach)) {
            viewHolder.txtReach.setText(model.reach);
        } else {
            viewHolder.txtReach.setText("");
        }

        // Highlighted rows use the fixed highlight color; otherwise colorCode is passed to
        // ContextCompat.getColor, so it must be a color resource id rather than a color value.
        if (model.highlight) {

            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        }

        // The tags are rewritten on every bind, and the handlers below take position from the tag;
        // that value stays correct only because later rows are rebound after each insert or
        // removal.
        viewHolder.itemView.setTag(R.string.MODEL, model);
        viewHolder.itemView.setTag(R.string.position, position);


        // The arrow points right for a collapsed row and down for an expanded one; any other state
        // leaves the image unchanged.
        switch (model.state) {
            case CLOSED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
            default:
                break;
        }


        // Only a showArrow value of 1 shows the arrow; every other value shows the dashed marker
        // instead. INVISIBLE keeps the hidden view's space, so both cases take the same width.
        if (model.showArrow == 1) {
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
            viewHolder.viewDashed.setVisibility(View.VISIBLE);
        }


        // The handlers are replaced on each bind, so a recycled view never keeps the listeners of
        // its previous row.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = (int) view.getTag(R.string.position);
                IRSReportCorpData data = (IRSReportCorpData) view.getTag(R.string.MODEL);

                onStateClickListener.onLongClickListener(position, data);
                // Returning true consumes the long press so no click follows on release.
                return true;
            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = (int) view.getTag(R.string.position);
                IRSReportCorpData data = (IRSReportCorpData) view.getTag(R.string.MODEL);
                // A row with no children is a leaf; tapping it fires the detail callback unless
                // its gender text, when present, contains the total marker.
                if (data.models.isEmpty()) {
                    // Leaf rows other than totals open the detail view
                    if (data.gender == null || !data.gender.contains(AppConstants.TOTAL))
                    onStateClickListener.onStateClickListener(position, data);

                } else {

                    switch (data.state) {
                        case CLOSED:
                            // Example: a parent at position 2 with three children in a list of 10
                            // puts them at 3, 4 and 5, giving 13 rows; the insert is announced for
                            // 3 to 5, and then the rows from 2 to the end are marked changed so
                            // their position tags are rebuilt.
                            modelsAll.addAll(position + 1, data.models);
                            notifyItemRangeInserted(position + 1, data.models.size());
                            notifyItemRangeChanged(position + data.models.size(), modelsAll.size() - (position + data.models.size()));
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                            data.state = States.OPENED;

                            break;
                        case OPENED:
                            // Remove all deeper rows that follow, collapsing any opened children
                            int nextPosition = position + 1;
                            int rangecount = modelsAll.size();
                            for (int i = nextPosition; i < modelsAll.size(); i++) {
                                IRSReportCorpData model = modelsAll.get(i);
                                if (model.level <= data.level) {
                                    rangecount = i;
                                    break;
                                } else if (model.state == States.OPENED) {
                                    // Deeper rows that were OPENED are marked CLOSED because their
                                    // own children are removed in the same pass; re-opening the
                                    // parent later inserts only data.models, each of them shown
                                    // collapsed.
                                    model.state = States.CLOSED;
                                }
                            }

                            if (rangecount != -1) {
                                // subList(...).clear() removes the range from modelsAll in one
                                // call, and the same start and count are then reported to the
                                // adapter.
                                modelsAll.subList(nextPosition, rangecount).clear();
                                notifyItemRangeRemoved(nextPosition, rangecount - nextPosition);
                                notifyItemRangeChanged(nextPosition, rangecount - nextPosition);
                                notifyItemRangeChanged(position, modelsAll.size() - position);
                            }

                            data.state = States.CLOSED;
                            break;
                        default:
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.txtGender)
        TextView txtGender;
        @BindView(R.id.txtAge)
        TextView txtAge;
        @BindView(R.id.txtNccs)
        TextView txtNccs;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtPublication)
        TextView txtPublication;
        @BindView(R.id.txtReach)
        TextView txtReach;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the given list itself, not a copy, so later expand and collapse taps add to and remove
     * from the caller's list; notifyDataSetChanged redraws every row.
     */
    public void setData(ArrayList<IRSReportCorpData> models) {
        modelsAll = models;
        notifyDataSetChanged();
    }


    /**
     * Receives the taps on leaf rows and all long presses, with the row's position and its model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, IRSReportCorpData model);

        void onLongClickListener(int position, IRSReportCorpData model);
    }
}

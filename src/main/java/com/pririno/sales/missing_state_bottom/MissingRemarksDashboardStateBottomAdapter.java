/*
 * Feeds a RecyclerView from a flat list of MissingRemarksDashboardStateBottomData rows that
 * together form a tree. A parent row expands by inserting its child models directly after itself.
 * It collapses by removing the following rows of deeper level. onBindViewHolder fills the texts,
 * tags each clickable view with its model and position, and wires the handlers. Taps on leaf rows
 * and long presses on the four comp cells are passed out through OnItemClickListener. setData must
 * run before the RecyclerView asks for the item count, and expand or collapse edits the list given
 * to setData in place.
 */
package com.pririno.sales.missing_state_bottom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MissingRemarksDashboardStateBottomData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class MissingRemarksDashboardStateBottomAdapter extends RecyclerView.Adapter<MissingRemarksDashboardStateBottomAdapter.ViewHolder> {


    /**
     * The exact list passed to setData, so inserts and removals here also change the caller's
     * list; it stays null until setData runs.
     */
    ArrayList<MissingRemarksDashboardStateBottomData> list;
    Context context;
    /**
     * Called without a null check from the click handlers, so it must be set before a leaf row is
     * tapped or a comp cell long-pressed.
     */
    OnItemClickListener onItemClickListener;

    public MissingRemarksDashboardStateBottomAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The handlers read this field when an event fires, so rows that are already bound use the new
     * listener at once.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_missing_remarks_dashboard_state_bottom, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Any exception while binding is only printed, which can leave a recycled row showing part
        // of its old content.
        try {
            final MissingRemarksDashboardStateBottomData model = list.get(position);

            if (!TextUtils.isEmpty(model.FIRST_COLUMN_DATA)) {
                holder.txtDescription.setText(model.FIRST_COLUMN_DATA);
            } else {
                holder.txtDescription.setText("");
            }

            // An empty comp value or total is shown as "0", while an empty description is shown as
            // blank.
            if (!TextUtils.isEmpty(model.COMP1)) {
                holder.txtComp1.setText(model.COMP1);
            } else {
                holder.txtComp1.setText("0");
            }

            if (!TextUtils.isEmpty(model.COMP2)) {
                holder.txtComp2.setText(model.COMP2);
            } else {
                holder.txtComp2.setText("0");
            }

            if (!TextUtils.isEmpty(model.COMP3)) {
                holder.txtComp3.setText(model.COMP3);
            } else {
                holder.txtComp3.setText("0");
            }

            if (!TextUtils.isEmpty(model.COMP4)) {
                holder.txtComp4.setText(model.COMP4);
            } else {
                holder.txtComp4.setText("0");
            }

            if (!TextUtils.isEmpty(model.TOTAL)) {
                holder.txtTotal.setText(model.TOTAL);
            } else {
                holder.txtTotal.setText("0");
            }

            // The model and the position are stored as tags, keyed by resource ids, so the
            // handlers read them from the clicked view when the event fires.
            holder.itemView.setTag(R.string.MODEL, model);
            holder.itemView.setTag(R.string.position, position);

            holder.llComp1.setTag(R.string.MODEL, model);
            holder.llComp1.setTag(R.string.position, position);

            holder.llComp2.setTag(R.string.MODEL, model);
            holder.llComp2.setTag(R.string.position, position);

            holder.llComp3.setTag(R.string.MODEL, model);
            holder.llComp3.setTag(R.string.position, position);

            holder.llComp4.setTag(R.string.MODEL, model);
            holder.llComp4.setTag(R.string.position, position);

            // Only CLOSED and OPENED set an icon; for any other state a recycled holder keeps
            // whatever icon it showed before.
            switch (model.state) {
                case CLOSED:
                    holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                    break;
                case OPENED:
                    holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                    break;
            }

            // The arrow is shown only when showArrow is exactly 1.
            if (model.showArrow == 1) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.GONE);
            }

            // Highlight takes precedence; otherwise colorCode is used as a color resource id.
            if (model.highlight) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));

            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
            }

            // Returning false reports the long press as not consumed. The same handler shape
            // repeats for comp cells 2–4.
            holder.llComp1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int postion = (int) v.getTag(R.string.position);
                    MissingRemarksDashboardStateBottomData data = (MissingRemarksDashboardStateBottomData) v.getTag(R.string.MODEL);
                    onItemClickListener.onLongClickCompListener(postion, data);
                    return false;
                }
            });

            holder.llComp2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int postion = (int) v.getTag(R.string.position);
                    MissingRemarksDashboardStateBottomData data = (MissingRemarksDashboardStateBottomData) v.getTag(R.string.MODEL);
                    onItemClickListener.onLongClickCompListener(postion, data);
                    return false;
                }
            });

            holder.llComp3.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int postion = (int) v.getTag(R.string.position);
                    MissingRemarksDashboardStateBottomData data = (MissingRemarksDashboardStateBottomData) v.getTag(R.string.MODEL);
                    onItemClickListener.onLongClickCompListener(postion, data);
                    return false;
                }
            });

            holder.llComp4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int postion = (int) v.getTag(R.string.position);
                    MissingRemarksDashboardStateBottomData data = (MissingRemarksDashboardStateBottomData) v.getTag(R.string.MODEL);
                    onItemClickListener.onLongClickCompListener(postion, data);
                    return false;
                }
            });

            // The handler runs after the surrounding try has finished, so data.models and
            // FIRST_COLUMN_DATA must be non-null here. A row without children reports the tap
            // unless its description contains AppConstants.TOTAL.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int postion = (int) v.getTag(R.string.position);
                    MissingRemarksDashboardStateBottomData data = (MissingRemarksDashboardStateBottomData) v.getTag(R.string.MODEL);

                    if (data.models.isEmpty()) {
                        if (!data.FIRST_COLUMN_DATA.contains(AppConstants.TOTAL)) {
                            onItemClickListener.onItemClickListener(postion, data);
                        }
                    } else {
                        switch (data.state) {
                            case CLOSED:
                                // Children go right after the parent. For example, a parent at 2
                                // with 3 children in a 10-row list fills rows 3–5, and the list
                                // becomes 13 rows. The next notify then covers rows 5 onward (8
                                // rows), and the one after it covers rows 2 onward (11 rows), so
                                // later rows are rebound and their position tags are corrected.
                                list.addAll(postion + 1, data.models);
                                notifyItemRangeInserted(postion + 1, data.models.size());
                                notifyItemRangeChanged(postion + data.models.size(), list.size() - (postion + data.models.size()));

                                notifyItemRangeChanged(postion, list.size() - postion);
                                data.state = States.OPENED;
                                break;
                            case OPENED:
                                // Collapse scans forward while levels are deeper than the
                                // parent's. For example, with the parent at 2 (level 0), rows 3–4
                                // at level 1, row 5 at level 2 and row 6 at level 0, the end is 6
                                // and rows 3–5 are removed. If no shallower row follows, the end
                                // stays at list.size().
                                int removedPosition = postion + 1;
                                int count = 0;
                                int nextPosition = list.size();

                                // close opened child rows and find the end of this item's children
                                for (count = removedPosition; count < list.size(); count++) {
                                    final MissingRemarksDashboardStateBottomData data1 = list.get(count);
                                    if (data1.level > data.level) {
                                        if (data1.state == States.OPENED) {
                                            // Descendants being removed are reset to CLOSED, so
                                            // they start collapsed when their parent expands
                                            // again.
                                            data1.state = States.CLOSED;
                                        }
                                    } else {
                                        nextPosition = count;
                                        break;
                                    }
                                }

                                if (nextPosition != -1) {
                                    List<MissingRemarksDashboardStateBottomData> subList = list.subList(removedPosition, nextPosition);
                                    // Clearing the subList view removes that range from the
                                    // backing list itself.
                                    subList.clear();
                                    notifyItemRangeRemoved(removedPosition, nextPosition - removedPosition);
                                    notifyItemRangeChanged(removedPosition, nextPosition - removedPosition);
                                    // Rows from the parent onward are rebound so their position
                                    // tags match the shortened list.
                                    notifyItemRangeChanged(postion, list.size() - postion);
                                }
                                data.state = States.CLOSED;
                                break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet, because list is still null.
        return list.size();
    }

    /**
     * Stores the caller's list rather than a copy and redraws everything.
     */
    public void setData(ArrayList<MissingRemarksDashboardStateBottomData> listAll) {
        this.list = listAll;
        notifyDataSetChanged();
    }


    /**
     * Fields are package-private so the binding class can fill them during ButterKnife.bind in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtComp1)
        TextView txtComp1;
        @BindView(R.id.txtComp2)
        TextView txtComp2;
        @BindView(R.id.txtComp3)
        TextView txtComp3;
        @BindView(R.id.txtComp4)
        TextView txtComp4;
        @BindView(R.id.txtTotal)
        TextView txtTotal;
        @BindView(R.id.llComp1)
        LinearLayout llComp1;
        @BindView(R.id.llComp2)
        LinearLayout llComp2;
        @BindView(R.id.llComp3)
        LinearLayout llComp3;
        @BindView(R.id.llComp4)
        LinearLayout llComp4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the value tagged at the latest bind, and model is the tapped row's data: a
     * childless row on tap, or any row on a comp-cell long press.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, MissingRemarksDashboardStateBottomData model);

        void onLongClickCompListener(int position, MissingRemarksDashboardStateBottomData model);
    }
}

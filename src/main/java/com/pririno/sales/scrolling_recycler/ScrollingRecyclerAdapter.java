/*
 * Shows a flat list of IRSReportStateData rows in a RecyclerView and expands or collapses a row's
 * nested children in place. setData replaces the list, and onBindViewHolder fills each row from
 * its model. Blank text becomes "0", the row gets its background color and each column is shown or
 * hidden by its flag. Each item view is tagged with its model and position for the click handler.
 * onClosed inserts a parent's children right after it and marks the parent OPENED, while onOpen
 * removes the deeper rows below a parent and marks it CLOSED.
 */
package com.pririno.sales.scrolling_recycler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.IRSReportStateData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class ScrollingRecyclerAdapter extends RecyclerView.Adapter<ScrollingRecyclerAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to resolve color resources.
     */
    private Context context;
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private ArrayList<IRSReportStateData> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public ScrollingRecyclerAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ScrollingRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; the RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_scrolling_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(ScrollingRecyclerAdapter.ViewHolder holder, int position) {
        IRSReportStateData model = modelsAll.get(position);

        // Null, empty and the literal text "null" in any letter case are all shown as "0"; for
        // example db = "NULL" shows 0 and db = "12" shows 12. The same rule repeats for each text
        // field below.
        if (!TextUtils.isEmpty(model.db) && !model.db.equalsIgnoreCase("null")) {
            holder.txtDB.setText(model.db);
        } else {
            holder.txtDB.setText("0");
        }

        if (!TextUtils.isEmpty(model.c1) && !model.c1.equalsIgnoreCase("null")) {
            holder.txtComp1.setText(model.c1);
        } else {
            holder.txtComp1.setText("0");
        }

        if (!TextUtils.isEmpty(model.c2) && !model.c2.equalsIgnoreCase("null")) {
            holder.txtComp2.setText(model.c2);
        } else {
            holder.txtComp2.setText("0");
        }

        if (!TextUtils.isEmpty(model.c3) && !model.c3.equalsIgnoreCase("null")) {
            holder.txtComp3.setText(model.c3);
        } else {
            holder.txtComp3.setText("0");
        }

        if (!TextUtils.isEmpty(model.c4) && !model.c4.equalsIgnoreCase("null")) {
            holder.txtComp4.setText(model.c4);
        } else {
            holder.txtComp4.setText("0");
        }

        if (!TextUtils.isEmpty(model.comp_diff) && !model.comp_diff.equalsIgnoreCase("null")) {
            holder.txtDBLead.setText(model.comp_diff);
        } else {
            holder.txtDBLead.setText("0");
        }

        if (!TextUtils.isEmpty(model.diff_per) && !model.diff_per.equalsIgnoreCase("null")) {
            holder.txtDBLeadPer.setText(model.diff_per);
        } else {
            holder.txtDBLeadPer.setText("0");
        }

        // Highlight overrides the row's own color. colorCode is passed to getColor as a color
        // resource id, so it must name a real resource.
        if (model.highlight) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        }

        // Both branches set visibility because holders are recycled; setting only one state would
        // leave a reused row with the previous model's column visibility.
        if (model.comp1) {
            holder.llComp1.setVisibility(View.VISIBLE);
        } else {
            holder.llComp1.setVisibility(View.GONE);
        }
        if (model.comp2) {
            holder.llComp2.setVisibility(View.VISIBLE);
        } else {
            holder.llComp2.setVisibility(View.GONE);
        }
        if (model.comp3) {
            holder.llComp3.setVisibility(View.VISIBLE);
        } else {
            holder.llComp3.setVisibility(View.GONE);
        }
        if (model.comp4) {
            holder.llComp4.setVisibility(View.VISIBLE);
        } else {
            holder.llComp4.setVisibility(View.GONE);
        }

        // Model and position are stored as view tags keyed by resource ids, so the click handler
        // reads the values from the most recent bind.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        // The click listener is replaced on every bind. It branches on whether the tapped model
        // has children, and for a parent it logs its current state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mPosition = (int) v.getTag(R.string.position);
                IRSReportStateData mModel = (IRSReportStateData) v.getTag(R.string.MODEL);
                if (mModel.models.isEmpty()) {
                    if (mModel.Category.contains(AppConstants.TOTAL)) {

                    }
                } else {
                    switch (mModel.state) {
                        case OPENED:
                            Log.e("Data", "Open");
                            break;
                        case CLOSED:
                            Log.e("Data", "Closed");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Expands the parent at position. Calling it on a parent whose children are already in the
     * list inserts them a second time. Example: position 2 with 3 children in a list of 10 rows
     * inserts rows 3 to 5, giving 13 rows. The first range change covers 5 to 12, and the second
     * rebinds 2 to 12, so every row from the parent down gets a fresh position tag.
     */
    public void onClosed(int position, IRSReportStateData parent) {
        modelsAll.addAll(position + 1, parent.models);
        notifyItemRangeInserted(position + 1, parent.models.size());
        notifyItemRangeChanged(parent.models.size() + position, modelsAll.size() - (parent.models.size() + position));
        notifyItemRangeChanged(position, modelsAll.size() - position);
        parent.state = States.OPENED;
    }

    /**
     * Collapses nodeInfo at position by removing the run of following rows whose level is deeper
     * than its own.
     */
    public void onOpen(int position, IRSReportStateData nodeInfo) {
        Log.e("onOpen",position+" -");

        int startNode = position + 1;
        // Retrieve the end node (the node to which we'll remove to)
        int endNode = modelsAll.size();
        // Find the end node
        for (int i = startNode; i < modelsAll.size(); i++) {
            IRSReportStateData currentNodeInfo = modelsAll.get(i);
            // The scan stops at the first row of the same or a shallower level, or at the end of
            // the list. Example: nodeInfo at index 1 and level 0, followed by rows of levels 1, 2,
            // 1, 0, gives endNode 5, so rows 2 to 4 are removed.
            if (currentNodeInfo.level <= nodeInfo.level) {
                endNode = i;
                break;
            } else {
                // A descendant that was expanded is reset to CLOSED, since its own children are
                // removed in this same pass; expanding it later re-inserts them.
                if (currentNodeInfo.state == States.OPENED)
                    currentNodeInfo.state = States.CLOSED;
            }
        }
        if (endNode != -1) {
            // Remove found items
            modelsAll.subList(startNode, endNode).clear();
            // Calculate number of removed items
            int removed = endNode - startNode;
            // Tell to the recycler view: 'Several items have been removed'
            notifyItemRangeRemoved(startNode, removed);
            notifyItemRangeChanged(startNode, removed);
            // Rows from position onward have shifted, so this range is rebound to refresh their
            // stored position tags.
            notifyItemRangeChanged(position, modelsAll.size() - position);
        }
        // The state is set even when no rows were removed, as for a parent with no deeper rows
        // after it.
        nodeInfo.state = States.CLOSED;
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    /**
     * Replaces the whole list and rebinds everything. The caller's list object is kept rather than
     * copied, so the adapter and the caller share it.
     */
    public void setData(ArrayList<IRSReportStateData> models) {
        this.modelsAll = models;
        notifyDataSetChanged();
    }

    /**
     * Views are looked up once in the constructor and reused across every bind of this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtDB)
        TextView txtDB;
        @BindView(R.id.txtComp1)
        TextView txtComp1;
        @BindView(R.id.txtComp2)
        TextView txtComp2;
        @BindView(R.id.txtComp3)
        TextView txtComp3;
        @BindView(R.id.txtComp4)
        TextView txtComp4;
        @BindView(R.id.txtDBLead)
        TextView txtDBLead;
        @BindView(R.id.txtDBLeadPer)
        TextView txtDBLeadPer;
        @BindView(R.id.llComp1)
        LinearLayout llComp1;
        @BindView(R.id.llComp2)
        LinearLayout llComp2;
        @BindView(R.id.llComp3)
        LinearLayout llComp3;
        @BindView(R.id.llComp4)
        LinearLayout llComp4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives a row position and that row's model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, IRSReportStateData irsReportStateData);

        void onLongClickListener(int position, IRSReportStateData irsReportStateData);
    }
}

/*
 * Shows a flat list of PackageWise rows as an expandable tree, where level gives each row's depth
 * and a row's children sit right after it. Tapping a row that has children either splices its
 * direct children in below it or removes the run of deeper rows that follows it, flipping its
 * state between OPENED and CLOSED. Taps on childless rows and long presses on top-level rows go to
 * OnStateClickListener instead, unless packageName marks the row as a total.
 */
package com.pririno.sales.client_dossier;

import android.content.Context;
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
import com.pririno.sales.bean.PackageWise;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class PackageWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Visible rows in display order. Expanding and collapsing edit this list in place.
     */
    private ArrayList<PackageWise> list = new ArrayList<>();
    private OnStateClickListener onStateClickListener;
    private Context context;

    public PackageWiseAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 1 comes from getItemViewType for header rows; any other value inflates the data
        // row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_package_wise_header, parent, false);
            return new PackageWiseAdapter.HeaderViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_package_wise, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header when packageName equals "header" ignoring case, so "Header" and
        // "HEADER" both match.
        if (list.get(position).packageName.equalsIgnoreCase("header")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vhHolder, final int position) {

        // Header holders have nothing to fill, so only data rows are bound.
        if (vhHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) vhHolder;
            PackageWise treeNode = list.get(position);
            holder.txtPackage.setText(treeNode.packageName);
            holder.txtPrevAprMar.setText(treeNode.prevAprMar);
            holder.txtPrevAprFeb.setText(treeNode.prevAprFeb);
            holder.txtCurrentAprFeb.setText(treeNode.currentAprFeb);
            holder.txtPerCont.setText(treeNode.perCont);
            holder.txtPerGrowth.setText(treeNode.perGrowth);

            // The white branch is needed because holders are recycled; without it a row could keep
            // the total color of a row bound earlier.
            if (treeNode.packageName.contains(AppConstants.TOTAL)) {
                holder.llMain.setBackground(ContextCompat.getDrawable(context, R.color.total));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // The handlers read the model and position from these tags at click time. The position
            // is the one from the last bind, so it stays correct only because the notify calls
            // below rebind shifted rows.
            holder.itemView.setTag(R.string.MODEL, treeNode);
            holder.itemView.setTag(R.string.position, position);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = (int) view.getTag(R.string.position);
                    PackageWise model = (PackageWise) view.getTag(R.string.MODEL);

                    // Only level 0 rows without the total marker reach the callback. Returning
                    // false leaves the long press unconsumed, so the click handler can also run
                    // when the finger lifts.
                    if (model.level == 0 && !model.packageName.contains(AppConstants.TOTAL)) {
                        onStateClickListener.onLongPressListener(position, model);
                    }

                    return false;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag(R.string.position);
                    PackageWise model = (PackageWise) view.getTag(R.string.MODEL);
                    if (model.models.isEmpty()) {
                        if (!model.packageName.contains(AppConstants.TOTAL)) {
                            onStateClickListener.onStateClickListener(position, model);
                        }
                        return;
                    }

                    switch (model.state) {
                        case OPENED:
                            // Collapse scans forward until a row at the same or a shallower level.
                            // Starting removeItemCountBLO at list.size() makes a subtree that runs
                            // to the end get removed too. Example: with levels [0,1,2,1,0],
                            // tapping position 0 stops at index 4, so rows 1 to 3 go.
                            int nextLimit = position + 1;
                            int removeItemCountBLO = list.size();

                            for (int i = nextLimit; i < list.size(); i++) {
                                PackageWise extraModel = list.get(i);
                                if (extraModel.level <= model.level) {
                                    removeItemCountBLO = i;
                                    break;
                                }
                                // Descendants are closed as they are removed, so reopening this
                                // row later shows its children collapsed.
                                if (extraModel.state == PackageWise.STATE.OPENED) {
                                    extraModel.state = PackageWise.STATE.CLOSED;
                                }
                            }

                            if (removeItemCountBLO != -1) {
                                list.subList(nextLimit, removeItemCountBLO).clear();
                                notifyItemRangeRemoved(nextLimit, removeItemCountBLO-nextLimit);
                                notifyItemRangeChanged(nextLimit, removeItemCountBLO-nextLimit);
                                // Rebinding from position to the end refreshes the position tags
                                // of every row that moved up.
                                notifyItemRangeChanged(position, list.size()-position);
                            }

                            model.state = PackageWise.STATE.CLOSED;
                            break;

                        case CLOSED:
                            // Only direct children are inserted; deeper rows stay hidden until
                            // their own parent is tapped. Example: opening position 2 with three
                            // children fills positions 3 to 5 and shifts later rows down by three.
                            list.addAll(position + 1, model.models);
                            notifyItemRangeInserted(position + 1, model.models.size());
                            notifyItemRangeChanged(position + model.models.size(), list.size()-(position + model.models.size()));
                            notifyItemRangeChanged(position, list.size()-position);
                            model.state = PackageWise.STATE.OPENED;
                            break;
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An empty list is ignored and the current rows stay on screen. A non-empty list is kept by
     * reference, so later expand and collapse edits change the caller's list.
     */
    public void setData(ArrayList<PackageWise> list) {
        if (list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtPackage)
        TextView txtPackage;
        @BindView(R.id.txtPrevAprMar)
        TextView txtPrevAprMar;
        @BindView(R.id.txtPrevAprFeb)
        TextView txtPrevAprFeb;
        @BindView(R.id.txtCurrentAprFeb)
        TextView txtCurrentAprFeb;
        @BindView(R.id.txtPerCont)
        TextView txtPerCont;
        @BindView(R.id.txtPerGrowth)
        TextView txtPerGrowth;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the row's position from its last bind together with its model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, PackageWise packageWise);
        void onLongPressListener(int position, PackageWise packageWise);
    }

}

/*
 * Renders a RecyclerView from a flat list of PackageWiseCorp rows, using level as tree depth with
 * each row's children directly after it. Tapping a row with children toggles it: a closed row gets
 * its direct children inserted beneath it, and an opened row loses the contiguous run of deeper
 * rows after it. Long presses on top-level rows go to OnStateClickListener. The model and position
 * reach the click handlers through view tags set on each bind, and setData swaps in a new list
 * only when it has rows.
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
import com.pririno.sales.bean.PackageWiseCorp;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * Same expandable-tree adapter as PackageWiseAdapter, but header and total detection use the
 * edition field.
 */
public class PackageWiseCorpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows currently on screen, in order; expand and collapse mutate it in place, and setData
     * replaces it with the caller's list object.
     */
    private ArrayList<PackageWiseCorp> list = new ArrayList<>();
    private OnStateClickListener onStateClickListener;
    private Context context;

    public PackageWiseCorpAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 is returned by getItemViewType for header rows; every other row uses the data
        // layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_package_wise_corp_header, parent, false);
            return new PackageWiseCorpAdapter.HeaderViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_package_wise_corp, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The test is on edition, so a row whose packageName reads "header" but whose edition does
        // not is still a data row.
        if (list.get(position).edition.equalsIgnoreCase("header")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vhHolder, final int position) {

        // Header holders have no fields, so binding applies only to data rows.
        if (vhHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) vhHolder;
            PackageWiseCorp treeNode = list.get(position);

            holder.txtPackage.setText(treeNode.packageName);
            holder.txtEdition.setText(treeNode.edition);
            holder.txtPrevNetAmt.setText(treeNode.prevNetAmt);
            holder.txtPrevPerCont.setText(treeNode.prevPerCont);
            holder.txtCurrentNetAmt.setText(treeNode.currentNetAmt);
            holder.txtCurrentPerCont.setText(treeNode.currentPerCont);

            // The AppConstants.TOTAL check runs first, so a named subtotal whose edition also
            // contains that marker gets R.color.total. The four named editions are matched
            // ignoring case and get R.color.total_pkg_wise. All other rows are reset to white so a
            // recycled holder drops an earlier color.
            if (treeNode.edition.contains(AppConstants.TOTAL)) {
                holder.llMain.setBackground(ContextCompat.getDrawable(context, R.color.total));
            } else if (treeNode.edition.equalsIgnoreCase("STATE PKG Total")
                    || treeNode.edition.equalsIgnoreCase("DB+DV+DM Total")
                    || treeNode.edition.equalsIgnoreCase("IND.EDN Total")
                    || treeNode.edition.equalsIgnoreCase("OTHER PKG Total")) {
                holder.llMain.setBackground(ContextCompat.getDrawable(context, R.color.total_pkg_wise));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // Tags carry the model and bind-time position to the handlers; that position stays
            // accurate only because the range-changed notifications below rebind every shifted
            // row.
            holder.itemView.setTag(R.string.MODEL, treeNode);
            holder.itemView.setTag(R.string.position, position);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = (int) view.getTag(R.string.position);
                    PackageWiseCorp model = (PackageWiseCorp) view.getTag(R.string.MODEL);

                    // Long press reaches the listener only for top-level rows whose edition has no
                    // total marker; it is consumed, so no click follows it.
                    if (model.level == 0 && !model.edition.contains(AppConstants.TOTAL)) {
                        onStateClickListener.onLongPressListener(position, model);
                    }

                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag(R.string.position);
                    PackageWiseCorp model = (PackageWiseCorp) view.getTag(R.string.MODEL);
                    // A leaf row goes to the listener instead of expanding, unless its edition
                    // marks it as a total.
                    if (model.models.isEmpty()) {
                        if (!model.edition.contains(AppConstants.TOTAL)) {
                            onStateClickListener.onStateClickListener(position, model);
                        }
                        return;
                    }

                    switch (model.state) {
                        case OPENED:
                            // The scan stops at the first row no deeper than this one, and
                            // everything before it is this row's visible subtree.
                            // removeItemCountBLO defaults to list.size() so a subtree that reaches
                            // the end is removed too. Example: levels [0,1,1,2,0] with a tap at
                            // position 0 stop at index 4 and remove rows 1 to 3.
                            int nextLimit = position + 1;
                            int removeItemCountBLO = list.size();

                            for (int i = nextLimit; i < list.size(); i++) {
                                PackageWiseCorp extraModel = list.get(i);
                                if (extraModel.level <= model.level) {
                                    removeItemCountBLO = i;
                                    break;
                                }
                                // Descendants being removed are set to closed, so the next
                                // expansion of this row shows its children folded.
                                if (extraModel.state == PackageWiseCorp.STATE.OPENED) {
                                    extraModel.state = PackageWiseCorp.STATE.CLOSED;
                                }
                            }

                            if (removeItemCountBLO != -1) {
                                // Clearing the subList view deletes the range from the backing
                                // list in one step. The removal is then reported, and rows from
                                // position to the end are rebound so their position tags match
                                // their new indices.
                                list.subList(nextLimit, removeItemCountBLO).clear();
                                notifyItemRangeRemoved(nextLimit, removeItemCountBLO-nextLimit);
                                notifyItemRangeChanged(nextLimit, removeItemCountBLO-nextLimit);
                                notifyItemRangeChanged(position, list.size()-position);
                            }

                            model.state = PackageWiseCorp.STATE.CLOSED;
                            break;

                        case CLOSED:
                            // Only the direct children are added; their own children stay hidden
                            // until tapped. Example: a row at position 4 with two children puts
                            // them at 5 and 6, and every later row moves down two.
                            list.addAll(position + 1, model.models);
                            notifyItemRangeInserted(position + 1, model.models.size());
                            notifyItemRangeChanged(position + model.models.size(), list.size()-(position + model.models.size()));
                            // Rebinding from position through the end rewrites the position tag on
                            // each moved row.
                            notifyItemRangeChanged(position, list.size()-position);
                            model.state = PackageWiseCorp.STATE.OPENED;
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
     * An empty list leaves the current rows untouched. A non-empty list is used directly without a
     * copy, so later expand and collapse edits show up in the caller's list.
     */
    public void setData(ArrayList<PackageWiseCorp> list) {
        if (list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Has no bound fields; the row only displays its inflated layout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the ids in the annotations.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtEdition)
        TextView txtEdition;
        @BindView(R.id.txtPackage)
        TextView txtPackage;
        @BindView(R.id.txtPrevNetAmt)
        TextView txtPrevNetAmt;
        @BindView(R.id.txtPrevPerCont)
        TextView txtPrevPerCont;
        @BindView(R.id.txtCurrentNetAmt)
        TextView txtCurrentNetAmt;
        @BindView(R.id.txtCurrentPerCont)
        TextView txtCurrentPerCont;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the index from the row's most recent bind, and the model is the object shown in
     * that row.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, PackageWiseCorp packageWise);
        void onLongPressListener(int position, PackageWiseCorp packageWise);
    }

}

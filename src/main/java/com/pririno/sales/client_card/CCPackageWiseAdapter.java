/*
 * Shows package-wise revenue rows as an expandable tree in a RecyclerView. Each PackageWiseCC
 * carries a level, an open or closed state and child models. Tapping a row that has children
 * inserts them right after it, or removes its whole expanded subtree, by editing the adapter's
 * list in place and sending range notifications. Taps on rows without children and long presses on
 * level 0 rows go to the OnStateClickListener given to the constructor, except for rows whose name
 * contains AppConstants.TOTAL. Rows named "header" use their own layout and get no binding or
 * clicks.
 */
package com.pririno.sales.client_card;

import android.content.Context;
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
import com.pririno.sales.bean.PackageWiseCC;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class CCPackageWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData replaces this list with the caller's own object, so expanding and collapsing change
     * the caller's list as well.
     */
    private ArrayList<PackageWiseCC> list = new ArrayList<>();
    private Context context;
    private OnStateClickListener onStateClickListener;


    public CCPackageWiseAdapter(Context context, OnStateClickListener onStateClickListener) {

        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_db_revenue_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_db_revenue, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).packageName.equalsIgnoreCase("header")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vhHolder, final int position) {

        if (vhHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) vhHolder;

            final PackageWiseCC data = list.get(position);
            holder.txtPackage.setText(data.packageName);
            holder.txtPreviousYear.setText(data.prevYear);
            holder.txtCurrentYear.setText(data.currentYear);
            holder.txtPerCont.setText(data.perCont);
            holder.txtPerGrowth.setText(data.perGrowth);

            // Total rows get a background from R.color.total and others get white; both branches
            // run on every bind because the recycled view may have shown a total row before.
            if (data.packageName.contains(AppConstants.TOTAL)) {
                holder.llMain.setBackground(ContextCompat.getDrawable(context, R.color.total));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            holder.itemView.setTag(R.string.MODEL, data);
            holder.itemView.setTag(R.string.position, position);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag(R.string.position);
                    PackageWiseCC packageWiseCC = (PackageWiseCC) v.getTag(R.string.MODEL);

                    // Only level 0 rows that are not totals report long presses; returning false
                    // tells the view the long press was not consumed.
                    if (packageWiseCC.level == 0 && !packageWiseCC.packageName.contains(AppConstants.TOTAL)) {
                        onStateClickListener.onLongPressListener(position, packageWiseCC);
                    }
                    return false;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(R.string.position);
                    PackageWiseCC packageWiseCC = (PackageWiseCC) v.getTag(R.string.MODEL);

                    // A row with no children reports the tap instead of expanding, unless it is a
                    // total row.
                    if (packageWiseCC.models.isEmpty()) {
                        if (!packageWiseCC.packageName.contains(AppConstants.TOTAL)) {
                            onStateClickListener.onStateClickListener(position, packageWiseCC);
                        }
                        return;
                    }

                    switch (packageWiseCC.state) {
                        case CLOSED:
                            // The children go directly after the parent; for example, a parent at
                            // index 4 with 3 models fills indexes 5 to 7 and moves the old row 5
                            // to index 8.
                            list.addAll(position + 1, packageWiseCC.models);

                            // Animate
                            notifyItemRangeInserted(position + 1, packageWiseCC.models.size());
                            // These refresh the rows after the insertion and from the parent to
                            // the end, so each rebound row gets a new position tag.
                            notifyItemRangeChanged(position + packageWiseCC.models.size(), list.size() - (position + packageWiseCC.models.size()));
                            notifyItemRangeChanged(position, list.size() - position);
                            packageWiseCC.state = PackageWiseCC.STATE.OPENED;
                            break;
                        case OPENED:
                            int start = position + 1;
                            // If no row at the parent's level or above follows, end stays at the
                            // list size and the removal runs to the end of the list.
                            int end = list.size();
                            // Collapse every nested row below this one, up to the next row at the same or a higher level
                            for (int i = start; i < list.size(); i++) {
                                PackageWiseCC packageWiseCCModel = list.get(i);

                                // The first row at the parent's level or above ends the subtree.
                                // Deeper rows are removed, and any that are still open are marked
                                // closed so that expanding them later starts from a closed state.
                                if (packageWiseCCModel.level <= packageWiseCC.level) {
                                    end = i;
                                    break;
                                } else {
                                    if (packageWiseCCModel.state == PackageWiseCC.STATE.OPENED) {
                                        packageWiseCCModel.state = PackageWiseCC.STATE.CLOSED;
                                    }
                                }
                            }
                            if (end != -1) {
                                // Clearing the subList removes indexes start to end-1 from the
                                // backing list; for example, a parent at 2 with the next level 0
                                // row at 6 loses rows 3, 4 and 5.
                                list.subList(start, end).clear();

                                // Animate
                                notifyItemRangeRemoved(start, end - start);
                                notifyItemRangeChanged(start, end - start);
                                // Rebinds the parent and every row after it so their stored
                                // position tags match the shorter list.
                                notifyItemRangeChanged(position, list.size() - position);
                            }

                            // Marks the parent closed so the next tap expands it again.
                            packageWiseCC.state = PackageWiseCC.STATE.CLOSED;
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

    public void setData(ArrayList<PackageWiseCC> list) {
        // An empty list replaces the previous rows, so nothing stale stays on screen.
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtPackage)
        TextView txtPackage;
        @BindView(R.id.txtPreviousYear)
        TextView txtPreviousYear;
        @BindView(R.id.txtCurrentYear)
        TextView txtCurrentYear;
        @BindView(R.id.txtPerCont)
        TextView txtPerCont;
        @BindView(R.id.txtPerGrowth)
        TextView txtPerGrowth;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnStateClickListener {
         /**
          * Called for taps on rows that have no child models.
          */
         void onStateClickListener(int position, PackageWiseCC packageWiseCC);
         /**
          * Called for long presses on level 0 rows.
          */
         void onLongPressListener(int position, PackageWiseCC packageWiseCC);

    }
}

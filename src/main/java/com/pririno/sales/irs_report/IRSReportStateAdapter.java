/*
 * Shows a tree of IRSReportStateData rows as a flat RecyclerView list, where tapping a row that
 * has child models expands them in place beneath it or collapses them again. modelsAll holds only
 * the rows currently visible, in display order. Expanding splices a parent's models list in right
 * after it. Collapsing removes the following rows that are deeper than the parent and marks them
 * closed. onBindViewHolder fills a row's cells, colour, column visibility and arrow, and stores
 * the model and position as view tags that the click handlers read back. Taps on rows without
 * children, and all long presses, go to OnStateClickListener.
 */
package com.pririno.sales.irs_report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.pririno.sales.bean.IRSReportStateData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class IRSReportStateAdapter extends RecyclerView.Adapter<IRSReportStateAdapter.ViewHolder> {
    /**
     * Visible rows only, changed in place by expand and collapse. It starts empty, so the list
     * shows nothing until setData is called.
     */
    private ArrayList<IRSReportStateData> modelsAll;
    private Context context;
    /**
     * Called without a null check in both handlers, so a non-null listener must be passed to the
     * constructor.
     */
    private OnStateClickListener onStateClickListener;

    public IRSReportStateAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.modelsAll = new ArrayList<>();
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the adding of the view to the RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_irs_report_state, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position indexes modelsAll as it stands at bind time. Expand and collapse shift later
        // rows, which is why the click handler rebinds them.
        IRSReportStateData data = modelsAll.get(position);

        // The else branch matters because holders are recycled. Without it a row with no Category
        // would keep the previous row's name.
        if (!TextUtils.isEmpty(data.Category)) {
            holder.txtName.setText(data.Category);
        } else {
            holder.txtName.setText("");
        }

        // Numbers are shown only for type "ABC", or type "IRS" at level 1, compared without regard
        // to case. Every other row gets blank cells. data.type must not be null because
        // equalsIgnoreCase is called on it.
        if (data.type.equalsIgnoreCase("ABC") || (data.type.equalsIgnoreCase("IRS") && data.level == 1)) {
            // Each value cell follows the same rule: an empty value, or the literal text "null" in
            // any case, shows "0". For example, db "NULL" shows "0", while db "12.5" shows "12.5".
            if (!TextUtils.isEmpty(data.db) && !data.db.equalsIgnoreCase("null")) {
                holder.txtDB.setText(data.db);
            } else {
                holder.txtDB.setText("0");
            }

            if (!TextUtils.isEmpty(data.c1) && !data.c1.equalsIgnoreCase("null")) {
                holder.txtComp1.setText(data.c1);
            } else {
                holder.txtComp1.setText("0");
            }

            if (!TextUtils.isEmpty(data.c2) && !data.c2.equalsIgnoreCase("null")) {
                holder.txtComp2.setText(data.c2);
            } else {
                holder.txtComp2.setText("0");
            }

            if (!TextUtils.isEmpty(data.c3) && !data.c3.equalsIgnoreCase("null")) {
                holder.txtComp3.setText(data.c3);
            } else {
                holder.txtComp3.setText("0");
            }

            if (!TextUtils.isEmpty(data.c4) && !data.c4.equalsIgnoreCase("null")) {
                holder.txtComp4.setText(data.c4);
            } else {
                holder.txtComp4.setText("0");
            }

            // The comp_diff and diff_per pairs fill the Lead and LeadPer cells: comp_diff and
            // diff_per go to column 1, and the suffixes 2 to 4 map to columns 2 to 4.
            if (!TextUtils.isEmpty(data.comp_diff) && !data.comp_diff.equalsIgnoreCase("null")) {
                holder.txtComp1Lead.setText(data.comp_diff);
            } else {
                holder.txtComp1Lead.setText("0");
            }

            if (!TextUtils.isEmpty(data.diff_per) && !data.diff_per.equalsIgnoreCase("null")) {
                holder.txtComp1LeadPer.setText(data.diff_per);
            } else {
                holder.txtComp1LeadPer.setText("0");
            }

            if (!TextUtils.isEmpty(data.comp_diff2) && !data.comp_diff2.equalsIgnoreCase("null")) {
                holder.txtComp2Lead.setText(data.comp_diff2);
            } else {
                holder.txtComp2Lead.setText("0");
            }

            if (!TextUtils.isEmpty(data.diff_per2) && !data.diff_per2.equalsIgnoreCase("null")) {
                holder.txtComp2LeadPer.setText(data.diff_per2);
            } else {
                holder.txtComp2LeadPer.setText("0");
            }

            if (!TextUtils.isEmpty(data.comp_diff3) && !data.comp_diff3.equalsIgnoreCase("null")) {
                holder.txtComp3Lead.setText(data.comp_diff3);
            } else {
                holder.txtComp3Lead.setText("0");
            }

            if (!TextUtils.isEmpty(data.diff_per3) && !data.diff_per3.equalsIgnoreCase("null")) {
                holder.txtComp3LeadPer.setText(data.diff_per3);
            } else {
                holder.txtComp3LeadPer.setText("0");

            }

            if (!TextUtils.isEmpty(data.comp_diff4) && !data.comp_diff4.equalsIgnoreCase("null")) {
                holder.txtComp4Lead.setText(data.comp_diff4);
            } else {
                holder.txtComp4Lead.setText("0");
            }

            if (!TextUtils.isEmpty(data.diff_per4) && !data.diff_per4.equalsIgnoreCase("null")) {
                holder.txtComp4LeadPer.setText(data.diff_per4);
            } else {
                holder.txtComp4LeadPer.setText("0");
            }
        } else {
            // Blanks every cell so a recycled holder does not show numbers left over from a row of
            // another type.
            holder.txtDB.setText("");
            holder.txtComp1.setText("");
            holder.txtComp2.setText("");
            holder.txtComp3.setText("");
            holder.txtComp4.setText("");
            holder.txtComp1Lead.setText("");
            holder.txtComp1LeadPer.setText("");
            holder.txtComp2Lead.setText("");
            holder.txtComp2LeadPer.setText("");
            holder.txtComp3Lead.setText("");
            holder.txtComp3LeadPer.setText("");
            holder.txtComp4Lead.setText("");
            holder.txtComp4LeadPer.setText("");
        }

        // highlight takes precedence over colorCode. colorCode goes to ContextCompat.getColor, so
        // it must be a colour resource id, not an ARGB value.
        if (data.highlight) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, data.colorCode));
        }


        // Each compN flag shows or hides its value cell together with its lead and lead-percent
        // cells. GONE removes them from layout, so the columns still shown take up the freed
        // width.
        if (data.comp1) {
            holder.llComp1.setVisibility(View.VISIBLE);
            holder.llComp1Lead.setVisibility(View.VISIBLE);
            holder.llComp1LeadPer.setVisibility(View.VISIBLE);
        } else {
            holder.llComp1.setVisibility(View.GONE);
            holder.llComp1Lead.setVisibility(View.GONE);
            holder.llComp1LeadPer.setVisibility(View.GONE);
        }

        if (data.comp2) {
            holder.llComp2.setVisibility(View.VISIBLE);
            holder.llComp2Lead.setVisibility(View.VISIBLE);
            holder.llComp2LeadPer.setVisibility(View.VISIBLE);
        } else {
            holder.llComp2.setVisibility(View.GONE);
            holder.llComp2Lead.setVisibility(View.GONE);
            holder.llComp2LeadPer.setVisibility(View.GONE);
        }

        if (data.comp3) {
            holder.llComp3.setVisibility(View.VISIBLE);
            holder.llComp3Lead.setVisibility(View.VISIBLE);
            holder.llComp3LeadPer.setVisibility(View.VISIBLE);
        } else {
            holder.llComp3.setVisibility(View.GONE);
            holder.llComp3Lead.setVisibility(View.GONE);
            holder.llComp3LeadPer.setVisibility(View.GONE);
        }

        if (data.comp4) {
            holder.llComp4.setVisibility(View.VISIBLE);
            holder.llComp4Lead.setVisibility(View.VISIBLE);
            holder.llComp4LeadPer.setVisibility(View.VISIBLE);
        } else {
            holder.llComp4.setVisibility(View.GONE);
            holder.llComp4Lead.setVisibility(View.GONE);
            holder.llComp4LeadPer.setVisibility(View.GONE);
        }

        // The tags are rewritten on every bind, so the listeners read the model and position of
        // the row the view currently shows, not those of an earlier row the view was recycled
        // from. The string resource ids serve only as unique tag keys.
        holder.itemView.setTag(R.string.MODEL, data);
        holder.itemView.setTag(R.string.position, position);

        // A closed row gets a right chevron and an opened row a down chevron. The icon changes
        // after a toggle only because the click handler's notifyItemRangeChanged calls make the
        // row bind again.
        switch (data.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // A showArrow of exactly 1 shows the arrow; any other value shows the dashed view instead.
        // INVISIBLE rather than GONE keeps the slot's space taken in both cases.
        if (data.showArrow == 1) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }

        // Long presses are forwarded for every row, whether or not it has children.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag(R.string.position);
                IRSReportStateData parentModel = (IRSReportStateData) v.getTag(R.string.MODEL);
                onStateClickListener.onLongClickListener(position, parentModel);
                // Returning true consumes the long press, so the click handler does not also run
                // after the listener.
                return true;
            }
        });

        // A row with children toggles between expanded and collapsed. A row without children is
        // passed to onStateClickListener, unless its Category is non-null and contains
        // AppConstants.TOTAL; a null Category counts as not containing it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                IRSReportStateData parentModel = (IRSReportStateData) v.getTag(R.string.MODEL);

                if (!parentModel.models.isEmpty()) {
                    switch (parentModel.state) {
                        case CLOSED:
                            // Example: a parent at position 2 with 3 models inserts them at
                            // positions 3 to 5. The same objects in models are inserted, so their
                            // state survives later collapses and re-expands.
                            modelsAll.addAll(position + 1, parentModel.models);
                            notifyItemRangeInserted(position + 1, parentModel.models.size());
                            // The changed ranges make rows below the insertion bind again, which
                            // refreshes their position tags. Without that, a click would read a
                            // position that is now wrong.
                            notifyItemRangeChanged(position + parentModel.models.size(), modelsAll.size() - (position + parentModel.models.size()));
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                            // Setting state after the notify calls still shows the down arrow,
                            // because the rebinding happens on a later layout pass and not inside
                            // those calls.
                            parentModel.state = States.OPENED;
                            break;
                        case OPENED:
                            // count starts at the list size, so if no row at or above the parent's
                            // level follows, everything down to the end of the list is removed.
                            int nextPosition = position + 1;
                            int count = modelsAll.size();

                            // Collapse every descendant row below this one and close any that are open
                            for (int i = nextPosition; i < modelsAll.size(); i++) {
                                IRSReportStateData obj = modelsAll.get(i);

                                if (obj.level <= parentModel.level) {
                                    count = i;
                                    break;
                                }

                                // Closing opened descendants means that when this parent is
                                // expanded again, its children reappear collapsed, since the same
                                // objects are reused from models.
                                if (obj.state == States.OPENED)
                                    obj.state = States.CLOSED;
                            }

                            if (count != -1) {
                                // subList().clear() removes the range directly from modelsAll, so
                                // the list and the removal notification stay consistent.
                                modelsAll.subList(nextPosition, count).clear();
                                notifyItemRangeRemoved(nextPosition, count - nextPosition);
                                notifyItemRangeChanged(nextPosition, count - nextPosition);
                                // Rebinds from the parent to the end, which refreshes the parent's
                                // arrow and the position tags of the rows that moved up.
                                notifyItemRangeChanged(position, modelsAll.size() - position);
                            }
                            parentModel.state = States.CLOSED;
                            break;
                    }

                } else if (parentModel.Category == null || !parentModel.Category.contains(AppConstants.TOTAL))
                    onStateClickListener.onStateClickListener(position, parentModel);

            }

        });

    }

    @Override
    public int getItemCount() {
        // Counts visible rows only; the children of closed rows are not included.
        return modelsAll.size();
    }

    public void setData(ArrayList<IRSReportStateData> arrayList) {
        // The caller's list object itself becomes modelsAll, so expanding and collapsing insert
        // into and remove from that same list. Row states in the new data are used exactly as
        // given.
        this.modelsAll = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen hosting the list. The handlers pass the row's adapter position
     * together with its model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, IRSReportStateData parentModel);

        void onLongClickListener(int position, IRSReportStateData parentModel);
    }

    /**
     * The fields are package-private because IRSReportStateAdapter$ViewHolder_ViewBinding assigns
     * them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.txtName)
        TextView txtName;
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
        @BindView(R.id.txtComp1Lead)
        TextView txtComp1Lead;
        @BindView(R.id.txtComp1LeadPer)
        TextView txtComp1LeadPer;
        @BindView(R.id.txtComp2Lead)
        TextView txtComp2Lead;
        @BindView(R.id.txtComp2LeadPer)
        TextView txtComp2LeadPer;
        @BindView(R.id.txtComp3Lead)
        TextView txtComp3Lead;
        @BindView(R.id.txtComp3LeadPer)
        TextView txtComp3LeadPer;
        @BindView(R.id.txtComp4Lead)
        TextView txtComp4Lead;
        @BindView(R.id.txtComp4LeadPer)
        TextView txtComp4LeadPer;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.llComp1)
        LinearLayout llComp1;
        @BindView(R.id.llComp2)
        LinearLayout llComp2;
        @BindView(R.id.llComp3)
        LinearLayout llComp3;
        @BindView(R.id.llComp4)
        LinearLayout llComp4;
        @BindView(R.id.llComp1Lead)
        LinearLayout llComp1Lead;
        @BindView(R.id.llComp1LeadPer)
        LinearLayout llComp1LeadPer;
        @BindView(R.id.llComp2Lead)
        LinearLayout llComp2Lead;
        @BindView(R.id.llComp2LeadPer)
        LinearLayout llComp2LeadPer;
        @BindView(R.id.llComp3Lead)
        LinearLayout llComp3Lead;
        @BindView(R.id.llComp3LeadPer)
        LinearLayout llComp3LeadPer;
        @BindView(R.id.llComp4Lead)
        LinearLayout llComp4Lead;
        @BindView(R.id.llComp4LeadPer)
        LinearLayout llComp4LeadPer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures every field is set before the first
            // onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}

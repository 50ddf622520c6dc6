/*
 * Shows a tree of figure rows as one flat RecyclerView list. modelsAll holds only the rows that
 * are visible, and an opened row's children sit directly after it. Subclasses map a bean type to
 * its cells, level, state and children. onBindViewHolder fills and colours each row. A tap either
 * passes a row with no children to the OnRowClickListener or splices the row's children into or
 * out of modelsAll.
 */
package com.pririno.sales.home_bl_corp;

import android.content.Context;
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
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * Figures table of the corporate home (clients, season categories): a flat list of rows forming a
 * tree, where the children of an opened row stand right after it. Subclasses say where a row bean
 * keeps its columns, level, state and children.
 */
public abstract class TreeDataAdapter<T> extends RecyclerView.Adapter<TreeDataAdapter.ViewHolder> {

    private Context context;
    /**
     * The visible rows in display order. Opening inserts into this list in place and closing
     * removes from it in place, so the list must be mutable.
     */
    private ArrayList<T> modelsAll = new ArrayList<>();
    private OnRowClickListener<T> listener;

    TreeDataAdapter(Context context, OnRowClickListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The row's texts in column order: title, FTM LY, FTM AOP, third FTM column, FTD LY, FTD CY,
     * MTD LY, MTD CY, MTD growth, last MTD column.
     */
    abstract String[] cells(T model);

    /**
     * The row's depth in the tree. Closing a row relies on every descendant having a greater level
     * than the row it follows.
     */
    abstract int level(T model);

    abstract States state(T model);

    abstract void setState(T model, States state);

    abstract ArrayList<T> children(T model);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T model = modelsAll.get(position);
        String[] cells = cells(model);
        String title = cells[0];
        String growth = cells[8];
        holder.tvState.setText(title);
        holder.tvFTMLY.setText(cells[1]);
        holder.tvFTMAOP.setText(cells[2]);
        holder.tvFTMSOP.setText(cells[3]);
        holder.tvFTDLY.setText(cells[4]);
        holder.tvFTDCY.setText(cells[5]);
        holder.tvMTDLY.setText(cells[6]);
        holder.tvMTDCY.setText(cells[7]);
        holder.tvMTDGR.setText(growth + " %");
        holder.tvMTDPROJ.setText(cells[9]);

        int level = level(model);
        int color = R.color.white;
        // A title containing TOTAL takes priority over the level, so a total row at level 0 still
        // gets the total colour. Levels other than 0, 1 and 2 keep white.
        if (title != null && title.contains(AppConstants.TOTAL)) {
            color = R.color.total;
        } else if (level == 0) {
            color = R.color.level0;
        } else if (level == 1) {
            color = R.color.level1;
        } else if (level == 2) {
            color = R.color.level2;
        }
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, color));

        // A negative growth figure is highlighted, as in the other data tables.
        boolean negative = growth != null && growth.trim().startsWith("-");
        // The text is trimmed first, so " -2.5" counts as negative. "0" or "2.5" get a transparent
        // background and the normal text colour.
        holder.llGr.setBackgroundColor(ContextCompat.getColor(context, negative ? R.color.red_trans : android.R.color.transparent));
        holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, negative ? R.color.white : R.color.textColorData));

        holder.imgArrow.setImageResource(state(model) == States.OPENED ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_right);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is tapped, not captured at bind time. Rows
                // inserted or removed above this one since it was bound would make a captured
                // position point at the wrong row.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                T data = modelsAll.get(pos);
                ArrayList<T> models = children(data);
                // Rows whose children are not loaded yet go to the screen, which fetches them
                // and inserts them below the row; loaded rows open and close here.
                if (models.isEmpty()) {
                    listener.onClientClickListener(pos, data);
                    return;
                }
                if (state(data) == States.CLOSED) {
                    // When opening, the children go right after the tapped row. Example: with 8
                    // rows and 3 children under the row at 1, the children take positions 2 to 4,
                    // the old rows 2 to 4 move to 5 to 7, and the range rebound below is 10 rows
                    // starting at position 1.
                    modelsAll.addAll(pos + 1, models);
                    notifyItemRangeInserted(pos + 1, models.size());
                    setState(data, States.OPENED);
                    notifyItemRangeChanged(pos, modelsAll.size() - pos);
                } else {
                    int end = modelsAll.size();
                    // When closing, every following row with a greater level is a descendant, and
                    // the scan stops at the first row at the same or a higher level. Example:
                    // levels [0,1,2,2,1,0] and a tap at position 1. Rows 2 and 3 are descendants,
                    // end becomes 4, and 2 rows are removed.
                    for (int i = pos + 1; i < modelsAll.size(); i++) {
                        T row = modelsAll.get(i);
                        if (level(row) <= level(data)) {
                            end = i;
                            break;
                        }
                        // Descendants are also marked closed, so opening the row again shows only
                        // its direct children and not the old grandchildren.
                        setState(row, States.CLOSED);
                    }
                    // If no later row stops the scan, end stays at the list size and everything
                    // after the tapped row is removed. subList().clear() removes the range from
                    // modelsAll itself.
                    modelsAll.subList(pos + 1, end).clear();
                    notifyItemRangeRemoved(pos + 1, end - pos - 1);
                    setState(data, States.CLOSED);
                    notifyItemRangeChanged(pos, modelsAll.size() - pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    /**
     * Stores the caller's list itself, so later taps add rows to and remove rows from that same
     * list. A caller that keeps its own reference sees the opened rows too.
     */
    public void setData(ArrayList<T> models) {
        this.modelsAll = models;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvState)
        TextView tvState;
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
        @BindView(R.id.llGr)
        LinearLayout llGr;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the tapped row's index in this adapter's list at the moment of the tap, which is
     * where any inserted children must follow.
     */
    public interface OnRowClickListener<T> {
        void onClientClickListener(int position, T data);
    }
}

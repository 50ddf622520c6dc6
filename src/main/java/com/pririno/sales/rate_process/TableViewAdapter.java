/*
 * Adapts a TableViewModel's generated column headers, row headers and cells to a table view built
 * on AbstractTableAdapter. setDataList first asks the model to build its three lists from raw rows
 * and header names, then hands them to setAllItems. After that, the base class drives the create
 * and bind callbacks below. Cell view types are chosen per column: the column at
 * TableViewModel.REMARKS_COLUMN_INDEX gets the remarks layout and every other column the plain
 * one. Only a first-row remarks cell forwards its clicks to the registered OnItemClickListener,
 * while column and row headers each use a single view type.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pririno.sales.R;
import com.pririno.sales.bean.RateProcessUHCell;
import com.pririno.sales.bean.RateProcessUHColumnHeader;
import com.pririno.sales.bean.RateProcessUHRowHeader;
import com.pririno.sales.table_view.adapter.AbstractTableAdapter;
import com.pririno.sales.table_view.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class TableViewAdapter extends AbstractTableAdapter<RateProcessUHColumnHeader, RateProcessUHRowHeader, RateProcessUHCell> {

    private static final String LOG_TAG = TableViewAdapter.class.getSimpleName();
    /**
     * View type that getCellItemViewType returns for the remarks column, while every other cell
     * gets 0; onCreateCellViewHolder and onBindCellViewHolder both switch on these values, so all
     * three must agree.
     */
    private static final int REMARKS_CELL_TYPE = 1;
    /**
     * Builds the header and cell lists that setDataList passes to the base class; the adapter
     * keeps no list of its own.
     */
    private TableViewModel mTableViewModel;
    /**
     * May stay null, in which case a remarks click is only logged.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Used to resolve drawables and colours while binding cells.
     */
    Context context;

    public TableViewAdapter(TableViewModel tableViewModel, Context context) {
        super();

        this.mTableViewModel = tableViewModel;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        AbstractViewHolder layout;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case REMARKS_CELL_TYPE:
                View remarksCellView = inflater.inflate(R.layout.table_view_remarks_cell_layout, parent, false);
                layout = new CellViewHolder(remarksCellView);
                break;
            default: // 0
                View view = inflater.inflate(R.layout.table_view_cell_layout, parent, false);
                layout = new CellViewHolder(view);
        }

        return layout;
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, final RateProcessUHCell cellItemModel, final int columnPosition, final int rowPosition) {
        CellViewHolder viewHolder = (CellViewHolder) holder;
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case REMARKS_CELL_TYPE:
                Object cellData = cellItemModel.getData();
                // Example: a remarks cell in row 0 gets bg_5dp, and one in row 3 gets
                // bg_5dp_white; the text is String.valueOf of the data in both cases, so null data
                // shows as "null".
                if (rowPosition == 0) {
                    viewHolder.cell_textview.setText(String.valueOf(cellItemModel.getData()));
                    viewHolder.cell_textview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp));
                } else {
                    viewHolder.cell_textview.setText(String.valueOf(cellItemModel.getData()));
                    viewHolder.cell_textview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_5dp_white));
                }

                // The width is reset to wrap content on every bind, and requestLayout makes the
                // cell size itself to its new text.
                ViewGroup.LayoutParams layoutParams3 = viewHolder.cell_container.getLayoutParams();
                layoutParams3.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                viewHolder.cell_textview.requestLayout();
                // A fresh listener replaces the previous one on each bind and captures this bind's
                // column and row.
                viewHolder.cell_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("Remarks Cell", "click");
                        // Only the first row's remarks cell is clickable
                        if (rowPosition == 0) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClickListener(columnPosition, rowPosition);
                            }
                        }
                    }
                });

                break;
            default: // 0
                viewHolder.cell_textview.setText(String.valueOf(cellItemModel.getData()));

                // The cell id picks the background, ignoring case: "1" gives level0, "2" gives
                // total, and anything else white. Setting white in the last branch keeps a reused
                // holder from showing an earlier cell's colour.
                if (cellItemModel.getmId().equalsIgnoreCase("1")) {
                    viewHolder.cell_textview.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
                } else if (cellItemModel.getmId().equalsIgnoreCase("2")) {
                    viewHolder.cell_textview.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
                } else {
                    viewHolder.cell_textview.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }

                ViewGroup.LayoutParams layoutParams2 = viewHolder.cell_container.getLayoutParams();
                layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                viewHolder.cell_textview.requestLayout();
                // Plain cells only log the click; nothing reaches onItemClickListener.
                viewHolder.cell_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("Cell", "click");
                    }
                });
                break;
        }

    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // The holder also receives the table view from getTableView, which it can use beyond plain
        // binding.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_column_header_layout, parent, false);

        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, RateProcessUHColumnHeader columnHeaderItemModel, int columnPosition) {
        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        // All header binding is left to ColumnHeaderViewHolder.setColumnHeader.
        columnHeaderViewHolder.setColumnHeader(columnHeaderItemModel);
    }

    /**
     * This method creates the RowHeader ViewHolder.
     *
     * @param parent   the RowHeader view that is parent of our custom layout.
     * @param viewType this is the type of the cell view.
     * @return {@link AbstractViewHolder}
     */
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_row_header_layout, parent, false);

        // Create a Row Header ViewHolder
        return new RowHeaderViewHolder(layout);
    }

    /**
     * This method binds the data to the RowHeader cell.
     *
     * @param holder             this is the row header cell basically which is about to be attached to the view.
     * @param rowHeaderItemModel this is the row header cell data that needs to be updated at this position.
     * @param rowPosition        this is the position of the cell item
     */
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RateProcessUHRowHeader rowHeaderItemModel, int rowPosition) {
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;

        // Bind cell data for this row header cell.
        rowHeaderViewHolder.row_header_textview.setText(String.valueOf(rowHeaderItemModel.getData()));
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // Inflated without attaching, so the table view places the corner itself.
        View quoteImageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_corner_layout, parent, false);
        return quoteImageView;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCellItemViewType(int column) {
        switch (column) {
            case TableViewModel.REMARKS_COLUMN_INDEX:
                return REMARKS_CELL_TYPE;
            default:
                return 0; // default view type
        }
    }

    /**
     * The order matters: the model must build its lists before setAllItems reads them through the
     * model's getters. userList is passed to the model as it is, whatever its element type.
     */
    public <T> void setDataList(List<T> userList, final List<String> headerList) {
        mTableViewModel.generateListForTableView(userList, headerList);
        setAllItems(mTableViewModel.getColumHeaderModeList(), mTableViewModel.getRowHeaderModelList(), mTableViewModel.getCellModelList());
    }

    /**
     * Holds the text view and container that both cell layouts share.
     */
    public class CellViewHolder extends AbstractViewHolder {

        private final TextView cell_textview;
        private final LinearLayout cell_container;

        public CellViewHolder(View itemView) {
            super(itemView);

            cell_textview = itemView.findViewById(R.id.cell_data);
            cell_container = itemView.findViewById(R.id.cell_container);
        }

        /**
         * Does the same text and width setup as the bind path, but sets no background or click
         * listener.
         */
        public void setCell(RateProcessUHCell cell) {
            cell_textview.setText(String.valueOf(cell.getData()));

            ViewGroup.LayoutParams layoutParams = cell_container.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            cell_textview.requestLayout();
        }
    }

    /**
     * Receives the column and row of a clicked remarks cell, which onBindCellViewHolder only
     * passes on for row 0.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int columnPosition, int rowPosition);

    }

}

/*
 * Renders an AbstractTableAdapter's items as a scrollable grid. refresh discards every row, then
 * builds a header row (corner view, then column headers) and one table row per data row (row
 * header, then cells), creating and binding each holder through a small RecyclerView.Adapter so
 * holders get their type and position. setAdapter and the adapter's setAllItems both trigger
 * refresh, and sortColumn pushes sort states to the column header holders kept from the latest
 * refresh.
 */
package com.pririno.sales.table_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.table_view.adapter.AbstractTableAdapter;
import com.pririno.sales.table_view.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.pririno.sales.table_view.adapter.recyclerview.holder.AbstractViewHolder;
import com.pririno.sales.table_view.listener.ITableViewListener;
import com.pririno.sales.table_view.sort.SortState;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of a corner view, column headers, row headers and cells. All of them stand in one
 * TableLayout inside a vertical and a horizontal scroller, so columns keep one width, rows keep
 * one height and the headers scroll together with the cells.
 */
public class TableView extends FrameLayout implements ITableView {

    /**
     * Selects which adapter callbacks a Part uses to create and bind holders.
     */
    private static final int CELL = 0, COLUMN_HEADER = 1, ROW_HEADER = 2;

    private final TableLayout mTable;
    private AbstractTableAdapter mAdapter;
    private ITableViewListener mListener;
    /**
     * Column header holders in column order from the last refresh, so a list index equals a column
     * index in sortColumn.
     */
    private final List<AbstractViewHolder> mColumnHeaderHolders = new ArrayList<>();

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        mTable = new TableLayout(context);
        // The table wraps its content both ways, so the horizontal scroller can pan when the
        // columns are wider than the screen.
        horizontal.addView(mTable, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vertical.addView(horizontal, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The adapter must be non-null; it gets a back reference so that its setAllItems can call
     * refresh.
     */
    public void setAdapter(AbstractTableAdapter tableAdapter) {
        mAdapter = tableAdapter;
        mAdapter.setTableView(this);
        refresh();
    }

    public AbstractTableAdapter getAdapter() {
        return mAdapter;
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        mListener = tableViewListener;
    }

    public ITableViewListener getTableViewListener() {
        return mListener;
    }

    /**
     * Rebuilds the grid from the adapter's items.
     */
    public void refresh() {
        // Old rows and holders are dropped before the null and empty checks, so a refresh with no
        // adapter or no items leaves an empty grid.
        mTable.removeAllViews();
        mColumnHeaderHolders.clear();
        if (mAdapter == null) {
            return;
        }
        List columnHeaders = mAdapter.getColumnHeaderItems();
        List rowHeaders = mAdapter.getRowHeaderItems();
        List<List> cells = mAdapter.getCellItems();
        if (columnHeaders.isEmpty() && rowHeaders.isEmpty() && cells.isEmpty()) {
            return;
        }

        TableRow headerRow = new TableRow(getContext());
        // The corner view fills table column 0 above the row headers, so column header i lands in
        // table column i + 1, directly over cell column i.
        headerRow.addView(mAdapter.onCreateCornerView(headerRow));
        Part columnPart = new Part(COLUMN_HEADER);
        for (int column = 0; column < columnHeaders.size(); column++) {
            AbstractViewHolder holder = columnPart.createViewHolder(headerRow, mAdapter.getColumnHeaderItemViewType(column));
            columnPart.bindViewHolder(holder, column);
            mColumnHeaderHolders.add(holder);
            headerRow.addView(holder.itemView);
            final int c = column;
            holder.itemView.setOnLongClickListener(v -> {
                // Returning false when no listener is set leaves the long press unconsumed, and
                // reading mListener here means a listener set after refresh still gets the press.
                if (mListener == null) return false;
                mListener.onColumnHeaderLongPressed(holder, c);
                return true;
            });
        }
        mTable.addView(headerRow);

        Part rowPart = new Part(ROW_HEADER);
        // The row count is the longer of the two lists: with 3 row headers and 5 cell rows, rows 3
        // and 4 get no header.
        for (int row = 0; row < Math.max(rowHeaders.size(), cells.size()); row++) {
            TableRow tableRow = new TableRow(getContext());
            if (row < rowHeaders.size()) {
                AbstractViewHolder holder = rowPart.createViewHolder(tableRow, mAdapter.getRowHeaderItemViewType(row));
                rowPart.bindViewHolder(holder, row);
                tableRow.addView(holder.itemView);
                final int r = row;
                holder.itemView.setOnLongClickListener(v -> {
                    if (mListener == null) return false;
                    mListener.onRowHeaderLongPressed(holder, r);
                    return true;
                });
            } else {
                // An empty placeholder keeps table column 0 filled so this row's cells stay under
                // their column headers.
                tableRow.addView(new View(getContext()));
            }
            if (row < cells.size()) {
                // A new Part per row carries the row index that onBindViewHolder needs to pick the
                // cell out of getCellItems().
                Part cellPart = new Part(CELL);
                cellPart.row = row;
                List rowCells = cells.get(row);
                for (int column = 0; column < rowCells.size(); column++) {
                    // The view type depends only on the column, so every cell in one column uses
                    // the same holder type.
                    AbstractViewHolder holder = cellPart.createViewHolder(tableRow, mAdapter.getCellItemViewType(column));
                    cellPart.bindViewHolder(holder, column);
                    tableRow.addView(holder.itemView);
                    final int r = row, c = column;
                    holder.itemView.setOnLongClickListener(v -> {
                        if (mListener == null) return false;
                        // Column comes before row in this callback.
                        mListener.onCellLongPressed(holder, c, r);
                        return true;
                    });
                }
            }
            mTable.addView(tableRow);
        }
    }

    /**
     * Marks the column as sorted the given way and tells its header holder.
     */
    @Override
    public void sortColumn(int column, SortState sortState) {
        // Every sorter header other than the given column gets UNSORTED, so at most one column
        // shows a sort state. Headers that are not AbstractSorterViewHolder are skipped, and a
        // column outside the range clears them all.
        for (int i = 0; i < mColumnHeaderHolders.size(); i++) {
            AbstractViewHolder holder = mColumnHeaderHolders.get(i);
            if (holder instanceof AbstractSorterViewHolder) {
                ((AbstractSorterViewHolder) holder).onSortingStatusChanged(i == column ? sortState : SortState.UNSORTED);
            }
        }
    }

    /**
     * Lets RecyclerView.Adapter create and bind the holders, so each holder knows its view type
     * and position as it would in a list.
     */
    private class Part extends RecyclerView.Adapter<AbstractViewHolder> {
        final int kind;
        int row;

        Part(int kind) {
            this.kind = kind;
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (kind == COLUMN_HEADER) return mAdapter.onCreateColumnHeaderViewHolder(parent, viewType);
            if (kind == ROW_HEADER) return mAdapter.onCreateRowHeaderViewHolder(parent, viewType);
            return mAdapter.onCreateCellViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            if (kind == COLUMN_HEADER) {
                mAdapter.onBindColumnHeaderViewHolder(holder, mAdapter.getColumnHeaderItems().get(position), position);
            } else if (kind == ROW_HEADER) {
                mAdapter.onBindRowHeaderViewHolder(holder, mAdapter.getRowHeaderItems().get(position), position);
            } else {
                // Reads the row that refresh set; position is the column within that row.
                mAdapter.onBindCellViewHolder(holder, ((List) mAdapter.getCellItems().get(row)).get(position), position, row);
            }
        }

        @Override
        public int getItemCount() {
            // No RecyclerView asks this Part for a count, because refresh calls createViewHolder
            // and bindViewHolder directly.
            return 0;
        }
    }
}

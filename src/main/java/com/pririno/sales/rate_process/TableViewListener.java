/*
 * Receives long-press events from the report table and writes each one to the debug log with its
 * column and/or row index; no table state changes. The TableView passed to the constructor is
 * stored for the listener's lifetime.
 */
package com.pririno.sales.rate_process;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.table_view.TableView;
import com.pririno.sales.table_view.listener.ITableViewListener;

/**
 * Long presses on the report table; clicks are handled by the table adapter's own listener.
 */
public class TableViewListener implements ITableViewListener {

    /**
     * The tag comes from the class's simple name, so log entries follow a rename of the class.
     */
    private static final String LOG_TAG = TableViewListener.class.getSimpleName();
    private final TableView mTableView;

    public TableViewListener(TableView tableView) {
        this.mTableView = tableView;
    }

    @Override
    public void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row) {
        Log.d(LOG_TAG, "onCellLongPressed column " + column + " row " + row);
    }

    @Override
    public void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column) {
        // Column header presses carry only a column index, so no row appears in this entry.
        Log.d(LOG_TAG, "onColumnHeaderLongPressed column " + column);
    }

    @Override
    public void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row) {
        // Row header presses carry only a row index.
        Log.d(LOG_TAG, "onRowHeaderLongPressed row " + row);
    }
}

package com.pririno.sales.table_view.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long presses on the table's cells and headers (plain clicks stay with the adapters' own listeners).
 */
public interface ITableViewListener {
    void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column);

    void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row);
}

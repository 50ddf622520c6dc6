package com.pririno.sales.table_view;

import com.pririno.sales.table_view.sort.SortState;

/**
 * What a header view holder may ask of the table it sits in.
 */
public interface ITableView {
    void sortColumn(int column, SortState sortState);
}

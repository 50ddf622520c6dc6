package com.pririno.sales.table_view.sort;

/**
 * Sort state of one table column.
 */
public enum SortState {
    ASCENDING,
    DESCENDING,
    UNSORTED
}

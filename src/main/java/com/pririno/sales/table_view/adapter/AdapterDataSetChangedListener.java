/*
 * Callback base for a table whose column headers, row headers and cell rows can change; every
 * method has an empty body, so subclasses override only the events they need.
 */
package com.pririno.sales.table_view.adapter;

import java.util.List;

public abstract class AdapterDataSetChangedListener<CH,RH,C> {
    public void onRowHeaderItemsChanged(List<RH> rowHeaderItems) {
    }

    public void onColumnHeaderItemsChanged(List<CH> columnHeaderItems) {

    }

    public void onCellItemsChanged(List<List<C>> cellItems) {

    }

    public void onDataSetChanged(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {

    }
}

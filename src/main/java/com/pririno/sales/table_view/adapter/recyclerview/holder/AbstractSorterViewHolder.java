/*
 * Keeps one column's sort state for a header holder, starting UNSORTED; onSortingStatusChanged
 * stores a new state and getSortState returns the last one stored, with no other effect here.
 */
package com.pririno.sales.table_view.adapter.recyclerview.holder;

import android.view.View;

import com.pririno.sales.table_view.sort.SortState;

/**
 * Column header holder that remembers the sort state of its column.
 */
public abstract class AbstractSorterViewHolder extends AbstractViewHolder {

    private SortState mSortState = SortState.UNSORTED;

    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }

    public void onSortingStatusChanged(SortState sortState) {
        this.mSortState = sortState;
    }

    public SortState getSortState() {
        return mSortState;
    }
}

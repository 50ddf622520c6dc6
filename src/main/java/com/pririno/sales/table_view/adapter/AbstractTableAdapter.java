/*
 * Holds the three item lists a TableView draws and declares the hooks that build its holders and
 * corner view. setAllItems replaces the lists, putting empty ones in place of null, and rebuilds
 * the attached table, which reads the lists back through the getters on each refresh. The lists
 * are kept as passed, not copied, so a later change to one shows only after the next refresh.
 */
package com.pririno.sales.table_view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pririno.sales.table_view.ITableView;
import com.pririno.sales.table_view.TableView;
import com.pririno.sales.table_view.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a {@link TableView}: column headers (CH), row headers (RH) and one list of cells (C) per row.
 * The subclass creates and binds the holders; setAllItems hands the three lists to the table.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {

    private List<CH> mColumnHeaderItems = new ArrayList<>();
    private List<RH> mRowHeaderItems = new ArrayList<>();
    private List<List<C>> mCellItems = new ArrayList<>();
    /**
     * Set by TableView.setAdapter and null until then, in which case setAllItems only stores the
     * lists.
     */
    private TableView mTableView;

    public AbstractTableAdapter() {
    }

    public void setTableView(TableView tableView) {
        mTableView = tableView;
    }

    public ITableView getTableView() {
        return mTableView;
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems != null ? columnHeaderItems : new ArrayList<CH>();
        mRowHeaderItems = rowHeaderItems != null ? rowHeaderItems : new ArrayList<RH>();
        mCellItems = cellItems != null ? cellItems : new ArrayList<List<C>>();
        if (mTableView != null) {
            mTableView.refresh();
        }
    }

    public List<CH> getColumnHeaderItems() {
        return mColumnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return mRowHeaderItems;
    }

    /**
     * Each inner list holds one row's cells; rows may differ in length, and TableView draws each
     * row only as far as its own list goes.
     */
    public List<List<C>> getCellItems() {
        return mCellItems;
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    /**
     * Returns 0 for every column, so all cells share one holder type unless a subclass overrides
     * this; the row is not passed in.
     */
    public int getCellItemViewType(int column) {
        return 0;
    }
}

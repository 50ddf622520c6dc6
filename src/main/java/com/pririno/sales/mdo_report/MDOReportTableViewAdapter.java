/*
 * Feeds report data to a table view with column headers, row headers and a corner label.
 * setDataList hands the raw entries and header titles to the view model, which builds header and
 * cell models, then passes all three lists to setAllItems. The remarks column gets its own cell
 * view type and layout and forwards clicks, with column and row, to the optional listener. Every
 * other cell is shaded for total rows and turns red for flagged negative values. Column headers
 * use a holder that needs the table view, and row headers show each row's label text.
 */
package com.pririno.sales.mdo_report;

import android.content.Context;
import android.text.TextUtils;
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
import com.pririno.sales.rate_process.ColumnHeaderViewHolder;
import com.pririno.sales.rate_process.RowHeaderViewHolder;
import com.pririno.sales.table_view.adapter.AbstractTableAdapter;
import com.pririno.sales.table_view.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class MDOReportTableViewAdapter extends AbstractTableAdapter<RateProcessUHColumnHeader, RateProcessUHRowHeader, RateProcessUHCell> {
    private static final String LOG_TAG = MDOReportTableViewAdapter.class.getSimpleName();
    OnItemClickListener onItemClickListener;
    Context context;
    /**
     * View type for the remarks column; every other column uses type 0 and the default cell
     * layout.
     */
    private static final int REMARKS_CELL_TYPE = 1;
    /**
     * Builds the header and cell lists; setDataList regenerates them before each setAllItems call.
     */
    private MDOReportTableViewModel mTableViewModel;

    public MDOReportTableViewAdapter(MDOReportTableViewModel mDOReportTableViewModel, Context context) {
        mTableViewModel = mDOReportTableViewModel;
        this.context = context;
    }

    @Override
    public int getCellItemViewType(int columnPosition) {
        // Only REMARKS_COLUMN_INDEX maps to the remarks type; for example column 5 returns 0.
        switch (columnPosition) {
            case MDOReportTableViewModel.REMARKS_COLUMN_INDEX:
                return REMARKS_CELL_TYPE;
        }

        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        AbstractViewHolder holderToReturn;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case REMARKS_CELL_TYPE:
                View remarksCellView = layoutInflater.inflate(R.layout.table_view_remarks_cell_layout, parent, false);
                // Both layouts are wrapped in CellViewHolder, so each must contain views with the
                // ids cell_data and cell_container, or the holder's fields are null and binding
                // throws.
                holderToReturn = new CellViewHolder(remarksCellView);
                break;
            default:
                View defaultCell = layoutInflater.inflate(R.layout.table_view_cell_layout_mdo_report, parent, false);
                holderToReturn = new CellViewHolder(defaultCell);
        }
        return holderToReturn;
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, RateProcessUHCell cellItemModel,
                                     final int columnPosition, final int rowPosition) {
        // The cast holds because onCreateCellViewHolder only ever returns CellViewHolder.
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        // The holder's own view type picks the branch, so the bind code always matches the layout
        // the holder was inflated with.
        int cellItemViewType = holder.getItemViewType();
        switch (cellItemViewType) {
            case REMARKS_CELL_TYPE:
                cellItemModel.getData();
                cellViewHolder.cell_textview.setText(String.valueOf(cellItemModel.getData()));
                // Width is reset to wrap content on every bind so a recycled cell sizes to its new
                // text.
                cellViewHolder.cell_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                cellViewHolder.cell_textview.requestLayout();
                // A new listener replaces the old one on every bind, so a recycled holder reports
                // its current column and row, not those of an earlier bind.
                cellViewHolder.cell_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("Remarks Cell", "click");

                        if(onItemClickListener!=null){
                            onItemClickListener.onItemClickListener(columnPosition,rowPosition);
                        }
                    }
                });
                break;
            default:
                cellViewHolder.cell_textview.setText(String.valueOf(cellItemModel.getData()));
                // The view model sets id "1" only on total rows; equalsIgnoreCase is called on the
                // id, so every cell model needs a non-null id.
                if (cellItemModel.getmId().equalsIgnoreCase("1")) {
                    cellViewHolder.cell_textview.setBackgroundColor(ContextCompat.getColor(context, R.color.total_mdo_report));
                } else {
                    cellViewHolder.cell_textview.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }
                // Runs after the base colour so it overrides it: a total row cell with flag "1"
                // ends up red, not shaded.
                if (!TextUtils.isEmpty(cellItemModel.getGrLessThanZero())
                        && cellItemModel.getGrLessThanZero().equalsIgnoreCase("1")) {
                    cellViewHolder.cell_textview.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
                }
                cellViewHolder.cell_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                cellViewHolder.cell_textview.requestLayout();
                // Default cells only log a click and never reach onItemClickListener.
                cellViewHolder.cell_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("Cell", "click");

                    }
                });
        }
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_column_header_layout, parent, false);
        // The column header holder is handed the table view from getTableView.
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, RateProcessUHColumnHeader columnHeaderItemModel, int columnPosition) {
        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        columnHeaderViewHolder.setColumnHeader(columnHeaderItemModel);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View layout = layoutInflater.inflate(R.layout.table_view_row_header_layout_mdo_report, parent, false);
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RateProcessUHRowHeader rowHeaderItemModel, int rowPosition) {
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
        Log.e("Row Header", String.valueOf(rowHeaderItemModel.getData()));
        rowHeaderViewHolder.row_header_textview.setText(String.valueOf(rowHeaderItemModel.getData()));
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        View corner = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_corner_layout_mdo_report, parent, false);
        TextView textView = corner.findViewById(R.id.txtCorner);
        // Fixed label over the row header column, which shows each row's state name.
        textView.setText("State");
        return corner;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        // All column headers share one view type, as do all row headers below.
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    public class CellViewHolder extends AbstractViewHolder {
        private final TextView cell_textview;
        private final LinearLayout cell_container;

        public CellViewHolder(View itemView) {
            super(itemView);
            cell_textview = (TextView) itemView.findViewById(R.id.cell_data);
            cell_container = (LinearLayout) itemView.findViewById(R.id.cell_container);
        }

        /**
         * Sets the text and width like the bind methods, but applies no colour and no click
         * listener.
         */
        public void setCell(RateProcessUHCell cell) {

            cell_textview.setText(String.valueOf(cell.getData()));
            cell_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
            cell_textview.requestLayout();
        }
    }

    /**
     * The view model must generate its lists before its getters are read, or setAllItems receives
     * null or stale lists. Each entry must be an MDOReport.DataInner, since the view model casts
     * each one.
     */
    public <T> void setDataList(List<T> userList, List<String> headerlist) {
        mTableViewModel.generateListForTableView(userList, headerlist);
        setAllItems(mTableViewModel.getColumHeaderModeList(), mTableViewModel.getRowHeaderModelList(), mTableViewModel.getCellModelList());
    }

    public interface OnItemClickListener{
        void onItemClickListener(int columnPosition,int rowPosition);
    }
}

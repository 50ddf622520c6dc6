/*
 * Drives one column header cell of the table view. It shows the header text, colours it by
 * matching that text against fixed and financial-year based labels, and turns taps on its sort
 * button into sortColumn requests on the table. After a sort, onSortingStatusChanged passes the
 * state to the base holder, sets the button's visibility and asks the views to lay out again.
 * Header labels built elsewhere must match the strings here exactly apart from letter case,
 * including their line breaks.
 */
package com.pririno.sales.rate_process;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pririno.sales.R;
import com.pririno.sales.bean.RateProcessUHColumnHeader;
import com.pririno.sales.table_view.ITableView;
import com.pririno.sales.table_view.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.pririno.sales.table_view.sort.SortState;
import com.pririno.sales.utils.SharedObjects;

public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {


    private static final String LOG_TAG = "ColumnHeaderViewHolder";
    private final TextView column_header_textview;
    private final LinearLayout column_header_container;
    private final ImageButton column_header_sortButton;
    private final ITableView tableView;
    /**
     * Cycles the column through the sort states: ASCENDING becomes DESCENDING, DESCENDING becomes
     * ASCENDING, and an unsorted column starts at DESCENDING. The column is this holder's current
     * adapter position.
     */
    private View.OnClickListener mSortButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (getSortState() == SortState.ASCENDING) {
                tableView.sortColumn(getAdapterPosition(), SortState
                        .DESCENDING);
            } else if (getSortState() == SortState.DESCENDING) {
                tableView.sortColumn(getAdapterPosition(), SortState
                        .ASCENDING);
            } else {
                tableView.sortColumn(getAdapterPosition(), SortState
                        .DESCENDING);
            }
        }
    };

    public ColumnHeaderViewHolder(View itemView, ITableView tableView) {
        super(itemView);
        this.tableView = tableView;

        column_header_textview = (TextView) itemView.findViewById(
                R.id.column_header_textView);
        column_header_container = (LinearLayout) itemView.findViewById(
                R.id.column_header_container);
        column_header_sortButton = (ImageButton) itemView.findViewById(
                R.id.column_header_sortButton);

        // Set once per holder; the listener reads the sort state and position at click time, so it
        // stays correct when the holder is rebound to another column.
        column_header_sortButton.setOnClickListener(mSortButtonClickListener);

    }

    public void setColumnHeader(RateProcessUHColumnHeader data) {

        column_header_textview.setText(String.valueOf(data.getData()));

        // Integer.parseInt means the stored financial year must be a plain integer string,
        // otherwise this throws NumberFormatException. substring(2) drops the first two
        // characters, so a year "2023" contributes "23" before the hyphen.
        String fy_current_min = SharedObjects.getFinancialYear().substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        String fy_previous_min = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2);
        String fy_max_previous = SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        // Built with the same pattern as fy_current_min, but from the year before the previous
        // one; it names the four period columns of that year.
        String prev_prev_min = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));


        // Matching uses equalsIgnoreCase, so case differences are tolerated but every space and
        // "\n" must be exact; the trailing false only closes the chain of alternatives.
        String headerText = String.valueOf(data.getData());
        // Highlight the period and summary columns
        if (headerText.equalsIgnoreCase("FY " + prev_prev_min + "\nPeriod") ||
                (headerText.equalsIgnoreCase("FY " + prev_prev_min + "\nRev if Period\nis not Entire Year")) ||
                (headerText.equalsIgnoreCase("FY " + prev_prev_min + "\nVol if Period\nis not Entire Year")) ||
                (headerText.equalsIgnoreCase("FY " + prev_prev_min + "\nRate if Period\nis not Entire Year")) ||
                (headerText.equalsIgnoreCase("FY " + fy_current_min + "\nPeriod From")) ||
                (headerText.equalsIgnoreCase("FY " + fy_current_min + "\nPeriod To")) ||
                (headerText.equalsIgnoreCase("Rev")) ||
                (headerText.equalsIgnoreCase("Vol")) ||
                (headerText.equalsIgnoreCase("Net Rate\n(Per sqcm)")) ||
                (headerText.equalsIgnoreCase("No of\nAds")) ||
                (headerText.equalsIgnoreCase("Period Tot\nRev (Lakh)")) ||
                (headerText.equalsIgnoreCase("Period\nTot Vol")) ||
                (headerText.equalsIgnoreCase("Period\nTot Net Rate")) ||
                (headerText.equalsIgnoreCase("% Rev\nGr")) ||
                (headerText.equalsIgnoreCase("% Vol\nGr")) ||
                (headerText.equalsIgnoreCase("% Rate\nGr")) ||
                false) {
            // Matched headers take the accent background with the primary text colour. All others
            // use the unit-data header background with white text, and both branches set both
            // colours because holders are reused.
            column_header_textview.setBackgroundColor(ContextCompat.getColor(column_header_container.getContext(), R.color.colorAccent));
            column_header_textview.setTextColor(ContextCompat.getColor(column_header_container.getContext(), R.color.primaryTextColor));
        } else {
            column_header_textview.setBackgroundColor(ContextCompat.getColor(column_header_container.getContext(), R.color.bgUnitDataHeaderColor));
            column_header_textview.setTextColor(ContextCompat.getColor(column_header_container.getContext(), R.color.white));
        }
        // Changing the width inside the existing LayoutParams does not relayout by itself; the
        // requestLayout call below makes the new size take effect.
        column_header_container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        column_header_textview.requestLayout();
    }

    @Override
    public void onSortingStatusChanged(SortState sortState) {

        // Logged before and after the update so the state and button visibility on each side of
        // the change can be compared.
        Log.e(LOG_TAG, " + onSortingStatusChanged : x:  " + getAdapterPosition() + " " +
                "old state " + getSortState() + " current state : " + sortState + " visibility: "
                + column_header_sortButton.getVisibility());

        // Passes the state on to AbstractSorterViewHolder before the views here are adjusted.
        super.onSortingStatusChanged(sortState);

        // In case of the sortButton visibility state (e.g: GONE) we have to set container's width
        // and set visibility state of sort button.
        column_header_container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        controlSortState(sortState);


        Log.e(LOG_TAG, " - onSortingStatusChanged : x:  " + getAdapterPosition() + " " +
                "old state " + getSortState() + " current state : " + sortState + " visiblity: "
                + column_header_sortButton.getVisibility());

        // Layout is requested on the text, button, container and whole cell so the new width and
        // button visibility are measured again.
        column_header_textview.requestLayout();
        column_header_sortButton.requestLayout();
        column_header_container.requestLayout();
        itemView.requestLayout();
    }

    /**
     * Every branch sets INVISIBLE, which hides the button but keeps its space in the layout,
     * unlike GONE.
     */
    private void controlSortState(SortState sortState) {
        if (sortState == SortState.ASCENDING) {
            column_header_sortButton.setVisibility(View.INVISIBLE);
        } else if (sortState == SortState.DESCENDING) {
            column_header_sortButton.setVisibility(View.INVISIBLE);
        } else {// unsorted
            column_header_sortButton.setVisibility(View.INVISIBLE);
        }
    }
}

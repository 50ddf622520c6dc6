/*
 * Uses the shared name-row adapter for the members of an SI group, showing each member's SUPPM,
 * and adds a Filter that narrows the rows shown. Filtering always scans the full list and writes
 * the matches into listFilter. The list therefore stays whole, and each new query starts again
 * from every row. After each filter pass, a listener that implements this class's
 * OnItemClickListener is told whether any row matched.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.pririno.sales.bean.SISearch;

import java.util.ArrayList;

/**
 * Lists the suppliers (SI names) of the chosen SI group and filters them by a case-insensitive
 * substring match on SUPPM.
 */
public class SIGroupAdapter extends SINameAdapter<SISearch.SUPP_LIST> implements Filterable {

    /**
     * The base constructor makes listFilter the same object as list, so every row shows until the
     * first filter pass.
     */
    public SIGroupAdapter(ArrayList<SISearch.SUPP_LIST> list, Context context) {
        super(list, context);
    }

    @Override
    String name(SISearch.SUPP_LIST model) {
        // A null SUPPM is passed to the base class as is, and the base class shows it as empty
        // text.
        return model.getSUPPM();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query keeps every row, including rows whose SUPPM is empty.
                String charString = charSequence.toString();
                ArrayList<SISearch.SUPP_LIST> filteredList = new ArrayList<>();
                for (SISearch.SUPP_LIST row : list) {
                    // Otherwise the test is a case-insensitive substring match: the query "an"
                    // matches SUPPM "Canon". A row with a null or empty SUPPM never matches a
                    // non-empty query.
                    if (charString.isEmpty() || (!TextUtils.isEmpty(row.getSUPPM())
                            && row.getSUPPM().toLowerCase().contains(charString.toLowerCase()))) {
                        filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread and replaces only listFilter. The cast is unchecked and
                // relies on performFiltering having stored an ArrayList of SUPP_LIST.
                listFilter = (ArrayList<SISearch.SUPP_LIST>) filterResults.values;
                // Only a listener that implements this subinterface hears about visibility. It
                // gets true when at least one row matched and false when none did.
                if (onItemClickListener instanceof OnItemClickListener)
                    ((OnItemClickListener) onItemClickListener).onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Extends the tap callback with onViewHideListener, which is called after each filter pass.
     */
    public interface OnItemClickListener extends SINameAdapter.OnItemClickListener<SISearch.SUPP_LIST> {
        public void onViewHideListener(boolean isShow);
    }
}

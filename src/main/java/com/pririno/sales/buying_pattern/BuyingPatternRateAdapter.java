/*
 * Shows BuyingPatternRate.Data rows in a RecyclerView, filling each row's texts from one item and
 * marking its background when the edition equals AppConstants.TOTAL. It keeps the full list plus
 * listFilter, which every count, bind, click and lookup reads. customFilter narrows the rows by up
 * to four exact field values that must all match, while getFilter matches one string against any
 * of four fields. After either filter, the listener is told whether rows remain and the view
 * refreshes, so setOnItemClickListener must be called before any filtering.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternRate;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class BuyingPatternRateAdapter extends RecyclerView.Adapter<BuyingPatternRateAdapter.ViewHolder> implements Filterable {

    Context context;
    /**
     * list holds every row and is never reassigned; listFilter starts as that same list object and
     * is replaced by a new list on each filter, so shown rows and positions come from it.
     */
    ArrayList<BuyingPatternRate.Data> list, listFilter;
    OnItemClickListener onItemClickListener;

    public BuyingPatternRateAdapter(ArrayList<BuyingPatternRate.Data> list, Context context) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listFilter.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_buying_pattern_rate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // A failure anywhere in this block is only printed.
            final BuyingPatternRate.Data data = listFilter.get(position);

            holder.txtEdition.setText(data.getEDITION());
            holder.txtPage.setText(data.getPAGE());
            holder.txtSize.setText(data.getADSIZE());
            holder.txtBillDate.setText(data.getBILLDATE());
            holder.txtRev.setText(data.getACH());
            holder.txtVol.setText(data.getVOL());
            holder.txtNetRate.setText(data.getRATE());

            // Rows whose edition equals AppConstants.TOTAL, ignoring case, get the total colour;
            // the else branch sets white again because a recycled holder keeps its previous row's
            // colour.
            if (AppConstants.TOTAL.equalsIgnoreCase(data.getEDITION())) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // position is captured at bind time and is looked up in listFilter when the row is
            // clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position, listFilter.get(position));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also set after the try, so a row whose binding threw still gets a click handler; this
        // one replaces the handler set inside.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, listFilter.get(position));
                }
            }
        });
    }

    /**
     * With all four arguments empty, listFilter becomes a fresh copy of list, which undoes any
     * earlier filter; if any argument is non-empty, only the given ones are applied.
     */
    public void customFilter(String pages, String billDate, String edition, String adSize) {
        if (!TextUtils.isEmpty(pages) || !TextUtils.isEmpty(billDate) || !TextUtils.isEmpty(edition) || !TextUtils.isEmpty(adSize)) {
            getFilterBy(pages, billDate, edition, adSize);
        } else {
            listFilter = new ArrayList<BuyingPatternRate.Data>();
            listFilter.addAll(list);
        }
        // The listener is used without a null check, so it must already be set; true means at
        // least one row remains.
        onItemClickListener.onViewHideListener(listFilter.size() > 0 ? true : false);
        notifyDataSetChanged();
    }

    /**
     * Each given value is an exact, case-insensitive match on one field, and empty values are
     * skipped. For example, edition "City" with adSize "8x4" keeps only rows having both, whatever
     * their page or bill date. A row's field must be non-null whenever that field's filter is
     * given.
     */
    private void getFilterBy(String pages, String billDate, String edition, String adSize) {
        ArrayList<BuyingPatternRate.Data> tempList = new ArrayList<>();
        for (BuyingPatternRate.Data data : list) {
            // a row is kept only when it matches every filter that was given
            if (!TextUtils.isEmpty(edition) && !data.getEDITION().toLowerCase().equalsIgnoreCase(edition.toLowerCase())) {
                continue;
            }
            if (!TextUtils.isEmpty(pages) && !data.getPAGE().toLowerCase().equalsIgnoreCase(pages.toLowerCase())) {
                continue;
            }
            if (!TextUtils.isEmpty(adSize) && !data.getADSIZE().toLowerCase().equalsIgnoreCase(adSize.toLowerCase())) {
                continue;
            }
            if (!TextUtils.isEmpty(billDate) && !data.getBILLDATE().toLowerCase().equalsIgnoreCase(billDate.toLowerCase())) {
                continue;
            }
            tempList.add(data);
        }
        listFilter = tempList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null; an empty string keeps all rows, otherwise a row
                // stays when its edition, page, ad size or bill date equals the string, ignoring
                // case.
                String charString = constraint.toString();
                ArrayList<BuyingPatternRate.Data> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // The result is built here on the filtering thread; listFilter is only
                    // replaced in publishResults on the UI thread.
                    filteredList.addAll(list);
                } else {
                    for (BuyingPatternRate.Data data : list) {
                        if (data.getEDITION().toLowerCase().equalsIgnoreCase(charString.toLowerCase())
                                || data.getPAGE().toLowerCase().equalsIgnoreCase(charString.toLowerCase())
                                || data.getADSIZE().toLowerCase().equalsIgnoreCase(charString.toLowerCase())
                                || data.getBILLDATE().toLowerCase().equalsIgnoreCase(charString.toLowerCase())) {
                            filteredList.add(data);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList of Data in
                // values.
                listFilter = (ArrayList<BuyingPatternRate.Data>) results.values;
                onItemClickListener.onViewHideListener(listFilter.size() > 0 ? true : false);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the listFilter object itself, so callers see the current filtered rows and any
     * change they make applies to it.
     */
    public ArrayList<BuyingPatternRate.Data> adapterList() {
        return listFilter;
    }

    /**
     * position indexes the filtered rows, not the full list.
     */
    public BuyingPatternRate.Data getItem(int position) {
        return listFilter.get(position);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor from ids in
     * itemview_buying_pattern_rate.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtEdition)
        TextView txtEdition;
        @BindView(R.id.txtPage)
        TextView txtPage;
        @BindView(R.id.txtSize)
        TextView txtSize;
        @BindView(R.id.txtBillDate)
        TextView txtBillDate;
        @BindView(R.id.txtRev)
        TextView txtRev;
        @BindView(R.id.txtVol)
        TextView txtVol;
        @BindView(R.id.txtNetRate)
        TextView txtNetRate;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, BuyingPatternRate.Data data);

        /**
         * Called after each filter with whether the filtered list has any rows.
         */
        void onViewHideListener(boolean hasItems);
    }

}

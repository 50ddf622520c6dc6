/*
 * Shows a list of BuyingPatternRateCorp.Data records in a RecyclerView, using one row layout per
 * record with a text view for each field. Two lists are kept: list holds every record and
 * listFilter holds the rows on screen. Binding, item count, getItem and adapterList all read
 * listFilter. customFilter and the Filter from getFilter replace listFilter, tell the listener
 * through onViewHideListener whether any row remains, and redraw everything with
 * notifyDataSetChanged. Both of those paths call the listener without a null check, so
 * setOnItemClickListener must run before either is used; row clicks alone tolerate a missing
 * listener.
 */
package com.pririno.sales.buying_pattern_corp;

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
import com.pririno.sales.bean.BuyingPatternRateCorp;

import java.util.ArrayList;

public class BuyingPatternRateCorpAdapter extends RecyclerView.Adapter<BuyingPatternRateCorpAdapter.ViewHolder> implements Filterable {
    /**
     * Right after construction both names refer to the same ArrayList, so a change to one shows in
     * the other until a filter run assigns listFilter a new list.
     */
    ArrayList<BuyingPatternRateCorp.Data> list, listFilter;
    OnItemClickListener onItemClickListener;
    Context context;

    public BuyingPatternRateCorpAdapter(ArrayList<BuyingPatternRateCorp.Data> list, Context context) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_buying_pattern_rate_corp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Positions index the displayed list, not the full one.
            BuyingPatternRateCorp.Data data = listFilter.get(position);
            String strText = "";

            // A field shows blank when it is null, empty or the literal text null in any case, so
            // a value of NULL prints nothing. Every branch sets text, which overwrites what a
            // recycled row showed for an earlier record.
            if (!TextUtils.isEmpty(data.getVERTICAL()) && !data.getVERTICAL().equalsIgnoreCase("null")) {
                strText = data.getVERTICAL();
                holder.txtVertical.setText(strText);
            } else
                holder.txtVertical.setText("");

            if (!TextUtils.isEmpty(data.getTEXT()) && !data.getTEXT().equalsIgnoreCase("null")) {
                strText = data.getTEXT();
                holder.txtText.setText(strText);
            } else
                holder.txtText.setText("");

            // The nickname goes into the txtMisCL view.
            if (!TextUtils.isEmpty(data.getNICKNAME()) && !data.getNICKNAME().equalsIgnoreCase("null")) {
                strText = data.getNICKNAME();
                holder.txtMisCL.setText(strText);
            } else
                holder.txtMisCL.setText("");

            if (!TextUtils.isEmpty(data.getORDER_NO()) && !data.getORDER_NO().equalsIgnoreCase("null")) {
                strText = data.getORDER_NO();
                holder.txtOrderNo.setText(strText);
            } else
                holder.txtOrderNo.setText("");

            if (!TextUtils.isEmpty(data.getPUB_STATE()) && !data.getPUB_STATE().equalsIgnoreCase("null")) {
                strText = data.getPUB_STATE();
                holder.txtPubState.setText(strText);
            } else
                holder.txtPubState.setText("");

            if (!TextUtils.isEmpty(data.getBK_UNIT()) && !data.getBK_UNIT().equalsIgnoreCase("null")) {
                strText = data.getBK_UNIT();
                holder.txtBKUnit.setText(strText);
            } else
                holder.txtBKUnit.setText("");

            // The caption has no data source here and is cleared on every bind.
            holder.txtCaption.setText("");

            if (!TextUtils.isEmpty(data.getMIS_CAT()) && !data.getMIS_CAT().equalsIgnoreCase("null")) {
                strText = data.getMIS_CAT();
                holder.txtMisCat.setText(strText);
            } else
                holder.txtMisCat.setText("");

            if (!TextUtils.isEmpty(data.getBILL_DATE()) && !data.getBILL_DATE().equalsIgnoreCase("null")) {
                strText = data.getBILL_DATE();
                holder.txtBillDate.setText(strText);
            } else
                holder.txtBillDate.setText("");

            if (!TextUtils.isEmpty(data.getSPACE()) && !data.getSPACE().equalsIgnoreCase("null")) {
                strText = data.getSPACE();
                holder.txtSpace.setText(strText);
            } else
                holder.txtSpace.setText("");

            if (!TextUtils.isEmpty(data.getTCC()) && !data.getTCC().equalsIgnoreCase("null")) {
                strText = data.getTCC();
                holder.txtTCC.setText(strText);
            } else
                holder.txtTCC.setText("");

            if (!TextUtils.isEmpty(data.getNET_AMT()) && !data.getNET_AMT().equalsIgnoreCase("null")) {
                strText = data.getNET_AMT();
                holder.txtNetAmount.setText(strText);
            } else
                holder.txtNetAmount.setText("");

            if (!TextUtils.isEmpty(data.getGROSS_RATE()) && !data.getGROSS_RATE().equalsIgnoreCase("null")) {
                strText = data.getGROSS_RATE();
                holder.txtGrossRate.setText(strText);
            } else
                holder.txtGrossRate.setText("");

            // Each bind resets the row background to white.
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound, while the item is looked up in
                    // listFilter at click time.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClickListener(position, listFilter.get(position));
                }
            });
        } catch (Exception e) {
            // A failure is only logged; views set before it keep their new text and the rest keep
            // what the recycled row last showed.
            e.printStackTrace();
        }

        // Attached again outside the try so that a row whose binding threw still answers clicks;
        // when nothing threw, this listener replaces the one set above with the same behaviour.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(position, listFilter.get(position));
            }
        });
    }

    // Only resets the list when no criterion is given; otherwise the current list is kept.
    public void customFilter(String page, String billDate, String edition, String size) {
        boolean filterApplied = false;

        // Any non-empty argument counts as a criterion: customFilter("", null, "", "") resets the
        // list, while customFilter("3", null, "", "") leaves listFilter as it is.
        if (!TextUtils.isEmpty(page) || !TextUtils.isEmpty(billDate) || !TextUtils.isEmpty(edition) || !TextUtils.isEmpty(size))
            filterApplied = true;


        if (!filterApplied) {
            // A fresh copy, so listFilter no longer shares its object with list.
            listFilter = new ArrayList<>();
            listFilter.addAll(list);
        }
        // Passes true when at least one row will be shown.
        onItemClickListener.onViewHideListener(listFilter.size() > 0);
        notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<BuyingPatternRateCorp.Data> resultList;
                // An empty query yields a copy of every record in list.
                if (charString.isEmpty()) {
                    // performFiltering runs off the main thread, so it builds a local list and
                    // leaves listFilter for publishResults to assign on the main thread.
                    resultList = new ArrayList<>();
                    resultList.addAll(list);
                } else {
                    // A non-empty query matches no item.
                    ArrayList<BuyingPatternRateCorp.Data> filterList = new ArrayList<>();
                    resultList = filterList;
                }
                // Only values is filled; publishResults reads nothing else.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList of Data in
                // values.
                listFilter = (ArrayList<BuyingPatternRateCorp.Data>) filterResults.values;
                onItemClickListener.onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts listFilter so that the count matches the positions onBindViewHolder reads.
        return listFilter.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only defers to the base class.
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Holds the views of one row; the constructor's bind call fills the fields and
     * onBindViewHolder reads them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtVertical)
        TextView txtVertical;
        @BindView(R.id.txtText)
        TextView txtText;
        @BindView(R.id.txtMisCL)
        TextView txtMisCL;

        @BindView(R.id.txtOrderNo)
        TextView txtOrderNo;

        @BindView(R.id.txtPubState)
        TextView txtPubState;

        @BindView(R.id.txtBKUnit)
        TextView txtBKUnit;

        @BindView(R.id.txtCaption)
        TextView txtCaption;
        @BindView(R.id.txtMisCat)
        TextView txtMisCat;
        @BindView(R.id.txtBillDate)
        TextView txtBillDate;
        @BindView(R.id.txtSpace)
        TextView txtSpace;
        @BindView(R.id.txtTCC)
        TextView txtTCC;

        @BindView(R.id.txtNetAmount)
        TextView txtNetAmount;
        @BindView(R.id.txtGrossRate)
        TextView txtGrossRate;
        @BindView(R.id.llMain)
        LinearLayout llMain;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, matching each by resource id;
            // onBindViewHolder relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Returns the displayed list object itself, so changes made through it alter what the adapter
     * shows once it is notified.
     */
    public ArrayList<BuyingPatternRateCorp.Data> adapterList() {
        return listFilter;
    }

    /**
     * The first method reports a row click with its position and record; the second receives
     * whether the displayed list has any rows after a filter.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, BuyingPatternRateCorp.Data data);

        void onViewHideListener(boolean hasItems);
    }


    /**
     * Reads from the displayed list; a position outside it throws IndexOutOfBoundsException.
     */
    public BuyingPatternRateCorp.Data getItem(int position) {
        return listFilter.get(position);
    }

}

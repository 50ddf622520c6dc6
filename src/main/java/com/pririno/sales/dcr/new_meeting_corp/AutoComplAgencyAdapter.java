/*
 * Supplies agency rows to an auto-complete text field and narrows them as the user types. The
 * constructor points both the full list and the shown list at the caller's list. The filter from
 * getFilter builds a new list of matches from the full list, and publishResults swaps it in as the
 * shown list, which getCount, getItem and getView all read. Tapping a row's text reports its
 * position in the shown list, with its item, to the listener set through setOnItemClickListener.
 */
package com.pririno.sales.dcr.new_meeting_corp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MeetingAgency;

import java.util.ArrayList;

public class AutoComplAgencyAdapter extends ArrayAdapter<MeetingAgency.Data> implements Filterable {


    Context mContext;
    OnItemClickListener onItemClickListener;
    /**
     * Every item the filter searches; it is only assigned in the constructor.
     */
    ArrayList<MeetingAgency.Data> list = new ArrayList<>();
    /**
     * Rows now shown. It starts as the same object as list and is replaced, not edited, by each
     * filter result, so positions passed to the listener index this list.
     */
    ArrayList<MeetingAgency.Data> listFilter = new ArrayList<>();
    int layoutResourceId;

    public AutoComplAgencyAdapter(Context context, int resource, ArrayList<MeetingAgency.Data> agencyList) {
        super(context, resource, agencyList);
        layoutResourceId = resource;
        mContext = context;
        list = agencyList;
        listFilter = agencyList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.itemview_spinner, parent, false);
            }

            final MeetingAgency.Data objectItem = listFilter.get(position);
            // get the reference of textViews
            TextView textViewItem = convertView.findViewById(R.id.textViewItem);

            // An empty or null name clears whatever text a recycled view already held.
            if (!TextUtils.isEmpty(objectItem.getAGENCY_NAME()))
                textViewItem.setText(objectItem.getAGENCY_NAME().trim().toUpperCase());
            else
                textViewItem.setText("");

            // The listener sits on the text view, not the whole row, and captures this bind's
            // position and item; while no listener is set, taps do nothing.
            textViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClickListener(position, objectItem);
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return listFilter.size();
    }

    @Override
    public MeetingAgency.Data getItem(int position) {
        return listFilter.get(position);
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A new list is built at the start of each run, so list is
                // never cleared by the addAll below.
                ArrayList<MeetingAgency.Data> filtered = new ArrayList<>();
                // Null or empty text keeps every item. Otherwise the test is a case-insensitive
                // substring match, so typing "ab" keeps a name like "Global Labs". Items with an
                // empty or null name are kept only when the text is empty.
                if (constraint != null && !TextUtils.isEmpty(constraint.toString())) {
                    ArrayList<MeetingAgency.Data> newFilteredList = new ArrayList<>();
                    for (MeetingAgency.Data item : list) {

                        if (!TextUtils.isEmpty(item.getAGENCY_NAME()))
                            if (item.getAGENCY_NAME().toLowerCase().contains(constraint.toString()
                                    .toLowerCase())) {
                                newFilteredList.add(item);
                            }
                    }
                    filtered = newFilteredList;
                } else {
                    filtered.addAll(list);
                }
                FilterResults filterResult = new FilterResults();
                filterResult.values = filtered;
                return filterResult;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering always sets values to a list, so this always replaces the shown
                // rows and redraws the dropdown.
                if (results.values != null) {
                    listFilter = (ArrayList<MeetingAgency.Data>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Receives the shown-list position and the item of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, MeetingAgency.Data data);
    }
}

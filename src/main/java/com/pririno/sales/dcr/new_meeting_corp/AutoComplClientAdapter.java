/*
 * Backs an auto-complete field of meeting clients: it shows the client names from the current
 * filtered list as upper-case text rows, and it narrows that list as the user types. The adapter
 * keeps two lists. list is the full source and listFilter is what is shown; both start as the list
 * passed to the constructor, and getCount, getItem and getView all read listFilter. Each query is
 * rebuilt from list, so earlier queries never compound. A tap on a row's text goes to the listener
 * set with setOnItemClickListener, if one is set.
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
import com.pririno.sales.bean.MeetingClient;

import java.util.ArrayList;

public class AutoComplClientAdapter extends ArrayAdapter<MeetingClient.Data> implements Filterable {

    /**
     * Receives the tapped row's position in the filtered list and the client shown at that
     * position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, MeetingClient.Data product);
    }

    OnItemClickListener onItemClickListener;

    ArrayList<MeetingClient.Data> list = new ArrayList<>();
    /**
     * Each published filter result replaces this whole list rather than editing it in place; list
     * keeps the unfiltered clients.
     */
    ArrayList<MeetingClient.Data> listFilter = new ArrayList<>();
    int layoutResourceId;
    Context mContext;

    public AutoComplClientAdapter(Context context, int layoutResourceId, ArrayList<MeetingClient.Data> clientList) {
        super(context, layoutResourceId, clientList);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        this.list = clientList;
        listFilter = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Rows always inflate the itemview_spinner layout, which must contain
                // textViewItem; recycled views are reused as they are.
                convertView = inflater.inflate(R.layout.itemview_spinner, parent, false);
            }
            final MeetingClient.Data objectItem = listFilter.get(position);
            TextView tv = (TextView) convertView.findViewById(R.id.textViewItem);
            // A row whose client name is empty shows no text.
            if (!TextUtils.isEmpty(objectItem.getCLIENT_NAME()))
                tv.setText(objectItem.getCLIENT_NAME().trim().toUpperCase());
            else
                tv.setText("");
            // The listener is attached to the text view, not the whole row. It is replaced on
            // every bind, so a recycled view reports its current position and client.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position, objectItem);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return listFilter.size();
    }

    @Override
    public MeetingClient.Data getItem(int position) {
        return listFilter.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                ArrayList<MeetingClient.Data> resultList;
                // An empty query shows every client again, as a fresh copy of list rather than
                // list itself.
                if (charString.isEmpty()) {
                    resultList = new ArrayList<>();
                    resultList.addAll(list);
                } else {
                    ArrayList<MeetingClient.Data> filteredList = new ArrayList<>();

                    for (MeetingClient.Data client : list) {
                        if (!TextUtils.isEmpty(client.getCLIENT_NAME())) {
                            // This is a case-insensitive substring match anywhere in the name: the
                            // query "ab" keeps "Crabtree" but not "Dale".
                            if (client.getCLIENT_NAME().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(client);
                            }
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result leaves the current rows in place, but the view is still told to
                // refresh.
                if (filterResults.values != null) {
                    listFilter = (ArrayList<MeetingClient.Data>) filterResults.values;
                }
                notifyDataSetChanged();
            }
        };
    }
}

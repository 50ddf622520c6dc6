/*
 * Shows meeting contact persons as checkable rows in a RecyclerView and collects the user's
 * choices. Each row's check state lives on its MeetingContactPerson.Data object. That state is
 * therefore seen through both list, the full source, and listFilter, the rows currently shown, and
 * it survives filtering. Tapping a checkbox or a row toggles the state, and row taps are also
 * passed to the click listener. The Filter narrows listFilter by name and reports through
 * onViewHideListener whether any rows remain. The selection helpers read only listFilter, so
 * checked contacts hidden by the current filter are left out of counts, IDs, names and the
 * selected list.
 */
package com.pririno.sales.dcr.new_meeting_corp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MeetingContactPerson;

import java.util.ArrayList;

public class ContactPersonAdapter extends RecyclerView.Adapter<ContactPersonAdapter.ViewHolder> implements Filterable {

    /**
     * onItemClickListener reports a row tap after the row's check state has flipped.
     * onViewHideListener gets true when a filter leaves at least one row and false when it leaves
     * none.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, MeetingContactPerson.Data contactPerson);

        void onViewHideListener(boolean isShow);
    }

    public interface OnItemDeleteListener {
        void onItemDeleteListener(int position, MeetingContactPerson.Data contactPerson);
    }

    ArrayList<MeetingContactPerson.Data> list;
    /**
     * Starts as the same list as list; each published filter result replaces it with a new list
     * holding the same item objects.
     */
    ArrayList<MeetingContactPerson.Data> listFilter;

    OnItemClickListener onItemClickListener;
    OnItemDeleteListener onItemDeleteListener;
    Context context;


    public ContactPersonAdapter(ArrayList<MeetingContactPerson.Data> list, Context context) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public ContactPersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_contact_person_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactPersonAdapter.ViewHolder holder, final int position) {
        final MeetingContactPerson.Data temp = listFilter.get(position);

        holder.txtName.setText(temp.getCONTACT_NAME());
        holder.cbSelect.setChecked(temp.isChecked());

        // The checkbox carries its bound item, so its click handler updates that object's state.
        holder.cbSelect.setTag(listFilter.get(position));
        if (temp.isChecked()){
            holder.cbSelect.setChecked(true);
        }else {
            holder.cbSelect.setChecked(false);
        }
        // The checkbox has already toggled itself when this runs, so its new state is copied onto
        // the item; the tag and position both point at the item bound here.
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                MeetingContactPerson.Data contactPerson = (MeetingContactPerson.Data) cb.getTag();
                contactPerson.setChecked(cb.isChecked());
                listFilter.get(position).setChecked(cb.isChecked());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row tap flips the item's state and sets the checkbox directly, so the change
                // shows without a rebind; the listener then receives the updated item.
                if (temp.isChecked()) {
                    holder.cbSelect.setChecked(false);
                    temp.setChecked(false);
                    listFilter.get(position).setChecked(false);
                } else {
                    holder.cbSelect.setChecked(true);
                    temp.setChecked(true);
                    listFilter.get(position).setChecked(true);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, listFilter.get(position));
                }
            }
        });
    }

    /**
     * Counts the checked items among the rows currently shown; the count is 0 when none are
     * checked.
     */
    public int cpCount() {
        int count = 0;
        for (int i = 0; i < listFilter.size(); i++) {
            if (listFilter.get(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Joins the IDs of the checked shown items, each followed by a comma. With IDs 3 and 7 checked
     * the result is "3,7,", and with none checked it is empty.
     */
    public String getCPId() {
        String strId = "";
        for (int i = 0; i < listFilter.size(); i++) {
            final MeetingContactPerson.Data cp_data = listFilter.get(i);
            if (cp_data.isChecked()) {
                strId += cp_data.getID() + ",";
            }
        }
        return strId;
    }

    /**
     * Works like getCPId but collects names, each followed by a comma and a space, so two checked
     * contacts A and B give "A, B, ".
     */
    public String getSelectedCP() {
        String strName = "";
        for (int i = 0; i < listFilter.size(); i++) {
            final MeetingContactPerson.Data cp_data = listFilter.get(i);
            if (cp_data.isChecked()) {
                strName += cp_data.getCONTACT_NAME() + ", ";
            }
        }
        return strName;
    }

    /**
     * Checks every currently shown item and redraws; items hidden by the filter keep their state.
     */
    public void selectAllCP() {
        for (int i = 0; i < listFilter.size(); i++) {
            final MeetingContactPerson.Data cp_data = listFilter.get(i);
            if (!cp_data.isChecked()) {
                cp_data.setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the check on every currently shown item only, then redraws.
     */
    public void unSelectAllCP() {
        for (int i = 0; i < listFilter.size(); i++) {
            final MeetingContactPerson.Data cp_data = listFilter.get(i);
            if (cp_data.isChecked()) {
                cp_data.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked shown items in display order; the items themselves are
     * shared, not copied.
     */
    public ArrayList<MeetingContactPerson.Data> getSelectedCPList() {
        ArrayList<MeetingContactPerson.Data> tmpArrayList = new ArrayList<>();
        for (int i = 0; i < listFilter.size(); i++) {
            final MeetingContactPerson.Data cp_data = listFilter.get(i);
            if (cp_data.isChecked()) {
                tmpArrayList.add(cp_data);
            }
        }
        return tmpArrayList;
    }

    @Override
    public int getItemCount() {
        return listFilter.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The result list is built locally on the background filter thread; listFilter is
                // only replaced when results are published.
                ArrayList<MeetingContactPerson.Data> resultList = new ArrayList<>();
                // An empty query shows every contact again.
                if (charString.isEmpty()) {
                    resultList.addAll(list);
                } else {
                    ArrayList<MeetingContactPerson.Data> filteredList = new ArrayList<>();
                    for (MeetingContactPerson.Data contactPerson : list) {
                        String fName = contactPerson.getCONTACT_NAME();
                        // A contact without a name never matches a non-empty query.
                        if (fName != null && fName.toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(contactPerson);
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // The click listener must be set before filtering, since it is called here without
                // a null check; it gets false when the query matched no contacts.
                listFilter = (ArrayList<MeetingContactPerson.Data>) filterResults.values;
                onItemClickListener.onViewHideListener(listFilter.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns listFilter itself, so edits to the returned list change the adapter's rows.
     */
    public ArrayList<MeetingContactPerson.Data> adapterList(){
        return listFilter;
    }

    public MeetingContactPerson.Data getItem(int position){
        return listFilter.get(position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        CheckBox cbSelect;
        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            cbSelect = itemView.findViewById(R.id.cbSelect);
        }
    }
}

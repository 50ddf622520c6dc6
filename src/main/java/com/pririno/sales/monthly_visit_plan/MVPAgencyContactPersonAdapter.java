/*
 * Feeds a RecyclerView with agency contact rows for one place in the monthly visit plan, named by
 * three indexes that are handed back to MonthlyVisitPlanActivity. Rows whose ID is "header" get a
 * header layout, and tapping it opens the add-contact dialog. Other rows show name, designation
 * and an editable planned-call count. Typing into that count writes it straight into the shared
 * list through a TextWatcher owned by each holder, then notifies OnPlannedCallListener. Tapping
 * save, or pressing done, search or Enter with a positive count, asks the activity to save that
 * row's target; these paths cast context to MonthlyVisitPlanActivity.
 */
package com.pririno.sales.monthly_visit_plan;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.CallDate;
import com.pririno.sales.bean.MVPAgencyContactPersons;

import java.util.ArrayList;

public class MVPAgencyContactPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnItemClickListener onItemClickListener;
    /**
     * The backing rows, stored by reference; getItem and adapterList hand out this same list, and
     * the text watcher edits its items in place.
     */
    ArrayList<MVPAgencyContactPersons.Data> list;
    Context context;
    /**
     * Indexes that place this contact list within the activity's plan; they are passed back
     * unchanged to showAddContactPersonDialogForAgency and saveAgencyContactTarget.
     */
    int teamTargetPosition, teamClientPosition, agencyContactPosition;

    /**
     * May stay unset; afterTextChanged checks it for null before calling it.
     */
    OnPlannedCallListener onPlannedCallListener;

    public MVPAgencyContactPersonAdapter(ArrayList<MVPAgencyContactPersons.Data> list, Context context,
                                         int teamTargetPosition, int teamClientPosition, int agencyContactPosition) {
        this.list = list;
        this.context = context;
        this.teamTargetPosition = teamTargetPosition;
        this.teamClientPosition = teamClientPosition;
        this.agencyContactPosition = agencyContactPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPlannedCallListener(OnPlannedCallListener onPlannedCallListener) {
        this.onPlannedCallListener = onPlannedCallListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // viewType 1 comes from getItemViewType for header rows; any other value, including 2,
        // gets the contact row layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itemview_mvp_agency_contact_person_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itemview_mvp_agency_contact_person, parent, false);
            // Each new row gets its own watcher, which stays with the holder through recycling and
            // is re-pointed at a new list index in onBindViewHolder.
            return new CustomListViewHolder(view, new MyCustomEditTextListener());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows whose ID is "header" are shown with the header layout
        if (list.get(position).getID().equalsIgnoreCase("header"))
            return 1;
        else return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vhHolder, final int position) {
        // Any exception thrown while binding is printed and swallowed, leaving the row bound only
        // as far as it got.
        try {

            if (vhHolder instanceof CustomListViewHolder) {

                final CustomListViewHolder holder = (CustomListViewHolder) vhHolder;

                MVPAgencyContactPersons.Data bean = list.get(position);

                holder.txtAgencyContact.setText(bean.getCONTACT_NAME());
                holder.txtRole.setText(bean.getCP_DESIGNATION());
                // This must come before setText below, because setText fires the watcher, which
                // writes into list at its stored index. For example, a holder recycled from row 3
                // to row 7 would otherwise copy row 7's planned count into row 3.
                holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
                // Through afterTextChanged this also calls onPlannedCallListener on every bind,
                // not only on user edits.
                holder.edtAgencyPlanned.setText(bean.getPlannedCall());

                // The handler keeps the bean and position from this bind. It saves only when the
                // trimmed text is not empty and parses to more than zero, so "0" or a blank field
                // does nothing.
                holder.ivAgencySave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(holder.edtAgencyPlanned.getText().toString().trim())
                                && Integer.parseInt(holder.edtAgencyPlanned.getText().toString().trim()) > 0) {
                            calculatePlannedAndOpenDateDialog(holder, bean, "agency", position);
                        }
                    }
                });

                // Returns true, meaning consumed, for search, done or Enter-down even when the
                // count is not positive, so the key is swallowed without saving; any other action
                // returns false for default handling.
                holder.edtAgencyPlanned.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // With a hardware Enter key, event is non-null. For IME actions other than
                        // search or done, event can be null, so the third condition checks it
                        // first.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                            if (!TextUtils.isEmpty(holder.edtAgencyPlanned.getText().toString().trim())
                                    && Integer.parseInt(holder.edtAgencyPlanned.getText().toString().trim()) > 0) {
                                calculatePlannedAndOpenDateDialog(holder, bean, "agency", position);
                            }
                            return true;
                        }
                        return false;
                    }
                });

                // Row taps do nothing; saving is reached only through the save icon and the editor
                // actions.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                final HeaderViewHolder holder = (HeaderViewHolder) vhHolder;
                // Header taps ask the activity to open the add-contact dialog for the same three
                // indexes this adapter was built with.
                holder.txtContactHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MonthlyVisitPlanActivity) context).showAddContactPersonDialogForAgency(teamTargetPosition,
                                teamClientPosition, agencyContactPosition);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Header rows count here too, so adapter positions include them.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the live list, not a copy, so callers see the planned counts typed so far.
     */
    public ArrayList<MVPAgencyContactPersons.Data> adapterList() {
        return list;
    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position, MVPAgencyContactPersons.Data bean);
    }

    public interface OnPlannedCallListener {
        public void onPlannedCallListener();
    }

    public MVPAgencyContactPersons.Data getItem(int position) {
        return list.get(position);
    }

    /**
     * Has the same widgets and watcher wiring as CustomListViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtAgencyContact)
        TextView txtAgencyContact;

        @BindView(R.id.txtRole)
        TextView txtRole;

        @BindView(R.id.edtAgencyPlanned)
        EditText edtAgencyPlanned;

        @BindView(R.id.ivAgencySave)
        ImageView ivAgencySave;

        @BindView(R.id.txtAgencyActualCall)
        TextView txtAgencyActualCall;

        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View view, MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.myCustomEditTextListener = myCustomEditTextListener;
            // The watcher is attached once, when the holder is created, so recycling never adds a
            // second watcher to the field.
            edtAgencyPlanned.addTextChangedListener(myCustomEditTextListener);
        }
    }

    public class CustomListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtAgencyContact)
        TextView txtAgencyContact;

        @BindView(R.id.txtRole)
        TextView txtRole;

        @BindView(R.id.edtAgencyPlanned)
        EditText edtAgencyPlanned;

        @BindView(R.id.ivAgencySave)
        ImageView ivAgencySave;

        @BindView(R.id.txtAgencyActualCall)
        TextView txtAgencyActualCall;

        public MyCustomEditTextListener myCustomEditTextListener;

        public CustomListViewHolder(View view, MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.myCustomEditTextListener = myCustomEditTextListener;
            // The watcher is added only here, once per holder, so rebinding a recycled row never
            // stacks watchers; binding only moves its index.
            edtAgencyPlanned.addTextChangedListener(myCustomEditTextListener);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtContactHeader)
        TextView txtContactHeader;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the list index of its row, which is only as current as the last updatePosition call.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Whitespace-only text is stored as an empty string; any other text is stored
            // untrimmed, so " 5" is stored as " 5".
            if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                list.get(position).setPlannedCall(charSequence.toString());
            } else {
                list.get(position).setPlannedCall("");
            }

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every change to the field, including the ones made by setText during
            // binding.
            if (onPlannedCallListener != null)
                onPlannedCallListener.onPlannedCallListener();
        }
    }

    /**
     * Parses the count again from the field, treating blank as 0, and for a positive count asks
     * the activity to save the target for this row's position. Both title branches read the same
     * field; title changes only the label prefix.
     */
    private void calculatePlannedAndOpenDateDialog(CustomListViewHolder holder, MVPAgencyContactPersons.Data bean,
                                                   String title, int position) {
        int plannedCount;

        if (title.equals("client")) {
            if (!TextUtils.isEmpty(holder.edtAgencyPlanned.getText().toString().trim()))
                plannedCount = Integer.parseInt(holder.edtAgencyPlanned.getText().toString().trim());
            else plannedCount = 0;
        } else {
            if (!TextUtils.isEmpty(holder.edtAgencyPlanned.getText().toString().trim()))
                plannedCount = Integer.parseInt(holder.edtAgencyPlanned.getText().toString().trim());
            else plannedCount = 0;
        }

        // For a count of 3 and title "agency", the loop builds the labels Agency call 1, Agency
        // call 2 and Agency call 3 before the activity call.
        if (plannedCount > 0) {
            ArrayList<CallDate> items = new ArrayList<>();
            for (int index = 0; index < plannedCount; index++) {
                if (title.equals("client"))
                    items.add(new CallDate("Client call " + String.valueOf(index + 1)));
                else
                    items.add(new CallDate("Agency call " + String.valueOf(index + 1)));
            }

            ((MonthlyVisitPlanActivity) context)
                    .saveAgencyContactTarget(teamTargetPosition, teamClientPosition, agencyContactPosition, position);
        }
    }

}

/*
 * Shows one row per agency in a RecyclerView, each with a header naming the agency and a
 * collapsible section holding a nested list of its contact persons. Tapping the header expands or
 * collapses that section when contacts are already loaded; otherwise it asks the hosting
 * MonthlyVisitPlanActivity to fetch them. Expansion state lives on each data item, so recycled
 * rows are restored on rebind. Planned-call counts entered in the nested list are summed into the
 * agency item and reported through OnPlannedCallListener to whoever registered one.
 */
package com.pririno.sales.monthly_visit_plan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MVPAgencyContact;
import com.pririno.sales.utils.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class MVPAgencyContactAdapter extends RecyclerView.Adapter<MVPAgencyContactAdapter.ViewHolder> {


    /**
     * Held by reference rather than copied, so getItemCount, getItem and adapterList all see
     * changes the caller makes to this list.
     */
    ArrayList<MVPAgencyContact.Data> list;
    Context context;
    /**
     * When this is -1, a header tap loads contacts using teamClientPosition; any other value
     * selects the team lookup with this position. Both values are also passed to each nested
     * adapter.
     */
    int teamTargetPosition;
    int teamClientPosition;

    String[] plannedCalls;
    OnPlannedCallListener onPlannedCallListener;
    OnItemClickListener onItemClickListener;


    public MVPAgencyContactAdapter(ArrayList<MVPAgencyContact.Data> arrayList, Context context, int teamTargetPosition,
                                   int teamClientPosition) {
        this.list = arrayList;
        this.context = context;
        this.plannedCalls = new String[arrayList.size()];
        this.teamTargetPosition = teamTargetPosition;
        this.teamClientPosition = teamClientPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    public void setOnPlannedCallListener(OnPlannedCallListener listener) {
        this.onPlannedCallListener = listener;
    }

    @Override
    public MVPAgencyContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_mvp_agency, parent, false);
        // Each holder gets its own text watcher instance.
        MVPAgencyContactAdapter.ViewHolder viewHolder = new MVPAgencyContactAdapter.ViewHolder(v, new MVPAgencyContactAdapter.MyCustomEditTextListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MVPAgencyContactAdapter.ViewHolder holder, final int position) {
        try {
            final MVPAgencyContact.Data bean = list.get(position);

            holder.txtAgencyName.setText(bean.getAgencyname());
            // The stored flag decides visibility, not the holder's current state, because a
            // recycled holder may still show another agency's expanded section.
            if (bean.isVisibleAgencyContact()) {
                holder.llAgencyContacts.setVisibility(View.VISIBLE);
                holder.agencyContactDivider.setVisibility(View.VISIBLE);
                Drawable chevron = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                holder.txtAgencyName.setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null);
            } else {
                holder.llAgencyContacts.setVisibility(View.GONE);
                holder.agencyContactDivider.setVisibility(View.GONE);
                Drawable chevron = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                holder.txtAgencyName.setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null);
            }
            // The nested list is filled only when contacts are present, and a new nested adapter
            // is built on every bind.
            if (bean.getArrAgencyContactPersons().size() > 0) {
                final MVPAgencyContactPersonAdapter contactPersonAdapter = new MVPAgencyContactPersonAdapter(bean.getArrAgencyContactPersons(), context,
                        teamTargetPosition, teamClientPosition, position);
                holder.rvAgencyContact.setAdapter(contactPersonAdapter);
                // Recycled holders keep their decorations, so the divider is added only once;
                // adding it on each bind would stack dividers.
                if (holder.rvAgencyContact.getItemDecorationCount() == 0)
                    holder.rvAgencyContact.addItemDecoration(new SimpleDividerItemDecoration(context, 2));
                contactPersonAdapter.setOnPlannedCallListener(new MVPAgencyContactPersonAdapter.OnPlannedCallListener() {
                    @Override
                    public void onPlannedCallListener() {
                        // Recomputes the agency total from all contacts each time one changes. For
                        // example, planned calls "2", "" and "3" give "5". Blank entries are
                        // skipped, and a non-numeric one makes parseInt throw.
                        int pCall = 0;
                        for (int i = 0; i < bean.getArrAgencyContactPersons().size(); i++) {
                            if (!TextUtils.isEmpty(bean.getArrAgencyContactPersons().get(i).getPlannedCall()))
                                pCall += Integer.parseInt(bean.getArrAgencyContactPersons().get(i).getPlannedCall());
                        }
                        // The total is stored as a string before the outer listener is told, so
                        // the listener can read the updated value.
                        bean.setPlannedCall(pCall + "");
                        if (onPlannedCallListener != null) {
                            onPlannedCallListener.onPlannedCallListener();
                        }
                    }
                });
                Drawable chevron = context.getResources().getDrawable(bean.isVisibleAgencyContact()
                        ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
                holder.txtAgencyName.setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null);
            }

            holder.txtAgencyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Contacts are already loaded, so the tap toggles the section and records the
                    // new state on the item so the next bind keeps it.
                    if (bean.getArrAgencyContactPersons().size() > 0) {
                        if (holder.llAgencyContacts.getVisibility() == View.VISIBLE) {
                            holder.llAgencyContacts.setVisibility(View.GONE);
                            holder.agencyContactDivider.setVisibility(View.GONE);
                            bean.setVisibleAgencyContact(false);
                            Drawable chevron = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                            holder.txtAgencyName.setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null);
                        } else {
                            holder.llAgencyContacts.setVisibility(View.VISIBLE);
                            holder.agencyContactDivider.setVisibility(View.VISIBLE);
                            bean.setVisibleAgencyContact(true);
                            Drawable chevron = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                            holder.txtAgencyName.setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null);
                        }
                    } else {
                        // No contacts yet. The context must be a MonthlyVisitPlanActivity or the
                        // cast throws ClassCastException, and teamTargetPosition being -1 decides
                        // which lookup runs.
                        if (teamTargetPosition==-1)
                        ((MonthlyVisitPlanActivity) context).getAgencyContactPerson(bean, teamClientPosition);
                        else
                            ((MonthlyVisitPlanActivity) context).getAgencyContactPersonTeam(bean, teamTargetPosition);
                    }

                }
            });

        } catch (Exception ex) {
            // Any exception while binding is printed and swallowed, leaving the row with whatever
            // was set before it.
            ex.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }


    /**
     * View holder to display each RecyclerView item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtAgencyName)
        TextView txtAgencyName;
        @BindView(R.id.llAgencyContacts)
        LinearLayout llAgencyContacts;
        @BindView(R.id.txtAgencyContactLabel)
        TextView txtAgencyContactLabel;
        @BindView(R.id.agencyContactDivider)
        View agencyContactDivider;
        @BindView(R.id.rvAgencyContact)
        RecyclerView rvAgencyContact;
        public MyCustomEditTextListener myCustomEditTextListener;

        /**
         * ButterKnife.bind fills the annotated fields through
         * MVPAgencyContactAdapter$ViewHolder_ViewBinding, so a missing id in the inflated layout
         * throws here.
         */
        public ViewHolder(View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.myCustomEditTextListener = myCustomEditTextListener;
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<MVPAgencyContact.Data> adapterList() {
        return list;
    }


    public MVPAgencyContact.Data getItem(int position) {
        return list.get(position);
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos, MVPAgencyContact.Data obj);
    }

    /**
     * Writes edited text into the planned call of the item at position, then notifies the outer
     * listener.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * Starts at 0 and changes only through updatePosition, so edits go to the first item until
         * that is called.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Whitespace-only text is stored as an empty string. Other text is stored untrimmed,
            // so " 4" is kept as " 4".
            if (!TextUtils.isEmpty(s.toString().trim())) {
                list.get(position).setPlannedCall(s.toString());
            } else {
                list.get(position).setPlannedCall("");
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged has updated the item, so the listener sees the new value.
            if (onPlannedCallListener != null) {
                onPlannedCallListener.onPlannedCallListener();
            }
        }
    }

    public interface OnPlannedCallListener {
        void onPlannedCallListener();
    }
}

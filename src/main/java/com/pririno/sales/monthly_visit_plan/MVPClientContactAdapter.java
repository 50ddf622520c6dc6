/*
 * Feeds a RecyclerView with a client's contact persons, where an item whose id equals "header" in
 * any case is shown as a header row and every other item as an editable contact row. Typing in a
 * row's planned-calls field writes straight into the shared list item through a TextWatcher owned
 * by that holder. Each edit also notifies the OnPlannedCallListener if one is set. Confirming a
 * positive number, with the save icon or the keyboard, leads to saveClientContactTarget on
 * MonthlyVisitPlanActivity, and tapping the header opens that activity's add-contact dialog.
 * Because of this, the context must be a MonthlyVisitPlanActivity for both actions.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.CallDate;
import com.pririno.sales.bean.MVPClientContact;

import java.util.ArrayList;

public class MVPClientContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list, and the text watchers write their edits into its items, so
     * adapterList hands back those typed values directly.
     */
    ArrayList<MVPClientContact.Data> list;
    Context context;
    String plannedCalls[];
    /**
     * Both team positions are only passed back, unchanged, to the activity together with a row
     * position.
     */
    int teamTargetPosition;
    int teamClientPosition;
    OnItemClickListener onItemClickListener;
    OnPlannedCallListener onPlannedCallListener;

    public MVPClientContactAdapter(ArrayList<MVPClientContact.Data> list, Context context, int teamTargetPosition, int teamClientPosition) {
        this.list = list;
        this.context = context;
        plannedCalls = new String[list.size()];
        this.teamTargetPosition = teamTargetPosition;
        this.teamClientPosition = teamClientPosition;

    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPlannedCallListener(final OnPlannedCallListener onPlannedCallListener) {
        this.onPlannedCallListener = onPlannedCallListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType ==1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_mvp_client_contact_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_mvp_client_contact, parent, false);
            // Each contact holder gets its own watcher instance, which stays with that holder
            // through every rebind.
            return new CustomListViewHolder(view, new MyCustomEditTextListener());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The match ignores case, so an id of "Header" or "HEADER" also gives a header row; the id
        // must not be null.
        if (list.get(position).getId().equalsIgnoreCase("header")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder vhHolder, final int position) {
        // The catch covers only the binding work done here; the listeners set below run later,
        // outside it.
        try {
            if (vhHolder instanceof CustomListViewHolder) {

                final CustomListViewHolder holder = (CustomListViewHolder) vhHolder;
                final MVPClientContact.Data bean = list.get(position);

                holder.txtClientContact.setText(bean.getCp_name());
                holder.txtDesignation.setText(bean.getCp_desgination());

                // The watcher must learn the new position before setText, because setText fires
                // onTextChanged, which writes into list at the watcher's stored position. With the
                // old position, a recycled holder would write this item's text into the item it
                // showed before.
                holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
                // This setText from code also triggers afterTextChanged, so the planned-call
                // listener fires on every bind and not only when the user types.
                holder.edtClientPlanned.setText(bean.getPlannedCall());

                holder.ivClientSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // It goes ahead only for a non-blank value above zero: "3" passes, while
                        // "0" or spaces alone do not.
                        if (!TextUtils.isEmpty(holder.edtClientPlanned.getText().toString().trim()) && Integer.parseInt(holder.edtClientPlanned.getText().toString().trim()) > 0) {
                            calculatePlannedAndOpenDateDialog(holder, bean, "client", position);
                        }
                    }
                });

                holder.edtClientPlanned.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The event is null for IME actions, so the key check is only reached when
                        // the action is neither SEARCH nor DONE. In that case a null event is
                        // skipped.
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                                (actionId == EditorInfo.IME_ACTION_DONE) ||
                                (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            // This is the same guard as the save icon, and the action is consumed
                            // (true) even when the value is rejected.
                            if (!TextUtils.isEmpty(holder.edtClientPlanned.getText().toString().trim()) && Integer.parseInt(holder.edtClientPlanned.getText().toString().trim()) > 0) {
                                calculatePlannedAndOpenDateDialog(holder, bean, "client", position);
                            }
                            return true;
                        }
                        return false;
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) vhHolder;
                // Passes both team positions and this header's list position to the activity,
                // which shows its add-contact dialog.
                headerViewHolder.txtContactHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MonthlyVisitPlanActivity) context).showAddContactPersonDialogForClient(teamTargetPosition, teamClientPosition, position);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The planned count is read again from the field, not from bean, and only for the title
     * "client". With any other title, planned stays 0 and the method returns without effect.
     */
    private void calculatePlannedAndOpenDateDialog(final CustomListViewHolder holder, final MVPClientContact.Data bean, String title, int position) {
        int planned = 0;

        if (title.equals("client") && !TextUtils.isEmpty(holder.edtClientPlanned.getText().toString().trim())) {
            planned = Integer.parseInt(holder.edtClientPlanned.getText().toString().trim());
        }
        if (planned > 0) {
            ArrayList<CallDate> arrDate = new ArrayList<>();

            // With no stored call dates, one placeholder is built per planned call, so planned 3
            // gives "Client call 1" to "Client call 3". Otherwise the bean's existing list is
            // taken as it is.
            if (bean.getArrCallDate().size() == 0) {
                for (int i = 0; i < planned; i++) {
                    if (title.equals("client")) {
                        arrDate.add(new CallDate("Client call " + String.valueOf(i + 1)));
                    } else {
                        arrDate.add(new CallDate("Agency call " + String.valueOf(i + 1)));
                    }
                }
            }
            else {
                arrDate = bean.getArrCallDate();
            }

            ((MonthlyVisitPlanActivity) context).saveClientContactTarget(teamTargetPosition, teamClientPosition, position);
        }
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
     * Returns the live list, including the planned values written by the text watchers.
     */
    public ArrayList<MVPClientContact.Data> adapterList() {
        return list;
    }

    public MVPClientContact.Data getItem(int position) {
        return list.get(position);
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, MVPClientContact.Data bean);
    }

    public interface OnPlannedCallListener {
        void onPlannedCallListener();
    }

    /**
     * Row holder for a contact person. Its fields are filled by the matching ViewBinding class
     * when ButterKnife.bind runs in the constructor.
     */
    public class CustomListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtClientContact)
        TextView txtClientContact;
        @BindView(R.id.txtDesignation)
        TextView txtDesignation;
        @BindView(R.id.edtClientPlanned)
        EditText edtClientPlanned;
        @BindView(R.id.ivClientSave)
        ImageView ivClientSave;
        @BindView(R.id.txtClientActualCall)
        TextView txtClientActualCall;
        public MyCustomEditTextListener myCustomEditTextListener;

        public CustomListViewHolder(View view, final MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.myCustomEditTextListener = myCustomEditTextListener;
            // The watcher is attached once per holder and never removed, so it stays active across
            // rebinds and relies on updatePosition to point at the right item.
            edtClientPlanned.addTextChangedListener(myCustomEditTextListener);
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
     * Has the same fields and constructor wiring as CustomListViewHolder, with its own ViewBinding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtClientContact)
        TextView txtClientContact;
        @BindView(R.id.txtDesignation)
        TextView txtDesignation;
        @BindView(R.id.edtClientPlanned)
        EditText edtClientPlanned;
        @BindView(R.id.ivClientSave)
        ImageView ivClientSave;
        @BindView(R.id.txtClientActualCall)
        TextView txtClientActualCall;
        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View view, final MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.myCustomEditTextListener = myCustomEditTextListener;
            edtClientPlanned.addTextChangedListener(myCustomEditTextListener);
        }
    }

    /**
     * Keeps one holder's planned-call text in step with the list item at position. The position is
     * 0 until updatePosition is called, which onBindViewHolder does before each setText.
     */
    private class MyCustomEditTextListener implements TextWatcher {

        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                // The text is stored untrimmed, so " 4 " keeps its spaces, while input made only
                // of whitespace is stored as an empty string.
                list.get(position).setPlannedCall(charSequence.toString());
            } else {
                list.get(position).setPlannedCall("");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // It notifies after every change, whether typed or set during binding. With no
            // listener set, edits still update the list without any notice.
            if (onPlannedCallListener != null) {
                onPlannedCallListener.onPlannedCallListener();
            }
        }
    }
}

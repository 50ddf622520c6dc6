/*
 * Shows one expandable row per client target in a RecyclerView. Each row holds the client name,
 * base, MOP, weightages, suggested and actual calls, and an editable planned-call total, plus
 * collapsible client-contact and agency lists filled by nested MVPClientContactAdapter and
 * MVPAgencyContactAdapter instances. Expand and collapse state lives on each bean, so
 * onBindViewHolder restores it on recycled holders, and the click listeners update both the views
 * and the bean. When a nested adapter reports a planned-call change, the row's pCall is recomputed
 * from every contact, stored on the bean and shown, and the hosting MonthlyVisitPlanActivity is
 * told to refresh its total. The context must be a MonthlyVisitPlanActivity, because the callbacks
 * and the fetch and add-agency actions cast it to that type.
 */
package com.pririno.sales.monthly_visit_plan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MVPClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class MVPClientTargetAdapter extends RecyclerView.Adapter<MVPClientTargetAdapter.ViewHolder> {
    /**
     * The caller's list is stored as is, not copied, so the caller and this adapter share it.
     */
    ArrayList<MVPClient.ClIENT_TARGET> list;
    Context context;
    OnItemClickListener onItemClickListener;

    public MVPClientTargetAdapter(ArrayList<MVPClient.ClIENT_TARGET> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_mvp_client, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An exception at any step is only printed, and the holder keeps whatever the earlier
        // steps had already set.
        try {
            final MVPClient.ClIENT_TARGET bean = list.get(position);
            holder.txtClient.setText(bean.getCLIENT_NAME());
            // Base and MOP go through AppConstants.convertValues. The weightage and suggested
            // values are shown exactly as the bean returns them.
            holder.txtBase.setText(AppConstants.convertValues(bean.getBASE()));
            holder.txtMOP.setText(AppConstants.convertValues(bean.getMOP()));
            holder.txtWtgMOP.setText(bean.getWEIGHTAGE_MOP());
            holder.txtMVPWtg.setText(bean.getWEIGHTAGE_MVP());
            holder.txtTCall.setText(bean.getSUGGESTED_MVP());

            // The text is set when non-empty. An empty aCall clears whatever a recycled
            // holder last showed.
            if (!TextUtils.isEmpty(bean.getaCall())) {
                holder.txtACall.setText(bean.getaCall());
            } else {
                holder.txtACall.setText("");
            }

            // Each expandable section is set from the bean on every bind. A recycled holder may
            // still show the open or closed state of another row.
            if (bean.isVisibleClientTarget()) {
                holder.llClientTarget.setVisibility(View.VISIBLE);
                final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                holder.txtClient.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            } else {
                holder.llClientTarget.setVisibility(View.GONE);
                final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                holder.txtClient.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            }

            if (bean.isVisibleClient()) {
                holder.rvClientContact.setVisibility(View.VISIBLE);
                holder.clientContactDivider.setVisibility(View.VISIBLE);
                final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            } else {
                holder.rvClientContact.setVisibility(View.GONE);
                holder.clientContactDivider.setVisibility(View.GONE);
                final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            }

            if (bean.isVisibleAgency()) {
                holder.rvAgency.setVisibility(View.VISIBLE);
                final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            } else {
                holder.rvAgency.setVisibility(View.GONE);
                final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            }

            // The same rule as aCall applies: an empty pCall clears a recycled holder's
            // text.
            if (!TextUtils.isEmpty(bean.getpCall())) {
                holder.edtPCall.setText(bean.getpCall());
            } else {
                holder.edtPCall.setText("");
            }

            if (bean.getArrClientContact().size() > 0) {
                // A new nested adapter is built on each bind, and it receives this row's position.
                // The same bean lists are handed over, so edits made in the nested rows land on
                // this bean.
                MVPClientContactAdapter adapter = new MVPClientContactAdapter(bean.getArrClientContact(), context, -1, position);
                holder.rvClientContact.setAdapter(adapter);
                // A decoration is added only when the list has none, so rebinding the same
                // holder keeps a single divider.
                if (holder.rvClientContact.getItemDecorationCount() == 0)
                    holder.rvClientContact.addItemDecoration(new SimpleDividerItemDecoration(context, 2));

                // The total is rebuilt from scratch rather than adjusted. For example, client
                // contacts "2", "" and "3" give 5, and one agency whose persons have "1" and "4"
                // gives 5, so pCall becomes 10. Empty values are skipped. A non-numeric value
                // makes Integer.parseInt throw, and since this callback runs after the bind, the
                // bind's try does not catch it.
                adapter.setOnPlannedCallListener(new MVPClientContactAdapter.OnPlannedCallListener() {
                    @Override
                    public void onPlannedCallListener() {
                        int totalClientPCall = 0;
                        if (bean.getArrClientContact().size() > 0) {
                            for (int contact = 0; contact < bean.getArrClientContact().size(); contact++) {
                                if (!TextUtils.isEmpty(bean.getArrClientContact().get(contact).getPlannedCall())) {
                                    totalClientPCall += Integer.parseInt(bean.getArrClientContact().get(contact).getPlannedCall());
                                }

                            }
                        }

                        // Agency calls are summed two levels deep: over each agency, then over
                        // each of its contact persons.
                        int totalAgencyPCall = 0;
                        if (bean.getArrAgencyContact().size() > 0) {

                            for (int agency = 0; agency < bean.getArrAgencyContact().size(); agency++) {
                                for (int person = 0; person < bean.getArrAgencyContact().get(agency).getArrAgencyContactPersons().size(); person++) {
                                    if (!TextUtils.isEmpty(bean.getArrAgencyContact().get(agency).getArrAgencyContactPersons().get(person).getPlannedCall())) {
                                        totalAgencyPCall += Integer.parseInt(bean.getArrAgencyContact().get(agency).getArrAgencyContactPersons().get(person).getPlannedCall());
                                    }
                                }

                            }
                        }
                        int pCall = totalClientPCall + totalAgencyPCall;

                        // The total is stored on the bean as well as shown, so a later rebind of
                        // this row displays the same number.
                        bean.setpCall(pCall + "");
                        // The activity is notified only after the row's own value is updated.
                        holder.edtPCall.setText(String.valueOf(pCall));


                        ((MonthlyVisitPlanActivity) context).updateTotalPCall();
                    }
                });


                // This sets the chevron to match isVisibleClient, so the icon agrees with the
                // list's visibility.
                final Drawable drawableEnd = context.getResources().getDrawable(bean.isVisibleClient() ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
                holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            }

            if (bean.getArrAgencyContact().size() > 0) {
                MVPAgencyContactAdapter adapter = new MVPAgencyContactAdapter(bean.getArrAgencyContact(), context, -1, position);
                holder.rvAgency.setAdapter(adapter);
                if (holder.rvAgency.getItemDecorationCount() == 0)
                    holder.rvAgency.addItemDecoration(new SimpleDividerItemDecoration(context, 2));


                // This performs the same sum as the client-contact callback. A change in either
                // nested list therefore yields one consistent row total.
                adapter.setOnPlannedCallListener(new MVPAgencyContactAdapter.OnPlannedCallListener() {
                    @Override
                    public void onPlannedCallListener() {
                        int totalClientPCall = 0;
                        if (bean.getArrClientContact().size() > 0) {
                            for (int contact = 0; contact < bean.getArrClientContact().size(); contact++) {
                                if (!TextUtils.isEmpty(bean.getArrClientContact().get(contact).getPlannedCall())) {
                                    totalClientPCall += Integer.parseInt(bean.getArrClientContact().get(contact).getPlannedCall());
                                }

                            }
                        }

                        int totalAgencyPCall = 0;
                        if (bean.getArrAgencyContact().size() > 0) {

                            for (int agency = 0; agency < bean.getArrAgencyContact().size(); agency++) {
                                for (int person = 0; person < bean.getArrAgencyContact().get(agency).getArrAgencyContactPersons().size(); person++) {
                                    if (!TextUtils.isEmpty(bean.getArrAgencyContact().get(agency).getArrAgencyContactPersons().get(person).getPlannedCall())) {
                                        totalAgencyPCall += Integer.parseInt(bean.getArrAgencyContact().get(agency).getArrAgencyContactPersons().get(person).getPlannedCall());
                                    }
                                }

                            }

                        }
                        int pCall = totalClientPCall + totalAgencyPCall;

                        bean.setpCall(pCall + "");
                        holder.edtPCall.setText(String.valueOf(pCall));

                        ((MonthlyVisitPlanActivity) context).updateTotalPCall();
                    }
                });
                // The same rule applies here: the chevron follows
                // isVisibleAgency.
                final Drawable drawableEnd = context.getResources().getDrawable(bean.isVisibleAgency() ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
                holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            }

            // With contacts loaded, a tap toggles the list, its divider and the bean flag
            // together. With none loaded, a tap asks the activity to fetch them for this bean and
            // position. That fetch needs a non-empty SAP code; otherwise only a toast appears.
            holder.txtClientContactLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getArrClientContact().size() > 0) {
                        // The toggle reads the list's current visibility rather than the bean
                        // flag. Both are kept equal by the bind code above and by this listener.
                        if (holder.rvClientContact.getVisibility() == View.GONE) {
                            holder.rvClientContact.setVisibility(View.VISIBLE);
                            holder.clientContactDivider.setVisibility(View.VISIBLE);
                            bean.setVisibleClient(true);
                            final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                            holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
                        } else {
                            holder.rvClientContact.setVisibility(View.GONE);
                            holder.clientContactDivider.setVisibility(View.GONE);
                            bean.setVisibleClient(false);
                            final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                            holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
                        }

                    } else {
                        if (!TextUtils.isEmpty(bean.getSAP_CODE())) {
                            ((MonthlyVisitPlanActivity) context).getClientContact(bean, position);
                        } else {
                            Toast.makeText(context, context.getString(R.string.sap_not_found), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });


            // A tap on the client name toggles the target details panel. The bean flag is updated
            // so the choice survives recycling.
            holder.txtClient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.llClientTarget.getVisibility() == View.VISIBLE) {
                        holder.llClientTarget.setVisibility(View.GONE);
                        final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                        holder.txtClient.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
                        bean.setVisibleClientTarget(false);
                    } else {
                        holder.llClientTarget.setVisibility(View.VISIBLE);
                        bean.setVisibleClientTarget(true);
                        final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                        holder.txtClient.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
                    }
                }
            });

            // This follows the same rule as the contact label. It toggles the agency list when
            // agencies exist, and otherwise asks the activity to fetch them, provided the SAP code
            // is present.
            holder.txtAgencyLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getArrAgencyContact().size() > 0) {
                        if (holder.rvAgency.getVisibility() == View.VISIBLE) {
                            holder.rvAgency.setVisibility(View.GONE);
                            bean.setVisibleAgency(false);
                            final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                            holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
                        } else {
                            holder.rvAgency.setVisibility(View.VISIBLE);
                            bean.setVisibleAgency(true);
                            final Drawable drawableEnd = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                            holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
                        }

                    } else {
                        if (!TextUtils.isEmpty(bean.getSAP_CODE())) {
                            ((MonthlyVisitPlanActivity) context).getAgencyContact(bean, position);
                        } else {
                            Toast.makeText(context, "SAP ID not found", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });

            // Opens the activity's add-agency dialog for this row's position. The position comes
            // from the bind, so it is the position the row had when it was last bound.
            holder.btnAddNewAgency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MonthlyVisitPlanActivity) context).showAddAgencyDialog("EXE", -1, position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count is read straight from the shared list, so the owner must notify the adapter after
     * changing that list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    /**
     * Returns the same list instance the adapter draws from, not a copy.
     */
    public ArrayList<MVPClient.ClIENT_TARGET> adapterList() {
        return this.list;
    }

    /**
     * An out-of-range index throws the ArrayList's IndexOutOfBoundsException.
     */
    public MVPClient.ClIENT_TARGET getItem(int index) {
        return list.get(index);
    }

    /**
     * A callback type stored through setOnItemClickListener, taking a row position and its bean.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int position, MVPClient.ClIENT_TARGET Pojo);
    }


    /**
     * Holds the views of one row. The constructor fills them through
     * MVPClientTargetAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtClient)
        TextView txtClient;
        @BindView(R.id.txtBase)
        TextView txtBase;
        @BindView(R.id.txtMOP)
        TextView txtMOP;
        @BindView(R.id.txtWtgMOP)
        TextView txtWtgMOP;
        @BindView(R.id.txtMVPWtg)
        TextView txtMVPWtg;
        @BindView(R.id.txtTCall)
        TextView txtTCall;
        @BindView(R.id.txtACall)
        TextView txtACall;
        @BindView(R.id.edtPCall)
        EditText edtPCall;
        @BindView(R.id.llClientTarget)
        LinearLayout llClientTarget;
        @BindView(R.id.llAgency)
        LinearLayout llAgency;
        @BindView(R.id.llClient)
        LinearLayout llClient;
        @BindView(R.id.txtClientContactLabel)
        TextView txtClientContactLabel;
        @BindView(R.id.rvClientContact)
        RecyclerView rvClientContact;
        @BindView(R.id.clientContactDivider)
        View clientContactDivider;
        @BindView(R.id.txtAgencyLabel)
        TextView txtAgencyLabel;
        @BindView(R.id.rvAgency)
        RecyclerView rvAgency;
        @BindView(R.id.btnAddNewAgency)
        Button btnAddNewAgency;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses the holder. A missing view fails here rather than at bind time.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows one row per client target of a team: fixed figures, an editable planned-call total, and
 * two nested lists, one of client contacts and one of agency contacts, each with its own adapter.
 * Binding copies the bean's values and its three visibility flags into the row. Click handlers
 * toggle sections and write the new state back into the bean, so a recycled row shows the same
 * state again. When a nested adapter reports a planned-call change, the row sums every contact's
 * planned calls into the bean's pCall and the field, then notifies this adapter's listener.
 * Section or add-agency clicks call the hosting MonthlyVisitPlanActivity, so context must be that
 * activity.
 */
package com.pririno.sales.monthly_visit_plan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MVPAgencyContact;
import com.pririno.sales.bean.MVPAgencyContactPersons;
import com.pririno.sales.bean.MVPClient;
import com.pririno.sales.bean.MVPClientContact;
import com.pririno.sales.utils.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class MVPTeamClientsAdapter extends RecyclerView.Adapter<MVPTeamClientsAdapter.ViewHolder> {

    Context context;
    /**
     * Rows shown by the adapter, kept by reference from the constructor and handed out again by
     * adapterList, so the caller and adapter share one list.
     */
    ArrayList<MVPClient.ClIENT_TARGET> list;
    OnItemClickListener onItemClickListener;
    /**
     * Optional; it is called after a row's pCall total is recomputed, and when it is null the
     * recomputation still happens but no one is told.
     */
    OnPlannedCallListener onPlannedCallListener;
    /**
     * Index of the team target these clients belong to, passed unchanged to both nested adapters
     * and to every activity call.
     */
    int teamTargetPosition;

    public MVPTeamClientsAdapter(ArrayList<MVPClient.ClIENT_TARGET> itemList, Context context, int teamTargetPosition){
        this.list=itemList;
        this.context=context;
        this.teamTargetPosition=teamTargetPosition;
    }

    public interface OnItemClickListener{
        void onItemClickListener(int position, MVPClient.ClIENT_TARGET bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public void setOnPlannedCallListener(OnPlannedCallListener onPlannedCallListener){
        this.onPlannedCallListener = onPlannedCallListener;
    }

    /**
     * Carries no data; by the time it fires, the new total is already in the bean's pCall and in
     * the row's field.
     */
    public interface OnPlannedCallListener {
        void onPlannedCallListener();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_mvp_team_client,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Any exception while binding is caught and printed, so a failing row stays partly bound
        // and the handlers set later in this method are not attached.
        try {
            final MVPClient.ClIENT_TARGET bean=list.get(position);

            holder.txtClient.setText(bean.getCLIENT_NAME());
            holder.txtBase.setText(bean.getBASE());
            holder.txtMOP.setText(bean.getMOP());
            holder.txtWtgMOP.setText(bean.getWEIGHTAGE_MOP());
            holder.txtMVPWtg.setText(bean.getWEIGHTAGE_MVP());
            // The target-call column shows the bean's SUGGESTED_MVP value.
            holder.txtTCall.setText(bean.getSUGGESTED_MVP());
            // An empty aCall clears the field, so a recycled holder does not keep the previous
            // row's text here; the same holds for edtPCall below.
            if(!TextUtils.isEmpty(bean.getaCall())){
                holder.txtACall.setText(bean.getaCall());
            }else{
                holder.txtACall.setText("");
            }

            // All three section states are reapplied from the bean on every bind, because a
            // recycled holder still carries the last row's visibility and chevrons.
            if(bean.isVisibleClientTarget()){
                holder.llClientTarget.setVisibility(View.VISIBLE);
            }else{
                holder.llClientTarget.setVisibility(View.GONE);
            }

            // The contact list and its divider are shown or hidden together; the label's
            // right-hand chevron points up when open and down when closed.
            if(bean.isVisibleClient()){
                holder.rvClientContact.setVisibility(View.VISIBLE);
                holder.clientContactDivider.setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }else{
                holder.rvClientContact.setVisibility(View.GONE);
                holder.clientContactDivider.setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            if(bean.isVisibleAgency()){
                holder.rvAgency.setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }else{
                holder.rvAgency.setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            if(!TextUtils.isEmpty(bean.getpCall())){
                holder.edtPCall.setText(bean.getpCall());
            }else{
                holder.edtPCall.setText("");
            }

            // Only a row with client contacts gets a fresh nested adapter, built with this row's
            // position and the team position.
            if(bean.getArrClientContact().size()>0) {

                MVPClientContactAdapter clientContactAdapter = new MVPClientContactAdapter(bean.getArrClientContact(), context,teamTargetPosition, position);
                holder.rvClientContact.setAdapter(clientContactAdapter);
                // A decoration is added only when the list has none, so a reused holder's
                // list keeps a single divider when it is rebound.
                if(holder.rvClientContact.getItemDecorationCount() == 0) {
                    holder.rvClientContact.addItemDecoration(new SimpleDividerItemDecoration(context, 2));
                }

                // Recomputes the whole row total from scratch on each change rather than adding a
                // difference. For example, client counts "2", "" and "3" plus one agency whose
                // persons have "1" and "4" give 5 + 5 = 10, stored as "10"; empty counts are
                // skipped.
                clientContactAdapter.setOnPlannedCallListener(new MVPClientContactAdapter.OnPlannedCallListener() {
                    @Override
                    public void onPlannedCallListener() {

                        int totalClientContactCount =0;
                        int totalAgencyCount =0;

                        if(bean.getArrClientContact().size()>0){

                            for(int i = 0; i < bean.getArrClientContact().size(); i++){

                                if(!TextUtils.isEmpty(bean.getArrClientContact().get(i).getPlannedCall())){
                                    totalClientContactCount = totalClientContactCount + Integer.parseInt(bean.getArrClientContact().get(i).getPlannedCall());
                                }
                            }

                            // The client subtotal is written to the log at error level under its
                            // own tag; the agency subtotal follows the same pattern.
                            Log.e("ClientPlannedCall", ""+totalClientContactCount);
                        }

                        if(bean.getArrAgencyContact().size()>0){

                            for(int i = 0; i < bean.getArrAgencyContact().size(); i++){

                                // Agency counts sit one level deeper, on each agency's contact
                                // persons, so every person of every agency is visited.
                                for(int j = 0; j < bean.getArrAgencyContact().get(i).getArrAgencyContactPersons().size(); j++) {

                                    if (!TextUtils.isEmpty(bean.getArrAgencyContact().get(i).getArrAgencyContactPersons().get(j).getPlannedCall())) {
                                        totalAgencyCount = totalAgencyCount + Integer.parseInt(bean.getArrAgencyContact().get(i).getArrAgencyContactPersons().get(j).getPlannedCall());
                                    }
                                }
                            }

                            Log.e("AgencyPlannedCall", ""+totalAgencyCount);
                        }

                        // The new total overwrites pCall in the bean, so a later bind of this row
                        // shows the same figure in edtPCall.
                        int pCallCount = totalClientContactCount + totalAgencyCount;

                        // As in the agency callback, a total of zero is stored in pCall and the
                        // field, so clearing every client count gives "0".
                        if(pCallCount>=0){
                            bean.setpCall(""+pCallCount);
                            holder.edtPCall.setText(String.valueOf(pCallCount));

                            if(onPlannedCallListener!=null){
                                onPlannedCallListener.onPlannedCallListener();
                            }
                        }
                    }
                });

                // This sets the chevron on txtClient, not on txtClientContactLabel, and it
                // follows the bean's state for the client target toggle.
                Drawable drawable = context.getResources().getDrawable(bean.isVisibleClientTarget() ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
                holder.txtClient.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            if(bean.getArrAgencyContact().size()>0) {

                MVPAgencyContactAdapter agencyContactAdapter = new MVPAgencyContactAdapter(bean.getArrAgencyContact(), context,teamTargetPosition, position);
                holder.rvAgency.setAdapter(agencyContactAdapter);
                // As with the client list, a divider is added only when none exists yet, so
                // rebinding a reused holder does not stack dividers.
                if(holder.rvAgency.getItemDecorationCount() == 0) {
                    holder.rvAgency.addItemDecoration(new SimpleDividerItemDecoration(context, 2));
                }

                // Same full recount as the client callback, but without logging the subtotals.
                agencyContactAdapter.setOnPlannedCallListener(new MVPAgencyContactAdapter.OnPlannedCallListener() {
                    @Override
                    public void onPlannedCallListener() {

                        int totalClientContactCount =0;
                        int totalAgencyCount =0;

                        if(bean.getArrClientContact().size()>0){

                            for(int i = 0; i < bean.getArrClientContact().size(); i++){

                                if(!TextUtils.isEmpty(bean.getArrClientContact().get(i).getPlannedCall())){
                                    totalClientContactCount = totalClientContactCount + Integer.parseInt(bean.getArrClientContact().get(i).getPlannedCall());
                                }
                            }
                        }

                        if(bean.getArrAgencyContact().size()>0){

                            for(int i = 0; i < bean.getArrAgencyContact().size(); i++){

                                for(int j = 0; j < bean.getArrAgencyContact().get(i).getArrAgencyContactPersons().size(); j++) {

                                    if (!TextUtils.isEmpty(bean.getArrAgencyContact().get(i).getArrAgencyContactPersons().get(j).getPlannedCall())) {
                                        totalAgencyCount = totalAgencyCount + Integer.parseInt(bean.getArrAgencyContact().get(i).getArrAgencyContactPersons().get(j).getPlannedCall());
                                    }
                                }
                            }
                        }

                        int pCallCount = totalClientContactCount + totalAgencyCount;
                        // The sum is written to the bean and the field on every callback,
                        // including a total of zero.
                        bean.setpCall(""+pCallCount);
                        holder.edtPCall.setText(String.valueOf(pCallCount));

                        if(onPlannedCallListener!=null){
                            onPlannedCallListener.onPlannedCallListener();
                        }
                    }
                });

                Drawable drawable = context.getResources().getDrawable(bean.isVisibleAgency() ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
                holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            // The toggle reads the layout's current visibility, not the bean flag, and then stores
            // the result in the bean so the next bind restores it.
            holder.txtClient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(holder.llClientTarget.getVisibility() == View.VISIBLE){
                        holder.llClientTarget.setVisibility(View.GONE);

                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                        holder.txtClient.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                        bean.setVisibleClientTarget(false);

                    }else{
                        holder.llClientTarget.setVisibility(View.VISIBLE);
                        bean.setVisibleClientTarget(true);

                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                        holder.txtClient.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }
            });

            // With contacts loaded, this toggles the list and the divider together; with none
            // loaded, it asks the activity to fetch them instead.
            holder.txtClientContactLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(bean.getArrClientContact().size()>0){

                        if(holder.rvClientContact.getVisibility() == View.GONE){
                            holder.rvClientContact.setVisibility(View.VISIBLE);
                            holder.clientContactDivider.setVisibility(View.VISIBLE);
                            bean.setVisibleClient(true);

                            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                            holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                        }else{
                            holder.rvClientContact.setVisibility(View.GONE);
                            holder.clientContactDivider.setVisibility(View.GONE);
                            bean.setVisibleClient(false);

                            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                            holder.txtClientContactLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        }

                    }else{
                        // Fetching needs the bean's SAP_CODE; without it, only a short toast is
                        // shown and nothing is requested.
                        if(!TextUtils.isEmpty(bean.getSAP_CODE())){
                            ((MonthlyVisitPlanActivity)context).getClientContactTeam(bean,teamTargetPosition);
                        }else{
                            Toast.makeText(context,"SAP ID not found",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            holder.txtAgencyLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same pattern as the client label: toggle when agencies are loaded, otherwise
                    // request them from the activity by SAP code.
                    if(bean.getArrAgencyContact().size()>0){

                        if(holder.rvAgency.getVisibility() == View.VISIBLE){
                            holder.rvAgency.setVisibility(View.GONE);
                            bean.setVisibleAgency(false);

                            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                            holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        }else{
                            holder.rvAgency.setVisibility(View.VISIBLE);
                            bean.setVisibleAgency(true);

                            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                            holder.txtAgencyLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        }

                    }else{
                        if(!TextUtils.isEmpty(bean.getSAP_CODE())){
                            ((MonthlyVisitPlanActivity)context).getAgencyContactTeam(bean,teamTargetPosition);
                        }else{
                            Toast.makeText(context,"SAP ID not found",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Passes "TL" together with the team position and this row's position, captured when
            // the row was bound.
            holder.btnAddNewAgency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MonthlyVisitPlanActivity)context).showAddAgencyDialog("TL",teamTargetPosition, position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so the list must not be null.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the screen only after the
     * adapter is notified.
     */
    public ArrayList<MVPClient.ClIENT_TARGET> adapterList() {
        return list;
    }

    /**
     * Plain index lookup; an out-of-range position throws IndexOutOfBoundsException.
     */
    public MVPClient.ClIENT_TARGET getItem(int position) {
        return list.get(position);
    }

    /**
     * Holds one row's views; each field is matched to the layout child with the id in its
     * annotation.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills every field before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}

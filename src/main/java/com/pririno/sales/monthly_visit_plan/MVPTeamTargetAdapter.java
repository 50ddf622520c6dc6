/*
 * Shows one row per team target in a RecyclerView, each with a collapsible detail block whose
 * expanded state is kept on the bean so it survives recycling. Binding fills the row's texts,
 * nests an MVPTeamClientsAdapter for the team's clients, and wires callbacks into the hosting
 * MonthlyVisitPlanActivity. A client's planned-call change re-sums the team total and asks the
 * activity to refresh its overall total. Expanding a team with no clients asks the activity to
 * load them, and the add button opens the activity's client dialog, so the context given must be
 * that activity.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MVPTeam;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class MVPTeamTargetAdapter extends RecyclerView.Adapter<MVPTeamTargetAdapter.ViewHolder> {
    /**
     * Backing data; rows read from it and write their expanded state and planned-call total back
     * into its beans.
     */
    ArrayList<MVPTeam.MVP_TEAM_TARGET> list;
    Context context;
    OnItemClickListener onItemClickListener;


    /**
     * Stores the caller's list itself, so adapterList and getItem hand back the same objects the
     * rows edit.
     */
    public MVPTeamTargetAdapter(ArrayList<MVPTeam.MVP_TEAM_TARGET> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MVPTeamTargetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent's context gives the row the list's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_mvp_team, parent, false);
        return new MVPTeamTargetAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MVPTeamTargetAdapter.ViewHolder holder, final int position) {
        try {
            // Every step after this runs inside the try: if one throws, for example a non-numeric
            // MOP at parseDouble, the rest of this row's setup, including its click listeners, is
            // skipped and the exception is only printed.
            final MVPTeam.MVP_TEAM_TARGET bean = list.get(position);
            holder.txtTeam.setText(bean.getEXE_NAME());
            holder.txtTeamBase.setText(AppConstants.convertValues(bean.getBASE()));
            holder.txtTeamMOP.setText(AppConstants.calculateMOP(Double.parseDouble(bean.getMOP())));
            holder.txtTeamWtgMOP.setText(bean.getWEIGHTAGE_MOP());
            holder.txtTeamMVPWtg.setText(bean.getWEIGHTAGE_MVP());
            holder.txtTeamTCall.setText(bean.getSUGGESTED_MVP());

            // These two views are cleared when no value exists, so a recycled holder does not
            // show the planned or actual calls of another team.
            if (!TextUtils.isEmpty(bean.getTeamACall()))
                holder.txtTeamACall.setText(bean.getTeamACall());
            else
                holder.txtTeamACall.setText("");

            if (!TextUtils.isEmpty(bean.getTeamPCall()))
                holder.edtTeamPCall.setText(bean.getTeamPCall());
            else
                holder.edtTeamPCall.setText("");

            // Expanded state comes from the bean, not from the recycled views, so a holder reused
            // for another team shows that team's state; the arrow points up when expanded and down
            // when collapsed.
            if (bean.isVisibleTeamTarget()) {
                holder.llTeamTarget.setVisibility(View.VISIBLE);
                Drawable upArrow = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                holder.txtTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
            } else {
                Drawable downArrow = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                holder.llTeamTarget.setVisibility(View.GONE);
                holder.txtTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
            }

            if (bean.getClIENT_TARGET().size() > 0) {
                // A new nested adapter is made on every bind over the bean's own client list, and
                // it is told this row's position.
                final MVPTeamClientsAdapter adapter = new MVPTeamClientsAdapter(bean.getClIENT_TARGET(), context, position);
                holder.rvClients.setAdapter(adapter);

                adapter.setOnPlannedCallListener(new MVPTeamClientsAdapter.OnPlannedCallListener() {
                    @Override
                    public void onPlannedCallListener() {

                        // Team planned calls are the sum of the clients' planned calls
                        int tot = 0;
                        // Empty client values count as zero: for clients with "3", "" and "5" the
                        // total is 8, stored on the bean as "8" and shown in the row. A
                        // non-numeric value throws here, outside the try above, because this
                        // callback runs later.
                        for (int i = 0; i < bean.getClIENT_TARGET().size(); i++) {
                            if (!TextUtils.isEmpty(bean.getClIENT_TARGET().get(i).getpCall())) {
                                tot = tot + Integer.parseInt(bean.getClIENT_TARGET().get(i).getpCall());
                            }
                        }
                        // The bean is updated before the activity is asked to recompute, so the
                        // new team total is already in place when it does.
                        bean.setTeamPCall("" + tot);
                        holder.edtTeamPCall.setText(bean.getTeamPCall());

                        ((MonthlyVisitPlanActivity) context).updateTotalPCallForTeam();
                    }
                });

                // A team that has clients gets the arrow matching its expanded state, the same as
                // the visibility branch above.
                Drawable arrow = context.getResources().getDrawable(bean.isVisibleTeamTarget() ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
                holder.txtTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            } else {
                // Clearing the adapter keeps a recycled holder from showing the previous team's
                // clients.
                holder.rvClients.setAdapter(null);
            }

            // Toggles on the view's current visibility and mirrors the result into the bean so the
            // next bind restores the same state.
            holder.txtTeam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.llTeamTarget.getVisibility()==View.VISIBLE){
                        holder.llTeamTarget.setVisibility(View.GONE);
                        Drawable downArrow = context.getResources().getDrawable(R.drawable.ic_chevron_down);
                        holder.txtTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
                        bean.setVisibleTeamTarget(false);
                    }else{
                        holder.llTeamTarget.setVisibility(View.VISIBLE);
                        bean.setVisibleTeamTarget(true);

                        Drawable upArrow = context.getResources().getDrawable(R.drawable.ic_chevron_up);
                        holder.txtTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);

                        // Client rows are loaded on demand: when the team has none yet, the
                        // activity is asked to fetch them for this bean and position.
                        if (bean.getClIENT_TARGET() != null && bean.getClIENT_TARGET().size() > 0) {
                            holder.rvClients.setVisibility(View.VISIBLE);
                        } else {
                            ((MonthlyVisitPlanActivity) context).getClientTargetForTeam(bean, position);
                        }
                    }
                }
            });

            // Passes the fixed value "TL" and this row's position to the activity's add-client
            // dialog.
            holder.btnAddNewClient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MonthlyVisitPlanActivity) context).addClientDialog("TL", position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try, so every row gets this listener even when binding failed; its body
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return list.size();
    }

    /**
     * Returns the live list, so edits the rows make, such as planned-call totals, are visible to
     * the caller.
     */
    public ArrayList<MVPTeam.MVP_TEAM_TARGET> adapterList() {
        return list;
    }

    public MVPTeam.MVP_TEAM_TARGET getItem(int position) {
        return list.get(position);
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them;
     * ButterKnife.bind in the constructor fills all of them before the holder is used.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTeam)
        TextView txtTeam;
        @BindView(R.id.llTeamTarget)
        LinearLayout llTeamTarget;
        @BindView(R.id.txtTeamBase)
        TextView txtTeamBase;
        @BindView(R.id.txtTeamMOP)
        TextView txtTeamMOP;
        @BindView(R.id.txtTeamWtgMOP)
        TextView txtTeamWtgMOP;
        @BindView(R.id.txtTeamMVPWtg)
        TextView txtTeamMVPWtg;
        @BindView(R.id.txtTeamTCall)
        TextView txtTeamTCall;
        @BindView(R.id.txtTeamACall)
        TextView txtTeamACall;
        @BindView(R.id.edtTeamPCall)
        EditText edtTeamPCall;
        @BindView(R.id.rvClients)
        RecyclerView rvClients;
        @BindView(R.id.btnAddNewClient)
        Button btnAddNewClient;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback carrying a row's position and its bean, registered through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, MVPTeam.MVP_TEAM_TARGET bean);
    }
}

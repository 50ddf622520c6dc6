/*
 * Shows a tree of MissingFTDCorp rows as a flat, expandable RecyclerView list. The rows on screen
 * live in modelsAll in display order, and a tapped row with children either splices its models
 * list in right after itself or removes the run of deeper-level rows that follows it, flipping its
 * state between CLOSED and OPENED. Collapse relies on descendants having a larger level than their
 * parent. Each bind stores the model and its position as view tags, and the click and long-press
 * listeners read them back, forwarding long presses to the OnStateClickListener given to the
 * constructor.
 */
package com.pririno.sales.missing_corp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MissingFTDCorp;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

public class FTDCorpAdapter extends RecyclerView.Adapter<FTDCorpAdapter.ViewHolder> {

    private Context context;
    private OnStateClickListener onStateClickListener;
    /**
     * Flat list of the rows currently shown, expanded children included. setData replaces it
     * wholesale, and expand and collapse edit it in place.
     */
    private ArrayList<MissingFTDCorp> modelsAll = new ArrayList<>();

    public FTDCorpAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_missing_ftd_corp, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MissingFTDCorp model = modelsAll.get(i);

        // Text columns treat null and the literal text "null" in any letter case alike and show an
        // empty cell for both.
        if (model.clientName != null && !model.clientName.equalsIgnoreCase("null")) {
            viewHolder.txtClient.setText(model.clientName);
        } else {
            viewHolder.txtClient.setText("");
        }
        if (model.caption != null && !model.caption.equalsIgnoreCase("null")) {
            viewHolder.txtCaption.setText(model.caption);
        } else {
            viewHolder.txtCaption.setText("");
        }
        if (model.pubSubState != null && !model.pubSubState.equalsIgnoreCase("null")) {
            viewHolder.txtPubSubState.setText(model.pubSubState);
        } else {
            viewHolder.txtPubSubState.setText("");
        }
        if (model.modCenter != null && !model.modCenter.equalsIgnoreCase("null")) {
            viewHolder.txtModCenter.setText(model.modCenter);
        } else {
            viewHolder.txtModCenter.setText("");
        }

        // Count columns use the same test but fall back to "0" instead of an empty cell.
        if (model.rpFTD != null && !model.rpFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDRP.setText(model.rpFTD);
        } else {
            viewHolder.txtFTDRP.setText("0");
        }

        if (model.ndFTD != null && !model.ndFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDND.setText(model.ndFTD);
        } else {
            viewHolder.txtFTDND.setText("0");
        }

        if (model.ttFTD != null && !model.ttFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDTT.setText(model.ttFTD);
        } else {
            viewHolder.txtFTDTT.setText("0");
        }

        if (model.djFTD != null && !model.djFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDDJ.setText(model.djFTD);
        } else {
            viewHolder.txtFTDDJ.setText("0");
        }

        if (model.pkFTD != null && !model.pkFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDPK.setText(model.pkFTD);
        } else {
            viewHolder.txtFTDPK.setText("0");
        }

        if (model.hhFTD != null && !model.hhFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDHH.setText(model.hhFTD);
        } else {
            viewHolder.txtFTDHH.setText("0");
        }

        if (model.prFTD != null && !model.prFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDPR.setText(model.prFTD);
        } else {
            viewHolder.txtFTDPR.setText("0");
        }

        if (model.gsFTD != null && !model.gsFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDGS.setText(model.gsFTD);
        } else {
            viewHolder.txtFTDGS.setText("0");
        }


        if (model.snFTD != null && !model.snFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDSN.setText(model.snFTD);
        } else {
            viewHolder.txtFTDSN.setText("0");
        }

        if (model.lmFTD != null && !model.lmFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDLM.setText(model.lmFTD);
        } else {
            viewHolder.txtFTDLM.setText("0");
        }


        if (model.skFTD != null && !model.skFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDSK.setText(model.skFTD);
        } else {
            viewHolder.txtFTDSK.setText("0");
        }

        if (model.nbFTD != null && !model.nbFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDNB.setText(model.nbFTD);
        } else {
            viewHolder.txtFTDNB.setText("0");
        }

        if (model.hbFTD != null && !model.hbFTD.equalsIgnoreCase("null")) {
            viewHolder.txtFTDHB.setText(model.hbFTD);
        } else {
            viewHolder.txtFTDHB.setText("0");
        }

        if (model.missingType != null && !model.missingType.equalsIgnoreCase("null")) {
            viewHolder.txtMissingType.setText(model.missingType);
        } else {
            viewHolder.txtMissingType.setText("");
        }
        // The DB column reads dbFTM and, like the count columns, falls back to "0".
        if (model.dbFTM != null && !model.dbFTM.equalsIgnoreCase("null")) {
            viewHolder.txtDB.setText(model.dbFTM);
        } else {
            viewHolder.txtDB.setText("0");
        }


        // Tags are rewritten on every bind, so after rows shift a listener sees the new position
        // only once the shifted row has been rebound.
        viewHolder.itemView.setTag(R.string.MODEL, model);
        viewHolder.itemView.setTag(R.string.position, i);

        viewHolder.llComp.setTag(R.string.MODEL, model);
        viewHolder.llComp.setTag(R.string.position, i);

        // model.state must be non-null, since a switch on a null enum throws.
        switch (model.state) {
            case CLOSED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;

            case OPENED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // A leaf row hides the arrow with INVISIBLE, which keeps its space in the layout, and
        // shows the dashed view instead.
        if (model.models.isEmpty()) {
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
            viewHolder.viewDashed.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.viewDashed.setVisibility(View.INVISIBLE);
        }

        // Levels above 2, or below 0, use the level 0 colour.
        if (model.level == 0) {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
        } else if (model.level == 1) {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));
        } else if (model.level == 2) {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));
        } else {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
        }

        // This pass sets the final background: a highlighted row gets the highlight colour
        // whatever its level.
        if (model.highlight) {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else if (model.level == 0) {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
        } else if (model.level == 1) {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));
        } else if (model.level == 2) {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));
        } else {
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
        }


        // Listeners are set again on each bind and read position and model from the pressed view's
        // tags, not from the variables of this bind.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = (int) v.getTag(R.string.position);
                MissingFTDCorp model = (MissingFTDCorp) v.getTag(R.string.MODEL);
                // onStateClickListener is called without a null check, so the constructor needs a
                // non-null listener.
                onStateClickListener.onLongClickListener(pos, model);
                // Returning true consumes the long press, so the row's click does not also fire.
                return true;
            }
        });

        viewHolder.llComp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = (int) v.getTag(R.string.position);
                MissingFTDCorp model = (MissingFTDCorp) v.getTag(R.string.MODEL);
                onStateClickListener.onLongClickCompListener(pos, model);
                return false;
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = (int) v.getTag(R.string.position);
                MissingFTDCorp model = (MissingFTDCorp) v.getTag(R.string.MODEL);

                // Leaf rows ignore taps, and their state never changes here.
                if (model.models.isEmpty()) {
                    return;
                }

                switch (model.state) {
                    case CLOSED:
                        // Expand: only the models list itself goes in, directly after the parent.
                        // For example, a parent at position 2 with 3 children fills positions 3 to
                        // 5 and pushes the old row 3 to position 6. Grandchildren appear only when
                        // a child is tapped in turn.
                        modelsAll.addAll(position + 1, model.models);
                        notifyItemRangeInserted(position + 1, model.models.size());
                        notifyItemRangeChanged(position + model.models.size(), modelsAll.size() - (position + model.models.size()));
                        // Rebinding from the parent to the end refreshes the parent's arrow and
                        // the position tags of every row that moved.
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        // Setting state after the notify calls still takes effect, because
                        // RecyclerView rebinds on its next layout pass rather than inside notify.
                        model.state = States.OPENED;
                        break;

                    case OPENED:
                        // Collapse: drop the following items until one at the same or a higher level
                        int nextPosition = position + 1;
                        int endPosition = modelsAll.size();
                        // endPosition starts at the list size, so if no shallower row follows,
                        // everything to the end is removed. Each deeper row passed is marked
                        // CLOSED so it starts closed when shown again. Example: a level 0 parent
                        // at 2, with rows 3 and 4 at level 1 and row 5 at level 0, gives
                        // endPosition 5 and removes rows 3 and 4.
                        for (int i = nextPosition; i < modelsAll.size(); i++) {
                            if (modelsAll.get(i).level <= model.level) {
                                endPosition = i;
                                break;
                            } else {
                                if (modelsAll.get(i).state == States.OPENED) {
                                    modelsAll.get(i).state = States.CLOSED;
                                }
                            }
                        }
                        if (endPosition != -1) {
                            // subList(...).clear() removes the range, end excluded, from modelsAll
                            // itself.
                            modelsAll.subList(nextPosition, endPosition).clear();
                            notifyItemRangeRemoved(nextPosition, endPosition - nextPosition);
                            notifyItemRangeChanged(nextPosition, endPosition - nextPosition);
                            // Rebinding from the parent onward updates its arrow and the shifted
                            // position tags.
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
                        model.state = States.CLOSED;

                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    /**
     * An empty list leaves the current rows in place. A non-empty list is kept by reference, so
     * expand and collapse then edit the caller's list.
     */
    public void setData(ArrayList<MissingFTDCorp> arrData) {
        if (arrData.size() > 0) {
            modelsAll = arrData;
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the entry at pos in ReportsCorpFragment's static arrPriorityFTD list, or an empty
     * string when pos is past its end. A negative pos throws from get. Each call writes the index
     * and list size to the error log.
     */
    public String getPriorityPosition(int pos) {
        Log.e("Pos", pos + " = " + ReportsCorpFragment.arrPriorityFTD.size());

        if (pos < ReportsCorpFragment.arrPriorityFTD.size()) {
            return ReportsCorpFragment.arrPriorityFTD.get(pos);
        } else {
            return "";
        }

    }

    /**
     * Callbacks for row gestures: a long press on the row goes to onLongClickListener and one on
     * llComp goes to onLongClickCompListener, each with the row's position and model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MissingFTDCorp model);

        void onLongClickListener(int position, MissingFTDCorp model);

        void onLongClickCompListener(int position, MissingFTDCorp model);
    }

    /**
     * Row views, filled by ButterKnife.bind from the ids in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;

        @BindView(R.id.txtClient)
        TextView txtClient;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.txtCaption)
        TextView txtCaption;
        @BindView(R.id.txtPubSubState)
        TextView txtPubSubState;
        @BindView(R.id.txtModCenter)
        TextView txtModCenter;
        @BindView(R.id.txtFTDRP)
        TextView txtFTDRP;
        @BindView(R.id.txtFTDND)
        TextView txtFTDND;
        @BindView(R.id.txtFTDTT)
        TextView txtFTDTT;
        @BindView(R.id.txtFTDDJ)
        TextView txtFTDDJ;
        @BindView(R.id.txtFTDPK)
        TextView txtFTDPK;
        @BindView(R.id.txtFTDHH)
        TextView txtFTDHH;
        @BindView(R.id.txtFTDPR)
        TextView txtFTDPR;
        @BindView(R.id.txtFTDGS)
        TextView txtFTDGS;
        @BindView(R.id.txtFTDSN)
        TextView txtFTDSN;
        @BindView(R.id.txtFTDLM)
        TextView txtFTDLM;
        @BindView(R.id.txtFTDSK)
        TextView txtFTDSK;
        @BindView(R.id.txtFTDNB)
        TextView txtFTDNB;
        @BindView(R.id.txtFTDHB)
        TextView txtFTDHB;
        @BindView(R.id.txtMissingType)
        TextView txtMissingType;
        @BindView(R.id.txtDB)
        TextView txtDB;
        @BindView(R.id.llComp)
        LinearLayout llComp;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first uses the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Keeps one flat list of visible rows and opens or closes a row in place when it is tapped.
 * Opening splices the row's children in right after it; closing removes every deeper row that
 * follows it. Each row's state (OPENED or CLOSED) and level drive both the arrow icon and where a
 * close stops. Binding also colours total and sub-total rows, then level 1 and level 2 rows.
 */
package com.pririno.sales.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.States;
import com.pririno.sales.bean.UnitFtdPopup;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * FTD popup of the top-level home: state rows (level 1) holding vertical-group rows (level 2)
 * holding vertical rows (level 3), shown as a flat list where an opened row's children stand
 * right after it.
 */
public class UnitFTDDataPopupAdapter extends RecyclerView.Adapter<UnitFTDDataPopupAdapter.ViewHolder> {

    private Context context;
    /**
     * The list currently on screen. setData installs the caller's list by reference, and taps then
     * insert into it and remove from it.
     */
    private ArrayList<UnitFtdPopup> modelsAll = new ArrayList<>();

    public UnitFTDDataPopupAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_unit_ftd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnitFtdPopup model = modelsAll.get(position);
        holder.txtState.setText(model.STATE);
        holder.txtLY.setText(model.LAST_ACHIEVEMENT);
        holder.txtCY.setText(model.CURRENT_ACHIEVEMENT);

        int color = R.color.white;
        // A TOTAL or SUB_TOTAL text in STATE wins over the level colour; level 3 rows and any
        // others stay white.
        if (model.STATE != null && (model.STATE.contains(AppConstants.TOTAL) || model.STATE.contains(AppConstants.SUB_TOTAL))) {
            color = R.color.total;
        } else if (model.level == 1) {
            color = R.color.level0;
        } else if (model.level == 2) {
            color = R.color.level1;
        }
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, color));

        holder.imgArrow.setImageResource(model.state == States.OPENED ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_right);
        // Rows without children hide the arrow and show the dashed line instead. INVISIBLE keeps
        // the arrow's space, so the texts stay aligned.
        holder.imgArrow.setVisibility(model.models.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        holder.viewDashed.setVisibility(model.models.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                // Ignores taps on leaves and on a row that is no longer in the adapter.
                if (pos == RecyclerView.NO_POSITION || modelsAll.get(pos).models.isEmpty()) {
                    return;
                }
                UnitFtdPopup data = modelsAll.get(pos);
                if (data.state == States.CLOSED) {
                    // Only direct children are inserted. Each child comes back in its own state,
                    // which closing the parent sets to CLOSED.
                    modelsAll.addAll(pos + 1, data.models);
                    notifyItemRangeInserted(pos + 1, data.models.size());
                    data.state = States.OPENED;
                } else {
                    int end = modelsAll.size();
                    // Scans for the end of this row's subtree. Deeper rows are marked CLOSED so
                    // they reopen folded, and the first row at the same or a higher level stops
                    // the scan. Example: for [A1 open, B2 open, c3, d3, E1], tapping A at 0 marks
                    // B, c and d closed, stops at E with end 4, and removes 4 - 0 - 1 = 3 rows.
                    for (int i = pos + 1; i < modelsAll.size(); i++) {
                        if (modelsAll.get(i).level <= data.level) {
                            end = i;
                            break;
                        }
                        modelsAll.get(i).state = States.CLOSED;
                    }
                    modelsAll.subList(pos + 1, end).clear();
                    notifyItemRangeRemoved(pos + 1, end - pos - 1);
                    data.state = States.CLOSED;
                }
                // Rebinds from the tapped row to the end so the tapped row's arrow and the shifted
                // rows are redrawn.
                notifyItemRangeChanged(pos, modelsAll.size() - pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    public void setData(ArrayList<UnitFtdPopup> models) {
        this.modelsAll = models;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.txtState)
        TextView txtState;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.txtLY)
        TextView txtLY;
        @BindView(R.id.txtCY)
        TextView txtCY;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the corporate FTD popup as a flat list of executive rows, each followed by its client rows
 * once those are loaded and opened. onBindViewHolder fills the name, client and amount columns,
 * sets the background from the row's own colour resource, and chooses between the arrow and the
 * dashed line. A tap on a row whose children are not yet loaded goes to OnUnitClickListener.
 * Otherwise the adapter itself inserts or removes the row's children in the list handed to
 * setData.
 */
package com.pririno.sales.home_bl_corp;

import android.content.Context;
import android.text.TextUtils;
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
import com.pririno.sales.bean.UnitFtdPopupBottomLevelCorp;

import java.util.ArrayList;

/**
 * FTD popup of the corporate home: executive rows (level 0, arrow shown) whose client rows
 * (level 1) the screen fetches on the first tap and inserts below them; later taps open and
 * close the loaded rows here. Each row carries its own background colour resource.
 */
public class UnitFTDDataPopupBLCorpAdapter extends RecyclerView.Adapter<UnitFTDDataPopupBLCorpAdapter.ViewHolder> {

    private Context context;
    private ArrayList<UnitFtdPopupBottomLevelCorp> modelsAll = new ArrayList<>();
    private OnUnitClickListener onUnitClickListener;

    public UnitFTDDataPopupBLCorpAdapter(Context context, OnUnitClickListener onUnitClickListener) {
        this.context = context;
        this.onUnitClickListener = onUnitClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_unit_ftd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnitFtdPopupBottomLevelCorp model = modelsAll.get(position);
        // Empty text or the literal text "null" shows as blank. The amount column shows "0" in
        // that case instead.
        holder.txtState.setText(TextUtils.isEmpty(model.EXE_NAME) || model.EXE_NAME.equalsIgnoreCase("null") ? "" : model.EXE_NAME);
        holder.txtLY.setText(TextUtils.isEmpty(model.CLIENT_NAME) || model.CLIENT_NAME.equalsIgnoreCase("null") ? "" : model.CLIENT_NAME);
        holder.txtCY.setText(TextUtils.isEmpty(model.NET_AMOUNT) || model.NET_AMOUNT.equalsIgnoreCase("null") ? "0" : model.NET_AMOUNT);
        // colorCode is a colour resource id, resolved on every bind, so each bean chooses its own
        // background.
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));

        holder.imgArrow.setImageResource(model.state == States.OPENED ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_right);
        // showArrow 1 shows the arrow and hides the dashed line, and any other value does the
        // reverse. INVISIBLE still reserves space, so names line up in both cases.
        holder.imgArrow.setVisibility(model.showArrow == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.viewDashed.setVisibility(model.showArrow == 1 ? View.INVISIBLE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                UnitFtdPopupBottomLevelCorp data = modelsAll.get(pos);
                // An empty child list means nothing has been loaded yet. The row's state is left
                // untouched here.
                if (data.models.isEmpty()) {
                    onUnitClickListener.onUnitClickListener(pos, data);
                    return;
                }
                if (data.state == States.CLOSED) {
                    // The children take positions pos + 1 onward. Example: a tap on row 0 with 3
                    // clients puts them at 1 to 3 and moves the next executive from 1 to 4.
                    modelsAll.addAll(pos + 1, data.models);
                    notifyItemRangeInserted(pos + 1, data.models.size());
                    data.state = States.OPENED;
                } else {
                    int end = modelsAll.size();
                    // Descendants are the rows after pos with a greater level. The first row at
                    // the same or a higher level ends them, and if there is none, the end of the
                    // list does. Unlike TreeDataAdapter, the descendants' own states are not
                    // changed.
                    for (int i = pos + 1; i < modelsAll.size(); i++) {
                        if (modelsAll.get(i).level <= data.level) {
                            end = i;
                            break;
                        }
                    }
                    modelsAll.subList(pos + 1, end).clear();
                    notifyItemRangeRemoved(pos + 1, end - pos - 1);
                    data.state = States.CLOSED;
                }
                // Both branches rebind from the tapped row to the end of the list, so its arrow
                // and all shifted rows are redrawn.
                notifyItemRangeChanged(pos, modelsAll.size() - pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    /**
     * Stores the passed list itself, so the caller's list grows and shrinks with every open and
     * close.
     */
    public void setData(ArrayList<UnitFtdPopupBottomLevelCorp> models) {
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

    public interface OnUnitClickListener {
        void onUnitClickListener(int position, UnitFtdPopupBottomLevelCorp model);
    }
}

/*
 * Shows the list given to setData as one row per event and colours each row from the item's own
 * flags. Row taps, long presses and taps on the request text all go to the listener passed to the
 * constructor, together with the position and item at tap time. The adapter owns no copy of the
 * data. setData swaps in the caller's list and rebinds every row.
 */
package com.pririno.sales.previous_events;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.PreviousEventsData;

import java.util.ArrayList;

/**
 * Previous events, one row each: state, unit, month, date, SI and event name, with a "request"
 * action. A long press highlights the row.
 */
public class PreviousEventsAdapter extends RecyclerView.Adapter<PreviousEventsAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private ArrayList<PreviousEventsData> modelsAll = new ArrayList<>();
    /**
     * Required: the click handlers call it without a null check.
     */
    private OnStateClickListener onStateClickListener;

    public PreviousEventsAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    public interface OnStateClickListener {
        void onStateClickListener(int position, PreviousEventsData dataModel);

        void onRequestClickListener(int position, PreviousEventsData dataModel);

        void onLongClickListener(int position, PreviousEventsData dataModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_previous_events, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PreviousEventsData model = modelsAll.get(position);
        holder.txtState.setText(text(model.STATE));
        holder.txtUnit.setText(text(model.UNIT));
        // Month and year are joined by a space. For example, month "Apr" with a blank year gives
        // "Apr ".
        holder.txtMonth.setText(text(model.MIS_MONTH) + " " + text(model.FYEAR));
        holder.txtDate.setText(text(model.EVENTDATE));
        holder.txtSIName.setText(text(model.SI_NAME));
        holder.txtEventName.setText(text(model.EVENTNAME));
        // The highlight flag wins over the item's own colour. colorCode is used as a colour
        // resource id, so it must name a colour resource.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, model.highlight ? R.color.selected_row : model.colorCode));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and item are read when the tap happens, so they reflect the row's
                // current place in modelsAll.
                onStateClickListener.onStateClickListener(holder.getAdapterPosition(), modelsAll.get(holder.getAdapterPosition()));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onStateClickListener.onLongClickListener(holder.getAdapterPosition(), modelsAll.get(holder.getAdapterPosition()));
                // Returning true marks the long press as handled, so the plain click callback does
                // not also fire for it.
                return true;
            }
        });
        holder.txtRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStateClickListener.onRequestClickListener(holder.getAdapterPosition(), modelsAll.get(holder.getAdapterPosition()));
            }
        });
    }

    /**
     * Empty values and the text "null" show blank.
     */
    private static String text(String value) {
        // The check ignores case, so "Null" also shows as blank.
        return (TextUtils.isEmpty(value) || value.equalsIgnoreCase("null")) ? "" : value;
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtState, txtUnit, txtMonth, txtDate, txtSIName, txtEventName, txtRequest;

        public ViewHolder(View itemView) {
            super(itemView);
            txtState = itemView.findViewById(R.id.txtState);
            txtUnit = itemView.findViewById(R.id.txtUnit);
            txtMonth = itemView.findViewById(R.id.txtMonth);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtSIName = itemView.findViewById(R.id.txtSIName);
            txtEventName = itemView.findViewById(R.id.txtEventName);
            txtRequest = itemView.findViewById(R.id.txtRequest);
        }
    }

    public void setData(ArrayList<PreviousEventsData> modelsAll) {
        // Keeps the caller's list reference and redraws every row. Later changes to that list show
        // up only after another notify call.
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }
}

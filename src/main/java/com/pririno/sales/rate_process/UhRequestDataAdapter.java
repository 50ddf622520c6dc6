/*
 * Shows request rows in a RecyclerView, one row per entry in the list given to the constructor.
 * onCreateViewHolder inflates a row layout and builds a ViewHolder whose fields are bound through
 * ButterKnife; onBindViewHolder copies six string values of the entry at that position into those
 * views and routes a tap on the row to the optional listener. The adapter keeps the caller's list
 * reference, so row count, binding, clicks, adapterList and getItem all read the same live list.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.RateProcessUhView;

import java.util.ArrayList;

public class UhRequestDataAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<UhRequestDataAdapter.ViewHolder> {
    /**
     * Shared with the caller and read by index everywhere in this class, so it must not be null.
     */
    ArrayList<RateProcessUhView.Request_Data> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    OnItemClickListener onItemClickListener;
    Context context;

    public UhRequestDataAdapter(ArrayList<RateProcessUhView.Request_Data> list){
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still lets the row root's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_rate_process_ex_request, parent, false);
        UhRequestDataAdapter.ViewHolder viewHolder = new UhRequestDataAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final RateProcessUhView.Request_Data model = list.get(position);
        // Empty or null values are written as an empty string instead of skipped, because holders
        // are reused and would otherwise keep the text of an earlier row.
        if (!TextUtils.isEmpty(model.getEdition())){
            holder.txtEdition.setText(model.getEdition());
        }
        else{
            holder.txtEdition.setText("");
        }

        if (!TextUtils.isEmpty(model.getPage())){
            holder.txtPage.setText(model.getPage());
        }
        else{
            holder.txtPage.setText("");
        }

        if (!TextUtils.isEmpty(model.getSize())){
            holder.txtSize.setText(model.getSize());
        }
        else{
            holder.txtSize.setText("");
        }

        if (!TextUtils.isEmpty(model.getBusiness_type())){
            holder.txtRBSI.setText(model.getBusiness_type());
        }
        else{
            holder.txtRBSI.setText("");
        }

        if (!TextUtils.isEmpty(model.getRate_proposed())){
            holder.txtRateProposed.setText(model.getRate_proposed());
        }
        else{
            holder.txtRateProposed.setText("");
        }

        if (!TextUtils.isEmpty(model.getVol())){
            holder.txtVolume.setText(model.getVol());
        }
        else{
            holder.txtVolume.setText("");
        }

        // A new listener replaces the previous row's listener on every bind; it uses the position
        // captured at bind time and fetches the entry from the list again when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClickListener(position, list.get(position));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public ArrayList<RateProcessUhView.Request_Data> adapterList(){
        return list;
    }

    public RateProcessUhView.Request_Data getItem(int position){
        // Same lookup as binding, so a position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return list.get(position);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; its constructor has
     * ButterKnife fill the six fields through the matching _ViewBinding class.
     */
    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.txtEdition)
        TextView txtEdition;

        @BindView(R.id.txtPage)
        TextView txtPage;

        @BindView(R.id.txtSize)
        TextView txtSize;

        @BindView(R.id.txtRBSI)
        TextView txtRBSI;

        @BindView(R.id.txtRateProposed)
        TextView txtRateProposed;

        @BindView(R.id.txtVolume)
        TextView txtVolume;

    }

    /**
     * Receives the tapped row's position and the entry at that position.
     */
    public interface OnItemClickListener{
        void onItemClickListener(int position, RateProcessUhView.Request_Data model);
    }
}

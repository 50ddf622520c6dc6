package com.pririno.sales.home_bl_corp;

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
import com.pririno.sales.bean.ClientData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * Client sales table of the corporate home: a flat list of ClientData rows forming a tree, where
 * the children of an opened row stand right after it.
 */
public class ClientDataAdapter extends RecyclerView.Adapter<ClientDataAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ClientData> modelsAll = new ArrayList<>();
    private OnClientClickListener listener;

    public ClientDataAdapter(Context context, OnClientClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClientData model = modelsAll.get(position);
        holder.tvState.setText(model.title);
        holder.tvFTMLY.setText(model.ftmLY);
        holder.tvFTMAOP.setText(model.ftmAOP);
        holder.tvFTMSOP.setText(model.ftmSOP);
        holder.tvFTDLY.setText(model.ftdLY);
        holder.tvFTDCY.setText(model.ftdCY);
        holder.tvMTDLY.setText(model.mtdLY);
        holder.tvMTDCY.setText(model.mtdCY);
        holder.tvMTDGR.setText(model.mtdGR + " %");
        holder.tvMTDPROJ.setText(model.mtdPROJ);

        int color = R.color.white;
        if (model.title != null && model.title.contains(AppConstants.TOTAL)) {
            color = R.color.total;
        } else if (model.level == 0) {
            color = R.color.level0;
        } else if (model.level == 1) {
            color = R.color.level1;
        } else if (model.level == 2) {
            color = R.color.level2;
        }
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, color));

        // A negative growth figure is highlighted, as in the other data tables.
        boolean negative = model.mtdGR != null && model.mtdGR.trim().startsWith("-");
        holder.llGr.setBackgroundColor(ContextCompat.getColor(context, negative ? R.color.red_trans : android.R.color.transparent));
        holder.tvMTDGR.setTextColor(ContextCompat.getColor(context, negative ? R.color.white : R.color.textColorData));

        holder.imgArrow.setImageResource(model.state == States.OPENED ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_right);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                ClientData data = modelsAll.get(pos);
                // Rows whose children are not loaded yet go to the screen, which fetches them
                // and inserts them below the row; loaded rows open and close here.
                if (data.models.isEmpty()) {
                    listener.onClientClickListener(pos, data);
                    return;
                }
                if (data.state == States.CLOSED) {
                    modelsAll.addAll(pos + 1, data.models);
                    notifyItemRangeInserted(pos + 1, data.models.size());
                    data.state = States.OPENED;
                    notifyItemRangeChanged(pos, modelsAll.size() - pos);
                } else {
                    int end = modelsAll.size();
                    for (int i = pos + 1; i < modelsAll.size(); i++) {
                        ClientData row = modelsAll.get(i);
                        if (row.level <= data.level) {
                            end = i;
                            break;
                        }
                        row.state = States.CLOSED;
                    }
                    modelsAll.subList(pos + 1, end).clear();
                    notifyItemRangeRemoved(pos + 1, end - pos - 1);
                    data.state = States.CLOSED;
                    notifyItemRangeChanged(pos, modelsAll.size() - pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    public void setData(ArrayList<ClientData> models) {
        this.modelsAll = models;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvFTMLY)
        TextView tvFTMLY;
        @BindView(R.id.tvFTMAOP)
        TextView tvFTMAOP;
        @BindView(R.id.tvFTMSOP)
        TextView tvFTMSOP;
        @BindView(R.id.tvFTDLY)
        TextView tvFTDLY;
        @BindView(R.id.tvFTDCY)
        TextView tvFTDCY;
        @BindView(R.id.tvMTDLY)
        TextView tvMTDLY;
        @BindView(R.id.tvMTDCY)
        TextView tvMTDCY;
        @BindView(R.id.tvMTDGR)
        TextView tvMTDGR;
        @BindView(R.id.tvMTDPROJ)
        TextView tvMTDPROJ;
        @BindView(R.id.llGr)
        LinearLayout llGr;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClientClickListener {
        void onClientClickListener(int position, ClientData data);
    }
}

/*
 * Shows client figures as an expandable tree of rows, keeping every visible row in one flat list,
 * modelsAll. onBindViewHolder writes a ClientInfo's values into a row. It chooses colours by
 * level, by whether the row is a total, and by the sign of revenue growth, and it tags the row
 * view with its model and position. Tapping a row that has nested models either splices those
 * models in after it or removes the nested run. Tapping a leaf row either passes it to
 * OnStateClickListener (level 0) or toggles its detail panel (level 1).
 */
package com.pririno.sales.client_info;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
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
import com.pririno.sales.bean.ClientInfo;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class ClientInfoAdapter extends RecyclerView.Adapter<ClientInfoAdapter.ViewHolder> {

    private Context context;
    /**
     * Flat list of the rows on screen, in display order. Expanding a row inserts its models right
     * after it, so the level values decide where a nested run ends.
     */
    private ArrayList<ClientInfo> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public ClientInfoAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.itemview_client_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClientInfo clientInfo = modelsAll.get(position);

        holder.tvDate.setText(clientInfo.dateMonth);
        holder.tvRevenueLy.setText(clientInfo.revenueLY);
        holder.tvRevenueAOP.setText(clientInfo.revenueAOP);
        holder.tvRevenueCY.setText(clientInfo.revenueCY);
        holder.tvRevenueGR.setText(clientInfo.revenueGR);
        holder.tvMarketShareCY.setText(clientInfo.marketShareCY);
        holder.tvMarketShareLY.setText(clientInfo.marketShareLY);
        holder.tvMarketShareGR.setText(clientInfo.marketShareGR);

        // The detail panel reuses the CY and LY revenue and market-share values with prefixes; for
        // example, a revenueCY of "120" reads "DBCY-120".
        if (clientInfo.level == 1 && clientInfo.isDateDetailViewVisible) {
            holder.tvDBCY.setText("DBCY-" + clientInfo.revenueCY);
            holder.tvDBLY.setText("DBLY-" + clientInfo.revenueLY);
            holder.tvMSCY.setText("MSCY-" + clientInfo.marketShareCY);
            holder.tvMSLY.setText("MSLY-" + clientInfo.marketShareLY);
            holder.llDateDetailView.setVisibility(View.VISIBLE);
        } else {
            holder.llDateDetailView.setVisibility(View.GONE);
        }

        // Level 0 and level 1 rows get distinct backgrounds; the total branch below can replace
        // this colour.
        if (clientInfo.level == 0) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_client));
        } else if (clientInfo.level == 1) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_agency));
        }

        // revenueGR must parse as a double. "-3.5" gives -3.5 and a red growth cell, while text
        // that Double.parseDouble cannot read throws NumberFormatException during binding.
        double revenueGrowth = Double.parseDouble(clientInfo.revenueGR);
        // A row whose dateMonth contains AppConstants.TOTAL never gets the red highlight, and it
        // takes a total background by level instead.
        if (!clientInfo.dateMonth.contains(AppConstants.TOTAL)) {
            // Negative growth is highlighted
            if (revenueGrowth < 0.0) {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, R.color.red_trans));
                holder.tvRevenueGR.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                holder.tvRevenueGR.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
            }
        } else {
            holder.llGr.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.tvRevenueGR.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
            if (clientInfo.level == 0){
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.stroke_total_mvp));
            }
            else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.total));
            }
        }

        // The click listener reads the model and position back from these tags, so they reflect
        // the latest bind of this view.
        holder.itemView.setTag(R.string.MODEL, clientInfo);
        holder.itemView.setTag(R.string.position, position);
        // A state other than CLOSED or OPENED leaves the arrow image unchanged.
        switch (clientInfo.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // For a row with no nested models, level 0 shows the arrow and other levels show a dashed
        // line instead. A total row shows neither; its check runs last, so it overrides the level
        // 0 case.
        if (clientInfo.models.isEmpty()) {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
            if (clientInfo.level == 0) {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }
            if (clientInfo.dateMonth.contains(AppConstants.TOTAL)) {
                holder.imgArrow.setVisibility(View.INVISIBLE);
                holder.viewDashed.setVisibility(View.GONE);
            }
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.string.position);
                ClientInfo clientInfo1 = (ClientInfo) view.getTag(R.string.MODEL);
                // Leaf rows never expand, and a total leaf row ignores the tap.
                if (clientInfo1.models.isEmpty()) {
                    if (!clientInfo1.dateMonth.contains(AppConstants.TOTAL)) {
                        if (clientInfo1.level == 0) {
                            onStateClickListener.onStateClickListener(position, clientInfo1);
                        } else if (clientInfo1.level == 1) {
                            // Flips the panel flag on the shared model and rebinds just this row,
                            // which then shows or hides llDateDetailView.
                            if (clientInfo1.isDateDetailViewVisible){
                                clientInfo1.isDateDetailViewVisible = false;
                            }
                            else {
                                clientInfo1.isDateDetailViewVisible = true;
                            }
                            notifyItemChanged(position);
                        }
                    }
                    return;
                }
                switch (clientInfo1.state) {
                    case CLOSED:
                        // A row at position 2 with 3 models puts them at 3, 4 and 5 and shifts
                        // later rows down by 3. The range-changed calls rebind the shifted rows so
                        // their position tags stay current.
                        modelsAll.addAll(position + 1, clientInfo1.models);
                        notifyItemRangeInserted(position + 1, clientInfo1.models.size());
                        notifyItemRangeChanged(clientInfo1.models.size() + position, modelsAll.size() - (clientInfo1.models.size() + position));
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        clientInfo1.state = States.OPENED;
                        break;
                    case OPENED:
                        // Remove all nested rows up to the next row at the same or a higher level
                        int temp = position + 1;
                        // Defaults to the end of the list, so an expanded row with nothing at its
                        // own or a higher level after it removes every row below it.
                        int stopPosition = modelsAll.size();
                        for (int i = temp; i < modelsAll.size(); i++) {
                            ClientInfo cInfo = modelsAll.get(i);
                            if (cInfo.level <= clientInfo1.level) {
                                stopPosition = i;
                                break;
                            }
                            // Expanded nested rows are reset to CLOSED, so they appear collapsed
                            // the next time their parent expands.
                            if (cInfo.state == States.OPENED) {
                                cInfo.state = States.CLOSED;
                            }
                        }
                        if (stopPosition != -1) {
                            // Suppose a level 0 row sits at position 2, rows 3 to 6 are deeper,
                            // and row 7 is level 0. Then stopPosition is 7, indices 3 to 6 are
                            // cleared, and 4 removed rows are reported from 3.
                            modelsAll.subList(position + 1, stopPosition).clear();
                            notifyItemRangeRemoved(position + 1, stopPosition - (position + 1));
                            notifyItemRangeChanged(position + 1, stopPosition - (position + 1));
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
                        clientInfo1.state = States.CLOSED;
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
     * An empty list is ignored and the current rows stay. A non-empty list is assigned without a
     * copy, so the adapter and the caller share the same list.
     */
    public void setData(ArrayList<ClientInfo> clientInfoList) {
        if (clientInfoList.size() > 0) {
            this.modelsAll = clientInfoList;
            notifyDataSetChanged();
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; at 480 dpi, 10 dp gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Inverse of convertDpToPixel; at 480 dpi, 30 px gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvRevenueLy)
        TextView tvRevenueLy;
        @BindView(R.id.tvRevenueAOP)
        TextView tvRevenueAOP;
        @BindView(R.id.tvRevenueCY)
        TextView tvRevenueCY;
        @BindView(R.id.tvRevenueGR)
        TextView tvRevenueGR;
        @BindView(R.id.tvMarketShareGR)
        TextView tvMarketShareGR;
        @BindView(R.id.tvMarketShareLY)
        TextView tvMarketShareLY;
        @BindView(R.id.tvMarketShareCY)
        TextView tvMarketShareCY;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.llGr)
        LinearLayout llGr;
        @BindView(R.id.tvMSLY)
        TextView tvMSLY;
        @BindView(R.id.tvMSCY)
        TextView tvMSCY;
        @BindView(R.id.tvDBLY)
        TextView tvDBLY;
        @BindView(R.id.tvDBCY)
        TextView tvDBCY;
        @BindView(R.id.llDateDetailView)
        LinearLayout llDateDetailView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called when a level 0 leaf row that is not a total is tapped, with its position as tagged at
     * the last bind and its model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, ClientInfo clientInfo);
    }
}

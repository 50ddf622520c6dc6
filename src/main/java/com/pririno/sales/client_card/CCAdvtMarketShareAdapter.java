/*
 * Shows ClientCardAdvtMarketShareBean.Data rows in a RecyclerView with two row kinds chosen by the
 * STATE text. A row whose STATE equals "header", ignoring case, gets view type 1 and the header
 * layout; every other row gets type 2 and the item layout. onCreateViewHolder inflates by that
 * type, and onBindViewHolder tells the kinds apart by holder class. Item rows are filled from the
 * bean's getters, and header rows get labels for the previous financial year. The list is shared
 * by reference with the caller and swapped whole through setData, and clicks on item rows go to an
 * optional OnItemClickListener.
 */
package com.pririno.sales.client_card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientCardAdvtMarketShareBean;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class CCAdvtMarketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The initial empty list is replaced by both the constructor and setData, so this field always
     * holds the caller's list object.
     */
    private ArrayList<ClientCardAdvtMarketShareBean.Data> list = new ArrayList<>();
    /**
     * Recomputed on every header bind and read only for the two header labels.
     */
    String prevFinancialYear;
    /**
     * Optional: while null, taps on item rows do nothing.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CCAdvtMarketShareAdapter(ArrayList<ClientCardAdvtMarketShareBean.Data> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 only for header rows; any other value inflates the item
        // layout.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_advt_market_share_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_advt_market_share, parent, false);
            return new ItemViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because the comparison ignores case, "HEADER" and "Header" also make a header row.
        if (list.get(position).getSTATE().equalsIgnoreCase("header")) return 1;
        else return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vhHolder, int position) {
        // Dispatch is by holder class rather than by position, so every non-item holder falls into
        // the header branch below.
        if (vhHolder instanceof CCAdvtMarketShareAdapter.ItemViewHolder) {
            CCAdvtMarketShareAdapter.ItemViewHolder holder = (CCAdvtMarketShareAdapter.ItemViewHolder) vhHolder;
            ClientCardAdvtMarketShareBean.Data data = list.get(position);
            // Every field is set explicitly, to empty text when missing, because a recycled holder
            // would otherwise keep the previous row's text. TextUtils.isEmpty treats null and ""
            // alike.
            if (!TextUtils.isEmpty(data.getSTATE())) {
                holder.txtState.setText(data.getSTATE());
            } else {
                holder.txtState.setText("");
            }
            if (!TextUtils.isEmpty(data.getCYMKT())) {
                holder.txtMarketVolume.setText(data.getCYMKT());
            } else {
                holder.txtMarketVolume.setText("");
            }

            if (!TextUtils.isEmpty(data.getCYDBMKT())) {
                holder.txtDBVolume.setText(data.getCYDBMKT());
            } else {
                holder.txtDBVolume.setText("");
            }
            if (!TextUtils.isEmpty(data.getDBSHARE())) {
                holder.txtDBPerShare.setText(data.getDBSHARE());
            } else {
                holder.txtDBPerShare.setText("");
            }
            if (!TextUtils.isEmpty(data.getMARKETGROWTH())) {
                holder.txtMarketGrowth.setText(data.getMARKETGROWTH());
            } else {
                holder.txtMarketGrowth.setText("");
            }
            if (!TextUtils.isEmpty(data.getDBGROWTH())) {
                holder.txtDBGrowth.setText(data.getDBGROWTH());
            } else {
                holder.txtDBGrowth.setText("");
            }
            if (!TextUtils.isEmpty(data.getLYMKT())) {
                holder.txtMarketVolumePrev.setText(data.getLYMKT());
            } else {
                holder.txtMarketVolumePrev.setText("");
            }
            if (!TextUtils.isEmpty(data.getLYDBMKT())) {
                holder.txtDBVolumePrev.setText(data.getLYDBMKT());
            } else {
                holder.txtDBVolumePrev.setText("");
            }

            // Rows whose STATE contains AppConstants.TOTAL get the bg_total drawable. All others
            // are reset to white so that a recycled total row loses its highlight.
            if (data.getSTATE().contains(AppConstants.TOTAL)) {
                holder.llMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_total));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            // The bean and position are stored as tags on the row view so that code holding only
            // the view can recover them.
            holder.itemView.setTag(R.string.MODEL, data);
            holder.itemView.setTag(R.string.position, position);
            // A new listener is attached on each bind and captures this bind's position. The bean
            // is read from list again at click time, so it reflects the list as it is then.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position, list.get(position));
                    }
                }
            });
        } else {
            CCAdvtMarketShareAdapter.HeaderViewHolder holder = (CCAdvtMarketShareAdapter.HeaderViewHolder) vhHolder;
            // The label is getPreviousYear of the financial year, a hyphen, then getNextYear of
            // that previous year. Both getFinancialYear and getPreviousYear must return digit-only
            // text, or parseInt throws NumberFormatException while the header binds.
            prevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
            holder.txtLYDBVolume.setText("DB Volume " + prevFinancialYear);
            holder.txtLYMktVolume.setText("Market Volume " + prevFinancialYear);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An empty list replaces the old rows, so nothing stale stays on screen. A null list is
     * ignored. The new list is stored by reference, not copied.
     */
    public void setData(ArrayList<ClientCardAdvtMarketShareBean.Data> list) {
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Static, so a holder keeps no reference to the adapter. ButterKnife.bind fills these fields
     * once per inflated row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtState)
        TextView txtState;
        @BindView(R.id.txtMarketVolume)
        TextView txtMarketVolume;
        @BindView(R.id.txtDBVolume)
        TextView txtDBVolume;
        @BindView(R.id.txtDBPerShare)
        TextView txtDBPerShare;
        @BindView(R.id.txtMarketGrowth)
        TextView txtMarketGrowth;
        @BindView(R.id.txtDBGrowth)
        TextView txtDBGrowth;
        @BindView(R.id.txtMarketVolumePrev)
        TextView txtMarketVolumePrev;
        @BindView(R.id.txtDBVolumePrev)
        TextView txtDBVolumePrev;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner class, so each header holder keeps a reference to its adapter.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtLYDBVolume)
        TextView txtLYDBVolume;
        @BindView(R.id.txtLYMktVolume)
        TextView txtLYMktVolume;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position captured at bind time and the list entry at that position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, ClientCardAdvtMarketShareBean.Data data);
    }
}

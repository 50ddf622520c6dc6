/*
 * Shows the label column of a tree held as one flat list of MarketShareBottomData, where a row's
 * level gives its depth and an open row's children follow it directly. onBindViewHolder draws a
 * row and stores the row and its position as view tags. The click handler reads those tags and
 * then takes one of two paths. A childless row goes to OnStateClickListener. Any other row is
 * expanded or collapsed by editing modelsAll in place and notifying the RecyclerView, and the
 * change is also reported to the listener. Long clicks go straight to the listener.
 */
package com.pririno.sales.market_share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MarketShareBottomData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

/**
 * Label column of the bottom-level market share table; the MarketShareBottomData twin of
 * MarketShare_TL_HeaderAdapter. It handles expand/collapse clicks and reports them through
 * OnStateClickListener so the data adapter can mirror them.
 */
public class MarketShare_BL_HeaderAdapter extends RecyclerView.Adapter<MarketShare_BL_HeaderAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by setData and then edited in place by expand and collapse, so the list passed to
     * setData changes with it.
     */
    private ArrayList<MarketShareBottomData> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public MarketShare_BL_HeaderAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_market_share_corner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MarketShareBottomData model = modelsAll.get(position);
        viewHolder.tvVertical.setText(model.display);
        // highlight wins over colorCode, which is used as a color resource id.
        if (model.highlight)
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        else
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        // The click handlers read these tags instead of the bound position. The range changes
        // notified after an expand or collapse rebind the shifted rows and so refresh their tags.
        viewHolder.itemView.setTag(R.string.MODEL, model);
        viewHolder.itemView.setTag(R.string.position, position);

        switch (model.state) {
            case CLOSED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // showArrow 1 shows the chevron, and any other value shows the dashed line instead;
        // INVISIBLE rather than GONE keeps the hidden view's space.
        if (model.showArrow == 1) {
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
            viewHolder.viewDashed.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position1 = (int) v.getTag(R.string.position);
                MarketShareBottomData model = (MarketShareBottomData) v.getTag(R.string.MODEL);
                onStateClickListener.onLongClickListener(position1, model);
                return true;
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                MarketShareBottomData model = (MarketShareBottomData) v.getTag(R.string.MODEL);
                // A row whose models list is empty is only handed to the listener, and the list
                // and the row's state stay as they are.
                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, model);
                    return;
                }
                switch (model.state) {
                    case CLOSED:
                        // Only the direct children in model.models are inserted right after the
                        // row; their own children come in when each of them is opened.
                        modelsAll.addAll(position + 1, model.models);
                        notifyItemRangeInserted(position + 1, model.models.size());
                        notifyItemRangeChanged(model.models.size() + position, modelsAll.size() - (model.models.size() + position));
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        // The listener is called before model.state turns OPENED, so it still sees
                        // the row as CLOSED.
                        onStateClickListener.onHeaderCloseClickListener(position, model);
                        model.state = States.OPENED;
                        break;
                    case OPENED:
                        int nextPosition = -1;
                        int start = position + 1;
                        int end = modelsAll.size();
                        // Walks forward to the first row at the same or a shallower level. Every
                        // row passed on the way is a descendant, and any opened one is marked
                        // CLOSED so it matches its children being gone once it is shown again.
                        // Example: row 2 at level 1, rows 3 and 4 at level 2 and row 5 at level 1
                        // give nextPosition 5.
                        for (int i = start; i < modelsAll.size(); i++) {
                            MarketShareBottomData nextModel = modelsAll.get(i);
                            if (nextModel.level <= model.level) {
                                nextPosition = i;
                                break;
                            }
                            if (nextModel.state == States.OPENED) {
                                nextModel.state = States.CLOSED;
                            }
                        }
                        // With no shallower row after it, the descendants run to the end of the
                        // list.
                        if (nextPosition == -1) {
                            end = modelsAll.size();
                        } else
                            end = nextPosition;
                        if (end != -1) {
                            // Clearing the subList view removes the rows from modelsAll itself; in
                            // the example rows 3 and 4 go, so sizeChanged is 2.
                            modelsAll.subList(start, end).clear();
                            int sizeChanged = end - start;
                            notifyItemRangeRemoved(start, sizeChanged);
                            notifyItemRangeChanged(start, sizeChanged);
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
                        // As on expand, the listener is called while model.state still reads
                        // OPENED.
                        onStateClickListener.onHeaderOpenClickListener(position, model);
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
     * Every row is rebound after the swap, which also resets all position tags.
     */
    public void setData(ArrayList<MarketShareBottomData> modelsAll) {
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.tvVertical)
        TextView tvVertical;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnStateClickListener {
        void onStateClickListener(int position, MarketShareBottomData model);

        void onLongClickListener(int position, MarketShareBottomData model);

        void onHeaderOpenClickListener(int position, MarketShareBottomData model);

        void onHeaderCloseClickListener(int position, MarketShareBottomData model);
    }
}

/*
 * Drives the label column of the same market-share grid, where each row shows a label, a
 * background colour and either an expand arrow or a dashed marker. Clicking a row that has
 * children expands or collapses it in this adapter's own list, reports the change to the host and
 * flips the row's state. Clicking a leaf row, or long-pressing any row, is only reported. The
 * insert and remove rules match onClosed and onOpen in MarketShare_TL_Adapter, so applying a
 * change there at the same position keeps the two lists aligned row for row.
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
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

public class MarketShare_TL_HeaderAdapter extends RecyclerView.Adapter<MarketShare_TL_HeaderAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MarketShareTopData> modelsAll = new ArrayList<>();
    private OnStateClickListener onStateClickListener;

    public MarketShare_TL_HeaderAdapter(Context context, OnStateClickListener onStateClickListener) {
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
        MarketShareTopData model = modelsAll.get(position);
        viewHolder.tvVertical.setText(model.display);
        if (model.highlight)
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        else
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        viewHolder.itemView.setTag(R.string.MODEL, model);
        viewHolder.itemView.setTag(R.string.position, position);

        // The chevron points right for a collapsed row and down for an expanded one.
        switch (model.state) {
            case CLOSED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                viewHolder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        // A showArrow value of 1 shows the arrow, and any other value shows the dashed view
        // instead. INVISIBLE, unlike GONE, keeps the hidden view's space in the layout.
        if (model.showArrow == 1) {
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
            viewHolder.viewDashed.setVisibility(View.VISIBLE);
        }

        // Listeners are set on every bind and read the position and model from the view tags at
        // click time, so they act on whichever row the recycled view is showing.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position1 = (int) v.getTag(R.string.position);
                MarketShareTopData model = (MarketShareTopData) v.getTag(R.string.MODEL);
                onStateClickListener.onLongClickListener(position1, model);
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                MarketShareTopData model = (MarketShareTopData) v.getTag(R.string.MODEL);
                // Leaf rows have nothing to expand
                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, model);
                    return;
                }
                // The state decides the direction: CLOSED inserts the children and OPENED removes
                // the subtree. The host callback runs before the state flips, so it still sees the
                // old state.
                switch (model.state) {
                    case CLOSED:
                        // For example, clicking position 2 with three children inserts them at 3,
                        // 4 and 5. The view then rebinds from 5 and from 2 to the end, so every
                        // shifted row gets a fresh position tag.
                        modelsAll.addAll(position + 1, model.models);
                        notifyItemRangeInserted(position + 1, model.models.size());
                        notifyItemRangeChanged(model.models.size() + position, modelsAll.size() - (model.models.size() + position));
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        onStateClickListener.onHeaderCloseClickListener(position, model);
                        model.state = States.OPENED;
                        break;
                    case OPENED:
                        int nextPosition = -1;
                        int start = position + 1;
                        int end = modelsAll.size();
                        // Stops at the first following row that is not deeper than the clicked
                        // row. Expanded descendants in between are marked CLOSED, because their
                        // children are removed along with them.
                        for (int i = start; i < modelsAll.size(); i++) {
                            MarketShareTopData nextModel = modelsAll.get(i);
                            if (nextModel.level <= model.level) {
                                nextPosition = i;
                                break;
                            }
                            if (nextModel.state == States.OPENED) {
                                nextModel.state = States.CLOSED;
                            }
                        }
                        if (nextPosition == -1) {
                            end = modelsAll.size();
                        } else
                            end = nextPosition;
                        if (end != -1) {
                            // Removes the rows between the clicked row and the stop point, or the
                            // end of the list, in place. It then rebinds from the clicked row so
                            // its chevron and the shifted rows' tags update.
                            modelsAll.subList(start, end).clear();
                            int sizeChanged = end - start;
                            notifyItemRangeRemoved(start, sizeChanged);
                            notifyItemRangeChanged(start, sizeChanged);
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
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
     * Keeps the caller's list object, which the click handler then changes directly when rows
     * expand or collapse.
     */
    public void setData(ArrayList<MarketShareTopData> modelsAll) {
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

    /**
     * Host callbacks for a leaf click, a long press and the two expand/collapse notices. As called
     * here, onHeaderCloseClickListener fires when a row expands and onHeaderOpenClickListener
     * fires when a row collapses.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MarketShareTopData model);

        void onLongClickListener(int position, MarketShareTopData model);

        void onHeaderOpenClickListener(int position, MarketShareTopData model);

        void onHeaderCloseClickListener(int position, MarketShareTopData model);
    }
}

/*
 * Shows MarketShareCorpData rows in a flat RecyclerView list that acts as a collapsible tree,
 * where each row has a level, an open or closed state and its own list of child models. Clicking a
 * closed row that has children splices those children into the list right after it. Clicking an
 * opened row removes every following row that is deeper than it and closes any opened rows among
 * them. Rows without children go straight to the listener as plain clicks. The constructor keeps
 * the caller's ArrayList as its working list, so these inserts and removals change that list too.
 */
package com.pririno.sales.market_share_corp;

import android.content.Context;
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
import com.pririno.sales.bean.MarketShareCorpData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

public class MarketShareCorpHeaderAdapter extends RecyclerView.Adapter<MarketShareCorpHeaderAdapter.ViewHolder> {
    /**
     * Every adapter position indexes this list, including child rows spliced in by a click.
     */
    private ArrayList<MarketShareCorpData> modelsAll = new ArrayList<>();

    private Context context;
    private OnItemClickListener onItemClickListener;

    public MarketShareCorpHeaderAdapter(Context context, ArrayList<MarketShareCorpData> modelsAll) {
        this.context = context;
        this.modelsAll = modelsAll;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.itemview_market_share_corp_corner, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Child rows inserted on expand live in modelsAll like any other row, so they are bound by
        // this same code.
        MarketShareCorpData model = modelsAll.get(position);

        holder.tvVertical.setText(model.PUB_STATE);

        // highlight overrides the row's own colorCode, which is used as a color resource id for
        // ContextCompat.getColor.
        if (model.highlight)
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context,R.color.highlight));
        else
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));

        // The model and position are stored on the item view so the click listeners can read them
        // when a click happens. After an insert or removal, the range-changed calls below rebind
        // the shifted rows, so these tags follow their new positions.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);

        //closed rows show a right arrow, opened rows a down arrow
        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }

        if (model.showArrow) {
            holder.imgArrow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still reserves the arrow's space, so rows with and without arrows keep the
            // same layout.
            holder.imgArrow.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final int _position = (int) v.getTag(R.string.position);
                final MarketShareCorpData _model = (MarketShareCorpData) v.getTag(R.string.MODEL);

                // No null check: a long click before setOnItemClickListener throws. Returning
                // true consumes the long press, so no click follows it.
                onItemClickListener.onLongClickListener(_position, _model);

                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int _position = (int) v.getTag(R.string.position);
                final MarketShareCorpData _model = (MarketShareCorpData) v.getTag(R.string.MODEL);

                //rows without children are reported as a plain item click
                if (_model.models.isEmpty()) {
                    onItemClickListener.onItemClickListener(_position, _model);
                    return;
                }

                switch (_model.state) {
                    case CLOSED:
                        // Example: a closed row at position 2 with 3 children gets them at
                        // positions 3, 4 and 5, and the row that was at 3 moves to 6.
                        modelsAll.addAll(_position + 1, _model.models);

                        notifyItemRangeInserted(_position + 1, _model.models.size());

                        notifyItemRangeChanged(_position + _model.models.size(), modelsAll.size() - (_position + _model.models.size()));
                        notifyItemRangeChanged(_position, modelsAll.size() - _position);

                        // The listener is called while the model's state is still CLOSED; the flip
                        // to OPENED happens after it returns.
                        onItemClickListener.onHeaderCloseClickListener(_position, _model);
                        _model.state = States.OPENED;
                        break;

                    case OPENED:
                        // The rows to remove start right after the clicked row and run up to the
                        // first row whose level is at or above the clicked row's level.
                        int nextPosition = _position + 1;
                        int startIndex = nextPosition;
                        int endIndex = modelsAll.size();

                        // Example: an opened row at position 2 with level 1, rows 3 to 5 at level
                        // 2 or deeper and row 6 at level 1 gives endIndex 6, so rows 3, 4 and 5
                        // are removed. If no shallower row follows, endIndex stays at the list
                        // size and everything to the end is removed.
                        for (int i = startIndex; i < modelsAll.size(); i++) {
                            MarketShareCorpData __model = modelsAll.get(i);
                            if (__model.level <= _model.level) {
                                endIndex = i;
                                break;
                            } else if (__model.state == States.OPENED) {
                                // Opened descendants are marked closed as they are dropped. After
                                // this row is reopened, its children then start closed, and
                                // clicking one inserts its own children instead of trying to
                                // remove them.
                                __model.state = States.CLOSED;
                            }
                        }

                        if (endIndex != -1) {
                            // Clearing the subList view removes that range from modelsAll itself.
                            modelsAll.subList(startIndex, endIndex).clear();

                            notifyItemRangeRemoved(nextPosition, endIndex - nextPosition);

                            notifyItemRangeChanged(nextPosition, endIndex - nextPosition);
                            notifyItemRangeChanged(_position, modelsAll.size() - _position);
                        }

                        onItemClickListener.onHeaderOpenClickListener(_position, _model);
                        _model.state = States.CLOSED;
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
     * Replaces the working list outright and redraws everything; positions and tags are rebuilt by
     * the full rebind.
     */
    public void setData(ArrayList<MarketShareCorpData> models) {
        modelsAll = models;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the row clicks in onBindViewHolder: a plain click on a row without children, a
     * long press, collapsing an opened row, and expanding a closed row.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, MarketShareCorpData model);

        void onLongClickListener(int position, MarketShareCorpData model);

        void onHeaderOpenClickListener(int position, MarketShareCorpData model);

        void onHeaderCloseClickListener(int position, MarketShareCorpData model);
    }

    /**
     * Holds the four views of one row. ButterKnife fills the annotated fields from the item view
     * when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.tvVertical)
        TextView tvVertical;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

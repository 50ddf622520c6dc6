/*
 * Shows a tree of MissingMTDYTDCorpData rows in a RecyclerView as one flat list, modelsAll, where
 * an open row's children (its models list) sit directly below it. Binding fills a row's texts and
 * colours, stores its model and bind-time position as view tags, and attaches listeners. Tapping a
 * parent row inserts or removes its descendants in modelsAll and notifies the adapter. Taps on
 * leaf rows and all long presses go to the OnStateClickListener given by the caller. The list
 * starts empty, so nothing shows until setData is called.
 */
package com.pririno.sales.missing_corp;

import android.content.Context;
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
import com.pririno.sales.bean.MissingMTDYTDCorpData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

public class MissingCorpMTDYTDAdapter extends RecyclerView.Adapter<MissingCorpMTDYTDAdapter.ViewHolder> {
    /**
     * Flattened visible rows; replaced by setData, then grown or shrunk in place by expand and
     * collapse, with depth read from each model's level field.
     */
    private ArrayList<MissingMTDYTDCorpData> modelsAll = new ArrayList<>();
    private Context context;
    private OnStateClickListener onStateClickListener;

    public MissingCorpMTDYTDAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false: parent supplies the layout params, and RecyclerView attaches the
        // view itself.
        View view = inflater.inflate(R.layout.itemview_missing_corp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MissingMTDYTDCorpData model = modelsAll.get(position);
        holder.txtVertical.setText(model.Vertical);
        holder.txtCaption.setText(model.Caption);
        holder.txtMissingType.setText(model.MissingType);
        holder.txtRP.setText(model.RP);
        holder.txtDJ.setText(model.DJ);
        holder.txtGS.setText(model.GS);
        holder.txtHB.setText(model.HB);
        holder.txtHH.setText(model.HH);
        holder.txtLM.setText(model.LM);
        holder.txtNB.setText(model.NB);
        holder.txtND.setText(model.ND);
        holder.txtPK.setText(model.PK);
        holder.txtPR.setText(model.PR);
        holder.txtSK.setText(model.SK);
        holder.txtSN.setText(model.SN);
        holder.txtTT.setText(model.TT);
        holder.txtDB.setText(model.DB);
        holder.txtTotalMarket.setText(model.TotalMkt);
        if (model.level == 0) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
        } else if (model.level == 1) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level1));
        } else if (model.level == 2) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level2));
        } else if (model.level == 3) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level3));
        } else if (model.level == 4) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level4));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level4));
        }
        // Highlighted rows get the highlight colour; every other row uses the colour resource id
        // held in the model's colorCode, which must therefore be a valid colour id.
        if (model.highlight) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
        }
        // Listeners read model and position from these tags at event time rather than capturing
        // them, so a recycled view acts on its latest binding. The position stays correct only
        // because every insert or removal below rebinds the rows after it.
        holder.itemView.setTag(R.string.MODEL, model);
        holder.itemView.setTag(R.string.position, position);
        holder.llComp.setTag(R.string.MODEL, model);
        holder.llComp.setTag(R.string.position, position);
        switch (model.state) {
            case CLOSED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                break;
            case OPENED:
                holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                break;
        }
        // INVISIBLE rather than GONE keeps both views' space, so rows with and without an arrow
        // stay aligned.
        if (model.showArrow) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.viewDashed.setVisibility(View.INVISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.viewDashed.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag(R.string.position);
                MissingMTDYTDCorpData model = (MissingMTDYTDCorpData) v.getTag(R.string.MODEL);
                onStateClickListener.onLongClickListener(position, model);
                // Returning true consumes the long press, so the row's click does not also fire.
                return true;
            }
        });
        // Returning false leaves this long press unconsumed, unlike the whole-row listener.
        holder.llComp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag(R.string.position);
                MissingMTDYTDCorpData model = (MissingMTDYTDCorpData) v.getTag(R.string.MODEL);
                onStateClickListener.onLongClickCompListener(position, model);
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.position);
                MissingMTDYTDCorpData model = (MissingMTDYTDCorpData) v.getTag(R.string.MODEL);
                // An empty models list marks a leaf, which is reported to the listener instead of
                // toggled; models must not be null here.
                if (model.models.isEmpty()) {
                    onStateClickListener.onStateClickListener(position, model);
                } else {
                    switch (model.state) {
                        case CLOSED:
                            // Expand: insert the child rows right below this row
                            modelsAll.addAll(position + 1, model.models);
                            // The two range refreshes rebind every row from position onward so
                            // their position tags shift. For example, position 2 with 3 children
                            // in a 10-row list gives 13 rows: insert at 3 for 3, change 8 rows
                            // from 5, then 11 rows from 2.
                            notifyItemRangeInserted(position + 1, model.models.size());
                            notifyItemRangeChanged(position + model.models.size(), modelsAll.size() - (position + model.models.size()));
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                            model.state = States.OPENED;
                            break;
                        case OPENED:
                            // Collapse: remove every following row that is deeper than this one
                            int nextPosition = position + 1;
                            // If no row at the same or a shallower level follows, the subtree runs
                            // to the end of the list.
                            int maxIndex = modelsAll.size();
                            for (int i = nextPosition; i < modelsAll.size(); i++) {
                                MissingMTDYTDCorpData tempModel = modelsAll.get(i);
                                // The first row whose level is less than or equal to this row's
                                // level ends the subtree. For example, level 0 at position 2,
                                // level 1 rows at 3 and 4 and level 0 at 5 give maxIndex 5.
                                if (tempModel.level <= model.level) {
                                    maxIndex = i;
                                    break;
                                } else {
                                    // Open descendants are reset to CLOSED because their own
                                    // children are being removed too, so re-expanding this row
                                    // later shows them closed and consistent.
                                    if (tempModel.state == States.OPENED) {
                                        tempModel.state = States.CLOSED;
                                    }
                                }
                            }
                            if (maxIndex != -1) {
                                // Clearing the subList view removes rows nextPosition to maxIndex
                                // minus 1 from modelsAll itself; in the example, rows 3 and 4, a
                                // count of 2.
                                modelsAll.subList(nextPosition, maxIndex).clear();
                                notifyItemRangeRemoved(nextPosition, maxIndex - nextPosition);
                                notifyItemRangeChanged(nextPosition, maxIndex - nextPosition);
                                notifyItemRangeChanged(position, modelsAll.size() - position);
                            }
                            model.state = States.CLOSED;
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelsAll.size();
    }

    public void setData(ArrayList<MissingMTDYTDCorpData> modelsAll) {
        // Stores the caller's list itself, not a copy, so later expand and collapse changes alter
        // that list too; a full refresh follows since nothing is known about what changed.
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.txtVertical)
        TextView txtVertical;
        @BindView(R.id.txtCaption)
        TextView txtCaption;
        @BindView(R.id.txtMissingType)
        TextView txtMissingType;
        @BindView(R.id.txtRP)
        TextView txtRP;
        @BindView(R.id.txtDJ)
        TextView txtDJ;
        @BindView(R.id.txtGS)
        TextView txtGS;
        @BindView(R.id.txtHB)
        TextView txtHB;
        @BindView(R.id.txtHH)
        TextView txtHH;
        @BindView(R.id.txtLM)
        TextView txtLM;
        @BindView(R.id.txtNB)
        TextView txtNB;
        @BindView(R.id.txtND)
        TextView txtND;
        @BindView(R.id.txtPK)
        TextView txtPK;
        @BindView(R.id.txtPR)
        TextView txtPR;
        @BindView(R.id.txtSK)
        TextView txtSK;
        @BindView(R.id.txtSN)
        TextView txtSN;
        @BindView(R.id.txtTT)
        TextView txtTT;
        @BindView(R.id.txtDB)
        TextView txtDB;
        @BindView(R.id.txtTotalMarket)
        TextView txtTotalMarket;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.llComp)
        LinearLayout llComp;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated ViewBinding class, which fills every @BindView
            // field. The returned Unbinder is discarded, so the fields stay set for the holder's
            // life.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback gets the bind-time position and model: onStateClickListener for taps on leaf
     * rows, onLongClickListener for long presses on the row, onLongClickCompListener for long
     * presses on llComp.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MissingMTDYTDCorpData data);

        void onLongClickListener(int position, MissingMTDYTDCorpData data);

        void onLongClickCompListener(int position, MissingMTDYTDCorpData data);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi over the 160 dpi baseline. The float cast avoids integer division:
        // 240 dpi gives a factor of 1.5, not 1, so 10dp becomes 15 pixels.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float convertPixelsToDp(float px, Context context) {
        // Inverse of convertDpToPixel: at 240 dpi, 15 pixels gives 10dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}

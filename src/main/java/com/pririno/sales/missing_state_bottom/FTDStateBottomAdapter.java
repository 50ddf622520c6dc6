/*
 * Shows a list of MissingFTDStateBottomData rows in a RecyclerView. Each row shows a first-column
 * label, a DB figure, four competitor figures, their total, and a percentage for each figure from
 * AppConstants.calculateMSPerDB. Rows form a tree by level. Tapping a row that has children
 * inserts them into modelsAll or removes its deeper rows, and flips its state between CLOSED and
 * OPENED. Taps on rows without children, and long presses, go to the OnStateClickListener given to
 * the constructor. setData installs the list, and the tap handlers then edit that same list in
 * place.
 */
package com.pririno.sales.missing_state_bottom;

import android.content.Context;
import android.text.TextUtils;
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
import com.pririno.sales.bean.MissingFTDStateBottomData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class FTDStateBottomAdapter extends RecyclerView.Adapter<FTDStateBottomAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to resolve background colors.
     */
    private Context context;

    /**
     * Flat list of the rows now on screen, in display order, with expanded children placed right
     * after their parent. It starts empty, so getItemCount is 0 until setData runs.
     */
    private ArrayList<MissingFTDStateBottomData> modelsAll = new ArrayList<>();

    private OnStateClickListener onStateClickListener;

    public FTDStateBottomAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_missing_bl, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // The whole bind sits in a try; a figure that cannot be parsed counts as 0 so the rest
            // of the row is still set.
            MissingFTDStateBottomData model = modelsAll.get(position);

            // Each figure stays 0 unless it is parsed, so a competitor that is hidden or unnamed
            // adds nothing to the total.
            double db = 0.0, comp1 = 0.0, comp2 = 0.0, comp3 = 0.0, comp4 = 0.0;

            // The else branch sets blank text explicitly because a recycled holder still shows the
            // previous row's label. The same reason is why every branch below sets both text and
            // visibility.
            if (!TextUtils.isEmpty(model.FIRST_COLUMN_DATA)) {
                holder.txtSegmentClient.setText(model.FIRST_COLUMN_DATA);
            } else {
                holder.txtSegmentClient.setText("");
            }

            // A competitor column has three cases: an empty name shows "0" with its columns
            // visible, "NA" (any case) hides its columns, and any other name shows and parses the
            // value.
            if (!TextUtils.isEmpty(model.COMP1_NAME)) {
                if (!model.COMP1_NAME.equalsIgnoreCase("NA")) {
                    // The raw string is shown as given, while parseValue may count it as 0. For
                    // example, "1,200" is displayed but adds 0 to the total.
                    holder.txtSqComp1.setText(model.COMP1);
                    comp1 = parseValue(model.COMP1);
                    holder.llDBComp1.setVisibility(View.VISIBLE);
                    holder.llMSComp1.setVisibility(View.VISIBLE);
                } else {
                    holder.txtSqComp1.setText("");
                    // GONE removes this competitor's DB and MS columns from the layout, so they
                    // take no space.
                    holder.llDBComp1.setVisibility(View.GONE);
                    holder.llMSComp1.setVisibility(View.GONE);
                }
            } else {
                // With no name, the text shows "0" and comp1 stays 0.
                holder.txtSqComp1.setText("0");
                holder.llDBComp1.setVisibility(View.VISIBLE);
                holder.llMSComp1.setVisibility(View.VISIBLE);
            }

            // Competitors 2 to 4 follow the same three cases as competitor 1.
            if (!TextUtils.isEmpty(model.COMP2_NAME)) {
                if (!model.COMP2_NAME.equalsIgnoreCase("NA")) {
                    holder.txtSqComp2.setText(model.COMP2);
                    comp2 = parseValue(model.COMP2);
                    holder.llDBComp2.setVisibility(View.VISIBLE);
                    holder.llMSComp2.setVisibility(View.VISIBLE);
                } else {
                    holder.txtSqComp2.setText("");
                    holder.llDBComp2.setVisibility(View.GONE);
                    holder.llMSComp2.setVisibility(View.GONE);
                }
            } else {
                holder.txtSqComp2.setText("0");
                holder.llDBComp2.setVisibility(View.VISIBLE);
                holder.llMSComp2.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(model.COMP3_NAME)) {
                if (!model.COMP3_NAME.equalsIgnoreCase("NA")) {
                    holder.txtSqComp3.setText(model.COMP3);
                    comp3 = parseValue(model.COMP3);
                    holder.llDBComp3.setVisibility(View.VISIBLE);
                    holder.llMSComp3.setVisibility(View.VISIBLE);
                } else {
                    holder.txtSqComp3.setText("");
                    holder.llDBComp3.setVisibility(View.GONE);
                    holder.llMSComp3.setVisibility(View.GONE);
                }
            } else {
                holder.txtSqComp3.setText("0");
                holder.llDBComp3.setVisibility(View.VISIBLE);
                holder.llMSComp3.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(model.COMP4_NAME)) {
                if (!model.COMP4_NAME.equalsIgnoreCase("NA")) {
                    holder.txtSqComp4.setText(model.COMP4);
                    comp4 = parseValue(model.COMP4);
                    holder.llDBComp4.setVisibility(View.VISIBLE);
                    holder.llMSComp4.setVisibility(View.VISIBLE);
                } else {
                    holder.txtSqComp4.setText("");
                    holder.llDBComp4.setVisibility(View.GONE);
                    holder.llMSComp4.setVisibility(View.GONE);
                }
            } else {
                holder.txtSqComp4.setText("0");
                holder.llDBComp4.setVisibility(View.VISIBLE);
                holder.llMSComp4.setVisibility(View.VISIBLE);
            }

            // The DB figure has no "NA" case. If it is empty it shows "0" and db stays 0.
            if (!TextUtils.isEmpty(model.DB)) {
                holder.txtSqDB.setText(model.DB);
                db = parseValue(model.DB);
            } else {
                holder.txtSqDB.setText("0");
            }

            // Example: db 10, comp1 30, comp2 hidden as "NA", and comp3 and comp4 unnamed gives 10
            // + 30 + 0 + 0 + 0 = 40. Each percentage below is computed against that 40.
            double totalValue = (db + comp1 + comp2 + comp3 + comp4);
            holder.txtSqTotal.setText(AppConstants.roundDecimals(totalValue));

            // All five shares use the same total, even when that total is 0. What the percentage
            // is in that case depends on AppConstants.calculateMSPerDB.
            holder.txtMsDB.setText(AppConstants.calculateMSPerDB(db, totalValue) + "%");
            holder.txtMsComp1.setText(AppConstants.calculateMSPerDB(comp1, totalValue) + "%");
            holder.txtMsComp2.setText(AppConstants.calculateMSPerDB(comp2, totalValue) + "%");
            holder.txtMsComp3.setText(AppConstants.calculateMSPerDB(comp3, totalValue) + "%");
            holder.txtMsComp4.setText(AppConstants.calculateMSPerDB(comp4, totalValue) + "%");

            // "FULL", in any letter case, is shown as "PURE". Any other non-empty type is shown
            // unchanged.
            if (!TextUtils.isEmpty(model.MISSING_TYPE)) {
                if (model.MISSING_TYPE.equalsIgnoreCase("FULL")) {
                    holder.txtMissingType.setText("PURE");
                } else {
                    holder.txtMissingType.setText(model.MISSING_TYPE);
                }
            } else {
                holder.txtMissingType.setText("");
            }

            // Position and model are stored as tags so the listeners below read them from the
            // pressed view instead of capturing this call's values. Each rebind refreshes these
            // tags with the row's current position.
            holder.itemView.setTag(R.string.MODEL, model);
            holder.itemView.setTag(R.string.position, position);

            // The DB columns of competitors 1 to 4 carry the same two tags because their own
            // long-press listeners read them.
            holder.llDBComp1.setTag(R.string.MODEL, model);
            holder.llDBComp1.setTag(R.string.position, position);

            holder.llDBComp2.setTag(R.string.MODEL, model);
            holder.llDBComp2.setTag(R.string.position, position);

            holder.llDBComp3.setTag(R.string.MODEL, model);
            holder.llDBComp3.setTag(R.string.position, position);

            holder.llDBComp4.setTag(R.string.MODEL, model);
            holder.llDBComp4.setTag(R.string.position, position);

            // CLOSED shows a right chevron and OPENED shows a down chevron. Only these two states
            // set the image.
            switch (model.state) {
                case CLOSED:
                    holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                    break;

                case OPENED:
                    holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
                    break;
            }

            // Only showArrow == 1 shows the arrow, and any other value shows the dashed view
            // instead. INVISIBLE keeps the hidden view's space in the layout.
            if (model.showArrow == 1) {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.INVISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
                holder.viewDashed.setVisibility(View.VISIBLE);
            }

            // highlight takes precedence over colorCode. colorCode is passed to
            // ContextCompat.getColor, so it must be a color resource id.
            if (model.highlight) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
            }

            // A long press on the row goes to onLongClickListener, except on rows whose label
            // contains AppConstants.TOTAL.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag(R.string.position);
                    MissingFTDStateBottomData model = (MissingFTDStateBottomData) v.getTag(R.string.MODEL);

                    if (!model.FIRST_COLUMN_DATA.contains(AppConstants.TOTAL)) {
                        onStateClickListener.onLongClickListener(position, model);
                    }
                    // Returning true consumes the long click, so the click handler does not also
                    // run.
                    return true;
                }
            });

            // A long press on a competitor's DB column reports the row to onLongClickCompListener.
            // All four columns make the same call, so the listener is not told which column was
            // pressed. Unlike the row's handler, these return false.
            holder.llDBComp1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag(R.string.position);
                    MissingFTDStateBottomData model = (MissingFTDStateBottomData) v.getTag(R.string.MODEL);

                    onStateClickListener.onLongClickCompListener(position, model);
                    return false;
                }
            });

            holder.llDBComp2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag(R.string.position);
                    MissingFTDStateBottomData model = (MissingFTDStateBottomData) v.getTag(R.string.MODEL);

                    onStateClickListener.onLongClickCompListener(position, model);
                    return false;
                }
            });

            holder.llDBComp3.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag(R.string.position);
                    MissingFTDStateBottomData model = (MissingFTDStateBottomData) v.getTag(R.string.MODEL);

                    onStateClickListener.onLongClickCompListener(position, model);
                    return false;
                }
            });

            holder.llDBComp4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag(R.string.position);
                    MissingFTDStateBottomData model = (MissingFTDStateBottomData) v.getTag(R.string.MODEL);

                    onStateClickListener.onLongClickCompListener(position, model);
                    return false;
                }
            });

            // A row with children expands or collapses in place. A row without children reports
            // the tap to onStateClickListener unless its label contains AppConstants.TOTAL.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(R.string.position);
                    MissingFTDStateBottomData model = (MissingFTDStateBottomData) v.getTag(R.string.MODEL);

                    if (!model.models.isEmpty()) {
                        switch (model.state) {
                            case CLOSED:
                                // Expand: insert the child rows right below this row
                                modelsAll.addAll(position + 1, model.models);
                                // Example: a row at position 2 with 3 children inserts them at
                                // positions 3 to 5 and reports 3 insertions from 3. It then marks
                                // rows from 5 to the end, and from 2 to the end, as changed. This
                                // rebinds the shifted rows so they get new position tags.
                                notifyItemRangeInserted(position + 1, model.models.size());
                                notifyItemRangeChanged((position + model.models.size()), modelsAll.size() - (position + model.models.size()));
                                notifyItemRangeChanged(position, modelsAll.size() - position);
                                // The state is kept on the model object itself, so the next tap on
                                // this row takes the collapse branch.
                                model.state = States.OPENED;
                                break;

                            case OPENED:
                                // Collapse: remove the following deeper rows, closing any opened ones
                                int startIndex = position + 1, endIndex = modelsAll.size();
                                // The scan stops at the first row whose level is not deeper than
                                // this row's level. Example: this row at level 1 and position 2,
                                // rows 3 and 4 at level 2, and row 5 at level 1 gives endIndex 5,
                                // and 2 rows are removed.
                                for (int i = startIndex; i < modelsAll.size(); i++) {
                                    MissingFTDStateBottomData item = modelsAll.get(i);
                                    if (item.level <= model.level) {
                                        endIndex = i;
                                        break;
                                    } else if (item.state == States.OPENED) {
                                        // Opened descendants are reset to CLOSED because
                                        // re-expanding inserts only model.models. A child left
                                        // OPENED would then show a down chevron without its own
                                        // children below it.
                                        item.state = States.CLOSED;
                                    }
                                }
                                if (endIndex != -1) {
                                    // Clearing the subList view removes that range from modelsAll
                                    // itself.
                                    modelsAll.subList(startIndex, endIndex).clear();
                                    notifyItemRangeRemoved(startIndex, endIndex - startIndex);
                                    notifyItemRangeChanged(startIndex, endIndex - startIndex);
                                    // Rows from this one to the end are rebound so the rows that
                                    // moved up get their new position tags.
                                    notifyItemRangeChanged(position, modelsAll.size() - position);
                                }
                                model.state = States.CLOSED;
                                break;
                        }
                    } else {
                        if (!model.FIRST_COLUMN_DATA.contains(AppConstants.TOTAL)) {
                            onStateClickListener.onStateClickListener(position, model);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Any exception is printed and the remaining steps for this row are skipped. The row
            // keeps whatever was already set on it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Only rows now in modelsAll are counted, so children of collapsed rows are excluded.
        return modelsAll.size();
    }

    /**
     * Returns 0.0 for null or non-numeric text. For example, "12.5" gives 12.5, while "abc" or
     * null gives 0.0.
     */
    private static double parseValue(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0.0;
        }
    }

    /**
     * Keeps the given list object itself and redraws every row. Later expanding and collapsing
     * edit this same list.
     */
    public void setData(ArrayList<MissingFTDStateBottomData> modelsAll) {
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }


    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills each annotated field from
     * the id named on it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        @BindView(R.id.llMain)
        LinearLayout llMain;

        @BindView(R.id.viewDashed)
        View viewDashed;

        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;

        @BindView(R.id.txtSegmentClient)
        TextView txtSegmentClient;

        @BindView(R.id.txtSqDB)
        TextView txtSqDB;

        @BindView(R.id.txtSqComp1)
        TextView txtSqComp1;

        @BindView(R.id.txtSqComp2)
        TextView txtSqComp2;

        @BindView(R.id.txtSqComp3)
        TextView txtSqComp3;

        @BindView(R.id.txtSqComp4)
        TextView txtSqComp4;

        @BindView(R.id.txtSqTotal)
        TextView txtSqTotal;

        @BindView(R.id.txtMsDB)
        TextView txtMsDB;

        @BindView(R.id.txtMsComp1)
        TextView txtMsComp1;

        @BindView(R.id.txtMsComp2)
        TextView txtMsComp2;

        @BindView(R.id.txtMsComp3)
        TextView txtMsComp3;

        @BindView(R.id.txtMsComp4)
        TextView txtMsComp4;

        @BindView(R.id.txtMissingType)
        TextView txtMissingType;

        @BindView(R.id.llDBComp1)
        LinearLayout llDBComp1;

        @BindView(R.id.llDBComp2)
        LinearLayout llDBComp2;

        @BindView(R.id.llDBComp3)
        LinearLayout llDBComp3;

        @BindView(R.id.llDBComp4)
        LinearLayout llDBComp4;

        @BindView(R.id.llMSComp1)
        LinearLayout llMSComp1;

        @BindView(R.id.llMSComp2)
        LinearLayout llMSComp2;

        @BindView(R.id.llMSComp3)
        LinearLayout llMSComp3;

        @BindView(R.id.llMSComp4)
        LinearLayout llMSComp4;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Each callback receives the position stored in the pressed view's tag and that row's model.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MissingFTDStateBottomData model);
        void onLongClickListener(int position, MissingFTDStateBottomData model);
        void onLongClickCompListener(int position, MissingFTDStateBottomData model);
    }


    /**
     * Scales dp by densityDpi / DENSITY_DEFAULT (160). For example, at 480 dpi, 10 dp gives 10 × 3
     * = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Divides by the same ratio as convertDpToPixel. For example, at 480 dpi, 30 px gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

}

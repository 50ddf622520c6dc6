/*
 * Shows a table whose rows each hold a label, one DB value and up to four competitor values, plus
 * their total and each value's percentage share of that total. Any row can expand inline to show
 * its child rows. The adapter owns one flat list, modelsAll, which setData replaces. A click on a
 * row that has children splices those children into the list after it, or removes them again,
 * guided by each model's level and state. A click on a childless row goes to OnStateClickListener
 * unless its label contains AppConstants.TOTAL.
 */
package com.pririno.sales.missing_state_bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.pririno.sales.bean.MissingMTDYTDStateBottomData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class MTDYTDStateBottomAdapter extends RecyclerView.Adapter<MTDYTDStateBottomAdapter.ViewHolder> {

    /**
     * Holds exactly what is on screen: top rows, with any expanded children placed right after
     * their parent. It starts empty, so getItemCount is 0 before setData. The click handler
     * inserts into and removes from this same list.
     */
    private ArrayList<MissingMTDYTDStateBottomData> modelsAll = new ArrayList<>();
    private Context context;
    /**
     * Set only by the two-argument constructor; it receives clicks on rows that have no child
     * models.
     */
    private OnStateClickListener onStateClickListener;

    public MTDYTDStateBottomAdapter(Context context) {
        this.context = context;
    }


    public MTDYTDStateBottomAdapter(Context context, OnStateClickListener onStateClickListener) {
        this.context = context;
        this.onStateClickListener = onStateClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent so the row gets its layout params, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_missing_bl, viewGroup, false));
    }

    /**
     * Every view is set on each bind, including the empty-string and GONE branches, because a
     * recycled holder still shows the previous row's text and visibility.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A non-numeric COMP or DB value counts as 0. Any other failure while binding is caught
        // and printed. The row then keeps whatever the recycled view last showed.
        try {


            // position indexes modelsAll, which includes expanded children, so child rows are
            // bound like any other row.
            MissingMTDYTDStateBottomData model = modelsAll.get(position);

            // A null or empty label clears the text instead of leaving the recycled one.
            if (!TextUtils.isEmpty(model.FIRST_COLUMN_DATA)) {
                holder.txtSegmentClient.setText(model.FIRST_COLUMN_DATA);
            } else
                holder.txtSegmentClient.setText("");

            // A competitor name of "NA" hides that competitor's two column groups and leaves its
            // value at 0. An empty name shows "0" with that competitor's column groups visible.
            double comp1 = 0;
            if (!TextUtils.isEmpty(model.COMP1_NAME)) {
                if (!model.COMP1_NAME.equalsIgnoreCase("NA")) {
                    // The text shows the raw string while the sum uses the parsed value, so "12a"
                    // is displayed as is but adds 0 to the total.
                    holder.txtSqComp1.setText(model.COMP1);
                    comp1 = parseOrZero(model.COMP1);
                    holder.llDBComp1.setVisibility(View.VISIBLE);
                    holder.llMSComp1.setVisibility(View.VISIBLE);
                } else {
                    holder.txtSqComp1.setText("");
                    holder.llDBComp1.setVisibility(View.GONE);
                    holder.llMSComp1.setVisibility(View.GONE);
                }
            } else {
                holder.txtSqComp1.setText("0");
                holder.llDBComp1.setVisibility(View.VISIBLE);
                holder.llMSComp1.setVisibility(View.VISIBLE);
            }

            // Competitors 2 to 4 repeat the same three cases as competitor 1, each with its own
            // fields and column groups.
            double comp2 = 0;
            if (!TextUtils.isEmpty(model.COMP2_NAME)) {
                if (!model.COMP2_NAME.equalsIgnoreCase("NA")) {
                    holder.txtSqComp2.setText(model.COMP2);
                    comp2 = parseOrZero(model.COMP2);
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

            double comp3 = 0;
            if (!TextUtils.isEmpty(model.COMP3_NAME)) {
                if (!model.COMP3_NAME.equalsIgnoreCase("NA")) {
                    holder.txtSqComp3.setText(model.COMP3);
                    comp3 = parseOrZero(model.COMP3);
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

            double comp4 = 0;
            if (!TextUtils.isEmpty(model.COMP4_NAME)) {
                if (!model.COMP4_NAME.equalsIgnoreCase("NA")) {
                    holder.txtSqComp4.setText(model.COMP4);
                    comp4 = parseOrZero(model.COMP4);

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

            // DB has no name check and no hidden case. An empty value shows "0" and adds 0.
            double db = 0;
            if (!TextUtils.isEmpty(model.DB)) {
                holder.txtSqDB.setText(model.DB);
                db = parseOrZero(model.DB);
            } else
                holder.txtSqDB.setText("0");

            // Sum of the five parsed values. For example, DB 50, COMP1 30 and COMP2 20, with the
            // others hidden or empty, gives a total of 100.
            double totalSQ = comp1 + comp2 + comp3 + comp4 + db;


            // Formatting of the total is left to AppConstants.roundDecimals.
            holder.txtSqTotal.setText(AppConstants.roundDecimals(totalSQ));


            // Each share comes from AppConstants.calculateMSPerDB, given one value and the total,
            // and the percent sign is added here. With the numbers above, its inputs are (50,100),
            // (30,100), (20,100), (0,100) and (0,100).
            holder.txtMsDB.setText(AppConstants.calculateMSPerDB(db, totalSQ) + "%");
            holder.txtMsComp1.setText(AppConstants.calculateMSPerDB(comp1, totalSQ) + "%");
            holder.txtMsComp2.setText(AppConstants.calculateMSPerDB(comp2, totalSQ) + "%");
            holder.txtMsComp3.setText(AppConstants.calculateMSPerDB(comp3, totalSQ) + "%");
            holder.txtMsComp4.setText(AppConstants.calculateMSPerDB(comp4, totalSQ) + "%");

            // "FULL" in any letter case displays as "PURE". Other types show as given, and an
            // empty type clears the text.
            if (!TextUtils.isEmpty(model.MISSING_TYPE))
                if (model.MISSING_TYPE.equalsIgnoreCase("FULL"))
                    holder.txtMissingType.setText("PURE");
                else
                    holder.txtMissingType.setText(model.MISSING_TYPE);
            else
                holder.txtMissingType.setText("");

            // setTag with a key needs an application resource id, which these string ids are. The
            // click handler reads the model and position back from these tags.
            holder.itemView.setTag(R.string.MODEL, model);
            holder.itemView.setTag(R.string.position, position);
            holder.llDBComp1.setTag(R.string.MODEL, model);
            holder.llDBComp1.setTag(R.string.position, position);

            holder.llDBComp2.setTag(R.string.MODEL, model);
            holder.llDBComp2.setTag(R.string.position, position);

            holder.llDBComp3.setTag(R.string.MODEL, model);
            holder.llDBComp3.setTag(R.string.position, position);

            holder.llDBComp4.setTag(R.string.MODEL, model);
            holder.llDBComp4.setTag(R.string.position, position);


            // For setting new row indicator
            switch (model.state) {
                // CLOSED shows a right chevron and OPENED a down chevron. Any other state leaves
                // the image from the recycled row.
                case CLOSED:
                    holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
                    break;
                case OPENED:
                    holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);

                    break;
                default:
                    break;
            }


            // When showArrow is 1 the arrow is shown and the dashed line hidden; any other value
            // does the reverse. INVISIBLE keeps the space each one takes up.
            if (model.showArrow == 1) {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.viewDashed.setVisibility(View.INVISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
                holder.viewDashed.setVisibility(View.VISIBLE);
            }

            // highlight overrides the row's own colorCode. colorCode must be a color resource id,
            // because it goes through ContextCompat.getColor.
            if (model.highlight) {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
            } else {
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
            }

            // A new listener is set on every bind. It reads position and model from the clicked
            // view's tags, so it acts on whatever was bound to that view last.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The cast unboxes the Integer that was stored as a tag at bind time.
                    int pos = (int) view.getTag(R.string.position);
                    final MissingMTDYTDStateBottomData model = (MissingMTDYTDStateBottomData) view.getTag(R.string.MODEL);

                    // A row with no children never expands. It is passed to the listener unless
                    // its label contains AppConstants.TOTAL, and the click ends here either way.
                    if (model.models.isEmpty()) {
                        if (!model.FIRST_COLUMN_DATA.contains(AppConstants.TOTAL))
                            onStateClickListener.onStateClickListener(pos, model);

                        return;
                    }

                    int nextPosition;

                    switch (model.state) {
                        case CLOSED:

                            // Children go right after the parent. For example, a parent at 3 with
                            // 2 children puts them at 4 and 5, and every later row moves down by
                            // 2.
                            modelsAll.addAll(pos + 1, model.models);

                            notifyItemRangeInserted(pos + 1, model.models.size());

                            // These broad change notifications rebind every row from the parent
                            // on, so each row's position tag matches its new index.
                            notifyItemRangeChanged(pos + model.models.size(), modelsAll.size() - (pos + model.models.size()));

                            notifyItemRangeChanged(pos, modelsAll.size() - pos);

                            // The state is flipped after the splice, so the next click on this row
                            // takes the OPENED branch.
                            model.state = States.OPENED;


                            break;

                        case OPENED:


                            nextPosition = pos + 1;

                            int originalPosition = -1;

                            // Find the end of this row's expanded children, collapsing nested open rows
                            for (int i = nextPosition; i < modelsAll.size(); i++) {
                                // The first row at the same or a shallower level ends the block.
                                // For example, a level-1 parent at 3, followed from index 4 by
                                // rows at levels 2, 3, 2, 1, stops at 7.
                                if (modelsAll.get(i).level <= model.level) {
                                    originalPosition = i;
                                    break;
                                }

                                // Open rows inside the block are marked closed because only direct
                                // children are inserted again. Without this, a re-expanded parent
                                // would show a child marked OPENED with none of its own children
                                // below it.
                                if (modelsAll.get(i).state == States.OPENED) {
                                    modelsAll.get(i).state = States.CLOSED;
                                }

                            }

                            // If no shallower row is found, the block runs to the end of the list.
                            if (originalPosition == -1) {
                                originalPosition = modelsAll.size();
                            }



                            if (originalPosition != -1) {
                                // Removes indices nextPosition to originalPosition - 1. In the
                                // example above that is 4 to 6, three rows, which matches the
                                // count originalPosition - pos - 1 = 7 - 3 - 1.
                                modelsAll.subList(nextPosition, originalPosition).clear();
                                notifyItemRangeRemoved(nextPosition, originalPosition - pos - 1);
                                notifyItemRangeChanged(nextPosition, originalPosition - pos - 1);
                                // Rebinds from this row down, so every position tag matches the
                                // indices after the shift.
                                notifyItemRangeChanged(pos, modelsAll.size() - pos);
                            }


                            model.state = States.CLOSED;

                            break;

                        default:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Falls back to 0 for null or non-numeric input such as "" or "12a", so one bad value does not
     * end the whole bind early.
     */
    private static double parseOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {

        return modelsAll.size();
    }

    /**
     * Stores the caller's list itself rather than a copy, so expanding and collapsing later edit
     * that list too. Call on the main thread, because it notifies the RecyclerView.
     */
    public void setData(ArrayList<MissingMTDYTDStateBottomData> models) {
        modelsAll = models;
        notifyDataSetChanged();
    }

    /**
     * The scale is densityDpi divided by DENSITY_DEFAULT (160). For example, 10 dp on a 480 dpi
     * screen gives 10 * 3 = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * The inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills all of them in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shown in place of imgArrow when a row has no arrow.
         */
        @BindView(R.id.viewDashed)
        View viewDashed;

        @BindView(R.id.llMain)
        LinearLayout llMain;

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


        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;

        /**
         * Each llDBComp and llMSComp pair forms the two column groups of one competitor, and both
         * are hidden together when that competitor's name is NA.
         */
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the current index in the flat list and the model of a childless row whose label
     * lacks AppConstants.TOTAL.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position, MissingMTDYTDStateBottomData model);
    }
}

/*
 * Shows a tree of sales rows as a flat, expandable list in a RecyclerView, with a DB figure and
 * four competitor figures per row, their total, and each figure's percentage of that total.
 * setData hands in the starting rows, and modelsAll is the list the view counts and binds from.
 * Tapping a row that has children either splices those children into modelsAll right after it or
 * removes the deeper rows below it. Each bound view carries its model and position as tags, which
 * the listeners read back before calling the OnStateClickListener supplied at construction.
 */
package com.pririno.sales.missing;

import android.content.Context;
import android.text.TextUtils;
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
import com.pririno.sales.bean.MissingFTD_BL_Data;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class MTD_YTD_BL_Adapter extends RecyclerView.Adapter<MTD_YTD_BL_Adapter.ViewHolder> {

  /**
   * Used to inflate rows and to resolve colour resources.
   */
  private Context context;
  /**
   * Receives the click and long-click callbacks. It is called without a null check, so it must be
   * non-null.
   */
  private OnStateClickListener onStateClickListener;

  /**
   * The rows currently shown, in display order. Expanded children sit directly after their parent,
   * so adapter positions index this list.
   */
  private ArrayList<MissingFTD_BL_Data> modelsAll = new ArrayList<>();

  public MTD_YTD_BL_Adapter(Context context,
      OnStateClickListener onStateClickListener) {
    this.context = context;
    this.onStateClickListener = onStateClickListener;
  }

  /**
   * Inflates with parent for its layout params but with attachToRoot false, because RecyclerView
   * adds the row view itself.
   */
  @Override
  public MTD_YTD_BL_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.itemview_missing_bl, parent, false));
  }

  /**
   * Binds one row and installs fresh listeners. Those listeners read position and model from tags,
   * so a rebind is what keeps them current after rows are inserted or removed above.
   */
  @Override
  public void onBindViewHolder(MTD_YTD_BL_Adapter.ViewHolder holder, int position) {

    // A COMP or DB value that is not a number counts as 0, so the rest of the row is still
    // bound rather than keeping a recycled view's old values.
    try {

      final MissingFTD_BL_Data model = modelsAll.get(position);
      // Level 1 rows prefer display and fall back to MISSING_SEGMENT; deeper rows prefer
      // MISSING_SEGMENT and fall back to MISSING_CATEGORY. If both are empty the label is
      // cleared.
      if (model.level == 1) {
        if (!TextUtils.isEmpty(model.display)) {
          holder.txtSegmentClient.setText(model.display);
        } else if (!TextUtils.isEmpty(model.MISSING_SEGMENT)) {
          holder.txtSegmentClient.setText(model.MISSING_SEGMENT);
        } else {
          holder.txtSegmentClient.setText("");
        }
      } else {
        if (!TextUtils.isEmpty(model.MISSING_SEGMENT)) {
          holder.txtSegmentClient.setText(model.MISSING_SEGMENT);
        } else if (!TextUtils.isEmpty(model.MISSING_CATEGORY)) {
          holder.txtSegmentClient.setText(model.MISSING_CATEGORY);
        } else {
          holder.txtSegmentClient.setText("");
        }
      }

      // An empty COMP shows "0", and "NA" (any case) hides that competitor's share and
      // market-share columns; either way the value counts as 0 in the total. A real number or an
      // empty value makes both columns visible again, which matters because holders are recycled.
      double comp1 = 0;
      // For a COMP1 like "12.5", the text is shown as given and its parsed value joins the total;
      // for "na" the text is blanked and both COMP1 columns are hidden.
      if (!TextUtils.isEmpty(model.COMP1)) {
        if (!model.COMP1.equalsIgnoreCase("NA")) {
          holder.txtSqComp1.setText(model.COMP1);
          comp1 = AppConstants.parseValue(model.COMP1);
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

      double comp2 = 0;
      if (!TextUtils.isEmpty(model.COMP2)) {
        if (!model.COMP2.equalsIgnoreCase("NA")) {
          holder.txtSqComp2.setText(model.COMP2);
          comp2 = AppConstants.parseValue(model.COMP2);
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
      if (!TextUtils.isEmpty(model.COMP3)) {
        if (!model.COMP3.equalsIgnoreCase("NA")) {
          holder.txtSqComp3.setText(model.COMP3);
          comp3 = AppConstants.parseValue(model.COMP3);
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
      if (!TextUtils.isEmpty(model.COMP4)) {
        if (!model.COMP4.equalsIgnoreCase("NA")) {
          holder.txtSqComp4.setText(model.COMP4);
          comp4 = AppConstants.parseValue(model.COMP4);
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

      // Unlike the COMP columns, DB has no "NA" case and its column is never hidden; an empty DB
      // shows "0" and adds nothing to the total.
      double db = 0;

      if (!TextUtils.isEmpty(model.DB)) {
        holder.txtSqDB.setText(model.DB);
        db = AppConstants.parseValue(model.DB);
      } else {
        holder.txtSqDB.setText("0");
      }

      // Example: if DB, COMP1 and COMP4 parse as 40, 30 and 30, COMP2 is empty and COMP3 is "NA",
      // the total is 100, and each percentage below is taken against that 100.
      double totalShare = comp1 + comp2 + comp3 + comp4 + db;
      holder.txtSqTotal.setText(AppConstants.roundDecimals(totalShare));

      // Every share is computed against the same totalShare, so NA columns, which count as 0, take
      // no part of it.
      holder.txtMsDB.setText(AppConstants.calculateMSPerDB(db, totalShare) + "%");
      holder.txtMsComp1.setText(AppConstants.calculateMSPerDB(comp1, totalShare) + "%");
      holder.txtMsComp2.setText(AppConstants.calculateMSPerDB(comp2, totalShare) + "%");
      holder.txtMsComp3.setText(AppConstants.calculateMSPerDB(comp3, totalShare) + "%");
      holder.txtMsComp4.setText(AppConstants.calculateMSPerDB(comp4, totalShare) + "%");

      // A MISSING_TYPE of "FULL", in any case, is shown as "PURE"; any other value is shown as
      // given.
      if (!TextUtils.isEmpty(model.MISSING_TYPE)) {
        if (model.MISSING_TYPE.equalsIgnoreCase("FULL")) {
          holder.txtMissingType.setText("PURE");
        } else {
          holder.txtMissingType.setText(model.MISSING_TYPE);

        }
      } else {
        holder.txtMissingType.setText("");
      }

      // The listeners below read model and position back from these tags. The tags stay as they
      // were at this bind until the row is rebound, which is why expand and collapse notify
      // changes for the rows they shift.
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

      // The arrow points right for a closed row and down for an opened one.
      switch (model.state) {
        case CLOSED:
          holder.imgArrow.setImageResource(R.drawable.ic_chevron_right);
          break;
        case OPENED:
          holder.imgArrow.setImageResource(R.drawable.ic_chevron_down);
          break;
      }

      // INVISIBLE rather than GONE keeps the hidden view's space, so the row's layout takes the
      // same room whether the arrow or the dashed line shows.
      if (model.showArrow == 1) {
        holder.imgArrow.setVisibility(View.VISIBLE);
        holder.viewDashed.setVisibility(View.INVISIBLE);
      } else {
        holder.imgArrow.setVisibility(View.INVISIBLE);
        holder.viewDashed.setVisibility(View.VISIBLE);
      }

      // Highlight overrides the row's own colour; colorCode is passed to ContextCompat.getColor as
      // a colour resource id.
      if (model.highlight) {
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
      } else {
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.colorCode));
      }

      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

          int position = (int) v.getTag(R.string.position);
          MissingFTD_BL_Data model = (MissingFTD_BL_Data) v.getTag(R.string.MODEL);
          // Rows whose MISSING_SEGMENT contains AppConstants.TOTAL do not report long clicks or
          // clicks; a null MISSING_SEGMENT is not a total row.
          if (model.MISSING_SEGMENT == null || !model.MISSING_SEGMENT.contains(AppConstants.TOTAL)) {
            onStateClickListener.onLongClickListener(position, model);
          }

          // Returning true consumes the long click so no click follows on release.
          return true;
        }
      });

      // Each competitor column reports its own long press. All four send the same row's model and
      // position, so the listener cannot tell from these arguments which column was pressed.
      holder.llDBComp1.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

          int position = (int) v.getTag(R.string.position);
          MissingFTD_BL_Data model = (MissingFTD_BL_Data) v.getTag(R.string.MODEL);

          onStateClickListener.onLongClickCompListener(position, model);

          // Returns false, so unlike the row's own long click this one is not marked as handled.
          return false;
        }
      });

      holder.llDBComp2.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

          int position = (int) v.getTag(R.string.position);
          MissingFTD_BL_Data model = (MissingFTD_BL_Data) v.getTag(R.string.MODEL);

          onStateClickListener.onLongClickCompListener(position, model);

          return false;
        }
      });

      holder.llDBComp3.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

          int position = (int) v.getTag(R.string.position);
          MissingFTD_BL_Data model = (MissingFTD_BL_Data) v.getTag(R.string.MODEL);

          onStateClickListener.onLongClickCompListener(position, model);

          return false;
        }
      });

      holder.llDBComp4.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

          int position = (int) v.getTag(R.string.position);
          MissingFTD_BL_Data model = (MissingFTD_BL_Data) v.getTag(R.string.MODEL);

          onStateClickListener.onLongClickCompListener(position, model);

          return false;
        }
      });

      // Rows with no children act as leaves and report taps; rows with children toggle between
      // expanded and collapsed.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          final int position = (int) v.getTag(R.string.position);
          final MissingFTD_BL_Data model = (MissingFTD_BL_Data) v.getTag(R.string.MODEL);

          if (model.models.isEmpty()) {
            if (model.MISSING_SEGMENT == null || !model.MISSING_SEGMENT.contains(AppConstants.TOTAL)) {
              onStateClickListener.onStateClickListener(position, model);
            }
          } else {
            switch (model.state) {
              case CLOSED:
                // Expand: insert the children right after this row
                modelsAll.addAll(position + 1, model.models);
                // Example: tapping position 2 of a 10-row list, where the row has 3 children,
                // inserts rows 3 to 5, and the list grows to 13.
                notifyItemRangeInserted(position + 1, model.models.size());
                // In the example, this rebinds from index 5 for 8 rows, and the next call rebinds
                // from 2 for 11 rows. Together they refresh the tapped row's arrow and the
                // position tags of every shifted row.
                notifyItemRangeChanged((model.models.size() + position),
                    (modelsAll.size() - (model.models.size() + position)));
                notifyItemRangeChanged(position, (modelsAll.size() - position));

                // Set after the notify calls. Rebinding happens on a later layout pass, so by then
                // it already sees OPENED.
                model.state = States.OPENED;
                break;
              case OPENED:
                // Collapse: remove all following rows deeper than this one
                int nextIndex = position + 1;
                // Defaults to the list size: if no later row is at this row's level or above,
                // everything to the end of the list is removed.
                int Arrpos = modelsAll.size();
                // Example: tapping row 2 at level 1, with rows 3 and 4 at level 2, row 5 at level
                // 3 and row 6 at level 1, stops at 6 and removes rows 3 to 5.
                for (int index = nextIndex; index < modelsAll.size(); index++) {
                  MissingFTD_BL_Data modelNew = modelsAll.get(index);
                  if (modelNew.level <= model.level) {
                    Arrpos = index;
                    break;
                  } else {
                    // Opened descendants are marked closed as they are removed, so they show a
                    // right arrow when they reappear. Re-expanding this row inserts only its
                    // direct children.
                    if (modelNew.state == States.OPENED) {
                      modelNew.state = States.CLOSED;
                    }
                  }
                }

                if (Arrpos != -1) {
                  // Clearing the subList view removes those rows from modelsAll itself.
                  modelsAll.subList(nextIndex, Arrpos).clear();
                  notifyItemRangeRemoved(nextIndex, (Arrpos - nextIndex));
                  notifyItemRangeChanged(nextIndex, (Arrpos - nextIndex));
                  // Rebinds from the tapped row to the end, so its arrow and the shifted rows'
                  // position tags update.
                  notifyItemRangeChanged(position, (modelsAll.size() - position));
                }

                model.state = States.CLOSED;
                break;
            }
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    return modelsAll.size();
  }

  /**
   * Stores the passed list itself rather than a copy, so expand and collapse add rows to and
   * remove rows from the caller's list. An empty list is ignored, and the previous rows stay.
   */
  public void setData(ArrayList<MissingFTD_BL_Data> models) {
    if (models.size() > 0) {
      this.modelsAll = models;
      notifyDataSetChanged();
    }
  }

  /**
   * Holds the views of one row; ButterKnife.bind fills the annotated fields by id when the holder
   * is built.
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
   * Callbacks for the list. onStateClickListener fires for taps on leaf rows and
   * onLongClickListener for long presses on rows; both are skipped for total rows.
   * onLongClickCompListener fires for a long press on any competitor column.
   */
  public interface OnStateClickListener {

    void onStateClickListener(int position, MissingFTD_BL_Data model);

    void onLongClickListener(int position, MissingFTD_BL_Data model);

    void onLongClickCompListener(int position, MissingFTD_BL_Data model);
  }
}

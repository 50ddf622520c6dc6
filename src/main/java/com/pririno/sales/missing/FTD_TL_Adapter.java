/*
 * Binds MissingFTD_TL_Data rows into the row holder of MTD_YTD_BL_Adapter. setComp fills each
 * competitor column and returns its value. onBindViewHolder adds those values and DB into the
 * total and the share percentages, then draws the arrow and color and sets the click handlers.
 * Clicks read the row position from the view tag. A childless row goes to OnStateClickListener,
 * and any other row is expanded or collapsed by editing modelsAll in place and notifying the
 * RecyclerView.
 */
package com.pririno.sales.missing;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MissingFTD_TL_Data;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

/**
 * The top-level missing report as a flat list that shows a tree, in the row view of
 * MTD_YTD_BL_Adapter: a row's level gives its depth and an open row's children follow it. A row
 * with no children yet is handed to the host, which fetches them and inserts them itself.
 */
public class FTD_TL_Adapter extends RecyclerView.Adapter<MTD_YTD_BL_Adapter.ViewHolder> {

  private Context context;
  private OnStateClickListener onStateClickListener;
  /**
   * Replaced by setData; expand and collapse edit it in place.
   */
  private ArrayList<MissingFTD_TL_Data> modelsAll = new ArrayList<>();

  public FTD_TL_Adapter(Context context, OnStateClickListener onStateClickListener) {
    this.context = context;
    this.onStateClickListener = onStateClickListener;
  }

  @Override
  public MTD_YTD_BL_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MTD_YTD_BL_Adapter.ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.itemview_missing_bl, parent, false));
  }

  /**
   * Shows one competitor value; "NA" hides its columns and counts as 0, an empty value shows 0.
   */
  private double setComp(String value, TextView txtSq, LinearLayout llDB, LinearLayout llMS) {
    // The empty case also makes both views visible again, since a recycled holder may have hidden
    // them for an earlier NA row.
    if (TextUtils.isEmpty(value)) {
      txtSq.setText("0");
      llDB.setVisibility(View.VISIBLE);
      llMS.setVisibility(View.VISIBLE);
      return 0;
    }
    boolean shown = !value.equalsIgnoreCase("NA");
    txtSq.setText(shown ? value : "");
    llDB.setVisibility(shown ? View.VISIBLE : View.GONE);
    llMS.setVisibility(shown ? View.VISIBLE : View.GONE);
    return shown ? AppConstants.parseValue(value) : 0;
  }

  @Override
  public void onBindViewHolder(MTD_YTD_BL_Adapter.ViewHolder holder, int position) {
    // Any exception while binding is printed, and the row keeps whatever was set before it,
    // including views left from an earlier row.
    try {
      final MissingFTD_TL_Data model = modelsAll.get(position);
      // Falls back to MISSING_CATEGORY when MISSING_SEGMENT is null or empty.
      holder.txtSegmentClient.setText(!TextUtils.isEmpty(model.MISSING_SEGMENT) ? model.MISSING_SEGMENT : model.MISSING_CATEGORY);

      double comp1 = setComp(model.COMP1, holder.txtSqComp1, holder.llDBComp1, holder.llMSComp1);
      double comp2 = setComp(model.COMP2, holder.txtSqComp2, holder.llDBComp2, holder.llMSComp2);
      double comp3 = setComp(model.COMP3, holder.txtSqComp3, holder.llDBComp3, holder.llMSComp3);
      double comp4 = setComp(model.COMP4, holder.txtSqComp4, holder.llDBComp4, holder.llMSComp4);
      double db = TextUtils.isEmpty(model.DB) ? 0 : AppConstants.parseValue(model.DB);
      holder.txtSqDB.setText(TextUtils.isEmpty(model.DB) ? "0" : model.DB);

      // Example: competitor values parsed to 10, NA, 20 and empty, with DB 10, give 10 + 0 + 20 +
      // 0 + 10 = 40; each share is then that value against this total.
      double totalShare = comp1 + comp2 + comp3 + comp4 + db;
      holder.txtSqTotal.setText(AppConstants.roundDecimals(totalShare));
      holder.txtMsDB.setText(AppConstants.calculateMSPerDB(db, totalShare) + "%");
      holder.txtMsComp1.setText(AppConstants.calculateMSPerDB(comp1, totalShare) + "%");
      holder.txtMsComp2.setText(AppConstants.calculateMSPerDB(comp2, totalShare) + "%");
      holder.txtMsComp3.setText(AppConstants.calculateMSPerDB(comp3, totalShare) + "%");
      holder.txtMsComp4.setText(AppConstants.calculateMSPerDB(comp4, totalShare) + "%");
      // FULL, in any letter case, is shown as PURE; other types show as given.
      holder.txtMissingType.setText("FULL".equalsIgnoreCase(model.MISSING_TYPE) ? "PURE" : model.MISSING_TYPE);

      // Any state other than OPENED draws the right chevron.
      holder.imgArrow.setImageResource(model.state == States.OPENED ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_right);
      holder.imgArrow.setVisibility(model.showArrow == 1 ? View.VISIBLE : View.INVISIBLE);
      holder.viewDashed.setVisibility(model.showArrow == 1 ? View.INVISIBLE : View.VISIBLE);
      // highlight wins over colorCode, which is used as a color resource id.
      holder.llMain.setBackgroundColor(ContextCompat.getColor(context, model.highlight ? R.color.highlight : model.colorCode));

      // The handlers read this tag instead of capturing position. Each expand or collapse notifies
      // a change from the clicked row to the end, which rebinds the shifted rows and refreshes
      // their tags.
      holder.itemView.setTag(R.string.position, position);
      holder.itemView.setOnLongClickListener(v -> {
        onStateClickListener.onLongClickListener((int) v.getTag(R.string.position), modelsAll.get((int) v.getTag(R.string.position)));
        return true;
      });
      holder.itemView.setOnClickListener(v -> {
        int pos = (int) v.getTag(R.string.position);
        MissingFTD_TL_Data row = modelsAll.get(pos);
        if (row.models.isEmpty()) {
          onStateClickListener.onStateClickListener(pos, row);
        } else if (row.state == States.CLOSED) {
          // Only the direct children are inserted; their own children come in when each of them is
          // opened.
          modelsAll.addAll(pos + 1, row.models);
          row.state = States.OPENED;
          notifyItemRangeInserted(pos + 1, row.models.size());
          notifyItemRangeChanged(pos, modelsAll.size() - pos);
        } else {
          // Collapse: remove every following row deeper than this one.
          int end = pos + 1;
          // Example: row 2 at level 0, rows 3 and 4 deeper and row 5 at level 0 stop at end 5, so
          // rows 3 and 4 are closed and removed, a count of 2. Closing them keeps their state in
          // line with their children being gone when the parent reopens.
          while (end < modelsAll.size() && modelsAll.get(end).level > row.level) {
            modelsAll.get(end).state = States.CLOSED;
            end++;
          }
          modelsAll.subList(pos + 1, end).clear();
          row.state = States.CLOSED;
          notifyItemRangeRemoved(pos + 1, end - pos - 1);
          notifyItemRangeChanged(pos, modelsAll.size() - pos);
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
   * The list is kept by reference: the host inserts fetched children into it and notifies.
   */
  public void setData(ArrayList<MissingFTD_TL_Data> models) {
    this.modelsAll = models;
    notifyDataSetChanged();
  }

  public interface OnStateClickListener {

    void onStateClickListener(int position, MissingFTD_TL_Data model);

    void onLongClickListener(int position, MissingFTD_TL_Data model);
  }
}

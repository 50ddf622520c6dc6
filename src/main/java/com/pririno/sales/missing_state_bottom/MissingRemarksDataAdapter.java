/*
 * Adapter that lists remark records and treats a null list entry as a pagination progress row.
 * getItemViewType returns LOADING for a null entry and ITEM otherwise; onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills each text view of a record row from its bean. A
 * missing value, whether blank or the literal text "null", is shown as empty text. The adapter
 * keeps the caller's list object rather than a copy, and adapterList returns that same object, so
 * changes made outside must be followed by the caller's own notify calls. The isLoading flag is
 * public; inside this class only setLoaded changes it, setting it back to false.
 */
package com.pririno.sales.missing_state_bottom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.MissingRemarksDashboardStateBottomRemarks;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class MissingRemarksDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor's argument, so rows always come from
     * the list the caller passed in.
     */
    private ArrayList<MissingRemarksDashboardStateBottomRemarks.Data> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Written by callers while a page is loading; inside this class only setLoaded touches it,
     * resetting it to false.
     */
    public boolean isLoading = false;
    /**
     * View type codes: ITEM for a record row, LOADING for the progress row that stands for a null
     * entry.
     */
    private final static int ITEM = 0;
    private final static int LOADING = 1;

    public MissingRemarksDataAdapter(ArrayList<MissingRemarksDashboardStateBottomRemarks.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two handled, but getItemViewType only ever
        // returns ITEM or LOADING.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                holder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                // Inflated with attachToRoot false because RecyclerView attaches the row itself; a
                // LoadingVH needs no binding.
                View loadingview = inflater.inflate(R.layout.itemview_pagination_progress, parent, false);
                holder = new LoadingVH(loadingview);
                break;
        }
        return holder;

    }

    /**
     * Fields are package-private so ButterKnife.bind can assign them from the row layout.
     */
    static class RemarksViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtClient)
        TextView txtClient;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtRemarkType)
        TextView txtRemarkType;
        @BindView(R.id.txtRemarks)
        TextView txtRemarks;
        @BindView(R.id.txtComp)
        TextView txtComp;
        @BindView(R.id.txtCompValue)
        TextView txtCompValue;
        @BindView(R.id.txtDB)
        TextView txtDB;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtEdition)
        TextView txtEdition;
        @BindView(R.id.txtMissingGroup)
        TextView txtMissingGroup;
        @BindView(R.id.txtMissingType)
        TextView txtMissingType;

        public RemarksViewHolder(View itemView) {
            super(itemView);
            // Looks up every annotated view in itemView; an id missing from the row layout makes
            // this throw when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = inflater.inflate(R.layout.itemview_missing_remarks_dashboard_dialog_state_bottom, parent, false);
        viewHolder = new RemarksViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderMain, final int position) {
        // Read before the type check; for a progress row bean is null and is not used.
        final MissingRemarksDashboardStateBottomRemarks.Data bean = list.get(position);
        if (getItemViewType(position) == ITEM) {
            try {
                // Any exception thrown while filling the row is caught and printed, and the fields
                // after the failing one are not set.
                RemarksViewHolder holder = (RemarksViewHolder) holderMain;
                // Same rule for every text field: an empty value or the text "null" in any case
                // shows "". The empty text is set explicitly so that a reused holder never keeps
                // the previous row's text.
                if (!TextUtils.isEmpty(bean.getNICKNAME()) && !bean.getNICKNAME().
                        equalsIgnoreCase("null")) {
                    holder.txtClient.setText(bean.getNICKNAME());
                } else {
                    holder.txtClient.setText("");
                }
                if (!TextUtils.isEmpty(bean.getE_TERMIN()) && !bean.getE_TERMIN().
                        equalsIgnoreCase("null")) {
                    // E_TERMIN is reformatted from the task-history date pattern to the slash
                    // pattern by SharedObjects.convertDateFormat.
                    holder.txtDate.setText(SharedObjects.convertDateFormat(bean.getE_TERMIN(),
                            AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY_1,
                            AppConstants.DateFormats.DATE_FORMAT_SLASH));
                } else {
                    holder.txtDate.setText("");
                }
                if (!TextUtils.isEmpty(bean.getREMARK_TYPE_TEXT()) && !bean.getREMARK_TYPE_TEXT().
                        equalsIgnoreCase("null")) {
                    holder.txtRemarkType.setText(bean.getREMARK_TYPE_TEXT());
                } else {
                    holder.txtRemarkType.setText("");
                }
                if (!TextUtils.isEmpty(bean.getREMARK_CONTENT()) && !bean.getREMARK_CONTENT().
                        equalsIgnoreCase("null")) {
                    holder.txtRemarks.setText(bean.getREMARK_CONTENT());
                } else {
                    holder.txtRemarks.setText("");
                }
                // Name and value are chosen separately, so they can come from different slots:
                // COMP1_NAME "X", COMP1_VAL "NA" and COMP2_VAL "5" show X beside 5.
                holder.txtComp.setText(getCompName(bean));
                holder.txtCompValue.setText(getCompValue(bean));
                if (!TextUtils.isEmpty(bean.getDB_VAL()) && !bean.getDB_VAL().
                        equalsIgnoreCase("null")) {
                    holder.txtDB.setText(bean.getDB_VAL());
                } else {
                    holder.txtDB.setText("");
                }
                if (!TextUtils.isEmpty(bean.getMIS_SGRP_GRP()) && !bean.getMIS_SGRP_GRP().
                        equalsIgnoreCase("null")) {
                    holder.txtSegment.setText(bean.getMIS_SGRP_GRP());
                } else {
                    holder.txtSegment.setText("");
                }
                if (!TextUtils.isEmpty(bean.getMIS_CATG_LOW()) && !bean.getMIS_CATG_LOW().
                        equalsIgnoreCase("null")) {
                    holder.txtCategory.setText(bean.getMIS_CATG_LOW());
                } else {
                    holder.txtCategory.setText("");
                }
                if (!TextUtils.isEmpty(bean.getSTEDITTYP()) && !bean.getSTEDITTYP().
                        equalsIgnoreCase("null")) {
                    holder.txtEdition.setText(bean.getSTEDITTYP());
                } else {
                    holder.txtEdition.setText("");
                }
                if (!TextUtils.isEmpty(bean.getMS_SGRP()) && !bean.getMS_SGRP().
                        equalsIgnoreCase("null")) {
                    holder.txtMissingGroup.setText(bean.getMS_SGRP());
                } else {
                    holder.txtMissingGroup.setText("");
                }
                if (!TextUtils.isEmpty(bean.getMISSING_TYPE()) && !bean.getMISSING_TYPE().
                        equalsIgnoreCase("null")) {
                    holder.txtMissingType.setText(bean.getMISSING_TYPE());
                }else {
                    holder.txtMissingType.setText("");
                }
                // The background is reset to level0 on every bind so that a reused row always
                // starts with the same color.
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.level0));
                // The click handler keeps the position from bind time and reads list.get(position)
                // when clicked, so it reports whatever entry is at that index at that moment.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(position,
                                    list.get(position));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks slots 1 to 4 in order and returns the first value that is not empty, "null" or "NA"
     * (case-insensitive); otherwise returns "". Example: COMP1_VAL "na", COMP2_VAL "", COMP3_VAL
     * "12" gives "12".
     */
    public String getCompValue(MissingRemarksDashboardStateBottomRemarks.Data bean) {
        if (!TextUtils.isEmpty(bean.getCOMP1_VAL()) && !bean.getCOMP1_VAL().equalsIgnoreCase("null") &&
                !bean.getCOMP1_VAL().equalsIgnoreCase("NA")) {
            return bean.getCOMP1_VAL();
        } else if (!TextUtils.isEmpty(bean.getCOMP2_VAL()) && !bean.getCOMP2_VAL().equalsIgnoreCase("null") &&
                !bean.getCOMP2_VAL().equalsIgnoreCase("NA")) {
            return bean.getCOMP2_VAL();
        } else if (!TextUtils.isEmpty(bean.getCOMP3_VAL()) && !bean.getCOMP3_VAL().equalsIgnoreCase("null") &&
                !bean.getCOMP3_VAL().equalsIgnoreCase("NA")) {
            return bean.getCOMP3_VAL();
        } else if (!TextUtils.isEmpty(bean.getCOMP4_VAL()) && !bean.getCOMP4_VAL().equalsIgnoreCase("null") &&
                !bean.getCOMP4_VAL().equalsIgnoreCase("NA")) {
            return bean.getCOMP4_VAL();
        } else {
            return "";
        }
    }

    /**
     * Uses the same first-usable rule as getCompValue, applied to the four name fields; when all
     * four are empty, "null" or "NA", it returns "".
     */
    public String getCompName(MissingRemarksDashboardStateBottomRemarks.Data bean) {
        if (!TextUtils.isEmpty(bean.getCOMP1_NAME()) && !bean.getCOMP1_NAME().equalsIgnoreCase("null")
                && !bean.getCOMP1_NAME().
                equalsIgnoreCase("NA")) {
            return bean.getCOMP1_NAME();
        } else if (!TextUtils.isEmpty(bean.getCOMP2_NAME()) && !bean.getCOMP2_NAME().equalsIgnoreCase("null")
                && !bean.getCOMP2_NAME()
                .equalsIgnoreCase("NA")) {
            return bean.getCOMP2_NAME();
        } else if (!TextUtils.isEmpty(bean.getCOMP3_NAME()) && !bean.getCOMP3_NAME().equalsIgnoreCase("null")
                && !bean.getCOMP3_NAME().
                equalsIgnoreCase("NA")) {
            return bean.getCOMP3_NAME();
        } else if (!TextUtils.isEmpty(bean.getCOMP4_NAME()) && !bean
                .getCOMP4_NAME().equalsIgnoreCase("null") && !bean.getCOMP4_NAME().
                equalsIgnoreCase("NA")) {
            return bean.getCOMP4_NAME();
        } else {
            return "";
        }
    }

    /**
     * Callback for row clicks; receives the clicked index and the entry found at that index when
     * the click happens.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int position,
                                        MissingRemarksDashboardStateBottomRemarks.Data employee);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A caller shows the progress row by adding a null entry to the list; every non-null entry
        // is a record row.
        return list.get(position) == null ? LOADING : ITEM;
    }

    /**
     * Marks the current page load as finished.
     */
    public void setLoaded() {
        isLoading = false;
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * The size is read before clearing, since it is 0 afterwards; every former row is then
     * reported as removed from index 0.
     */
    public void clear() {
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the live backing list; adding to or removing from it changes the adapter without any
     * notify call.
     */
    public ArrayList<MissingRemarksDashboardStateBottomRemarks.Data> adapterList() {
        return list;
    }

    /**
     * Get Remarks Data Item
     * @param position The Index of Item
     * @return Remarks Data
     */
    public MissingRemarksDashboardStateBottomRemarks.Data getItem(int position) {
        // Returns null for a progress entry and throws IndexOutOfBoundsException for a position
        // outside the list.
        return list.get(position);
    }
}

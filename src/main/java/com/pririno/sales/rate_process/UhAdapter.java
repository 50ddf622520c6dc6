/*
 * Shows a list of rate-process requests in a RecyclerView, one expandable card per request, where
 * a null entry stands for a pagination progress row. getItemViewType picks ITEM or LOADING from
 * that nullness, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills a
 * CallsViewHolder from one RateProcessUhView.List entry: text fields, a status label whose tint
 * and "by" line depend on the status, a nested list of input-type request data, and a report link
 * hidden for users at level TL. Clicks on the card, the report link and the history link go to the
 * registered OnItemClickListener along with the position and entry. The list given to the
 * constructor is kept by reference, and adapterList and getItem expose it.
 */
package com.pririno.sales.rate_process;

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
import com.pririno.sales.bean.RateProcessUhView;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.ArrayList;

public class UhAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor calls openOnlyOne(false) on this collection, so opening one card does not
     * close the others.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();
    /**
     * Public paging flag that callers read and set; setLoaded clears it.
     */
    public boolean isLoading = false;
    OnItemClickListener onItemClickListener;
    /**
     * null entries mark loading rows; see getItemViewType.
     */
    ArrayList<RateProcessUhView.List> list;
    Context context;
    /**
     * Gives the logged-in user's info, which decides whether the report link shows.
     */
    SharedObjects sharedObjects;
    /**
     * ITEM and LOADING are the only values getItemViewType returns.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    public UhAdapter(ArrayList<RateProcessUhView.List> list, Context context) {
        this.list = list;
        this.context = context;
        this.sharedObjects = new SharedObjects(context);
        expansionsCollection.openOnlyOne(false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so the colour lookups in
        // onBindViewHolder use the RecyclerView's context.
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.itemview_pagination_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.itemview_rate_process_uh, parent, false);
        viewHolder = new CallsViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // data is null for a loading row and is read only in the ITEM branch.
        final RateProcessUhView.List data = list.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                // Any exception while binding is caught and printed, and the holder keeps whatever
                // was set before the exception.
                try {
                    final CallsViewHolder viewHolder = (CallsViewHolder) holder;

                    // Every field is set on each bind, to an empty string when the value is
                    // missing, so a reused holder never shows the previous request's text.
                    if (!TextUtils.isEmpty(data.getClient_name()))
                        viewHolder.txtClient.setText(data.getClient_name());
                    else
                        viewHolder.txtClient.setText("");

                    // Reformats the request date from the API format into the dash format through
                    // SharedObjects.convertDateFormat.
                    if (!TextUtils.isEmpty(data.getRequest_date()))
                        viewHolder.txtReqDate.setText(SharedObjects.convertDateFormat(data.getRequest_date(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.DATE_FORMAT_DASH));
                    else
                        viewHolder.txtReqDate.setText("");

                    // The default "Requested by" line; the approved, rejected, returned and
                    // esclate branches below overwrite it with their own verb and the same
                    // request_by name.
                    if (!TextUtils.isEmpty(data.getRequest_by()))
                        viewHolder.txtRequestBy.setText("Requested by " + data.getRequest_by());
                    else
                        viewHolder.txtRequestBy.setText("");

                    // Status matching ignores case. "refer back", "return" and "returned" all map
                    // to the returned style. A status that matches none of these keeps its text
                    // and shows the layout's default tint.
                    viewHolder.txtStatus.setBackgroundTintList(viewHolder.defaultStatusTint);
                    // Example: status "REJECTED" shows as firstLetterCapsEachWord of the status,
                    // gets the red tint and, when request_by is set, the line "Rejected by"
                    // followed by the name; "pending" changes only the tint and keeps the
                    // "Requested by" line.
                    if (!TextUtils.isEmpty(data.getStatus())) {
                        viewHolder.txtStatus.setText(AppUtils.firstLetterCapsEachWord(data.getStatus()));
                        if (data.getStatus().equalsIgnoreCase("approved")) {
                            if (!TextUtils.isEmpty(data.getRequest_by()))
                                viewHolder.txtRequestBy.setText("Approved by " + data.getRequest_by());
                            else
                                viewHolder.txtRequestBy.setText("");

                            viewHolder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green));
                        } else if (data.getStatus().equalsIgnoreCase("pending")) {
                            viewHolder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorAccent));
                        } else if (data.getStatus().equalsIgnoreCase("rejected")) {
                            if (!TextUtils.isEmpty(data.getRequest_by()))
                                viewHolder.txtRequestBy.setText("Rejected by " + data.getRequest_by());
                            else
                                viewHolder.txtRequestBy.setText("");

                            viewHolder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red));
                        } else if (data.getStatus().equalsIgnoreCase("refer back") || data.getStatus().equalsIgnoreCase("return") || data.getStatus().equalsIgnoreCase("returned")) {
                            if (!TextUtils.isEmpty(data.getRequest_by()))
                                viewHolder.txtRequestBy.setText("Returned by " + data.getRequest_by());
                            else
                                viewHolder.txtRequestBy.setText("");

                            viewHolder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.secondaryTextColor));
                        } else if (data.getStatus().equalsIgnoreCase("esclate")) {
                            if (!TextUtils.isEmpty(data.getRequest_by()))
                                viewHolder.txtRequestBy.setText("Escalate by " + data.getRequest_by());
                            else
                                viewHolder.txtRequestBy.setText("");

                            viewHolder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
                        }
                    } else
                        viewHolder.txtStatus.setText("");

                    if (!TextUtils.isEmpty(data.getRequest_level()))
                        viewHolder.txtLevel.setText(data.getRequest_level());
                    else
                        viewHolder.txtLevel.setText("");

                    if (!TextUtils.isEmpty(data.getType()))
                        viewHolder.txtType.setText(data.getType());
                    else
                        viewHolder.txtType.setText("");

                    if (!TextUtils.isEmpty(data.getUNIT()))
                        viewHolder.txtUnit.setText(data.getUNIT());
                    else
                        viewHolder.txtUnit.setText("");

                    if (!TextUtils.isEmpty(data.getCategory_name()))
                        viewHolder.txtCategory.setText(data.getCategory_name());
                    else
                        viewHolder.txtCategory.setText("");

                    if (!TextUtils.isEmpty(data.getFrom()))
                        viewHolder.txtFrom.setText(data.getFrom());
                    else
                        viewHolder.txtFrom.setText("");

                    if (!TextUtils.isEmpty(data.getTo()))
                        viewHolder.txtTo.setText(data.getTo());
                    else
                        viewHolder.txtTo.setText("");

                    if (!TextUtils.isEmpty(data.getRequestID()))
                        viewHolder.txtRequestId.setText("Request ID " + data.getRequestID());
                    else
                        viewHolder.txtRequestId.setText("");

                    // Only rows whose row_type equals "input", ignoring case, reach the nested
                    // list. For example, rows typed input, empty and Input give a two-row
                    // UhRequestDataAdapter, and if no rows qualify, llData is hidden.
                    if (data.getRequest_Data() != null && data.getRequest_Data().size() > 0) {
                        ArrayList<RateProcessUhView.Request_Data> inputRequestData = new ArrayList<>();
                        for (int i = 0; i < data.getRequest_Data().size(); i++) {
                            if (!TextUtils.isEmpty(data.getRequest_Data().get(i).getRow_type())
                                    && data.getRequest_Data().get(i).getRow_type().equalsIgnoreCase("input"))
                                inputRequestData.add(data.getRequest_Data().get(i));
                        }

                        if (inputRequestData.size() > 0) {
                            // A new nested adapter is built on every bind from the filtered copy,
                            // so the rows of the entry itself are never changed.
                            UhRequestDataAdapter requestDataAdapter = new UhRequestDataAdapter(inputRequestData);
                            viewHolder.rvRequestData.setAdapter(requestDataAdapter);
                            viewHolder.llData.setVisibility(View.VISIBLE);
                        } else
                            viewHolder.llData.setVisibility(View.GONE);
                    } else {
                        viewHolder.llData.setVisibility(View.GONE);
                    }

                    // A user level of TL in any case hides the report link; missing user info or
                    // an empty level shows it.
                    if (sharedObjects.getUserInfo() != null && !TextUtils.isEmpty(sharedObjects.getUserInfo().getUSER_LEVEL())
                            && sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("TL")) {
                        viewHolder.txtOpenReport.setVisibility(View.GONE);
                    } else {
                        viewHolder.txtOpenReport.setVisibility(View.VISIBLE);
                    }

                    // The three listeners capture this bind's position and read list.get(position)
                    // when the click happens, so they hand over whatever entry sits at that index
                    // then.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemClickListener(position, list.get(position));
                        }
                    });

                    viewHolder.txtOpenReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onReportClickListener(position, list.get(position));
                        }
                    });

                    viewHolder.txtHistory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onHistoryClickListener(position, list.get(position));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case LOADING:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts loading rows too, since they are null entries in the same list.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (list.get(position) == null) ? LOADING : ITEM; // a null entry marks the loading row
    }

    /**
     * Only resets the flag; removing the null loading entry is left to the caller.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Adds nothing beyond the base behaviour.
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the same list the adapter draws from, so changes made through it show once the
     * adapter is notified.
     */
    public ArrayList<RateProcessUhView.List> adapterList() {
        return list;
    }

    public RateProcessUhView.List getItem(int pos) {
        // Returns null for a loading row.
        return list.get(pos);
    }

    /**
     * Holds the progress layout; onBindViewHolder does nothing for it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, and any lookup
     * failure surfaces there.
     */
    static class CallsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtClient)
        TextView txtClient;
        @BindView(R.id.elClient)
        ExpansionLayout elClient;
        @BindView(R.id.txtType)
        TextView txtType;
        @BindView(R.id.txtLevel)
        TextView txtLevel;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtReqDate)
        TextView txtReqDate;
        @BindView(R.id.txtUnit)
        TextView txtUnit;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtFrom)
        TextView txtFrom;
        @BindView(R.id.txtTo)
        TextView txtTo;
        @BindView(R.id.txtOpenReport)
        TextView txtOpenReport;
        @BindView(R.id.txtRequestBy)
        TextView txtRequestBy;
        @BindView(R.id.txtRequestId)
        TextView txtRequestId;
        @BindView(R.id.txtHistory)
        TextView txtHistory;
        @BindView(R.id.llData)
        LinearLayout llData;
        @BindView(R.id.rvRequestData)
        RecyclerView rvRequestData;
        /**
         * Captured right after binding, before any bind changes the tint, so onBindViewHolder can
         * restore the layout's own tint for statuses that match no branch.
         */
        android.content.res.ColorStateList defaultStatusTint;

        public CallsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultStatusTint = txtStatus.getBackgroundTintList();
        }

        public void bind(Object modelData) {
            // modelData is not read; the only effect is to collapse the card's expansion layout.
            elClient.collapse(false);
        }

        public ExpansionLayout getExpansionLayout() {
            return elClient;
        }

    }

    /**
     * The three click callbacks receive the clicked position and the entry found there at click
     * time.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int position, RateProcessUhView.List data);

        public void onReportClickListener(int position, RateProcessUhView.List data);

        public void onHistoryClickListener(int position, RateProcessUhView.List data);


        public void onViewHideListener(boolean isViewHide);
    }
}

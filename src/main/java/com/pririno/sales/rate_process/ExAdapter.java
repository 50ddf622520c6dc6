/*
 * Shows rate-process requests as expandable cards in a RecyclerView, filling each card from one
 * RateProcessExView.List entry. onCreateViewHolder inflates the card and records the parent's
 * context, which onBindViewHolder later uses to resolve status tint colors, so binding relies on a
 * holder having been created first. Each bind writes every text field. When the entry has request
 * data, the bind gives the card's inner RecyclerView a fresh ExRequestDataAdapter over that data.
 * Taps on the card, its remarks area and its history label go to one optional OnItemClickListener,
 * together with the position and the entry.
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
import com.pririno.sales.bean.RateProcessExView;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.ArrayList;

public class ExAdapter extends RecyclerView.Adapter<ExAdapter.ViewHolder> {

    /**
     * Backing list, held by reference and read directly on every bind and count, so changes by the
     * caller appear once the adapter is notified.
     */
    ArrayList<RateProcessExView.List> list;
    /**
     * Taken from the parent in onCreateViewHolder; it stays null until the first holder is
     * created.
     */
    Context context;
    /**
     * Panel group that the constructor sets so expansion is not limited to a single open panel.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();
    /**
     * Optional; when null, all three click handlers below do nothing.
     */
    OnItemClickListener onItemClickListener;


    public ExAdapter(ArrayList<RateProcessExView.List> list) {
        this.list = list;
        expansionsCollection.openOnlyOne(false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_rate_process_ex, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every branch below sets a value, even an empty one, because a recycled holder keeps
        // showing the previous entry's text until it is overwritten.
        RateProcessExView.List requestData = list.get(position);

        if (!TextUtils.isEmpty(requestData.getClient_name())) {
            holder.txtClient.setText(requestData.getClient_name());
        } else {
            holder.txtClient.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getRequest_date())) {
            // The date is rewritten from the API format to the dash format through SharedObjects
            // before display.
            holder.txtReqDate.setText(SharedObjects.convertDateFormat(requestData.getRequest_date(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.DATE_FORMAT_DASH));
        } else {
            holder.txtReqDate.setText("");
        }
        // The tint is cleared first, so a recycled holder does not keep an earlier status color
        // when the new status matches none of the cases.
        holder.txtStatus.setBackgroundTintList(null);
        if (!TextUtils.isEmpty(requestData.getStatus())) {
            // The displayed text capitalises each word's first letter through AppUtils, while the
            // comparisons below still use the raw value.
            holder.txtStatus.setText(AppUtils.firstLetterCapsEachWord(requestData.getStatus()));
            // Status matching ignores case, so "Approved" and "APPROVED" both get the green tint.
            // An empty or unlisted status shows no tint.
            if (requestData.getStatus().equalsIgnoreCase("approved")) {
                holder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.green));
            } else if (requestData.getStatus().equalsIgnoreCase("pending")) {
                holder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.colorAccent));
            } else if (requestData.getStatus().equalsIgnoreCase("rejected")) {
                holder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.red));
            } else if (requestData.getStatus().equalsIgnoreCase("refer back")
                    || requestData.getStatus().equalsIgnoreCase("return")
                    || requestData.getStatus().equalsIgnoreCase("returned")) {
                holder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.secondaryTextColor));
            } else if (requestData.getStatus().equalsIgnoreCase("esclate")) {
                holder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.colorPrimary));
            }
        } else {
            holder.txtStatus.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getRequest_level())) {
            holder.txtLevel.setText(requestData.getRequest_level());
        } else {
            holder.txtLevel.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getType())) {
            holder.txtType.setText(requestData.getType());
        } else {
            holder.txtType.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getUNIT())) {
            holder.txtUnit.setText(requestData.getUNIT());
        } else {
            holder.txtUnit.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getCategory_name())) {
            holder.txtCategory.setText(requestData.getCategory_name());
        } else {
            holder.txtCategory.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getRequestID())) {
            // The id gets a prefix, so an id of "42" shows as "Request ID 42".
            holder.txtRequestId.setText("Request ID " + requestData.getRequestID());
        } else {
            holder.txtRequestId.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getFrom())) {
            holder.txtFrom.setText(requestData.getFrom());
        } else {
            holder.txtFrom.setText("");
        }
        if (!TextUtils.isEmpty(requestData.getTo())) {
            holder.txtTo.setText(requestData.getTo());
        } else {
            holder.txtTo.setText("");
        }
        // Add data to Dynamic Layout
        if (requestData.getRequest_Data() != null && requestData.getRequest_Data().size() > 0) {
            holder.llData.setVisibility(View.VISIBLE);
            // A new inner adapter is built on every bind, so the nested list always reflects the
            // entry currently bound to this holder.
            ExRequestDataAdapter adapter = new ExRequestDataAdapter(requestData.getRequest_Data());
            holder.rvRequestData.setAdapter(adapter);
        } else {
            // GONE rather than INVISIBLE, so a card without request data reserves no space for the
            // empty section.
            holder.llData.setVisibility(View.GONE);
        }
        // A card tap reports this bind's position and the entry that the list holds at that
        // position when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, list.get(position));
                }
            }
        });
        // Remarks and history taps go to their own listener methods, so one listener can tell the
        // three targets apart.
        holder.llRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRemarksClickListener(position, list.get(position));
                }
            }
        });
        holder.txtHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onHistoryClickListener(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives zero cards.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Adds nothing beyond the superclass behavior.
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it change what later binds
     * show.
     */
    public ArrayList<RateProcessExView.List> adapterList() {
        return list;
    }

    public RateProcessExView.List getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, as ArrayList.get does.
        return list.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtClient)
        TextView txtClient;
        @BindView(R.id.elClient)
        ExpansionLayout elClient;
        @BindView(R.id.llRemarks)
        LinearLayout llRemarks;
        @BindView(R.id.txtHistory)
        TextView txtHistory;
        @BindView(R.id.llData)
        LinearLayout llData;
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
        @BindView(R.id.txtRequestId)
        TextView txtRequestId;
        @BindView(R.id.rvRequestData)
        RecyclerView rvRequestData;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is used, because onBindViewHolder assumes that every field
            // is already set.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Object object) {
            // Collapses the card's expansion panel, passing false as the animate flag.
            elClient.collapse(false);
        }

        public ExpansionLayout getExpansionLayout() {
            // Gives callers direct access to the card's expansion panel.
            return elClient;
        }
    }


    /**
     * Receives card events; each click method gets the position and the entry from the bind that
     * set the handler.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, RateProcessExView.List item);

        void onRemarksClickListener(int position, RateProcessExView.List item);

        void onHistoryClickListener(int position, RateProcessExView.List item);

        void onViewHideListener(boolean value);
    }
}

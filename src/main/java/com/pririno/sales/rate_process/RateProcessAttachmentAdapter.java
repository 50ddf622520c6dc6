/*
 * Feeds a RecyclerView with one itemview_name row per attachment, showing the last path segment of
 * the attachment's filename. Taps go to an optional listener along with the tapped position and
 * item. The list is kept by reference, so a caller that changes it must notify the adapter itself.
 * The listener can be set at any time, because it is read only when a tap happens.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.RateProcessAttachments;

import java.util.ArrayList;

/**
 * Files attached to a rate request, listed by file name; a tap opens the file.
 */
public class RateProcessAttachmentAdapter extends RecyclerView.Adapter<RateProcessAttachmentAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in; it is read on every bind, count and tap.
     */
    ArrayList<RateProcessAttachments.Data> list;
    OnItemClickListener onItemClickListener;
    Context context;

    public RateProcessAttachmentAdapter(ArrayList<RateProcessAttachments.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        RateProcessAttachments.Data model = list.get(position);
        String name = model.getFilename();
        // Shows only the last path segment: a filename of "uploads/rate/quote.pdf" shows as
        // "quote.pdf". When parsing yields no segment, the raw text is kept.
        if (!TextUtils.isEmpty(name) && Uri.parse(name).getLastPathSegment() != null) {
            name = Uri.parse(name).getLastPathSegment();
        }
        // A null or empty filename shows as an empty string, so a recycled row does not keep the
        // previous item's text.
        holder.txtName.setText(!TextUtils.isEmpty(name) ? name : "");
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so the item reported is the one at the row's
                // current adapter position, not the position it was bound with.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, RateProcessAttachments.Data model);
    }
}

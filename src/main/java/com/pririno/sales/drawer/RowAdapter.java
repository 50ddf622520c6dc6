/*
 * Shows any list as two-text rows whose text, background colour and tap action all come from a Row
 * callback supplied by the screen. On every bind the adapter asks Row for the item's title, detail
 * and colour resource, and it passes taps back with the item.
 */
package com.pririno.sales.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;

import java.util.List;

/**
 * Two-line list rows (itemview_report_row) for the plain list screens: the screen tells how an
 * item reads (title, detail, background colour) and what a tap does.
 */
public class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.ViewHolder> {

    public interface Row<T> {
        String title(T item);

        String detail(T item);

        /**
         * Returns a colour resource id, which onBindViewHolder resolves with
         * ContextCompat.getColor.
         */
        int colorRes(T item);

        void onClick(int position, T item);
    }

    /**
     * The caller's list itself, not a copy; after changing it, the caller must notify the adapter.
     */
    private final List<T> list;
    private final Row<T> row;

    public RowAdapter(List<T> list, Row<T> row) {
        this.list = list;
        this.row = row;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = list.get(position);
        holder.txtTitle.setText(row.title(item));
        holder.txtDetail.setText(row.detail(item));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), row.colorRes(item)));
        // The position is read when the row is tapped and may be RecyclerView.NO_POSITION if the
        // row has just been removed. item is the one that was bound.
        holder.itemView.setOnClickListener(v -> row.onClick(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDetail = itemView.findViewById(R.id.txtDetail);
        }
    }
}

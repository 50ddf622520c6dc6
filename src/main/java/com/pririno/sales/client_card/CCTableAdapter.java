/*
 * Base adapter for fixed-column tables. Subclasses decide which row is the header and how a data
 * row splits into strings. This class builds every row from the same row layout, with one 110 dp
 * cell per title. The titles array fixes the column count for all rows, so longer getColumns
 * results are cut off and shorter ones are padded with blank cells.
 */
package com.pririno.sales.client_card;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;

import java.util.ArrayList;

/**
 * A plain client-card table: one cell per column, a header row (the placeholder row the screen
 * puts first) showing the column titles from a string array, and data rows on white.
 */
public abstract class CCTableAdapter<T> extends RecyclerView.Adapter<CCTableAdapter.RowViewHolder> {

    ArrayList<T> list;
    Context context;
    /**
     * Read once in the constructor; its length is the column count of every row, header or data.
     */
    private final String[] titles;

    protected CCTableAdapter(ArrayList<T> list, Context context, int titlesArrayId) {
        this.list = list;
        this.context = context;
        this.titles = context.getResources().getStringArray(titlesArrayId);
    }

    protected abstract boolean isHeader(T data);

    protected abstract String[] getColumns(T data);

    @Override
    public int getItemViewType(int position) {
        // Header rows get view type 1 and data rows type 2, so RecyclerView keeps them in separate
        // pools, although both inflate the same layout.
        return isHeader(list.get(position)) ? 1 : 2;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_table_row, parent, false);
        // Each holder gets one cell per title, and onBindViewHolder relies on this when it walks
        // holder.cells.
        return new RowViewHolder(view, titles.length);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        T data = list.get(position);
        boolean header = isHeader(data);
        String[] values = header ? titles : getColumns(data);
        for (int i = 0; i < holder.cells.length; i++) {
            // Missing trailing values and null values both show as blank. For example, with 4
            // titles and a 3-value row, the fourth cell shows "".
            String value = i < values.length ? values[i] : "";
            holder.cells[i].setText(TextUtils.isEmpty(value) ? "" : value);
            // Typeface, background and text color are set on every bind in both branches, because
            // a recycled holder may last have shown the other kind of row.
            holder.cells[i].setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        }
        holder.llMain.setBackgroundColor(ContextCompat.getColor(context, header ? R.color.colorPrimary : R.color.white));
        int textColor = ContextCompat.getColor(context, header ? R.color.white : R.color.primaryTextColor);
        for (TextView cell : holder.cells) {
            cell.setTextColor(textColor);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        TextView[] cells;

        public RowViewHolder(@NonNull View itemView, int columns) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            cells = new TextView[columns];
            // 110 dp converted to pixels for the screen density, e.g. 330 px at density 3. Every
            // cell gets this fixed width, so columns line up across rows.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, itemView.getResources().getDisplayMetrics());
            for (int i = 0; i < columns; i++) {
                cells[i] = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.itemview_cc_table_cell, llMain, false);
                cells[i].setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                llMain.addView(cells[i]);
            }
        }
    }
}

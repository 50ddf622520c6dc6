package com.pririno.sales.rate_process;

import android.view.View;
import android.widget.TextView;

import com.pririno.sales.R;
import com.pririno.sales.table_view.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Row header cell of the rate-process and MDO tables: one text view.
 */
public class RowHeaderViewHolder extends AbstractViewHolder {

    public final TextView row_header_textview;

    public RowHeaderViewHolder(View itemView) {
        super(itemView);
        row_header_textview = itemView.findViewById(R.id.row_header_textview);
    }
}

/*
 * Shows a RecyclerView list of INNER_DATA items as KPI tiles, each with a title and a value.
 * onBindViewHolder picks a background colour for the title from a fixed set of short codes and
 * formats the value. It forwards taps to an optional listener, but only for rows with a non-empty
 * title. Each holder saves the layout's own title background when it is created, so rows without a
 * title can restore it after recycling.
 */
package com.pririno.sales.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.INNER_DATA;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class BusinessKPIAdapter extends RecyclerView.Adapter<BusinessKPIAdapter.ViewHolder> {

    /**
     * The list is stored by reference, not copied; adapterList returns the same object, so outside
     * changes need a notify call on this adapter to show.
     */
    ArrayList<INNER_DATA> list;
    Context context;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position, INNER_DATA bean);
    }

    /**
     * The listener is read at click time, so setting or replacing it later affects rows that are
     * already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BusinessKPIAdapter(ArrayList<INNER_DATA> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BusinessKPIAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.itemview_business_kpi, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessKPIAdapter.ViewHolder holder, final int position) {

        final INNER_DATA bean = list.get(position);

        // An empty title clears txtTitle and restores its layout background, so a recycled
        // holder does not keep the previous row's text and colour.
        if (!TextUtils.isEmpty(bean.getTITLE())) {
            holder.txtTitle.setText(bean.getTITLE());

            // Matching ignores case, so "PRO" and "pro" both give red_dark; any title outside the
            // listed codes, such as "abc", falls to colorPrimary.
            if (bean.getTITLE().equalsIgnoreCase("pro") || bean.getTITLE().equalsIgnoreCase("reg")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red_dark));
            } else if (bean.getTITLE().equalsIgnoreCase("spl") || bean.getTITLE().equalsIgnoreCase("sfall") || bean.getTITLE().equalsIgnoreCase("roih")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
            } else if (bean.getTITLE().equalsIgnoreCase("ly ach")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
            } else if (bean.getTITLE().equalsIgnoreCase("bill")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            } else if (bean.getTITLE().equalsIgnoreCase("unbld")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            } else if (bean.getTITLE().equalsIgnoreCase("si")) {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.pink_dark));
            } else {
                holder.txtTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        } else {
            holder.txtTitle.setText("");
            holder.txtTitle.setBackground(holder.titleBackground);
        }

        // Null or empty data shows "0"; any other value is shown as returned by
        // AppConstants.convertValuesWithoutDec.
        if (!TextUtils.isEmpty(bean.getDATA())) {
            holder.txtValue.setText(AppConstants.convertValuesWithoutDec(bean.getDATA()));
        } else {
            holder.txtValue.setText("0");
        }

        // Each bind replaces the row's listener, and the new one captures this bind's bean and
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rows without a title ignore taps, which matches their plain restored background.
                if (TextUtils.isEmpty(bean.getTITLE())) {
                    return;
                }
                if (onItemClickListener != null) {
                    // The item passed is looked up again by the position captured at bind time,
                    // not taken from the captured bean.
                    onItemClickListener.onItemClickListener(position, list.get(position));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtValue, txtTitle;
        ImageView imgInfo;
        android.graphics.drawable.Drawable titleBackground;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtValue = itemView.findViewById(R.id.txtValue);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            // The background is read before any bind changes it, so it is the layout's original
            // drawable that onBindViewHolder restores for untitled rows.
            titleBackground = txtTitle.getBackground();
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }


    }

    public ArrayList<INNER_DATA> adapterList() {
        return list;
    }

    /**
     * Like list.get, this throws IndexOutOfBoundsException for a position outside the list.
     */
    public INNER_DATA getItem(int position) {
        return list.get(position);
    }


}

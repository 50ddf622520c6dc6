/*
 * Each entry is a string, tested once per bind: if it is non-empty and starts with "http", Picasso
 * loads it into the cell with ic_no_image as the error image. Otherwise the cell shows ic_no_image
 * directly. The click handler reuses the same test to open the link, then reports the position and
 * the raw string to the optional listener.
 */
package com.pririno.sales.buying_pattern;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid of creative links, each shown as its image. A web link opens in the browser; every tap is
 * also reported to the listener, which deals with entries that are not web links.
 */
public class CreativeLinksAdapter extends RecyclerView.Adapter<CreativeLinksAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClickListener(int position, String link);
    }

    ArrayList<String> list;
    Context context;
    OnItemClickListener onItemClickListener;

    public CreativeLinksAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_creative_link, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final String link = list.get(position);
        // A prefix test: both http and https pass, as does any other string starting with "http".
        // A null or empty entry counts as not a web link.
        final boolean isWebLink = !TextUtils.isEmpty(link) && link.startsWith("http");
        if (isWebLink) {
            Picasso.get().load(link).error(R.drawable.ic_no_image).into(holder.imgLink);
        } else {
            // Setting the placeholder explicitly also replaces the image a recycled cell showed
            // for an earlier link.
            holder.imgLink.setImageResource(R.drawable.ic_no_image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWebLink) {
                    // ACTION_VIEW on the parsed URI lets the system choose the app that opens the
                    // link. The listener is still called afterwards.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects moves since binding. It may
                    // be RecyclerView.NO_POSITION (-1) while the list is being updated.
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition(), link);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLink;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgLink = itemView.findViewById(R.id.imgLink);
        }
    }
}

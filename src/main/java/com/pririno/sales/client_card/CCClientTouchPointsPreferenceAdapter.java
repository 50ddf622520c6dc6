/*
 * Lists client touch-point preference records in a RecyclerView, mixing header rows and detail
 * rows in one list. getItemViewType picks the row kind from each record's name, and
 * onCreateViewHolder inflates the matching layout for that kind. onBindViewHolder fills only
 * detail rows, copying each text field of the record into its view. The list is the only data
 * state and is read by every callback; swapping it through setData also tells the view to redraw.
 */
package com.pririno.sales.client_card;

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
import com.pririno.sales.bean.CCClientTouchPoints;

import java.util.ArrayList;

public class CCClientTouchPointsPreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   
    
    /**
     * Held by reference, not copied, and must be non-null because getItemCount and getItemViewType
     * read it directly; the positions RecyclerView passes index straight into it.
     */
    private ArrayList<CCClientTouchPoints.Data> list;
    private Context context;

    public CCClientTouchPointsPreferenceAdapter(ArrayList<CCClientTouchPoints.Data> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // 1 is the header kind returned by getItemViewType; every other value, in practice 2, gets
        // the detail layout. Inflating with attachToRoot false leaves attaching the row to
        // RecyclerView.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_client_touch_points_preference_header, parent, false);
            HeaderViewHolder viewHolder = new HeaderViewHolder(v);
            return viewHolder;
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_cc_client_touch_points_preference, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(v);
            return viewHolder;
        }
    }

    // A row whose name is "header" is shown with the header layout
    @Override
    public int getItemViewType(int position) {
        // getCp_name must not be null for any record here, since equalsIgnoreCase is called on it;
        // the match ignores case, so "Header" or "HEADER" also select the header layout.
        if (list.get(position).getCp_name().equalsIgnoreCase("header")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vhHolder, final int position) {

        // Header holders fall through with nothing bound, so no field of the record reaches a
        // header row.
        if (vhHolder instanceof CCClientTouchPointsPreferenceAdapter.ItemViewHolder) {

            CCClientTouchPointsPreferenceAdapter.ItemViewHolder holder = (CCClientTouchPointsPreferenceAdapter.ItemViewHolder) vhHolder;

            CCClientTouchPoints.Data data = list.get(position);


            // Every text view is written on each bind, with an empty string when the value is null
            // or empty, because a recycled holder would otherwise keep the text of the row it
            // showed before.
            if (!TextUtils.isEmpty(data.getCp_name())) {
                holder.txtName.setText(data.getCp_name());
            } else {
                holder.txtName.setText("");
            }

            if (!TextUtils.isEmpty(data.getCp_desgination())) {
                holder.txtDesignation.setText(data.getCp_desgination());
            } else {
                holder.txtDesignation.setText("");
            }

            if (!TextUtils.isEmpty(data.getMovie())) {
                holder.txtMovie.setText(data.getMovie());
            } else {
                holder.txtMovie.setText("");
            }

            if (!TextUtils.isEmpty(data.getMovietext())) {
                holder.txtTypeMovie.setText(data.getMovietext());
            } else {
                holder.txtTypeMovie.setText("");
            }

            if (!TextUtils.isEmpty(data.getFood())) {
                holder.txtFood.setText(data.getFood());
            } else {
                holder.txtFood.setText("");
            }

            if (!TextUtils.isEmpty(data.getFoodtext())) {
                holder.txtTypeFood.setText(data.getFoodtext());
            } else {
                holder.txtTypeFood.setText("");
            }

            if (!TextUtils.isEmpty(data.getFitness())) {
                holder.txtFitness.setText(data.getFitness());
            } else {
                holder.txtFitness.setText("");
            }

            if (!TextUtils.isEmpty(data.getFitnesstext())) {
                holder.txtFitnessMantra.setText(data.getFitnesstext());
            } else {
                holder.txtFitnessMantra.setText("");
            }

            if (!TextUtils.isEmpty(data.getGreenry())) {
                holder.txtGreenryProjects.setText(data.getGreenry());
            } else {
                holder.txtGreenryProjects.setText("");
            }

            if (!TextUtils.isEmpty(data.getBook())) {
                holder.txtReadingBooks.setText(data.getBook());
            } else {
                holder.txtReadingBooks.setText("");
            }

            if (!TextUtils.isEmpty(data.getBooktext())) {
                holder.txtTypeofBooks.setText(data.getBooktext());
            } else {
                holder.txtTypeofBooks.setText("");
            }
            if (!TextUtils.isEmpty(data.getPolitics())) {
                holder.txtPolitical.setText(data.getPolitics());
            } else {
                holder.txtPolitical.setText("");
            }

            if (!TextUtils.isEmpty(data.getSports())) {
                holder.txtSports.setText(data.getSports());
            } else {
                holder.txtSports.setText("");
            }

            holder.txtTypeSports.setText("");

            if (!TextUtils.isEmpty(data.getCsr())) {
                holder.txtCSR.setText(data.getCsr());
            } else {
                holder.txtCSR.setText("");
            }

            if (!TextUtils.isEmpty(data.getCsrtext())) {
                holder.txtTypeCSR.setText(data.getCsrtext());
            } else {
                holder.txtTypeCSR.setText("");
            }

            if (!TextUtils.isEmpty(data.getAutomobile())) {
                holder.txtAutomobiles.setText(data.getAutomobile());
            } else {
                holder.txtAutomobiles.setText("");
            }

            if (!TextUtils.isEmpty(data.getGadget())) {
                holder.txtGadgets.setText(data.getGadget());
            } else {
                holder.txtGadgets.setText("");
            }

            // Set on every bind so the background never depends on the row a recycled holder
            // displayed earlier.
            holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));


            // Stores the record and its bind-time position on the row view under resource-id keys,
            // so code that only has the view can get both back; the stored position is not updated
            // if rows later move without a rebind.
            vhHolder.itemView.setTag(R.string.MODEL, data);
            vhHolder.itemView.setTag(R.string.position, position);

        }

    }

    @Override
    public int getItemCount() {
        // Counts header rows too, since they are entries of the same list.
        return list.size();
    }

    /**
     * An empty list replaces the rows already shown, so nothing stale stays; a null list is
     * ignored.
     */
    public void setData(ArrayList<CCClientTouchPoints.Data> list) {
        if (list != null) {
            // The new list is kept by reference, so the caller's later edits to it reach the
            // screen only after the adapter is notified again.
            this.list = list;
            // Redraws every row, because no per-item difference between the old and new list is
            // computed.
            notifyDataSetChanged();
        }
    }

    /**
     * Declares no bound views, so ButterKnife.bind has no fields to fill for it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this , v);
        }
    }


    /**
     * Its package-private fields are assigned from outside by the ItemViewHolder_ViewBinding
     * class, which ButterKnife.bind in the constructor locates and runs.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.txtDesignation)
        TextView txtDesignation;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtMovie)
        TextView txtMovie;
        @BindView(R.id.txtTypeMovie)
        TextView txtTypeMovie;
        @BindView(R.id.txtFood)
        TextView txtFood;
        @BindView(R.id.txtTypeFood)
        TextView txtTypeFood;
        @BindView(R.id.txtFitness)
        TextView txtFitness;
        @BindView(R.id.txtFitnessMantra)
        TextView txtFitnessMantra;
        @BindView(R.id.txtGreenryProjects)
        TextView txtGreenryProjects;
        @BindView(R.id.txtReadingBooks)
        TextView txtReadingBooks;
        @BindView(R.id.txtTypeofBooks)
        TextView txtTypeofBooks;
        @BindView(R.id.txtPolitical)
        TextView txtPolitical;
        @BindView(R.id.txtSports)
        TextView txtSports;
        @BindView(R.id.txtTypeSports)
        TextView txtTypeSports;
        @BindView(R.id.txtCSR)
        TextView txtCSR;
        @BindView(R.id.txtTypeCSR)
        TextView txtTypeCSR;
        @BindView(R.id.txtAutomobiles)
        TextView txtAutomobiles;
        @BindView(R.id.txtGadgets)
        TextView txtGadgets;

        public ItemViewHolder(View v) {
            super(v);
            // The Unbinder that bind returns is discarded, so these fields stay set for the
            // holder's lifetime.
            ButterKnife.bind(this , v);
        }
    }

}

/*
 * Shows a tree of category rows as a flat list that expands and collapses in place. modelsAll
 * holds only the rows now on screen, in screen order. Tapping a closed row with children inserts
 * its direct children right after it. Tapping an opened row removes every following deeper row and
 * marks them closed. Each row stores its model and position in view tags, which the click handler
 * reads back. Leaf rows never expand. Only non-total leaves at level 3 are passed to
 * OnCatClickListener. setData replaces the list and redraws everything.
 */
package com.pririno.sales.home_bl_corp;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.CategoryData;
import com.pririno.sales.bean.States;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class BetaCategoryDataAdapter extends RecyclerView.Adapter<BetaCategoryDataAdapter.ViewHolder> {

    /**
     * Rows currently shown, in display order. Expanding inserts into it and collapsing removes
     * from it, so it is the state the click handler edits.
     */
    private ArrayList<CategoryData> modelsAll = new ArrayList<>();
    private Context context;
    SharedObjects sharedObjects;
    /**
     * Receives taps only on non-total leaf rows at level 3.
     */
    private OnCatClickListener onCatClickListener;

    public BetaCategoryDataAdapter(Context context, OnCatClickListener onCatClickListener) {
        this.context = context;
        this.onCatClickListener = onCatClickListener;
        sharedObjects = new SharedObjects(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent,int viewType){
        // The row is inflated against parent but not attached, since RecyclerView attaches it
        // itself.
        return new ViewHolder ( LayoutInflater.from ( context ).inflate ( R.layout.item_category_data , parent , false ) );
    }

    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder,int position){

        CategoryData categoryData = modelsAll.get ( position );

        holder.tvState.setText ( categoryData.title );
        holder.tvFTMLY.setText ( categoryData.ftmLY );
        holder.tvFTMAOP.setText ( categoryData.ftmAOP );
        holder.tvFTMSOP.setText ( categoryData.ftmSOP );
        holder.tvFTDLY.setText ( categoryData.ftdLY );
        holder.tvFTDCY.setText ( categoryData.ftdCY );
        holder.tvMTDLY.setText ( categoryData.mtdLY );
        holder.tvMTDCY.setText ( categoryData.mtdCY );
        // mtdGR is shown with " %" appended and is also parsed as a number below, so it must be
        // numeric text.
        holder.tvMTDGR.setText ( categoryData.mtdGR + " %" );
        holder.tvMTDPROJ.setText ( categoryData.mtdPROJ );

        // Rows whose title contains AppConstants.TOTAL skip the level colours, and they get the
        // total colour only at level 1, so other total rows get a plain white background.
        if (!categoryData.title.contains ( AppConstants.TOTAL )){
            if (categoryData.level==1){
                holder.llMain.setBackgroundColor ( ContextCompat.getColor (context,R.color.level0) );
            }else if (categoryData.level==2){
                holder.llMain.setBackgroundColor ( ContextCompat.getColor (context,R.color.level1) );
            }else if (categoryData.level==3){
                holder.llMain.setBackgroundColor ( ContextCompat.getColor (context,R.color.level2) );
            }else if (categoryData.level==4){
                holder.llMain.setBackgroundColor ( ContextCompat.getColor (context,R.color.white) );
            }else {
                holder.llMain.setBackgroundColor ( ContextCompat.getColor (context,R.color.white) );
            }

        }else {

            if (categoryData.level==1){
                holder.llMain.setBackgroundColor ( ContextCompat.getColor (context,R.color.total) );
            }else {
                holder.llMain.setBackgroundColor ( ContextCompat.getColor (context,R.color.white) );
            }

        }

        // A null mtdGR makes parseDouble throw NullPointerException, and non-numeric text makes it
        // throw NumberFormatException. On a non-total row a negative value such as -2.5 gets a red
        // background with white text, while 0 or more gets a transparent background. Both
        // properties are set in every branch because a recycled holder keeps its previous colours.
        double gr = Double.parseDouble ( categoryData.mtdGR );
        if (!categoryData.title.contains ( AppConstants.TOTAL )){
            if (gr<0.00){
                holder.llGr.setBackgroundColor ( ContextCompat.getColor (context ,R.color.red_trans) );
                holder.tvMTDGR.setTextColor ( ContextCompat.getColor ( context,R.color.white ) );
            }else {
                holder.llGr.setBackgroundColor ( ContextCompat.getColor (context ,android.R.color.transparent) );
                holder.tvMTDGR.setTextColor ( ContextCompat.getColor ( context,R.color.textColorData) );
            }
        }else {
            holder.llGr.setBackgroundColor ( ContextCompat.getColor (context ,android.R.color.transparent) );
            holder.tvMTDGR.setTextColor ( ContextCompat.getColor ( context,R.color.textColorData) );
        }

        // The click handler reads the model and position from these tags rather than from the
        // bind-time values. The notifyItemRangeChanged calls after expanding or collapsing rebind
        // later rows, which refreshes their position tags.
        holder.itemView.setTag ( R.string.MODEL , categoryData );
        holder.itemView.setTag ( R.string.position , position );

        // Only CLOSED and OPENED set an icon. Any other state leaves whatever image the recycled
        // holder already had.
        if(categoryData.state == States.CLOSED) {
            holder.imgArrow.setImageResource( R.drawable.ic_chevron_right );
        }else if(categoryData.state == States.OPENED) {
            holder.imgArrow.setImageResource( R.drawable.ic_chevron_down );
        }

        // Rows without children show the dashed view instead of the arrow. INVISIBLE keeps the
        // hidden view's space in the layout.
        if(categoryData.models.isEmpty()) {
            holder.imgArrow.setVisibility( View.INVISIBLE );
            holder.viewDashed.setVisibility( View.VISIBLE );
        }else {
            holder.imgArrow.setVisibility( View.VISIBLE );
            holder.viewDashed.setVisibility( View.INVISIBLE );
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                int position = ( int ) view.getTag ( R.string.position );
                CategoryData categoryData1 = ( CategoryData ) view.getTag ( R.string.MODEL );
                // A leaf never expands. Leaves that are not level-3, non-total rows are ignored.
                if(categoryData1.models.isEmpty ()) {
                    if (!categoryData1.title.contains ( AppConstants.TOTAL )){
                        if (categoryData1.level==3){
                            onCatClickListener.onCatClickListener ( position,categoryData1 );
                        }
                    }
                    return;
                }
                switch(categoryData1.state) {
                    case CLOSED: {
                        // For example, tapping position 2 with 3 children puts them at positions
                        // 3, 4 and 5 and shifts each later row down by 3. The range change from
                        // position to the end then rebinds those rows, so their position tags
                        // match their new indexes.
                        modelsAll.addAll(position + 1, categoryData1.models);
                        notifyItemRangeInserted( position + 1 , categoryData1.models.size() );
                        notifyItemRangeChanged(position + categoryData1.models.size(), modelsAll.size() - ( position + categoryData1.models.size() ));
                        notifyItemRangeChanged(position, modelsAll.size() - position);
                        // The state flips only after the insert, so the next tap on this row takes
                        // the collapse branch.
                        categoryData1.state = States.OPENED;
                        break;
                    }

                    case OPENED: {
                        // Collapse every following row deeper than this one, up to the end of the list
                        int nextPosition = position + 1;
                        // endPosition starts at the list size, so if no row at the same or a
                        // shallower level follows, everything after the tapped row is removed. For
                        // example, a level-1 row at 0 with rows 1 to 4 deeper and a level-1 row at
                        // 5 gives endPosition 5 and removes 4 rows.
                        int endPosition = modelsAll.size();
                        for(int i = position + 1; i < modelsAll.size(); i++) {
                            CategoryData temp = modelsAll.get(i);
                            if(temp.level <= categoryData1.level) {
                                endPosition = i;
                                break;
                            }
                            // Opened descendants are closed as they are removed. A later expand
                            // inserts only direct children, and the arrows then show right because
                            // no grandchildren are in the list.
                            if (temp.state == States.OPENED){
                                temp.state = States.CLOSED;
                            }
                        }

                        if(endPosition != -1) {
                            // Clearing the subList removes the range from modelsAll itself in one
                            // step.
                            modelsAll.subList(nextPosition, endPosition).clear();
                            notifyItemRangeRemoved(nextPosition, endPosition - nextPosition);
                            notifyItemRangeChanged(nextPosition, endPosition - nextPosition);
                            // Rows from the tapped one to the end are rebound so each position tag
                            // matches the shortened list.
                            notifyItemRangeChanged(position, modelsAll.size() - position);
                        }
                        categoryData1.state = States.CLOSED;
                        break;
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount () {
        return modelsAll.size ();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.viewDashed)
        View viewDashed;
        @BindView(R.id.rlIndicator)
        RelativeLayout rlIndicator;
        @BindView(R.id.llState)
        LinearLayout llState;
        @BindView(R.id.tvFTMLY)
        TextView tvFTMLY;
        @BindView(R.id.tvFTMAOP)
        TextView tvFTMAOP;
        @BindView(R.id.tvFTMSOP)
        TextView tvFTMSOP;
        @BindView(R.id.tvFTDLY)
        TextView tvFTDLY;
        @BindView(R.id.tvFTDCY)
        TextView tvFTDCY;
        @BindView(R.id.tvMTDLY)
        TextView tvMTDLY;
        @BindView(R.id.tvMTDCY)
        TextView tvMTDCY;
        @BindView(R.id.tvMTDGR)
        TextView tvMTDGR;
        @BindView(R.id.tvMTDPROJ)
        TextView tvMTDPROJ;
        @BindView(R.id.llGr)
        LinearLayout llGr;

        public ViewHolder (View itemView) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }

    /**
     * The list is kept by reference, not copied, so expanding and collapsing rows later changes
     * the caller's list.
     */
    public void setData(ArrayList<CategoryData> modelsAll) {
        this.modelsAll = modelsAll;
        notifyDataSetChanged();
    }

    public interface OnCatClickListener {
        void onCatClickListener(int position, CategoryData data);
    }

    /**
     * Scales by densityDpi divided by the 160 dpi baseline. For example, at 320 dpi the factor is
     * 2, so 10 dp becomes 20 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inverse of convertDpToPixel. At 320 dpi, 20 px becomes 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context){
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}

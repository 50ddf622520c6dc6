/*
 * Shows AddRateProcessData entries as rows in a RecyclerView, one row per list element, and
 * reports taps on three views of a row to a single listener. onCreateViewHolder inflates the row
 * layout and binds its views. onBindViewHolder copies ten text values from the element at that
 * position into the row and attaches the click handlers. The adapter keeps the caller's list
 * itself, so whoever changes that list must also send the matching notify call.
 */
package com.pririno.sales.rate_process;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.AddRateProcessData;

import java.util.ArrayList;

public class AddRateProcessDataAdapter extends RecyclerView.Adapter<AddRateProcessDataAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created.
     */
    Context context;
    //Fields
    ArrayList<AddRateProcessData> list;

    //Interface
    OnItemClickListener onItemClickListener;

    public AddRateProcessDataAdapter(ArrayList<AddRateProcessData> list) {
        // The list reference is stored as is; adapterList returns this same object, and
        // getItemCount reads its size on every call.
        this.list = list;
    }


    /**
     * May be set or replaced at any time; the handlers check for null when a click happens, so
     * rows bound before a listener was set still report later clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_add_rate_process, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Every text field is set on each bind, with "" when the value is null or empty,
            // because holders are reused and would otherwise keep the previous row's text.
            AddRateProcessData addRateProcessData = list.get(position);

            if (!TextUtils.isEmpty(addRateProcessData.getEdition())) {
                holder.txtEdition.setText(addRateProcessData.getEdition());
            } else {
                holder.txtEdition.setText("");
            }

            if (!TextUtils.isEmpty(addRateProcessData.getPage())) {
                holder.txtPage.setText(addRateProcessData.getPage());
            } else {
                holder.txtPage.setText("");
            }

            if (!TextUtils.isEmpty(addRateProcessData.getSize())) {
                holder.txtSize.setText(addRateProcessData.getSize());
            } else {
                holder.txtSize.setText("");
            }
            if (!TextUtils.isEmpty(addRateProcessData.getRb_si())) {
                holder.txtRBSI.setText(addRateProcessData.getRb_si());
            } else {
                holder.txtRBSI.setText("");
            }

            if (!TextUtils.isEmpty(addRateProcessData.getSI_Name())) {
                holder.txtSIName.setText(addRateProcessData.getSI_Name());
            } else {
                holder.txtSIName.setText("");
            }

            if (!TextUtils.isEmpty(addRateProcessData.getSI_GRP_NAME())) {
                holder.txtSIGroup.setText(addRateProcessData.getSI_GRP_NAME());
            } else {
                holder.txtSIGroup.setText("");
            }

            if (!TextUtils.isEmpty(addRateProcessData.getRate_proposed())) {
                holder.txtRateProposed.setText(addRateProcessData.getRate_proposed());
            } else {
                holder.txtRateProposed.setText("");
            }

            if (!TextUtils.isEmpty(addRateProcessData.getVolume())) {
                holder.txtVolume.setText(addRateProcessData.getVolume());
            } else {
                holder.txtVolume.setText("");
            }
            if (!TextUtils.isEmpty(addRateProcessData.getNoOfAds())) {
                holder.txtNoOfAds.setText(addRateProcessData.getNoOfAds());
            } else {
                holder.txtNoOfAds.setText("");
            }

            if (!TextUtils.isEmpty(addRateProcessData.getTotalVolume())) {
                holder.txtTotalVolume.setText(addRateProcessData.getTotalVolume());
            } else {
                holder.txtTotalVolume.setText("");
            }

        } catch (Exception exception) {
            // Any exception while filling the row, such as a position past the list end, is only
            // printed. The row may then show a mix of new and old text, and the click handlers
            // below are still attached.
            exception.printStackTrace();
        }


        // A new listener replaces the previous one on every bind, so each reused holder has
        // exactly one handler per view. Tapping the delete image reports onItemClickListener with
        // the element at the holder's current position.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // The holder's current adapter position is read at click time, so it follows
                    // notified inserts and removals.
                    onItemClickListener.onItemClickListener(pos, list.get(pos));
                }
            }
        });

        // The preview image reports onPreviewClickListener. Like the other handlers, it does
        // nothing when no listener is set or the row has no adapter position, as during removal.
        holder.imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onPreviewClickListener(pos, list.get(pos));
                }
            }
        });

        // Tapping the proposed-rate text reports onRateClickListener with the element currently at
        // that position.
        holder.txtRateProposed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onRateClickListener(pos, list.get(pos));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so a null list passed to the constructor makes
        // this throw.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    //Get All ArrayList Data
    public ArrayList<AddRateProcessData> adapterList() {
        // Returns the adapter's own list, not a copy, so edits through it change what is shown
        // once a notify call follows.
        return list;
    }

    //Get Single ArrayList Data
    public AddRateProcessData getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return list.get(position);
    }


    //View Holder
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtEdition)
        TextView txtEdition;
        @BindView(R.id.txtPage)
        TextView txtPage;
        @BindView(R.id.txtSize)
        TextView txtSize;
        @BindView(R.id.txtRBSI)
        TextView txtRBSI;
        @BindView(R.id.txtSIName)
        TextView txtSIName;
        @BindView(R.id.txtSIGroup)
        TextView txtSIGroup;
        @BindView(R.id.txtRateProposed)
        TextView txtRateProposed;
        @BindView(R.id.txtVolume)
        TextView txtVolume;
        @BindView(R.id.txtNoOfAds)
        TextView txtNoOfAds;
        @BindView(R.id.txtTotalVolume)
        TextView txtTotalVolume;
        @BindView(R.id.imgDelete)
        ImageView imgDelete;
        @BindView(R.id.imgPreview)
        ImageView imgPreview;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through ButterKnife's generated binding;
            // the fields are usable only after this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the three row taps; each callback gets the position at click time and the element
     * at that position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, AddRateProcessData addRateProcessData);

        void onPreviewClickListener(int position, AddRateProcessData addRateProcessData);

        void onRateClickListener(int position, AddRateProcessData addRateProcessData);

    }


}

/*
 * Binds CalendarBean cells to day views and forwards taps and long presses on enabled cells to
 * optional listeners. shownMonth decides which cells belong to another month, while each bean's
 * flags decide greying, the today mark and the event dot. The adapter itself never changes the
 * list or the calendar.
 */
package com.pririno.sales.my_calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month grid, seven cells a row. Days of other months and disabled days are greyed, today is
 * marked and a day with events shows a dot.
 */
public class CalendarRecyclerAdapter extends RecyclerView.Adapter<CalendarRecyclerAdapter.ViewHolder> {

    /**
     * Kept by reference and read only for MONTH and YEAR, so it must still hold the month the list
     * was built for.
     */
    private Calendar shownMonth;
    private ArrayList<CalendarBean> arrCalendar;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CalendarRecyclerAdapter(Calendar shownMonth, ArrayList<CalendarBean> arrCalendar, Context context) {
        this.shownMonth = shownMonth;
        this.arrCalendar = arrCalendar;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemview_calendar_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CalendarBean bean = arrCalendar.get(position);
        Calendar day = Calendar.getInstance();
        day.setTime(bean.getDate());
        holder.txtDay.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        // Year is compared too, so the same month in another year also counts as another month.
        boolean otherMonth = day.get(Calendar.MONTH) != shownMonth.get(Calendar.MONTH)
                || day.get(Calendar.YEAR) != shownMonth.get(Calendar.YEAR);
        // Days of neighbouring months are greyed like disabled ones but stay tappable unless
        // disabled.
        holder.txtDay.setTextColor(ContextCompat.getColor(context,
                bean.isShouldDisable() || otherMonth ? R.color.calendar_disabled_text : R.color.calendar_day_text));
        holder.txtDay.setTypeface(null, bean.isToday() ? Typeface.BOLD : Typeface.NORMAL);
        // Passing 0 clears the background, which a recycled holder may still carry from an earlier
        // today cell.
        holder.txtDay.setBackgroundResource(bean.isToday() ? R.drawable.bg_calendar_today : 0);
        // INVISIBLE keeps the dot's space, so day numbers line up whether or not a dot shows.
        holder.viewEvent.setVisibility(bean.isHasEvent() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setEnabled(!bean.isShouldDisable());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                // The position is read when tapped and checked against NO_POSITION, and the
                // disabled flag is checked again, so a disabled or removed cell never reaches the
                // listener.
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION && !arrCalendar.get(pos).isShouldDisable())
                    onItemClickListener.onItemClickListener(pos, arrCalendar.get(pos));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int pos = holder.getAdapterPosition();
                // Returning false leaves the long press unhandled; returning true after the
                // listener runs marks it consumed.
                if (onItemLongClickListener == null || pos == RecyclerView.NO_POSITION || arrCalendar.get(pos).isShouldDisable())
                    return false;
                onItemLongClickListener.onItemLongClickListener(pos, arrCalendar.get(pos));
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrCalendar.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, CalendarBean calendarBean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClickListener(int position, CalendarBean calendarBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDay;
        View viewEvent;

        ViewHolder(View itemView) {
            super(itemView);
            txtDay = itemView.findViewById(R.id.txtDay);
            viewEvent = itemView.findViewById(R.id.viewEvent);
        }
    }
}

/*
 * Shows a month grid and returns the tapped day to the caller through setResult. onCreate reads
 * the intent extras once to set the optional bounds minDate and maxDate, picks the month to open
 * on, and wires the arrow buttons, which move the shared cal by a month and rebuild the grid.
 * setUpCalendarAdapter makes a new adapter for each month with cells outside the bounds disabled,
 * and a tap on an enabled cell formats its day and finishes.
 */
package com.pririno.sales.my_calendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.utils.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Month-grid date picker started for a result. By default only days up to today can be picked;
 * "FutureDate" or "NoRestriction" lift that limit, "INTENT_DATE_MINUS" allows only days before
 * "SelectedFromDate", and type "to" allows no day before "SelectedFromDate". The result carries
 * "SelectedDate" (yyyy-MM-dd) and echoes "ArrDatePosition".
 */
public class CalendarActivity extends AppCompatActivity implements CalendarRecyclerAdapter.OnItemClickListener {

    /**
     * Six rows of seven, enough for any month, since a month spans at most six calendar weeks.
     */
    private static final int MAX_CALENDAR_COLUMN = 42;

    RecyclerView rvCalendar;
    TextView txtCurrentDate;
    Calendar cal = Calendar.getInstance();
    /**
     * Null means no lower bound; only days strictly before it are disabled, so the bound itself
     * stays pickable.
     */
    Date minDate;
    /**
     * Null means no upper bound; only days strictly after it are disabled.
     */
    Date maxDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        rvCalendar = findViewById(R.id.rvCalendar);
        txtCurrentDate = findViewById(R.id.txtCurrentDate);
        ImageView imgPreviousMonth = findViewById(R.id.imgPreviousMonth);
        ImageView imgNextMonth = findViewById(R.id.imgNextMonth);
        ImageView imgClose = findViewById(R.id.imgClose);

        Intent intent = getIntent();
        String type = intent.getStringExtra(AppConstants.INTENT_TYPE);
        Date selectedFromDate = parse(intent.getStringExtra(AppConstants.INTENT_SELECTED_FROM_DATE));
        // Set to midnight, so a cap of today equals today's cell date exactly and that cell does
        // not count as after it.
        Date today = startOfDay(new Date());
        if (!intent.hasExtra(AppConstants.INTENT_DATE_NO_RESTRICTION)) {
            // Without FutureDate the cap is today; the minus branch below may replace it.
            if (!intent.hasExtra(AppConstants.INTENT_DATE_FUTURE))
                maxDate = today;
            // Minus replaces any cap with the day before the from date, so a from date on the 10th
            // gives a maximum of the 9th; if the from date is missing or unparsable, the today cap
            // stands and the "to" branch is skipped.
            if (intent.hasExtra(AppConstants.INTENT_DATE_MINUS) && selectedFromDate != null) {
                Calendar dayBefore = Calendar.getInstance();
                dayBefore.setTime(selectedFromDate);
                dayBefore.add(Calendar.DAY_OF_MONTH, -1);
                maxDate = dayBefore.getTime();
            } else if (AppConstants.INTENT_TO.equals(type) && selectedFromDate != null) {
                minDate = selectedFromDate;
            }
        }
        // Opens on the allowed range when it lies wholly away from today: a future minimum shows
        // its own month and a past maximum shows its own month, otherwise cal keeps the current
        // month.
        if (minDate != null && minDate.after(today))
            cal.setTime(minDate);
        else if (maxDate != null && maxDate.before(today))
            cal.setTime(maxDate);

        imgPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cal.add(Calendar.MONTH, -1);
                setUpCalendarAdapter();
            }
        });
        imgNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cal.add(Calendar.MONTH, 1);
                setUpCalendarAdapter();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setUpCalendarAdapter();
    }

    /**
     * Returns null for a null, empty or unparsable string, which leaves the bounds that need a
     * from date unset.
     */
    private Date parse(String date) {
        if (TextUtils.isEmpty(date))
            return null;
        try {
            return new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_SLASH, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Zeroes the time in the default time zone, so cells and bounds compare by day only.
     */
    private Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Builds the 42 cells (six weeks from the Sunday on or before the 1st) of the shown month.
     */
    private void setUpCalendarAdapter() {
        ArrayList<CalendarBean> arrCalendar = new ArrayList<>();
        SimpleDateFormat dash = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_DASH, Locale.ENGLISH);
        String strToday = dash.format(new Date());
        // Cloned so that stepping back to the first cell leaves the shown month in cal unchanged.
        Calendar monthCalendar = (Calendar) cal.clone();
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the Sunday of the week holding the 1st: DAY_OF_WEEK is 1 for Sunday, so a
        // 1st on a Wednesday (4) moves back 3 days to start the grid.
        monthCalendar.add(Calendar.DAY_OF_MONTH, -(monthCalendar.get(Calendar.DAY_OF_WEEK) - 1));
        while (arrCalendar.size() < MAX_CALENDAR_COLUMN) {
            CalendarBean calendarBean = new CalendarBean();
            Date day = startOfDay(monthCalendar.getTime());
            calendarBean.setDate(day);
            calendarBean.setStrDate(dash.format(day));
            calendarBean.setToday(strToday.equals(calendarBean.getStrDate()));
            // A null bound never disables a cell.
            calendarBean.setShouldDisable((minDate != null && day.before(minDate)) || (maxDate != null && day.after(maxDate)));
            arrCalendar.add(calendarBean);
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        txtCurrentDate.setText(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(cal.getTime()));
        // Given cal itself, so the adapter can grey cells that fall outside the shown month.
        CalendarRecyclerAdapter adapter = new CalendarRecyclerAdapter(cal, arrCalendar, this);
        adapter.setOnItemClickListener(this);
        rvCalendar.setAdapter(adapter);
    }

    @Override
    public void onItemClickListener(int position, CalendarBean calendarBean) {
        Intent result = new Intent();
        result.putExtra(AppConstants.INTENT_SELECTED_DATE, new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_API, Locale.ENGLISH).format(calendarBean.getDate()));
        // The position is echoed only when the caller sent one, so callers that sent a value get
        // the same value back.
        if (getIntent().hasExtra(AppConstants.INTENT_ARR_DATE_POSITION))
            result.putExtra(AppConstants.INTENT_ARR_DATE_POSITION, getIntent().getIntExtra(AppConstants.INTENT_ARR_DATE_POSITION, 0));
        // RESULT_OK is set only here; closing with the close button finishes without a result,
        // which the caller receives as a cancel.
        setResult(RESULT_OK, result);
        finish();
    }
}

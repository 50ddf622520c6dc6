package com.pririno.sales.dcr;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.my_calendar.CalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The date picker the DCR, visit-plan, rate and missing screens start for a result: a tap answers
 * SelectedDate (yyyy-MM-dd) and echoes ArrDatePosition; days outside the allowed range do not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarPickerTest {

    private CalendarActivity start(Intent intent) {
        ActivityController<CalendarActivity> controller = Robolectric.buildActivity(CalendarActivity.class, intent).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rvCalendar);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return controller.get();
    }

    /** Cell of the given day of the shown month (the grid starts on the Sunday on or before the 1st). */
    private void tapDay(CalendarActivity activity, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int position = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        RecyclerView rv = activity.findViewById(R.id.rvCalendar);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickingTodayAnswersTheDateAndEchoesThePosition() {
        Intent intent = new Intent().putExtra("type", "from").putExtra("ArrDatePosition", 3).putExtra("NoRestriction", "NoRestriction");
        CalendarActivity activity = start(intent);
        tapDay(activity, Calendar.getInstance());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()), result.getStringExtra("SelectedDate"));
        assertEquals(3, result.getIntExtra("ArrDatePosition", -1));
    }

    @Test
    public void daysBeforeTheFromDateCannotBePickedForTheToDate() {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String from = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(tomorrow.getTime());
        CalendarActivity activity = start(new Intent().putExtra("type", "to").putExtra("SelectedFromDate", from).putExtra("FutureDate", "FutureDate"));
        // The grid opens on the from-date's month; today may lie in the month before it.
        if (tomorrow.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            tapDay(activity, today);
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getResultIntent());
        }
        tapDay(activity, tomorrow);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime()), shadowOf(activity).getResultIntent().getStringExtra("SelectedDate"));
    }

    @Test
    public void byDefaultFutureDaysDoNotAnswer() {
        CalendarActivity activity = start(new Intent().putExtra("type", "from"));
        // The last cell of the grid always lies after today.
        RecyclerView rv = activity.findViewById(R.id.rvCalendar);
        rv.findViewHolderForAdapterPosition(41).itemView.performClick();
        assertFalse(activity.isFinishing());
    }
}

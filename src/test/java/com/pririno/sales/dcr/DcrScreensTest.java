/*
 * Drives the DCR summary, scheduler, meeting report and DCR report activities under Robolectric
 * against a local StubBackend that answers each named call with a canned JSON body and records the
 * requests it gets. setUp starts a fresh backend per test, turns corporate mode off, writes a
 * logged-in user into shared preferences and stubs the state, unit and user lists; each test then
 * adds the answers its own screen needs. Replies arrive off the main thread, so tests poll with
 * settle, which advances the main looper between checks, and read list rows through row, which
 * forces a layout first. The static helpers and TODAY are also used by MeetingEntryTest.
 */
package com.pririno.sales.dcr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;

import com.pririno.sales.R;
import com.pririno.sales.dcr.meeting_report.MeetingReportActivity;
import com.pririno.sales.dcr_merge.DCRActivity;
import com.pririno.sales.dcr_report.DCRReportActivity;
import com.pririno.sales.new_entry.NewEntryActivity;
import com.pririno.sales.retrofit.ServerSetting;
import com.pririno.sales.stubs.StubBackend;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The DCR screens (DCR summary, scheduler, meeting report, DCR report) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DcrScreensTest {

    /**
     * Gives each test its own empty directory for the backend's data, removed when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StubBackend backend;
    /**
     * Computed once when the class loads, in yyyy-MM-dd with English digits; tests put it into
     * canned records and compare it with dates the screens send.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

    @Before
    public void setUp() throws Exception {
        // start() returns the same backend, so the field holds a running instance before login or
        // any stubbing.
        backend = new StubBackend(tmp.newFolder("data")).start();
        // isCorporate is a static flag, and MeetingEntryTest sets it to true in some tests, so it
        // is reset here before any screen reads it.
        AppConstants.isCorporate = false;
        login();
        // These three lists are answered for every test, so a screen that loads them when it opens
        // finds exactly one entry in each.
        backend.put("getDCRState", "{\"status\":\"success\",\"data\":[{\"userid\":\"1\",\"statename\":\"GUJARAT\"}]}");
        backend.put("getDCRUnit", "{\"status\":\"success\",\"data\":[{\"unit_id\":\"3\",\"unit\":\"AHD\",\"unit_name\":\"Ahmedabad\",\"active\":\"1\"}]}");
        backend.put("getDCRUsers", "{\"status\":\"success\",\"data\":[{\"id\":\"8\",\"ps_id\":\"P8\",\"name_first\":\"Asha\",\"level\":\"EXE\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    /**
     * Stores one user as both user_info and user_info_org and marks the status as logged in;
     * USER_ID 7 here is the value the meeting report and DCR report tests expect back in their
     * requests.
     */
    static void login() {
        String user = "{\"USER_ID\":\"7\",\"USER_NAME\":\"User 7\",\"USER_LEVEL\":\"UH\",\"STATE\":\"GUJARAT\",\"IS_MULTIPLE_ACCESS\":\"N\","
                + "\"UNIT\":\"AHD\",\"USER_ALIAS\":\"u7\",\"SALES_OFFICE_NAME\":\"Ahmedabad\",\"SALES_OFFICE_ID\":\"10\",\"USER_TYPE\":\"PERMANENT\"}";
        SharedObjects prefs = new SharedObjects(RuntimeEnvironment.getApplication());
        prefs.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);
        prefs.setPreference("user_info", user);
        prefs.setPreference("user_info_org", user);
    }

    /** Waits for the backend's answers, letting time pass so that layouts (and spinner choices) run. */
    static boolean settle(BooleanSupplier done) {
        // Delegates the polling loop to StubBackend.settle; each poll first lets 50 ms of
        // simulated main-looper time pass, so posted callbacks and delayed layouts run before done
        // is checked, and the result tells whether done became true.
        return StubBackend.settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /**
     * The position must fit within the 4000 px laid-out height; otherwise
     * findViewHolderForAdapterPosition returns null and this throws a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        // Item animations end and the list is laid out off screen, so that its rows exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Marking the list dirty makes the following measure and layout bind rows added since the
        // last pass, such as the team rows the DCR report adds on a tap.
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A list whose adapter is not set yet counts as empty, so settle conditions can be polled from
     * the moment the screen is built.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * The summary reply must fill the counts, its request must carry the state, unit and
     * strSeePerformance "1", and with getTodaysCall answering an empty list the error text is
     * expected to be visible.
     */
    @Test
    public void dcrSummaryFillsTheCountsAndOpensTheCallsMadeDetails() throws Exception {
        backend.put("getDCRCallSummary", "{\"status\":\"success\",\"data\":{\"calls_target\":\"5\",\"calls_made\":\"3\",\"calls_closed\":\"1\",\"calls_to_be_closed\":\"2\",\"calls_to_be_made\":\"2\"}}");
        backend.put("getTodaysCall", "{\"status\":\"success\",\"data\":[]}");
        backend.put("getDCRCallSummaryDetails", "{\"status\":\"success\",\"data\":{\"calls_made\":[{\"DCRID\":\"51\",\"DOM\":\"" + TODAY + "\",\"CLIENTNAME\":\"Acme\",\"ACTIVESTATUS\":\"1\"}]}}");
        DCRActivity activity = Robolectric.buildActivity(DCRActivity.class).setup().get();
        TextView txtCallsTarget = activity.findViewById(R.id.txtCallsTarget);
        // The target count showing "5" is the sign that the summary reply has been applied.
        assertTrue(settle(() -> "5".contentEquals(txtCallsTarget.getText())));
        StubBackend.Request summary = backend.last("getDCRCallSummary");
        assertEquals("GUJARAT", summary.field("statename"));
        assertEquals("AHD", summary.field("unit"));
        assertEquals("1", summary.field("strSeePerformance"));
        assertTrue(activity.findViewById(R.id.txtError).getVisibility() == View.VISIBLE);

        // Tapping the calls-made card opens a dialog that loads that call type page by page.
        activity.findViewById(R.id.cardCallsMade).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rvCallSummaryDetails);
        // The stand-in answers every page alike, so later pages may follow the first.
        assertTrue(settle(() -> count(rv) >= 1));
        // The first recorded request is checked, since later pages may have been requested after
        // it.
        assertEquals("calls_made", backend.requests("getDCRCallSummaryDetails").get(0).field("callType"));
        assertEquals("1", backend.requests("getDCRCallSummaryDetails").get(0).field("strPageNo"));
        assertEquals("Acme", ((TextView) row(rv, 0).findViewById(R.id.txtColumn2)).getText().toString());
    }

    @Test
    public void dcrSummaryPulledOfflineAsksForAUnitWhenACountIsTapped() throws Exception {
        // Only the summary is stubbed here; the test is about what the screen does once it has
        // been refreshed without a network.
        backend.put("getDCRCallSummary", "{\"status\":\"success\",\"data\":{\"calls_target\":\"5\",\"calls_made\":\"3\",\"calls_closed\":\"1\",\"calls_to_be_closed\":\"2\",\"calls_to_be_made\":\"2\"}}");
        DCRActivity activity = Robolectric.buildActivity(DCRActivity.class).setup().get();
        TextView txtCallsMade = activity.findViewById(R.id.txtCallsMade);
        assertTrue(settle(() -> "3".contentEquals(txtCallsMade.getText())));
        // With no active network the screen sees itself as offline; the refresh is then fired by
        // calling the SwipeRefreshLayout's private mListener through reflection, as a pull gesture
        // would.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();

        // The tap is expected to stop at a "Select Unit" toast, and no details request may be
        // sent.
        activity.findViewById(R.id.cardCallsMade).performClick();
        assertEquals("Select Unit", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("getDCRCallSummaryDetails").isEmpty());
    }

    @Test
    public void schedulerListsTodaysMeetingAndItsDetailOpensTheEntryForEdit() throws Exception {
        // getSchedule fills the event list and getDCRRecord answers the detail of the tapped
        // meeting, both for dcrid 61 dated today.
        backend.put("getSchedule", "{\"status\":\"success\",\"data\":[{\"dcrid\":\"61\",\"dom\":\"" + TODAY + "\",\"clientname\":\"Acme\",\"activestatus\":\"1\"}]}");
        backend.put("getDCRRecord", "{\"status\":\"success\",\"data\":[{\"dcrid\":\"61\",\"dom\":\"" + TODAY + "\",\"clientname\":\"Acme\",\"activestatus\":\"1\"}]}");
        SchedulerActivity activity = Robolectric.buildActivity(SchedulerActivity.class).setup().get();
        RecyclerView rvEvents = activity.findViewById(R.id.rvEvents);
        assertTrue(settle(() -> count(rvEvents) == 1));
        row(rvEvents, 0).performClick();
        // Waits until the latest dialog contains its Edit view, then checks that the detail was
        // asked for under dcrId 61.
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtEdit) != null));
        assertEquals("61", backend.last("getDCRRecord").field("dcrId"));
        ShadowDialog.getLatestDialog().findViewById(R.id.txtEdit).performClick();
        // getNextStartedActivity takes the intent started by Edit, which must open
        // NewEntryActivity with the record as the serializable "Data" extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewEntryActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("Data"));
    }

    @Test
    public void meetingReportListsTheMeetingsOfTheRange() throws Exception {
        // The first meeting has ACTIVESTATUS 8, which the first row must show as "Closed".
        backend.put("getMeetingReport", "{\"status\":\"success\",\"data\":[{\"DCR_ID\":\"1\",\"CLIENT_NAME\":\"Acme\",\"OBJECTIVE\":\"Renewal\",\"ACTIVESTATUS\":\"8\"},"
                + "{\"DCR_ID\":\"2\",\"CLIENT_NAME\":\"Beta\",\"OBJECTIVE\":\"Launch\",\"ACTIVESTATUS\":\"1\"}]}");
        MeetingReportActivity activity = Robolectric.buildActivity(MeetingReportActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvMeetingReport);
        assertTrue(settle(() -> count(rv) == 2));
        StubBackend.Request request = backend.last("getMeetingReport");
        // USER_ID comes from the user written by login, and the range is expected to end today.
        assertEquals("7", request.field("USER_ID"));
        assertEquals(TODAY, request.field("TO_DATE"));
        assertEquals("Closed", ((TextView) row(rv, 0).findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void dcrReportExpandsATeamAndShowsALeafsFigures() throws Exception {
        // One top-level member whose team holds two members, each with no team of its own.
        backend.put("getTargetVsActualReport", "{\"status\":\"success\",\"data\":[{\"id\":\"1\",\"name_first\":\"Head\",\"target_calls\":\"20\",\"actual_calls\":\"12\","
                + "\"team\":[{\"id\":\"2\",\"name_first\":\"Asha\",\"target_calls\":\"10\",\"actual_calls\":\"7\"},{\"id\":\"3\",\"name_first\":\"Ravi\",\"target_calls\":\"10\",\"actual_calls\":\"5\"}]}]}");
        DCRReportActivity activity = Robolectric.buildActivity(DCRReportActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvReport);
        assertTrue(settle(() -> count(rv) == 1));
        // Tapping the head expands its team beneath it, so the list grows from 1 row to 3; tapping
        // row 2 (Ravi, who has no team) opens a figures dialog instead.
        row(rv, 0).performClick();
        assertEquals(3, count(rv));
        row(rv, 2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("7", backend.last("getTargetVsActualReport").field("USER_ID"));
    }

    /** The DCR summary's opening loads that fail after the user has left the screen do not crash the app. */
    @Test
    public void dcrSummaryFailureAfterLeavingDoesNotCrash() throws Exception {
        // Port 0 picks a free loopback port; the socket accepts connections into its backlog of 50
        // but never reads or replies, so the screen's opening requests hang.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A server that takes the opening requests and answers none until the screen is gone.
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            ActivityController<DCRActivity> controller = Robolectric.buildActivity(DCRActivity.class).setup();
            View progressBarState = controller.get().findViewById(R.id.progressBarState);
            // The activity is taken down while its opening requests are still waiting.
            controller.pause().stop().destroy();
            // Later requests go back to the backend, and closing the silent socket makes the
            // waiting requests fail after the activity is destroyed.
            System.setProperty(ServerSetting.PROPERTY, backend.url());
            silent.close();
            // The progress bar reaching GONE shows that the failure callbacks ran on the main
            // looper without throwing.
            assertTrue(settle(() -> progressBarState.getVisibility() == View.GONE));
        }
    }
}

/*
 * Robolectric tests for the app shell's notifications list, agency report, video preview, drawer
 * language choice, login screen-time tracking and the drawer's global client search. setUp starts
 * a fresh StubBackend and stores a logged-in user under both user_info and user_info_org, so each
 * screen opens as that user. tearDown runs pending main-looper work before closing the backend.
 * The tests serve canned endpoint replies, drive views, and then check both what the screens show
 * and the fields of the requests they send.
 */
package com.pririno.sales.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pririno.sales.LoginActivity;
import com.pririno.sales.R;
import com.pririno.sales.agency_report.AgencyReportActivity;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.buying_pattern.BuyingPatternActivity;
import com.pririno.sales.notifications.NotificationsActivity;
import com.pririno.sales.product_test.ProductTestActivity;
import com.pririno.sales.stubs.StubBackend;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The shell's own screens and the drawer's global client search. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    /**
     * Each test's StubBackend keeps its data in a fresh "data" folder here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started in setUp and closed in tearDown, so every test gets its own replies and request log.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new StubBackend(tmp.newFolder("data")).start();
        SharedObjects prefs = new SharedObjects(RuntimeEnvironment.getApplication());
        // STATE GUJARAT and UNIT AHD are the values the tests later expect in the screens'
        // requests.
        String user = "{\"USER_ID\":\"1001\",\"USER_NAME\":\"Demo\",\"USER_LEVEL\":\"EX\",\"STATE\":\"GUJARAT\",\"UNIT\":\"AHD\"}";
        // Login status plus the same user under both keys makes screens treat the session as
        // logged in.
        prefs.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);
        prefs.setPreference("user_info", user);
        prefs.setPreference("user_info_org", user);
        // isCorporate is static, so it is reset here to keep another test's value from carrying
        // over.
        AppConstants.isCorporate = false;
    }

    @After
    public void tearDown() throws Exception {
        // Runs main-looper tasks still queued while the stub backend is still open, before closing
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    private static View row(RecyclerView rv, int position) {
        // measure(0, 0) passes UNSPECIFIED specs. The layout to 1000x3000 then binds the view
        // holders that fit, so the position must be within the laid-out rows or the lookup returns
        // null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsListHighlightsUnreadAndMarksOneReadOnTap() throws Exception {
        // Notification 7 is unread (read "0") and notification 8 is already read (read "1").
        backend.put("getNotifications", "{\"status\":\"success\",\"data\":[{\"id\":\"7\",\"title\":\"Rate approved\",\"message\":\"Request 12\",\"read\":\"0\"},"
                + "{\"id\":\"8\",\"title\":\"Missing copies\",\"message\":\"3 clients\",\"read\":\"1\"}]}");
        backend.put("readNotification", "{\"status\":\"success\"}");
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent().putExtra(AppConstants.INTENT_NOTIFICATION, "Notification")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvReport);
        assertTrue(StubBackend.settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        // The state sent is the stored user's.
        assertEquals("GUJARAT", backend.last("getNotifications").field("STATE"));
        assertEquals("Rate approved", text(row(rv, 0), R.id.txtTitle));

        // The read row is tapped first. Only the unread row's tap should send readNotification, so
        // exactly one request is expected, and it carries id 7.
        row(rv, 1).performClick();
        row(rv, 0).performClick();
        assertTrue(StubBackend.settle(() -> backend.last("readNotification") != null));
        assertEquals(1, backend.requests("readNotification").size());
        assertEquals("7", backend.last("readNotification").field("id"));
    }

    @Test
    public void agencyReportMonthOpensAndClosesItsBillDates() throws Exception {
        // APR carries two bill-date details and MAY carries none.
        backend.put("getAgencyReport", "{\"status\":\"success\",\"data\":[{\"MIS_MONTH\":\"APR\",\"RB_CYACH\":\"120\",\"rb_gr\":\"9.5\","
                + "\"details\":[{\"BILLDATE\":\"2024-04-05\",\"RB_CYACH\":\"60\"},{\"BILLDATE\":\"2024-04-09\",\"RB_CYACH\":\"60\"}]},{\"MIS_MONTH\":\"MAY\"}]}");
        AgencyReportActivity activity = Robolectric.buildActivity(AgencyReportActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvReport);
        assertTrue(StubBackend.settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        assertEquals("AHD", backend.last("getAgencyReport").field("UNIT"));
        // The collapsed month row shows its figures after "RB  CY", with two spaces, followed by a
        // "|" separator.
        assertTrue(text(row(rv, 0), R.id.txtDetail).startsWith("RB  CY 120 |"));

        // Clicking a month inserts its details right after it: APR at 0, its two bill dates at 1
        // and 2, and MAY at 3, giving 2 + 2 = 4 rows. A second click removes them.
        row(rv, 0).performClick();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("2024-04-09", text(row(rv, 2), R.id.txtTitle));
        assertEquals("MAY", text(row(rv, 3), R.id.txtTitle));
        row(rv, 0).performClick();
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void videoPreviewPlaysTheTutorialNamedByTheExtra() throws Exception {
        // Two tutorials are served, and the VIDEO_ID extra names the second one.
        backend.put("getVideoTutorials", "{\"status\":\"success\",\"data\":[{\"name\":\"STATE_MISSING.mp4\",\"url\":\"https://prod.example/v/a.mp4\"},"
                + "{\"name\":\"IT_HELP_DESK.mp4\",\"url\":\"https://prod.example/v/b.mp4\"}]}");
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra(AppConstants.VIDEO_ID, "IT_HELP_DESK.mp4")).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        // The video view becomes visible only once the tutorial list has been handled.
        assertTrue(StubBackend.settle(() -> videoView.getVisibility() == View.VISIBLE));
        // The played URI is the stub backend's base URL followed by the path in the matching
        // entry's url, not that entry's own host.
        assertEquals(backend.url() + "v/b.mp4", shadowOf(videoView).getVideoURIString());
    }

    @Test
    public void languageChosenInTheDrawerShowsTheDrawerMenuAndTheLoginScreenInIt() {
        // rows and shown are parallel: each language row's id is paired with the expected Home
        // menu title and the login screen's forgot-password text. English comes last, so the loop
        // ends back in English.
        int[] rows = {R.id.llHindi, R.id.llGujarati, R.id.llMarathi, R.id.llEnglish};
        String[][] shown = {{"मुख्य पृष्ठ", "पासवर्ड भूल गए?"}, {"મુખ્ય પૃષ્ઠ", "પાસવર્ડ ભૂલી ગયા?"},
                {"मुख्यपृष्ठ", "पासवर्ड विसरलात?"}, {"Home", "Forgot password?"}};
        ActivityController<ProductTestActivity> screen = Robolectric.buildActivity(ProductTestActivity.class).setup();
        try {
            for (int i = 0; i < rows.length; i++) {
                NavigationView nav = screen.get().findViewById(R.id.navigationView);
                // The globe icon in the drawer header opens the language dialog, and each pass
                // clicks one language row in it.
                nav.getHeaderView(0).findViewById(R.id.imgGlobalLanguage).performClick();
                ShadowDialog.getLatestDialog().findViewById(rows[i]).performClick();
                // After idling, the navigation view is looked up again through the controller, so
                // the menu is read as it stands after the change.
                shadowOf(Looper.getMainLooper()).idle();
                nav = screen.get().findViewById(R.id.navigationView);
                assertEquals(shown[i][0], nav.getMenu().findItem(R.id.nav_home).getTitle().toString());
                // A freshly built login screen must show the chosen language too, so the choice
                // outlasts the screen where it was made.
                LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
                assertEquals(shown[i][1], text(login.getWindow().getDecorView(), R.id.tvForgotPw));
            }
        } finally {
            // Restores English even when an assertion fails, so later tests do not inherit the
            // locale.
            LocaleManager.setNewLocale(RuntimeEnvironment.getApplication(), "en");
        }
    }

    @Test
    public void leavingTheLoginScreenReportsItsScreenTime() {
        // Pausing and stopping the login screen is what sends its screenTracking report.
        Robolectric.buildActivity(LoginActivity.class).setup().pause().stop();
        assertTrue(StubBackend.settle(() -> backend.last("screenTracking") != null));
        assertEquals("Login", backend.last("screenTracking").field("screenName"));
        assertEquals("state", backend.last("screenTracking").field("type"));
    }

    @Test
    public void globalSearchWithNoResultsDropsTheEarlierQuerysClients() throws Exception {
        backend.put("getClientMktShareCorp", "{\"status\":\"success\",\"data\":[{\"clientname\":\"Alpha Motors\",\"groupcode\":\"G77\"}]}");
        ProductTestActivity activity = Robolectric.buildActivity(ProductTestActivity.class).setup().get();
        // The global search dialog opens first; tapping its client field opens a second dialog
        // holding the search box and result list, which becomes the latest dialog.
        activity.showGlobalSearchDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSearchClient).performClick();
        Dialog clients = ShadowDialog.getLatestDialog();
        RecyclerView rv = clients.findViewById(R.id.rvSearch);
        ((EditText) clients.findViewById(R.id.edtSearch)).setText("alp");
        assertTrue(StubBackend.settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));

        // The reply is swapped before the second query, so "zzz" gets an empty data array.
        backend.put("getClientMktShareCorp", "{\"status\":\"success\",\"data\":[]}");
        ((EditText) clients.findViewById(R.id.edtSearch)).setText("zzz");
        // Waiting for the second request and a hidden progress bar means the empty reply has been
        // handled. The earlier Alpha Motors row must then be gone.
        assertTrue(StubBackend.settle(() -> backend.requests("getClientMktShareCorp").size() == 2
                && clients.findViewById(R.id.progressBarSearch).getVisibility() == View.GONE));
        assertTrue(rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void globalSearchFindsAClientAndOpensItsBuyingPattern() throws Exception {
        backend.put("getClientMktShareCorp", "{\"status\":\"success\",\"data\":[{\"clientname\":\"Alpha Motors\",\"groupcode\":\"G77\"}]}");
        // The client reports an outstanding of 1500.5 and an Xblck of "c".
        backend.put("getClientOutstandingAndCodeBlock", "{\"status\":\"success\",\"data\":{\"outstanding\":\"1500.5\",\"Xblck\":\"c\"}}");
        ProductTestActivity activity = Robolectric.buildActivity(ProductTestActivity.class).setup().get();
        activity.showGlobalSearchDialog();
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.txtSearchClient).performClick();
        Dialog clients = ShadowDialog.getLatestDialog();
        ((EditText) clients.findViewById(R.id.edtSearch)).setText("alp");
        RecyclerView rv = clients.findViewById(R.id.rvSearch);
        assertTrue(StubBackend.settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        // queryString carries the typed text.
        assertEquals("alp", backend.last("getClientMktShareCorp").field("queryString"));

        // Picking a result requests that client's outstanding and block status by its groupcode,
        // and shows them in the first dialog.
        row(rv, 0).performClick();
        assertTrue(StubBackend.settle(() -> backend.last("getClientOutstandingAndCodeBlock") != null
                && ((TextView) search.findViewById(R.id.txtClientOS)).getVisibility() == View.VISIBLE));
        assertEquals("G77", backend.last("getClientOutstandingAndCodeBlock").field("client_id"));
        // The status line is "Status : " followed by the reply's Xblck value.
        assertEquals("Status : c", ((TextView) search.findViewById(R.id.txtClientStatusValue)).getText().toString());

        // Submit starts the buying-pattern screen with the chosen client as a Serializable
        // ClientSearch.Data extra.
        search.findViewById(R.id.btnSubmit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyingPatternActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G77", ((ClientSearch.Data) next.getSerializableExtra(AppConstants.INTENT_CLIENT)).getGroupcode());
    }
}

/*
 * Robolectric tests for the app's frame: where launch and login lead for each kind of user, and
 * how the session is checked, ended and switched. The tests seed the user preferences through
 * SharedObjects and serve canned endpoint replies from a StubBackend. They then read the screen
 * each activity starts from Robolectric's started-intent queue. The static AppConstants.POSITION
 * and isCorporate are reset before each test because tests both set and assert them. Button clicks
 * are separated by main-looper idles, so ButterKnife's debounced buttons accept the next click.
 */
package com.pririno.sales.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.pririno.sales.LoginActivity;
import com.pririno.sales.R;
import com.pririno.sales.SplashActivity;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.fcm.MyFirebaseMessagingService;
import com.pririno.sales.home.HomeActivitySeason;
import com.pririno.sales.home_bl_corp.HomeBLCorpActivity;
import com.pririno.sales.home_bl_state.HomeBLStateActivity;
import com.pririno.sales.notifications.NotificationsActivity;
import com.pririno.sales.product_test.ProductTestActivity;
import com.pririno.sales.profile_admin.ProfileAdminActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

/** The app's frame: launch routing, login, session check, logout, drawer, push, profile choice. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started fresh in setUp and closed in tearDown after the looper is idled.
     */
    private StubBackend backend;
    /**
     * Shared preference access that tests use both to seed a session and to check what login,
     * logout and profile choice stored.
     */
    private SharedObjects prefs;

    @Before
    public void setUp() throws Exception {
        backend = new StubBackend(tmp.newFolder("data")).start();
        prefs = new SharedObjects(RuntimeEnvironment.getApplication());
        // POSITION starts at -1 and isCorporate at false, whatever an earlier test left.
        AppConstants.POSITION = -1;
        AppConstants.isCorporate = false;
    }

    @After
    public void tearDown() throws Exception {
        // Lets ButterKnife's debouncer re-enable clicks before the looper is reset for the next test.
        idle();
        backend.close();
    }

    /**
     * Every user gets UNIT AHD and an empty PARENT_USER_ID. multi fills IS_MULTIPLE_ACCESS and
     * tempPass fills temp_pass; for example, user("4", "EX", "GUJARAT", "Y", "Y") is a
     * multiple-access user.
     */
    private static String user(String id, String level, String state, String multi, String tempPass) {
        return "{\"USER_ID\":\"" + id + "\",\"USER_NAME\":\"User " + id + "\",\"USER_ALIAS\":\"u" + id + "\",\"USER_LEVEL\":\"" + level
                + "\",\"STATE\":\"" + state + "\",\"IS_MULTIPLE_ACCESS\":\"" + multi + "\",\"UNIT\":\"AHD\",\"PARENT_USER_ID\":\"\",\"temp_pass\":\""
                + tempPass + "\"}";
    }

    private void saveLogin(String level, String state, String multi) {
        // The saved user is always 1001 with temp_pass Y. The same JSON under both keys means no
        // other profile has been chosen.
        String json = user("1001", level, state, multi, "Y");
        prefs.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);
        prefs.setPreference("user_info", json);
        prefs.setPreference("user_info_org", json);
    }

    private static String startedClass(Activity activity) {
        // The call takes the intent off the queue, so a second call sees the next one. It returns
        // null when nothing was started or when the intent names no component.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchGoesToLoginWithoutSavedLoginElseToTheUsersHome() {
        // With nothing saved, the splash screen sends the user to login.
        assertEquals(LoginActivity.class.getName(), startedClass(Robolectric.buildActivity(SplashActivity.class).setup().get()));

        // An EX user in GUJARAT lands on the state home, and an EX user in CORPORATE lands on the
        // corporate home and sets isCorporate.
        saveLogin("EX", "GUJARAT", "N");
        assertEquals(HomeBLStateActivity.class.getName(), startedClass(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        saveLogin("EX", "CORPORATE", "N");
        assertEquals(HomeBLCorpActivity.class.getName(), startedClass(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertTrue(AppConstants.isCorporate);
    }

    @Test
    public void loginWithEmptyAliasShowsTheFieldErrorAndSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty alias stops the login with the required-email error on the alias field.
        activity.findViewById(R.id.btnLogin).performClick();
        EditText edtAlias = activity.findViewById(R.id.edtAlias);
        assertEquals(activity.getString(R.string.errEmailRequired), edtAlias.getError().toString());

        // Idling lets the debounced login button take the second click.
        idle();
        edtAlias.setText("demo");
        activity.findViewById(R.id.btnLogin).performClick();
        EditText edtPassword = activity.findViewById(R.id.edtPassword);
        assertEquals(activity.getString(R.string.errPasswordRequired), edtPassword.getError().toString());
        // Neither attempt passed validation, so no login request reached the backend.
        assertTrue(backend.requests("login").isEmpty());
    }

    /** Logs in through the form with the server answering as the given user; returns the login screen. */
    private LoginActivity login(String userJson) throws Exception {
        // The backend answers login with the given user as data.
        backend.put("login", "{\"status\":\"success\",\"data\":" + userJson + "}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtAlias)).setText(" demo ");
        ((EditText) activity.findViewById(R.id.edtPassword)).setText("secret");
        // Runs queued main-looper work before the click, so the debounced button accepts it.
        idle();
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    private String routeOf(String userJson) throws Exception {
        // The login request is asynchronous, so the started screen is polled for.
        LoginActivity activity = login(userJson);
        List<String> started = new ArrayList<>();
        // startedClass consumes each intent, so the lambda keeps what it finds and returns the
        // first screen started.
        assertTrue(StubBackend.settle(() -> {
            String c = startedClass(activity);
            if (c != null) started.add(c);
            return !started.isEmpty();
        }));
        // A successful login must also store the logged-in status.
        assertEquals(AppConstants.STATUS_LOGIN, prefs.getPreference(AppConstants.STATUS));
        return started.get(0);
    }

    @Test
    public void loginRoutesEachRoleToItsHome() throws Exception {
        // With the client's log tag not set to DEBUG, OkHttp's log holds no request body, so no password.
        List<String> httpLog = new CopyOnWriteArrayList<>();
        // Collects every message published on OkHttpClient's java.util.logging logger while the
        // first login runs.
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { httpLog.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger okHttpLogger = Logger.getLogger(OkHttpClient.class.getName());
        okHttpLogger.addHandler(handler);
        // A President lands on HomeActivitySeason.
        assertEquals(HomeActivitySeason.class.getName(), routeOf(user("1", "President", "GUJARAT", "N", "Y")));
        okHttpLogger.removeHandler(handler);
        // The captured HTTP log must not contain the typed password.
        assertFalse(httpLog.toString(), httpLog.toString().contains("secret"));
        // The alias was typed as " demo " and is sent trimmed; the password goes as typed.
        assertEquals("demo", backend.last("login").field("alias"));
        assertEquals("secret", backend.last("login").field("password"));
        assertEquals(false, AppConstants.isCorporate);

        // CORPORATE leads to the corporate home with isCorporate true. A later GUJARAT login sets
        // it back to false, and a multiple-access user goes to the profile list while stored as
        // the user who logged in.
        assertEquals(HomeBLCorpActivity.class.getName(), routeOf(user("2", "EX", "CORPORATE", "N", "Y")));
        assertTrue(AppConstants.isCorporate);
        assertEquals(HomeBLStateActivity.class.getName(), routeOf(user("3", "EX", "GUJARAT", "N", "Y")));
        assertEquals(false, AppConstants.isCorporate);
        assertEquals(ProfileAdminActivity.class.getName(), routeOf(user("4", "EX", "GUJARAT", "Y", "Y")));
        assertEquals("4", prefs.getUserInfo().getUSER_ID());
    }

    @Test
    public void mdUserChoosesCorporateOrStateView() throws Exception {
        // An md-level user is shown a dialog to choose a view. Choosing corporate starts
        // HomeActivitySeason and sets both the static flag and the stored preference.
        LoginActivity activity = login(user("5", "md", "GUJARAT", "N", "Y"));
        assertTrue(StubBackend.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnCorp) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCorp).performClick();
        assertEquals(HomeActivitySeason.class.getName(), startedClass(activity));
        assertTrue(AppConstants.isCorporate);
        assertTrue(prefs.getIsCorporate());
    }

    @Test
    public void temporaryPasswordLoginAsksLoginLogsWhichMayRefuseTheSession() throws Exception {
        // temp_pass N makes login consult loginLogs for the user.
        backend.put("loginLogs", "{\"status\":\"success\",\"data\":{\"active_status\":\"Inactive\"}}");
        // An Inactive answer shows an alert, starts no screen and clears the stored user.
        LoginActivity activity = login(user("6", "EX", "GUJARAT", "N", "N"));
        assertTrue(StubBackend.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("6", backend.last("loginLogs").field("USER_ID"));
        assertNull(startedClass(activity));
        assertEquals("", prefs.getPreference("user_info"));

        // An Active answer lets the same user through to the state home.
        backend.put("loginLogs", "{\"status\":\"success\",\"data\":{\"active_status\":\"Active\"}}");
        assertEquals(HomeBLStateActivity.class.getName(), routeOf(user("6", "EX", "GUJARAT", "N", "N")));
    }

    @Test
    public void sessionCheckOnResumeLogsOutWhenTheServerSaysSo() throws Exception {
        saveLogin("EX", "GUJARAT", "N");
        // A checkUser result of "false" is the server saying the session is over. The check runs
        // when the screen resumes, so setup() alone triggers it.
        backend.put("checkUser", "{\"status\":\"true\",\"result\":\"false\"}");
        ProductTestActivity activity = Robolectric.buildActivity(ProductTestActivity.class).setup().get();
        assertTrue(StubBackend.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("1001", backend.last("checkUser").field("USER_ID"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(AppConstants.STATUS_LOGOUT, prefs.getPreference(AppConstants.STATUS));
        assertEquals("", prefs.getPreference("user_info"));
        assertEquals(LoginActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void logoutFromTheDrawerClearsTheSession() {
        saveLogin("EX", "GUJARAT", "N");
        // A stored user image is seeded so the test can check that logout clears it too.
        prefs.setPreference("user_img", "abc");
        ProductTestActivity activity = Robolectric.buildActivity(ProductTestActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.navigationView);
        // The item is handed straight to onNavigationItemSelected instead of being tapped in the
        // drawer.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logout));
        assertEquals(AppConstants.STATUS_LOGOUT, prefs.getPreference(AppConstants.STATUS));
        assertEquals("", prefs.getPreference("user_info"));
        assertEquals("", prefs.getPreference("user_img"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login is started with CLEAR_TASK, and the current screen finishes.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void designStudioLinkCarriesAStateNameWithAnAmpersandWhole() {
        // getQueryParameter returns the state whole, so the "&" is encoded in the link and does
        // not split the query.
        saveLogin("EX", "JAMMU & KASHMIR", "N");
        ProductTestActivity activity = Robolectric.buildActivity(ProductTestActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.navigationView);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_db_design_studio));
        Uri link = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("JAMMU & KASHMIR", link.getQueryParameter("state"));
        assertEquals("AHD", link.getQueryParameter("unit"));
    }

    /** Opens every visible item of the given user's drawer and starts the screen it names. */
    private List<String> openEachDrawerItem(String state) {
        // isCorporate is set the way login would set it for this state, since the static flag is
        // not changed by saveLogin.
        saveLogin("EX", state, "N");
        AppConstants.isCorporate = AppConstants.checkUserIsFromCorporate(state);
        List<Integer> ids = new ArrayList<>();
        // This first host only lists the visible top-level menu items. Logout is excluded because
        // it would clear the session the later items need.
        NavigationView menu = Robolectric.buildActivity(ProductTestActivity.class).setup().get().findViewById(R.id.navigationView);
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.isVisible() && item.getItemId() != R.id.nav_logout) ids.add(item.getItemId());
        }
        List<String> opened = new ArrayList<>();
        for (int id : ids) {
            // Each item gets a new host, with POSITION back at the value setUp gives it.
            AppConstants.POSITION = -1;
            NavigationDrawer host = Robolectric.buildActivity(ProductTestActivity.class).setup().get();
            NavigationView nav = host.findViewById(R.id.navigationView);
            host.onNavigationItemSelected(nav.getMenu().findItem(id));
            Intent next = shadowOf(host).getNextStartedActivity();
            // Items that start nothing, or that start an intent without a component, are skipped.
            if (next == null || next.getComponent() == null) continue;
            try {
                // The started screen is built and set up with the same intent, and the looper is
                // idled, so a failure while it starts fails this test.
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                idle();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // Short class names are package-relative, such as ".dcr_merge.DCRActivity".
            opened.add(next.getComponent().getShortClassName());
        }
        return opened;
    }

    @Test
    public void drawerOpensEachItemOfTheStateAndCorporateMenus() {
        // The checks use contains, so extra items do not fail the test; only the named screens
        // must open.
        List<String> state = openEachDrawerItem("GUJARAT");
        assertTrue(state.toString(), state.contains(".dcr_merge.DCRActivity"));
        assertTrue(state.toString(), state.contains(".agency_report.AgencyReportActivity"));
        assertTrue(state.toString(), state.contains(".home_bl_state.HomeBLStateActivity"));
        List<String> corp = openEachDrawerItem("CORPORATE");
        assertTrue(corp.toString(), corp.contains(".missing_corp.MissingCorpActivity"));
        assertTrue(corp.toString(), corp.contains(".client_dossier.ClientDossierActivity"));
        assertTrue(corp.toString(), corp.contains(".home_bl_corp.HomeBLCorpActivity"));
    }

    @Test
    public void pushMessageMakesItsNotificationOpeningTheRightScreen() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).get();
        // The message carries a title, a body and a rate type in its data.
        RemoteMessage message = new RemoteMessage.Builder("sales").addData("title", "Rate approved").addData("message", "Request 12 approved")
                .addData("type", "rate").build();

        // With no saved login, the notification built for the message opens the splash screen.
        service.onMessageReceived(message);
        Notification notification = shadowOf(manager).getNotification(MyFirebaseMessagingService.notifyID);
        assertNotNull(notification);
        assertEquals("Rate approved", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Once logged in, the same message's notification opens the notifications list.
        saveLogin("EX", "GUJARAT", "N");
        service.onMessageReceived(message);
        Intent open = shadowOf(shadowOf(manager).getNotification(MyFirebaseMessagingService.notifyID).contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), open.getComponent().getClassName());
        // Both notifications share notifyID, so the second replaces the first and only one is
        // held.
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void profileChoiceActsAsTheChosenUserAndKeepsTheSignedInOne() throws Exception {
        // The signed-in user 1001 has multiple access, and the profiles reply lists one other
        // user, 2002, in CORPORATE.
        saveLogin("EX", "GUJARAT", "Y");
        backend.put("getUserProfiles", "{\"status\":\"success\",\"data\":[" + user("2002", "EX", "CORPORATE", "N", "Y") + "]}");
        ProfileAdminActivity activity = Robolectric.buildActivity(ProfileAdminActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvReport);
        // A reply with one profile is expected to fill two rows, and position 1 is the returned
        // user 2002.
        assertTrue(StubBackend.settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        assertEquals("1001", backend.last("getUserProfiles").field("USER_ID"));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Choosing 2002 makes it the current user with PARENT_USER_ID 1001, keeps 1001 under
        // user_info_org, and routes by 2002's corporate state to the corporate home.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2002", prefs.getUserInfo().getUSER_ID());
        assertEquals("1001", prefs.getUserInfo().getPARENT_USER_ID());
        assertEquals("1001", prefs.getUserInfoOrg().getUSER_ID());
        assertEquals(HomeBLCorpActivity.class.getName(), startedClass(activity));
    }
}

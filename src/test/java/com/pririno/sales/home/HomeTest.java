/*
 * Exercises the top-level, corporate and state home screens and the season-idea viewer in
 * Robolectric against a stub backend that serves canned JSON per endpoint. setUp seeds the
 * backend's data folder with a getBusiness.json file and resets the static corporate flag. Each
 * test then stores a login with login, registers replies with put, builds the activity and polls
 * with StubBackend.settle until the asynchronous replies have filled the views. The row helper
 * lays a list out so taps can reach its rows. This lets tests expand tree rows and check both the
 * new row counts and the parameters sent with the follow-up requests. tearDown drains the main
 * looper before the backend stops.
 */
package com.pririno.sales.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.pririno.sales.LoginActivity;
import com.pririno.sales.R;
import com.pririno.sales.home_bl_corp.HomeBLCorpActivity;
import com.pririno.sales.home_bl_state.HomeBLStateActivity;
import com.pririno.sales.season_idea.SeasonIdeaActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** The three home screens and the season-idea viewer, driven against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A per-test folder that becomes the backend's data directory.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Created fresh in setUp for each test and closed in tearDown.
     */
    private StubBackend backend;

    /**
     * The figure keys every home-screen row carries, spliced into each reply after the row's own
     * name key. One test swaps MTD_GR for a dash.
     */
    private static final String ROW = "\"FTM_LY\":\"10\",\"FTM_AOP\":\"12\",\"FTM_SOP\":\"11\",\"FTD_LY\":\"1\",\"FTD_CY\":\"2\","
            + "\"MTD_LY\":\"5\",\"MTD_CY\":\"6\",\"MTD_GR\":\"20\",\"MTD_PROJ\":\"9\"";

    @Before
    public void setUp() throws Exception {
        // The backend's files live in a new temporary folder, so the copied file below is the only
        // one present when a test starts.
        File data = tmp.newFolder("data");
        // The source path is relative to the working directory the tests run in. The tests that
        // wait for txtFTMProm to read 100 depend on this copied reply.
        Files.copy(new File("stubs/data/getBusiness.json").toPath(), new File(data, "getBusiness.json").toPath());
        backend = new StubBackend(data).start();
        // isCorporate is a static field, so a value set by the corporate test could otherwise
        // carry over into later tests.
        AppConstants.isCorporate = false;
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    /**
     * Stores a user with USER_ID 7 and the given level and state under both user info keys,
     * together with the login status.
     */
    private static void login(String level, String state) {
        String user = "{\"USER_ID\":\"7\",\"USER_NAME\":\"User 7\",\"USER_LEVEL\":\"" + level + "\",\"STATE\":\"" + state
                + "\",\"IS_MULTIPLE_ACCESS\":\"N\",\"UNIT\":\"AHD\"}";
        SharedObjects prefs = new SharedObjects(RuntimeEnvironment.getApplication());
        prefs.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);
        prefs.setPreference("user_info", user);
        prefs.setPreference("user_info_org", user);
    }

    /** Lays a list out off screen so that its rows exist and can be tapped. */
    private static View row(RecyclerView rv, int position) {
        // The exact 3000 by 4000 size gives the list room to create holders for the rows the tests
        // tap. A position that is not laid out has no holder, and the lookup below then fails with
        // a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 3000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void topLevelHomeFillsTheCardsAndDrillsIntoAState() throws Exception {
        // A President-level login from GUJARAT. The replies below are the ones the top-level
        // screen reads for it.
        login("President", "GUJARAT");
        // One state row named GUJARAT, whose name the drill-down request must carry.
        backend.put("getUnitData", "{\"status\":\"success\",\"data\":[{\"TITLE\":\"GUJARAT\"," + ROW + "}]}");
        backend.put("getUnitDataByStateVerticalGrp", "{\"status\":\"success\",\"data\":[{\"VERTICAL_GRP\":\"RETAIL\"," + ROW + "}]}");
        HomeActivitySeason activity = Robolectric.buildActivity(HomeActivitySeason.class).setup().get();
        RecyclerView rvUnitData = activity.findViewById(R.id.rvUnitData);

        // The list and the card value are awaited separately, as each comes from its own request.
        assertTrue(StubBackend.settle(() -> rvUnitData.getAdapter() != null && rvUnitData.getAdapter().getItemCount() > 0));
        TextView txtFTMProm = activity.findViewById(R.id.txtFTMProm); // filled by getBusiness, which may answer later
        assertTrue(StubBackend.settle(() -> "100".equals(txtFTMProm.getText().toString())));
        // The count before the tap, so the check below needs only growth rather than an exact
        // number.
        int rows = rvUnitData.getAdapter().getItemCount();
        // Tapping the state asks for its vertical groups, sending the state name.
        row(rvUnitData, 0).performClick();

        assertTrue(StubBackend.settle(() -> rvUnitData.getAdapter().getItemCount() > rows));
        assertEquals("GUJARAT", backend.last("getUnitDataByStateVerticalGrp").field("stateName"));
    }

    @Test
    public void topLevelHomeWithoutAStoredLoginGoesToTheLoginScreen() {
        // onStart finishes the screen, so Android does not resume it.
        HomeActivitySeason activity = Robolectric.buildActivity(HomeActivitySeason.class).create().start().get();

        // With no stored login the screen starts LoginActivity, which is read from the next
        // started intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topLevelFtdPopupListsUnderAStatesGroupOnlyThatStatesUnits() throws Exception {
        login("President", "GUJARAT");
        // Both achievement amounts are reused at every level of the popup tree.
        String amounts = "\"LAST_ACHIEVEMENT\":\"10\",\"CURRENT_ACHIEVEMENT\":\"12\"";
        // Two states, each with one RETAIL group holding one DAILY unit: AHD under GUJARAT and IND
        // under MP. MP's unit would therefore show if it leaked into GUJARAT's group.
        backend.put("getUnitFTDPopup", "{\"status\":\"success\",\"data\":["
                + "{\"STATE\":\"GUJARAT\"," + amounts + ",\"VERTICAL_GRP_DATA\":[{\"VERTICAL_GRP\":\"RETAIL\"," + amounts
                + ",\"VERTICAL_DATA\":[{\"VERTICAL\":\"DAILY\",\"UNIT_CODE\":\"AHD\"," + amounts + "}]}]},"
                + "{\"STATE\":\"MP\"," + amounts + ",\"VERTICAL_GRP_DATA\":[{\"VERTICAL_GRP\":\"RETAIL\"," + amounts
                + ",\"VERTICAL_DATA\":[{\"VERTICAL\":\"DAILY\",\"UNIT_CODE\":\"IND\"," + amounts + "}]}]}]}");
        HomeActivitySeason activity = Robolectric.buildActivity(HomeActivitySeason.class).setup().get();

        // Tapping the current-year figure opens the FTD popup, filled from getUnitFTDPopup.
        activity.findViewById(R.id.txtCurrentYear).performClick();
        // The dialog and its list are awaited together, so the lookup below cannot return null.
        assertTrue(StubBackend.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvUnitFtd) != null));
        RecyclerView rvUnitFtd = ShadowDialog.getLatestDialog().findViewById(R.id.rvUnitFtd);
        row(rvUnitFtd, 0).performClick(); // GUJARAT: RETAIL and its total
        row(rvUnitFtd, 1).performClick(); // GUJARAT's RETAIL: its units
        // Trace: the popup starts with two state rows, the first tap adds two under GUJARAT, and
        // the second adds two under its RETAIL row, giving six.
        assertEquals(6, rvUnitFtd.getAdapter().getItemCount());
        // Position 2 is the first row under RETAIL, showing the vertical and unit code joined by a
        // slash.
        assertEquals("DAILY/AHD", ((TextView) row(rvUnitFtd, 2).findViewById(R.id.txtState)).getText().toString());
    }

    @Test
    public void corporateHomeOpensTheFtdPopupAndLoadsAnExecutivesClients() throws Exception {
        // An EX login from CORPORATE. The static flag is set by hand, since login here only writes
        // preferences.
        login("EX", "CORPORATE");
        AppConstants.isCorporate = true;
        // One executive with id 42, which the client request must carry.
        backend.put("getTeamDataGovt", "{\"status\":\"success\",\"data\":{\"table_1\":[{\"EXE_EMP_ID\":\"42\",\"EXE_NAME\":\"Exec A\",\"UNIT_CODE\":\"AHD\","
                + "\"MTD_CYACH_CORP\":\"6\",\"CORP_MTD_GR_CORP\":\"20\",\"ROIH\":\"1\"," + ROW + "}]}}");
        backend.put("getUnitFTDPopupBottomLevel", "{\"status\":\"success\",\"data\":[{\"EMP_ID\":\"42\",\"EXE_NAME\":\"Exec A\",\"NET_AMOUNT\":\"10.5\"}]}");
        backend.put("getUnitFTDPopupClientsCorpCurrentYear", "{\"status\":\"success\",\"data\":[{\"CLIENT_NAME\":\"Client X\",\"FTD_CY\":\"4\"}]}");
        HomeBLCorpActivity activity = Robolectric.buildActivity(HomeBLCorpActivity.class).setup().get();
        // Waits for the getBusiness request without asserting, so a timeout here does not fail the
        // test.
        StubBackend.settle(() -> backend.last("getBusiness") != null);

        activity.findViewById(R.id.txtCurrentYear).performClick();
        assertTrue(StubBackend.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvUnitFtd) != null));
        RecyclerView rvUnitFtd = ShadowDialog.getLatestDialog().findViewById(R.id.rvUnitFtd);
        // Before any tap, the popup holds two rows for the single executive in the reply.
        assertEquals(2, rvUnitFtd.getAdapter().getItemCount());
        // Tapping the executive row asks for that executive's current-year clients.
        row(rvUnitFtd, 0).performClick();

        // One client row arrives under the executive, taking the count from two to three.
        assertTrue(StubBackend.settle(() -> rvUnitFtd.getAdapter().getItemCount() == 3));
        assertEquals("42", backend.last("getUnitFTDPopupClientsCorpCurrentYear").field("EMP_ID"));

        // Analyse data shows the client-data title, and its tap opens the list.
        RecyclerView rvClientData = activity.findViewById(R.id.rvClientData);
        // The client data list must be filled before Analyse data is opened.
        assertTrue(StubBackend.settle(() -> rvClientData.getAdapter() != null && rvClientData.getAdapter().getItemCount() > 0));
        activity.findViewById(R.id.cardAnalyseData).performClick();
        // The title is already visible right after the tap, before the looper runs.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llClientDataTitle).getVisibility());
        // Runs whatever the tap posted before the title is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.llClientDataTitle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llClientData).getVisibility());
    }

    @Test
    public void stateHomeShowsTheCategoryTreeAndLoadsACategorysClients() throws Exception {
        // An EX login from GUJARAT, with isCorporate left false by setUp.
        login("EX", "GUJARAT");
        // One segment holding one assignment holding one category, each carrying the shared
        // figures.
        backend.put("getCategoryStateData", "{\"status\":\"success\",\"data\":[{\"SEGMENT\":\"RETAIL\"," + ROW + ",\"SEGMENT_WISE_ASSIGNMENT\":[{\"ASSIGNMENT\":\"NEW\"," + ROW
                + ",\"ASSIGNMENT_WISE_CATEGORY\":[{\"CATEGORY\":\"AUTO\"," + ROW + "}]}]}]}");
        backend.put("getCategoryDataDateWise", "{\"status\":\"success\",\"data\":[{\"EXE_NAME\":\"Exec A\"," + ROW + ",\"EXECUTIVE_WISE_SEGMENT\":[{\"SEGMENT\":\"FMCG\"," + ROW
                + ",\"EXECUTIVE_WISE_CATEGORY\":[{\"CATEGORY\":\"FOOD\"," + ROW + "}]}]}]}");
        // One client row, which the category tap adds to the list.
        backend.put("getBetaCategoryClientData", "{\"status\":\"success\",\"data\":[{\"TITLE\":\"Client X\",\"CLIENT_CODE\":\"C1\"," + ROW + "}]}");
        HomeBLStateActivity activity = Robolectric.buildActivity(HomeBLStateActivity.class).setup().get();
        RecyclerView rvBeta = activity.findViewById(R.id.rvBetaCategoryData);

        // The tree starts at two rows, with the segment at position 0.
        assertTrue(StubBackend.settle(() -> rvBeta.getAdapter() != null && rvBeta.getAdapter().getItemCount() == 2));
        TextView txtFTMProm = activity.findViewById(R.id.txtFTMProm); // filled by getBusiness, which may answer later
        assertTrue(StubBackend.settle(() -> "100".equals(txtFTMProm.getText().toString())));
        // Trace: tapping the segment adds its assignment (3 rows), and tapping the assignment adds
        // its category (4). Tapping the category then requests its clients, whose one row makes 5.
        row(rvBeta, 0).performClick();
        row(rvBeta, 1).performClick();
        assertEquals(4, rvBeta.getAdapter().getItemCount());
        row(rvBeta, 2).performClick();

        assertTrue(StubBackend.settle(() -> rvBeta.getAdapter().getItemCount() == 5));
        StubBackend.Request request = backend.last("getBetaCategoryClientData");
        // The client request names the whole path down the tree: segment, assignment, and the
        // category sent as title.
        assertEquals("RETAIL", request.field("segment"));
        assertEquals("NEW", request.field("assignment"));
        assertEquals("AUTO", request.field("title"));

        // The date-wise table (executive, segment, category) loads a category's clients the same way.
        RecyclerView rvDateWise = activity.findViewById(R.id.rvCategoryDataDateWise);
        // The same shape again: executive, its segment and its category, then one client row from
        // getBetaCategoryClientData, going from 2 rows to 5.
        assertTrue(StubBackend.settle(() -> rvDateWise.getAdapter() != null && rvDateWise.getAdapter().getItemCount() == 2));
        row(rvDateWise, 0).performClick();
        row(rvDateWise, 1).performClick();
        row(rvDateWise, 2).performClick();
        assertTrue(StubBackend.settle(() -> rvDateWise.getAdapter().getItemCount() == 5));
        // The last request now comes from the date-wise table, so its segment and title are FMCG
        // and FOOD.
        assertEquals("FMCG", backend.last("getBetaCategoryClientData").field("segment"));
        assertEquals("FOOD", backend.last("getBetaCategoryClientData").field("title"));
    }

    @Test
    public void stateHomeCategoryTreeShowsARowWhoseGrowthIsADash() throws Exception {
        login("EX", "GUJARAT");
        // Only the assignment's MTD_GR becomes a dash, and the segment keeps its numeric 20.
        backend.put("getCategoryStateData", "{\"status\":\"success\",\"data\":[{\"SEGMENT\":\"RETAIL\"," + ROW + ",\"SEGMENT_WISE_ASSIGNMENT\":[{\"ASSIGNMENT\":\"NEW\","
                + ROW.replace("\"MTD_GR\":\"20\"", "\"MTD_GR\":\"-\"") + "}]}]}");
        HomeBLStateActivity activity = Robolectric.buildActivity(HomeBLStateActivity.class).setup().get();
        RecyclerView rvBeta = activity.findViewById(R.id.rvBetaCategoryData);

        assertTrue(StubBackend.settle(() -> rvBeta.getAdapter() != null && rvBeta.getAdapter().getItemCount() == 2));
        row(rvBeta, 0).performClick();
        // Tapping the segment adds its assignment at position 1, three rows in all.
        assertEquals(3, rvBeta.getAdapter().getItemCount());
        // The dash is shown as it came, followed by a space and a percent sign.
        assertEquals("- %", ((TextView) row(rvBeta, 1).findViewById(R.id.tvMTDGR)).getText().toString());
    }

    @Test
    public void seasonIdeaFetchesItsPdfThroughTheAddressSetting() throws Exception {
        login("President", "GUJARAT");
        // The pdfLink names a host other than the stub backend's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeasonIdeaActivity.class)
                .putExtra("pdfLink", "http://203.0.113.10/salesidea/ad.pdf");
        // Only a PDF header line is written, so the viewer receives the file but cannot render it.
        Files.write(new File(backend.dataDir(), "ad.pdf").toPath(), "%PDF-1.4".getBytes());
        Robolectric.buildActivity(SeasonIdeaActivity.class, intent).setup();

        // The request reaches the stub backend and is recorded under the file name.
        assertTrue(StubBackend.settle(() -> backend.last("ad.pdf") != null));
        // Only the path of the link is kept, and the request goes to the backend rather than to
        // the host in pdfLink.
        assertEquals("/salesidea/ad.pdf", backend.last("ad.pdf").path);
        // The file is no PDF: the viewer's error toast ends the load within this test.
        assertTrue(StubBackend.settle(() -> ShadowToast.getLatestToast() != null));
    }

    @Test
    public void stateHomeShowsTheMainScreenImage() throws Exception {
        login("EX", "GUJARAT");
        // The image is written into the backend's data folder, which is where the backend serves
        // it from.
        try (FileOutputStream png = new FileOutputStream(new File(backend.dataDir(), "intro.png"))) {
            // A 3 by 2 bitmap, so the width check below shows that this very file was decoded.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // img_path points at the stub backend, and show_img is 1.
        backend.put("getImageForMainScreen", "{\"status\":\"success\",\"data\":{\"img_path\":\"" + backend.url() + "intro.png\",\"show_img\":\"1\"}}");
        Robolectric.buildActivity(HomeBLStateActivity.class).setup();

        assertTrue(StubBackend.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.imgPreview) != null));
        ImageView preview = ShadowDialog.getLatestDialog().findViewById(R.id.imgPreview);
        // Picasso hands its results over in batches after 200 ms of the looper clock.
        assertTrue(StubBackend.settle(() -> {
            // Each poll advances the looper clock by 100 ms, so two polls pass the batching delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return preview.getDrawable() != null;
        }));
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(3, shown.getWidth());
        // The image request carries the signed-in user's id, 7.
        assertEquals("7", backend.last("getImageForMainScreen").field("USER_ID"));
    }

    @Test
    public void stateHomeHeaderSearchOpensTheSearchDialog() throws Exception {
        login("EX", "GUJARAT");
        HomeBLStateActivity activity = Robolectric.buildActivity(HomeBLStateActivity.class).setup().get();
        // The search icon sits in the navigation drawer's header view at index 0.
        View header = ((NavigationView) activity.findViewById(R.id.navigationView)).getHeaderView(0);

        header.findViewById(R.id.imgGlobalSearch).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The spinner inside identifies the shown dialog as the search dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.spnScreen) != null);
    }
}

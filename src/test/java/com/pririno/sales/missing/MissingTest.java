/*
 * Exercises the missing-report screens under Robolectric against a local stub server: the state
 * screen's Reports and Remarks Dashboard tabs, the corporate screen, and the state-bottom team
 * screen. Each test stores a signed-in user in shared preferences, puts canned JSON envelopes for
 * named endpoints, builds the activity and finds a tab's fragment by its type. It then waits with
 * settle for lists to fill before clicking rows. Rows are read through item, which forces a layout
 * so that view holders exist. Two pieces of global state are touched: the static
 * AppConstants.isCorporate flag, reset after each test, and the ServerSetting system property,
 * which some tests point at a silent socket to leave requests hanging.
 */
package com.pririno.sales.missing;

import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;

import com.pririno.sales.R;
import com.pririno.sales.missing_corp.MissingCorpActivity;
import com.pririno.sales.missing_corp.RemarksDashboardCorpFragment;
import com.pririno.sales.missing_corp.ReportsCorpFragment;
import com.pririno.sales.missing_state_bottom.MissingStateBottomActivity;
import com.pririno.sales.retrofit.ServerSetting;
import com.pririno.sales.stubs.StubBackend;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Several tests destroy the activity while a request is still pending and then require its
 * progress dialog to close without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingTest {

    /**
     * A fresh folder is created for each test and given to the stub server as its root.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Corporate tests set the static flag to true, and resetting it after every test keeps a later
     * test from opening in corporate mode.
     */
    @After
    public void stateUser() {
        AppConstants.isCorporate = false;
    }

    /**
     * Stores the user as the user_info preference. Id 101, unit IND and state MP are fixed and
     * only the level varies; the state-bottom test later checks that 101 is sent as USER_ID.
     */
    private static void signIn(String level) {
        new SharedObjects(RuntimeEnvironment.getApplication()).setPreference("user_info",
                "{\"USER_ID\":\"101\",\"USER_NAME\":\"Asha\",\"USER_LEVEL\":\"" + level + "\",\"UNIT\":\"IND\",\"STATE\":\"MP\"}");
    }

    /**
     * Wraps a JSON array or object as the data of a success envelope. Every canned answer is built
     * this way except the bare brace used to force a parse failure.
     */
    private static String ok(String data) {
        return "{\"status\":\"success\",\"message\":\"Saved\",\"data\":" + data + "}";
    }

    /** One report row: name key and value, then the figures every level carries. */
    private static String row(String key, String name, String more) {
        // The more argument is pasted raw before the closing brace, so it must be empty or begin
        // with a comma. Nesting is built by passing child rows inside a *_WISE array there.
        return "{\"" + key + "\":\"" + name + "\",\"MISSING_TYPE\":\"FULL\",\"MISSING_GROUP\":\"LOCAL\",\"MISSING_SEGMENT\":\"PRINT\","
                + "\"MISSING_CATEGORY\":\"GEN\",\"COMP1_NAME\":\"C1\",\"COMP2_NAME\":\"C2\",\"COMP3_NAME\":\"NA\",\"COMP4_NAME\":\"NA\","
                + "\"COMP1\":\"5\",\"COMP2\":\"3\",\"COMP3\":\"0\",\"COMP4\":\"0\",\"DB\":\"10\"" + more + "}";
    }

    private static int rows(RecyclerView rv) {
        // Returns 0 while no adapter is attached, so a settle condition can be polled before the
        // fragment has set up its list.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View item(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 size binds the holders that fit. A
        // position outside the laid-out area has no holder, and the itemView access would then
        // throw NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Scans the fragments attached to the support manager and returns the first one of the
        // type. A missing tab fails the test with an AssertionError instead of returning null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * A bottom-level state user: the Reports tab loads the FTD report for the LO group, the tree
     * opens down to a client, and a long press on a competitor cell takes a remark that is submitted.
     */
    @Test
    public void reportTreeOpensAndTakesARemark() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // The tree is built bottom-up: the client carries MISSING_ID 77 and sits inside a
            // sub-category, then a category, then the segment that forms the single top row.
            String client = row("CLIENT_NAME", "ACME", ",\"MISSING_ID\":\"77\",\"CLIENT_ID\":\"C9\"");
            String subCategory = row("SUB_CATEGORY", "GEN", ",\"CLIENT_WISE\":[" + client + "]");
            String category = row("MISSING_CATEGORY", "GEN", ",\"SUB_CATEGORY_WISE\":[" + subCategory + "]");
            backend.put("getMissingFTDBottomLevel", ok("[" + row("MISSING_SEGMENT", "PRINT", ",\"CATEGORY_WISE\":[" + category + "]") + "]"));
            backend.put("getMissingRemarksDetails", ok("[]"));
            backend.put("getMissingRemarks", ok("[{\"id\":\"5\",\"remark_type\":\"Rate issue\"}]"));
            backend.put("submitMissingRemarks", ok("[]"));

            MissingActivity activity = Robolectric.buildActivity(MissingActivity.class).setup().get();
            RecyclerView rv = tab(activity, ReportsFragment.class).rvMissing;
            assertTrue(settle(() -> rows(rv) == 1));
            // The first load asks for FTD, the LOCAL group and the ALL missing type.
            StubBackend.Request report = backend.last("getMissingFTDBottomLevel");
            assertEquals("FTD", report.field("missingFor"));
            assertEquals("LOCAL", report.field("missingGroup"));
            assertEquals("ALL", report.field("missingTypeValue"));
            // The header takes its first competitor label from the report's COMP1_NAME.
            assertEquals("C1", ((TextView) tab(activity, ReportsFragment.class).txtDBComp1).getText().toString());

            // Each tap opens one level, growing the list from 1 to 2 to 3 rows. The counts are
            // checked right after each tap, with no wait in between.
            item(rv, 0).performClick();
            assertEquals(2, rows(rv));
            item(rv, 1).performClick();
            assertEquals(3, rows(rv));

            // A long press on the first competitor cell of row 2 starts the remark dialog. The
            // wait requires the dialog to be showing with its submit button before anything is
            // filled in.
            item(rv, 2).findViewById(R.id.llDBComp1).performLongClick();
            assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Both named competitors, C1 and C2, get the remark type at spinner position 1 and a
            // reason; the two competitors named NA are left alone.
            for (int comp = 1; comp <= 2; comp++) {
                int spinner = comp == 1 ? R.id.spnRemarksComp1 : R.id.spnRemarksComp2;
                int reason = comp == 1 ? R.id.edtReasonComp1 : R.id.edtReasonComp2;
                ((Spinner) dialog.findViewById(spinner)).setSelection(1);
                ((EditText) dialog.findViewById(reason)).setText("Rate too high");
            }
            dialog.findViewById(R.id.btnSubmit).performClick();
            assertTrue(settle(() -> backend.last("submitMissingRemarks") != null));
            StubBackend.Request submit = backend.last("submitMissingRemarks");
            // The request is printed as the failure message. The test checks only that the missing
            // id 77 and the reason text appear among the fields, not which field holds them.
            assertTrue(submit.toString(), submit.fields.toString().contains("77"));
            assertTrue(submit.toString(), submit.fields.toString().contains("Rate too high"));
        }
    }

    /**
     * The Remarks Dashboard tab shows the total, the remark rows and the blanks; a remark row opens
     * its remarks, and an edited one is saved.
     */
    @Test
    public void dashboardRemarkIsEdited() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMissingRemarksDashboard", ok("{\"table_data\":[{\"id\":\"5\",\"remark_type\":\"Rate issue\",\"comp1\":\"2\",\"comp2\":\"1\",\"comp3\":\"0\",\"comp4\":\"0\"}],"
                    + "\"total_missing_count\":[{\"comp1_total\":\"4\",\"comp2_total\":\"1\",\"comp3_total\":\"0\",\"comp4_total\":\"0\",\"grand_total\":\"5\"}]}"));
            backend.put("getMissingRemarks", ok("[{\"missing_id\":\"77\",\"remark_content\":\"old\"}]"));
            backend.put("editMissingRemark", ok("[]"));

            MissingActivity activity = Robolectric.buildActivity(MissingActivity.class).setup().get();
            RecyclerView rv = tab(activity, RemarksDashboardFragment.class).rvRemarksDashboard;
            // The one table_data entry yields three rows. The row at position 2 shows a txtTotal
            // of 2, and position 1 is the remark row clicked next.
            assertTrue(settle(() -> rows(rv) == 3));
            assertEquals("2", ((TextView) item(rv, 2).findViewById(R.id.txtTotal)).getText().toString());

            item(rv, 1).performClick();
            // The wait tolerates the dialog or its list not existing yet and ends once the remarks
            // list holds the one loaded remark.
            assertTrue(settle(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                RecyclerView remarks = d == null ? null : d.findViewById(R.id.rvRemarks);
                return remarks != null && rows(remarks) == 1;
            }));
            // The remark id 5 is searched for among the first values of every request field, so
            // the check does not depend on the parameter's name. If no field holds it, orElse
            // yields an empty string and the comparison fails instead of throwing.
            assertEquals("5", backend.last("getMissingRemarks").fields.values().stream().map(v -> v.get(0)).filter("5"::equals).findFirst().orElse(""));
            RecyclerView remarks = ShadowDialog.getLatestDialog().findViewById(R.id.rvRemarks);
            View remark = item(remarks, 0);
            ((EditText) remark.findViewById(R.id.edtRemarks)).setText("new text");
            // Saving sends the loaded remark's missing_id, 77, together with the edited text.
            remark.findViewById(R.id.btnSave).performClick();
            assertTrue(settle(() -> backend.last("editMissingRemark") != null));
            assertEquals("77", backend.last("editMissingRemark").field("missing_id"));
            assertEquals("new text", backend.last("editMissingRemark").field("remark_content"));
        }
    }

    /** With no editions from the server, the dashboard's picker says so and Add keeps "All". */
    @Test
    public void dashboardEditionPickerWithoutEditions() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            MissingActivity activity = Robolectric.buildActivity(MissingActivity.class).setup().get();
            RemarksDashboardFragment dashboard = tab(activity, RemarksDashboardFragment.class);
            // No edition answer is put. The test first waits for both opening requests to reach
            // the stub, and the dashboard load count at that point becomes the baseline.
            assertTrue(settle(() -> backend.last("getMarketShareEditions") != null && backend.last("getMissingRemarksDashboard") != null));
            int loads = backend.requests("getMissingRemarksDashboard").size();

            dashboard.txtEdition.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // With no editions, the picker's dialog shows its error line, yet Add still keeps All
            // and triggers exactly one more dashboard load.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtEditionError).getVisibility());
            dialog.findViewById(R.id.btnAdd).performClick();
            assertEquals("All", dashboard.txtEdition.getText().toString());
            assertTrue(settle(() -> backend.requests("getMissingRemarksDashboard").size() == loads + 1));
        }
    }

    /** A corporate FTD report that fails after a tab change shows the error text. */
    @Test
    public void corporateReportFailureAfterTabChangeShowsError() throws Exception {
        signIn("UH");
        AppConstants.isCorporate = true;
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // Only the priority list is answered. The FTD and MTD/YTD report requests have no
            // answer put, and the test expects that to end in the error text.
            backend.put("getMissingCorpPriority", ok("[{\"COMP\":\"RP\"}]"));

            MissingCorpActivity activity = Robolectric.buildActivity(MissingCorpActivity.class).setup().get();
            View reports = tab(activity, ReportsCorpFragment.class).getView();
            assertTrue(settle(() -> backend.last("getMissing_FTD_Corp") != null));
            ((ViewGroup) reports.findViewById(R.id.toggleSwitch)).getChildAt(1).performClick();
            assertTrue(settle(() -> backend.last("getMissing_MTD_YTD_Corp") != null
                    && reports.findViewById(R.id.txtError).getVisibility() == View.VISIBLE));
            ((ViewGroup) reports.findViewById(R.id.toggleSwitch)).getChildAt(0).performClick();

            assertTrue(settle(() -> reports.findViewById(R.id.txtError).getVisibility() == View.VISIBLE));
            assertEquals(2, backend.requests("getMissing_FTD_Corp").size());
            // After the failed reload the error text is visible and the list is GONE.
            assertEquals(View.GONE, reports.findViewById(R.id.rvMissing).getVisibility());
        }
    }

    /** The corporate screen's dashboard tab lists the remarks with their total. */
    @Test
    public void corporateDashboardListsRemarksWithTotal() throws Exception {
        signIn("UH");
        AppConstants.isCorporate = true;
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMissingRemarksDashboardCorp", ok("[{\"remark_type\":\"Rate\",\"remark_string\":\"High rate\",\"countno\":\"3\"},"
                    + "{\"remark_type\":\"Quality\",\"remark_string\":\"Late\",\"countno\":\"2\"}]"));
            backend.put("getMissingCorpPriority", ok("[{\"COMP\":\"RP\"}]"));

            MissingCorpActivity activity = Robolectric.buildActivity(MissingCorpActivity.class).setup().get();
            assertTrue(settle(() -> backend.last("getMissing_FTD_Corp") != null));
            // The first competitor title comes from the COMP value in the priority answer.
            assertEquals("RP", ((TextView) activity.findViewById(R.id.txtComp1Title)).getText().toString());

            RecyclerView rv = tab(activity, RemarksDashboardCorpFragment.class).getView().findViewById(R.id.rvRemarksDashboard);
            // Two remark rows plus a total row make 3, and the total at position 2 is 3 + 2 = 5
            // from the countno values.
            assertTrue(settle(() -> rows(rv) == 3));
            assertEquals("5", ((TextView) item(rv, 2).findViewById(R.id.txtCount)).getText().toString());
            assertEquals("High rate", ((TextView) item(rv, 0).findViewById(R.id.txtRemarks)).getText().toString());
        }
    }

    /** The state-bottom screen lists the team; a member's row opens that member's team under it. */
    @Test
    public void stateBottomTeamMemberOpensTheirTeam() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // The member's EMPLOYEE_ID, 202, is what a click on the row sends as USER_ID.
            String member = "{\"EMPLOYEE_ID\":\"202\",\"EMPLOYEE_NAME\":\"Ravi\",\"EMPLOYEE_LEVEL\":\"SH\",\"EMPLOYEE_UNIT\":\"BPL\",\"IS_SELF\":\"0\","
                    + "\"MISSING_TYPE\":\"FULL\",\"COMP1_NAME\":\"C1\",\"COMP2_NAME\":\"C2\",\"COMP3_NAME\":\"NA\",\"COMP4_NAME\":\"NA\","
                    + "\"COMP1\":\"5\",\"COMP2\":\"3\",\"COMP3\":\"0\",\"COMP4\":\"0\",\"DB\":\"10\"}";
            backend.put("getMissingStateBottomLevelTeam", ok("[" + member + "]"));

            MissingStateBottomActivity activity = Robolectric.buildActivity(MissingStateBottomActivity.class).setup().get();
            RecyclerView rv = tab(activity, com.pririno.sales.missing_state_bottom.ReportsStateBottomFragment.class).getView().findViewById(R.id.rvMissing);
            assertTrue(settle(() -> rows(rv) == 1));
            // The opening load is made for the signed-in user, whose id 101 comes from signIn.
            assertEquals("101", backend.last("getMissingStateBottomLevelTeam").field("USER_ID"));
            assertEquals("LOCAL", backend.last("getMissingStateBottomLevelTeam").field("missingGroup"));
            assertEquals("Ravi", ((TextView) item(rv, 0).findViewById(R.id.txtSegmentClient)).getText().toString());

            // The stub answers the second load with the same one-member list, so opening the
            // member adds one row under it and the count becomes 2.
            item(rv, 0).performClick();
            assertTrue(settle(() -> rows(rv) == 2));
            assertEquals("202", backend.last("getMissingStateBottomLevelTeam").field("USER_ID"));
        }
    }

    /** A team load that fails after the user has left the state-bottom screen does not crash the app. */
    @Test
    public void stateBottomTeamFailureAfterLeavingDoesNotCrash() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMissingStateBottomLevelTeam", ok("[{\"EMPLOYEE_ID\":\"202\",\"EMPLOYEE_NAME\":\"Ravi\",\"IS_SELF\":\"0\"}]"));
            ActivityController<MissingStateBottomActivity> controller = Robolectric.buildActivity(MissingStateBottomActivity.class).setup();
            RecyclerView rv = tab(controller.get(), com.pririno.sales.missing_state_bottom.ReportsStateBottomFragment.class).getView().findViewById(R.id.rvMissing);
            assertTrue(settle(() -> rows(rv) == 1));
            // A lone brace is not valid JSON, so the next team load fails on its answer.
            backend.put("getMissingStateBottomLevelTeam", "{");

            item(rv, 0).performClick();
            // The progress dialog shown by the click is captured before the activity is torn down,
            // and it must then close.
            Dialog progress = ShadowDialog.getLatestDialog();
            controller.pause().stop().destroy();
            assertTrue(settle(() -> !progress.isShowing()));
        }
    }

    /** The state-bottom dashboard's opening loads that fail after the user has left the screen do not crash the app. */
    @Test
    public void stateBottomDashboardFailureAfterLeavingDoesNotCrash() throws Exception {
        signIn("UH");
        // Port 0 takes a free loopback port. The socket listens with a backlog of 50, but accept
        // is never called, so the app's connections wait unanswered; closing it again when the try
        // block ends has no effect.
        try (StubBackend backend = new StubBackend(data.getRoot()).start();
             ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A server that takes the opening requests and answers none until the screen is gone.
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            ActivityController<MissingStateBottomActivity> controller = Robolectric.buildActivity(MissingStateBottomActivity.class).setup();
            Dialog progress = ShadowDialog.getLatestDialog();
            // The screen is destroyed while its requests hang. The property is then pointed back
            // at the stub and the silent socket closed, which ends the pending connections after
            // the screen is gone.
            controller.pause().stop().destroy();
            System.setProperty(ServerSetting.PROPERTY, backend.url());
            silent.close();
            assertTrue(settle(() -> !progress.isShowing()));
        }
    }

    /** The dashboard's opening loads that fail after the user has left the missing screen do not crash the app. */
    @Test
    public void dashboardFailureAfterLeavingDoesNotCrash() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start();
             ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A server that takes the opening requests and answers none until the screen is gone.
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            ActivityController<MissingActivity> controller = Robolectric.buildActivity(MissingActivity.class).setup();
            RemarksDashboardFragment dashboard = tab(controller.get(), RemarksDashboardFragment.class);
            controller.pause().stop().destroy();
            System.setProperty(ServerSetting.PROPERTY, backend.url());
            silent.close();
            // The failed opening loads must leave exactly one entry in the fragment's edition
            // list.
            assertTrue(settle(() -> dashboard.arrEditions.size() == 1));
        }
    }

    /** A corporate MTD row's load that fails after the user has left the screen does not crash the app. */
    @Test
    public void corporateRowFailureAfterLeavingDoesNotCrash() throws Exception {
        signIn("UH");
        AppConstants.isCorporate = true;
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // One MTD/YTD row is answered, but its vertical breakdown gets the unparseable brace,
            // so clicking that row starts a load that fails.
            backend.put("getMissing_MTD_YTD_Corp", ok("[{\"vertical\":\"PRINT\",\"caption\":\"P\",\"missingtype\":\"FULL\",\"rp\":\"1\",\"nd\":\"1\",\"tt\":\"1\","
                    + "\"dj\":\"1\",\"pk\":\"1\",\"hh\":\"1\",\"pr\":\"1\",\"gs\":\"1\",\"sn\":\"1\",\"lm\":\"1\",\"sk\":\"1\",\"nb\":\"1\",\"hb\":\"1\",\"db\":\"1\",\"totalmkt\":\"1\"}]"));
            backend.put("getMissing_MTD_YTD_CorpVertical", "{");
            ActivityController<MissingCorpActivity> controller = Robolectric.buildActivity(MissingCorpActivity.class).setup();
            View reports = tab(controller.get(), ReportsCorpFragment.class).getView();
            assertTrue(settle(() -> backend.last("getMissing_FTD_Corp") != null));
            ((ViewGroup) reports.findViewById(R.id.toggleSwitch)).getChildAt(1).performClick();
            RecyclerView rv = reports.findViewById(R.id.rvMissing);
            assertTrue(settle(() -> rows(rv) == 1));

            item(rv, 0).performClick();
            // The progress dialog from the row click is kept so the test can require it to close
            // after the activity is destroyed.
            Dialog progress = ShadowDialog.getLatestDialog();
            controller.pause().stop().destroy();
            assertTrue(settle(() -> !progress.isShowing()));
        }
    }
}

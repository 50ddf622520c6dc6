/*
 * Robolectric tests for the MDO report, other-activity approval and blocked-client screens. Each
 * test serves canned JSON per endpoint name from a StubBackend, builds the activity, waits through
 * settle until its list has rows, and then checks the views filled and the fields of the requests
 * sent. signIn must run before the activity is built, because the user's USER_ID and UNIT come
 * back in the requests. The backend is opened in try-with-resources, so it is closed even when an
 * assertion fails.
 */
package com.pririno.sales.rate;

import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.client_agency_block_status.ClientAgencyBlockStatusActivity;
import com.pririno.sales.mdo_report.MDOReportActivity;
import com.pririno.sales.other_activity_approval.OtherActivityApprovalActivity;
import com.pririno.sales.stubs.StubBackend;
import com.pririno.sales.utils.SharedObjects;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The report and approval screens around the rate process: MDO report, other-activity approval and
 * the blocked client list.
 */
@RunWith(RobolectricTestRunner.class)
public class RateScreensTest {

    /**
     * Each test hands this folder's root to its StubBackend as a data directory, and JUnit deletes
     * it after the test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Stores a user under the user_info preference with the given level. USER_ID 101 and UNIT IND
     * are the values the tests later find in outgoing requests.
     */
    static void signIn(String level) {
        new SharedObjects(RuntimeEnvironment.getApplication()).setPreference("user_info",
                "{\"USER_ID\":\"101\",\"USER_NAME\":\"Asha\",\"USER_LEVEL\":\"" + level + "\",\"UNIT\":\"IND\",\"STATE\":\"MP\"}");
    }

    /**
     * Inserts the payload raw into a success envelope, so the payload must be valid JSON. For
     * example, ok("[]") gives {"status":"success","message":"Done","data":[]}, and "Done" is the
     * toast text the mail test waits for.
     */
    static String ok(String data) {
        return "{\"status\":\"success\",\"message\":\"Done\",\"data\":" + data + "}";
    }

    /**
     * Reports 0 while no adapter is set, so a settle condition can poll this before the screen's
     * reply arrives without a null dereference.
     */
    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View item(RecyclerView rv, int position) {
        // Measuring at exactly 1080x4000 and laying out makes the RecyclerView bind view holders.
        // Without it, findViewHolderForAdapterPosition returns null and the next call throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text shown under the view, in layout order. */
    static String texts(View view) {
        // A TextView ends the recursion with its text plus a "|" separator. Empty text gives a
        // bare "|", which is why a missing section shows as "MP||10".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in child order, so the joined texts follow the
            // layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    static Dialog dialogWith(int id) {
        // Waits until the latest dialog is showing and holds the given view. An earlier dialog
        // without that view does not satisfy the wait.
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** The MDO report fills the table (state row headers, section and figures) and the list. */
    @Test
    public void mdoReportFillsTableAndList() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // Two entries for the same state: one for the Print section and one whose section is
            // TOTAL.
            backend.put("getMDOReport", ok("{\"data\":[{\"state_name\":\"MP\",\"section\":\"Print\",\"actual_ly\":\"10\",\"target_cy\":\"12\",\"today_billing\":\"1\","
                    + "\"cy_mtd\":\"5\",\"growth\":\"-4.5\",\"ly_mtd\":\"6\",\"ytd_gr\":\"2\"},{\"state_name\":\"MP\",\"section\":\"TOTAL\",\"actual_ly\":\"10\","
                    + "\"target_cy\":\"12\",\"today_billing\":\"1\",\"cy_mtd\":\"5\",\"growth\":\"-4.5\",\"ly_mtd\":\"6\",\"ytd_gr\":\"2\"}]}"));
            MDOReportActivity activity = Robolectric.buildActivity(MDOReportActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rvMDOReport);
            // Both entries must reach the list before the table is read.
            assertTrue(settle(() -> rows(rv) == 2));
            assertEquals("101", backend.last("getMDOReport").field("USER_ID"));
            String table = texts(activity.findViewById(R.id.myTableView));
            // The table reads as the header cells followed by each entry's cells in reply order.
            // startsWith leaves the cells after the TOTAL section unchecked.
            assertTrue(table, table.startsWith("State|Section|Actual LY|Target CY|Today Billing|MTD CY|% GROWTH|MTD LY|YTD % GR|MP|Print|10|12|1|5|-4.5|6|2|MP|TOTAL|"));
        }
    }

    /** A report entry without a section still fills the table and the list. */
    @Test
    public void mdoReportShowsEntryWithoutSection() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // This entry has no section key, so its section cell is expected to be empty.
            backend.put("getMDOReport", ok("{\"data\":[{\"state_name\":\"MP\",\"actual_ly\":\"10\",\"target_cy\":\"12\",\"today_billing\":\"1\","
                    + "\"cy_mtd\":\"5\",\"growth\":\"-4.5\",\"ly_mtd\":\"6\",\"ytd_gr\":\"2\"}]}"));
            MDOReportActivity activity = Robolectric.buildActivity(MDOReportActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rvMDOReport);
            assertTrue(settle(() -> rows(rv) == 1));
            String table = texts(activity.findViewById(R.id.myTableView));
            assertTrue(table, table.contains("MP||10|12|1|5|-4.5|6|2|"));
        }
    }

    /** An approver's new leave requests list; approving one, once confirmed, sends its id. */
    @Test
    public void approverApprovesLeave() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // Status "N" marks a new request. With one entry, the count message reads "[1]".
            backend.put("getOtherActivityLeaveRequest", ok("[{\"id\":\"9\",\"empname\":\"Ravi\",\"activity\":\"Leave\",\"fromdate\":\"2024-05-01\",\"todate\":\"2024-05-02\",\"status\":\"N\"}]"));
            // The update reply carries an empty data array, which is enough for the request to be
            // recorded.
            backend.put("updateOtherActivityLeaveRequest", ok("[]"));
            OtherActivityApprovalActivity activity = Robolectric.buildActivity(OtherActivityApprovalActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rvLeaveRequest);
            assertTrue(settle(() -> rows(rv) == 1));
            // The list is requested with leaveStatus N, that is, new leaves only.
            assertEquals("N", backend.last("getOtherActivityLeaveRequest").field("leaveStatus"));
            assertEquals("[1] New leave(s) is waiting for your approval.", ((TextView) activity.findViewById(R.id.txtLeaveCountMsg)).getText().toString());

            // The approve button first opens a confirmation AlertDialog; no update request is sent
            // until its positive button is clicked.
            item(rv, 0).findViewById(R.id.btnApprove).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(settle(() -> backend.last("updateOtherActivityLeaveRequest") != null));
            StubBackend.Request update = backend.last("updateOtherActivityLeaveRequest");
            // The update carries status A and the id taken from the row's entry.
            assertEquals("A", update.field("status"));
            assertEquals("9", update.field("id"));
        }
    }

    /** An approve reply that can't be read says so and reloads the tab's list. */
    @Test
    public void unreadableApproveReplyReloadsList() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getOtherActivityLeaveRequest", ok("[{\"id\":\"9\",\"empname\":\"Ravi\",\"activity\":\"Leave\",\"fromdate\":\"2024-05-01\",\"todate\":\"2024-05-02\",\"status\":\"N\"}]"));
            // A bare "{}" reply has no status. The screen is expected to toast the generic error
            // and request the list again.
            backend.put("updateOtherActivityLeaveRequest", "{}");
            OtherActivityApprovalActivity activity = Robolectric.buildActivity(OtherActivityApprovalActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rvLeaveRequest);
            assertTrue(settle(() -> rows(rv) == 1));
            item(rv, 0).findViewById(R.id.btnApprove).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Two list requests are expected: the first load and the reload after the failed
            // approve.
            assertTrue(settle(() -> backend.requests("getOtherActivityLeaveRequest").size() == 2));
            assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Blocked clients list sorted by name; a long-pressed client is the one the mail names, and the mail ends the selection. */
    @Test
    public void blockedClientMailNamesSelectedClient() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // Zeta comes before Acme in the reply, so finding Acme at position 0 shows the list is
            // sorted by client name.
            backend.put("getBlockedClient", ok("[{\"clientname\":\"Zeta\",\"sapcode\":\"C2\"},{\"clientname\":\"Acme\",\"sapcode\":\"C1\"}]"));
            backend.put("sendMailToBlockClientAgency", ok("[]"));
            ClientAgencyBlockStatusActivity activity = Robolectric.buildActivity(ClientAgencyBlockStatusActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rvStatus);
            assertTrue(settle(() -> rows(rv) == 2));
            // UNIT is taken from the signed-in user.
            assertEquals("IND", backend.last("getBlockedClient").field("UNIT"));
            assertEquals("Acme", ((TextView) item(rv, 0).findViewById(R.id.txtName)).getText().toString());

            // The long-press selects the Acme row. The send-mail click then opens the dialog with
            // the email and remarks fields.
            item(rv, 0).performLongClick();
            activity.findViewById(R.id.llSendEmail).performClick();
            Dialog mail = dialogWith(R.id.edtEmailId);
            ((EditText) mail.findViewById(R.id.edtEmailId)).setText("boss@mail.example");
            ((EditText) mail.findViewById(R.id.edtRemarks)).setText("Please check");
            mail.findViewById(R.id.btnSubmit).performClick();
            assertTrue(settle(() -> backend.last("sendMailToBlockClientAgency") != null));
            StubBackend.Request sent = backend.last("sendMailToBlockClientAgency");
            assertEquals("boss@mail.example", sent.field("toEmail"));
            // Both the customer type and the list of codes go with the mail.
            assertEquals("client", sent.field("customerType"));
            // codes is a JSON array string of the selected clients' sapcodes, here only C1.
            assertEquals("[\"C1\"]", sent.field("codes"));
            assertTrue(settle(() -> "Done".equals(ShadowToast.getTextOfLatestToast())));
            // Clears the latest toast, so the next wait for "Done" cannot be met by this one.
            ShadowToast.reset();

            // The mail ends the selection: a later tap selects nothing, so the next mail names every client.
            item(rv, 1).performClick();
            // The count of 2 is cumulative: it includes the earlier mail.
            mail(activity, backend, 2);
            // With no selection, every client's code is sent in list order, Acme's then Zeta's.
            assertEquals("[\"C1\", \"C2\"]", backend.last("sendMailToBlockClientAgency").field("codes"));
        }
    }

    /** Sends the mail from its dialog and waits for the answer's message. */
    private static void mail(ClientAgencyBlockStatusActivity activity, StubBackend backend, int sent) {
        // Opens a fresh mail dialog; dialogWith waits until it holds the email field.
        activity.findViewById(R.id.llSendEmail).performClick();
        Dialog dialog = dialogWith(R.id.edtEmailId);
        ((EditText) dialog.findViewById(R.id.edtEmailId)).setText("boss@mail.example");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // sent is the total number of mail requests expected so far in the test, not the number
        // sent by this call.
        assertTrue(settle(() -> backend.requests("sendMailToBlockClientAgency").size() == sent && "Done".equals(ShadowToast.getTextOfLatestToast())));
        // Resetting the toast lets a later call wait for a new "Done" instead of seeing this one.
        ShadowToast.reset();
    }
}

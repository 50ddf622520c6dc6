/*
 * Robolectric tests drive the rate-approval, new-request, TAT report, help-desk and
 * previous-events screens against a StubBackend that serves canned answers by service name and
 * records each request it gets. Each test signs in a user level and starts the stub on the
 * temporary folder inside try-with-resources. It then builds an activity, waits with settle for
 * lists or spinners to fill, and clicks through the dialogs. Finally it checks the recorded
 * request fields or body and the texts on screen. openActionDialog and openRequestForm hold the
 * shared setup, and the screen field keeps the approval activity for later steps.
 */
package com.pririno.sales.rate;

import static com.pririno.sales.rate.RateScreensTest.dialogWith;
import static com.pririno.sales.rate.RateScreensTest.item;
import static com.pririno.sales.rate.RateScreensTest.ok;
import static com.pririno.sales.rate.RateScreensTest.rows;
import static com.pririno.sales.rate.RateScreensTest.signIn;
import static com.pririno.sales.rate.RateScreensTest.texts;
import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pririno.sales.R;
import com.pririno.sales.help_desk.AddHelpDeskActivity;
import com.pririno.sales.previous_events.PreviousEventsActivity;
import com.pririno.sales.rate_process.AddRateProcessActivityNew;
import com.pririno.sales.rate_process.RateApprovalStatusActivity;
import com.pririno.sales.rate_process.TATReportActivity;
import com.pririno.sales.stubs.StubBackend;
import com.pririno.sales.table_view.TableView;
import com.pririno.sales.utils.SharedObjects;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rate process itself (approval status, report and approval, a new flat request, TAT report),
 * the help-desk ticket and the previous events.
 */
@RunWith(RobolectricTestRunner.class)
public class RateProcessTest {

    /**
     * JUnit makes a fresh folder for each test; its root is handed to every StubBackend, and the
     * attachment test also writes its picked file here.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Set by openActionDialog so a test can reopen a report from the same list and deliver the
     * document picker's result to the activity that started it.
     */
    private RateApprovalStatusActivity screen;

    private static TableLayout grid(TableView table) {
        // Unwraps the TableView three levels down, taking the first child at each level, to reach
        // the TableLayout that holds the header, data and total rows. If the view nesting differs,
        // the cast fails with a ClassCastException.
        return (TableLayout) ((ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    /**
     * Signs in a unit head whose team request R7 is listed, opens its report (checked: a total row
     * and the previous-to-previous year's labels) and, from its remarks cell, the action dialog
     * with its single client code checked and a remark typed.
     */
    private Dialog openActionDialog(StubBackend backend, String buttons) throws Exception {
        // The unit-head list answer carries the status counts and one request row; its pending
        // count of "1" is what txtPending must show below.
        backend.put("getRateProcess_UH_View", ok("{\"count\":{\"total\":\"1\",\"pending\":\"1\",\"approved\":\"0\",\"rejected\":\"0\",\"esclate\":\"0\",\"returned\":\"0\"},"
                + "\"list\":[{\"RequestID\":\"R7\",\"Client_id\":\"C9\",\"Client_name\":\"Acme\",\"Status\":\"pending\",\"Type\":\"flat\",\"UNIT\":\"IND\","
                + "\"Request_level\":\"UH\",\"Request_date\":\"2024-05-01 10:00:00\",\"From\":\"2024-06-01\",\"To\":\"2024-06-30\"}]}"));
        // One report row, so the grid built from it has three rows: header, this row and the
        // total.
        backend.put("getRateProcessReport", ok("[{\"Edition\":\"IND\",\"Page\":\"3\",\"Size\":\"Full\",\"Business_type\":\"RB\",\"Last_to_last_Rev\":\"1\","
                + "\"Last_to_last_Vol\":\"2\",\"Last_Rev\":\"3\",\"Last_Vol\":\"4\",\"Current_Rev\":\"5\",\"Current_Vol\":\"6\",\"Rev\":\"7\",\"Vol\":\"8\",\"noads\":\"1\"}]"));
        // The button-status answer is passed in by each test, and its y/n flags decide which
        // action buttons the dialog shows.
        backend.put("getRateProcessButtonStatus", ok(buttons));
        backend.put("getRateProcessRemarks", ok("[{\"userlevel\":\"EXE\",\"remarks\":\"Please approve\"}]"));
        backend.put("getRateApprovalFileList", ok("[]"));
        // selected_code "N" leaves the single code unchecked until the row is clicked; its sapcode
        // S1 and parentid P1 are what an approval sends.
        backend.put("getRateProcessClientCode", ok("[{\"clientname\":\"Acme\",\"sapcode\":\"S1\",\"parentid\":\"P1\",\"selected_code\":\"N\"}]"));
        backend.put("updateRateProcessEscalateStatus", ok("[]"));

        // setup() takes the activity through create, start and resume, so the list request goes
        // out here.
        RateApprovalStatusActivity activity = Robolectric.buildActivity(RateApprovalStatusActivity.class).setup().get();
        screen = activity;
        RecyclerView rv = activity.findViewById(R.id.rvData);
        // The assertTrue around settle expects it to report true once the list holds exactly one
        // row.
        assertTrue(settle(() -> rows(rv) == 1));
        StubBackend.Request list = backend.last("getRateProcess_UH_View");
        // A unit head's list is asked for as the team view at the UH level.
        assertEquals("TEAM", list.field("viewType"));
        assertEquals("UH", list.field("USER_LEVEL"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.txtPending)).getText().toString());

        item(rv, 0).findViewById(R.id.txtOpenReport).performClick();
        Dialog report = dialogWith(R.id.my_TableView);
        TableLayout grid = grid(report.findViewById(R.id.my_TableView));
        // Header, the one data row and the total row make three children.
        assertEquals(3, grid.getChildCount());
        String total = texts(grid.getChildAt(2));
        assertTrue(total, total.contains("TOTAL"));
        // The header must name the year before last: with a financial year of 2025,
        // (2025-2)%100=23 and (2025-1)%100=24 give "FY 23-24\nRev|". %02d keeps a leading zero, so
        // 2010 gives "FY 08-09".
        int fy = Integer.parseInt(SharedObjects.getFinancialYear());
        String header = texts(grid.getChildAt(0));
        assertTrue(header, header.contains(String.format("FY %02d-%02d\nRev|", (fy - 2) % 100, (fy - 1) % 100)));

        TableRow first = (TableRow) grid.getChildAt(1);
        // The last cell of the data row is the remarks cell, and clicking it opens the action
        // dialog.
        first.getChildAt(first.getChildCount() - 1).performClick();
        Dialog action = dialogWith(R.id.llApprove);
        RecyclerView codes = action.findViewById(R.id.rvClientCode);
        TextView remarks = action.findViewById(R.id.txtRemarksEXE);
        // The client codes and the remarks come in separate answers.
        assertTrue(settle(() -> rows(codes) == 1 && remarks.getText().length() > 0));
        // The executive's remark from the remarks answer lands in the EXE remarks field.
        assertEquals("Please approve", remarks.getText().toString());
        // Clicking the only client-code row checks it, so the action has a code to send.
        item(codes, 0).performClick();
        ((EditText) action.findViewById(R.id.edtRemarks)).setText("Fine");
        // The dialog comes back with a code checked and a remark typed, ready for whichever action
        // button the caller clicks.
        return action;
    }

    /** Approving sends the request, the checked client code and its parent. */
    @Test
    public void unitHeadOpensReportAndApproves() throws Exception {
        // The user level is set before the stub starts and the screen is built, so the screen
        // reads UH when it asks for its list.
        signIn("UH");
        // try-with-resources closes the stub at the end of the test, even when an assertion fails.
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            Dialog action = openActionDialog(backend, "{\"approve\":\"y\",\"reject\":\"y\",\"escalate\":\"n\",\"reffer_back\":\"n\"}");
            // With escalate "n" in the button answer, the escalate button is hidden.
            assertEquals(View.GONE, action.findViewById(R.id.llEscalate).getVisibility());
            action.findViewById(R.id.llApprove).performClick();
            assertTrue(settle(() -> backend.last("updateRateProcessEscalateStatus") != null));
            StubBackend.Request update = backend.last("updateRateProcessEscalateStatus");
            assertEquals("R7", update.field("requestID"));
            assertEquals("approved", update.field("reqStatus"));
            assertEquals("S1", update.field("clientCode"));
            assertEquals("P1", update.field("parentID"));
            // No document was picked, so the update carries an empty file path.
            assertEquals("", update.field("filePath"));

            // Opened again with an empty client-code list, approving sends nothing: the first codes are not reused.
            backend.put("getRateProcessClientCode", ok("[]"));
            // The report is reopened from the kept activity's first list row, as a user would do.
            item(screen.findViewById(R.id.rvData), 0).findViewById(R.id.txtOpenReport).performClick();
            TableRow row = (TableRow) grid(dialogWith(R.id.my_TableView).findViewById(R.id.my_TableView)).getChildAt(1);
            row.getChildAt(row.getChildCount() - 1).performClick();
            Dialog again = dialogWith(R.id.llApprove);
            // No rows will appear, so the hidden client-code progress bar is what shows the empty
            // answer has arrived.
            assertTrue(settle(() -> again.findViewById(R.id.pbClientCode).getVisibility() == View.GONE));
            ((EditText) again.findViewById(R.id.edtRemarks)).setText("Fine");
            again.findViewById(R.id.llApprove).performClick();
            // Without a client code the approval stops at a toast, and the update count stays at
            // the one from the first approval.
            assertEquals(screen.getString(R.string.no_client_found), ShadowToast.getTextOfLatestToast());
            assertEquals(1, backend.requests("updateRateProcessEscalateStatus").size());
        }
    }

    /** Escalating with a picked document uploads it first and sends the stored path along. */
    @Test
    public void unitHeadEscalatesWithAttachment() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("uploadFile", ok("{\"filepath\":\"/files/quote.pdf\"}"));
            Dialog action = openActionDialog(backend, "{\"approve\":\"n\",\"reject\":\"n\",\"escalate\":\"y\",\"reffer_back\":\"n\"}");
            // The name holds a space and '#'; Uri.fromFile encodes the path, so the '#' stays part
            // of the name and is not read as a fragment.
            File quote = data.newFile("quote #1.pdf");
            Files.write(quote.toPath(), "rate card".getBytes());
            // The read permission is granted up front; the test then expects the attachment click
            // to start the document picker.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            action.findViewById(R.id.btnAttachment).performClick();
            // The picker is started for a result on the activity, not on the dialog, so the result
            // must be delivered to screen.
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
            // Hands RESULT_OK with the file's Uri to the activity, which should then show the
            // picked file in the still-open dialog.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(quote)));
            assertEquals("quote #1.pdf", ((TextView) action.findViewById(R.id.txtAttachmentFile)).getText().toString());
            // Once a file is attached, the remove icon shows.
            assertEquals(View.VISIBLE, action.findViewById(R.id.imgRemoveAttachment).getVisibility());

            action.findViewById(R.id.llEscalate).performClick();
            assertTrue(settle(() -> backend.last("updateRateProcessEscalateStatus") != null));
            StubBackend.Request upload = backend.last("uploadFile");
            // The upload is tagged with the rateapproval module and carries the file under its
            // display name.
            assertEquals("rateapproval", upload.field("MODULE_NAME"));
            assertEquals("quote #1.pdf", upload.field("FILE"));
            StubBackend.Request update = backend.last("updateRateProcessEscalateStatus");
            assertEquals("esclate", update.field("reqStatus"));
            // The path from the upload answer reaches the escalation update, so the upload has to
            // finish before the status update is sent.
            assertEquals("/files/quote.pdf", update.field("filePath"));
        }
    }

    /** A picked document whose name holds folders is copied into the cache under its last segment. */
    @Test
    public void pickedDocumentIsCopiedIntoTheCache() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            AddRateProcessActivityNew activity = Robolectric.buildActivity(AddRateProcessActivityNew.class).setup().get();
            Robolectric.setupContentProvider(NamedDocument.class, "picker");
            Uri picked = Uri.parse("content://picker/document/7");
            // The shadow resolver serves these bytes when the screen opens an input stream for
            // this Uri.
            shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("rate card".getBytes()));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            activity.findViewById(R.id.btnAttachment).performClick();
            // Here the form activity itself started the picker, so the result goes straight back
            // to it.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
            // The display name "../shared_prefs/x.xml" is cut to its last segment "x.xml", both in
            // the label and as the file written in the cache folder.
            assertEquals("x.xml", ((TextView) activity.findViewById(R.id.txtAttachmentFile)).getText().toString());
            // The copied file holds exactly the bytes the resolver served.
            assertEquals("rate card", new String(Files.readAllBytes(new File(activity.getCacheDir(), "x.xml").toPath())));
            // A name that a Uri would cut at "#" still names the copied file.
            NamedDocument.name = "rates #2.pdf";
            Uri second = Uri.parse("content://picker/document/8");
            shadowOf(activity.getContentResolver()).registerInputStream(second, new ByteArrayInputStream("rates".getBytes()));
            // Runs pending main-thread work before the second pick.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.btnAttachment).performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(second));
            assertEquals("rates #2.pdf", ((TextView) activity.findViewById(R.id.txtAttachmentFile)).getText().toString());
            // The second pick must not end in the not-found toast, so the name with '#' is used as
            // the copied file's name.
            assertNotEquals("File Not Found!", ShadowToast.getTextOfLatestToast());
        }
    }

    /** A document provider that names its documents with the given name, at first one with a folder part. */
    public static class NamedDocument extends ContentProvider {
        /**
         * Static, so the test can change the name between picks; each query reads its current
         * value.
         */
        static String name = "../shared_prefs/x.xml";
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with one row holding only DISPLAY_NAME, whatever projection was
            // asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{name});
            return cursor;
        }
        /**
         * The remaining operations do nothing and return null or zero; the screens only query this
         * provider.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A next page that cannot be read ends the load, so scrolling down again asks for it again. */
    @Test
    public void unitHeadListLoadsMoreAfterABadPage() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // A sparse row with only the fields the list item shows.
            String row = "{\"RequestID\":\"R7\",\"Client_name\":\"Acme\",\"Status\":\"pending\",\"Type\":\"flat\",\"Request_date\":\"2024-05-01 10:00:00\"}";
            // Ten copies joined by commas fill the first page; scrolling to the bottom is then
            // expected to ask for page 2.
            backend.put("getRateProcess_UH_View", ok("{\"list\":[" + String.join(",", java.util.Collections.nCopies(10, row)) + "]}"));
            RateApprovalStatusActivity activity = Robolectric.buildActivity(RateApprovalStatusActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rvData);
            assertTrue(settle(() -> rows(rv) == 10));
            // "list" is now an object, not an array, so the next page cannot be read.
            backend.put("getRateProcess_UH_View", ok("{\"list\":{}}"));
            androidx.core.widget.NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
            // Two rounds: the request count should reach 2 and then 3.
            for (int load = 2; load <= 3; load++) {
                // Moves the main looper's clock a second ahead before each scroll so delayed work
                // has run.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                // Scrolling to the top and then far past the end makes each round a fresh scroll
                // that reaches the bottom.
                scroll.scrollTo(0, 0);
                scroll.scrollTo(0, 100_000);
                int n = load;
                // Each scroll sends exactly one more request while the ten rows stay. Page number
                // "2" is sent both times, so the failed page is not counted as loaded.
                assertTrue(settle(() -> backend.requests("getRateProcess_UH_View").size() == n && rows(rv) == 10));
                assertEquals("2", backend.last("getRateProcess_UH_View").field("pageNumber"));
            }
        }
    }

    /** Opens the new-request form with one client, page, size, billing type and category served, once its first loads are in. */
    private static AddRateProcessActivityNew openRequestForm(StubBackend backend, String editions) throws Exception {
        // The edition answer varies per test; the other lists are fixed single entries.
        backend.put("getEdition", ok(editions));
        backend.put("getPage", ok("[{\"page_value\":\"P3\",\"page_name\":\"Page 3\"}]"));
        backend.put("getSize", ok("[{\"sizeid\":\"1\",\"sizename\":\"Half\",\"description\":\"Half page\"}]"));
        backend.put("getBillingType", ok("[{\"bt_value\":\"1\",\"bt_name\":\"RB\"}]"));
        backend.put("getCategory", ok("[{\"categoryid\":\"1\",\"categoryname\":\"Retail\",\"sapcode\":\"RT\"}]"));
        // dcrid D5 is what a submit sends as CLIENT_ID, while clientcode S1 is what the client
        // report asks with.
        backend.put("getClientForRateApproval", ok("[{\"clientname\":\"Acme\",\"clientcode\":\"S1\",\"dcrid\":\"D5\"}]"));
        backend.put("addRateProcessNew", ok("{\"su_msg\":\"Request added\"}"));
        AddRateProcessActivityNew activity = Robolectric.buildActivity(AddRateProcessActivityNew.class).setup().get();
        Spinner category = activity.findViewById(R.id.spnCategory);
        Spinner size = activity.findViewById(R.id.spnSize);
        View pagesLoading = activity.findViewById(R.id.progressBarPage);
        // A count of 2 means the served entry plus the leading prompt entry, such as "Select
        // Size". The form is ready once both spinners have filled, editions have been asked for
        // and the page progress bar is gone.
        assertTrue(settle(() -> category.getCount() == 2 && size.getCount() == 2 && backend.last("getEdition") != null
                && pagesLoading.getVisibility() == View.GONE));
        return activity;
    }

    /** A flat request: client found by search, edition filtered and picked, one row stacked, then submitted. */
    @Test
    public void flatRequestIsSubmitted() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // E0 has no EDITIONVALUE, and the search below must skip it.
            AddRateProcessActivityNew activity = openRequestForm(backend, "[{\"EDITIONID\":\"E0\"},{\"EDITIONID\":\"E1\",\"EDITIONVALUE\":\"Indore City\"}]");
            Spinner category = activity.findViewById(R.id.spnCategory);
            Spinner size = activity.findViewById(R.id.spnSize);
            assertEquals("Select Size", ((TextView) size.getSelectedView()).getText().toString());

            activity.findViewById(R.id.txtClient).performClick();
            Dialog clients = dialogWith(R.id.txtAddNewClient);
            ((EditText) clients.findViewById(R.id.edtSearch)).setText("Acm");
            RecyclerView found = clients.findViewById(R.id.rvSearch);
            assertTrue(settle(() -> rows(found) == 1));
            item(found, 0).performClick();
            // The first recorded field's first value is the typed search text "Acm"; the field's
            // name is not checked.
            assertEquals("Acm", backend.last("getClientForRateApproval").fields.values().iterator().next().get(0));

            activity.findViewById(R.id.txtEdition).performClick();
            Dialog editions = dialogWith(R.id.rvSearch);
            RecyclerView editionList = editions.findViewById(R.id.rvSearch);
            // The nameless edition is filtered out, not a crash.
            ((EditText) editions.findViewById(R.id.edtSearch)).setText("ind");
            // "ind" matches "Indore City", so the test expects the edition search to ignore case.
            assertTrue(settle(() -> rows(editionList) == 1));
            item(editionList, 0).performClick();
            Spinner page = activity.findViewById(R.id.spnPage);
            // Picking E1 asks for its pages with editionId E1; the count of 2 is the prompt plus
            // P3.
            assertTrue(settle(() -> "E1".equals(backend.last("getPage").field("editionId")) && page.getCount() == 2));
            // Index 1 picks the served entry past each spinner's prompt.
            page.setSelection(1);
            size.setSelection(1);
            ((Spinner) activity.findViewById(R.id.spnRBSI)).setSelection(1);
            category.setSelection(1);
            ((EditText) activity.findViewById(R.id.edtRateProposed)).setText("120");
            ((EditText) activity.findViewById(R.id.edtVolume)).setText("40");
            // The add button stacks the entered line into the request's row list.
            activity.findViewById(R.id.imgAdd).performClick();
            assertEquals(1, rows(activity.findViewById(R.id.rvData)));
            ((EditText) activity.findViewById(R.id.edtRemarks)).setText("Festival offer");
            shadowOf(Looper.getMainLooper()).idle(); // lets the bound clicks' debounce pass

            // The bound clicks' debounce has passed, so the submit button acts on this click.
            activity.findViewById(R.id.btnSubmit).performClick();
            assertTrue(settle(() -> backend.last("addRateProcessNew") != null));
            String body = backend.last("addRateProcessNew").body;
            // Substring checks need these exact key/value pairs with no spaces. D5 comes from
            // dcrid, RT from the category's sapcode and P3 from page_value.
            assertTrue(body, body.contains("\"CLIENT_ID\":\"D5\"") && body.contains("\"CATEGORY\":\"RT\"") && body.contains("\"REQUEST_TYPE\":\"flat\""));
            assertTrue(body, body.contains("\"EDITION\":\"E1\"") && body.contains("\"PAGE\":\"P3\"") && body.contains("\"CY_PERIOD_GROSS_RATE\":\"120\""));
            Dialog done = dialogWith(R.id.txtMsg);
            // The su_msg of the submit answer is shown in a message dialog.
            assertEquals("Request added", ((TextView) done.findViewById(R.id.txtMsg)).getText().toString());
        }
    }

    /** A space banking request carries the entered volume of space banking as its space bank value. */
    @Test
    public void spaceBankingRequestCarriesSpaceBank() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            AddRateProcessActivityNew activity = openRequestForm(backend, "[{\"EDITIONID\":\"E1\",\"EDITIONVALUE\":\"Indore City\"}]");
            Spinner category = activity.findViewById(R.id.spnCategory);
            Spinner size = activity.findViewById(R.id.spnSize);
            View pagesLoading = activity.findViewById(R.id.progressBarPage);
            // Space banking is chosen before anything else is entered, so the request type is
            // "space banking".
            activity.findViewById(R.id.rbSpaceBanking).performClick();
            activity.findViewById(R.id.txtClient).performClick();
            Dialog clients = dialogWith(R.id.txtAddNewClient);
            ((EditText) clients.findViewById(R.id.edtSearch)).setText("Acm");
            RecyclerView found = clients.findViewById(R.id.rvSearch);
            assertTrue(settle(() -> rows(found) == 1));
            item(found, 0).performClick();
            activity.findViewById(R.id.txtEdition).performClick();
            RecyclerView editionList = dialogWith(R.id.rvSearch).findViewById(R.id.rvSearch);
            // Only one edition is served, so its row is picked without a search.
            item(editionList, 0).performClick();
            Spinner page = activity.findViewById(R.id.spnPage);
            // The edition's pages replace the first list, so the pick waits for their answer.
            assertTrue(settle(() -> "E1".equals(backend.last("getPage").field("editionId")) && pagesLoading.getVisibility() == View.GONE));
            page.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle(); // a page pick resets the size
            // The size is set after the reset has run, or the reset would undo the pick.
            size.setSelection(1);
            ((Spinner) activity.findViewById(R.id.spnRBSI)).setSelection(1);
            category.setSelection(1);
            ((EditText) activity.findViewById(R.id.edtRateProposed)).setText("120");
            ((EditText) activity.findViewById(R.id.edtVolume)).setText("40");
            ((EditText) activity.findViewById(R.id.edtPerOfSpaceBanking)).setText("25");
            ((EditText) activity.findViewById(R.id.edtVolOfSpaceBanking)).setText("10");
            ((EditText) activity.findViewById(R.id.edtRemarks)).setText("Banked space");
            // Pending main-thread work runs before the submit.
            shadowOf(Looper.getMainLooper()).idle();

            activity.findViewById(R.id.btnSubmit).performClick();
            assertTrue(settle(() -> backend.last("addRateProcessNew") != null));
            String body = backend.last("addRateProcessNew").body;
            // The entered volume of 40 goes out as CY_PERIOD_VOL next to the request type.
            assertTrue(body, body.contains("\"REQUEST_TYPE\":\"space banking\"") && body.contains("\"CY_PERIOD_VOL\":\"40\""));
            assertTrue(body, body.contains("\"CY_SPACE_BANK\":\"10\""));
        }
    }

    /** The executive's client report: the picked client's yearly figures as a table with a total row. */
    @Test
    public void clientReportShowsYearsWithTotal() throws Exception {
        // An executive views a client report from the same new-request screen.
        signIn("EXE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getClientForRateApproval", ok("[{\"clientname\":\"Acme\",\"clientcode\":\"S1\",\"dcrid\":\"D5\"}]"));
            // Two rows with the same figures, so each total doubles: CY_REV 5+5 gives the "10"
            // checked in the total row.
            backend.put("getExeClientDetails", ok("[{\"EDITION\":\"IND\",\"PAGE\":\"3\",\"SIZETYPE\":\"Half\",\"BILLING_TYPE\":\"RB\",\"CATEGORY\":\"Retail\","
                    + "\"PREVLAST_REV\":\"1\",\"PREVLAST_VOL\":\"2\",\"LY_REV\":\"3\",\"LY_VOL\":\"4\",\"CY_REV\":\"5\",\"CY_VOL\":\"6\"},"
                    + "{\"EDITION\":\"BPL\",\"PAGE\":\"5\",\"SIZETYPE\":\"Full\",\"BILLING_TYPE\":\"RB\",\"CATEGORY\":\"Retail\","
                    + "\"PREVLAST_REV\":\"1\",\"PREVLAST_VOL\":\"2\",\"LY_REV\":\"3\",\"LY_VOL\":\"4\",\"CY_REV\":\"5\",\"CY_VOL\":\"6\"}]"));
            AddRateProcessActivityNew activity = Robolectric.buildActivity(AddRateProcessActivityNew.class).setup().get();
            activity.findViewById(R.id.txtClient).performClick();
            Dialog clients = dialogWith(R.id.txtAddNewClient);
            ((EditText) clients.findViewById(R.id.edtSearch)).setText("Acm");
            RecyclerView found = clients.findViewById(R.id.rvSearch);
            assertTrue(settle(() -> rows(found) == 1));
            item(found, 0).performClick();
            // Lets the client pick finish before the report button is clicked.
            shadowOf(Looper.getMainLooper()).idle();

            activity.findViewById(R.id.btnViewReport).performClick();
            Dialog report = dialogWith(R.id.my_TableView);
            // The report asks with the picked client's clientcode S1, not its dcrid.
            assertEquals("S1", backend.last("getExeClientDetails").field("clientCode"));
            TableLayout grid = grid(report.findViewById(R.id.my_TableView));
            // Header, two data rows and total make four children.
            assertEquals(4, grid.getChildCount());
            String total = texts(grid.getChildAt(3));
            assertTrue(total, total.contains("TOTAL") && total.contains("10"));
        }
    }

    /** The TAT report for today lists each request with its per-level times. */
    @Test
    public void tatReportListsRequests() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // Only the first level has a status, and that "approved" is expected in the UH action
            // column.
            backend.put("getTATReport", ok("[{\"unit\":\"IND\",\"reqid\":\"R7\",\"initiat_by\":\"Asha\",\"emp_level\":\"EXE\",\"createddate\":\"2024-05-01 10:00:00\","
                    + "\"l1_time\":\"\",\"l1_status\":\"approved\",\"l2_time\":\"\",\"l2_status\":\"\",\"l3_time\":\"\",\"l3_status\":\"\",\"l4_time\":\"\",\"l4_status\":\"\",\"tat\":\"5 hrs\"}]"));
            TATReportActivity activity = Robolectric.buildActivity(TATReportActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rvReport);
            // Today's report loads when the screen opens, without any input.
            assertTrue(settle(() -> rows(rv) == 1));
            // The unit sent is IND, which the signed-in user is expected to carry.
            assertEquals("IND", backend.last("getTATReport").field("UNIT"));
            View row = item(rv, 0);
            assertEquals("R7", ((TextView) row.findViewById(R.id.txtRateRequestID)).getText().toString());
            assertEquals("approved", ((TextView) row.findViewById(R.id.txtUHAction)).getText().toString());
            assertEquals("5 hrs", ((TextView) row.findViewById(R.id.txtTotalTat)).getText().toString());

            // Another day, picked in the calendar dialog, asks for the report again.
            activity.findViewById(R.id.rlDate).performClick();
            Dialog picker = dialogWith(R.id.calendarView);
            // Lets the calendar lay out its pages before a day is looked for.
            shadowOf(Looper.getMainLooper()).idle();
            tapFirstOfMonth(picker.findViewById(R.id.calendarView));
            picker.findViewById(R.id.fabDone).performClick();
            // The date is expected as a two-digit year, a two-digit month and "01" for this
            // month's first day.
            String first = new SimpleDateFormat("yy-MM-01").format(new Date());
            assertTrue(settle(() -> first.equals(backend.last("getTATReport").field("date"))));
        }
    }

    /** Taps the first day of this month on the calendar widget's shown page. */
    private static void tapFirstOfMonth(View calendar) {
        // Starts from the pager's first child in case no page matches the scroll position below.
        ViewPager pager = calendar.findViewById(R.id.calendarViewPager);
        GridView grid = (GridView) pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) grid = (GridView) pager.getChildAt(i);
        }
        Calendar today = Calendar.getInstance();
        for (int p = 0; p < grid.getCount(); p++) {
            Calendar day = Calendar.getInstance();
            // Each grid item is a Date, including days of the months either side.
            day.setTime((Date) grid.getItemAtPosition(p));
            // The month check skips a day 1 of the next month, which can show at the end of this
            // month's grid.
            if (day.get(Calendar.DAY_OF_MONTH) == 1 && day.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                // getChildAt counts only laid-out children, so the adapter position is shifted by
                // the first visible position to find the day's view.
                grid.performItemClick(grid.getChildAt(p - grid.getFirstVisiblePosition()), p, p);
                return;
            }
        }
        // Fails the test when the shown page has no first day of this month.
        throw new AssertionError("no first day shown");
    }

    /** A help-desk ticket goes out with the picked location and problem and the typed text. */
    @Test
    public void helpDeskTicketIsSubmitted() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // These help-desk answers are served as raw strings, not wrapped through ok().
            backend.put("getHelpDeskLocations", "[{\"city_id\":\"12\",\"city_name\":\"Indore\"}]");
            backend.put("getHelpDeskProblems", "[{\"it_service_category_id\":\"3\",\"it_problem_id\":\"4\",\"it_subproblem_id\":\"5\",\"it_problem_desc\":\"App\",\"it_subproblem_desc\":\"Crash\"}]");
            backend.put("submitHelpDeskRequest", "{\"status\":\"success\",\"message\":\"Ticket raised\"}");
            AddHelpDeskActivity activity = Robolectric.buildActivity(AddHelpDeskActivity.class).setup().get();
            Spinner location = activity.findViewById(R.id.spnLocation);
            Spinner problem = activity.findViewById(R.id.spnProblem);
            // A count of 2 is the prompt plus the single served location or problem.
            assertTrue(settle(() -> location.getCount() == 2 && problem.getCount() == 2));
            location.setSelection(1);
            problem.setSelection(1);
            ((EditText) activity.findViewById(R.id.edtReason)).setText("The app closes");
            activity.findViewById(R.id.btnSubmit).performClick();
            assertTrue(settle(() -> backend.last("submitHelpDeskRequest") != null));
            StubBackend.Request ticket = backend.last("submitHelpDeskRequest");
            // The location goes out as its city_id, and the problem as its it_problem_id rather
            // than its sub-problem id.
            assertEquals("12", ticket.field("location"));
            assertEquals("4", ticket.field("it_problem_id"));
            assertEquals("The app closes", ticket.field("description"));
            // Each ticket is tagged with the sales_app app type.
            assertEquals("sales_app", ticket.field("app_type"));
        }
    }

    /** With the location and problem lists not loaded, a submit asks for a location and sends nothing. */
    @Test
    public void helpDeskSubmitWithoutLoadedListsAsksForALocation() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // No help-desk answers are served here, so both loads end without entries.
            AddHelpDeskActivity activity = Robolectric.buildActivity(AddHelpDeskActivity.class).setup().get();
            // Both progress bars being gone shows the loads have finished before the submit.
            assertTrue(settle(() -> activity.findViewById(R.id.progressBarLocation).getVisibility() == View.GONE
                    && activity.findViewById(R.id.progressBarProblem).getVisibility() == View.GONE));
            ((EditText) activity.findViewById(R.id.edtReason)).setText("The app closes");
            activity.findViewById(R.id.btnSubmit).performClick();
            // Without a loaded location the submit stops at the select-location toast and records
            // no request.
            assertEquals(activity.getString(R.string.select_location), ShadowToast.getTextOfLatestToast());
            assertNull(backend.last("submitHelpDeskRequest"));
        }
    }

    /** Previous events of the login state and unit for a chosen SI; a row's request mails the events desk. */
    @Test
    public void previousEventsSearchAndRequestMail() throws Exception {
        signIn("UH");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // Two states are served; the units are asked for "MP", the state of the signed-in
            // user.
            backend.put("getStateList", ok("[{\"displayName\":\"MP\"},{\"displayName\":\"CORPORATE\"}]"));
            backend.put("getUnitsByState", ok("[{\"unit\":\"IND\"}]"));
            backend.put("getSI", ok("[{\"SUPP\":\"Diwali\"}]"));
            backend.put("getPreviousEvents", ok("[{\"STATE\":\"MP\",\"UNIT\":\"IND\",\"FYEAR\":\"2023-24\",\"MIS_MONTH\":\"Oct\",\"EVENTDATE\":\"2023-10-20\","
                    + "\"SI_NAME\":\"Diwali\",\"EVENTNAME\":\"Lamp fair\",\"SUPP\":\"Diwali\"}]"));
            backend.put("sendMailPreviousEvents", ok("[]"));
            PreviousEventsActivity activity = Robolectric.buildActivity(PreviousEventsActivity.class).setup().get();
            Spinner si = activity.findViewById(R.id.spnSI);
            // The SI spinner holds the prompt plus "Diwali" once the units and SI answers are in.
            assertTrue(settle(() -> si.getCount() == 2));
            assertEquals("MP", backend.last("getUnitsByState").field("state"));
            si.setSelection(1);
            activity.findViewById(R.id.imgSearch).performClick();
            RecyclerView rv = activity.findViewById(R.id.rvReport);
            assertTrue(settle(() -> rows(rv) == 1));
            StubBackend.Request search = backend.last("getPreviousEvents");
            // The search sends the picked SI and the unit from the units answer.
            assertEquals("Diwali", search.field("SUPP"));
            assertEquals("IND", search.field("unit"));

            item(rv, 0).findViewById(R.id.txtRequest).performClick();
            // The row's request link opens a mail dialog with a receiver field.
            Dialog mail = dialogWith(R.id.edtEmailReceiver);
            // Submitting without editing sends the dialog's prefilled mail.
            mail.findViewById(R.id.btnSubmit).performClick();
            assertTrue(settle(() -> backend.last("sendMailPreviousEvents") != null));
            // The subject is built from the row's SI name, here "SI - Diwali - Details".
            assertEquals("SI - Diwali - Details", backend.last("sendMailPreviousEvents").field("subject"));

            // A new search whose reply lacks a row's fields hides the earlier results.
            backend.put("getPreviousEvents", ok("[{\"STATE\":\"MP\"}]"));
            activity.findViewById(R.id.imgSearch).performClick();
            // The second search counts as done once a second request is recorded and the result
            // list is hidden.
            assertTrue(settle(() -> backend.requests("getPreviousEvents").size() == 2 && rv.getVisibility() == View.GONE));
            // The error text shows in place of the earlier results.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.txtError).getVisibility());
        }
    }
}

/*
 * Drives the monthly visit plan screen in Robolectric against a local stub backend that answers
 * each endpoint with a canned JSON reply. Each test registers replies with put before the activity
 * starts, or before the tap that needs them, and then reads back the request the screen sent with
 * last and field. setUp stores a signed-in executive in shared preferences, and tearDown drains
 * the main looper before closing the backend. One test walks from client targets to a client's
 * contacts and then saves a contact's planned calls. The other checks the error toast when adding
 * a client gets no proper reply.
 */
package com.pririno.sales.dcr;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pririno.sales.R;
import com.pririno.sales.monthly_visit_plan.MonthlyVisitPlanActivity;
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
import org.robolectric.shadows.ShadowToast;

import static com.pririno.sales.dcr.DcrScreensTest.count;
import static com.pririno.sales.dcr.DcrScreensTest.row;
import static com.pririno.sales.dcr.DcrScreensTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Monthly visit plan of an executive: client targets, then a client's contacts by its SAP code, and
 * a contact's planned calls saved.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyVisitPlanTest {

    /**
     * Gives each test a fresh folder for the stub backend's data files, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started in setUp and closed in tearDown, so it runs for the whole of each test while the
     * activity loads.
     */
    StubBackend backend;

    /** An executive of unit AHD is signed in. */
    @Before
    public void setUp() throws Exception {
        // start() returns the backend itself, so creating and starting it fits in one assignment.
        backend = new StubBackend(tmp.newFolder("data")).start();
        // The USER_ID here, 9, is the value the first test expects in the getMVPClientTarget
        // request.
        String user = "{\"USER_ID\":\"9\",\"USER_NAME\":\"Exe\",\"USER_LEVEL\":\"EXE\",\"STATE\":\"GUJARAT\",\"IS_MULTIPLE_ACCESS\":\"N\",\"UNIT\":\"AHD\"}";
        SharedObjects prefs = new SharedObjects(RuntimeEnvironment.getApplication());
        prefs.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);
        // The same user JSON goes under both keys, so either key yields the same user.
        prefs.setPreference("user_info", user);
        prefs.setPreference("user_info_org", user);
    }

    @After
    public void tearDown() throws Exception {
        // Lets callbacks still queued on the main looper run while the backend is still up.
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    @Test
    public void executiveSeesClientTargetsAndSavesAContactsPlannedCalls() throws Exception {
        // The target reply holds one client with SAP code S41, so the list settles at exactly one
        // row. The contact reply holds one contact whose id, 5, the save request must carry.
        backend.put("getMVPClientTarget", "{\"status\":\"success\",\"data\":{\"ClIENT_TARGET\":[{\"CLIENT_NAME\":\"Acme\",\"SAP_CODE\":\"S41\",\"BASE\":\"100\"}]}}");
        backend.put("getMVPClientContact", "{\"status\":\"success\",\"data\":[{\"id\":\"5\",\"clientid\":\"41\",\"cp_name\":\"Neha\"}]}");
        MonthlyVisitPlanActivity activity = Robolectric.buildActivity(MonthlyVisitPlanActivity.class).setup().get();
        RecyclerView rvClient = activity.findViewById(R.id.rvClient);
        assertTrue(settle(() -> count(rvClient) == 1));
        assertEquals("9", backend.last("getMVPClientTarget").field("userId"));
        View client = row(rvClient, 0);
        assertEquals("Acme", ((TextView) client.findViewById(R.id.txtClient)).getText().toString());
        // Tapping the contact label asks for the client's contacts, sending that row's SAP code.
        client.findViewById(R.id.txtClientContactLabel).performClick();
        // The contact and the header row under it.
        assertTrue(settle(() -> count(row(rvClient, 0).findViewById(R.id.rvClientContact)) == 2));
        assertEquals("S41", backend.last("getMVPClientContact").field("SAP_CODE"));

        // The save reply is in place before both the editor action and the save tap, so only the
        // kind of action decides whether a request goes out.
        backend.put("addMVPClientContactTarget", "{\"status\":\"success\",\"data\":{\"contacttarget_id\":\"8\"}}");
        RecyclerView rvContact = row(rvClient, 0).findViewById(R.id.rvClientContact);
        // Row 0 of the nested list is the contact itself, since the header row comes under it.
        View contact = row(rvContact, 0);
        EditText planned = contact.findViewById(R.id.edtClientPlanned);
        planned.setText("2");
        // The keyboard's Next action brings no key event and saves nothing.
        planned.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // Idling runs anything the editor action posted before the check that no save was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.last("addMVPClientContactTarget"));
        contact.findViewById(R.id.ivClientSave).performClick();
        // The save tap sends the request, and settle waits until the backend has recorded it.
        assertTrue(settle(() -> backend.last("addMVPClientContactTarget") != null));
        StubBackend.Request save = backend.last("addMVPClientContactTarget");
        // CONTACT_ID is the contact's id from the contacts reply, and PLANNED_CALL is the text
        // typed into the field.
        assertEquals("5", save.field("CONTACT_ID"));
        assertEquals("2", save.field("PLANNED_CALL"));
    }

    @Test
    public void aClientTheServerFailsToAddIsReported() throws Exception {
        // No addMeetingClient answer: the server answers with an error status.
        MonthlyVisitPlanActivity activity = Robolectric.buildActivity(MonthlyVisitPlanActivity.class).setup().get();
        // The add-client button opens a dialog, fetched as the latest dialog Robolectric has seen.
        activity.findViewById(R.id.btnAddNewClient).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtClientName)).setText("Zenith");
        ((EditText) dialog.findViewById(R.id.edtName)).setText("Neha");
        ((EditText) dialog.findViewById(R.id.edtMobile)).setText("9876543210");
        ((EditText) dialog.findViewById(R.id.edtDesignation)).setText("CFO");
        ((EditText) dialog.findViewById(R.id.edtPlannedCall)).setText("2");
        // Submitting with every field filled sends the add request, and with no reply registered
        // the screen must report an error.
        dialog.findViewById(R.id.btnAdd).performClick();
        // The toast is matched against the app's own string resource rather than against literal
        // text.
        assertTrue(settle(() -> activity.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast())));
    }
}

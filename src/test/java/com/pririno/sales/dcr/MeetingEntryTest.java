/*
 * Exercises the meeting entry screens: the corporate meeting save and client add, the state
 * NewEntryActivity opened from a geo-tag, its contact-person tags, the geo-tag camera capture and
 * client location tagging. Each test gets a StubBackend started in its own temporary folder with
 * unit, objective, client and contact-person lists stubbed, and reuses DcrScreensTest's login,
 * TODAY, settle, row and count helpers. Tests that depend on corporate mode set the static
 * AppConstants.isCorporate before building the activity, then drive the screen by clicks, touch
 * events and activity results and check the form fields that the last matching request carried.
 * tearDown drains the main looper before closing the backend.
 */
package com.pririno.sales.dcr;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririno.sales.R;
import com.pririno.sales.bean.DCRRecord;
import com.pririno.sales.bean.GeoTagList;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.location_agency_client.LocationAgencyClientActivity;
import com.pririno.sales.new_entry.GeoTagActivity;
import com.pririno.sales.new_entry.NewEntryActivity;
import com.pririno.sales.stubs.StubBackend;
import com.pririno.sales.tag_view.TagContainerLayout;
import com.pririno.sales.utils.AppConstants;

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

import static com.pririno.sales.dcr.DcrScreensTest.TODAY;
import static com.pririno.sales.dcr.DcrScreensTest.count;
import static com.pririno.sales.dcr.DcrScreensTest.row;
import static com.pririno.sales.dcr.DcrScreensTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving meetings (corporate edit, state entry after a geo-tag) and tagging a client's location. */
@RunWith(RobolectricTestRunner.class)
public class MeetingEntryTest {

    /**
     * A fresh directory per test, so recorded requests from one test never show up in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new StubBackend(tmp.newFolder("data")).start();
        DcrScreensTest.login();
        // Unit AHD, objective 28 with option 1, client 41 and contact person 11 are the ids the
        // save assertions later expect to see sent back.
        backend.put("getMeetingUnit", "{\"status\":\"success\",\"data\":[{\"UNIT_ID\":\"AHD\",\"UNIT_NAME\":\"Ahmedabad\",\"ACTIVE\":\"1\"}]}");
        backend.put("getMeetingObjective", "{\"status\":\"success\",\"data\":[{\"OBJECTIVE_ID\":\"28\",\"OBJECTIVE\":\"Renewal\",\"OPTIONS\":[{\"OPTION_ID\":\"1\",\"OPTION_NAME\":\"Rate\"}]}]}");
        backend.put("getMeetingClient", "{\"status\":\"success\",\"data\":[{\"CLIENT_ID\":\"41\",\"CLIENT_NAME\":\"Acme\",\"SAP_CODE\":\"S41\"}]}");
        backend.put("getMeetingContactPerson", "{\"status\":\"success\",\"data\":[{\"ID\":\"11\",\"CONTACT_NAME\":\"Neha\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    @Test
    public void corporateEditSavesTheMeetingUnderItsDcrId() throws Exception {
        // Set before the activity is built, since the flag is static and other tests set it to
        // false.
        AppConstants.isCorporate = true;
        backend.put("addMeetingCorp", "{\"status\":\"success\",\"message\":\"Saved\"}");
        // The record is parsed from the same {"data":[...]} shape the backend uses, and its first
        // item is handed to the screen as the "Data" extra to be edited.
        DCRRecord record = new Gson().fromJson("{\"data\":[{\"dcrid\":\"61\",\"dom\":\"" + TODAY + "\",\"custometype\":\"c\",\"clientid\":\"41\",\"clientname\":\"Acme\","
                + "\"cpid\":\"11,12\",\"contactperson\":\"Neha, Ravi\",\"objectiveid\":\"28\",\"obj_option_id\":\"1\",\"activestatus\":\"8\",\"unitid\":\"AHD\",\"remarks\":\"Done\"}]}", DCRRecord.class);
        CorporateNewMeetingActivity activity = Robolectric.buildActivity(CorporateNewMeetingActivity.class,
                new Intent().putExtra("Data", record.getData().get(0))).setup().get();
        Spinner spnObjective = activity.findViewById(R.id.spnObjective);
        Spinner spnUnit = activity.findViewById(R.id.spnUnit);
        // Submitting before both spinners hold their loaded entry would send no objective or unit.
        assertTrue(settle(() -> spnObjective.getCount() == 1 && spnUnit.getCount() == 1));
        activity.findViewById(R.id.btnSubmit).performClick();
        // The screen finishing is taken as the sign that the save reply came back as success.
        assertTrue(settle(activity::isFinishing));
        StubBackend.Request save = backend.last("addMeetingCorp");
        assertEquals("c", save.field("customerType"));
        assertEquals("41", save.field("customerIdC"));
        // The two contact ids stay one comma-separated value, and the record's objective, option,
        // status and dcrid must come back as field6, field7, field14 and field37.
        assertEquals("11,12", save.field("CONTACT_ID"));
        assertEquals("28", save.field("field6"));
        assertEquals("1", save.field("field7"));
        assertEquals("8", save.field("field14"));
        assertEquals("61", save.field("field37"));
    }

    @Test
    public void corporateNewClientIsAddedUnderTheChosenUnit() throws Exception {
        AppConstants.isCorporate = true;
        // Two units replace the default one, so the chosen unit (index 1, SRT) differs from the
        // first.
        backend.put("getMeetingUnit", "{\"status\":\"success\",\"data\":[{\"UNIT_ID\":\"AHD\",\"UNIT_NAME\":\"Ahmedabad\",\"ACTIVE\":\"1\"},{\"UNIT_ID\":\"SRT\",\"UNIT_NAME\":\"Surat\",\"ACTIVE\":\"1\"}]}");
        backend.put("addMeetingClient", "{\"status\":\"success\",\"data\":\"77\"}");
        CorporateNewMeetingActivity activity = Robolectric.buildActivity(CorporateNewMeetingActivity.class).setup().get();
        Spinner spnUnit = activity.findViewById(R.id.spnUnit);
        assertTrue(settle(() -> spnUnit.getCount() == 2));
        spnUnit.setSelection(1);
        activity.findViewById(R.id.ibAddClient).performClick();
        // The add-client prompt is read as an AlertDialog whose custom area's first child is the
        // name field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("Zenith");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> backend.last("addMeetingClient") != null));
        // The new client is expected under the unit picked in the spinner, not under the first
        // unit in the list.
        assertEquals("SRT", backend.last("addMeetingClient").field("UNIT"));
    }

    @Test
    public void stateEntryAfterAGeoTagSavesTheChosenContactPerson() throws Exception {
        AppConstants.isCorporate = false;
        backend.put("addMeeting", "{\"status\":\"success\",\"message\":\"Saved\"}");
        // The geo-tag item carries unit AHD, customer type c and client 41, which the screen must
        // use to prefill the client.
        GeoTagList tags = new Gson().fromJson("{\"data\":[{\"UNIT_ID\":\"AHD\",\"CUSTOMER_TYPE\":\"c\",\"CLIENTID\":\"41\",\"CLIENTNAME\":\"Acme\",\"CLIENTSAPID\":\"S41\"}]}", GeoTagList.class);
        NewEntryActivity activity = Robolectric.buildActivity(NewEntryActivity.class, new Intent().putExtra("GeoTagData", tags.getData().get(0))).setup().get();
        Spinner spnObjective = activity.findViewById(R.id.spnObjective);
        assertTrue(settle(() -> spnObjective.getCount() == 1));
        assertEquals("Acme", ((TextView) activity.findViewById(R.id.txtSelectClient)).getText().toString());

        // Opens the contact-person picker, which is filled from getMeetingContactPerson; its first
        // row is Neha, id 11.
        activity.findViewById(R.id.txtSelectContactPerson).performClick();
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvContactPerson) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.rvContactPerson), 0).performClick();
        dialog.findViewById(R.id.btnDone).performClick();

        // A picked proposal that cannot be read is not dropped silently: nothing is saved until it is picked again.
        pickProposal(activity, Uri.fromFile(new File(tmp.getRoot(), "gone.pdf")));
        // The first picked file does not exist, so submit must show file_not_read and send no
        // addMeeting request.
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.file_not_read), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("addMeeting"));
        // newFile creates a real, empty file, which is enough for the second pick to be read.
        pickProposal(activity, Uri.fromFile(tmp.newFile("proposal.pdf")));

        activity.findViewById(R.id.btnSubmit).performClick();
        assertTrue(settle(activity::isFinishing));
        StubBackend.Request save = backend.last("addMeeting");
        // The request names the file under "prposalfile", spelled as the screen sends it, with
        // form type "m".
        assertEquals("proposal.pdf", save.field("prposalfile"));
        assertEquals("m", save.field("formtype"));
        assertEquals("41", save.field("clientid"));
        assertEquals("11", save.field("cpid"));
        assertEquals("28", save.field("objectiveid"));
        assertEquals("AHD", save.field("unitid"));
    }

    /**
     * After a contact is chosen its tag is shown; a tap near the tag's left edge keeps it, while a
     * tap at its right end, where the cross is drawn, removes it.
     */
    @Test
    public void aTapOnAContactPersonTagKeepsItAndATapOnItsCrossRemovesIt() throws Exception {
        AppConstants.isCorporate = false;
        GeoTagList tags = new Gson().fromJson("{\"data\":[{\"UNIT_ID\":\"AHD\",\"CUSTOMER_TYPE\":\"c\",\"CLIENTID\":\"41\",\"CLIENTNAME\":\"Acme\",\"CLIENTSAPID\":\"S41\"}]}", GeoTagList.class);
        NewEntryActivity activity = Robolectric.buildActivity(NewEntryActivity.class, new Intent().putExtra("GeoTagData", tags.getData().get(0))).setup().get();
        activity.findViewById(R.id.txtSelectContactPerson).performClick();
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvContactPerson) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.rvContactPerson), 0).performClick();
        dialog.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TagContainerLayout tagContactPerson = activity.findViewById(R.id.tagContactPerson);
        View tag = tagContactPerson.getChildAt(0);
        // A positive width shows the tag has been laid out, so touch coordinates inside it reach
        // it.
        assertTrue(tag.getWidth() > 0);

        tap(tag, 1);
        assertEquals(1, tagContactPerson.size());
        tap(tag, tag.getWidth() - 1);
        assertEquals(0, tagContactPerson.size());
    }

    /**
     * Sends a down and an up at the same time at (x, 1) in the view's own coordinates, then runs
     * the main looper so any click handling posted by the view completes before the caller checks
     * the result.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The button click must start an activity, otherwise getNextStartedActivity returns null; that
     * intent is answered with RESULT_OK and the given Uri as data, then the looper is run so the
     * screen processes the pick.
     */
    private static void pickProposal(NewEntryActivity activity, Uri uri) {
        activity.findViewById(R.id.btnProposalFile).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A camera shot that cannot be read leaves the geo-tag screen open with no picture, and says so. */
    @Test
    public void geoTagCaptureThatCannotBeReadShowsAnError() throws Exception {
        // Granting location, camera and storage up front lets the capture start without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GeoTagActivity activity = Robolectric.buildActivity(GeoTagActivity.class).setup().get();
        activity.findViewById(R.id.btnCaptureImage).performClick();
        // The camera reports success but wrote no image.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // RESULT_OK with a null intent: the screen is told the shot succeeded but gets nothing to
        // read.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(settle(() -> activity.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast())));
        // The delete button staying hidden shows that no picture was attached.
        assertEquals(View.GONE, activity.findViewById(R.id.imgDelete).getVisibility());
    }

    @Test
    public void locationTaggingSendsThePositionForTheChosenClient() throws Exception {
        backend.put("addGeoTag", "{\"status\":\"success\",\"message\":\"Tagged\"}");
        LocationAgencyClientActivity activity = Robolectric.buildActivity(LocationAgencyClientActivity.class).setup().get();
        // Waits until the unit list has been requested, so the screen's opening loads are under
        // way before a position arrives.
        assertTrue(settle(() -> backend.last("getMeetingUnit") != null));
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location("gps");
        location.setLatitude(23.02);
        location.setLongitude(72.57);
        // The position is fed straight into the screen's location callback instead of coming from
        // a location provider.
        activity.onLocationUpdateListener(location);
        TextView txtAddress = activity.findViewById(R.id.txtAddress);
        // Some address text appearing shows the screen has handled the position.
        assertTrue(settle(() -> txtAddress.getText().length() > 0));

        activity.findViewById(R.id.txtSearchClient).performClick();
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvClient) != null));
        RecyclerView rvClient = ShadowDialog.getLatestDialog().findViewById(R.id.rvClient);
        // The client dialog lists exactly the one stubbed client, Acme with id 41.
        assertEquals(1, count(rvClient));
        row(rvClient, 0).performClick();
        activity.findViewById(R.id.btnSubmit).performClick();
        assertTrue(settle(() -> backend.last("addGeoTag") != null));
        StubBackend.Request tag = backend.last("addGeoTag");
        // The position goes out as text, so latitude 23.02 is expected as "23.02", along with the
        // client's type c and the unit AHD.
        assertEquals("41", tag.field("selectedClientId"));
        assertEquals("23.02", tag.field("latitude"));
        assertEquals("c", tag.field("customerType"));
        assertEquals("AHD", tag.field("UNIT_ID"));
    }
}

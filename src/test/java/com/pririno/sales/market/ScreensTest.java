/*
 * Drives three market screens under Robolectric against a local stub server: advertisement
 * details, client info and circulation coverage. Each test signs in, puts canned JSON answers for
 * named endpoints, builds the activity, then uses settle to wait until the screen shows those
 * answers before it taps rows or pickers. The assertions check both what is drawn and the form
 * fields of the last request the stub received for an endpoint, so they pin down which parameters
 * each user action sends.
 */
package com.pririno.sales.market;

import static com.pririno.sales.market.MarketScreens.choose;
import static com.pririno.sales.market.MarketScreens.ok;
import static com.pririno.sales.market.MarketScreens.row;
import static com.pririno.sales.market.MarketScreens.rows;
import static com.pririno.sales.market.MarketScreens.signIn;
import static com.pririno.sales.market.MarketScreens.tap;
import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.advertisement_details.AdvertisementDetailsActivity;
import com.pririno.sales.circulation.CirculationActivity;
import com.pririno.sales.client_info.ClientInfoActivity;
import com.pririno.sales.stubs.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Advertisement details, client info and circulation. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards; its root is handed
     * to every StubBackend.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Builds one advertisement as JSON in which only the unit and the SIACH value vary, so the
     * rows differ only in how they group.
     */
    private static String ad(String unit, String value) {
        return "{\"STATE\":\"MP\",\"UNIT\":\"" + unit + "\",\"EVENTDATE\":\"2024-04-02\",\"SI_NAME\":\"Diwali\",\"EVENTNAME\":\"Fest\","
                + "\"EDITION\":\"City\",\"NICKNAME\":\"Acme\",\"PAGE\":\"3\",\"ADSIZE\":\"100\",\"SIACH\":\"" + value + "\"}";
    }

    /** Advertisements are grouped by unit, closed by a TOTAL row, and a unit opens into its advertisements. */
    @Test
    public void advertisementsGroupByUnitWithTotal() throws Exception {
        signIn("UH", "MP");
        // Try-with-resources closes the stub even when an assertion fails partway through.
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getAdvertisementDetails", ok("[" + ad("IND", "100") + "," + ad("BPL", "25") + "," + ad("IND", "50") + "]"));
            AdvertisementDetailsActivity activity = Robolectric.buildActivity(AdvertisementDetailsActivity.class).setup().get();
            RecyclerView rvReport = activity.findViewById(R.id.rvReport);
            // Three advertisements over two units give two unit rows plus the TOTAL row, so a
            // count of 3 shows that grouping took place, and TOTAL sits at position 2.
            assertTrue(settle(() -> rows(rvReport) == 3));
            assertEquals("0", backend.last("getAdvertisementDetails").field("si"));
            assertEquals("TOTAL", ((TextView) row(rvReport, 2).findViewById(R.id.txtUnit)).getText().toString());

            // Tapping the first unit opens its advertisements in place. The count of 5 is the
            // three rows plus the two IND advertisements, and the first of those lands directly
            // under the unit at position 1.
            tap(rvReport, 0);
            assertEquals(5, rows(rvReport));
            assertEquals("Acme", ((TextView) row(rvReport, 1).findViewById(R.id.txtClient)).getText().toString());
        }
    }

    /** Picking a client lists its months with a TOTAL row; a month opens its dates, a date its DB and MS strip. */
    @Test
    public void clientMonthsOpenIntoDates() throws Exception {
        signIn("UH", "MP");
        String month = "{\"MIS_MONTH\":\"Apr\",\"MONAT\":\"04\",\"REV_LY\":\"100\",\"REV_AOP\":\"120\",\"REV_CY\":\"110\",\"REV_GR\":\"10\","
                + "\"MS_GR\":\"2\",\"MS_LY\":\"30\",\"MS_CY\":\"32\"}";
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getClientInfoClients", ok("[{\"clientname\":\"Acme\",\"clientcode\":\"C9\"}]"));
            backend.put("getClientInfo", ok("[" + month + "]"));
            backend.put("getClientInfoDateWise", ok("[" + month.replace("Apr", "02-04") + "]"));
            ClientInfoActivity activity = Robolectric.buildActivity(ClientInfoActivity.class).setup().get();
            Spinner spnClient = activity.findViewById(R.id.spnClient);
            // One returned client gives a spinner count of 2, so the spinner holds one entry
            // besides the client, and choose picks the client at position 1.
            assertTrue(settle(() -> spnClient.getCount() == 2));
            choose(spnClient, 1);

            RecyclerView rvClientInfo = activity.findViewById(R.id.rvClientInfo);
            // Both pickers' selection events reload the list: wait for the second answer before tapping a row.
            assertTrue(settle(() -> rows(rvClientInfo) == 2 && backend.requests("getClientInfo").size() == 2));
            // After both requests are seen, another half second must pass so that a late second
            // answer cannot replace the list after the tap. The result of settle is ignored here
            // because the clock condition only serves to wait.
            long answered = System.currentTimeMillis() + 500;
            settle(() -> System.currentTimeMillis() > answered);
            // The chosen client's code, not its name, is sent as clientCode.
            assertEquals("C9", backend.last("getClientInfo").field("clientCode"));

            tap(rvClientInfo, 0);
            // Opening the month adds its single date row, giving month, date and TOTAL. The date
            // request carries that month's MONAT value, 04.
            assertTrue(settle(() -> rows(rvClientInfo) == 3));
            assertEquals("04", backend.last("getClientInfoDateWise").field("monat"));

            // A date's detail strip shows its revenue as DB and its market share as MS.
            tap(rvClientInfo, 1);
            // The date answer reuses the month record, so the strip shows REV_CY 110 and MS_CY 32,
            // each prefixed with its label.
            View date = row(rvClientInfo, 1);
            assertEquals("DBCY-110", ((TextView) date.findViewById(R.id.tvDBCY)).getText().toString());
            assertEquals("MSCY-32", ((TextView) date.findViewById(R.id.tvMSCY)).getText().toString());
        }
    }

    /** Picking a state reloads the coverage for that state and its units. */
    @Test
    public void stateChoiceFiltersCoverage() throws Exception {
        signIn("UH", "MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getStateList", ok("[{\"displayName\":\"MP\"}]"));
            backend.put("getCirculationCoverage", ok("[{\"state_name\":\"MP\",\"unit_code\":\"BPL\",\"city_name\":\"Bhopal\",\"town_name\":\"Sehore\"}]"));
            backend.put("getCirculationUnits", ok("[{\"unit_code\":\"BPL\"}]"));
            CirculationActivity activity = Robolectric.buildActivity(CirculationActivity.class).setup().get();
            RecyclerView rvCirculation = activity.findViewById(R.id.rvCirculation);
            // The wait needs both the one coverage row and the state progress bar gone, so the
            // state list has loaded before the picker is opened.
            assertTrue(settle(() -> rows(rvCirculation) == 1 && activity.findViewById(R.id.progressBarState).getVisibility() == View.GONE));
            assertEquals("0", backend.last("getCirculationCoverage").field("state"));

            // Clicking the state label opens a dialog that lists the states; tapping its first row
            // picks MP.
            activity.findViewById(R.id.txtState).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            tap(dialog.findViewById(R.id.rvClient), 0);
            // A pick sends a second coverage request and a units request, both carrying the picked
            // state, and writes the state into the label.
            assertTrue(settle(() -> backend.requests("getCirculationCoverage").size() == 2 && backend.last("getCirculationUnits") != null));
            assertEquals("MP", backend.last("getCirculationCoverage").field("state"));
            assertEquals("MP", backend.last("getCirculationUnits").field("state"));
            assertEquals("MP", ((TextView) activity.findViewById(R.id.txtState)).getText().toString());
        }
    }
}

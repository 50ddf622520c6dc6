/*
 * Checks the client card, client dossier, rate card and corporate incentive calculator under
 * Robolectric against the backend stub, reusing the envelope and RecyclerView helpers from the
 * buying-pattern tests. Most tests store a signed-in user for state MP or CORPORATE first,
 * register canned replies, then drive taps and dialogs and check rows, totals and request fields.
 * One test works on the market-share adapter alone. Another times a lookup against a dismissed
 * dialog using real sleeps.
 */
package com.pririno.sales.buying;

import static com.pririno.sales.buying.BuyingPatternTest.ok;
import static com.pririno.sales.buying.BuyingPatternTest.row;
import static com.pririno.sales.buying.BuyingPatternTest.rows;
import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientCardAdvtMarketShareBean;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.client_card.CCAdvtMarketShareAdapter;
import com.pririno.sales.client_card.ClientCardActivity;
import com.pririno.sales.client_dossier.ClientDossierActivity;
import com.pririno.sales.incentive_calculator_corp.IncentiveCalculatorCorpActivity;
import com.pririno.sales.rate_card.RateCardActivity;
import com.pririno.sales.stubs.StubBackend;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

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
 * Client card, client dossier, rate card and the corporate incentive calculator against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest {

    /**
     * Gives each test a fresh root folder for the backend stub.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Stores the user preference the screens read, with the state varied per test.
     */
    private static void signIn(String state) {
        new SharedObjects(RuntimeEnvironment.getApplication()).setPreference("user_info",
                "{\"USER_ID\":\"101\",\"USER_NAME\":\"Asha\",\"USER_LEVEL\":\"UH\",\"UNIT\":\"IND\",\"STATE\":\"" + state + "\"}");
    }

    private static String text(RecyclerView rv, int position, int id) {
        // Reads through row, so the list is laid out before the cell is read.
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** The client card's DB market-share panel opens from its toggle; its total takes share and growth from the summed volumes. */
    @Test
    public void clientCardTotalRowIsComputedFromVolumes() throws Exception {
        signIn("MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getClientCardClientSearch", ok("[{\"clientname\":\"ACME\",\"groupcode\":\"G1\",\"clientflag\":\"C\"}]"));
            backend.put("getClientCardDBMktShare", ok("[{\"STATE\":\"MP\",\"CYMKT\":\"100\",\"CYDBMKT\":\"50\",\"DBSHARE\":\"50\",\"MARKETGROWTH\":\"100\",\"DBGROWTH\":\"0\",\"LYMKT\":\"50\",\"LYDBMKT\":\"50\"},"
                    + "{\"STATE\":\"CG\",\"CYMKT\":\"300\",\"CYDBMKT\":\"50\",\"DBSHARE\":\"17\",\"MARKETGROWTH\":\"0\",\"DBGROWTH\":\"0\",\"LYMKT\":\"300\",\"LYDBMKT\":\"50\"}]"));
            backend.put("getClientCardMarketShare", ok("[{\"fyear\":\"2024-25\",\"totmkt\":\"400\",\"dbmkt\":\"100\",\"dbshare\":\"25\"}]"));
            ClientSearch.Data client = new ClientSearch().new Data();
            client.setClientname("ACME");
            client.setGroupcode("G1");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientCardActivity.class).putExtra("Client", client);
            ClientCardActivity activity = Robolectric.buildActivity(ClientCardActivity.class, intent).setup().get();
            RecyclerView share = activity.findViewById(R.id.rvDBMktShare);
            RecyclerView market = activity.findViewById(R.id.rvClientMarketShare);
            // Two states give four share rows and one year gives two market rows; the total row
            // sits at share position 3.
            assertTrue(settle(() -> rows(share) == 4 && rows(market) == 2));
            // The client in the intent has no flag set, so the C sent here can only come from the
            // search reply's clientflag.
            assertEquals("C", backend.last("getClientCardDBMktShare").field("clientFlag"));
            ((ViewGroup) activity.findViewById(R.id.toggleDBRevenueMktShare)).getChildAt(1).performClick();
            // Tapping the toggle's second child shows the DB market-share panel.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.llDBMktShare).getVisibility());
            // The total share is DB volumes 50 plus 50 over market 100 plus 300, that is 100 of
            // 400 or 25 percent, not the rows' own 50 and 17.
            assertEquals("25", text(share, 3, R.id.txtDBPerShare));
            // Growth uses summed volumes: this year 400 against last year's 50 plus 300 = 350, and
            // 50 over 350 is about 14 percent; the rows' own growths of 100 and 0 play no part.
            assertEquals("14", text(share, 3, R.id.txtMarketGrowth));
            // The market row's fourth cell shows the year's dbshare, 25.
            assertEquals("25", ((TextView) ((ViewGroup) row(market, 1)).getChildAt(3)).getText().toString());
        }
    }

    /** A market-share reload with no rows clears the old rows instead of keeping them. */
    @Test
    public void marketShareReloadWithNoRowsClearsTheTable() {
        ArrayList<ClientCardAdvtMarketShareBean.Data> rows = new ArrayList<>();
        rows.add(new ClientCardAdvtMarketShareBean().new Data());
        CCAdvtMarketShareAdapter adapter = new CCAdvtMarketShareAdapter(rows, RuntimeEnvironment.getApplication());
        // An empty reload must not leave the earlier row behind.
        adapter.setData(new ArrayList<>());
        assertEquals(0, adapter.getItemCount());
    }

    /** Closing the client search while its lookup is out, which then fails, leaves the card as it was. */
    @Test
    public void clientSearchClosedBeforeItsLookupFails() throws Exception {
        signIn("MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // An empty body is not valid JSON, so the lookup fails.
            backend.put("getClientCardClientSearch", "");
            ClientCardActivity activity = Robolectric.buildActivity(ClientCardActivity.class).setup().get();
            activity.findViewById(R.id.txtSearchClient).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edtSearch)).setText("acm");
            // The lookup starts a second after typing; the dialog is closed right after it starts.
            Thread.sleep(1500);
            // The dismissal is posted to the main looper and run at once by idle, while the lookup
            // is still out.
            new Handler(Looper.getMainLooper()).post(dialog::dismiss);
            shadowOf(Looper.getMainLooper()).idle();
            // Waits until the lookup has reached the stub.
            assertTrue(settle(() -> backend.last("getClientCardClientSearch") != null));
            // A further half second of real time lets the failed reply come back and be handled.
            long answered = System.currentTimeMillis() + 500;
            settle(() -> System.currentTimeMillis() > answered);
            // The header still shows its placeholder text, so the failed lookup after the
            // dismissal changed nothing.
            assertEquals(activity.getString(R.string.search_client), ((TextView) activity.findViewById(R.id.txtSearchClient)).getText().toString());
        }
    }

    /** A corporate user searches a client and sees its dossier and its packages, which open to their editions. */
    @Test
    public void dossierShowsTheClientAndItsPackages() throws Exception {
        signIn("CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getClientCardClientSearch", ok("[{\"clientname\":\"ACME\",\"groupcode\":\"G1\",\"clientflag\":\"C\"}]"));
            // The dossier reply is not wrapped by ok, because it carries package_wise next to data
            // at the top level, with each package's editions nested inside it.
            backend.put("getClientDossier", "{\"status\":\"success\",\"message\":\"\",\"data\":[{\"clientname\":\"ACME\",\"groupcode\":\"G1\",\"nickname\":\"Acme\","
                    + "\"total_turnover\":\"120\",\"perception_about_db\":\"Good\"}],\"package_wise\":[{\"package\":\"STATE PKG\",\"edition\":\"STATE PKG Total\","
                    + "\"current_net_amt\":\"10\",\"editions\":[{\"package\":\"STATE PKG\",\"edition\":\"Indore\",\"current_net_amt\":\"6\"},{\"package\":\"STATE PKG\",\"edition\":\"Bhopal\",\"current_net_amt\":\"4\"}]}]}");
            ClientDossierActivity activity = Robolectric.buildActivity(ClientDossierActivity.class).setup().get();
            activity.findViewById(R.id.txtSearchClient).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edtSearch)).setText("acm");
            RecyclerView clients = dialog.findViewById(R.id.rvSearch);
            // Typing alone starts the search, and one match appears once the reply is in.
            assertTrue(settle(() -> rows(clients) == 1));
            // The typed text goes out as queryString.
            assertEquals("acm", backend.last("getClientCardClientSearch").field("queryString"));

            row(clients, 0).performClick();
            RecyclerView packages = activity.findViewById(R.id.rvPackageWise);
            // One package gives two rows before it is opened.
            assertTrue(settle(() -> rows(packages) == 2));
            // Picking the match loads the dossier by the match's group code.
            assertEquals("G1", backend.last("getClientDossier").field("groupcode"));
            assertEquals("Good", ((TextView) activity.findViewById(R.id.txtPerception)).getText().toString());
            // Tapping row 1 inserts the package's two editions after it, giving four rows with
            // Indore at position 2.
            row(packages, 1).performClick();
            assertEquals(4, rows(packages));
            assertEquals("Indore", text(packages, 2, R.id.txtEdition));
        }
    }

    /** A state row of the rate card opens its editions, fetched by the state's name. */
    @Test
    public void rateCardStateOpensItsEditions() throws Exception {
        signIn("MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getRateCard", ok("[{\"state\":\"MP\",\"edition\":\"Indore\",\"basic_rate\":\"100\",\"front_page\":\"150\",\"page3\":\"120\",\"back_page\":\"130\"}]"));
            RateCardActivity activity = Robolectric.buildActivity(RateCardActivity.class).setup().get();
            RecyclerView rates = activity.findViewById(R.id.rvRateCard);
            assertTrue(settle(() -> rows(rates) == 1));
            // The first load sends stateName 0; the edition load after the tap sends the row's
            // state name.
            assertEquals("0", backend.last("getRateCard").field("stateName"));
            row(rates, 0).performClick();
            // The same stubbed reply answers the edition request, adding one row under MP.
            assertTrue(settle(() -> rows(rates) == 2));
            assertEquals("MP", backend.last("getRateCard").field("stateName"));
        }
    }

    /** An editions reply that lacks a row's edition closes the wait dialog and says so; the state stays closed. */
    @Test
    public void rateCardUnreadableEditionsReplyIsReported() throws Exception {
        signIn("MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // The reply has no edition field, and the same reply answers both the state load and
            // the edition load.
            backend.put("getRateCard", ok("[{\"state\":\"MP\",\"basic_rate\":\"100\",\"front_page\":\"150\",\"page3\":\"120\",\"back_page\":\"130\"}]"));
            RateCardActivity activity = Robolectric.buildActivity(RateCardActivity.class).setup().get();
            RecyclerView rates = activity.findViewById(R.id.rvRateCard);
            assertTrue(settle(() -> rows(rates) == 1));
            row(rates, 0).performClick();
            // The failure is shown as the generic error toast.
            assertTrue(settle(() -> activity.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast())));
            // The wait dialog shown for the edition load is closed again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // No edition rows were added.
            assertEquals(1, rows(rates));
        }
    }

    /** The corporate drawer's calculator is the state screen: it binds its views and adds a quarter total. */
    @Test
    public void corporateCalculatorShowsMonthsWithQuarterTotal() throws Exception {
        signIn("CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getUserTeam", ok("[{\"emp_id\":\"101\",\"emp_name\":\"Asha\"}]"));
            backend.put("getIncentiveRate", ok("[{\"incentiverate\":\"1\"}]"));
            // Each month has cyach 12; three months plus a total row make four rows.
            String month = "\"lyach\":\"10\",\"cyach\":\"12\",\"target\":\"11\",\"ftmly\":\"10\",\"incentive\":\"1\"";
            backend.put("getIncentive", ok("{\"EMP_ID\":\"101\",\"month_data\":[{\"mismonth\":\"Apr\"," + month + "},{\"mismonth\":\"May\"," + month + "},{\"mismonth\":\"Jun\"," + month + "}]}"));
            IncentiveCalculatorCorpActivity activity = Robolectric.buildActivity(IncentiveCalculatorCorpActivity.class).setup().get();
            RecyclerView months = activity.findViewById(R.id.rvIncentive);
            assertTrue(settle(() -> rows(months) == 4));
            assertEquals("TOTAL", text(months, 3, R.id.txtMonth));
            // The total sums cyach: 12 times 3 is 36, shown with two decimals.
            assertEquals("36.00", text(months, 3, R.id.txtCYAch));
        }
    }

    /** With months from May the Q2 total sits above row 7; picking Q2 still opens its dialog, whose last-to-last year the table header shows too. */
    @Test
    public void calculatorQ2OpensForMonthsFromMay() throws Exception {
        signIn("CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getUserTeam", ok("[{\"emp_id\":\"101\",\"emp_name\":\"Asha\"}]"));
            backend.put("getIncentiveRate", ok("[{\"incentiverate\":\"1\"}]"));
            String months = "";
            // Five months from May, plus two quarter totals, make seven rows.
            for (String m : "May Jun Jul Aug Sep".split(" ")) {
                months += ",{\"mismonth\":\"" + m + "\",\"lyach\":\"10\",\"cyach\":\"12\",\"target\":\"11\",\"ftmly\":\"10\",\"incentive\":\"1\"}";
            }
            backend.put("getIncentive", ok("{\"EMP_ID\":\"101\",\"month_data\":[" + months.substring(1) + "]}"));
            IncentiveCalculatorCorpActivity activity = Robolectric.buildActivity(IncentiveCalculatorCorpActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.rvIncentive);
            assertTrue(settle(() -> rows(list) == 7));
            // Switches to quarterly before a quarter is picked.
            activity.findViewById(R.id.rbQuarterly).performClick();
            Spinner quarter = activity.findViewById(R.id.spnQuarter);
            // Index 2 is the Q2 entry, as the dialog title checked below confirms.
            quarter.setSelection(2);
            // A Spinner reports a new selection to its listener only during layout, so the spinner
            // is measured and laid out to fire it.
            quarter.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
            quarter.layout(0, 0, 1080, quarter.getMeasuredHeight());
            assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtLLYTitle) != null));
            int fy = Integer.parseInt(SharedObjects.getFinancialYear());
            // Derives the last-to-last year from the current year: for 2025 it gives 2023 % 100
            // and 2024 % 100, that is 23-24, and %02d keeps a leading zero such as 00.
            String lly = String.format("%02d-%02d", (fy - 2) % 100, (fy - 1) % 100);
            assertEquals("Q2 (" + lly + ") Achievement", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtLLYTitle)).getText().toString());
            // The table header shows the same year pair, followed by an MTD line.
            assertEquals("FY " + lly + "\n(MTD)", ((TextView) activity.findViewById(R.id.txtLLYMTDTitle)).getText().toString());
        }
    }
}

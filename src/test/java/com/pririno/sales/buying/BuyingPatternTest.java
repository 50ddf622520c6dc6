/*
 * Drives the buying-pattern screens through Robolectric against a local backend stub. Each test
 * registers canned JSON replies by endpoint name, builds an activity with the intent extras it
 * reads, and waits with settle until chips or rows appear. It then checks what the screen shows
 * and the fields of the request the stub last received. The filter forms are judged by the intents
 * they start, and the report screens by their RecyclerView rows and totals. The helpers ok, row,
 * click and rows are static so the client-screen tests can reuse them.
 */
package com.pririno.sales.buying;

import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.pririno.sales.R;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.buying_pattern.BuyingPatternActivity;
import com.pririno.sales.buying_pattern.BuyingPatternRateActivity;
import com.pririno.sales.buying_pattern.BuyingPatternRevenueActivity;
import com.pririno.sales.buying_pattern.BuyingPatternRevenueLastYearActivity;
import com.pririno.sales.buying_pattern_corp.BuyingPatternCorpActivity;
import com.pririno.sales.buying_pattern_corp.BuyingPatternRateCorpActivity;
import com.pririno.sales.buying_pattern_corp.BuyingPatternRevenueLastYearCorpActivity;
import com.pririno.sales.buying_pattern_corp.BuyingPatternRevenueCorpActivity;
import com.pririno.sales.stubs.StubBackend;
import com.pririno.sales.utils.SharedObjects;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The buying-pattern filter screens (state and corporate) and the state revenue and revenue-trend
 * reports, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingPatternTest {

    /**
     * Gives each test a fresh folder, handed to the backend stub as its root and removed
     * afterwards.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void signIn() {
        // The screens read the signed-in user from this preference: user 101 at level UH, unit
        // IND, state MP, stored before every test.
        new SharedObjects(RuntimeEnvironment.getApplication()).setPreference("user_info",
                "{\"USER_ID\":\"101\",\"USER_NAME\":\"Asha\",\"USER_LEVEL\":\"UH\",\"UNIT\":\"IND\",\"STATE\":\"MP\"}");
    }

    /**
     * Wraps data in the success envelope; data is inserted as raw JSON, so callers pass an array
     * or object literal, not a quoted string.
     */
    static String ok(String data) {
        return "{\"status\":\"success\",\"message\":\"\",\"data\":" + data + "}";
    }

    static View row(RecyclerView rv, int position) {
        // RecyclerView binds holders only during layout, so the list is measured and laid out
        // first; 4000 pixels of height leaves room for every row these tests read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // A position outside the laid-out rows has no holder, and this line then throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a ButterKnife-bound view; its debounce lets the next tap through only once the main looper has run. */
    static void click(View view) {
        // The settle calls on both sides of the tap let queued main-looper work run, so a later
        // click in the same test is not swallowed by the debounce.
        settle(() -> true);
        view.performClick();
        settle(() -> true);
    }

    static int rows(RecyclerView rv) {
        // Gives zero while no adapter is set, so settle conditions can poll a list that has not
        // loaded yet.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static Intent withClient(Class<?> screen) {
        // Data is an inner class, so it is created through an outer ClientSearch instance.
        ClientSearch.Data client = new ClientSearch().new Data();
        client.setClientname("ACME");
        client.setClientcode("C1");
        // The agency lookup sends this group code back as selectedClientGroupCode.
        client.setGroupcode("G1");
        // The filter forms read the client from the Client extra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Client", client);
    }

    private static void filters(StubBackend backend) throws Exception {
        // The first unit, IND, is the one the rate intent later carries.
        backend.put("getBuyingPatternUnit", ok("[{\"unit\":\"IND\",\"unit_id\":\"1\"},{\"unit\":\"BPL\",\"unit_id\":\"2\"}]"));
        backend.put("getFinancialYearForBuyingPattern", ok("{\"cfy\":\"2024-25\",\"lfy\":\"2023-24\",\"pre_lfy\":\"2022-23\"}"));
        backend.put("getMonthsForBuyingPattern", ok("[{\"month_full_name\":\"April\",\"month_number\":\"4\"}]"));
        // The third category is the text null, and the form is expected to show only two chips, so
        // that entry must yield no chip.
        backend.put("getBuyingPatternCategory", ok("[{\"MIS_CATG\":\"Auto\"},{\"MIS_CATG\":\"Fmcg\"},{\"MIS_CATG\":\"null\"}]"));
        backend.put("getAgencyForBuyingPattern", ok("[{\"agencyname\":\"Ads\",\"sapcode\":\"S1\"}]"));
    }

    /** A client from the global search lands in the state form; its reports are the state screens. */
    @Test
    public void stateFormSendsTheFiltersToTheStateReports() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            filters(backend);
            BuyingPatternActivity activity = Robolectric.buildActivity(BuyingPatternActivity.class, withClient(BuyingPatternActivity.class)).setup().get();
            ChipGroup categories = activity.findViewById(R.id.chipCategory);
            // Two chips for three categories shows that the category reply was handled and the
            // null entry skipped.
            assertTrue(settle(() -> categories.getChildCount() == 2));
            assertEquals("G1", backend.last("getAgencyForBuyingPattern").field("selectedClientGroupCode"));

            click(activity.findViewById(R.id.btnRate));
            Intent rate = shadowOf(activity).getNextStartedActivity();
            assertEquals(BuyingPatternRateActivity.class.getName(), rate.getComponent().getClassName());
            // Categories go out upper-cased, single-quoted and comma-joined; month goes out as 0
            // even though April is on offer.
            assertEquals("'AUTO','FMCG'", rate.getStringExtra("category"));
            assertEquals("0", rate.getStringExtra("month"));
            assertEquals("IND", rate.getStringExtra("unit"));

            click(activity.findViewById(R.id.llRevenueTrend));
            Intent trend = shadowOf(activity).getNextStartedActivity();
            assertEquals(BuyingPatternRevenueLastYearActivity.class.getName(), trend.getComponent().getClassName());
            // The revenue-trend link opens the state trend screen with flag 1.
            assertEquals("1", trend.getStringExtra("flag"));
        }
    }

    /** The corporate form opens the corporate reports. */
    @Test
    public void corporateFormOpensTheCorporateRevenue() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            filters(backend);
            BuyingPatternCorpActivity activity = Robolectric.buildActivity(BuyingPatternCorpActivity.class, withClient(BuyingPatternCorpActivity.class)).setup().get();
            assertTrue(settle(() -> ((ChipGroup) activity.findViewById(R.id.chipCategory)).getChildCount() == 2));
            click(activity.findViewById(R.id.btnRevenue));
            Intent revenue = shadowOf(activity).getNextStartedActivity();
            assertEquals(BuyingPatternRevenueCorpActivity.class.getName(), revenue.getComponent().getClassName());
            // The revenue screen receives the current year taken from the cfy field.
            assertEquals("2024-25", revenue.getStringExtra("fy"));
        }
    }

    /**
     * Report screens read the client from clientData rather than Client, and every filter as a
     * string extra; 0 is passed for month, category, agency and selItem.
     */
    private static Intent report(Class<?> screen) {
        ClientSearch.Data client = new ClientSearch().new Data();
        client.setClientname("ACME");
        client.setClientcode("C1");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("clientData", client)
                .putExtra("unit", "IND").putExtra("fy", "2024-25").putExtra("month", "0").putExtra("category", "0")
                .putExtra("agency", "0").putExtra("flag", "1").putExtra("selItem", "0");
    }

    /** The state rate list loads the client's rows; the local filter keeps one edition's rows. */
    @Test
    public void rateRowsFilterByEdition() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // The two rows share these fields and differ only by edition, so a one-row result can
            // come from the edition filter alone.
            String r = "\"PAGE\":\"1\",\"ADSIZE\":\"10x4\",\"BILLDATE\":\"01-04-2024\",\"ACH\":\"5\",\"VOL\":\"40\",\"RATE\":\"125\"";
            backend.put("getBuyingPatternRate", ok("[{\"EDITION\":\"Indore\"," + r + "},{\"EDITION\":\"Bhopal\"," + r + "}]"));
            BuyingPatternRateActivity activity = Robolectric.buildActivity(BuyingPatternRateActivity.class, report(BuyingPatternRateActivity.class)).setup().get();
            RecyclerView rates = activity.findViewById(R.id.rvRate);
            assertTrue(settle(() -> rows(rates) == 2));
            // The report client's code goes out as clientcode.
            assertEquals("C1", backend.last("getBuyingPatternRate").field("clientcode"));

            click(activity.findViewById(R.id.imgFilter));
            Dialog dialog = ShadowDialog.getLatestDialog();
            Spinner editions = dialog.findViewById(R.id.spnEdition);
            // Spinner items are compared as strings with equals, and Indore's index is selected
            // before the filter is applied.
            for (int i = 0; i < editions.getAdapter().getCount(); i++) {
                if ("Indore".equals(editions.getAdapter().getItem(i))) editions.setSelection(i);
            }
            dialog.findViewById(R.id.btnApplyLocalFilter).performClick();
            assertEquals(1, rows(rates));
        }
    }

    /**
     * Builds one trend row for the given MIS_MONTH and MONAT with fixed figures; callers swap
     * single fields with replace to vary it.
     */
    private static String month(String name, String monat) {
        return "{\"MIS_MONTH\":\"" + name + "\",\"MONAT\":\"" + monat + "\",\"RB_CYACH\":\"10\",\"SI_CYACH\":\"2\",\"RB_LYACH\":\"8\",\"SI_LYACH\":\"1\","
                + "\"RB_LLYACH\":\"6\",\"SI_LLYACH\":\"1\",\"LLYMKT\":\"50\",\"CYMKT\":\"60\",\"DBLLY\":\"5\",\"DBCY\":\"6\",\"BILLDATE\":\"01-04-2024\","
                + "\"event_name\":\"\",\"DBMSSHARE_2021_2022\":\"10\",\"DBMSSHARE_2019_2020\":\"9\"}";
    }

    /** Monthly revenue rows with their totals, and the SI groups with an added TOTAL row. */
    @Test
    public void revenueShowsMonthsTotalsAndSIGroups() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // Each month reports RB 10.5 and an LO market of 30 out of a total of 100, along with
            // the matching percentage fields.
            String m = "\"RBACH\":\"10.5\",\"SIACH\":\"2\",\"ACH\":\"12.5\",\"LOMKT\":\"30\",\"LCMKT\":\"10\",\"LOTOTMKT\":\"100\",\"LCTOTMKT\":\"300\",\"LOMKT_PER\":\"30\",\"LCMKT_PER\":\"3\"";
            backend.put("getBuyingPatternRevenue", ok("[{\"MIS_MONTH\":\"Apr\",\"MONAT\":\"4\"," + m + "},{\"MIS_MONTH\":\"May\",\"MONAT\":\"5\"," + m + "}]"));
            // One SI group comes back; the screen appends a TOTAL row, so the SI list holds two.
            backend.put("getBuyingPatternSIDetail", ok("[{\"SUPP_GRP\":\"City\",\"SIREV\":\"4\"}]"));
            BuyingPatternRevenueActivity activity = Robolectric.buildActivity(BuyingPatternRevenueActivity.class, report(BuyingPatternRevenueActivity.class)).setup().get();
            RecyclerView revenue = activity.findViewById(R.id.rvRevenue);
            RecyclerView si = activity.findViewById(R.id.rvSI);
            assertTrue(settle(() -> rows(revenue) == 2 && rows(si) == 2));
            // Two months at RBACH 10.5 sum to 21, which is shown with two decimals.
            assertEquals("21.00", ((TextView) activity.findViewById(R.id.txtTotalRB)).getText().toString());
            // Shown as 30, not the 60 that a plain sum of both months' LOMKT would give.
            assertEquals("30", ((TextView) activity.findViewById(R.id.txtTotalMSLO)).getText().toString());
            assertEquals("Apr", ((TextView) row(revenue, 0).findViewById(R.id.txtMonth)).getText().toString());
            assertEquals("TOTAL", ((TextView) row(si, 1).findViewById(R.id.txtGroup)).getText().toString());
        }
    }

    /** A month opens its days in both panes; a second tap closes them and a third opens them again without a new request. */
    @Test
    public void trendMonthOpensClosesAndReopensItsDays() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getBuyingPatternLastYearCategoryWise", ok("[]"));
            // The month reply nests its rows under result, unlike the plain arrays of the other
            // endpoints.
            backend.put("getBuyingPatternLastYearWithMsData", ok("{\"result\":[" + month("Apr", "4") + "]}"));
            // Two day rows for April, so opening the month adds two rows to each pane.
            backend.put("getBuyingPatternLastYearWithMsDataDateWise", ok("[" + month("Apr", "4") + "," + month("Apr", "4") + "]"));
            BuyingPatternRevenueLastYearActivity activity = Robolectric.buildActivity(BuyingPatternRevenueLastYearActivity.class, report(BuyingPatternRevenueLastYearActivity.class)).setup().get();
            RecyclerView corner = activity.findViewById(R.id.rvRevenueCorner);
            RecyclerView values = activity.findViewById(R.id.rvRevenue);
            // One month from the backend gives two corner rows.
            assertTrue(settle(() -> rows(corner) == 2));

            row(corner, 0).performClick();
            // The corner pane grows to four once the day rows arrive, and the value pane must
            // match it row for row.
            assertTrue(settle(() -> rows(corner) == 4));
            assertEquals(4, rows(values));
            // The day request carries the month's MONAT, 4, as monthNo.
            assertEquals("4", backend.last("getBuyingPatternLastYearWithMsDataDateWise").field("monthNo"));

            // Records the request count so the reopen below can show that it reused the loaded
            // days.
            int requests = backend.requests("getBuyingPatternLastYearWithMsDataDateWise").size();
            // Closing needs no settle: both panes drop to two rows at once.
            row(corner, 0).performClick();
            assertEquals(2, rows(corner));
            assertEquals(2, rows(values));

            // Reopening is also immediate, which already shows the days came from memory.
            row(corner, 0).performClick();
            assertEquals(4, rows(corner));
            assertEquals(4, rows(values));
            // Any request queued by the reopen would reach the stub here, so the unchanged count
            // below is meaningful.
            settle(() -> true);
            assertEquals(requests, backend.requests("getBuyingPatternLastYearWithMsDataDateWise").size());
        }
    }

    /** The corporate rate list reads its rows from the rate host, which the setting also points here. */
    @Test
    public void corporateRateRowsLoad() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getBuyingPatternRateCorp", ok("[{\"PUB_STATE\":\"MP\",\"BK_UNIT\":\"IND\",\"BILL_DATE\":\"01-04-2024\",\"NET_AMT\":\"5\"}]"));
            BuyingPatternRateCorpActivity activity = Robolectric.buildActivity(BuyingPatternRateCorpActivity.class, report(BuyingPatternRateCorpActivity.class)).setup().get();
            RecyclerView rates = activity.findViewById(R.id.rvRate);
            assertTrue(settle(() -> rows(rates) == 1));
            // The unit IND from the report extras goes out as unit.
            assertEquals("IND", backend.last("getBuyingPatternRateCorp").field("unit"));
        }
    }

    /** Applying the filter dialog untouched after a corporate rate load keeps every row. */
    @Test
    public void corporateRateFilterAppliedUntouchedKeepsTheRows() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getBuyingPatternRateCorp", ok("[{\"PUB_STATE\":\"MP\",\"BK_UNIT\":\"IND\",\"BILL_DATE\":\"01-04-2024\",\"NET_AMT\":\"5\"}]"));
            BuyingPatternRateCorpActivity activity = Robolectric.buildActivity(BuyingPatternRateCorpActivity.class, report(BuyingPatternRateCorpActivity.class)).setup().get();
            RecyclerView rates = activity.findViewById(R.id.rvRate);
            assertTrue(settle(() -> rows(rates) == 1));
            click(activity.findViewById(R.id.imgFilter));
            // Applied without touching any field, the dialog's defaults must not remove the one
            // row.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnApplyLocalFilter).performClick();
            assertEquals(1, rows(rates));
        }
    }

    /** The corporate trend opens a month's days and closes them again. */
    @Test
    public void corporateTrendMonthOpensAndCloses() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getBuyingPatternLastYearCategoryWise", ok("[]"));
            backend.put("getBuyingPatternLastYearWithMsDataCorp", ok("{\"result\":[" + month("Apr", "4") + "]}"));
            // With one day row, an opened month raises the corner pane from two rows to three.
            backend.put("getBuyingPatternLastYearWithMsDataDateWiseCorp", ok("[" + month("Apr", "4") + "]"));
            BuyingPatternRevenueLastYearCorpActivity activity = Robolectric.buildActivity(BuyingPatternRevenueLastYearCorpActivity.class, report(BuyingPatternRevenueLastYearCorpActivity.class)).setup().get();
            RecyclerView corner = activity.findViewById(R.id.rvRevenueCorner);
            assertTrue(settle(() -> rows(corner) == 2));
            row(corner, 0).performClick();
            assertTrue(settle(() -> rows(corner) == 3));
            row(corner, 0).performClick();
            // Once closed, both panes are back at two rows.
            assertEquals(2, rows(corner));
            assertEquals(2, rows(activity.findViewById(R.id.rvRevenue)));
        }
    }

    /** A corporate trend month whose market and DB figures are the text null still shows, blank in those columns. */
    @Test
    public void corporateTrendShowsAMonthWithNullFigures() throws Exception {
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getBuyingPatternLastYearCategoryWise", ok("[]"));
            // CYMKT and DBCY become the string null while the rest of the row stays numeric.
            backend.put("getBuyingPatternLastYearWithMsDataCorp", ok("{\"result\":[" + month("Apr", "4").replace("\"CYMKT\":\"60\"", "\"CYMKT\":\"null\"")
                    .replace("\"DBCY\":\"6\"", "\"DBCY\":\"null\"") + "]}"));
            BuyingPatternRevenueLastYearCorpActivity activity = Robolectric.buildActivity(BuyingPatternRevenueLastYearCorpActivity.class, report(BuyingPatternRevenueLastYearCorpActivity.class)).setup().get();
            RecyclerView values = activity.findViewById(R.id.rvRevenue);
            // The month still shows: the value pane holds two rows, as it does with normal
            // figures.
            assertTrue(settle(() -> rows(values) == 2));
            // The current-year overall market cell is empty rather than showing the text null.
            assertEquals("", ((TextView) row(values, 0).findViewById(R.id.txtOverAllMktCY)).getText().toString());
        }
    }
}

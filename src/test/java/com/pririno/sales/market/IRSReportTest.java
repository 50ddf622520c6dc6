/*
 * Drives the state and corporate IRS report screens in Robolectric against a stub backend that
 * each test starts in a try-with-resources block over the temporary folder. Each test signs in
 * through MarketScreens.signIn and registers canned replies wrapped by ok. It then waits with
 * settle for the screen to load its state or market list before searching or sharing. Replies are
 * swapped with put between searches, and the request fields read back with last show what the
 * screen sent for each search.
 */
package com.pririno.sales.market;

import static com.pririno.sales.market.MarketScreens.ok;
import static com.pririno.sales.market.MarketScreens.rows;
import static com.pririno.sales.market.MarketScreens.signIn;
import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.irs_report.IRSReportStateActivity;
import com.pririno.sales.irs_report_corp.IRSReportCorpActivity;
import com.pririno.sales.stubs.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IRSReportTest {

    /**
     * The folder's root serves as the backend's data directory in each test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /** The user's own state is preselected and the search lists its IRS categories, and on ABC its ABC report. */
    @Test
    public void searchListsCategoriesOfOwnState() throws Exception {
        // A UH-level user of state MP, which the screen must preselect from the state list.
        signIn("UH", "MP");
        // try-with-resources closes the backend when the test ends, whether it passes or fails.
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getStateList", ok("[{\"displayName\":\"GUJARAT\"},{\"displayName\":\"MP\"}]"));
            // Competitors 2 to 4 are named NA, and the data holds one IRS category row.
            backend.put("getIRSCategory", ok("{\"comp\":{\"COMP1_NAME\":\"C1\",\"COMP2_NAME\":\"NA\",\"COMP3_NAME\":\"NA\",\"COMP4_NAME\":\"NA\"},"
                    + "\"data\":[{\"type\":\"IRS\",\"Category\":\"Readership\"}]}"));
            IRSReportStateActivity activity = Robolectric.buildActivity(IRSReportStateActivity.class).setup().get();
            TextView txtState = activity.findViewById(R.id.txtState);
            // The state text is set only once getStateList has answered, so it is awaited.
            assertTrue(settle(() -> txtState.getText().toString().equals("MP")));

            activity.findViewById(R.id.imgSearch).performClick();
            RecyclerView rvReport = activity.findViewById(R.id.rvReport);
            assertTrue(settle(() -> rows(rvReport) == 1));
            // The search sends the preselected state and IRS, the type in effect before the
            // switch.
            assertEquals("MP", backend.last("getIRSCategory").field("displayName"));
            assertEquals("IRS", backend.last("getIRSCategory").field("type"));

            String center = "{\"type\":\"ABC\",\"center\":\"Indore\"";
            // Every figure key an ABC centre row reads gets the value 5, thirteen keys in all.
            for (String k : "db c1 c2 c3 c4 comp_diff comp_diff2 comp_diff3 comp_diff4 diff_per diff_per2 diff_per3 diff_per4".split(" ")) {
                center += ",\"" + k + "\":\"5\"";
            }
            // The reply is replaced before the switch, so the next search gets one ABC centre.
            backend.put("getIRSCategory", ok("{\"comp\":{\"COMP1_NAME\":\"C1\",\"COMP2_NAME\":\"NA\",\"COMP3_NAME\":\"NA\",\"COMP4_NAME\":\"NA\"},\"data\":[" + center + "}]}"));
            ((ViewGroup) activity.findViewById(R.id.toggleSwitch)).getChildAt(1).performClick();
            activity.findViewById(R.id.imgSearch).performClick();
            // The ABC report adds a total row under its centres.
            assertTrue(settle(() -> rows(rvReport) == 2));
            // The toggle's second child switched the type, and the request now says ABC.
            assertEquals("ABC", backend.last("getIRSCategory").field("type"));
        }
    }

    /** A search whose reply lacks a row's type shows the error text instead of the previous search's rows. */
    @Test
    public void malformedReplyReplacesPreviousRowsWithError() throws Exception {
        signIn("UH", "MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // Only MP, the user's own state, so the preselection has a single candidate.
            backend.put("getStateList", ok("[{\"displayName\":\"MP\"}]"));
            String comp = "{\"comp\":{\"COMP1_NAME\":\"C1\",\"COMP2_NAME\":\"NA\",\"COMP3_NAME\":\"NA\",\"COMP4_NAME\":\"NA\"},";
            // A well-formed first reply yields one row for the later failure to replace.
            backend.put("getIRSCategory", ok(comp + "\"data\":[{\"type\":\"IRS\",\"Category\":\"Readership\"}]}"));
            IRSReportStateActivity activity = Robolectric.buildActivity(IRSReportStateActivity.class).setup().get();
            TextView txtState = activity.findViewById(R.id.txtState);
            assertTrue(settle(() -> txtState.getText().toString().equals("MP")));
            activity.findViewById(R.id.imgSearch).performClick();
            RecyclerView rvReport = activity.findViewById(R.id.rvReport);
            assertTrue(settle(() -> rows(rvReport) == 1));

            // The second reply's only row has no type key.
            backend.put("getIRSCategory", ok(comp + "\"data\":[{\"Category\":\"Circulation\"}]}"));
            activity.findViewById(R.id.imgSearch).performClick();
            // The error text appears and the list is hidden, so no row from the first search stays
            // on screen.
            assertTrue(settle(() -> activity.findViewById(R.id.txtError).getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, rvReport.getVisibility());
        }
    }

    /** Sharing the corporate IRS data sends a link to the report file on the server the app uses; ABC asks for a state instead. */
    @Test
    public void shareSendsReportLinkOnConfiguredServer() throws Exception {
        // A CORPORATE state makes signIn set the corporate flag.
        signIn("UH", "CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            // One market, whose name the share request must send.
            backend.put("getIRSFilterForCorp", ok("[{\"name\":\"Bhopal\"}]"));
            backend.put("shareIRSDataForCorp", ok("{\"file\":\"irs_bhopal.pdf\"}"));
            IRSReportCorpActivity activity = Robolectric.buildActivity(IRSReportCorpActivity.class).setup().get();
            Spinner spnMarket = activity.findViewById(R.id.spnMarket);
            // The spinner holds one entry more than the server's single market, so position 1 is
            // that market.
            assertTrue(settle(() -> spnMarket.getCount() == 2));
            spnMarket.setSelection(1);

            activity.findViewById(R.id.imgShare).performClick();
            // Sharing ends by starting an activity, and the test waits until one is queued.
            assertTrue(settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
            assertEquals("Bhopal", backend.last("shareIRSDataForCorp").field("market"));
            // The started intent is a chooser, and its EXTRA_INTENT is the send intent it wraps.
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            // The text ends with the backend's url plus the file name from the reply.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(backend.url() + "irs_bhopal.pdf"));

            ((ViewGroup) activity.findViewById(R.id.toggleSwitch)).getChildAt(1).performClick();
            // Switching to ABC shows the state picker.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rlState).getVisibility());
        }
    }
}

/*
 * Drives the market share screens for state, top-level and corporate users in Robolectric, with a
 * stub backend per test fed rows built by figures and corp. Each test signs in, registers replies,
 * builds the activity and polls with settle until the lists fill. The corner list holds the row
 * names and the grid holds the matching figures, so expanding a corner row adds rows to both
 * lists. withoutC3 blanks competitor 3's figures to check that such rows still show, with that
 * column hidden. The corporate tests also flip the period toggle, once while a tap's reply is
 * still pending.
 */
package com.pririno.sales.market;

import static com.pririno.sales.market.MarketScreens.ok;
import static com.pririno.sales.market.MarketScreens.row;
import static com.pririno.sales.market.MarketScreens.rows;
import static com.pririno.sales.market.MarketScreens.signIn;
import static com.pririno.sales.market.MarketScreens.tap;
import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.market_share.MarketShareActivity;
import com.pririno.sales.market_share_corp.MarketShareCorpActivity;
import com.pririno.sales.stubs.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MarketShareTest {

    /**
     * The folder's root serves as the backend's data directory in each test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /** One report row under the given name key, with every figure the loaders read; st prefixes the value keys, DB's last-year value is 70. */
    private static String figures(String key, String name, String st) {
        // The name key varies by level, for example segment, catgory, statename or pub_state.
        // Competitors 1 and 2 are named and 3 is NA.
        StringBuilder row = new StringBuilder("{\"" + key + "\":\"" + name + "\",\"COMP1_NAME\":\"C1\",\"COMP2_NAME\":\"C2\",\"COMP3_NAME\":\"NA\"");
        for (String k : new String[]{st + "LyTot", st + "CyTot", "marketgrowth", "dbly_per", "dbcy_per", "db_growth_per", st + "LyDb", st + "CyDb", "db_growth"}) {
            // Only keys ending in LyDb get 70, and every other DB and market key gets 10. A 70 on
            // screen can therefore only be DB's last-year value: with st "st" the key is stLyDb,
            // with st "" it is LyDb.
            row.append(",\"").append(k).append("\":\"").append(k.endsWith("LyDb") ? "70" : "10").append("\"");
        }
        for (int c = 1; c <= 3; c++) {
            // Each format fills %d with the competitor number, giving keys such as c1ly_per and
            // stLyC1 for c from 1 to 3, each set to 5.
            for (String k : new String[]{"c%dly_per", "c%dcy_per", "c%d_growth_per", st + "LyC%d", st + "CyC%d", "c%d_growth"}) {
                row.append(",\"").append(String.format(k, c)).append("\":\"5\"");
            }
        }
        return row.append("}").toString();
    }

    /** A state user sees the segments, and tapping one opens its categories under it in both columns. */
    @Test
    public void segmentRowOpensItsCategories() throws Exception {
        signIn("UH", "MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMarketShareBottomSegment", ok("[" + figures("segment", "PRINT", "st") + "]"));
            // The category row's name key is catgory, spelled as written.
            backend.put("getMarketShareBottomCategory", ok("[" + figures("catgory", "EDU", "st") + "]"));
            MarketShareActivity activity = Robolectric.buildActivity(MarketShareActivity.class).setup().get();
            RecyclerView corner = activity.findViewById(R.id.rvMarketShareCorner);
            RecyclerView grid = activity.findViewById(R.id.rvMarketShare);
            // One segment row in the corner list.
            assertTrue(settle(() -> rows(corner) == 1));
            // The segment request carries the signed-in user's id, 101.
            assertEquals("101", backend.last("getMarketShareBottomSegment").field("USER_ID"));

            tap(corner, 0);
            // The segment's category is added under it, making two rows in the corner list and two
            // in the grid.
            assertTrue(settle(() -> rows(corner) == 2));
            assertEquals("PRINT", backend.last("getMarketShareBottomCategory").field("segment"));
            assertEquals(2, rows(grid));
        }
    }

    /** The same row with competitor 3's figures left blank, as the server sends them for a competitor marked NA. */
    private static String withoutC3(String row) {
        // The pattern matches keys that begin with c3 followed by letters or underscores, such as
        // c3ly_per and c3_growth, and keys ending in yC3, such as stLyC3. $1 keeps the key while
        // emptying its value. With st empty, LyC3 still matches, since \w* takes the single L.
        return row.replaceAll("\"(c3[a-z_]*|\\w*yC3)\":\"5\"", "\"$1\":\"\"");
    }

    /** A segment whose competitor 3 is NA, with blank figures for it, shows with that column hidden. */
    @Test
    public void segmentWithCompetitorMarkedNAShows() throws Exception {
        signIn("UH", "MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMarketShareBottomSegment", ok("[" + withoutC3(figures("segment", "PRINT", "st")) + "]"));
            MarketShareActivity activity = Robolectric.buildActivity(MarketShareActivity.class).setup().get();
            RecyclerView grid = activity.findViewById(R.id.rvMarketShare);
            assertTrue(settle(() -> rows(grid) == 1));
            // Competitor 3's block in the one row is hidden.
            assertEquals(View.GONE, row(grid, 0).findViewById(R.id.llComp3).getVisibility());
        }
    }

    /** A state whose competitor 3 is NA, with blank figures for it, shows with that column hidden. */
    @Test
    public void stateWithCompetitorMarkedNAShows() throws Exception {
        // A President login from CORPORATE; its rows use the empty value-key prefix.
        signIn("President", "CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMarketShareTopState", ok("[" + withoutC3(figures("statename", "MP", "")) + "]"));
            MarketShareActivity activity = Robolectric.buildActivity(MarketShareActivity.class).setup().get();
            RecyclerView grid = activity.findViewById(R.id.rvMarketShare);
            assertTrue(settle(() -> rows(grid) == 1));
            assertEquals(View.GONE, row(grid, 0).findViewById(R.id.llComp3).getVisibility());
        }
    }

    /** With no editions from the server, Add in the editions dialog keeps the prompt. */
    @Test
    public void editionsAddWithNoEditionsKeepsThePrompt() throws Exception {
        signIn("UH", "MP");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMarketShareBottomSegment", ok("[" + figures("segment", "PRINT", "st") + "]"));
            MarketShareActivity activity = Robolectric.buildActivity(MarketShareActivity.class).setup().get();
            assertTrue(settle(() -> rows(activity.findViewById(R.id.rvMarketShare)) == 1));

            // The editions dialog opens with no editions reply registered.
            activity.findViewById(R.id.txtEdition).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnAdd).performClick();
            // The edition text keeps its prompt after Add.
            assertEquals("Select Edition", ((TextView) activity.findViewById(R.id.txtEdition)).getText().toString());
        }
    }

    /** A corporate top-level user: the first tap on %/value shows values, and with GRC on State a state opens its states. */
    @Test
    public void corporateStatesFollowTheSwitches() throws Exception {
        signIn("President", "CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMarketShareTopState", ok("[" + figures("statename", "MP", "") + "]"));
            backend.put("getMarketShareGRCState", ok("[" + figures("pub_state", "MP", "") + "]"));
            MarketShareActivity activity = Robolectric.buildActivity(MarketShareActivity.class).setup().get();
            RecyclerView corner = activity.findViewById(R.id.rvMarketShareCorner);
            RecyclerView grid = activity.findViewById(R.id.rvMarketShare);
            assertTrue(settle(() -> rows(grid) == 1));

            // One tap on the %/value switch shows values. tvDBLy then reads 70, the LyDb value,
            // rather than the percentage figure, which is 10.
            activity.findViewById(R.id.switchPercValue).performClick();
            assertEquals("70", ((TextView) row(grid, 0).findViewById(R.id.tvDBLy)).getText().toString());
            // Tapping the state row requests getMarketShareGRCState with the state name and adds
            // its one row.
            tap(corner, 0);
            assertTrue(settle(() -> rows(corner) == 2));
            assertEquals("MP", backend.last("getMarketShareGRCState").field("statename"));
        }
    }

    /** One corporate row under every name key the levels read. */
    private static String corp(String name) {
        StringBuilder row = new StringBuilder("{\"VERTICAL\":\"" + name + "\"");
        // Every name key a corporate level reads is set to the same name, and every figure key
        // below is 10.
        for (String k : "MIS_CATG_LOW INITIALS NICKNAME PUB_STATE AD_SIZE".split(" ")) {
            row.append(",\"").append(k).append("\":\"").append(name).append("\"");
        }
        for (String k : ("CYTOT LYTOT CYDB CYC1 CYC2 CYC3 CYC4 LYDB LYC1 LYC2 LYC3 LYC4 IDBCY IDBLY IC1CY IC1LY IC2CY IC2LY IC3CY IC3LY IC4CY IC4LY"
                + " MARKET_GR DBMS_LY DBMS_CY C1MS_LY C1MS_CY C2MS_LY C2MS_CY C3MS_LY C3MS_CY C4MS_LY C4MS_CY").split(" ")) {
            row.append(",\"").append(k).append("\":\"10\"");
        }
        return row.append("}").toString();
    }

    /** The corporate screen lists branches first; a branch opens its categories, a category its clients, each client its states. */
    @Test
    public void corporateClientsOpenTheirStates() throws Exception {
        signIn("UH", "CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMarketShareBranchCorp", ok("[" + corp("BHOPAL") + "]"));
            backend.put("getMarketShareCategoryCorp", ok("[" + corp("EDU") + "]"));
            // Two clients, so tapping the first one shows where the second moves to.
            backend.put("getMarketShareClientCorp", ok("[" + corp("ACME") + "," + corp("ZETA") + "]"));
            backend.put("getMarketShareStateCorp", ok("[" + corp("MP") + "]"));
            MarketShareCorpActivity activity = Robolectric.buildActivity(MarketShareCorpActivity.class).setup().get();
            RecyclerView corner = activity.findViewById(R.id.rvMarketShareCorner);
            RecyclerView grid = activity.findViewById(R.id.rvMarketShare);
            assertTrue(settle(() -> rows(corner) == 1));

            // Trace: 1 branch, and tapping it adds EDU (2 rows). Tapping EDU adds both clients
            // (4). Tapping the first client at 2 adds its state at 3 (5), pushing the second
            // client to 4, and tapping 4 adds its state (6).
            tap(corner, 0);
            assertTrue(settle(() -> rows(corner) == 2));
            // The category request carries the branch name as branchVal.
            assertEquals("BHOPAL", backend.last("getMarketShareCategoryCorp").field("branchVal"));
            tap(corner, 1);
            assertTrue(settle(() -> rows(corner) == 4));
            tap(corner, 2);
            assertTrue(settle(() -> rows(grid) == 5));
            // The corner list and the grid keep the same count after each expansion.
            assertEquals(5, rows(corner));
            tap(corner, 4);
            assertTrue(settle(() -> rows(grid) == 6));
            assertEquals(6, rows(corner));
            // The last state request names the second client, the one tapped at position 4.
            assertEquals("ZETA", backend.last("getMarketShareStateCorp").field("clientVal"));

            // Checking competitor 3 shows its volume column.
            activity.findViewById(R.id.cbC3).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.llC3Vol).getVisibility());
            ((ViewGroup) activity.findViewById(R.id.toggleSwitch)).getChildAt(1).performClick();
            // The period switch reloads the branch list with viewType YTD.
            assertTrue(settle(() -> "YTD".equals(backend.last("getMarketShareBranchCorp").field("viewType"))));
        }
    }

    /** Switching the period while a branch's categories load shows the branches of the new period. */
    @Test
    public void corporatePeriodSwitchWhileARowLoads() throws Exception {
        signIn("UH", "CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            backend.put("getMarketShareBranchCorp", ok("[" + corp("BHOPAL") + "]"));
            backend.put("getMarketShareCategoryCorp", ok("[" + corp("EDU") + "]"));
            MarketShareCorpActivity activity = Robolectric.buildActivity(MarketShareCorpActivity.class).setup().get();
            RecyclerView corner = activity.findViewById(R.id.rvMarketShareCorner);
            assertTrue(settle(() -> rows(corner) == 1));

            // Tapping the branch starts the category request, and the period toggle is flipped
            // right away without waiting for it.
            tap(corner, 0);
            ((ViewGroup) activity.findViewById(R.id.toggleSwitch)).getChildAt(1).performClick();
            assertTrue(settle(() -> "YTD".equals(backend.last("getMarketShareBranchCorp").field("viewType"))
                    && activity.findViewById(R.id.llContainer).getVisibility() == View.VISIBLE));
            // Only the new period's single branch is listed, with no categories under it.
            assertEquals(1, rows(corner));
        }
    }
}

package com.pririno.sales.market;

import static com.pririno.sales.market.MarketScreens.ok;
import static com.pririno.sales.market.MarketScreens.rows;
import static com.pririno.sales.market.MarketScreens.signIn;
import static com.pririno.sales.market.MarketScreens.tap;
import static com.pririno.sales.stubs.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class MarketShareTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /** One report row under the given name key, with every figure the loaders read. */
    private static String figures(String key, String name) {
        StringBuilder row = new StringBuilder("{\"" + key + "\":\"" + name + "\",\"COMP1_NAME\":\"C1\",\"COMP2_NAME\":\"C2\",\"COMP3_NAME\":\"NA\"");
        for (String k : new String[]{"stLyTot", "stCyTot", "marketgrowth", "dbly_per", "dbcy_per", "db_growth_per", "stLyDb", "stCyDb", "db_growth"}) {
            row.append(",\"").append(k).append("\":\"10\"");
        }
        for (int c = 1; c <= 3; c++) {
            for (String k : new String[]{"c%dly_per", "c%dcy_per", "c%d_growth_per", "stLyC%d", "stCyC%d", "c%d_growth"}) {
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
            backend.put("getMarketShareBottomSegment", ok("[" + figures("segment", "PRINT") + "]"));
            backend.put("getMarketShareBottomCategory", ok("[" + figures("catgory", "EDU") + "]"));
            MarketShareActivity activity = Robolectric.buildActivity(MarketShareActivity.class).setup().get();
            RecyclerView corner = activity.findViewById(R.id.rvMarketShareCorner);
            RecyclerView grid = activity.findViewById(R.id.rvMarketShare);
            assertTrue(settle(() -> rows(corner) == 1));
            assertEquals("101", backend.last("getMarketShareBottomSegment").field("USER_ID"));

            tap(corner, 0);
            assertTrue(settle(() -> rows(corner) == 2));
            assertEquals("PRINT", backend.last("getMarketShareBottomCategory").field("segment"));
            assertEquals(2, rows(grid));
        }
    }

    /** The corporate screen lists branches first; a branch opens its categories. */
    @Test
    public void corporateBranchOpensItsCategories() throws Exception {
        signIn("UH", "CORPORATE");
        try (StubBackend backend = new StubBackend(data.getRoot()).start()) {
            StringBuilder branch = new StringBuilder("{\"VERTICAL\":\"BHOPAL\"");
            for (String k : ("CYTOT LYTOT CYDB CYC1 CYC2 CYC3 CYC4 LYDB LYC1 LYC2 LYC3 LYC4 IDBCY IDBLY IC1CY IC1LY IC2CY IC2LY IC3CY IC3LY IC4CY IC4LY"
                    + " MARKET_GR DBMS_LY DBMS_CY C1MS_LY C1MS_CY C2MS_LY C2MS_CY C3MS_LY C3MS_CY C4MS_LY C4MS_CY").split(" ")) {
                branch.append(",\"").append(k).append("\":\"10\"");
            }
            backend.put("getMarketShareBranchCorp", ok("[" + branch + "}]"));
            MarketShareCorpActivity activity = Robolectric.buildActivity(MarketShareCorpActivity.class).setup().get();
            RecyclerView corner = activity.findViewById(R.id.rvMarketShareCorner);
            assertTrue(settle(() -> rows(corner) == 1));

            tap(corner, 0);
            assertTrue(settle(() -> backend.last("getMarketShareCategoryCorp") != null));
            assertEquals("BHOPAL", backend.last("getMarketShareCategoryCorp").field("branchVal"));
        }
    }
}

package com.pririno.sales.missing_state_bottom;

import com.pririno.sales.R;
import com.pririno.sales.missing.MissingActivity;
import com.pririno.sales.missing_corp.MissingCorpActivity;
import com.pririno.sales.utils.AppConstants;

/**
 * The missing-copies screen of state users below the top level (drawer item nav_missing_new): the
 * same tabbed shell as the corporate screen, over the state-bottom Reports and Remarks Dashboard.
 */
public class MissingStateBottomActivity extends MissingCorpActivity {

    @Override
    protected void addTabs(MissingActivity.ViewPagerAdapter adapter) {
        adapter.addFragment(new ReportsStateBottomFragment(), "Reports");
        adapter.addFragment(new RemarksDashboardStateBottomFragment(), "Remarks Dashboard");
    }

    @Override
    protected int getMenuItemId() {
        return R.id.nav_missing_new;
    }

    @Override
    protected int getMenuPosition() {
        return AppConstants.MenuPosition.MISSING_NEW;
    }
}

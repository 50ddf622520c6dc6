/*
 * Hosts DCRFragment under a toolbar with a navigation drawer and a popup menu that opens the DCR
 * screens. onCreate wires the drawer toggle and registers this activity as the drawer's item
 * listener. onResume marks DCR as the current drawer position each time the screen returns. The
 * popup's new-meeting entry opens the corporate form or the regular form, depending on
 * AppConstants.isCorporate.
 */
package com.pririno.sales.dcr_merge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.dcr.SchedulerActivity;
import com.pririno.sales.dcr.meeting_report.MeetingReportActivity;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.monthly_visit_plan.MonthlyVisitPlanActivity;
import com.pririno.sales.new_entry.NewEntryActivity;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * The drawer's DCR screen: the toolbar, the drawer and the DCR menu (new meeting, scheduler,
 * meeting report, monthly visit plan, help) around DCRFragment, which does the work.
 */
public class DCRActivity extends NavigationDrawer {

    NavigationView navigationView;
    ImageView imgMenu;
    /**
     * Read once in onCreate and reused by every popup that showMenu builds.
     */
    private Login.Data loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcr);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState puts the toggle icon in step with the drawer's current open or closed state.
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        loginInfo = new SharedObjects(this).getUserInfo();
        imgMenu = findViewById(R.id.imgMenu);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu();
            }
        });
        // After a recreation the fragment manager restores DCRFragment itself; replacing it again
        // would discard the restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, new DCRFragment()).commit();
        }
    }

    private void showMenu() {
        // A new popup is built on each tap, so the new-meeting item is rechecked against the login
        // every time. It is hidden only when USER_TYPE equals "TEMP" ignoring case, and a missing
        // login or an empty type keeps it visible.
        PopupMenu popup = new PopupMenu(this, imgMenu);
        popup.getMenuInflater().inflate(R.menu.menu_dcr, popup.getMenu());
        // "TEMP" users only view: no new meeting.
        popup.getMenu().findItem(R.id.action_new_meeting).setVisible(loginInfo == null || TextUtils.isEmpty(loginInfo.getUSER_TYPE()) || !loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP"));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_new_meeting:
                        // AppConstants.isCorporate picks CorporateNewMeetingActivity over
                        // NewEntryActivity; no extra is passed, so either form opens for a new
                        // meeting.
                        startActivity(new Intent(DCRActivity.this, AppConstants.isCorporate ? CorporateNewMeetingActivity.class : NewEntryActivity.class));
                        return true;
                    case R.id.action_scheduler:
                        startActivity(new Intent(DCRActivity.this, SchedulerActivity.class));
                        return true;
                    case R.id.action_meeting_report:
                        startActivity(new Intent(DCRActivity.this, MeetingReportActivity.class));
                        return true;
                    case R.id.action_monthly_visit_plan:
                        startActivity(new Intent(DCRActivity.this, MonthlyVisitPlanActivity.class));
                        return true;
                    case R.id.action_help:
                        startActivity(new Intent(DCRActivity.this, VideoPreviewActivity.class));
                        return true;
                    default:
                        // Unknown items return false, so the click is not consumed.
                        return false;
                }
            }
        });
        popup.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume and not in onCreate so that the shared position, the checked drawer
        // item and the hidden drawer entries are applied again whenever this screen comes back to
        // the front.
        AppConstants.POSITION = AppConstants.MenuPosition.DCR;
        navigationView.getMenu().findItem(R.id.nav_dcr).setChecked(true);
        AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
    }
}

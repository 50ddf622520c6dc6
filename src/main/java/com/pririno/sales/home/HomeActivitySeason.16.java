package com.pririno.sales.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

public class HomeActivitySeason extends NavigationDrawer {
    private NavigationView navigationView;
    private SharedObjects sharedObjects;

    @BindView(R.id.llDCR)
    LinearLayout llDCR;

    @BindView(R.id.llLawOfAverage)
    LinearLayout llLawOfAverage;

    @BindView(R.id.llLawOfAverageDivider)
    View llLawOfAverageDivider;

    @BindView(R.id.llUnitDataHeaderCorp)
    View llUnitDataHeaderCorp;

    @BindView(R.id.llUnitDataHeaderState)
    View llUnitDataHeaderState;

    @BindView(R.id.txtForTheMonthTitle)
    TextView txtForTheMonthTitle;

    @BindView(R.id.txtForTheYearTitle)
    TextView txtForTheYearTitle;

    //Selected Values
    int currentYear;

    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Hide the layout for state and direct login
        if (AppConstants.isCorporate) {
            llDCR.setVisibility(View.VISIBLE);
            llUnitDataHeaderCorp.setVisibility(View.VISIBLE);
            llUnitDataHeaderState.setVisibility(View.GONE);
            llLawOfAverage.setVisibility(View.GONE);
            llLawOfAverageDivider.setVisibility(View.GONE);
            txtForTheMonthTitle.setText("For The Month [" + SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY) + "] (in Lakh)");
            // The year title is built from currentYear and the next year's two digits, so a
            // currentYear that was never set shows as 0 here.
            txtForTheYearTitle.setText("For The Year [" + currentYear + "-" + SharedObjects.getNextYearYY() + "] (in Lakh)");
        } else {
            llDCR.setVisibility(View.GONE);
            llUnitDataHeaderCorp.setVisibility(View.GONE);
            llUnitDataHeaderState.setVisibility(View.VISIBLE);
            llLawOfAverage.setVisibility(View.VISIBLE);
            llLawOfAverageDivider.setVisibility(View.VISIBLE);
            txtForTheMonthTitle.setText("For The Month (in Lakh)");
            txtForTheYearTitle.setText("For The Year (in Lakh)");
        }
        // Marks the home entry as the current drawer position each time this screen comes back to
        // the front.
        AppConstants.POSITION = 0;
        // A failure in the lookup, the menu item or the drawer hiding is only logged, so the rest
        // of onResume still runs.
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, HomeActivitySeason.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset the double-back-to-exit flag
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void onBackPressed() {
        if (this.doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // Only a second press within the 2000 ms window reaches here; the original user info
            // is written back under both keys, so "user_info" ends up equal to "user_info_org"
            // after leaving this screen.
            Login.Data userInfoOrg = sharedObjects.getUserInfoOrg();
            sharedObjects.setPreference("user_info", new Gson().toJson(userInfoOrg));
            sharedObjects.setPreference("user_info_org", new Gson().toJson(userInfoOrg));
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit), Toast.LENGTH_SHORT).show();

        // Clears the flag 2000 ms after the first press, so the two presses must fall inside that
        // window; the Runnable holds this activity until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void showIntroImagePreview(String img) {
        final Dialog dialogDate = new Dialog(HomeActivitySeason.this, R.style.CustomDialogLand);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_slider_preview);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so only the 0.8 dim sits behind the full-screen preview.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        PhotoView photoView = dialogDate.findViewById(R.id.imgPreview);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        // The error drawable is shown if the image fails to load; both callbacks do nothing.
        Picasso.get().load(img).noFade().error(R.drawable.ic_no_image).into(photoView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // Shows the dialog only if it is not already on screen.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    private ProgressDialog progressDialog;

    @Override
    public void showProgressDialog() {
        // A new dialog replaces the field on every call, so dismissProgressDialog only reaches the
        // latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Skips show while the activity is finishing, since a dialog cannot attach to a closing
        // window.
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Expects showProgressDialog to have run first; the field is null until then.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}

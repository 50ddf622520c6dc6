/*
 * Home screen under the navigation drawer that shows a popup list of unit FTD rows in a
 * RecyclerView. Tapping a top-level row sends it to a season, current-year or previous-year
 * loader; a later call to setUnitFTDPopupAdapter with a row position inserts that row's child
 * models below it. On resume it resets the drawer state and loads notifications when online. It
 * also needs a double back press to exit, can show a full-screen zoomable image preview, and owns
 * a spinner progress dialog.
 */
package com.pririno.sales.home_bl_corp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.States;
import com.pririno.sales.bean.UnitFtdPopupBottomLevelCorp;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {
    /**
     * Flat list the adapter displays, passed to it once through setData. Expanding a row edits
     * this list in place and then tells the adapter only through notify calls.
     */
    ArrayList<UnitFtdPopupBottomLevelCorp> arrUnitFTD = new ArrayList<>();
    RecyclerView rvUnitFtd;
    UnitFTDDataPopupBLCorpAdapter unitFTDDataPopupAdapter;
    private ProgressDialog progressDialog;
    private boolean doubleBackToExitPressedOnce = false;
    private NavigationView navigationView;

    /**
     * Creates the unit FTD popup adapter on first use; afterwards expands the row at
     * {@code position} by inserting its child models right below it.
     */
    public void setUnitFTDPopupAdapter(int position, boolean isCurrentYear, boolean isSeason) {
        // The first call only builds the adapter and ignores position. The listener keeps the
        // isCurrentYear and isSeason values from this first call, so later calls with other flags
        // do not change which loader runs.
        if (unitFTDDataPopupAdapter == null) {
            unitFTDDataPopupAdapter = new UnitFTDDataPopupBLCorpAdapter(this, new UnitFTDDataPopupBLCorpAdapter.OnUnitClickListener() {
                @Override
                public void onUnitClickListener(int pos, UnitFtdPopupBottomLevelCorp model) {
                    Log.e("Level", "" + model.level);
                    // Only top-level rows (level 0) start a load; taps on child rows do nothing.
                    if (model.level == 0) {
                        // Season wins over the year flags; if both flags are false, the
                        // previous-year loader runs.
                        if (isSeason) {
                            getUnitFTDClientsPopupSeason(model, pos, isCurrentYear, isSeason);
                        } else if (isCurrentYear) {
                            getUnitFTDClientsPopupCurrentYear(model, pos, isCurrentYear, isSeason);
                        } else {
                            getUnitFTDClientsPopupPreviousYear(model, pos, isCurrentYear, isSeason);
                        }
                    }
                }
            });
            rvUnitFtd.setAdapter(unitFTDDataPopupAdapter);
            unitFTDDataPopupAdapter.setData(arrUnitFTD);
        } else {
            // Expects a valid position and a non-null models list on that row.
            UnitFtdPopupBottomLevelCorp model = arrUnitFTD.get(position);
            // Example: tapping row 2 with 3 children puts them at indexes 3, 4 and 5, and the old
            // rows from index 3 onward shift down by 3.
            arrUnitFTD.addAll(position + 1, model.models);
            unitFTDDataPopupAdapter.notifyItemRangeInserted(position + 1, model.models.size());
            // With position 2 and 3 children, this rebinds from index 5 to the end of the list.
            unitFTDDataPopupAdapter.notifyItemRangeChanged(model.models.size() + position, arrUnitFTD.size() - (model.models.size() + position));
            // Rebinds from the tapped row to the end, so the tapped row and everything after it
            // redraw.
            unitFTDDataPopupAdapter.notifyItemRangeChanged(position, arrUnitFTD.size() - position);
            model.state = States.OPENED;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the shared position to 0 each time this screen comes back.
        AppConstants.POSITION = 0;
        // Notifications are requested only while a network connection is available.
        if (SharedObjects.isNetworkConnected(this)) {
            getNotifications();
        }
        // A missing navigation view or menu item is only logged, so resume still finishes.
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears any pending first press made before the screen was left.
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // A second back press within 2 seconds exits.
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit), Toast.LENGTH_SHORT).show();
        // The Handler posts to this thread's looper, so after 2000 ms the flag is cleared and a
        // single press again only shows the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void showIntroImagePreview(String imgURL) {
        final Dialog dialogDate = new Dialog(HomeBLCorpActivity.this, R.style.CustomDialogLand);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_slider_preview);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Removes the blur-behind flag and dims the background to 80% instead.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        // Fills the whole screen, after the attributes are applied.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        PhotoView previewImage = dialogDate.findViewById(R.id.imgPreview);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        // If loading fails, the no-image drawable is shown; both callbacks are left empty.
        Picasso.get().load(imgURL).noFade().error(R.drawable.ic_no_image).into(previewImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception ex) {

            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    @Override
    public void showProgressDialog() {
        // Each call makes a new dialog and replaces the stored reference.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Does not show the dialog while the activity is finishing.
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Expects showProgressDialog to have run first; before that progressDialog is null.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

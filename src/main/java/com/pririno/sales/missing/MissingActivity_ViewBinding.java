/*
 * Binds the views of MissingActivity's layout into the activity's fields with Butter Knife and
 * detaches them again. The constructor looks up each id under a root view, casts it to the field's
 * type and stores it on the target. It also wires four of those views to the activity's single
 * onClick handler. unbind later nulls every one of those fields and removes the listeners. The
 * binding keeps the activity and the four clickable views as its own state, so unbind must run at
 * most once, after construction has succeeded.
 */
package com.pririno.sales.missing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.pririno.sales.utils.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class MissingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private MissingActivity target;

    /**
     * Holds imgDrawer only so unbind can remove its click listener; the other three View fields
     * below do the same for txtMissingDate, imgWatchVideo and imgCloseVideo.
     */
    private View view7f0a01ed;

    private View view7f0a06f7;

    private View view7f0a0235;

    private View view7f0a01e8;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the first required lookup fails and throws.
     */
    public MissingActivity_ViewBinding(MissingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each required id under source in order. A lookup that finds no view, or a view of
     * the wrong class, throws IllegalStateException whose message carries the quoted description.
     * For example, if R.id.txtError were missing, imgDrawer through rvMissing would already be
     * assigned and two listeners attached when the throw happens, and no binding object would
     * exist to undo them.
     */
    public MissingActivity_ViewBinding(final MissingActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is found untyped first so the same reference can both be cast into the
        // field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
        target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
        view7f0a01ed = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its
        // re-enable step, so a fast double tap on the drawer icon reaches onClick once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick with the clicked view, so the activity
                // must tell them apart by that view, for example by its id; adding another
                // clickable view here means handling it there too.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType combines lookup and cast for fields that need no listener; the
        // views under these ids must be CustomViewPager and ToggleSwitch, or subclasses of them,
        // for the cast to pass.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
        view = Utils.findRequiredView(source, R.id.txtMissingDate, "field 'txtMissingDate' and method 'onClick'");
        target.txtMissingDate = Utils.castView(view, R.id.txtMissingDate, "field 'txtMissingDate'", TextView.class);
        view7f0a06f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.spnMissingType = Utils.findRequiredViewAsType(source, R.id.spnMissingType, "field 'spnMissingType'", Spinner.class);
        target.spnType = Utils.findRequiredViewAsType(source, R.id.spnType, "field 'spnType'", Spinner.class);
        target.rvMissing = Utils.findRequiredViewAsType(source, R.id.rvMissing, "field 'rvMissing'", RecyclerView.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        target.rlMissingDate = Utils.findRequiredViewAsType(source, R.id.rlMissingDate, "field 'rlMissingDate'", RelativeLayout.class);
        target.cbMain = Utils.findRequiredViewAsType(source, R.id.cbMain, "field 'cbMain'", CheckBox.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
        target.cbMN = Utils.findRequiredViewAsType(source, R.id.cbMN, "field 'cbMN'", CheckBox.class);
        target.cbCB = Utils.findRequiredViewAsType(source, R.id.cbCB, "field 'cbCB'", CheckBox.class);
        target.cbST = Utils.findRequiredViewAsType(source, R.id.cbST, "field 'cbST'", CheckBox.class);
        target.cbCT = Utils.findRequiredViewAsType(source, R.id.cbCT, "field 'cbCT'", CheckBox.class);
        target.cbSU = Utils.findRequiredViewAsType(source, R.id.cbSU, "field 'cbSU'", CheckBox.class);
        target.cbDS = Utils.findRequiredViewAsType(source, R.id.cbDS, "field 'cbDS'", CheckBox.class);
        target.scrollViewReport = Utils.findRequiredViewAsType(source, R.id.scrollViewReport, "field 'scrollViewReport'", HorizontalScrollView.class);
        target.rlEdition = Utils.findRequiredViewAsType(source, R.id.rlEdition, "field 'rlEdition'", RelativeLayout.class);
        // These four are assigned as plain View with no cast, so any widget class under these ids
        // is accepted, and the matching activity fields must be typed to accept a View.
        target.llHeaderCorp = Utils.findRequiredView(source, R.id.llHeaderCorp, "field 'llHeaderCorp'");
        target.llHeaderState = Utils.findRequiredView(source, R.id.llHeaderState, "field 'llHeaderState'");
        target.rlMissingType = Utils.findRequiredView(source, R.id.rlMissingType, "field 'rlMissingType'");
        target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
        // The video open and close icons follow the same pattern as imgDrawer: a field, a kept
        // reference and a debounced listener into onClick.
        view = Utils.findRequiredView(source, R.id.imgWatchVideo, "field 'imgWatchVideo' and method 'onClick'");
        target.imgWatchVideo = Utils.castView(view, R.id.imgWatchVideo, "field 'imgWatchVideo'", ImageView.class);
        view7f0a0235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgCloseVideo, "field 'imgCloseVideo' and method 'onClick'");
        target.imgCloseVideo = Utils.castView(view, R.id.imgCloseVideo, "field 'imgCloseVideo'", ImageView.class);
        view7f0a01e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The DB and MS rows come in four numbered pairs, each a LinearLayout container and a
        // TextView; ids 1 to 4 of every kind must all exist in the layout or binding throws.
        target.llVideoView = Utils.findRequiredViewAsType(source, R.id.llVideoView, "field 'llVideoView'", LinearLayout.class);
        target.switchGRCValue = Utils.findRequiredViewAsType(source, R.id.switchGRCValue, "field 'switchGRCValue'", Switch.class);
        target.llDBComp1 = Utils.findRequiredViewAsType(source, R.id.llDBComp1, "field 'llDBComp1'", LinearLayout.class);
        target.llDBComp2 = Utils.findRequiredViewAsType(source, R.id.llDBComp2, "field 'llDBComp2'", LinearLayout.class);
        target.llDBComp3 = Utils.findRequiredViewAsType(source, R.id.llDBComp3, "field 'llDBComp3'", LinearLayout.class);
        target.llDBComp4 = Utils.findRequiredViewAsType(source, R.id.llDBComp4, "field 'llDBComp4'", LinearLayout.class);
        target.llMSComp1 = Utils.findRequiredViewAsType(source, R.id.llMSComp1, "field 'llMSComp1'", LinearLayout.class);
        target.llMSComp2 = Utils.findRequiredViewAsType(source, R.id.llMSComp2, "field 'llMSComp2'", LinearLayout.class);
        target.llMSComp3 = Utils.findRequiredViewAsType(source, R.id.llMSComp3, "field 'llMSComp3'", LinearLayout.class);
        target.llMSComp4 = Utils.findRequiredViewAsType(source, R.id.llMSComp4, "field 'llMSComp4'", LinearLayout.class);
        target.txtDBComp1 = Utils.findRequiredViewAsType(source, R.id.txtDBComp1, "field 'txtDBComp1'", TextView.class);
        target.txtDBComp2 = Utils.findRequiredViewAsType(source, R.id.txtDBComp2, "field 'txtDBComp2'", TextView.class);
        target.txtDBComp3 = Utils.findRequiredViewAsType(source, R.id.txtDBComp3, "field 'txtDBComp3'", TextView.class);
        target.txtDBComp4 = Utils.findRequiredViewAsType(source, R.id.txtDBComp4, "field 'txtDBComp4'", TextView.class);
        target.txtMSComp1 = Utils.findRequiredViewAsType(source, R.id.txtMSComp1, "field 'txtMSComp1'", TextView.class);
        target.txtMSComp2 = Utils.findRequiredViewAsType(source, R.id.txtMSComp2, "field 'txtMSComp2'", TextView.class);
        target.txtMSComp3 = Utils.findRequiredViewAsType(source, R.id.txtMSComp3, "field 'txtMSComp3'", TextView.class);
        target.txtMSComp4 = Utils.findRequiredViewAsType(source, R.id.txtMSComp4, "field 'txtMSComp4'", TextView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rlType, "field 'rlType'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.llRemarksDashboard = Utils.findRequiredViewAsType(source, R.id.llRemarksDashboard, "field 'llRemarksDashboard'", LinearLayout.class);
        target.llReports = Utils.findRequiredViewAsType(source, R.id.llReports, "field 'llReports'", LinearLayout.class);
        target.rvRemarksDashboard = Utils.findRequiredViewAsType(source, R.id.rvRemarksDashboard, "field 'rvRemarksDashboard'", RecyclerView.class);
        target.txtRemarksDashboardError = Utils.findRequiredViewAsType(source, R.id.txtRemarksDashboardError, "field 'txtRemarksDashboardError'", TextView.class);
    }

    /**
     * Releases the bindings; calling it a second time throws IllegalStateException("Bindings
     * already cleared.") because target is nulled on the first call.
     */
    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the nulling below after this.target has
        // been cleared.
        MissingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to these views; activity code
        // that reads any of these fields after unbind will meet null.
        target.imgDrawer = null;
        target.viewPager = null;
        target.toggleSwitch = null;
        target.txtMissingDate = null;
        target.spnMissingType = null;
        target.spnType = null;
        target.rvMissing = null;
        target.txtError = null;
        target.rlMissingDate = null;
        target.cbMain = null;
        target.cbAll = null;
        target.cbMN = null;
        target.cbCB = null;
        target.cbST = null;
        target.cbCT = null;
        target.cbSU = null;
        target.cbDS = null;
        target.scrollViewReport = null;
        target.rlEdition = null;
        target.llHeaderCorp = null;
        target.llHeaderState = null;
        target.rlMissingType = null;
        target.llRoot = null;
        target.imgWatchVideo = null;
        target.imgCloseVideo = null;
        target.llVideoView = null;
        target.switchGRCValue = null;
        target.llDBComp1 = null;
        target.llDBComp2 = null;
        target.llDBComp3 = null;
        target.llDBComp4 = null;
        target.llMSComp1 = null;
        target.llMSComp2 = null;
        target.llMSComp3 = null;
        target.llMSComp4 = null;
        target.txtDBComp1 = null;
        target.txtDBComp2 = null;
        target.txtDBComp3 = null;
        target.txtDBComp4 = null;
        target.txtMSComp1 = null;
        target.txtMSComp2 = null;
        target.txtMSComp3 = null;
        target.txtMSComp4 = null;
        target.rlType = null;
        target.tabLayout = null;
        target.llRemarksDashboard = null;
        target.llReports = null;
        target.rvRemarksDashboard = null;
        target.txtRemarksDashboardError = null;

        // Removing the listeners breaks the link from each view back to its anonymous listener,
        // which holds the activity through its captured target. Each view field is then nulled so
        // the binding itself holds no views.
        view7f0a01ed.setOnClickListener(null);
        view7f0a01ed = null;
        view7f0a06f7.setOnClickListener(null);
        view7f0a06f7 = null;
        view7f0a0235.setOnClickListener(null);
        view7f0a0235 = null;
        view7f0a01e8.setOnClickListener(null);
        view7f0a01e8 = null;
    }
}

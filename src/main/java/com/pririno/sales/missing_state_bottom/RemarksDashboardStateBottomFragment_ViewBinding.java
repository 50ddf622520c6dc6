/*
 * Connects RemarksDashboardStateBottomFragment's view fields and click handler to a layout, and
 * later releases them. The constructor looks up each required id in the source view, and a missing
 * id or wrong view type makes it fail with the quoted field description. Clicks on five views are
 * routed to target.onClick through debouncing listeners. unbind clears the fields and those
 * listeners, and it may run only once.
 */
package com.pririno.sales.missing_state_bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class RemarksDashboardStateBottomFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. It is null afterwards, which is how a second unbind is
     * detected.
     */
    private RemarksDashboardStateBottomFragment target;
    /**
     * These five views are kept only so unbind can remove the click listeners set on them.
     */
    private View txtEditionView;
    private View txtSearchClientView;
    private View txtFromDateView;
    private View txtToDateView;
    private View imgRemoveClientView;

    public RemarksDashboardStateBottomFragment_ViewBinding(final RemarksDashboardStateBottomFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text names the field in that error.
        target.spnType = Utils.findRequiredViewAsType(source, R.id.spnType, "field 'spnType'", Spinner.class);
        target.spnMissingType = Utils.findRequiredViewAsType(source, R.id.spnMissingType, "field 'spnMissingType'", Spinner.class);
        target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
        target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
        target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
        target.llComp4 = Utils.findRequiredViewAsType(source, R.id.llComp4, "field 'llComp4'", LinearLayout.class);
        target.txtComp1Title = Utils.findRequiredViewAsType(source, R.id.txtComp1Title, "field 'txtComp1Title'", TextView.class);
        target.txtComp2Title = Utils.findRequiredViewAsType(source, R.id.txtComp2Title, "field 'txtComp2Title'", TextView.class);
        target.txtComp3Title = Utils.findRequiredViewAsType(source, R.id.txtComp3Title, "field 'txtComp3Title'", TextView.class);
        target.txtComp4Title = Utils.findRequiredViewAsType(source, R.id.txtComp4Title, "field 'txtComp4Title'", TextView.class);
        target.rvRemarksDashboard = Utils.findRequiredViewAsType(source, R.id.rvRemarksDashboard, "field 'rvRemarksDashboard'", RecyclerView.class);
        target.rlEdition = Utils.findRequiredViewAsType(source, R.id.rlEdition, "field 'rlEdition'", RelativeLayout.class);
        // Found first as a plain View, so the same object serves as both the field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.txtEdition, "field 'txtEdition' and method 'onClick'");
        target.txtEdition = Utils.castView(view, R.id.txtEdition, "field 'txtEdition'", TextView.class);
        txtEditionView = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, matching the field's View type.
        target.rlMissingType = Utils.findRequiredView(source, R.id.rlMissingType, "field 'rlMissingType'");
        target.spnRemarksType = Utils.findRequiredViewAsType(source, R.id.spnRemarksType, "field 'spnRemarksType'", Spinner.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtSearchClient, "field 'txtSearchClient' and method 'onClick'");
        target.txtSearchClient = Utils.castView(view, R.id.txtSearchClient, "field 'txtSearchClient'", TextView.class);
        txtSearchClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'onClick'");
        target.txtFromDate = Utils.castView(view, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
        txtFromDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtToDate, "field 'txtToDate' and method 'onClick'");
        target.txtToDate = Utils.castView(view, R.id.txtToDate, "field 'txtToDate'", TextView.class);
        txtToDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgRemoveClient has no field and only routes clicks to onClick, so this binding holds
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.imgRemoveClient, "method 'onClick'");
        imgRemoveClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemarksDashboardStateBottomFragment target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.spnType = null;
        target.spnMissingType = null;
        target.llComp1 = null;
        target.llComp2 = null;
        target.llComp3 = null;
        target.llComp4 = null;
        target.txtComp1Title = null;
        target.txtComp2Title = null;
        target.txtComp3Title = null;
        target.txtComp4Title = null;
        target.rvRemarksDashboard = null;
        target.rlEdition = null;
        target.txtEdition = null;
        target.rlMissingType = null;
        target.spnRemarksType = null;
        target.txtError = null;
        target.txtSearchClient = null;
        target.txtFromDate = null;
        target.txtToDate = null;

        // Listeners are removed from the views themselves, so the views stop calling into the
        // fragment once its fields are cleared.
        txtEditionView.setOnClickListener(null);
        txtEditionView = null;
        txtSearchClientView.setOnClickListener(null);
        txtSearchClientView = null;
        txtFromDateView.setOnClickListener(null);
        txtFromDateView = null;
        txtToDateView.setOnClickListener(null);
        txtToDateView = null;
        imgRemoveClientView.setOnClickListener(null);
        imgRemoveClientView = null;
    }
}

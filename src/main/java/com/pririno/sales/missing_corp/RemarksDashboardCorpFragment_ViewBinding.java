/*
 * Connects RemarksDashboardCorpFragment's view fields to the views in a given layout and routes
 * clicks on the date text to the fragment's onClick; unbind clears those fields and the click
 * listener.
 */
package com.pririno.sales.missing_corp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class RemarksDashboardCorpFragment_ViewBinding implements Unbinder {
    private RemarksDashboardCorpFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own field is cleared.
     */
    private View txtMissingDateView;

    public RemarksDashboardCorpFragment_ViewBinding(final RemarksDashboardCorpFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain every bound id.
        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
        View view = Utils.findRequiredView(source, R.id.txtMissingDate, "field 'txtMissingDate' and method 'onClick'");
        target.txtMissingDate = Utils.castView(view, R.id.txtMissingDate, "field 'txtMissingDate'", TextView.class);
        txtMissingDateView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        target.rlMissingDate = Utils.findRequiredViewAsType(source, R.id.rlMissingDate, "field 'rlMissingDate'", RelativeLayout.class);
        target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
        target.rvRemarksDashboard = Utils.findRequiredViewAsType(source, R.id.rvRemarksDashboard, "field 'rvRemarksDashboard'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        RemarksDashboardCorpFragment target = this.target;
        // A second unbind throws, since target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleSwitch = null;
        target.txtMissingDate = null;
        target.txtError = null;
        target.rlMissingDate = null;
        target.llRoot = null;
        target.rvRemarksDashboard = null;

        txtMissingDateView.setOnClickListener(null);
        txtMissingDateView = null;


    }
}

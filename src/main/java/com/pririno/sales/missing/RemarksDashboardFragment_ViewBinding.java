/*
 * Binds RemarksDashboardFragment's views from a caller-supplied root view and clears them in
 * unbind. Two views, txtMissingDate and txtEdition, forward clicks to the fragment's onClick.
 * Their references are kept in the two View fields so unbind can detach those listeners.
 */
package com.pririno.sales.missing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class RemarksDashboardFragment_ViewBinding implements Unbinder {
    private RemarksDashboardFragment target;

    private View view7f0a06f7;

    private View view7f0a0630;

    /**
     * This is the only constructor, so the caller must pass the fragment's own inflated root. Each
     * required id not found under source, or of the wrong class, throws IllegalStateException
     * naming the field.
     */
    public RemarksDashboardFragment_ViewBinding(final RemarksDashboardFragment target, View source) {
        this.target = target;

        View view;
        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
        // Found untyped, cast into the field, then stored in view7f0a06f7 so unbind can remove its
        // debounced listener.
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
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        target.rlMissingDate = Utils.findRequiredViewAsType(source, R.id.rlMissingDate, "field 'rlMissingDate'", RelativeLayout.class);
        target.rlEdition = Utils.findRequiredViewAsType(source, R.id.rlEdition, "field 'rlEdition'", RelativeLayout.class);
        target.rlMissingType = Utils.findRequiredView(source, R.id.rlMissingType, "field 'rlMissingType'");
        target.rvRemarksDashboard = Utils.findRequiredViewAsType(source, R.id.rvRemarksDashboard, "field 'rvRemarksDashboard'", RecyclerView.class);
        // txtEdition follows the same route and shares onClick with txtMissingDate, so the
        // fragment must distinguish the two by the view passed in.
        view = Utils.findRequiredView(source, R.id.txtEdition, "field 'txtEdition' and method 'onClick'");
        target.txtEdition = Utils.castView(view, R.id.txtEdition, "field 'txtEdition'", TextView.class);
        view7f0a0630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call finds target already null and throws; otherwise the fields are nulled first
     * and the two listeners removed last.
     */
    @Override
    public void unbind() {
        RemarksDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleSwitch = null;
        target.txtMissingDate = null;
        target.spnMissingType = null;
        target.txtError = null;
        target.rlMissingDate = null;
        target.rlEdition = null;
        target.rlMissingType = null;
        target.rvRemarksDashboard = null;
        target.txtEdition = null;

        // Clearing the listeners frees the anonymous objects that capture the fragment as target.
        view7f0a06f7.setOnClickListener(null);
        view7f0a06f7 = null;
        view7f0a0630.setOnClickListener(null);
        view7f0a0630 = null;
    }
}

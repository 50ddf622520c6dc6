/*
 * Connects ReportsCorpFragment's view fields to the views in a given layout: the toggle, the date
 * text, the month spinner, the list, two header rows, a scroll view and eighteen column title
 * texts. Clicks on the date text go, debounced, to the fragment's onClick. unbind sets every field
 * to null and removes that listener, and it may run only once per instance.
 */
package com.pririno.sales.missing_corp;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * Holds the fragment until unbind; null afterwards marks the binding as cleared.
 */
public class ReportsCorpFragment_ViewBinding implements Unbinder {
    private ReportsCorpFragment target;

    /**
     * Held so unbind can clear the listener on the date view itself.
     */
    private View txtMissingDateView;

    public ReportsCorpFragment_ViewBinding(final ReportsCorpFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the fragment's
        // layout must contain every id bound here.
        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
        // The date view is looked up once as a plain View so it can be cast into the field and
        // also given the click listener.
        View view = Utils.findRequiredView(source, R.id.txtMissingDate, "field 'txtMissingDate' and method 'onClick'");
        target.txtMissingDate = Utils.castView(view, R.id.txtMissingDate, "field 'txtMissingDate'", TextView.class);
        txtMissingDateView = view;
        // Quick repeated clicks are dropped before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The month spinner and the list are bound by type; a layout that uses another widget
        // class under these ids fails here.
        target.spnMonth = Utils.findRequiredViewAsType(source, R.id.spnMonth, "field 'spnMonth'", Spinner.class);
        target.rvMissing = Utils.findRequiredViewAsType(source, R.id.rvMissing, "field 'rvMissing'", RecyclerView.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        target.rlMissingDate = Utils.findRequiredViewAsType(source, R.id.rlMissingDate, "field 'rlMissingDate'", RelativeLayout.class);
        target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
        // Both header rows are bound; which one is visible is left to the fragment.
        target.llMTDYTDHeader = Utils.findRequiredViewAsType(source, R.id.llMTDYTDHeader, "field 'llMTDYTDHeader'", LinearLayout.class);
        target.llFTDHeader = Utils.findRequiredViewAsType(source, R.id.llFTDHeader, "field 'llFTDHeader'", LinearLayout.class);
        target.scrollViewReport = Utils.findRequiredViewAsType(source, R.id.scrollViewReport, "field 'scrollViewReport'", HorizontalScrollView.class);
        // Bound as a plain View, so any widget type is accepted under llRoot.
        target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
        // The eighteen column titles are bound one by one; adding a column means adding the field,
        // the lookup here and the null assignment in unbind.
        target.txtComp1Title = Utils.findRequiredViewAsType(source, R.id.txtComp1Title, "field 'txtComp1Title'", TextView.class);
        target.txtComp2Title = Utils.findRequiredViewAsType(source, R.id.txtComp2Title, "field 'txtComp2Title'", TextView.class);
        target.txtComp3Title = Utils.findRequiredViewAsType(source, R.id.txtComp3Title, "field 'txtComp3Title'", TextView.class);
        target.txtComp4Title = Utils.findRequiredViewAsType(source, R.id.txtComp4Title, "field 'txtComp4Title'", TextView.class);
        target.txtComp5Title = Utils.findRequiredViewAsType(source, R.id.txtComp5Title, "field 'txtComp5Title'", TextView.class);
        target.txtComp6Title = Utils.findRequiredViewAsType(source, R.id.txtComp6Title, "field 'txtComp6Title'", TextView.class);
        target.txtComp7Title = Utils.findRequiredViewAsType(source, R.id.txtComp7Title, "field 'txtComp7Title'", TextView.class);
        target.txtComp8Title = Utils.findRequiredViewAsType(source, R.id.txtComp8Title, "field 'txtComp8Title'", TextView.class);
        target.txtComp9Title = Utils.findRequiredViewAsType(source, R.id.txtComp9Title, "field 'txtComp9Title'", TextView.class);
        target.txtComp10Title = Utils.findRequiredViewAsType(source, R.id.txtComp10Title, "field 'txtComp10Title'", TextView.class);
        target.txtComp11Title = Utils.findRequiredViewAsType(source, R.id.txtComp11Title, "field 'txtComp11Title'", TextView.class);
        target.txtComp12Title = Utils.findRequiredViewAsType(source, R.id.txtComp12Title, "field 'txtComp12Title'", TextView.class);
        target.txtComp13Title = Utils.findRequiredViewAsType(source, R.id.txtComp13Title, "field 'txtComp13Title'", TextView.class);
        target.txtComp14Title = Utils.findRequiredViewAsType(source, R.id.txtComp14Title, "field 'txtComp14Title'", TextView.class);
        target.txtComp15Title = Utils.findRequiredViewAsType(source, R.id.txtComp15Title, "field 'txtComp15Title'", TextView.class);
        target.txtComp16Title = Utils.findRequiredViewAsType(source, R.id.txtComp16Title, "field 'txtComp16Title'", TextView.class);
        target.txtComp17Title = Utils.findRequiredViewAsType(source, R.id.txtComp17Title, "field 'txtComp17Title'", TextView.class);
        target.txtComp18Title = Utils.findRequiredViewAsType(source, R.id.txtComp18Title, "field 'txtComp18Title'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportsCorpFragment target = this.target;
        // Guards against a second unbind, which would otherwise run with a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        // Setting the fields to null drops the fragment's references to the old views.
        target.toggleSwitch = null;
        target.txtMissingDate = null;
        target.spnMonth = null;
        target.rvMissing = null;
        target.txtError = null;
        target.rlMissingDate = null;
        target.rlMonth = null;
        target.llMTDYTDHeader = null;
        target.llFTDHeader = null;
        target.scrollViewReport = null;
        target.llRoot = null;
        target.txtComp1Title = null;
        target.txtComp2Title = null;
        target.txtComp3Title = null;
        target.txtComp4Title = null;
        target.txtComp5Title = null;
        target.txtComp6Title = null;
        target.txtComp7Title = null;
        target.txtComp8Title = null;
        target.txtComp9Title = null;
        target.txtComp10Title = null;
        target.txtComp11Title = null;
        target.txtComp12Title = null;
        target.txtComp13Title = null;
        target.txtComp14Title = null;
        target.txtComp15Title = null;
        target.txtComp16Title = null;
        target.txtComp17Title = null;
        target.txtComp18Title = null;


        // Removes the listener so the old date view no longer calls into the fragment.
        txtMissingDateView.setOnClickListener(null);
        txtMissingDateView = null;


    }
}

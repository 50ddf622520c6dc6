/*
 * Looks up views in a fragment's layout by resource id and stores each one in the matching field
 * of the fragment. It also wires the missing-date and edition text views to the fragment's
 * onClick. The constructor does every lookup at once, so the layout passed as source must contain
 * every id used here or construction fails. unbind reverses this work: it nulls the fragment's
 * fields and detaches the two click listeners. It may run only once per binding.
 */
package com.pririno.sales.missing_state_bottom;

import android.view.View;
import android.widget.HorizontalScrollView;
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
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class ReportsStateBottomFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ReportsStateBottomFragment target;

    /**
     * The two clickable views are kept here as well as in the fragment. unbind nulls the
     * fragment's fields before it detaches their listeners, so it needs its own reference to reach
     * them.
     */
    private View txtMissingDateView;
    private View txtEditionView;

    public ReportsStateBottomFragment_ViewBinding(final ReportsStateBottomFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent from
        // source or the view is not of the given class. The message uses the quoted description.
        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
        // The clickable views are found and cast in two steps so that the same View can be stored
        // in the fragment, kept in a field here and given a listener.
        View view = Utils.findRequiredView(source, R.id.txtMissingDate, "field 'txtMissingDate' and method 'onClick'");
        target.txtMissingDate = Utils.castView(view, R.id.txtMissingDate, "field 'txtMissingDate'", TextView.class);
        txtMissingDateView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click
        // has been handled, then passes the view on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both clickable views call the same onClick with the clicked view, so the
                // fragment has to tell them apart, for example by view id.
                target.onClick(clickedView);
            }
        });
        target.spnMissingType = Utils.findRequiredViewAsType(source, R.id.spnMissingType, "field 'spnMissingType'", Spinner.class);
        target.rvMissing = Utils.findRequiredViewAsType(source, R.id.rvMissing, "field 'rvMissing'", RecyclerView.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        target.rlMissingDate = Utils.findRequiredViewAsType(source, R.id.rlMissingDate, "field 'rlMissingDate'", RelativeLayout.class);
        target.spnType = Utils.findRequiredViewAsType(source, R.id.spnType, "field 'spnType'", Spinner.class);
        target.scrollViewReport = Utils.findRequiredViewAsType(source, R.id.scrollViewReport, "field 'scrollViewReport'", HorizontalScrollView.class);
        target.rlEdition = Utils.findRequiredViewAsType(source, R.id.rlEdition, "field 'rlEdition'", RelativeLayout.class);
        // This view is looked up without a type check, so this field receives a plain View.
        target.rlMissingType = Utils.findRequiredView(source, R.id.rlMissingType, "field 'rlMissingType'");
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
        // The local view variable is reused for the second clickable view; its first value is
        // already saved in txtMissingDateView.
        view = Utils.findRequiredView(source, R.id.txtEdition, "field 'txtEdition' and method 'onClick'");
        target.txtEdition = Utils.castView(view, R.id.txtEdition, "field 'txtEdition'", TextView.class);
        txtEditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ReportsStateBottomFragment target = this.target;
        // A second unbind on the same binding finds target null and throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released before any field is touched.
        this.target = null;

        target.toggleSwitch = null;
        target.txtMissingDate = null;
        target.spnMissingType = null;
        target.rvMissing = null;
        target.txtError = null;
        target.rlMissingDate = null;
        target.spnType = null;
        target.scrollViewReport = null;
        target.rlEdition = null;
        target.rlMissingType = null;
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
        target.txtEdition = null;

        // Detaching drops the anonymous listeners, which capture the fragment, so the views no
        // longer hold a reference back to it.
        txtMissingDateView.setOnClickListener(null);
        txtMissingDateView = null;
        txtEditionView.setOnClickListener(null);
        txtEditionView = null;
    }
}

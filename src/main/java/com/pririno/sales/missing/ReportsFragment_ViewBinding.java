/*
 * Binds ReportsFragment's views from a caller-supplied root and clears them in unbind. Beyond the
 * shared date and type controls, it fills a report table: a horizontal scroll container, two
 * header rows, a switch, and four numbered DB and MS rows, each a LinearLayout with a TextView.
 * txtMissingDate and txtEdition send clicks to the fragment's onClick, and the two View fields
 * keep them only so unbind can remove those listeners.
 */
package com.pririno.sales.missing;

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

public class ReportsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; unbind clears it to mark the binding as used.
     */
    private ReportsFragment target;

    private View view7f0a06f7;

    private View view7f0a0630;

    /**
     * Every id is required: a missing view, or a view of another class, throws
     * IllegalStateException with the quoted field description. The fields bound so far stay set
     * and there is no binding to undo them. For instance, a layout lacking R.id.llDBComp3 stops
     * after llDBComp2 with txtMissingDate's listener already attached.
     */
    public ReportsFragment_ViewBinding(final ReportsFragment target, View source) {
        this.target = target;

        View view;
        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
        view = Utils.findRequiredView(source, R.id.txtMissingDate, "field 'txtMissingDate' and method 'onClick'");
        target.txtMissingDate = Utils.castView(view, R.id.txtMissingDate, "field 'txtMissingDate'", TextView.class);
        view7f0a06f7 = view;
        // Debounced, so a second tap before the main thread has re-enabled clicks is dropped
        // rather than calling onClick twice.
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
        target.scrollViewReport = Utils.findRequiredViewAsType(source, R.id.scrollViewReport, "field 'scrollViewReport'", HorizontalScrollView.class);
        target.rlEdition = Utils.findRequiredViewAsType(source, R.id.rlEdition, "field 'rlEdition'", RelativeLayout.class);
        // Assigned as plain View without a cast, so whatever widget class these ids use is
        // accepted.
        target.llHeaderCorp = Utils.findRequiredView(source, R.id.llHeaderCorp, "field 'llHeaderCorp'");
        target.llHeaderState = Utils.findRequiredView(source, R.id.llHeaderState, "field 'llHeaderState'");
        target.rlMissingType = Utils.findRequiredView(source, R.id.rlMissingType, "field 'rlMissingType'");
        target.switchGRCValue = Utils.findRequiredViewAsType(source, R.id.switchGRCValue, "field 'switchGRCValue'", Switch.class);
        // The numbered containers and texts are looked up one by one; the layout must define ids 1
        // to 4 for both DB and MS in container and text form, sixteen ids in all.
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
        // txtEdition is bound last and shares onClick with txtMissingDate, so the fragment tells
        // them apart by the view it receives.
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
     * Once target is null, a repeat call throws "Bindings already cleared."; otherwise all bound
     * fields are nulled before the two listeners are removed.
     */
    @Override
    public void unbind() {
        // The local reference keeps the fragment available for the nulling after this.target is
        // cleared.
        ReportsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any fragment code that reads one of these fields sees null.
        target.toggleSwitch = null;
        target.txtMissingDate = null;
        target.spnMissingType = null;
        target.spnType = null;
        target.rvMissing = null;
        target.txtError = null;
        target.rlMissingDate = null;
        target.scrollViewReport = null;
        target.rlEdition = null;
        target.llHeaderCorp = null;
        target.llHeaderState = null;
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

        // Removing each listener drops the view's reference to the anonymous listener that
        // captured the fragment; the fields are then nulled so this binding holds no views either.
        view7f0a06f7.setOnClickListener(null);
        view7f0a06f7 = null;
        view7f0a0630.setOnClickListener(null);
        view7f0a0630 = null;
    }
}

/*
 * Wires the fields of BuyingPatternRevenueLastYearActivity to views found in its layout, then
 * releases them again. The constructor looks up each id in a source view, which by default is the
 * window's decor view, casts the result to the field's type and stores it on the activity. The
 * drawer image also gets a click listener that forwards to the activity's onClick. unbind may run
 * once after binding: it nulls every field, detaches that listener, and throws if it is called
 * again.
 */
package com.pririno.sales.buying_pattern;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds the activity it filled until unbind runs; unbind's null check on this field is what makes
 * a second call fail.
 */
public class BuyingPatternRevenueLastYearActivity_ViewBinding implements Unbinder {
    private BuyingPatternRevenueLastYearActivity target;

    /**
     * Kept so unbind can remove the click listener from the drawer image after the activity's own
     * imgDrawer field has been cleared.
     */
    private View imgDrawerView;

    /**
     * Binds against the window's decor view, so ids are searched across the whole activity layout.
     * The content view must already be set, or the required lookups find nothing and throw.
     */
    public BuyingPatternRevenueLastYearActivity_ViewBinding(BuyingPatternRevenueLastYearActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A view that is missing from source, or has the wrong type, makes
     * binding fail with an exception whose message includes the quoted description.
     */
    public BuyingPatternRevenueLastYearActivity_ViewBinding(final BuyingPatternRevenueLastYearActivity target,
            View source) {
        this.target = target;

        View view;
        // The drawer image is looked up once as a plain View, so the same object can be cast into
        // the field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
        target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
        imgDrawerView = view;
        // The debouncing listener passes each accepted click to the activity's onClick. It drops
        // repeat clicks that arrive before the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'",
                TextView.class);
        target.rvRevenue = Utils.findRequiredViewAsType(source, R.id.rvRevenue, "field 'rvRevenue'",
                RecyclerView.class);
        target.rvRevenueCorner = Utils.findRequiredViewAsType(source, R.id.rvRevenueCorner,
                "field 'rvRevenueCorner'", RecyclerView.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'",
                TextView.class);
        target.txtTitleRevenueLY = Utils.findRequiredViewAsType(source, R.id.txtTitleRevenueLY,
                "field 'txtTitleRevenueLY'", TextView.class);
        target.txtTitleRevenueCY = Utils.findRequiredViewAsType(source, R.id.txtTitleRevenueCY,
                "field 'txtTitleRevenueCY'", TextView.class);
        target.txtTitleOverAllMktLY = Utils.findRequiredViewAsType(source, R.id.txtTitleOverAllMktLY,
                "field 'txtTitleOverAllMktLY'", TextView.class);
        target.txtTitleOverAllMktCY = Utils.findRequiredViewAsType(source, R.id.txtTitleOverAllMktCY,
                "field 'txtTitleOverAllMktCY'", TextView.class);
        target.txtTitleDBMktLY = Utils.findRequiredViewAsType(source, R.id.txtTitleDBMktLY,
                "field 'txtTitleDBMktLY'", TextView.class);
        target.txtTitleDBMktCY = Utils.findRequiredViewAsType(source, R.id.txtTitleDBMktCY,
                "field 'txtTitleDBMktCY'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart,
                "field 'barChart'", BarChart.class);
        target.barChartMonthWise = Utils.findRequiredViewAsType(source, R.id.barChartMonthWise,
                "field 'barChartMonthWise'", BarChart.class);
        target.txtErrorGraph = Utils.findRequiredViewAsType(source, R.id.txtErrorGraph,
                "field 'txtErrorGraph'", TextView.class);
        target.spnMonth = Utils.findRequiredViewAsType(source, R.id.spnMonth,
                "field 'spnMonth'", Spinner.class);
        target.rlResponseCategory = Utils.findRequiredViewAsType(source, R.id.rlResponseCategory,
                "field 'rlResponseCategory'", RelativeLayout.class);
        target.llSegment = Utils.findRequiredViewAsType(source, R.id.llSegment,
                "field 'llSegment'", LinearLayout.class);
        target.llHideBar = Utils.findRequiredViewAsType(source, R.id.llHideBar,
                "field 'llHideBar'", LinearLayout.class);
        target.progressBarCategory = Utils.findRequiredViewAsType(source, R.id.progressBarCategory,
                "field 'progressBarCategory'", ProgressBar.class);
        // Field and id names differ here: spnCategory is bound to the view with id spnCategoryRT.
        target.spnCategory = Utils.findRequiredViewAsType(source, R.id.spnCategoryRT,
                "field 'spnCategory'", Spinner.class);
        target.spnSegment = Utils.findRequiredViewAsType(source, R.id.spnSegment,
                "field 'spnSegment'", Spinner.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer,
                "field 'llContainer'", LinearLayout.class);
        target.txtTitlePerMSDBShare = Utils.findRequiredViewAsType(source, R.id.txtTitlePerMSDBShare,
                "field 'txtTitlePerMSDBShare'", TextView.class);
        target.txtTitleRevenueLLY = Utils.findRequiredViewAsType(source, R.id.txtTitleRevenueLLY,
                "field 'txtTitleRevenueLLY'", TextView.class);
        target.txtTitlePerMSDBShareLLY = Utils.findRequiredViewAsType(source, R.id.txtTitlePerMSDBShareLLY,
                "field 'txtTitlePerMSDBShareLLY'", TextView.class);
    }

    /**
     * Releases the bound views so the activity no longer holds references to them after teardown;
     * it is meant to be called once per binding.
     */
    @Override
    public void unbind() {
        BuyingPatternRevenueLastYearActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.imgDrawer = null;
        target.txtClient = null;
        target.rvRevenue = null;
        target.rvRevenueCorner = null;
        target.txtError = null;
        target.txtTitleRevenueLY = null;
        target.txtTitleRevenueCY = null;
        target.txtTitleOverAllMktLY = null;
        target.txtTitleOverAllMktCY = null;
        target.txtTitleDBMktLY = null;
        target.txtTitleDBMktCY = null;
        target.barChart = null;
        target.barChartMonthWise = null;
        target.txtErrorGraph = null;
        target.spnMonth = null;
        target.rlResponseCategory = null;
        target.llSegment = null;
        target.llHideBar = null;
        target.progressBarCategory = null;
        target.spnCategory = null;
        target.spnSegment = null;
        target.llContainer = null;
        target.txtTitlePerMSDBShare = null;
        target.txtTitleRevenueLLY = null;
        target.txtTitlePerMSDBShareLLY = null;

        // The listener is detached through the saved view, because the activity's imgDrawer field
        // was already set to null above.
        imgDrawerView.setOnClickListener(null);
        imgDrawerView = null;
    }
}

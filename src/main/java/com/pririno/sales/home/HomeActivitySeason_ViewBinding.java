/*
 * Binds the views of a season home-screen layout into fields of a HomeActivitySeason and routes
 * taps on many of those views to the activity's single onClick method. The constructor looks up
 * each view by resource ID and casts it to the type of the activity field it fills. For each
 * tappable view it installs a debouncing listener and keeps the view in a private field of this
 * binder. unbind undoes both parts: it nulls the activity's view fields, then detaches the
 * listeners this binder installed and drops the views it kept. The constructor runs once after the
 * layout is in place, and unbind may succeed only once after that.
 */
package com.pririno.sales.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this instance from bind time and calls
 * unbind on it later. The binder holds only the listener wiring and the references needed to undo
 * it; every view it finds that the activity needs is written into the activity's own fields, not
 * stored here.
 */
public class HomeActivitySeason_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind reads a null value here as proof that the
     * bindings were already cleared, so this field is the binder's only state flag.
     */
    private HomeActivitySeason target;

    /**
     * Each field in this list keeps a view that received a click listener, so unbind can remove
     * that listener without looking the view up by ID again. Views that only fill an activity
     * field and get no listener have no entry here, because nothing on them needs detaching.
     */
    private View llSeasonUnitDataTitleView;
    private View llForQuarter2View;
    private View cardFTMPromView;
    private View cardFTMActView;
    private View cardLOAActView;
    private View cardLOAAvgView;
    private View cardFTQ2PromView;
    private View cardFTQ2ActView;
    private View cardFTQ1PromView;
    private View cardFTQ1ActView;
    private View cardFTYActView;
    private View txtCurrentYearView;
    private View txtPreviousYearView;
    private View llFTDBoxView;
    private View llUnitDataTitleView;
    private View imgDrawerView;
    private View llSeasonView;
    private View cardFTQ3ActView;
    private View cardFTQ3PromView;
    private View llForQuarter3View;
    private View cardFTQ4ActView;
    private View cardFTQ4PromView;
    private View llForQuarter4View;
    private View llDCRView;
    private View imgFTQ4DetailView;
    private View imgWatchVideoView;
    private View imgCloseVideoView;
    /**
     * cardFTMVar and the five season cards after it are both activity fields and tappable. They
     * are declared here because they were wired after the earlier tappable views.
     */
    private View cardFTMVarView;
    private View cardSeasonPromView;
    private View cardSeasonActView;
    private View cardSeasonGrView;
    private View cardSeasonAchView;
    private View cardSeasonBalView;
    /**
     * From here down, each view is tapped through onClick but has no matching field on the
     * activity. These private references are the only handle on such views and the only way unbind
     * can reach their listeners.
     */
    private View cardFTMAchView;
    private View cardFTMGrView;
    private View cardLOAPromView;
    private View cardLOAProjView;
    private View cardLOAGapView;
    private View cardFTQ4BalView;
    private View cardFTQ4AchView;
    private View cardFTQ4GrView;
    private View cardFTQ3BalView;
    private View cardFTQ3AchView;
    private View cardFTQ3GrView;
    private View cardFTQ2BalView;
    private View cardFTQ2AchView;
    private View cardFTQ2GrView;
    private View cardFTQ1BalView;
    private View cardFTQ1AchView;
    private View cardFTQ1GrView;
    private View cardFTYBalView;
    private View cardFTYAchView;
    private View cardFTYGrView;
    private View cardFTYPromView;

    /**
     * Shortcut for binding straight to an activity. The window's decor view is the root of the
     * whole window, so every ID in the content layout can be found from it. The activity's content
     * view must be set before this runs; otherwise the first required lookup fails and throws.
     */
    public HomeActivitySeason_ViewBinding(HomeActivitySeason target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does every lookup in one pass, in source order. If a lookup throws, the pass stops: fields
     * and listeners set before it stay set, everything after it stays unset, and no Unbinder comes
     * back to clear that partial state.
     */
    public HomeActivitySeason_ViewBinding(final HomeActivitySeason target, View source) {
        // Stored before any lookup so that a later unbind sees a live binding. The anonymous
        // listeners below capture the final parameter, not this field. That is why unbind must
        // remove the listeners rather than rely on nulling this field.
        this.target = target;

        // findRequiredViewAsType does a lookup that throws IllegalStateException when the ID is
        // not under source, then a checked cast that throws the same exception type when the view
        // found is of another class. For example, if the layout had no rvUnitData, the message
        // would name "field 'rvUnitData'" and no later view would be bound.
        target.rvUnitData = Utils.findRequiredViewAsType(source, R.id.rvUnitData, "field 'rvUnitData'", RecyclerView.class);
        target.llUnitData = Utils.findRequiredViewAsType(source, R.id.llUnitData, "field 'llUnitData'", LinearLayout.class);
        target.tvUnitDataTitle = Utils.findRequiredViewAsType(source, R.id.tvUnitDataTitle, "field 'tvUnitDataTitle'", TextView.class);
        // A view that is both stored and tapped is looked up once without a type. The same
        // instance is then cast for the activity field and also kept as a plain View for removing
        // its listener. The description names both uses, so a missing view reports both.
        View view = Utils.findRequiredView(source, R.id.llSeasonUnitDataTitle, "field 'llSeasonUnitDataTitle' and method 'onClick'");
        // castView only checks and casts the instance already found; it does not search the
        // hierarchy again.
        target.llSeasonUnitDataTitle = Utils.castView(view, R.id.llSeasonUnitDataTitle, "field 'llSeasonUnitDataTitle'", LinearLayout.class);
        // The local view is reused: each tappable block below reassigns it, so its value must be
        // copied into its own field before the next lookup overwrites it.
        llSeasonUnitDataTitleView = view;
        // The debouncing base class turns off click handling until the main thread runs the
        // message it posts. A double tap on this layout therefore reaches onClick once, and in
        // that window a tap on any other debounced view is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view itself. Every listener in this binder calls this same
                // method, so the activity's onClick has to branch on p0 to know which of the many
                // wired views fired.
                target.onClick(p0);
            }
        });
        // The season unit-data group follows the same pattern as the unit-data group at the top: a
        // title text, a drop-down image, a container and a RecyclerView. Of this group only the
        // title layout above is tappable.
        target.tvSeasonUnitDataTitle = Utils.findRequiredViewAsType(source, R.id.tvSeasonUnitDataTitle, "field 'tvSeasonUnitDataTitle'", TextView.class);
        target.imgDropDownSeasonUnitData = Utils.findRequiredViewAsType(source, R.id.imgDropDownSeasonUnitData, "field 'imgDropDownSeasonUnitData'", ImageView.class);
        target.llSeasonUnitData = Utils.findRequiredViewAsType(source, R.id.llSeasonUnitData, "field 'llSeasonUnitData'", LinearLayout.class);
        target.rvSeasonUnitData = Utils.findRequiredViewAsType(source, R.id.rvSeasonUnitData, "field 'rvSeasonUnitData'", RecyclerView.class);
        // The first quarter's container gets no listener, while the second, third and fourth
        // quarter containers do. A tap on this one is never passed to onClick by this binder.
        target.llForQuarter1 = Utils.findRequiredViewAsType(source, R.id.llForQuarter1, "field 'llForQuarter1'", LinearLayout.class);
        // A tap on llForQuarter2 runs the base class's onClick. If clicks are enabled, it calls
        // doClick with p0 set to this LinearLayout, and that calls the activity's onClick with it.
        // A second tap before the re-enable message runs returns without calling doClick.
        view = Utils.findRequiredView(source, R.id.llForQuarter2, "field 'llForQuarter2' and method 'onClick'");
        target.llForQuarter2 = Utils.castView(view, R.id.llForQuarter2, "field 'llForQuarter2'", LinearLayout.class);
        llForQuarter2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The FTM, LOA, FTQ2, FTQ1 and FTY text views that follow are display fields only. None of
        // these lookups installs a listener; the cards that take taps are wired separately further
        // down.
        target.imgDropDown = Utils.findRequiredViewAsType(source, R.id.imgDropDown, "field 'imgDropDown'", ImageView.class);
        target.txtFTMProm = Utils.findRequiredViewAsType(source, R.id.txtFTMProm, "field 'txtFTMProm'", TextView.class);
        target.txtFTMAct = Utils.findRequiredViewAsType(source, R.id.txtFTMAct, "field 'txtFTMAct'", TextView.class);
        target.txtFTMBal = Utils.findRequiredViewAsType(source, R.id.txtFTMBal, "field 'txtFTMBal'", TextView.class);
        target.txtFTMAch = Utils.findRequiredViewAsType(source, R.id.txtFTMAch, "field 'txtFTMAch'", TextView.class);
        target.txtFTMGr = Utils.findRequiredViewAsType(source, R.id.txtFTMGr, "field 'txtFTMGr'", TextView.class);
        target.txtLOAAct = Utils.findRequiredViewAsType(source, R.id.txtLOAAct, "field 'txtLOAAct'", TextView.class);
        target.txtLOAProm = Utils.findRequiredViewAsType(source, R.id.txtLOAProm, "field 'txtLOAProm'", TextView.class);
        target.txtLOAAvg = Utils.findRequiredViewAsType(source, R.id.txtLOAAvg, "field 'txtLOAAvg'", TextView.class);
        target.txtLOAProj = Utils.findRequiredViewAsType(source, R.id.txtLOAProj, "field 'txtLOAProj'", TextView.class);
        target.txtLOAGap = Utils.findRequiredViewAsType(source, R.id.txtLOAGap, "field 'txtLOAGap'", TextView.class);
        target.txtFTQ2Prom = Utils.findRequiredViewAsType(source, R.id.txtFTQ2Prom, "field 'txtFTQ2Prom'", TextView.class);
        target.txtFTQ2Act = Utils.findRequiredViewAsType(source, R.id.txtFTQ2Act, "field 'txtFTQ2Act'", TextView.class);
        target.txtFTQ2Bal = Utils.findRequiredViewAsType(source, R.id.txtFTQ2Bal, "field 'txtFTQ2Bal'", TextView.class);
        target.txtFTQ2Ach = Utils.findRequiredViewAsType(source, R.id.txtFTQ2Ach, "field 'txtFTQ2Ach'", TextView.class);
        target.txtFTQ2Gr = Utils.findRequiredViewAsType(source, R.id.txtFTQ2Gr, "field 'txtFTQ2Gr'", TextView.class);
        target.txtFTQ1Prom = Utils.findRequiredViewAsType(source, R.id.txtFTQ1Prom, "field 'txtFTQ1Prom'", TextView.class);
        target.txtFTQ1Act = Utils.findRequiredViewAsType(source, R.id.txtFTQ1Act, "field 'txtFTQ1Act'", TextView.class);
        target.txtFTQ1Bal = Utils.findRequiredViewAsType(source, R.id.txtFTQ1Bal, "field 'txtFTQ1Bal'", TextView.class);
        target.txtFTQ1Ach = Utils.findRequiredViewAsType(source, R.id.txtFTQ1Ach, "field 'txtFTQ1Ach'", TextView.class);
        target.txtFTQ1Gr = Utils.findRequiredViewAsType(source, R.id.txtFTQ1Gr, "field 'txtFTQ1Gr'", TextView.class);
        target.txtFTYProm = Utils.findRequiredViewAsType(source, R.id.txtFTYProm, "field 'txtFTYProm'", TextView.class);
        target.txtFTYAct = Utils.findRequiredViewAsType(source, R.id.txtFTYAct, "field 'txtFTYAct'", TextView.class);
        target.txtFTYBal = Utils.findRequiredViewAsType(source, R.id.txtFTYBal, "field 'txtFTYBal'", TextView.class);
        target.txtFTYAch = Utils.findRequiredViewAsType(source, R.id.txtFTYAch, "field 'txtFTYAch'", TextView.class);
        target.txtFTYGr = Utils.findRequiredViewAsType(source, R.id.txtFTYGr, "field 'txtFTYGr'", TextView.class);
        // The two promise labels are plain lookups with no click handling.
        target.txtPromise = Utils.findRequiredViewAsType(source, R.id.txtPromise, "field 'txtPromise'", TextView.class);
        target.txtPromiseYear = Utils.findRequiredViewAsType(source, R.id.txtPromiseYear, "field 'txtPromiseYear'", TextView.class);
        // Each card in this run is stored in a CardView field for the activity and also sends taps
        // to onClick. A tap on cardFTMProm and a tap on cardFTMAct call the same method with
        // different p0 values.
        view = Utils.findRequiredView(source, R.id.cardFTMProm, "field 'cardFTMProm' and method 'onClick'");
        target.cardFTMProm = Utils.castView(view, R.id.cardFTMProm, "field 'cardFTMProm'", CardView.class);
        cardFTMPromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each anonymous listener is a separate object, but all of them call the same method on
        // the same activity instance through the captured parameter.
        view = Utils.findRequiredView(source, R.id.cardFTMAct, "field 'cardFTMAct' and method 'onClick'");
        target.cardFTMAct = Utils.castView(view, R.id.cardFTMAct, "field 'cardFTMAct'", CardView.class);
        cardFTMActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Of the LOA cards, only cardLOAAct and cardLOAAvg get activity fields. cardLOAProm,
        // cardLOAProj and cardLOAGap are wired near the end for clicks only, so the activity
        // cannot reach them by field.
        view = Utils.findRequiredView(source, R.id.cardLOAAct, "field 'cardLOAAct' and method 'onClick'");
        target.cardLOAAct = Utils.castView(view, R.id.cardLOAAct, "field 'cardLOAAct'", CardView.class);
        cardLOAActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardLOAAvg, "field 'cardLOAAvg' and method 'onClick'");
        target.cardLOAAvg = Utils.castView(view, R.id.cardLOAAvg, "field 'cardLOAAvg'", CardView.class);
        cardLOAAvgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The FTQ2 cards are bound before the FTQ1 cards. The lookups do not depend on each other,
        // so this order only decides which missing ID is reported first.
        view = Utils.findRequiredView(source, R.id.cardFTQ2Prom, "field 'cardFTQ2Prom' and method 'onClick'");
        target.cardFTQ2Prom = Utils.castView(view, R.id.cardFTQ2Prom, "field 'cardFTQ2Prom'", CardView.class);
        cardFTQ2PromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ2Act, "field 'cardFTQ2Act' and method 'onClick'");
        target.cardFTQ2Act = Utils.castView(view, R.id.cardFTQ2Act, "field 'cardFTQ2Act'", CardView.class);
        cardFTQ2ActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ1Prom, "field 'cardFTQ1Prom' and method 'onClick'");
        target.cardFTQ1Prom = Utils.castView(view, R.id.cardFTQ1Prom, "field 'cardFTQ1Prom'", CardView.class);
        cardFTQ1PromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ1Act, "field 'cardFTQ1Act' and method 'onClick'");
        target.cardFTQ1Act = Utils.castView(view, R.id.cardFTQ1Act, "field 'cardFTQ1Act'", CardView.class);
        cardFTQ1ActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // In the FTY group, only the actual-value card has an activity field. Its promise,
        // balance, achievement and growth cards are registered for clicks at the end, without
        // fields.
        view = Utils.findRequiredView(source, R.id.cardFTYAct, "field 'cardFTYAct' and method 'onClick'");
        target.cardFTYAct = Utils.castView(view, R.id.cardFTYAct, "field 'cardFTYAct'", CardView.class);
        cardFTYActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two year labels take taps, so here onClick gets a TextView as p0 instead of a card
        // or a layout.
        view = Utils.findRequiredView(source, R.id.txtCurrentYear, "field 'txtCurrentYear' and method 'onClick'");
        target.txtCurrentYear = Utils.castView(view, R.id.txtCurrentYear, "field 'txtCurrentYear'", TextView.class);
        txtCurrentYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast is to TextView, so any subclass passes. For example, a Button with this ID
        // would bind, because Button extends TextView. A plain View with this ID would fail the
        // cast and throw.
        view = Utils.findRequiredView(source, R.id.txtPreviousYear, "field 'txtPreviousYear' and method 'onClick'");
        target.txtPreviousYear = Utils.castView(view, R.id.txtPreviousYear, "field 'txtPreviousYear'", TextView.class);
        txtPreviousYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llFTDBox is a LinearLayout that is both kept as a field and tappable, the same pattern
        // as the cards.
        view = Utils.findRequiredView(source, R.id.llFTDBox, "field 'llFTDBox' and method 'onClick'");
        target.llFTDBox = Utils.castView(view, R.id.llFTDBox, "field 'llFTDBox'", LinearLayout.class);
        llFTDBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound with findRequiredView and no cast, so the activity field must be typed as View or
        // a supertype, and the layout element may be any widget class. The other divider lookups
        // below follow the same rule.
        target.llForQuarterDivider = Utils.findRequiredView(source, R.id.llForQuarterDivider, "field 'llForQuarterDivider'");
        // The achievement and growth titles are looked up apart from the values they label, so the
        // activity can change a title without touching its number.
        target.txtFTMAchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTMAchTitle, "field 'txtFTMAchTitle'", TextView.class);
        target.txtFTQ2AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ2AchTitle, "field 'txtFTQ2AchTitle'", TextView.class);
        target.txtFTQ1AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ1AchTitle, "field 'txtFTQ1AchTitle'", TextView.class);
        target.txtFTYAchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTYAchTitle, "field 'txtFTYAchTitle'", TextView.class);
        target.txtLOAGapTitle = Utils.findRequiredViewAsType(source, R.id.txtLOAGapTitle, "field 'txtLOAGapTitle'", TextView.class);
        target.txtFTMGrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTMGrTitle, "field 'txtFTMGrTitle'", TextView.class);
        target.txtFTQ2GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ2GrTitle, "field 'txtFTQ2GrTitle'", TextView.class);
        target.txtFTQ1GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ1GrTitle, "field 'txtFTQ1GrTitle'", TextView.class);
        target.txtFTYGrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTYGrTitle, "field 'txtFTYGrTitle'", TextView.class);
        // The arrow image gets no listener here. The title layout bound next is the view this
        // binder passes to onClick for this section.
        target.imgDropDownUnitData = Utils.findRequiredViewAsType(source, R.id.imgDropDownUnitData, "field 'imgDropDownUnitData'", ImageView.class);
        // Near the top, rvUnitData and llUnitData are plain lookups. This title layout is the only
        // view of the unit-data group that is wired for taps.
        view = Utils.findRequiredView(source, R.id.llUnitDataTitle, "field 'llUnitDataTitle' and method 'onClick'");
        target.llUnitDataTitle = Utils.castView(view, R.id.llUnitDataTitle, "field 'llUnitDataTitle'", LinearLayout.class);
        llUnitDataTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on imgDrawer also go through onClick, which then sees this ImageView as p0.
        view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
        target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
        imgDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // scrollView and swipeRefreshLayout are stored with their library types so the activity
        // can call methods that only those classes have. A layout element of another class fails
        // the cast with IllegalStateException.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The season values and titles are plain lookups. The season cards are wired later, after
        // the info icons.
        target.txtSeasonProm = Utils.findRequiredViewAsType(source, R.id.txtSeasonProm, "field 'txtSeasonProm'", TextView.class);
        target.txtSeasonAct = Utils.findRequiredViewAsType(source, R.id.txtSeasonAct, "field 'txtSeasonAct'", TextView.class);
        target.txtSeasonBal = Utils.findRequiredViewAsType(source, R.id.txtSeasonBal, "field 'txtSeasonBal'", TextView.class);
        target.txtSeasonAchTitle = Utils.findRequiredViewAsType(source, R.id.txtSeasonAchTitle, "field 'txtSeasonAchTitle'", TextView.class);
        target.txtSeasonAch = Utils.findRequiredViewAsType(source, R.id.txtSeasonAch, "field 'txtSeasonAch'", TextView.class);
        target.txtSeasonGrTitle = Utils.findRequiredViewAsType(source, R.id.txtSeasonGrTitle, "field 'txtSeasonGrTitle'", TextView.class);
        target.txtSeasonGr = Utils.findRequiredViewAsType(source, R.id.txtSeasonGr, "field 'txtSeasonGr'", TextView.class);
        target.llForQuarter2Divider = Utils.findRequiredView(source, R.id.llForQuarter2Divider, "field 'llForQuarter2Divider'");
        target.llSeasonDivider = Utils.findRequiredView(source, R.id.llSeasonDivider, "field 'llSeasonDivider'");
        // llSeason takes taps, while imgDropDownSeason, bound next, is display only.
        view = Utils.findRequiredView(source, R.id.llSeason, "field 'llSeason' and method 'onClick'");
        target.llSeason = Utils.castView(view, R.id.llSeason, "field 'llSeason'", LinearLayout.class);
        llSeasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgDropDownSeason = Utils.findRequiredViewAsType(source, R.id.imgDropDownSeason, "field 'imgDropDownSeason'", ImageView.class);
        target.llForQuarter3Divider = Utils.findRequiredView(source, R.id.llForQuarter3Divider, "field 'llForQuarter3Divider'");
        // The FTQ3 values and titles are bound before their cards and container, and txtFTQ3Prom
        // comes after the cards. This order is allowed because each lookup stands alone.
        target.txtFTQ3Gr = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Gr, "field 'txtFTQ3Gr'", TextView.class);
        target.txtFTQ3GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ3GrTitle, "field 'txtFTQ3GrTitle'", TextView.class);
        target.txtFTQ3Ach = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Ach, "field 'txtFTQ3Ach'", TextView.class);
        target.txtFTQ3AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ3AchTitle, "field 'txtFTQ3AchTitle'", TextView.class);
        target.txtFTQ3Bal = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Bal, "field 'txtFTQ3Bal'", TextView.class);
        target.txtFTQ3Act = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Act, "field 'txtFTQ3Act'", TextView.class);
        // Both FTQ3 cards here get activity fields and listeners. The FTQ3 balance, achievement
        // and growth cards are wired later for clicks only.
        view = Utils.findRequiredView(source, R.id.cardFTQ3Act, "field 'cardFTQ3Act' and method 'onClick'");
        target.cardFTQ3Act = Utils.castView(view, R.id.cardFTQ3Act, "field 'cardFTQ3Act'", CardView.class);
        cardFTQ3ActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ3Prom, "field 'cardFTQ3Prom' and method 'onClick'");
        target.cardFTQ3Prom = Utils.castView(view, R.id.cardFTQ3Prom, "field 'cardFTQ3Prom'", CardView.class);
        cardFTQ3PromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtFTQ3Prom = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Prom, "field 'txtFTQ3Prom'", TextView.class);
        target.imgDropDownFTQ3 = Utils.findRequiredViewAsType(source, R.id.imgDropDownFTQ3, "field 'imgDropDownFTQ3'", ImageView.class);
        // llForQuarter3 takes taps, as does llForQuarter4 below, which is not the case for
        // llForQuarter1.
        view = Utils.findRequiredView(source, R.id.llForQuarter3, "field 'llForQuarter3' and method 'onClick'");
        target.llForQuarter3 = Utils.castView(view, R.id.llForQuarter3, "field 'llForQuarter3'", LinearLayout.class);
        llForQuarter3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The fourth-quarter block repeats the third-quarter sequence with FTQ4 IDs. If the layout
        // is missing one of these IDs, the exception names the FTQ4 field involved.
        target.llForQuarter4Divider = Utils.findRequiredView(source, R.id.llForQuarter4Divider, "field 'llForQuarter4Divider'");
        target.txtFTQ4Gr = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Gr, "field 'txtFTQ4Gr'", TextView.class);
        target.txtFTQ4GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ4GrTitle, "field 'txtFTQ4GrTitle'", TextView.class);
        target.txtFTQ4Ach = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Ach, "field 'txtFTQ4Ach'", TextView.class);
        target.txtFTQ4AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ4AchTitle, "field 'txtFTQ4AchTitle'", TextView.class);
        target.txtFTQ4Bal = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Bal, "field 'txtFTQ4Bal'", TextView.class);
        target.txtFTQ4Act = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Act, "field 'txtFTQ4Act'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardFTQ4Act, "field 'cardFTQ4Act' and method 'onClick'");
        target.cardFTQ4Act = Utils.castView(view, R.id.cardFTQ4Act, "field 'cardFTQ4Act'", CardView.class);
        cardFTQ4ActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ4Prom, "field 'cardFTQ4Prom' and method 'onClick'");
        target.cardFTQ4Prom = Utils.castView(view, R.id.cardFTQ4Prom, "field 'cardFTQ4Prom'", CardView.class);
        cardFTQ4PromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtFTQ4Prom = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Prom, "field 'txtFTQ4Prom'", TextView.class);
        target.imgDropDownFTQ4 = Utils.findRequiredViewAsType(source, R.id.imgDropDownFTQ4, "field 'imgDropDownFTQ4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llForQuarter4, "field 'llForQuarter4' and method 'onClick'");
        target.llForQuarter4 = Utils.castView(view, R.id.llForQuarter4, "field 'llForQuarter4'", LinearLayout.class);
        llForQuarter4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llDCR is one more tappable layout whose taps go to the shared onClick.
        view = Utils.findRequiredView(source, R.id.llDCR, "field 'llDCR' and method 'onClick'");
        target.llDCR = Utils.castView(view, R.id.llDCR, "field 'llDCR'", LinearLayout.class);
        llDCRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These containers, headers and titles are plain lookups. llLawOfAverageDivider,
        // llUnitDataHeaderState and llUnitDataHeaderCorp are untyped View fields.
        target.llLawOfAverage = Utils.findRequiredViewAsType(source, R.id.llLawOfAverage, "field 'llLawOfAverage'", LinearLayout.class);
        target.llLawOfAverageDivider = Utils.findRequiredView(source, R.id.llLawOfAverageDivider, "field 'llLawOfAverageDivider'");
        target.llUnitDataHeaderState = Utils.findRequiredView(source, R.id.llUnitDataHeaderState, "field 'llUnitDataHeaderState'");
        target.llUnitDataHeaderCorp = Utils.findRequiredView(source, R.id.llUnitDataHeaderCorp, "field 'llUnitDataHeaderCorp'");
        target.txtForTheMonthTitle = Utils.findRequiredViewAsType(source, R.id.txtForTheMonthTitle, "field 'txtForTheMonthTitle'", TextView.class);
        target.txtForTheYearTitle = Utils.findRequiredViewAsType(source, R.id.txtForTheYearTitle, "field 'txtForTheYearTitle'", TextView.class);
        // llRoot must be a LinearLayout in the layout, because the cast is checked.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        // imgFTQ4Detail has no matching detail image for the other quarters in this binder. Its
        // taps reach onClick like the rest.
        view = Utils.findRequiredView(source, R.id.imgFTQ4Detail, "field 'imgFTQ4Detail' and method 'onClick'");
        target.imgFTQ4Detail = Utils.castView(view, R.id.imgFTQ4Detail, "field 'imgFTQ4Detail'", ImageView.class);
        imgFTQ4DetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The watch and close images are both wired, so onClick sees two different image views as
        // p0 and must tell them apart. llVideoView, bound after them, has no listener.
        view = Utils.findRequiredView(source, R.id.imgWatchVideo, "field 'imgWatchVideo' and method 'onClick'");
        target.imgWatchVideo = Utils.castView(view, R.id.imgWatchVideo, "field 'imgWatchVideo'", ImageView.class);
        imgWatchVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgCloseVideo, "field 'imgCloseVideo' and method 'onClick'");
        target.imgCloseVideo = Utils.castView(view, R.id.imgCloseVideo, "field 'imgCloseVideo'", ImageView.class);
        imgCloseVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llVideoView = Utils.findRequiredViewAsType(source, R.id.llVideoView, "field 'llVideoView'", LinearLayout.class);
        // cardFTMVar is both stored and tappable. It is the only FTM card of that kind bound this
        // late.
        view = Utils.findRequiredView(source, R.id.cardFTMVar, "field 'cardFTMVar' and method 'onClick'");
        target.cardFTMVar = Utils.castView(view, R.id.cardFTMVar, "field 'cardFTMVar'", CardView.class);
        cardFTMVarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The info icons are display fields only; none of them gets a listener in this binder.
        target.imgFTMBalInfo = Utils.findRequiredViewAsType(source, R.id.imgFTMBalInfo, "field 'imgFTMBalInfo'", ImageView.class);
        target.imgFTMAchInfo = Utils.findRequiredViewAsType(source, R.id.imgFTMAchInfo, "field 'imgFTMAchInfo'", ImageView.class);
        target.imgFTMGrInfo = Utils.findRequiredViewAsType(source, R.id.imgFTMGrInfo, "field 'imgFTMGrInfo'", ImageView.class);
        target.imgLOAProjInfo = Utils.findRequiredViewAsType(source, R.id.imgLOAProjInfo, "field 'imgLOAProjInfo'", ImageView.class);
        target.imgLOAGapInfo = Utils.findRequiredViewAsType(source, R.id.imgLOAGapInfo, "field 'imgLOAGapInfo'", ImageView.class);
        target.imgFTQ4BalInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ4BalInfo, "field 'imgFTQ4BalInfo'", ImageView.class);
        target.imgFTQ4AchInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ4AchInfo, "field 'imgFTQ4AchInfo'", ImageView.class);
        target.imgFTQ4GrInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ4GrInfo, "field 'imgFTQ4GrInfo'", ImageView.class);
        target.imgFTQ3BalInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ3BalInfo, "field 'imgFTQ3BalInfo'", ImageView.class);
        target.imgFTQ3AchInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ3AchInfo, "field 'imgFTQ3AchInfo'", ImageView.class);
        target.imgFTQ3GrInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ3GrInfo, "field 'imgFTQ3GrInfo'", ImageView.class);
        target.imgFTQ2BalInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ2BalInfo, "field 'imgFTQ2BalInfo'", ImageView.class);
        target.imgFTQ2AchInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ2AchInfo, "field 'imgFTQ2AchInfo'", ImageView.class);
        target.imgFTQ2GrInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ2GrInfo, "field 'imgFTQ2GrInfo'", ImageView.class);
        target.imgFTQ1BalInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ1BalInfo, "field 'imgFTQ1BalInfo'", ImageView.class);
        target.imgFTQ1AchInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ1AchInfo, "field 'imgFTQ1AchInfo'", ImageView.class);
        target.imgFTQ1GrInfo = Utils.findRequiredViewAsType(source, R.id.imgFTQ1GrInfo, "field 'imgFTQ1GrInfo'", ImageView.class);
        target.imgFTYBalInfo = Utils.findRequiredViewAsType(source, R.id.imgFTYBalInfo, "field 'imgFTYBalInfo'", ImageView.class);
        target.imgFTYAchInfo = Utils.findRequiredViewAsType(source, R.id.imgFTYAchInfo, "field 'imgFTYAchInfo'", ImageView.class);
        target.imgFTYGrInfo = Utils.findRequiredViewAsType(source, R.id.imgFTYGrInfo, "field 'imgFTYGrInfo'", ImageView.class);
        target.imgLOAPromInfo = Utils.findRequiredViewAsType(source, R.id.imgLOAPromInfo, "field 'imgLOAPromInfo'", ImageView.class);
        // This field is cast to ImageView like the icons around it. The element with this ID must
        // therefore be an ImageView or a subclass, or castView throws.
        target.txtFTYPromInfo = Utils.findRequiredViewAsType(source, R.id.txtFTYPromInfo, "field 'txtFTYPromInfo'", ImageView.class);
        target.imgSeasonBalInfo = Utils.findRequiredViewAsType(source, R.id.imgSeasonBalInfo, "field 'imgSeasonBalInfo'", ImageView.class);
        target.imgSeasonAchInfo = Utils.findRequiredViewAsType(source, R.id.imgSeasonAchInfo, "field 'imgSeasonAchInfo'", ImageView.class);
        target.imgSeasonGrInfo = Utils.findRequiredViewAsType(source, R.id.imgSeasonGrInfo, "field 'imgSeasonGrInfo'", ImageView.class);
        // The five season cards are both activity fields and tappable. They are the last group
        // bound that way.
        view = Utils.findRequiredView(source, R.id.cardSeasonProm, "field 'cardSeasonProm' and method 'onClick'");
        target.cardSeasonProm = Utils.castView(view, R.id.cardSeasonProm, "field 'cardSeasonProm'", CardView.class);
        cardSeasonPromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardSeasonAct, "field 'cardSeasonAct' and method 'onClick'");
        target.cardSeasonAct = Utils.castView(view, R.id.cardSeasonAct, "field 'cardSeasonAct'", CardView.class);
        cardSeasonActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardSeasonGr, "field 'cardSeasonGr' and method 'onClick'");
        target.cardSeasonGr = Utils.castView(view, R.id.cardSeasonGr, "field 'cardSeasonGr'", CardView.class);
        cardSeasonGrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardSeasonAch, "field 'cardSeasonAch' and method 'onClick'");
        target.cardSeasonAch = Utils.castView(view, R.id.cardSeasonAch, "field 'cardSeasonAch'", CardView.class);
        cardSeasonAchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardSeasonBal, "field 'cardSeasonBal' and method 'onClick'");
        target.cardSeasonBal = Utils.castView(view, R.id.cardSeasonBal, "field 'cardSeasonBal'", CardView.class);
        cardSeasonBalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A click-only binding: the description names only onClick because no activity field
        // receives this card. The view is found without a cast and kept only in cardFTMAchView. A
        // layout without this ID still fails here, even though the activity never reads the view.
        view = Utils.findRequiredView(source, R.id.cardFTMAch, "method 'onClick'");
        cardFTMAchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cardFTMGr follows the same click-only pattern, with no cast and no activity field.
        view = Utils.findRequiredView(source, R.id.cardFTMGr, "method 'onClick'");
        cardFTMGrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three LOA cards here are click-only as well, so their taps reach onClick but the
        // activity has no field for them.
        view = Utils.findRequiredView(source, R.id.cardLOAProm, "method 'onClick'");
        cardLOAPromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardLOAProj, "method 'onClick'");
        cardLOAProjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardLOAGap, "method 'onClick'");
        cardLOAGapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The quarter balance, achievement and growth cards are wired from FTQ4 down to FTQ1. Each
        // is click-only.
        view = Utils.findRequiredView(source, R.id.cardFTQ4Bal, "method 'onClick'");
        cardFTQ4BalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ4Ach, "method 'onClick'");
        cardFTQ4AchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ4Gr, "method 'onClick'");
        cardFTQ4GrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ3Bal, "method 'onClick'");
        cardFTQ3BalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ3Ach, "method 'onClick'");
        cardFTQ3AchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ3Gr, "method 'onClick'");
        cardFTQ3GrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ2Bal, "method 'onClick'");
        cardFTQ2BalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ2Ach, "method 'onClick'");
        cardFTQ2AchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ2Gr, "method 'onClick'");
        cardFTQ2GrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ1Bal, "method 'onClick'");
        cardFTQ1BalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ1Ach, "method 'onClick'");
        cardFTQ1AchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTQ1Gr, "method 'onClick'");
        cardFTQ1GrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The FTY cards end the constructor. Each is click-only, even though the matching text
        // views, such as txtFTYBal, are activity fields.
        view = Utils.findRequiredView(source, R.id.cardFTYBal, "method 'onClick'");
        cardFTYBalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTYAch, "method 'onClick'");
        cardFTYAchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFTYGr, "method 'onClick'");
        cardFTYGrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cardFTYProm is the last lookup. Once it succeeds, every listener this binder installs is
        // in place.
        view = Utils.findRequiredView(source, R.id.cardFTYProm, "method 'onClick'");
        cardFTYPromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local so that this.target can be nulled at once while the local still
        // reaches the activity for the field clearing below.
        HomeActivitySeason target = this.target;
        // For example, with two calls to unbind: the first sets target to null and clears
        // everything, and the second reads null here and throws IllegalStateException with
        // "Bindings already cleared." before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the rest of the work. If anything below throws, this binder is still
        // marked as cleared, and a retry throws at the check above instead of running the clearing
        // again.
        this.target = null;

        // The activity's view fields are nulled in the order the constructor bound them, typed and
        // untyped alike. The click-only cards have no field on the activity and are handled only
        // in the listener phase.
        target.rvUnitData = null;
        target.llUnitData = null;
        target.tvUnitDataTitle = null;
        target.llSeasonUnitDataTitle = null;
        target.tvSeasonUnitDataTitle = null;
        target.imgDropDownSeasonUnitData = null;
        target.llSeasonUnitData = null;
        target.rvSeasonUnitData = null;
        target.llForQuarter1 = null;
        target.llForQuarter2 = null;
        target.imgDropDown = null;
        target.txtFTMProm = null;
        target.txtFTMAct = null;
        target.txtFTMBal = null;
        target.txtFTMAch = null;
        target.txtFTMGr = null;
        target.txtLOAAct = null;
        target.txtLOAProm = null;
        target.txtLOAAvg = null;
        target.txtLOAProj = null;
        target.txtLOAGap = null;
        target.txtFTQ2Prom = null;
        target.txtFTQ2Act = null;
        target.txtFTQ2Bal = null;
        target.txtFTQ2Ach = null;
        target.txtFTQ2Gr = null;
        target.txtFTQ1Prom = null;
        target.txtFTQ1Act = null;
        target.txtFTQ1Bal = null;
        target.txtFTQ1Ach = null;
        target.txtFTQ1Gr = null;
        target.txtFTYProm = null;
        target.txtFTYAct = null;
        target.txtFTYBal = null;
        target.txtFTYAch = null;
        target.txtFTYGr = null;
        target.txtPromise = null;
        target.txtPromiseYear = null;
        target.cardFTMProm = null;
        target.cardFTMAct = null;
        target.cardLOAAct = null;
        target.cardLOAAvg = null;
        target.cardFTQ2Prom = null;
        target.cardFTQ2Act = null;
        target.cardFTQ1Prom = null;
        target.cardFTQ1Act = null;
        target.cardFTYAct = null;
        target.txtCurrentYear = null;
        target.txtPreviousYear = null;
        target.llFTDBox = null;
        target.llForQuarterDivider = null;
        target.txtFTMAchTitle = null;
        target.txtFTQ2AchTitle = null;
        target.txtFTQ1AchTitle = null;
        target.txtFTYAchTitle = null;
        target.txtLOAGapTitle = null;
        target.txtFTMGrTitle = null;
        target.txtFTQ2GrTitle = null;
        target.txtFTQ1GrTitle = null;
        target.txtFTYGrTitle = null;
        target.imgDropDownUnitData = null;
        target.llUnitDataTitle = null;
        target.imgDrawer = null;
        target.scrollView = null;
        target.swipeRefreshLayout = null;
        target.txtSeasonProm = null;
        target.txtSeasonAct = null;
        target.txtSeasonBal = null;
        target.txtSeasonAchTitle = null;
        target.txtSeasonAch = null;
        target.txtSeasonGrTitle = null;
        target.txtSeasonGr = null;
        target.llForQuarter2Divider = null;
        target.llSeasonDivider = null;
        target.llSeason = null;
        target.imgDropDownSeason = null;
        target.llForQuarter3Divider = null;
        target.txtFTQ3Gr = null;
        target.txtFTQ3GrTitle = null;
        target.txtFTQ3Ach = null;
        target.txtFTQ3AchTitle = null;
        target.txtFTQ3Bal = null;
        target.txtFTQ3Act = null;
        target.cardFTQ3Act = null;
        target.cardFTQ3Prom = null;
        target.txtFTQ3Prom = null;
        target.imgDropDownFTQ3 = null;
        target.llForQuarter3 = null;
        target.llForQuarter4Divider = null;
        target.txtFTQ4Gr = null;
        target.txtFTQ4GrTitle = null;
        target.txtFTQ4Ach = null;
        target.txtFTQ4AchTitle = null;
        target.txtFTQ4Bal = null;
        target.txtFTQ4Act = null;
        target.cardFTQ4Act = null;
        target.cardFTQ4Prom = null;
        target.txtFTQ4Prom = null;
        target.imgDropDownFTQ4 = null;
        target.llForQuarter4 = null;
        target.llDCR = null;
        target.llLawOfAverage = null;
        target.llLawOfAverageDivider = null;
        target.llUnitDataHeaderState = null;
        target.llUnitDataHeaderCorp = null;
        target.txtForTheMonthTitle = null;
        target.txtForTheYearTitle = null;
        target.llRoot = null;
        target.imgFTQ4Detail = null;
        target.imgWatchVideo = null;
        target.imgCloseVideo = null;
        target.llVideoView = null;
        target.cardFTMVar = null;
        target.imgFTMBalInfo = null;
        target.imgFTMAchInfo = null;
        target.imgFTMGrInfo = null;
        target.imgLOAProjInfo = null;
        target.imgLOAGapInfo = null;
        target.imgFTQ4BalInfo = null;
        target.imgFTQ4AchInfo = null;
        target.imgFTQ4GrInfo = null;
        target.imgFTQ3BalInfo = null;
        target.imgFTQ3AchInfo = null;
        target.imgFTQ3GrInfo = null;
        target.imgFTQ2BalInfo = null;
        target.imgFTQ2AchInfo = null;
        target.imgFTQ2GrInfo = null;
        target.imgFTQ1BalInfo = null;
        target.imgFTQ1AchInfo = null;
        target.imgFTQ1GrInfo = null;
        target.imgFTYBalInfo = null;
        target.imgFTYAchInfo = null;
        target.imgFTYGrInfo = null;
        target.imgLOAPromInfo = null;
        target.txtFTYPromInfo = null;
        target.imgSeasonBalInfo = null;
        target.imgSeasonAchInfo = null;
        target.imgSeasonGrInfo = null;
        target.cardSeasonProm = null;
        target.cardSeasonAct = null;
        target.cardSeasonGr = null;
        target.cardSeasonAch = null;
        target.cardSeasonBal = null;

        // Setting a listener to null drops the anonymous listener and with it the captured
        // activity, so the view no longer references the activity through it. Each kept field is
        // then nulled, so the binder holds no views.
        llSeasonUnitDataTitleView.setOnClickListener(null);
        llSeasonUnitDataTitleView = null;
        llForQuarter2View.setOnClickListener(null);
        llForQuarter2View = null;
        cardFTMPromView.setOnClickListener(null);
        cardFTMPromView = null;
        cardFTMActView.setOnClickListener(null);
        cardFTMActView = null;
        cardLOAActView.setOnClickListener(null);
        cardLOAActView = null;
        cardLOAAvgView.setOnClickListener(null);
        cardLOAAvgView = null;
        cardFTQ2PromView.setOnClickListener(null);
        cardFTQ2PromView = null;
        cardFTQ2ActView.setOnClickListener(null);
        cardFTQ2ActView = null;
        cardFTQ1PromView.setOnClickListener(null);
        cardFTQ1PromView = null;
        cardFTQ1ActView.setOnClickListener(null);
        cardFTQ1ActView = null;
        cardFTYActView.setOnClickListener(null);
        cardFTYActView = null;
        txtCurrentYearView.setOnClickListener(null);
        txtCurrentYearView = null;
        txtPreviousYearView.setOnClickListener(null);
        txtPreviousYearView = null;
        llFTDBoxView.setOnClickListener(null);
        llFTDBoxView = null;
        llUnitDataTitleView.setOnClickListener(null);
        llUnitDataTitleView = null;
        imgDrawerView.setOnClickListener(null);
        imgDrawerView = null;
        llSeasonView.setOnClickListener(null);
        llSeasonView = null;
        cardFTQ3ActView.setOnClickListener(null);
        cardFTQ3ActView = null;
        cardFTQ3PromView.setOnClickListener(null);
        cardFTQ3PromView = null;
        llForQuarter3View.setOnClickListener(null);
        llForQuarter3View = null;
        cardFTQ4ActView.setOnClickListener(null);
        cardFTQ4ActView = null;
        cardFTQ4PromView.setOnClickListener(null);
        cardFTQ4PromView = null;
        llForQuarter4View.setOnClickListener(null);
        llForQuarter4View = null;
        llDCRView.setOnClickListener(null);
        llDCRView = null;
        imgFTQ4DetailView.setOnClickListener(null);
        imgFTQ4DetailView = null;
        imgWatchVideoView.setOnClickListener(null);
        imgWatchVideoView = null;
        imgCloseVideoView.setOnClickListener(null);
        imgCloseVideoView = null;
        cardFTMVarView.setOnClickListener(null);
        cardFTMVarView = null;
        cardSeasonPromView.setOnClickListener(null);
        cardSeasonPromView = null;
        cardSeasonActView.setOnClickListener(null);
        cardSeasonActView = null;
        cardSeasonGrView.setOnClickListener(null);
        cardSeasonGrView = null;
        cardSeasonAchView.setOnClickListener(null);
        cardSeasonAchView = null;
        cardSeasonBalView.setOnClickListener(null);
        cardSeasonBalView = null;
        // The click-only cards are detached last, in the order they were wired. These fields are
        // the only references unbind has to them.
        cardFTMAchView.setOnClickListener(null);
        cardFTMAchView = null;
        cardFTMGrView.setOnClickListener(null);
        cardFTMGrView = null;
        cardLOAPromView.setOnClickListener(null);
        cardLOAPromView = null;
        cardLOAProjView.setOnClickListener(null);
        cardLOAProjView = null;
        cardLOAGapView.setOnClickListener(null);
        cardLOAGapView = null;
        cardFTQ4BalView.setOnClickListener(null);
        cardFTQ4BalView = null;
        cardFTQ4AchView.setOnClickListener(null);
        cardFTQ4AchView = null;
        cardFTQ4GrView.setOnClickListener(null);
        cardFTQ4GrView = null;
        cardFTQ3BalView.setOnClickListener(null);
        cardFTQ3BalView = null;
        cardFTQ3AchView.setOnClickListener(null);
        cardFTQ3AchView = null;
        cardFTQ3GrView.setOnClickListener(null);
        cardFTQ3GrView = null;
        cardFTQ2BalView.setOnClickListener(null);
        cardFTQ2BalView = null;
        cardFTQ2AchView.setOnClickListener(null);
        cardFTQ2AchView = null;
        cardFTQ2GrView.setOnClickListener(null);
        cardFTQ2GrView = null;
        cardFTQ1BalView.setOnClickListener(null);
        cardFTQ1BalView = null;
        cardFTQ1AchView.setOnClickListener(null);
        cardFTQ1AchView = null;
        cardFTQ1GrView.setOnClickListener(null);
        cardFTQ1GrView = null;
        cardFTYBalView.setOnClickListener(null);
        cardFTYBalView = null;
        cardFTYAchView.setOnClickListener(null);
        cardFTYAchView = null;
        cardFTYGrView.setOnClickListener(null);
        cardFTYGrView = null;
        // cardFTYPromView was the last view wired and is the last one detached. After this the
        // binder holds neither the activity nor any view.
        cardFTYPromView.setOnClickListener(null);
        cardFTYPromView = null;
    }
}

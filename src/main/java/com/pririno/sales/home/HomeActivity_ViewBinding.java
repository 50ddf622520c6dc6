/*
 * Connects HomeActivity's view fields to the views of its inflated layout and sends taps on a long
 * list of those views to the activity's single onClick method, following ButterKnife's Unbinder
 * contract. The two-argument constructor does all the work: it finds each view id under a root
 * view, checks its type, stores it on the activity, and for clickable views also keeps its own
 * untyped reference and attaches a debouncing listener. Every listener forwards to target.onClick,
 * so that one method must tell the views apart. unbind undoes both steps and may run only once for
 * each binding object.
 */
package com.pririno.sales.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * Holds the bound activity plus one View reference per click-bound view. These references exist so
 * unbind can still remove listeners after it has nulled the activity's fields, and because some
 * cards have no field on the activity at all.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared as the first step of unbind. A null value here is how
   * unbind detects that the binding was already cleared.
   */
  private HomeActivity target;

  /**
   * Each View field in this class matches one view that got a DebouncingOnClickListener in the
   * constructor, and unbind walks them to call setOnClickListener(null). Adding a new click-bound
   * view needs three edits: a field here, a listener block in the constructor and a clearing pair
   * in unbind. Missing the last one leaves a listener attached.
   */
  private View llCategoryDataTitleView;

  private View llUnitDataTitleView;

  private View llSeasonUnitDataTitleView;

  private View llForQuarter2View;

  /**
   * The detail images come in a per-quarter set FTQ1 to FTQ4, and the compare images further down
   * follow the same layout. All eight are bound the same way.
   */
  private View imgFTQ1DetailView;

  private View imgFTQ2DetailView;

  private View imgFTQ3DetailView;

  private View imgFTQ4DetailView;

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

  private View txtPreviousYearSeasonView;

  private View imgDrawerView;

  private View llSeasonView;

  private View cardFTQ3ActView;

  private View cardFTQ3PromView;

  private View llForQuarter3View;

  private View cardFTQ4ActView;

  private View cardFTQ4PromView;

  private View llForQuarter4View;

  private View llDCRView;

  private View imgWatchVideoView;

  private View imgCloseVideoView;

  private View cardFTMVarView;

  private View cardSeasonPromView;

  private View cardSeasonActView;

  private View cardSeasonGrView;

  private View cardSeasonAchView;

  private View cardSeasonBalView;

  private View rlNotificationView;

  private View imgFTQ1CompareView;

  private View imgFTQ2CompareView;

  private View imgFTQ3CompareView;

  private View imgFTQ4CompareView;

  /**
   * From this field to the last one, the views are cards that have a listener but no matching
   * field on HomeActivity. These fields are the only references to them that the binding keeps.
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
   * Convenience constructor for an activity. It binds against the window's decor view, which
   * contains the content view. It must therefore run after setContentView, or the first required
   * lookup throws.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegates to the general constructor, so both entry points bind exactly the same set of
    // views and listeners.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every view below source. Each lookup is required: a missing id, or a view of the wrong
   * class, stops binding with an IllegalStateException whose message includes the description
   * string, such as "field 'llCategoryData'". The layout ids and the field types on HomeActivity
   * must stay in step. target is final because the anonymous listeners capture it.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // Stored first so unbind can later reach the same activity. The fields assigned below are
    // written directly, so they must not be private on HomeActivity.
    this.target = target;

    // Views that only need a field use findRequiredViewAsType, which looks up and casts in one
    // call. No listener is attached to them.
    target.llCategoryData = Utils.findRequiredViewAsType(source, R.id.llCategoryData, "field 'llCategoryData'", LinearLayout.class);
    // Scratch variable reused for every click-bound view. The raw View is fetched once, then cast
    // for the activity field and also stored untyped in this class. Both therefore point to the
    // same instance that gets the listener.
    View view;
    // The description names both the field and the method. An error for a missing id therefore
    // says that both the field and the click handler depend on this view.
    view = Utils.findRequiredView(source, R.id.llCategoryDataTitle, "field 'llCategoryDataTitle' and method 'onClick'");
    target.llCategoryDataTitle = Utils.castView(view, R.id.llCategoryDataTitle, "field 'llCategoryDataTitle'", LinearLayout.class);
    // Kept here rather than read back from target.llCategoryDataTitle later, because unbind nulls
    // the activity fields before it removes listeners.
    llCategoryDataTitleView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on this header
    // reaches onClick once. doClick is the hook it calls for each tap it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself. HomeActivity.onClick therefore receives this header and
        // must branch on it, for example by comparing its id with R.id.llCategoryDataTitle.
        target.onClick(p0);
      }
    });
    // Title text, drop-down image and list for the category block. Only the header row above is a
    // click target; these views are just stored for the activity to update.
    target.tvCategoryDataTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryDataTitle, "field 'tvCategoryDataTitle'", TextView.class);
    target.imgDropDownCategoryData = Utils.findRequiredViewAsType(source, R.id.imgDropDownCategoryData, "field 'imgDropDownCategoryData'", ImageView.class);
    target.rvCategoryData = Utils.findRequiredViewAsType(source, R.id.rvCategoryData, "field 'rvCategoryData'", RecyclerView.class);
    // rvUnitData is looked up before its own title row and container. Each lookup is independent
    // of the others, so this order does not change the result.
    target.rvUnitData = Utils.findRequiredViewAsType(source, R.id.rvUnitData, "field 'rvUnitData'", RecyclerView.class);
    // The unit title row follows the category pattern: one View fetched, cast to LinearLayout for
    // the activity, kept here and given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.llUnitDataTitle, "field 'llUnitDataTitle' and method 'onClick'");
    target.llUnitDataTitle = Utils.castView(view, R.id.llUnitDataTitle, "field 'llUnitDataTitle'", LinearLayout.class);
    llUnitDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUnitData = Utils.findRequiredViewAsType(source, R.id.llUnitData, "field 'llUnitData'", LinearLayout.class);
    target.tvUnitDataTitle = Utils.findRequiredViewAsType(source, R.id.tvUnitDataTitle, "field 'tvUnitDataTitle'", TextView.class);
    // The season-unit block repeats the unit pattern: a clickable title row plus title text,
    // drop-down image, container and list.
    view = Utils.findRequiredView(source, R.id.llSeasonUnitDataTitle, "field 'llSeasonUnitDataTitle' and method 'onClick'");
    target.llSeasonUnitDataTitle = Utils.castView(view, R.id.llSeasonUnitDataTitle, "field 'llSeasonUnitDataTitle'", LinearLayout.class);
    llSeasonUnitDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeasonUnitDataTitle = Utils.findRequiredViewAsType(source, R.id.tvSeasonUnitDataTitle, "field 'tvSeasonUnitDataTitle'", TextView.class);
    target.imgDropDownSeasonUnitData = Utils.findRequiredViewAsType(source, R.id.imgDropDownSeasonUnitData, "field 'imgDropDownSeasonUnitData'", ImageView.class);
    target.llSeasonUnitData = Utils.findRequiredViewAsType(source, R.id.llSeasonUnitData, "field 'llSeasonUnitData'", LinearLayout.class);
    target.rvSeasonUnitData = Utils.findRequiredViewAsType(source, R.id.rvSeasonUnitData, "field 'rvSeasonUnitData'", RecyclerView.class);
    // llForQuarter1 gets only a field. The second, third and fourth quarter rows are each also
    // wired to onClick, so a tap on the first quarter row reaches no handler from this binding.
    target.llForQuarter1 = Utils.findRequiredViewAsType(source, R.id.llForQuarter1, "field 'llForQuarter1'", LinearLayout.class);
    // Second quarter row, stored both as a LinearLayout on the activity and untyped here for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.llForQuarter2, "field 'llForQuarter2' and method 'onClick'");
    target.llForQuarter2 = Utils.castView(view, R.id.llForQuarter2, "field 'llForQuarter2'", LinearLayout.class);
    llForQuarter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgDropDown carries no quarter number, unlike imgDropDownFTQ3 and imgDropDownFTQ4 bound
    // further down. It gets no listener.
    target.imgDropDown = Utils.findRequiredViewAsType(source, R.id.imgDropDown, "field 'imgDropDown'", ImageView.class);
    // First of four detail images, one per quarter. All four share the same onClick, so the
    // activity must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.imgFTQ1Detail, "field 'imgFTQ1Detail' and method 'onClick'");
    target.imgFTQ1Detail = Utils.castView(view, R.id.imgFTQ1Detail, "field 'imgFTQ1Detail'", ImageView.class);
    imgFTQ1DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second quarter detail image; same lookup, cast, store and forward sequence as the first.
    view = Utils.findRequiredView(source, R.id.imgFTQ2Detail, "field 'imgFTQ2Detail' and method 'onClick'");
    target.imgFTQ2Detail = Utils.castView(view, R.id.imgFTQ2Detail, "field 'imgFTQ2Detail'", ImageView.class);
    imgFTQ2DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFTQ3Detail, "field 'imgFTQ3Detail' and method 'onClick'");
    target.imgFTQ3Detail = Utils.castView(view, R.id.imgFTQ3Detail, "field 'imgFTQ3Detail'", ImageView.class);
    imgFTQ3DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fourth quarter detail image, which completes the set whose references unbind clears in the
    // same order.
    view = Utils.findRequiredView(source, R.id.imgFTQ4Detail, "field 'imgFTQ4Detail' and method 'onClick'");
    target.imgFTQ4Detail = Utils.castView(view, R.id.imgFTQ4Detail, "field 'imgFTQ4Detail'", ImageView.class);
    imgFTQ4DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Value texts for the FTM group, with the suffixes Prom, Act, Bal, Ach and Gr. They are
    // display targets only; the group's clickable parts are cards bound later.
    target.txtFTMProm = Utils.findRequiredViewAsType(source, R.id.txtFTMProm, "field 'txtFTMProm'", TextView.class);
    target.txtFTMAct = Utils.findRequiredViewAsType(source, R.id.txtFTMAct, "field 'txtFTMAct'", TextView.class);
    target.txtFTMBal = Utils.findRequiredViewAsType(source, R.id.txtFTMBal, "field 'txtFTMBal'", TextView.class);
    target.txtFTMAch = Utils.findRequiredViewAsType(source, R.id.txtFTMAch, "field 'txtFTMAch'", TextView.class);
    target.txtFTMGr = Utils.findRequiredViewAsType(source, R.id.txtFTMGr, "field 'txtFTMGr'", TextView.class);
    // LOA group texts: Act, Prom, Avg, Proj and Gap. None of them takes clicks; the matching LOA
    // cards do.
    target.txtLOAAct = Utils.findRequiredViewAsType(source, R.id.txtLOAAct, "field 'txtLOAAct'", TextView.class);
    target.txtLOAProm = Utils.findRequiredViewAsType(source, R.id.txtLOAProm, "field 'txtLOAProm'", TextView.class);
    target.txtLOAAvg = Utils.findRequiredViewAsType(source, R.id.txtLOAAvg, "field 'txtLOAAvg'", TextView.class);
    target.txtLOAProj = Utils.findRequiredViewAsType(source, R.id.txtLOAProj, "field 'txtLOAProj'", TextView.class);
    target.txtLOAGap = Utils.findRequiredViewAsType(source, R.id.txtLOAGap, "field 'txtLOAGap'", TextView.class);
    // The quarter text groups follow the same five-suffix scheme. FTQ2 is bound before FTQ1 here,
    // while FTQ3 and FTQ4 are bound much later, mixed with their titles and cards.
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
    // FTY texts, then two txtPromise views with no group prefix. All of them are type-checked as
    // TextView.
    target.txtFTYProm = Utils.findRequiredViewAsType(source, R.id.txtFTYProm, "field 'txtFTYProm'", TextView.class);
    target.txtFTYAct = Utils.findRequiredViewAsType(source, R.id.txtFTYAct, "field 'txtFTYAct'", TextView.class);
    target.txtFTYBal = Utils.findRequiredViewAsType(source, R.id.txtFTYBal, "field 'txtFTYBal'", TextView.class);
    target.txtFTYAch = Utils.findRequiredViewAsType(source, R.id.txtFTYAch, "field 'txtFTYAch'", TextView.class);
    target.txtFTYGr = Utils.findRequiredViewAsType(source, R.id.txtFTYGr, "field 'txtFTYGr'", TextView.class);
    target.txtPromise = Utils.findRequiredViewAsType(source, R.id.txtPromise, "field 'txtPromise'", TextView.class);
    target.txtPromiseYear = Utils.findRequiredViewAsType(source, R.id.txtPromiseYear, "field 'txtPromiseYear'", TextView.class);
    // Card fields are typed CardView. castView fails if the layout declares a different class at
    // this id, for example a plain FrameLayout at R.id.cardFTMProm.
    view = Utils.findRequiredView(source, R.id.cardFTMProm, "field 'cardFTMProm' and method 'onClick'");
    target.cardFTMProm = Utils.castView(view, R.id.cardFTMProm, "field 'cardFTMProm'", CardView.class);
    cardFTMPromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFTMAct, "field 'cardFTMAct' and method 'onClick'");
    target.cardFTMAct = Utils.castView(view, R.id.cardFTMAct, "field 'cardFTMAct'", CardView.class);
    cardFTMActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The LOA Act and Avg cards are clickable and have fields. The LOA Prom, Proj and Gap cards
    // are wired near the end without fields.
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
    // Prom and Act cards for FTQ2, then FTQ1. Their Bal, Ach and Gr cards are wired near the end
    // with no activity field.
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
    // Only the FTY Act card has an activity field. The FTY Bal, Ach, Gr and Prom cards get
    // listeners only.
    view = Utils.findRequiredView(source, R.id.cardFTYAct, "field 'cardFTYAct' and method 'onClick'");
    target.cardFTYAct = Utils.castView(view, R.id.cardFTYAct, "field 'cardFTYAct'", CardView.class);
    cardFTYActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The year selectors are TextViews that also take clicks. onClick therefore sees three more
    // distinct views here: current year, previous year, and previous year for the season block.
    view = Utils.findRequiredView(source, R.id.txtCurrentYear, "field 'txtCurrentYear' and method 'onClick'");
    target.txtCurrentYear = Utils.castView(view, R.id.txtCurrentYear, "field 'txtCurrentYear'", TextView.class);
    txtCurrentYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPreviousYear, "field 'txtPreviousYear' and method 'onClick'");
    target.txtPreviousYear = Utils.castView(view, R.id.txtPreviousYear, "field 'txtPreviousYear'", TextView.class);
    txtPreviousYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPreviousYearSeason, "field 'txtPreviousYearSeason' and method 'onClick'");
    target.txtPreviousYearSeason = Utils.castView(view, R.id.txtPreviousYearSeason, "field 'txtPreviousYearSeason'", TextView.class);
    txtPreviousYearSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is bound with findRequiredView and no type, so any View class passes. The
    // activity field it fills must be declared as View or a type assignable from it.
    target.llForQuarterDivider = Utils.findRequiredView(source, R.id.llForQuarterDivider, "field 'llForQuarterDivider'");
    // Title labels for the Ach and Gr values of each group, plus the LOA Gap title. They are bound
    // apart from the value texts, which gives the activity separate handles on each label and
    // value.
    target.txtFTMAchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTMAchTitle, "field 'txtFTMAchTitle'", TextView.class);
    target.txtFTQ2AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ2AchTitle, "field 'txtFTQ2AchTitle'", TextView.class);
    target.txtFTQ1AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ1AchTitle, "field 'txtFTQ1AchTitle'", TextView.class);
    target.txtFTYAchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTYAchTitle, "field 'txtFTYAchTitle'", TextView.class);
    target.txtLOAGapTitle = Utils.findRequiredViewAsType(source, R.id.txtLOAGapTitle, "field 'txtLOAGapTitle'", TextView.class);
    target.txtFTMGrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTMGrTitle, "field 'txtFTMGrTitle'", TextView.class);
    target.txtFTQ2GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ2GrTitle, "field 'txtFTQ2GrTitle'", TextView.class);
    target.txtFTQ1GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ1GrTitle, "field 'txtFTQ1GrTitle'", TextView.class);
    target.txtFTYGrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTYGrTitle, "field 'txtFTYGrTitle'", TextView.class);
    // Drop-down image for the unit block, bound well after the unit title row. Like the other
    // drop-down images it gets no listener.
    target.imgDropDownUnitData = Utils.findRequiredViewAsType(source, R.id.imgDropDownUnitData, "field 'imgDropDownUnitData'", ImageView.class);
    // The drawer image is a click target like the others. What a tap on it does is decided
    // entirely in onClick.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll container and pull-to-refresh layout must be these AndroidX classes or subclasses
    // of them for the cast to pass; otherwise binding throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Season group texts, with the Ach and Gr titles placed between the values.
    target.txtSeasonProm = Utils.findRequiredViewAsType(source, R.id.txtSeasonProm, "field 'txtSeasonProm'", TextView.class);
    target.txtSeasonAct = Utils.findRequiredViewAsType(source, R.id.txtSeasonAct, "field 'txtSeasonAct'", TextView.class);
    target.txtSeasonBal = Utils.findRequiredViewAsType(source, R.id.txtSeasonBal, "field 'txtSeasonBal'", TextView.class);
    target.txtSeasonAchTitle = Utils.findRequiredViewAsType(source, R.id.txtSeasonAchTitle, "field 'txtSeasonAchTitle'", TextView.class);
    target.txtSeasonAch = Utils.findRequiredViewAsType(source, R.id.txtSeasonAch, "field 'txtSeasonAch'", TextView.class);
    target.txtSeasonGrTitle = Utils.findRequiredViewAsType(source, R.id.txtSeasonGrTitle, "field 'txtSeasonGrTitle'", TextView.class);
    target.txtSeasonGr = Utils.findRequiredViewAsType(source, R.id.txtSeasonGr, "field 'txtSeasonGr'", TextView.class);
    // Two more untyped dividers, one for the second quarter and one for the season block.
    target.llForQuarter2Divider = Utils.findRequiredView(source, R.id.llForQuarter2Divider, "field 'llForQuarter2Divider'");
    target.llSeasonDivider = Utils.findRequiredView(source, R.id.llSeasonDivider, "field 'llSeasonDivider'");
    // The season row is a clickable LinearLayout; its drop-down image just below is not clickable.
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
    // Third quarter section, bound in this order: divider, value texts with titles, clickable Act
    // and Prom cards, Prom text, drop-down image and finally a clickable row.
    target.llForQuarter3Divider = Utils.findRequiredView(source, R.id.llForQuarter3Divider, "field 'llForQuarter3Divider'");
    target.txtFTQ3Gr = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Gr, "field 'txtFTQ3Gr'", TextView.class);
    target.txtFTQ3GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ3GrTitle, "field 'txtFTQ3GrTitle'", TextView.class);
    target.txtFTQ3Ach = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Ach, "field 'txtFTQ3Ach'", TextView.class);
    target.txtFTQ3AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ3AchTitle, "field 'txtFTQ3AchTitle'", TextView.class);
    target.txtFTQ3Bal = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Bal, "field 'txtFTQ3Bal'", TextView.class);
    target.txtFTQ3Act = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Act, "field 'txtFTQ3Act'", TextView.class);
    // Act card for the third quarter, stored as a CardView on the activity and untyped here.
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
    // The third quarter row is clickable, unlike llForQuarter1, and gets its own clearing pair in
    // unbind.
    view = Utils.findRequiredView(source, R.id.llForQuarter3, "field 'llForQuarter3' and method 'onClick'");
    target.llForQuarter3 = Utils.castView(view, R.id.llForQuarter3, "field 'llForQuarter3'", LinearLayout.class);
    llForQuarter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fourth quarter section mirrors the third one exactly, using FTQ4 ids in the same order.
    target.llForQuarter4Divider = Utils.findRequiredView(source, R.id.llForQuarter4Divider, "field 'llForQuarter4Divider'");
    target.txtFTQ4Gr = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Gr, "field 'txtFTQ4Gr'", TextView.class);
    target.txtFTQ4GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ4GrTitle, "field 'txtFTQ4GrTitle'", TextView.class);
    target.txtFTQ4Ach = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Ach, "field 'txtFTQ4Ach'", TextView.class);
    target.txtFTQ4AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ4AchTitle, "field 'txtFTQ4AchTitle'", TextView.class);
    target.txtFTQ4Bal = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Bal, "field 'txtFTQ4Bal'", TextView.class);
    target.txtFTQ4Act = Utils.findRequiredViewAsType(source, R.id.txtFTQ4Act, "field 'txtFTQ4Act'", TextView.class);
    // The fourth quarter Act and Prom cards follow the same pattern as the third quarter's cards.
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
    // Fourth quarter row, the last of the three clickable quarter rows.
    view = Utils.findRequiredView(source, R.id.llForQuarter4, "field 'llForQuarter4' and method 'onClick'");
    target.llForQuarter4 = Utils.castView(view, R.id.llForQuarter4, "field 'llForQuarter4'", LinearLayout.class);
    llForQuarter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llDCR is another clickable row that goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.llDCR, "field 'llDCR' and method 'onClick'");
    target.llDCR = Utils.castView(view, R.id.llDCR, "field 'llDCR'", LinearLayout.class);
    llDCRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // LOA section container and its divider. The container is type-checked; the divider is not.
    target.llLawOfAverage = Utils.findRequiredViewAsType(source, R.id.llLawOfAverage, "field 'llLawOfAverage'", LinearLayout.class);
    target.llLawOfAverageDivider = Utils.findRequiredView(source, R.id.llLawOfAverageDivider, "field 'llLawOfAverageDivider'");
    // State and corp header variants for both unit lists, all bound as untyped Views with no
    // listener.
    target.llUnitDataHeaderState = Utils.findRequiredView(source, R.id.llUnitDataHeaderState, "field 'llUnitDataHeaderState'");
    target.llUnitDataHeaderCorp = Utils.findRequiredView(source, R.id.llUnitDataHeaderCorp, "field 'llUnitDataHeaderCorp'");
    target.llSeasonUnitDataHeaderState = Utils.findRequiredView(source, R.id.llSeasonUnitDataHeaderState, "field 'llSeasonUnitDataHeaderState'");
    target.llSeasonUnitDataHeaderCorp = Utils.findRequiredView(source, R.id.llSeasonUnitDataHeaderCorp, "field 'llSeasonUnitDataHeaderCorp'");
    // Title texts for the month and year sections, plus the screen's root LinearLayout.
    target.txtForTheMonthTitle = Utils.findRequiredViewAsType(source, R.id.txtForTheMonthTitle, "field 'txtForTheMonthTitle'", TextView.class);
    target.txtForTheYearTitle = Utils.findRequiredViewAsType(source, R.id.txtForTheYearTitle, "field 'txtForTheYearTitle'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    // The watch image and the close image are both click targets near llVideoView. onClick
    // receives each one as a separate view.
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
    // The video container gets a field only; any show or hide logic is left to the activity.
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.llVideoView, "field 'llVideoView'", LinearLayout.class);
    // The FTM Var card is a further clickable card in the FTM group, with a CardView field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.cardFTMVar, "field 'cardFTMVar' and method 'onClick'");
    target.cardFTMVar = Utils.castView(view, R.id.cardFTMVar, "field 'cardFTMVar'", CardView.class);
    cardFTMVarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Info images for each metric. None of them gets a listener here; only the cards, rows, texts
    // and images wired elsewhere send taps to onClick.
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
    // txtFTYPromInfo is cast to ImageView despite its prefix. The layout must declare an ImageView
    // at that id, and the activity field must accept that type.
    target.txtFTYPromInfo = Utils.findRequiredViewAsType(source, R.id.txtFTYPromInfo, "field 'txtFTYPromInfo'", ImageView.class);
    target.imgSeasonBalInfo = Utils.findRequiredViewAsType(source, R.id.imgSeasonBalInfo, "field 'imgSeasonBalInfo'", ImageView.class);
    target.imgSeasonAchInfo = Utils.findRequiredViewAsType(source, R.id.imgSeasonAchInfo, "field 'imgSeasonAchInfo'", ImageView.class);
    target.imgSeasonGrInfo = Utils.findRequiredViewAsType(source, R.id.imgSeasonGrInfo, "field 'imgSeasonGrInfo'", ImageView.class);
    // Five season cards, all clickable and all with CardView fields: Prom, Act, Gr, Ach and Bal.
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
    // The notification count text gets a field; the RelativeLayout holding it is the click target.
    target.txtNotificationCount = Utils.findRequiredViewAsType(source, R.id.txtNotificationCount, "field 'txtNotificationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNotification, "field 'rlNotification' and method 'onClick'");
    target.rlNotification = Utils.castView(view, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    rlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toggle switch comes from the com.llollox widgets library. Only its field is set and no
    // listener is attached here, so the activity must wire any toggle handling itself.
    target.toggleSwitchUnitCategory = Utils.findRequiredViewAsType(source, R.id.toggleSwitchUnitCategory, "field 'toggleSwitchUnitCategory'", ToggleSwitch.class);
    // Four compare images, one per quarter, following the same pattern as the detail images.
    view = Utils.findRequiredView(source, R.id.imgFTQ1Compare, "field 'imgFTQ1Compare' and method 'onClick'");
    target.imgFTQ1Compare = Utils.castView(view, R.id.imgFTQ1Compare, "field 'imgFTQ1Compare'", ImageView.class);
    imgFTQ1CompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFTQ2Compare, "field 'imgFTQ2Compare' and method 'onClick'");
    target.imgFTQ2Compare = Utils.castView(view, R.id.imgFTQ2Compare, "field 'imgFTQ2Compare'", ImageView.class);
    imgFTQ2CompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFTQ3Compare, "field 'imgFTQ3Compare' and method 'onClick'");
    target.imgFTQ3Compare = Utils.castView(view, R.id.imgFTQ3Compare, "field 'imgFTQ3Compare'", ImageView.class);
    imgFTQ3CompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFTQ4Compare, "field 'imgFTQ4Compare' and method 'onClick'");
    target.imgFTQ4Compare = Utils.castView(view, R.id.imgFTQ4Compare, "field 'imgFTQ4Compare'", ImageView.class);
    imgFTQ4CompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only for their click. There is no castView and no activity
    // field, the description says only "method 'onClick'", and this class's View field is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.cardFTMAch, "method 'onClick'");
    cardFTMAchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The FTM Gr card, listener-only like the FTM Ach card above.
    view = Utils.findRequiredView(source, R.id.cardFTMGr, "method 'onClick'");
    cardFTMGrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The LOA Prom, Proj and Gap cards are listener-only.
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
    // Bal, Ach and Gr cards for FTQ4, then FTQ3, FTQ2 and FTQ1, each listener-only.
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
    // Second quarter Bal, Ach and Gr cards; the activity cannot reach these views through fields,
    // only through the view passed to onClick.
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
    // First quarter Bal, Ach and Gr cards, the last quarter set.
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
    // The FTY Bal, Ach, Gr and Prom cards complete the listener-only set.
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
    // Last binding. If any earlier lookup had thrown, the activity fields assigned before it would
    // stay set and the listeners already installed would stay attached, because the constructor
    // has no rollback.
    view = Utils.findRequiredView(source, R.id.cardFTYProm, "method 'onClick'");
    cardFTYPromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears bindings in two phases: first every view field on the activity, then every listener
   * through this class's own references. Calling it a second time throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled before the fields are cleared below.
    HomeActivity target = this.target;
    // Guards against a double unbind. After the first call target is null, so a second call fails
    // at once with a clear message instead of a NullPointerException on an already cleared
    // listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the guard above still trips on a later call even if a step below
    // throws.
    this.target = null;

    // Nulls every field the constructor set on the activity, including the untyped dividers and
    // headers. The listener-only cards have no activity field and so are not in this list.
    target.llCategoryData = null;
    target.llCategoryDataTitle = null;
    target.tvCategoryDataTitle = null;
    target.imgDropDownCategoryData = null;
    target.rvCategoryData = null;
    target.rvUnitData = null;
    target.llUnitDataTitle = null;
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
    target.imgFTQ1Detail = null;
    target.imgFTQ2Detail = null;
    target.imgFTQ3Detail = null;
    target.imgFTQ4Detail = null;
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
    // The card fields on the activity are nulled here, but their listeners stay attached until the
    // second phase below.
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
    target.txtPreviousYearSeason = null;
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
    target.imgDrawer = null;
    // After this point the activity must not use scrollView or swipeRefreshLayout; any later code
    // that reads them gets null.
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
    target.llSeasonUnitDataHeaderState = null;
    target.llSeasonUnitDataHeaderCorp = null;
    target.txtForTheMonthTitle = null;
    target.txtForTheYearTitle = null;
    target.llRoot = null;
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
    target.txtNotificationCount = null;
    target.rlNotification = null;
    // The toggle switch field is dropped. No listener was set on it in the constructor, so none is
    // removed for it below.
    target.toggleSwitchUnitCategory = null;
    target.imgFTQ1Compare = null;
    target.imgFTQ2Compare = null;
    target.imgFTQ3Compare = null;
    target.imgFTQ4Compare = null;

    // Second phase: each click-bound view gets setOnClickListener(null), which drops the
    // DebouncingOnClickListener and the activity it captured; then this class forgets the view.
    // Within each pair the listener must be cleared first, because once the field is null there is
    // no way left to reach the view.
    llCategoryDataTitleView.setOnClickListener(null);
    llCategoryDataTitleView = null;
    llUnitDataTitleView.setOnClickListener(null);
    llUnitDataTitleView = null;
    llSeasonUnitDataTitleView.setOnClickListener(null);
    llSeasonUnitDataTitleView = null;
    llForQuarter2View.setOnClickListener(null);
    llForQuarter2View = null;
    imgFTQ1DetailView.setOnClickListener(null);
    imgFTQ1DetailView = null;
    imgFTQ2DetailView.setOnClickListener(null);
    imgFTQ2DetailView = null;
    imgFTQ3DetailView.setOnClickListener(null);
    imgFTQ3DetailView = null;
    imgFTQ4DetailView.setOnClickListener(null);
    imgFTQ4DetailView = null;
    // Cards with activity fields, cleared in the same order the constructor attached their
    // listeners.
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
    // Year selectors, drawer image and season row: text and layout views that took clicks just
    // like the cards.
    txtCurrentYearView.setOnClickListener(null);
    txtCurrentYearView = null;
    txtPreviousYearView.setOnClickListener(null);
    txtPreviousYearView = null;
    txtPreviousYearSeasonView.setOnClickListener(null);
    txtPreviousYearSeasonView = null;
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
    // The video controls and the FTM Var card lose their listeners here.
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
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    // The compare images for all four quarters, matching the detail images cleared earlier.
    imgFTQ1CompareView.setOnClickListener(null);
    imgFTQ1CompareView = null;
    imgFTQ2CompareView.setOnClickListener(null);
    imgFTQ2CompareView = null;
    imgFTQ3CompareView.setOnClickListener(null);
    imgFTQ3CompareView = null;
    imgFTQ4CompareView.setOnClickListener(null);
    imgFTQ4CompareView = null;
    // Listener-only cards. These fields were the only handle this binding had on the views, so
    // this is the one place their listeners are removed.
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
    // Second quarter listener-only cards, cleared after the fourth and third as in the
    // constructor.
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
    // Last pair. After it every View field of this class is null, and the binding holds no view or
    // activity references.
    cardFTYPromView.setOnClickListener(null);
    cardFTYPromView = null;
  }
}

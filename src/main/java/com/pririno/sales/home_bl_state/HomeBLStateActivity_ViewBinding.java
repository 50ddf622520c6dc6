/*
 * Connects an activity's layout to its fields and routes the layout's click sources to one handler
 * on that activity. The constructor looks up each view by resource id under a root view. It checks
 * the view against the widget class it expects and stores it on the activity. For click sources it
 * also attaches a debouncing listener that forwards to the activity's single onClick(View). Each
 * lookup throws IllegalStateException naming the field or method when the id is missing or the
 * widget has the wrong type, so the layout and the activity's fields must agree. Every view that
 * gets a listener is also kept in a private field here, because unbind needs all of them to detach
 * the listeners. unbind reverses construction, and calling it a second time throws.
 */
package com.pririno.sales.home_bl_state;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Implements Unbinder so the owner can release everything through that interface. An instance
 * lives from construction until unbind. Its only state is the bound activity plus the views that
 * carry listeners; it keeps no other view references.
 */
public class HomeBLStateActivity_ViewBinding implements Unbinder {
  /**
   * Assigned first in the constructor and set to null by unbind. A null value here is the only
   * signal that unbind already ran, which is why a second unbind throws instead of working on
   * cleared state.
   */
  private HomeBLStateActivity target;

  /**
   * Each field ending in View holds the exact view a click listener was attached to, so unbind can
   * call setOnClickListener(null) on it. unbind nulls the activity's own fields before it removes
   * any listener, so those fields cannot serve this purpose.
   */
  private View llForQuarter2View;

  private View imgFTQ1DetailView;

  private View imgFTQ2DetailView;

  private View imgFTQ3DetailView;

  private View imgFTQ4DetailView;

  /**
   * Cards, layouts, images and text views are all kept here typed only as View, because removing a
   * listener needs nothing more specific.
   */
  private View cardFTMPromView;

  private View cardFTMActView;

  private View cardLOAActView;

  private View cardLOAAvgView;

  private View cardFTQ2PromView;

  private View cardFTQ2ActView;

  private View cardFTQ1PromView;

  private View cardFTQ1ActView;

  private View cardFTYActView;

  /**
   * The three year labels are click sources too, so they need holders here as well as fields on
   * the activity.
   */
  private View txtCurrentYearView;

  private View txtPreviousYearView;

  private View txtPreviousYearSeasonView;

  private View imgDrawerView;

  private View llTeamDataTitleView;

  private View llCategoryDataDateWiseTitleView;

  private View llBetaCategoryDataTitleView;

  private View cardSeasonPromView;

  private View cardSeasonActView;

  private View llSeasonView;

  private View llSeasonDataTitleView;

  private View llSeasonTeamDataTitleView;

  private View cardAnalyseDataView;

  private View cardFTQ3ActView;

  private View cardFTQ3PromView;

  private View llForQuarter3View;

  private View cardFTQ4ActView;

  private View cardFTQ4PromView;

  private View llForQuarter4View;

  private View imgWatchVideoView;

  private View imgCloseVideoView;

  private View cardSeasonGrView;

  private View cardSeasonAchView;

  private View cardSeasonBalView;

  private View rlNotificationView;

  private View llCustomizeReportTitleView;

  private View txtFromDateView;

  private View txtToDateView;

  private View imgFTQ1CompareView;

  private View imgFTQ2CompareView;

  private View imgFTQ3CompareView;

  private View imgFTQ4CompareView;

  /**
   * From here to cardFTYPromView the views are click-only: the constructor never writes them to
   * the activity. These fields are therefore the only reference this binder keeps for removing
   * their listeners.
   */
  private View cardFTMVarView;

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

  /**
   * The last click-only holder, released last in unbind in the same order in which its listener
   * was attached.
   */
  private View cardFTYPromView;

  /**
   * Uses the window's decor view as the search root, so every id is searched across the whole
   * activity window. The content view must already be set when this runs. Otherwise the first
   * required lookup, for llTableContainer, throws IllegalStateException before any other binding
   * is made.
   */
  public HomeBLStateActivity_ViewBinding(HomeBLStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against a root supplied by the caller, so the ids are resolved in any view tree that
   * contains them. Work runs strictly in statement order and stops at the first failed lookup. The
   * activity then keeps the fields assigned so far, and no binder is returned to clean up, because
   * the exception leaves the constructor.
   */
  public HomeBLStateActivity_ViewBinding(final HomeBLStateActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity later. The listeners below
    // capture the final parameter, not this field. They would keep calling the activity after
    // unbind nulls this field, which is why unbind also removes every listener.
    this.target = target;

    // Scratch variable reused by every click-bound block. Each block finds the raw view, checks
    // its type for the activity field, records it in the matching holder and attaches the
    // listener. Each block then overwrites view, so its value is meaningful only inside a block.
    View view;
    // Plain field bindings use one call that both finds and checks the type. The quoted text
    // appears only in the exception message. For example, a layout without this id fails with a
    // message that names field 'llTableContainer'.
    target.llTableContainer = Utils.findRequiredViewAsType(source, R.id.llTableContainer, "field 'llTableContainer'", LinearLayout.class);
    target.llForQuarter1 = Utils.findRequiredViewAsType(source, R.id.llForQuarter1, "field 'llForQuarter1'", LinearLayout.class);
    // For click sources the lookup and the cast are separate calls. The description here names
    // both the field and the onClick method, so a missing id reports both bindings in one message.
    view = Utils.findRequiredView(source, R.id.llForQuarter2, "field 'llForQuarter2' and method 'onClick'");
    // castView checks the found view against LinearLayout. If the layout uses an unrelated widget
    // under this id, it throws IllegalStateException naming the field before any listener is
    // attached.
    target.llForQuarter2 = Utils.castView(view, R.id.llForQuarter2, "field 'llForQuarter2'", LinearLayout.class);
    // Kept separately from the activity field because that field is nulled in unbind before the
    // listener is removed.
    llForQuarter2View = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is being handled.
    // After one click fires, clicks on any view using this listener class are dropped until a
    // re-enable posted to the main thread runs. A fast double tap on llForQuarter2 therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself. Every listener in this class calls the same onClick, so
        // the View argument is the only thing that tells the activity which source was tapped.
        target.onClick(p0);
      }
    });
    // imgDropDown gets no listener. It is only handed to the activity as a field, typed as
    // ImageView.
    target.imgDropDown = Utils.findRequiredViewAsType(source, R.id.imgDropDown, "field 'imgDropDown'", ImageView.class);
    // The four detail images each follow the same find, check, record and listen sequence. Each
    // gets its own listener instance, and all four forward to the one onClick method.
    view = Utils.findRequiredView(source, R.id.imgFTQ1Detail, "field 'imgFTQ1Detail' and method 'onClick'");
    target.imgFTQ1Detail = Utils.castView(view, R.id.imgFTQ1Detail, "field 'imgFTQ1Detail'", ImageView.class);
    imgFTQ1DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same sequence for the second detail image. Its holder is what unbind uses to detach the
    // listener.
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
    // The fourth detail image completes the set. A missing id here fails only after the first
    // three images already have listeners.
    view = Utils.findRequiredView(source, R.id.imgFTQ4Detail, "field 'imgFTQ4Detail' and method 'onClick'");
    target.imgFTQ4Detail = Utils.castView(view, R.id.imgFTQ4Detail, "field 'imgFTQ4Detail'", ImageView.class);
    imgFTQ4DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These FTM, LOA, FTQ1, FTQ2 and FTY text views are display-only bindings. No listener is set
    // on them, and unbind later only nulls their activity fields.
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
    // The two promise labels are bound the same way, typed as TextView with no click handling.
    target.txtPromise = Utils.findRequiredViewAsType(source, R.id.txtPromise, "field 'txtPromise'", TextView.class);
    target.txtPromiseYear = Utils.findRequiredViewAsType(source, R.id.txtPromiseYear, "field 'txtPromiseYear'", TextView.class);
    // Cards are checked against CardView. The card and txtFTMProm are separate fields, and only
    // the card gets a listener, so any tap handling for this value has to go through the card.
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
    // The LOA cards with activity fields start here. The LOA Prom, Proj and Gap cards are bound
    // further down as click-only views without activity fields.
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
    // Quarter cards are bound with FTQ2 before FTQ1. Statement order matters only for which
    // missing id is reported first, because every lookup is independent.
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
    // Only the FTY Act card is stored on the activity. The other FTY cards get listeners in the
    // click-only section near the end.
    view = Utils.findRequiredView(source, R.id.cardFTYAct, "field 'cardFTYAct' and method 'onClick'");
    target.cardFTYAct = Utils.castView(view, R.id.cardFTYAct, "field 'cardFTYAct'", CardView.class);
    cardFTYActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the value text views above, the year labels are click sources. castView still
    // requires a TextView here, so a layout widget outside the TextView hierarchy fails this
    // check.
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
    // The season year label is bound like the other two year labels and is the last of the three.
    view = Utils.findRequiredView(source, R.id.txtPreviousYearSeason, "field 'txtPreviousYearSeason' and method 'onClick'");
    target.txtPreviousYearSeason = Utils.castView(view, R.id.txtPreviousYearSeason, "field 'txtPreviousYearSeason'", TextView.class);
    txtPreviousYearSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Dividers are looked up without a type argument, so no cast happens and any widget under this
    // id is accepted.
    target.llForQuarterDivider = Utils.findRequiredView(source, R.id.llForQuarterDivider, "field 'llForQuarterDivider'");
    // The Ach and Gr title labels are bound apart from their value text views, so the activity has
    // a separate handle for the title and for the value of each metric.
    target.txtFTMAchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTMAchTitle, "field 'txtFTMAchTitle'", TextView.class);
    target.txtFTQ2AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ2AchTitle, "field 'txtFTQ2AchTitle'", TextView.class);
    target.txtFTQ1AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ1AchTitle, "field 'txtFTQ1AchTitle'", TextView.class);
    target.txtFTYAchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTYAchTitle, "field 'txtFTYAchTitle'", TextView.class);
    target.txtLOAGapTitle = Utils.findRequiredViewAsType(source, R.id.txtLOAGapTitle, "field 'txtLOAGapTitle'", TextView.class);
    target.txtFTMGrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTMGrTitle, "field 'txtFTMGrTitle'", TextView.class);
    target.txtFTQ2GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ2GrTitle, "field 'txtFTQ2GrTitle'", TextView.class);
    target.txtFTQ1GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ1GrTitle, "field 'txtFTQ1GrTitle'", TextView.class);
    target.txtFTYGrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTYGrTitle, "field 'txtFTYGrTitle'", TextView.class);
    // The drawer image is a click source like the others. Its taps arrive in the same onClick as
    // every card.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container widgets are required like any other view. A layout without the scroll view or
    // swipe refresh id fails construction.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ToggleSwitch comes from the toggle-switch library imported above. A layout that puts a
    // different switch widget under this id fails the type check here.
    target.toggleSwitchCategoryTeam = Utils.findRequiredViewAsType(source, R.id.toggleSwitchCategoryTeam, "field 'toggleSwitchCategoryTeam'", ToggleSwitch.class);
    // The check uses RelativeLayout.class, so the layout must supply a RelativeLayout or a
    // subclass for this id, whatever the field's prefix suggests.
    view = Utils.findRequiredView(source, R.id.llTeamDataTitle, "field 'llTeamDataTitle' and method 'onClick'");
    target.llTeamDataTitle = Utils.castView(view, R.id.llTeamDataTitle, "field 'llTeamDataTitle'", RelativeLayout.class);
    llTeamDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The team data block is bound as its container, title text, drop-down image and RecyclerView.
    // Only the title row above it receives clicks.
    target.llTeamData = Utils.findRequiredViewAsType(source, R.id.llTeamData, "field 'llTeamData'", LinearLayout.class);
    target.tvTeamDataTitle = Utils.findRequiredViewAsType(source, R.id.tvTeamDataTitle, "field 'tvTeamDataTitle'", TextView.class);
    target.imgDropDownTeamData = Utils.findRequiredViewAsType(source, R.id.imgDropDownTeamData, "field 'imgDropDownTeamData'", ImageView.class);
    target.rvTeamData = Utils.findRequiredViewAsType(source, R.id.rvTeamData, "field 'rvTeamData'", RecyclerView.class);
    // The date-wise category title row is clickable and checked against RelativeLayout, the same
    // as the team title row.
    view = Utils.findRequiredView(source, R.id.llCategoryDataDateWiseTitle, "field 'llCategoryDataDateWiseTitle' and method 'onClick'");
    target.llCategoryDataDateWiseTitle = Utils.castView(view, R.id.llCategoryDataDateWiseTitle, "field 'llCategoryDataDateWiseTitle'", RelativeLayout.class);
    llCategoryDataDateWiseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCategoryDataDateWiseTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryDataDateWiseTitle, "field 'tvCategoryDataDateWiseTitle'", TextView.class);
    target.imgDropDownCategoryDataDateWise = Utils.findRequiredViewAsType(source, R.id.imgDropDownCategoryDataDateWise, "field 'imgDropDownCategoryDataDateWise'", ImageView.class);
    // The progress bar is checked against ProgressBar. Showing and hiding it is left to the
    // activity.
    target.pbCategoryDataDateWise = Utils.findRequiredViewAsType(source, R.id.pbCategoryDataDateWise, "field 'pbCategoryDataDateWise'", ProgressBar.class);
    target.llCategoryDataDateWise = Utils.findRequiredViewAsType(source, R.id.llCategoryDataDateWise, "field 'llCategoryDataDateWise'", LinearLayout.class);
    target.rvCategoryDataDateWise = Utils.findRequiredViewAsType(source, R.id.rvCategoryDataDateWise, "field 'rvCategoryDataDateWise'", RecyclerView.class);
    // The beta category block repeats the pattern of a clickable title row plus container, title,
    // drop-down image and list.
    view = Utils.findRequiredView(source, R.id.llBetaCategoryDataTitle, "field 'llBetaCategoryDataTitle' and method 'onClick'");
    target.llBetaCategoryDataTitle = Utils.castView(view, R.id.llBetaCategoryDataTitle, "field 'llBetaCategoryDataTitle'", RelativeLayout.class);
    llBetaCategoryDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBetaCategoryData = Utils.findRequiredViewAsType(source, R.id.llBetaCategoryData, "field 'llBetaCategoryData'", LinearLayout.class);
    target.tvBetaCategoryDataTitle = Utils.findRequiredViewAsType(source, R.id.tvBetaCategoryDataTitle, "field 'tvBetaCategoryDataTitle'", TextView.class);
    target.imgDropDownBetaCategoryData = Utils.findRequiredViewAsType(source, R.id.imgDropDownBetaCategoryData, "field 'imgDropDownBetaCategoryData'", ImageView.class);
    target.rvBetaCategoryData = Utils.findRequiredViewAsType(source, R.id.rvBetaCategoryData, "field 'rvBetaCategoryData'", RecyclerView.class);
    // The season Prom and Act cards are stored on the activity. The season Gr, Ach and Bal cards
    // are bound further down with both a field and a listener.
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
    // The season value and title text views are display-only, like the quarter text views.
    target.txtSeasonProm = Utils.findRequiredViewAsType(source, R.id.txtSeasonProm, "field 'txtSeasonProm'", TextView.class);
    target.txtSeasonAct = Utils.findRequiredViewAsType(source, R.id.txtSeasonAct, "field 'txtSeasonAct'", TextView.class);
    target.txtSeasonBal = Utils.findRequiredViewAsType(source, R.id.txtSeasonBal, "field 'txtSeasonBal'", TextView.class);
    target.txtSeasonAchTitle = Utils.findRequiredViewAsType(source, R.id.txtSeasonAchTitle, "field 'txtSeasonAchTitle'", TextView.class);
    target.txtSeasonAch = Utils.findRequiredViewAsType(source, R.id.txtSeasonAch, "field 'txtSeasonAch'", TextView.class);
    target.txtSeasonGrTitle = Utils.findRequiredViewAsType(source, R.id.txtSeasonGrTitle, "field 'txtSeasonGrTitle'", TextView.class);
    target.txtSeasonGr = Utils.findRequiredViewAsType(source, R.id.txtSeasonGr, "field 'txtSeasonGr'", TextView.class);
    // The second-quarter and season dividers are plain views, checked only for presence.
    target.llForQuarter2Divider = Utils.findRequiredView(source, R.id.llForQuarter2Divider, "field 'llForQuarter2Divider'");
    target.llSeasonDivider = Utils.findRequiredView(source, R.id.llSeasonDivider, "field 'llSeasonDivider'");
    // Although llSeason is a LinearLayout container, it is itself a click source and is recorded
    // in llSeasonView for unbind.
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
    // The season data and season team data title rows each get a listener. Their contents, lists
    // and progress bars are bound without one.
    view = Utils.findRequiredView(source, R.id.llSeasonDataTitle, "field 'llSeasonDataTitle' and method 'onClick'");
    target.llSeasonDataTitle = Utils.castView(view, R.id.llSeasonDataTitle, "field 'llSeasonDataTitle'", RelativeLayout.class);
    llSeasonDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSeasonData = Utils.findRequiredViewAsType(source, R.id.llSeasonData, "field 'llSeasonData'", LinearLayout.class);
    target.tvSeasonDataTitle = Utils.findRequiredViewAsType(source, R.id.tvSeasonDataTitle, "field 'tvSeasonDataTitle'", TextView.class);
    target.imgDropDownSeasonData = Utils.findRequiredViewAsType(source, R.id.imgDropDownSeasonData, "field 'imgDropDownSeasonData'", ImageView.class);
    target.rvSeasonData = Utils.findRequiredViewAsType(source, R.id.rvSeasonData, "field 'rvSeasonData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llSeasonTeamDataTitle, "field 'llSeasonTeamDataTitle' and method 'onClick'");
    target.llSeasonTeamDataTitle = Utils.castView(view, R.id.llSeasonTeamDataTitle, "field 'llSeasonTeamDataTitle'", RelativeLayout.class);
    llSeasonTeamDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSeasonTeamData = Utils.findRequiredViewAsType(source, R.id.llSeasonTeamData, "field 'llSeasonTeamData'", LinearLayout.class);
    target.tvSeasonTeamDataTitle = Utils.findRequiredViewAsType(source, R.id.tvSeasonTeamDataTitle, "field 'tvSeasonTeamDataTitle'", TextView.class);
    target.imgDropDownSeasonTeamData = Utils.findRequiredViewAsType(source, R.id.imgDropDownSeasonTeamData, "field 'imgDropDownSeasonTeamData'", ImageView.class);
    target.rvSeasonTeamData = Utils.findRequiredViewAsType(source, R.id.rvSeasonTeamData, "field 'rvSeasonTeamData'", RecyclerView.class);
    // The analyse card is clickable, while ivDataAnalysis below is only stored as an ImageView
    // field.
    view = Utils.findRequiredView(source, R.id.cardAnalyseData, "field 'cardAnalyseData' and method 'onClick'");
    target.cardAnalyseData = Utils.castView(view, R.id.cardAnalyseData, "field 'cardAnalyseData'", CardView.class);
    cardAnalyseDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDataAnalysis = Utils.findRequiredViewAsType(source, R.id.ivDataAnalysis, "field 'ivDataAnalysis'", ImageView.class);
    // The third-quarter views are bound in their own statement order: values and titles first,
    // then the clickable Act and Prom cards, then the quarter row.
    target.llForQuarter3Divider = Utils.findRequiredView(source, R.id.llForQuarter3Divider, "field 'llForQuarter3Divider'");
    target.txtFTQ3Gr = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Gr, "field 'txtFTQ3Gr'", TextView.class);
    target.txtFTQ3GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ3GrTitle, "field 'txtFTQ3GrTitle'", TextView.class);
    target.txtFTQ3Ach = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Ach, "field 'txtFTQ3Ach'", TextView.class);
    target.txtFTQ3AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ3AchTitle, "field 'txtFTQ3AchTitle'", TextView.class);
    target.txtFTQ3Bal = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Bal, "field 'txtFTQ3Bal'", TextView.class);
    target.txtFTQ3Act = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Act, "field 'txtFTQ3Act'", TextView.class);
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
    // The quarter-three row is clickable, like quarter two. Quarter one is bound as a plain
    // LinearLayout with no listener.
    view = Utils.findRequiredView(source, R.id.llForQuarter3, "field 'llForQuarter3' and method 'onClick'");
    target.llForQuarter3 = Utils.castView(view, R.id.llForQuarter3, "field 'llForQuarter3'", LinearLayout.class);
    llForQuarter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fourth-quarter set mirrors the third: divider, values and titles, the two clickable
    // cards, then the clickable row.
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
    // This is the last quarter row. Every quarter row except the first has a holder field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.llForQuarter4, "field 'llForQuarter4' and method 'onClick'");
    target.llForQuarter4 = Utils.castView(view, R.id.llForQuarter4, "field 'llForQuarter4'", LinearLayout.class);
    llForQuarter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four progress bars are plain typed fields. A missing one fails here even though the
    // lists they sit near were already bound.
    target.pbSeasonData = Utils.findRequiredViewAsType(source, R.id.pbSeasonData, "field 'pbSeasonData'", ProgressBar.class);
    target.pbSeasonTeamData = Utils.findRequiredViewAsType(source, R.id.pbSeasonTeamData, "field 'pbSeasonTeamData'", ProgressBar.class);
    target.pbBetaCategoryData = Utils.findRequiredViewAsType(source, R.id.pbBetaCategoryData, "field 'pbBetaCategoryData'", ProgressBar.class);
    target.pbTeamData = Utils.findRequiredViewAsType(source, R.id.pbTeamData, "field 'pbTeamData'", ProgressBar.class);
    // llRoot is required as a LinearLayout but gets no listener.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    // Both the open and close video images forward to the same onClick, so the activity tells them
    // apart only by the view argument.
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
    // The video container is display-only. Only the two images around it handle taps.
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.llVideoView, "field 'llVideoView'", LinearLayout.class);
    // These three season cards get both an activity field and a listener, unlike the click-only
    // FTM, LOA, quarter and FTY cards bound at the end.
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
    // The notification count text is bound before its clickable container rlNotification, which is
    // checked against RelativeLayout.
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
    // The custom report list, container, progress bar and drop-down image are plain fields. The
    // title row bound next is the clickable part.
    target.rvCustomizeReport = Utils.findRequiredViewAsType(source, R.id.rvCustomizeReport, "field 'rvCustomizeReport'", RecyclerView.class);
    target.llCustomizeReportData = Utils.findRequiredViewAsType(source, R.id.llCustomizeReportData, "field 'llCustomizeReportData'", LinearLayout.class);
    target.pbCustomizeReportData = Utils.findRequiredViewAsType(source, R.id.pbCustomizeReportData, "field 'pbCustomizeReportData'", ProgressBar.class);
    target.imgDropDownCustomizeReport = Utils.findRequiredViewAsType(source, R.id.imgDropDownCustomizeReport, "field 'imgDropDownCustomizeReport'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCustomizeReportTitle, "field 'llCustomizeReportTitle' and method 'onClick'");
    target.llCustomizeReportTitle = Utils.castView(view, R.id.llCustomizeReportTitle, "field 'llCustomizeReportTitle'", RelativeLayout.class);
    llCustomizeReportTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The from and to date labels are clickable TextViews, and each has its own holder so unbind
    // can detach its listener.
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
    // The four compare images are bound like the detail images: a field on the activity plus a
    // listener.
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
    // Click-only binding: the view is found and gets a listener but is never cast or stored on the
    // activity. The description names only the method, so a missing id reports method 'onClick'.
    view = Utils.findRequiredView(source, R.id.cardFTMVar, "method 'onClick'");
    // This holder is the binder's only reference to the card, so unbind would have no way to reach
    // its listener without it.
    cardFTMVarView = view;
    // As with every other listener here, a tap calls onClick with this card as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFTMAch, "method 'onClick'");
    cardFTMAchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFTMGr, "method 'onClick'");
    cardFTMGrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The quarter Bal, Ach and Gr cards are bound from quarter four down to quarter one. All are
    // click-only.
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
    // The FTY Bal, Ach, Gr and Prom cards close the click-only set. FTY Act alone was given an
    // activity field earlier.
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
    // This is the last lookup. Once it succeeds the constructor returns a fully bound binder, and
    // unbind then clears every field and listener set above.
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
   * Releases the bindings in two passes: first every view field the constructor set on the
   * activity, then every listener this binder attached. It must be called at most once per binder.
   */
  @Override
  public void unbind() {
    // Copied to a local first, so the rest of the method still has the activity after this.target
    // is nulled.
    HomeBLStateActivity target = this.target;
    // target is set in the constructor and cleared only here, so null means unbind already ran. A
    // second call throws IllegalStateException instead of dereferencing the holders, which by then
    // are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field marks the binder as used and drops its own reference to the activity
    // before any other cleanup.
    this.target = null;

    // Only fields assigned in the constructor are cleared here. After this point the activity's
    // code must not read them; for example, txtFTMProm is null until the views are bound again.
    target.llTableContainer = null;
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
    // Dividers and title labels are cleared the same way as the typed fields, because they too are
    // references the activity holds into the view tree.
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
    target.imgDrawer = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.toggleSwitchCategoryTeam = null;
    target.llTeamDataTitle = null;
    target.llTeamData = null;
    target.tvTeamDataTitle = null;
    target.imgDropDownTeamData = null;
    target.rvTeamData = null;
    target.llCategoryDataDateWiseTitle = null;
    target.tvCategoryDataDateWiseTitle = null;
    target.imgDropDownCategoryDataDateWise = null;
    target.pbCategoryDataDateWise = null;
    target.llCategoryDataDateWise = null;
    target.rvCategoryDataDateWise = null;
    target.llBetaCategoryDataTitle = null;
    target.llBetaCategoryData = null;
    target.tvBetaCategoryDataTitle = null;
    target.imgDropDownBetaCategoryData = null;
    target.rvBetaCategoryData = null;
    target.cardSeasonProm = null;
    target.cardSeasonAct = null;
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
    target.llSeasonDataTitle = null;
    target.llSeasonData = null;
    target.tvSeasonDataTitle = null;
    target.imgDropDownSeasonData = null;
    target.rvSeasonData = null;
    target.llSeasonTeamDataTitle = null;
    target.llSeasonTeamData = null;
    target.tvSeasonTeamDataTitle = null;
    target.imgDropDownSeasonTeamData = null;
    target.rvSeasonTeamData = null;
    target.cardAnalyseData = null;
    target.ivDataAnalysis = null;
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
    target.pbSeasonData = null;
    target.pbSeasonTeamData = null;
    target.pbBetaCategoryData = null;
    target.pbTeamData = null;
    // llRoot and the video views are cleared along with the rest. Nothing in unbind distinguishes
    // containers from leaf views.
    target.llRoot = null;
    target.imgWatchVideo = null;
    target.imgCloseVideo = null;
    target.llVideoView = null;
    target.cardSeasonGr = null;
    target.cardSeasonAch = null;
    target.cardSeasonBal = null;
    target.txtNotificationCount = null;
    target.rlNotification = null;
    target.rvCustomizeReport = null;
    target.llCustomizeReportData = null;
    target.pbCustomizeReportData = null;
    target.imgDropDownCustomizeReport = null;
    target.llCustomizeReportTitle = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.imgFTQ1Compare = null;
    target.imgFTQ2Compare = null;
    target.imgFTQ3Compare = null;
    target.imgFTQ4Compare = null;

    // Each listener is removed from the view it was set on, and then the holder is dropped. Each
    // listener holds the activity through the captured constructor parameter, so a view that
    // outlives the activity would otherwise keep it reachable and keep forwarding taps to it.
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
    txtPreviousYearSeasonView.setOnClickListener(null);
    txtPreviousYearSeasonView = null;
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    llTeamDataTitleView.setOnClickListener(null);
    llTeamDataTitleView = null;
    llCategoryDataDateWiseTitleView.setOnClickListener(null);
    llCategoryDataDateWiseTitleView = null;
    llBetaCategoryDataTitleView.setOnClickListener(null);
    llBetaCategoryDataTitleView = null;
    cardSeasonPromView.setOnClickListener(null);
    cardSeasonPromView = null;
    cardSeasonActView.setOnClickListener(null);
    cardSeasonActView = null;
    llSeasonView.setOnClickListener(null);
    llSeasonView = null;
    llSeasonDataTitleView.setOnClickListener(null);
    llSeasonDataTitleView = null;
    llSeasonTeamDataTitleView.setOnClickListener(null);
    llSeasonTeamDataTitleView = null;
    cardAnalyseDataView.setOnClickListener(null);
    cardAnalyseDataView = null;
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
    imgWatchVideoView.setOnClickListener(null);
    imgWatchVideoView = null;
    imgCloseVideoView.setOnClickListener(null);
    imgCloseVideoView = null;
    cardSeasonGrView.setOnClickListener(null);
    cardSeasonGrView = null;
    cardSeasonAchView.setOnClickListener(null);
    cardSeasonAchView = null;
    cardSeasonBalView.setOnClickListener(null);
    cardSeasonBalView = null;
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    llCustomizeReportTitleView.setOnClickListener(null);
    llCustomizeReportTitleView = null;
    txtFromDateView.setOnClickListener(null);
    txtFromDateView = null;
    txtToDateView.setOnClickListener(null);
    txtToDateView = null;
    imgFTQ1CompareView.setOnClickListener(null);
    imgFTQ1CompareView = null;
    imgFTQ2CompareView.setOnClickListener(null);
    imgFTQ2CompareView = null;
    imgFTQ3CompareView.setOnClickListener(null);
    imgFTQ3CompareView = null;
    imgFTQ4CompareView.setOnClickListener(null);
    imgFTQ4CompareView = null;
    // The click-only cards are released the same way. For them this is the only cleanup, because
    // the first pass had no activity field to null.
    cardFTMVarView.setOnClickListener(null);
    cardFTMVarView = null;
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
    // The last listener removed. After this the binder holds no view and no activity, and any
    // further call to unbind throws at the target check.
    cardFTYPromView.setOnClickListener(null);
    cardFTYPromView = null;
  }
}

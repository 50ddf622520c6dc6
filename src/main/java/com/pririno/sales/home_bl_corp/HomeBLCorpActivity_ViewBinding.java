/*
 * Connects HomeBLCorpActivity to the views of an inflated layout. The constructor looks up each
 * view by resource id, casts it to the type the activity field expects, stores it in that field,
 * and attaches a debounced click listener to each view listed for clicks. Every one of those
 * listeners forwards to the activity's single onClick, so that method receives the taps from all
 * of them. The binding keeps the activity and each clickable view until unbind() runs, which nulls
 * the activity's view fields and detaches each listener. unbind() may run only once, and the views
 * must already be in the hierarchy when the constructor runs.
 */
package com.pririno.sales.home_bl_corp;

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

/**
 * Implements Unbinder so the activity can hold the result of binding and call unbind() when its
 * views are to be released. The class keeps no state besides the target and the clickable views.
 */
public class HomeBLCorpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set once by the constructor and cleared by
   * unbind(), so a null value here marks a binding that has already been torn down and makes a
   * second unbind() throw.
   */
  private HomeBLCorpActivity target;

  // Views with click listeners, kept so unbind() can detach them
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
  private View txtPreviousYearSeasonView;
  private View llCategoryDataTitleView;
  private View imgDrawerView;
  private View llTeamDataTitleView;
  private View llBetaCategoryDataTitleView;
  private View cardSeasonPromView;
  private View cardSeasonActView;
  private View llSeasonView;
  private View llSeasonDataTitleView;
  private View llSeasonTeamDataTitleView;
  private View cardAnalyseDataView;
  private View llClientDataTitleView;
  private View cardFTQ3ActView;
  private View cardFTQ3PromView;
  private View llForQuarter3View;
  private View cardFTQ4ActView;
  private View cardFTQ4PromView;
  private View llForQuarter4View;
  private View llDCRView;
  private View imgFTQ1DetailView;
  private View imgFTQ2DetailView;
  private View imgFTQ3DetailView;
  private View imgFTQ4DetailView;
  private View imgWatchVideoView;
  private View imgCloseVideoView;
  private View rlNotificationView;
  private View imgFTQ1CompareView;
  private View imgFTQ2CompareView;
  private View imgFTQ3CompareView;
  private View imgFTQ4CompareView;
  /**
   * This field and the ones below it hold views that are bound only for their click listener. No
   * activity field is assigned for them, so these references are the only ones the binding keeps,
   * and unbind() needs them to detach the listeners.
   */
  private View cardFTMVarView;
  private View cardFTMAchView;
  private View cardFTMGrView;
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
  private View cardFTYPromView;
  private View cardFTYBalView;
  private View cardFTYAchView;
  private View cardFTYGrView;

  /**
   * Binds against the activity's decor view, which contains the content view, so it works only
   * after the layout has been set. If it is called earlier, the first required lookup finds
   * nothing and throws IllegalStateException.
   */
  public HomeBLCorpActivity_ViewBinding(HomeBLCorpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root to search, so the same bindings can run against any view that contains
   * all the ids below. Lookups run top to bottom with no rollback: if one id is missing or has the
   * wrong type, the exception leaves every field assigned before it still set on the activity, and
   * no binding object is returned that could unbind them.
   */
  public HomeBLCorpActivity_ViewBinding(final HomeBLCorpActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast and its listener setup. It is
    // reassigned for every clickable view, so the copy kept in the matching field is what
    // survives.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result. The quoted text only
    // feeds the exception message when the id is absent or the view has another type, so it has to
    // keep naming this field if the field is renamed, or the message will point at the wrong name.
    target.rvCategoryData = Utils.findRequiredViewAsType(source, R.id.rvCategoryData, "field 'rvCategoryData'", RecyclerView.class);
    target.llCategoryData = Utils.findRequiredViewAsType(source, R.id.llCategoryData, "field 'llCategoryData'", LinearLayout.class);
    target.tvCategoryDataTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryDataTitle, "field 'tvCategoryDataTitle'", TextView.class);
    target.llTableContainer = Utils.findRequiredViewAsType(source, R.id.llTableContainer, "field 'llTableContainer'", LinearLayout.class);
    target.llForQuarter1 = Utils.findRequiredViewAsType(source, R.id.llForQuarter1, "field 'llForQuarter1'", LinearLayout.class);
    // Clickable views take two steps instead of one. findRequiredView fetches the view untyped so
    // it can also get a listener, and castView then checks it against LinearLayout before it is
    // stored in the activity field; a wrong type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.llForQuarter2, "field 'llForQuarter2' and method 'onClick'");
    target.llForQuarter2 = Utils.castView(view, R.id.llForQuarter2, "field 'llForQuarter2'", LinearLayout.class);
    // Keeps the untyped reference so unbind() can detach the listener even after it has cleared
    // the activity's field.
    llForQuarter2View = view;
    // The debouncing listener drops a tap that arrives just after an earlier tap on any debounced
    // view was handled, before that handler's re-enable step has run on the main thread. This
    // keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter, not the target field. Clearing the field
        // in unbind() would therefore not stop this call on its own; only removing the listener
        // does.
        target.onClick(p0);
      }
    });
    // imgDropDown is only stored; nothing in this binding reacts to taps on it.
    target.imgDropDown = Utils.findRequiredViewAsType(source, R.id.imgDropDown, "field 'imgDropDown'", ImageView.class);
    // The FTM text views are bound in the order Prom, Act, Bal, Ach, Gr. The FTQ1, FTQ2, FTQ3,
    // FTQ4 and FTY groups reuse the same five suffixes, each with its own id. The order of lookups
    // matters only for which missing id is reported first.
    target.txtFTMProm = Utils.findRequiredViewAsType(source, R.id.txtFTMProm, "field 'txtFTMProm'", TextView.class);
    target.txtFTMAct = Utils.findRequiredViewAsType(source, R.id.txtFTMAct, "field 'txtFTMAct'", TextView.class);
    target.txtFTMBal = Utils.findRequiredViewAsType(source, R.id.txtFTMBal, "field 'txtFTMBal'", TextView.class);
    target.txtFTMAch = Utils.findRequiredViewAsType(source, R.id.txtFTMAch, "field 'txtFTMAch'", TextView.class);
    target.txtFTMGr = Utils.findRequiredViewAsType(source, R.id.txtFTMGr, "field 'txtFTMGr'", TextView.class);
    // The LOA group binds Act, Prom, Avg, Proj and Gap texts, so it does not follow the
    // Prom/Act/Bal/Ach/Gr pattern of the other groups.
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
    // The FTQ1 texts are bound after FTQ2's. Each lookup searches the same source tree
    // independently, so swapping these blocks changes nothing but the order of failure reports.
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
    // txtPromise and txtPromiseYear are display-only TextViews. Like every field here, they stay
    // valid only until unbind() sets them to null.
    target.txtPromise = Utils.findRequiredViewAsType(source, R.id.txtPromise, "field 'txtPromise'", TextView.class);
    target.txtPromiseYear = Utils.findRequiredViewAsType(source, R.id.txtPromiseYear, "field 'txtPromiseYear'", TextView.class);
    // cardFTMProm is the first CardView in a run of clickable cards. Each follows the same find,
    // cast, store and listen sequence, and the card itself is the view handed to the activity's
    // onClick when it fires.
    view = Utils.findRequiredView(source, R.id.cardFTMProm, "field 'cardFTMProm' and method 'onClick'");
    target.cardFTMProm = Utils.castView(view, R.id.cardFTMProm, "field 'cardFTMProm'", CardView.class);
    cardFTMPromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the Act card of the FTM row. Its listener is a separate object from the Prom card's,
    // but both end in the same onClick call.
    view = Utils.findRequiredView(source, R.id.cardFTMAct, "field 'cardFTMAct' and method 'onClick'");
    target.cardFTMAct = Utils.castView(view, R.id.cardFTMAct, "field 'cardFTMAct'", CardView.class);
    cardFTMActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Of the LOA views, only the Act and Avg cards get listeners in this binding. The LOA Prom,
    // Proj and Gap texts are bound without any clickable card of their own.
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
    // The FTQ2 Prom and Act cards are cast to CardView. If the layout uses another container type
    // for these ids, castView throws before the listener is attached.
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
    // The FTQ1 cards mirror FTQ2. Their Bal, Ach and Gr cards are bound further down, without
    // activity fields.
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
    // Of the FTY cards, only Act is stored in an activity field. The FTY Prom, Bal, Ach and Gr
    // cards appear near the end with listeners only.
    view = Utils.findRequiredView(source, R.id.cardFTYAct, "field 'cardFTYAct' and method 'onClick'");
    target.cardFTYAct = Utils.castView(view, R.id.cardFTYAct, "field 'cardFTYAct'", CardView.class);
    cardFTYActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a TextView with a click listener. On Android, attaching the listener also marks the
    // view clickable, and setting the listener to null in unbind() does not clear that flag.
    view = Utils.findRequiredView(source, R.id.txtCurrentYear, "field 'txtCurrentYear' and method 'onClick'");
    target.txtCurrentYear = Utils.castView(view, R.id.txtCurrentYear, "field 'txtCurrentYear'", TextView.class);
    txtCurrentYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtPreviousYear and txtPreviousYearSeason follow the same pattern. All three year texts
    // share onClick, so within that call the passed view is what separates a tap on one from a tap
    // on another.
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
    // Divider views go through findRequiredView with no cast, so the activity fields for them must
    // be declared as View, and any concrete layout class can sit behind those ids.
    target.llForQuarterDivider = Utils.findRequiredView(source, R.id.llForQuarterDivider, "field 'llForQuarterDivider'");
    // The Ach and Gr title texts are separate views from the Ach and Gr values, one pair per
    // group, so each label and its number are distinct fields on the activity.
    target.txtFTMAchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTMAchTitle, "field 'txtFTMAchTitle'", TextView.class);
    target.txtFTQ2AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ2AchTitle, "field 'txtFTQ2AchTitle'", TextView.class);
    target.txtFTQ1AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ1AchTitle, "field 'txtFTQ1AchTitle'", TextView.class);
    target.txtFTYAchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTYAchTitle, "field 'txtFTYAchTitle'", TextView.class);
    target.txtLOAGapTitle = Utils.findRequiredViewAsType(source, R.id.txtLOAGapTitle, "field 'txtLOAGapTitle'", TextView.class);
    target.txtFTMGrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTMGrTitle, "field 'txtFTMGrTitle'", TextView.class);
    target.txtFTQ2GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ2GrTitle, "field 'txtFTQ2GrTitle'", TextView.class);
    target.txtFTQ1GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ1GrTitle, "field 'txtFTQ1GrTitle'", TextView.class);
    target.txtFTYGrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTYGrTitle, "field 'txtFTYGrTitle'", TextView.class);
    // imgDropDownCategoryData is bound before its title row. Nothing depends on this order,
    // because each lookup searches the whole source tree.
    target.imgDropDownCategoryData = Utils.findRequiredViewAsType(source, R.id.imgDropDownCategoryData, "field 'imgDropDownCategoryData'", ImageView.class);
    // llCategoryDataTitle is a clickable LinearLayout, while the matching llCategoryData,
    // tvCategoryDataTitle and rvCategoryData were bound earlier without listeners.
    view = Utils.findRequiredView(source, R.id.llCategoryDataTitle, "field 'llCategoryDataTitle' and method 'onClick'");
    target.llCategoryDataTitle = Utils.castView(view, R.id.llCategoryDataTitle, "field 'llCategoryDataTitle'", LinearLayout.class);
    llCategoryDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgDrawer gets the same debounced listener as the data cards, so a tap on it goes through
    // the same onClick as every other tap wired in this binding.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollView and swipeRefreshLayout are only stored. Any scroll or refresh listener has to be
    // attached by the activity itself, since none is set here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Team data uses the same set of views as category data. llTeamDataTitle takes clicks, while
    // llTeamData, tvTeamDataTitle, imgDropDownTeamData and rvTeamData are plain fields.
    view = Utils.findRequiredView(source, R.id.llTeamDataTitle, "field 'llTeamDataTitle' and method 'onClick'");
    target.llTeamDataTitle = Utils.castView(view, R.id.llTeamDataTitle, "field 'llTeamDataTitle'", LinearLayout.class);
    llTeamDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTeamData = Utils.findRequiredViewAsType(source, R.id.llTeamData, "field 'llTeamData'", LinearLayout.class);
    target.tvTeamDataTitle = Utils.findRequiredViewAsType(source, R.id.tvTeamDataTitle, "field 'tvTeamDataTitle'", TextView.class);
    target.imgDropDownTeamData = Utils.findRequiredViewAsType(source, R.id.imgDropDownTeamData, "field 'imgDropDownTeamData'", ImageView.class);
    target.rvTeamData = Utils.findRequiredViewAsType(source, R.id.rvTeamData, "field 'rvTeamData'", RecyclerView.class);
    // The beta category views repeat that arrangement with their own ids. Their title row is a
    // LinearLayout, like the team and category rows.
    view = Utils.findRequiredView(source, R.id.llBetaCategoryDataTitle, "field 'llBetaCategoryDataTitle' and method 'onClick'");
    target.llBetaCategoryDataTitle = Utils.castView(view, R.id.llBetaCategoryDataTitle, "field 'llBetaCategoryDataTitle'", LinearLayout.class);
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
    // The season has only Prom and Act cards. The season Bal, Ach and Gr values below are texts,
    // with no cards bound for them.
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
    // The season texts include AchTitle and GrTitle next to their values, matching the title views
    // of the quarter groups.
    target.txtSeasonProm = Utils.findRequiredViewAsType(source, R.id.txtSeasonProm, "field 'txtSeasonProm'", TextView.class);
    target.txtSeasonAct = Utils.findRequiredViewAsType(source, R.id.txtSeasonAct, "field 'txtSeasonAct'", TextView.class);
    target.txtSeasonBal = Utils.findRequiredViewAsType(source, R.id.txtSeasonBal, "field 'txtSeasonBal'", TextView.class);
    target.txtSeasonAchTitle = Utils.findRequiredViewAsType(source, R.id.txtSeasonAchTitle, "field 'txtSeasonAchTitle'", TextView.class);
    target.txtSeasonAch = Utils.findRequiredViewAsType(source, R.id.txtSeasonAch, "field 'txtSeasonAch'", TextView.class);
    target.txtSeasonGrTitle = Utils.findRequiredViewAsType(source, R.id.txtSeasonGrTitle, "field 'txtSeasonGrTitle'", TextView.class);
    target.txtSeasonGr = Utils.findRequiredViewAsType(source, R.id.txtSeasonGr, "field 'txtSeasonGr'", TextView.class);
    // llForQuarter2Divider and llSeasonDivider are untyped like the first divider, so changing the
    // view class behind these ids in the layout cannot make a cast fail.
    target.llForQuarter2Divider = Utils.findRequiredView(source, R.id.llForQuarter2Divider, "field 'llForQuarter2Divider'");
    target.llSeasonDivider = Utils.findRequiredView(source, R.id.llSeasonDivider, "field 'llSeasonDivider'");
    // llSeason is a clickable LinearLayout. By contrast, llForQuarter1 is bound without a
    // listener, and llForQuarter2, llForQuarter3 and llForQuarter4 are the clickable quarter rows.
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
    // Unlike the other data title rows, llSeasonDataTitle is cast to RelativeLayout. Changing that
    // element to a LinearLayout in the layout makes castView throw here even though the id still
    // resolves.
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
    // The season list field is rvSeasonCategory rather than a name ending in Data, so searches for
    // the season data views by suffix miss it.
    target.rvSeasonCategory = Utils.findRequiredViewAsType(source, R.id.rvSeasonCategory, "field 'rvSeasonCategory'", RecyclerView.class);
    // pbSeasonData is the only ProgressBar bound here, and it is stored without a listener.
    target.pbSeasonData = Utils.findRequiredViewAsType(source, R.id.pbSeasonData, "field 'pbSeasonData'", ProgressBar.class);
    // The season team title row goes back to LinearLayout, so llSeasonDataTitle is the only title
    // row that needs the RelativeLayout type.
    view = Utils.findRequiredView(source, R.id.llSeasonTeamDataTitle, "field 'llSeasonTeamDataTitle' and method 'onClick'");
    target.llSeasonTeamDataTitle = Utils.castView(view, R.id.llSeasonTeamDataTitle, "field 'llSeasonTeamDataTitle'", LinearLayout.class);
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
    // cardAnalyseData is clickable, while ivDataAnalysis, bound right after it, is a plain
    // ImageView field with no listener.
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
    target.txtSeasonPeriod = Utils.findRequiredViewAsType(source, R.id.txtSeasonPeriod, "field 'txtSeasonPeriod'", TextView.class);
    // The client data title row follows the clickable-header pattern, with its own title text,
    // arrow image, container and list bound next as plain fields.
    view = Utils.findRequiredView(source, R.id.llClientDataTitle, "field 'llClientDataTitle' and method 'onClick'");
    target.llClientDataTitle = Utils.castView(view, R.id.llClientDataTitle, "field 'llClientDataTitle'", LinearLayout.class);
    llClientDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClientDataTitle = Utils.findRequiredViewAsType(source, R.id.tvClientDataTitle, "field 'tvClientDataTitle'", TextView.class);
    target.imgDropDownClientData = Utils.findRequiredViewAsType(source, R.id.imgDropDownClientData, "field 'imgDropDownClientData'", ImageView.class);
    target.llClientData = Utils.findRequiredViewAsType(source, R.id.llClientData, "field 'llClientData'", LinearLayout.class);
    target.rvClientData = Utils.findRequiredViewAsType(source, R.id.rvClientData, "field 'rvClientData'", RecyclerView.class);
    // txtForTheMonthTitle and txtForTheYearTitle are plain TextViews, and this binding makes
    // neither of them clickable.
    target.txtForTheMonthTitle = Utils.findRequiredViewAsType(source, R.id.txtForTheMonthTitle, "field 'txtForTheMonthTitle'", TextView.class);
    target.txtForTheYearTitle = Utils.findRequiredViewAsType(source, R.id.txtForTheYearTitle, "field 'txtForTheYearTitle'", TextView.class);
    // The FTQ3 group binds its texts in a different order from FTQ1 and FTQ2, with Gr first and
    // Prom last. Since each lookup is independent, only the order in which a missing id is
    // reported differs.
    target.llForQuarter3Divider = Utils.findRequiredView(source, R.id.llForQuarter3Divider, "field 'llForQuarter3Divider'");
    target.txtFTQ3Gr = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Gr, "field 'txtFTQ3Gr'", TextView.class);
    target.txtFTQ3GrTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ3GrTitle, "field 'txtFTQ3GrTitle'", TextView.class);
    target.txtFTQ3Ach = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Ach, "field 'txtFTQ3Ach'", TextView.class);
    target.txtFTQ3AchTitle = Utils.findRequiredViewAsType(source, R.id.txtFTQ3AchTitle, "field 'txtFTQ3AchTitle'", TextView.class);
    target.txtFTQ3Bal = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Bal, "field 'txtFTQ3Bal'", TextView.class);
    target.txtFTQ3Act = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Act, "field 'txtFTQ3Act'", TextView.class);
    // In FTQ3 the Act card is bound before the Prom card, the opposite of FTQ1 and FTQ2. The
    // listeners are identical, so this order has no effect on behaviour.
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
    // imgDropDownFTQ3 is a plain image; the clickable part of the third quarter is llForQuarter3
    // below.
    target.txtFTQ3Prom = Utils.findRequiredViewAsType(source, R.id.txtFTQ3Prom, "field 'txtFTQ3Prom'", TextView.class);
    target.imgDropDownFTQ3 = Utils.findRequiredViewAsType(source, R.id.imgDropDownFTQ3, "field 'imgDropDownFTQ3'", ImageView.class);
    // llForQuarter3 mirrors llForQuarter2: the row itself takes taps and is cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.llForQuarter3, "field 'llForQuarter3' and method 'onClick'");
    target.llForQuarter3 = Utils.castView(view, R.id.llForQuarter3, "field 'llForQuarter3'", LinearLayout.class);
    llForQuarter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // FTQ4 repeats the FTQ3 sequence exactly, from its divider through to llForQuarter4, with each
    // id and field carrying 4 in place of 3.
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
    // castView checks with the class passed in, so a subclass of LinearLayout behind llDCR still
    // passes, while an unrelated layout type throws.
    view = Utils.findRequiredView(source, R.id.llDCR, "field 'llDCR' and method 'onClick'");
    target.llDCR = Utils.castView(view, R.id.llDCR, "field 'llDCR'", LinearLayout.class);
    llDCRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot is stored only; no listener and no cast beyond LinearLayout.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    // The Detail images, one per quarter, are each clickable ImageViews. A layout that drops any
    // quarter's detail icon breaks the whole bind, because every lookup here is required.
    view = Utils.findRequiredView(source, R.id.imgFTQ1Detail, "field 'imgFTQ1Detail' and method 'onClick'");
    target.imgFTQ1Detail = Utils.castView(view, R.id.imgFTQ1Detail, "field 'imgFTQ1Detail'", ImageView.class);
    imgFTQ1DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.imgFTQ4Detail, "field 'imgFTQ4Detail' and method 'onClick'");
    target.imgFTQ4Detail = Utils.castView(view, R.id.imgFTQ4Detail, "field 'imgFTQ4Detail'", ImageView.class);
    imgFTQ4DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgWatchVideo and imgCloseVideo both go through onClick, while the llVideoView container
    // bound after them has no listener.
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
    target.txtNotificationCount = Utils.findRequiredViewAsType(source, R.id.txtNotificationCount, "field 'txtNotificationCount'", TextView.class);
    // rlNotification is cast to RelativeLayout, and txtNotificationCount, bound just before it, is
    // a plain TextView field.
    view = Utils.findRequiredView(source, R.id.rlNotification, "field 'rlNotification' and method 'onClick'");
    target.rlNotification = Utils.castView(view, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    rlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Compare images follow the Detail images' pattern, one per quarter, bound in quarter
    // order.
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
    // From here on, views are looked up only to receive a listener. The description names just the
    // method, and no castView runs, so these ids may point at any view type, and no activity field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.cardFTMVar, "method 'onClick'");
    cardFTMVarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The FTM Ach and Gr cards complete the FTM row along with cardFTMVar. Together with the
    // earlier Prom and Act cards, every FTM card bound here forwards to onClick.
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
    // The Bal, Ach and Gr cards are bound per quarter from FTQ4 down to FTQ1, in the same order as
    // their fields are declared above.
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
    // The FTY Prom, Bal, Ach and Gr cards close the list. With cardFTYAct bound earlier, each FTY
    // card in this binding sends taps to onClick.
    view = Utils.findRequiredView(source, R.id.cardFTYProm, "method 'onClick'");
    cardFTYPromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // This is the last listener attached. Once the constructor returns, every view stored in this
    // class's listener fields carries a debounced listener.
    view = Utils.findRequiredView(source, R.id.cardFTYGr, "method 'onClick'");
    cardFTYGrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Tears the binding down in two passes. First the activity's view fields are nulled; then each
   * stored clickable view loses its listener and its reference here. Listeners that the activity
   * attached by itself are not touched.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the field can be cleared before the work starts, while the
    // activity stays reachable for nulling its fields.
    HomeBLCorpActivity target = this.target;
    // A second call finds the field null and throws IllegalStateException with a clear message,
    // instead of failing with a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means that if any step below threw, a retry would report the
    // binding as cleared rather than repeat half the work.
    this.target = null;

    // Each activity field the constructor assigned is nulled here. After this, reading those
    // fields gives null until the activity binds again.
    target.rvCategoryData = null;
    target.llCategoryData = null;
    target.tvCategoryDataTitle = null;
    target.llTableContainer = null;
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
    target.imgDropDownCategoryData = null;
    target.llCategoryDataTitle = null;
    target.imgDrawer = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.llTeamDataTitle = null;
    target.llTeamData = null;
    target.tvTeamDataTitle = null;
    target.imgDropDownTeamData = null;
    target.rvTeamData = null;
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
    target.rvSeasonCategory = null;
    target.pbSeasonData = null;
    target.llSeasonTeamDataTitle = null;
    target.llSeasonTeamData = null;
    target.tvSeasonTeamDataTitle = null;
    target.imgDropDownSeasonTeamData = null;
    target.rvSeasonTeamData = null;
    target.cardAnalyseData = null;
    target.ivDataAnalysis = null;
    target.txtSeasonPeriod = null;
    target.llClientDataTitle = null;
    target.tvClientDataTitle = null;
    target.imgDropDownClientData = null;
    target.llClientData = null;
    target.rvClientData = null;
    target.txtForTheMonthTitle = null;
    target.txtForTheYearTitle = null;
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
    target.llRoot = null;
    target.imgFTQ1Detail = null;
    target.imgFTQ2Detail = null;
    target.imgFTQ3Detail = null;
    target.imgFTQ4Detail = null;
    target.imgWatchVideo = null;
    target.imgCloseVideo = null;
    target.llVideoView = null;
    target.txtNotificationCount = null;
    target.rlNotification = null;
    target.imgFTQ1Compare = null;
    target.imgFTQ2Compare = null;
    target.imgFTQ3Compare = null;
    target.imgFTQ4Compare = null;

    // Each clickable view is detached and forgotten. Without this, the views would keep listeners
    // that still reach the activity through the captured constructor parameter.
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
    txtPreviousYearSeasonView.setOnClickListener(null);
    txtPreviousYearSeasonView = null;
    llCategoryDataTitleView.setOnClickListener(null);
    llCategoryDataTitleView = null;
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    llTeamDataTitleView.setOnClickListener(null);
    llTeamDataTitleView = null;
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
    llClientDataTitleView.setOnClickListener(null);
    llClientDataTitleView = null;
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
    imgFTQ1DetailView.setOnClickListener(null);
    imgFTQ1DetailView = null;
    imgFTQ2DetailView.setOnClickListener(null);
    imgFTQ2DetailView = null;
    imgFTQ3DetailView.setOnClickListener(null);
    imgFTQ3DetailView = null;
    imgFTQ4DetailView.setOnClickListener(null);
    imgFTQ4DetailView = null;
    imgWatchVideoView.setOnClickListener(null);
    imgWatchVideoView = null;
    imgCloseVideoView.setOnClickListener(null);
    imgCloseVideoView = null;
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    imgFTQ1CompareView.setOnClickListener(null);
    imgFTQ1CompareView = null;
    imgFTQ2CompareView.setOnClickListener(null);
    imgFTQ2CompareView = null;
    imgFTQ3CompareView.setOnClickListener(null);
    imgFTQ3CompareView = null;
    imgFTQ4CompareView.setOnClickListener(null);
    imgFTQ4CompareView = null;
    // The listener-only views get the same treatment. Since no activity field was assigned for
    // them, these stored references are what make removing their listeners possible.
    cardFTMVarView.setOnClickListener(null);
    cardFTMVarView = null;
    cardFTMAchView.setOnClickListener(null);
    cardFTMAchView = null;
    cardFTMGrView.setOnClickListener(null);
    cardFTMGrView = null;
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
    cardFTYPromView.setOnClickListener(null);
    cardFTYPromView = null;
    cardFTYBalView.setOnClickListener(null);
    cardFTYBalView = null;
    cardFTYAchView.setOnClickListener(null);
    cardFTYAchView = null;
    // After the last view is cleared, this binding holds no view or activity references. Calling
    // unbind() again throws, as checked at the top.
    cardFTYGrView.setOnClickListener(null);
    cardFTYGrView = null;
  }
}

/*
 * Connects the rate-approval status screen's layout to the activity. The constructor finds each
 * view by id under a root view, casts it to the field's type and stores it on the activity. Ten of
 * those views also get a click listener that forwards to the activity's single onClick(View), and
 * this object keeps a reference to each of them. unbind() nulls every field it set and removes
 * those listeners. It can run only once: a second call throws IllegalStateException. Create the
 * binding on the UI thread after the layout is inflated, because a missing id makes the lookup
 * throw.
 */
package com.pririno.sales.rate_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.pririno.sales.R;

public class RateApprovalStatusActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind() sets it to null, which is also how a second
   * unbind() is detected.
   */
  private RateApprovalStatusActivity target;

  /**
   * One reference is kept for each view that gets a click listener, so unbind() can remove that
   * listener without going through the activity's field.
   */
  private View viewImgDrawer;

  private View viewImgMenu;

  private View viewCardTotalRequest;

  private View viewCardApproved;

  private View viewCardReferBack;

  private View viewCardEscalate;

  private View viewCardPending;

  private View viewCardRejected;

  private View viewLlRemarks;

  private View viewTxtOpenReport;

  /**
   * Searches the window's decor view, so the content view must already be set; otherwise every
   * required lookup fails.
   */
  @UiThread
  public RateApprovalStatusActivity_ViewBinding(RateApprovalStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; any view works as long as all the ids used below are
   * under it.
   */
  @UiThread
  public RateApprovalStatusActivity_ViewBinding(final RateApprovalStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source, and the
    // description string goes into that message. A layout missing any bound id therefore fails
    // here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    // castView throws IllegalStateException, with the same description, if the view found is not
    // an ImageView.
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    viewImgDrawer = view;
    // DebouncingOnClickListener passes a click on only while no earlier debounced click is waiting
    // for its re-enable post. A double tap, or taps on two bound views in the same frame,
    // therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the same onClick, so the activity has to tell the sources
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    viewImgMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step; the same missing-id and
    // wrong-type exceptions apply.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.toggleViewType = Utils.findRequiredViewAsType(source, R.id.toggleViewType, "field 'toggleViewType'", ToggleSwitch.class);
    target.txtTotalRequest = Utils.findRequiredViewAsType(source, R.id.txtTotalRequest, "field 'txtTotalRequest'", TextView.class);
    target.txtApproved = Utils.findRequiredViewAsType(source, R.id.txtApproved, "field 'txtApproved'", TextView.class);
    target.txtPending = Utils.findRequiredViewAsType(source, R.id.txtPending, "field 'txtPending'", TextView.class);
    target.txtRejected = Utils.findRequiredViewAsType(source, R.id.txtRejected, "field 'txtRejected'", TextView.class);
    target.txtEscalate = Utils.findRequiredViewAsType(source, R.id.txtEscalate, "field 'txtEscalate'", TextView.class);
    target.txtReferBack = Utils.findRequiredViewAsType(source, R.id.txtReferBack, "field 'txtReferBack'", TextView.class);
    // The six status cards follow the same steps as the header icons: stored on the activity, kept
    // here, and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.cardTotalRequest, "field 'cardTotalRequest' and method 'onClick'");
    target.cardTotalRequest = Utils.castView(view, R.id.cardTotalRequest, "field 'cardTotalRequest'", CardView.class);
    viewCardTotalRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardApproved, "field 'cardApproved' and method 'onClick'");
    target.cardApproved = Utils.castView(view, R.id.cardApproved, "field 'cardApproved'", CardView.class);
    viewCardApproved = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardReferBack, "field 'cardReferBack' and method 'onClick'");
    target.cardReferBack = Utils.castView(view, R.id.cardReferBack, "field 'cardReferBack'", CardView.class);
    viewCardReferBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardEscalate, "field 'cardEscalate' and method 'onClick'");
    target.cardEscalate = Utils.castView(view, R.id.cardEscalate, "field 'cardEscalate'", CardView.class);
    viewCardEscalate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardPending, "field 'cardPending' and method 'onClick'");
    target.cardPending = Utils.castView(view, R.id.cardPending, "field 'cardPending'", CardView.class);
    viewCardPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardRejected, "field 'cardRejected' and method 'onClick'");
    target.cardRejected = Utils.castView(view, R.id.cardRejected, "field 'cardRejected'", CardView.class);
    viewCardRejected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // llRemarks is a LinearLayout, but it gets the same forwarding listener as the buttons and
    // cards.
    view = Utils.findRequiredView(source, R.id.llRemarks, "field 'llRemarks' and method 'onClick'");
    target.llRemarks = Utils.castView(view, R.id.llRemarks, "field 'llRemarks'", LinearLayout.class);
    viewLlRemarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot stays a plain View, so no cast or type check is done for it.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    // txtOpenReport is the last clickable view; it is a TextView and still gets the shared
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.txtOpenReport, "field 'txtOpenReport' and method 'onClick'");
    target.txtOpenReport = Utils.castView(view, R.id.txtOpenReport, "field 'txtOpenReport'", TextView.class);
    viewTxtOpenReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateApprovalStatusActivity target = this.target;
    // After the first call target is null, so every later call stops here with an exception
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so the guard also trips on a retry if a later
    // step in this method throws.
    this.target = null;

    // Clears each field the constructor set; code that touches these views after unbind() sees
    // null instead of a detached view.
    target.imgDrawer = null;
    target.imgMenu = null;
    target.rvData = null;
    target.toggleViewType = null;
    target.txtTotalRequest = null;
    target.txtApproved = null;
    target.txtPending = null;
    target.txtRejected = null;
    target.txtEscalate = null;
    target.txtReferBack = null;
    target.cardTotalRequest = null;
    target.cardApproved = null;
    target.cardReferBack = null;
    target.cardEscalate = null;
    target.cardPending = null;
    target.cardRejected = null;
    target.txtError = null;
    target.nestedScrollView = null;
    target.llRemarks = null;
    target.llRoot = null;
    target.txtOpenReport = null;

    // Removing each listener cuts the link from the view back to the activity through the
    // anonymous listener. Nulling the kept reference then drops this object's hold on the view.
    viewImgDrawer.setOnClickListener(null);
    viewImgDrawer = null;
    viewImgMenu.setOnClickListener(null);
    viewImgMenu = null;
    viewCardTotalRequest.setOnClickListener(null);
    viewCardTotalRequest = null;
    viewCardApproved.setOnClickListener(null);
    viewCardApproved = null;
    viewCardReferBack.setOnClickListener(null);
    viewCardReferBack = null;
    viewCardEscalate.setOnClickListener(null);
    viewCardEscalate = null;
    viewCardPending.setOnClickListener(null);
    viewCardPending = null;
    viewCardRejected.setOnClickListener(null);
    viewCardRejected = null;
    viewLlRemarks.setOnClickListener(null);
    viewLlRemarks = null;
    viewTxtOpenReport.setOnClickListener(null);
    viewTxtOpenReport = null;
  }
}

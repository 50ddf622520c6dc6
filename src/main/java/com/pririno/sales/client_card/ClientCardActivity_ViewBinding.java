/*
 * Connects the client card activity to its layout. The constructor looks up each view by id and
 * stores it in the matching activity field. It attaches a debounced click listener to five
 * tappable views: client search, agency name, drawer icon, buying pattern button and full
 * touch-point button. Each listener forwards to the activity's onClick. The fields are valid from
 * construction until unbind, which nulls them, detaches the listeners and refuses a second call. A
 * missing id or a view of the wrong class makes construction throw, naming the field.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.pririno.sales.R;

public class ClientCardActivity_ViewBinding implements Unbinder {
  private ClientCardActivity target;

  /**
   * References kept for the five click targets so unbind can remove their listeners; by that point
   * the activity's own fields have already been set to null.
   */
  private View txtSearchClientView;

  private View txtAgencyNameView;

  private View imgDrawerView;

  private View btnBuyingPatternView;

  private View btnClientTouchViewFullView;

  @UiThread
  public ClientCardActivity_ViewBinding(ClientCardActivity target) {
    // Searches the whole window from its decor view, so it must run after setContentView, once the
    // layout's views exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientCardActivity_ViewBinding(final ClientCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a change of view class in the layout fails
    // here instead of at first use in the activity.
    target.txtClientGroupCode = Utils.findRequiredViewAsType(source, R.id.txtClientGroupCode, "field 'txtClientGroupCode'", TextView.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.txtFoundationDate = Utils.findRequiredViewAsType(source, R.id.txtFoundationDate, "field 'txtFoundationDate'", TextView.class);
    // The turnover titles and values are four separate views: txtTurnoverAllTitle goes with
    // txtTurnoverAll, and txtTurnoverDBTitle with txtTurnoverDB.
    target.txtTurnoverAllTitle = Utils.findRequiredViewAsType(source, R.id.txtTurnoverAllTitle, "field 'txtTurnoverAllTitle'", TextView.class);
    target.txtTurnoverDBTitle = Utils.findRequiredViewAsType(source, R.id.txtTurnoverDBTitle, "field 'txtTurnoverDBTitle'", TextView.class);
    target.txtTurnoverAll = Utils.findRequiredViewAsType(source, R.id.txtTurnoverAll, "field 'txtTurnoverAll'", TextView.class);
    target.txtTurnoverDB = Utils.findRequiredViewAsType(source, R.id.txtTurnoverDB, "field 'txtTurnoverDB'", TextView.class);
    target.edtClientChallenges = Utils.findRequiredViewAsType(source, R.id.edtClientChallenges, "field 'edtClientChallenges'", TextInputEditText.class);
    // Each touch-point section below is bound as three views: its RecyclerView, the
    // HorizontalScrollView around it and an error TextView.
    target.rvClientMarketShare = Utils.findRequiredViewAsType(source, R.id.rvClientMarketShare, "field 'rvClientMarketShare'", RecyclerView.class);
    target.rvClientTouchPointsPreferences = Utils.findRequiredViewAsType(source, R.id.rvClientTouchPointsPreferences, "field 'rvClientTouchPointsPreferences'", RecyclerView.class);
    target.hsClientTouchPointsPreferences = Utils.findRequiredViewAsType(source, R.id.hsClientTouchPointsPreferences, "field 'hsClientTouchPointsPreferences'", HorizontalScrollView.class);
    target.txtClientTPPreferenceError = Utils.findRequiredViewAsType(source, R.id.txtClientTPPreferenceError, "field 'txtClientTPPreferenceError'", TextView.class);
    target.rvClientTouchPointsNature = Utils.findRequiredViewAsType(source, R.id.rvClientTouchPointsNature, "field 'rvClientTouchPointsNature'", RecyclerView.class);
    target.hsClientTouchPointsNature = Utils.findRequiredViewAsType(source, R.id.hsClientTouchPointsNature, "field 'hsClientTouchPointsNature'", HorizontalScrollView.class);
    target.txtClientTPNatureError = Utils.findRequiredViewAsType(source, R.id.txtClientTPNatureError, "field 'txtClientTPNatureError'", TextView.class);
    target.rvClientTouchPoints = Utils.findRequiredViewAsType(source, R.id.rvClientTouchPoints, "field 'rvClientTouchPoints'", RecyclerView.class);
    target.hsClientTouchPoints = Utils.findRequiredViewAsType(source, R.id.hsClientTouchPoints, "field 'hsClientTouchPoints'", HorizontalScrollView.class);
    target.txtClientTPError = Utils.findRequiredViewAsType(source, R.id.txtClientTPError, "field 'txtClientTPError'", TextView.class);
    // Clickable views are bound in two steps. findRequiredView fetches the plain View for the
    // listener, then castView checks its class for the field. The same View object is saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.txtAgencyName, "field 'txtAgencyName' and method 'onClick'");
    target.txtAgencyName = Utils.castView(view, R.id.txtAgencyName, "field 'txtAgencyName'", TextView.class);
    txtAgencyNameView = view;
    // Like every click binding here, this calls the activity's single onClick, which must tell the
    // five views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agency touch-point and ad spend tables have no scroll view bound here; their error views
    // follow with the market share one.
    target.rvAgencyTouchPoints = Utils.findRequiredViewAsType(source, R.id.rvAgencyTouchPoints, "field 'rvAgencyTouchPoints'", RecyclerView.class);
    target.rvAdSpendBudget = Utils.findRequiredViewAsType(source, R.id.rvAdSpendBudget, "field 'rvAdSpendBudget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtSearchClient, "field 'txtSearchClient' and method 'onClick'");
    target.txtSearchClient = Utils.castView(view, R.id.txtSearchClient, "field 'txtSearchClient'", TextView.class);
    txtSearchClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Error text views for market share, agency touch points and ad spend are bound one after
    // another; each is a plain TextView with no listener.
    target.txtClientMSError = Utils.findRequiredViewAsType(source, R.id.txtClientMSError, "field 'txtClientMSError'", TextView.class);
    target.txtAgencyTPError = Utils.findRequiredViewAsType(source, R.id.txtAgencyTPError, "field 'txtAgencyTPError'", TextView.class);
    target.txtAdSpendBudgetError = Utils.findRequiredViewAsType(source, R.id.txtAdSpendBudgetError, "field 'txtAdSpendBudgetError'", TextView.class);
    // The perception, relation and insight inputs are TextInputEditText, so the activity must use
    // that class's API on these fields.
    target.pbDBRevenue = Utils.findRequiredViewAsType(source, R.id.pbDBRevenue, "field 'pbDBRevenue'", ProgressBar.class);
    target.edtPerceptionClient = Utils.findRequiredViewAsType(source, R.id.edtPerceptionClient, "field 'edtPerceptionClient'", TextInputEditText.class);
    target.edtPerceptionAgency = Utils.findRequiredViewAsType(source, R.id.edtPerceptionAgency, "field 'edtPerceptionAgency'", TextInputEditText.class);
    target.edtRelationClient = Utils.findRequiredViewAsType(source, R.id.edtRelationClient, "field 'edtRelationClient'", TextInputEditText.class);
    target.edtRelationAgency = Utils.findRequiredViewAsType(source, R.id.edtRelationAgency, "field 'edtRelationAgency'", TextInputEditText.class);
    target.edtInsight = Utils.findRequiredViewAsType(source, R.id.edtInsight, "field 'edtInsight'", TextInputEditText.class);
    target.rvInsightBrands = Utils.findRequiredViewAsType(source, R.id.rvInsightBrands, "field 'rvInsightBrands'", RecyclerView.class);
    target.txtErrorDBRevenue = Utils.findRequiredViewAsType(source, R.id.txtErrorDBRevenue, "field 'txtErrorDBRevenue'", TextView.class);
    target.rvDBRevenue = Utils.findRequiredViewAsType(source, R.id.rvDBRevenue, "field 'rvDBRevenue'", RecyclerView.class);
    // ToggleSwitch comes from the androidtoggleswitch library; like the platform views, it must be
    // in the layout under toggleDBRevenueMktShare or construction throws.
    target.toggleDBRevenueMktShare = Utils.findRequiredViewAsType(source, R.id.toggleDBRevenueMktShare, "field 'toggleDBRevenueMktShare'", ToggleSwitch.class);
    // llDBRevenue and llDBMktShare are bound as LinearLayout. Each has its own RecyclerView,
    // progress bar and error text, and only the market share list is wrapped in a
    // HorizontalScrollView.
    target.llDBRevenue = Utils.findRequiredViewAsType(source, R.id.llDBRevenue, "field 'llDBRevenue'", LinearLayout.class);
    target.llDBMktShare = Utils.findRequiredViewAsType(source, R.id.llDBMktShare, "field 'llDBMktShare'", LinearLayout.class);
    target.rvDBMktShare = Utils.findRequiredViewAsType(source, R.id.rvDBMktShare, "field 'rvDBMktShare'", RecyclerView.class);
    target.hsvDBMktShare = Utils.findRequiredViewAsType(source, R.id.hsvDBMktShare, "field 'hsvDBMktShare'", HorizontalScrollView.class);
    target.pbDBMktShare = Utils.findRequiredViewAsType(source, R.id.pbDBMktShare, "field 'pbDBMktShare'", ProgressBar.class);
    target.txtErrorDBMktShare = Utils.findRequiredViewAsType(source, R.id.txtErrorDBMktShare, "field 'txtErrorDBMktShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyingPattern, "field 'btnBuyingPattern' and method 'onClick'");
    target.btnBuyingPattern = Utils.castView(view, R.id.btnBuyingPattern, "field 'btnBuyingPattern'", MaterialButton.class);
    btnBuyingPatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The TextInputLayout wrappers are bound separately from the edit texts inside them
    // (edtClientChallenges, edtInsight), so the activity holds both the wrapper and the field.
    target.inputClientChallenges = Utils.findRequiredViewAsType(source, R.id.inputClientChallenges, "field 'inputClientChallenges'", TextInputLayout.class);
    target.inputInsight = Utils.findRequiredViewAsType(source, R.id.inputInsight, "field 'inputInsight'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClientTouchViewFull, "field 'btnClientTouchViewFull' and method 'onClick'");
    target.btnClientTouchViewFull = Utils.castView(view, R.id.btnClientTouchViewFull, "field 'btnClientTouchViewFull'", MaterialButton.class);
    btnClientTouchViewFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The NestedScrollView is bound last and has no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientCardActivity target = this.target;
    // unbind may run only once; after the first call target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so activity code that runs after unbind
    // finds these views null.
    target.txtClientGroupCode = null;
    target.txtClientName = null;
    target.txtFoundationDate = null;
    target.txtTurnoverAllTitle = null;
    target.txtTurnoverDBTitle = null;
    target.txtTurnoverAll = null;
    target.txtTurnoverDB = null;
    target.edtClientChallenges = null;
    target.rvClientMarketShare = null;
    target.rvClientTouchPointsPreferences = null;
    target.hsClientTouchPointsPreferences = null;
    target.txtClientTPPreferenceError = null;
    target.rvClientTouchPointsNature = null;
    target.hsClientTouchPointsNature = null;
    target.txtClientTPNatureError = null;
    target.rvClientTouchPoints = null;
    target.hsClientTouchPoints = null;
    target.txtClientTPError = null;
    target.txtAgencyName = null;
    target.rvAgencyTouchPoints = null;
    target.rvAdSpendBudget = null;
    target.txtSearchClient = null;
    target.txtClientMSError = null;
    target.txtAgencyTPError = null;
    target.txtAdSpendBudgetError = null;
    target.pbDBRevenue = null;
    target.edtPerceptionClient = null;
    target.edtPerceptionAgency = null;
    target.edtRelationClient = null;
    target.edtRelationAgency = null;
    target.edtInsight = null;
    target.rvInsightBrands = null;
    target.txtErrorDBRevenue = null;
    target.rvDBRevenue = null;
    target.toggleDBRevenueMktShare = null;
    target.llDBRevenue = null;
    target.llDBMktShare = null;
    target.rvDBMktShare = null;
    target.hsvDBMktShare = null;
    target.pbDBMktShare = null;
    target.txtErrorDBMktShare = null;
    target.imgDrawer = null;
    target.btnBuyingPattern = null;
    target.inputClientChallenges = null;
    target.inputInsight = null;
    target.btnClientTouchViewFull = null;
    target.scrollView = null;

    // Each listener is removed through the saved view before that reference is dropped, so the
    // views no longer point back to the activity through their listeners.
    txtSearchClientView.setOnClickListener(null);
    txtSearchClientView = null;
    txtAgencyNameView.setOnClickListener(null);
    txtAgencyNameView = null;
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    btnBuyingPatternView.setOnClickListener(null);
    btnBuyingPatternView = null;
    btnClientTouchViewFullView.setOnClickListener(null);
    btnClientTouchViewFullView = null;
  }
}

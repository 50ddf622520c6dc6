/*
 * Wires a SeasonIdeaActivity to its layout. The constructor looks up the web view, progress bar,
 * PDF view and two image buttons by id, stores them in the activity's fields and routes taps on
 * both buttons to the activity's single onClick. unbind reverses this and may run only once, and
 * the View references kept here let it detach the click listeners after the activity fields are
 * cleared.
 */
package com.pririno.sales.season_idea;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.barteksc.pdfviewer.PDFView;

import com.pririno.sales.R;

public class SeasonIdeaActivity_ViewBinding implements Unbinder {
  private SeasonIdeaActivity target;

  private View imgDrawerView;

  private View imgRefreshView;

  @UiThread
  public SeasonIdeaActivity_ViewBinding(SeasonIdeaActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeasonIdeaActivity_ViewBinding(final SeasonIdeaActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // Found as a plain View first so one reference can be cast for the field and also keep the
    // listener; a missing id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // The debouncing listener drops rapid repeated taps, and onClick has to tell the two buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh' and method 'onClick'");
    target.imgRefresh = Utils.castView(view, R.id.imgRefresh, "field 'imgRefresh'", ImageView.class);
    imgRefreshView = view;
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
    SeasonIdeaActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawer = null;
    target.imgRefresh = null;
    target.webView = null;
    target.progressBar = null;
    target.pdfView = null;

    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;

    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
  }
}

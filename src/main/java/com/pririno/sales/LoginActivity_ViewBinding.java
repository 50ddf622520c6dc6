/*
 * Wires a LoginActivity to its views. The constructor looks up each required view under the source
 * view and stores it in the activity's fields. btnLogin and tvForgotPw also get a debouncing click
 * listener that forwards to the activity's onClick. Those two views are kept here so that unbind
 * can detach their listeners. unbind nulls everything, so it can run only once after construction.
 */
package com.pririno.sales;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  private View tvForgotPwView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtAlias = Utils.findRequiredViewAsType(source, R.id.edtAlias, "field 'edtAlias'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", MaterialButton.class);
    // Kept so unbind can still remove the listener after target's field has been nulled.
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPw, "field 'tvForgotPw' and method 'onClick'");
    target.tvForgotPw = Utils.castView(view, R.id.tvForgotPw, "field 'tvForgotPw'", TextView.class);
    tvForgotPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cbPassword, "field 'cbPassword'", CheckBox.class);
    target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txtVersionName, "field 'txtVersionName'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.edtAlias = null;
    target.btnLogin = null;
    target.tvForgotPw = null;
    target.cbPassword = null;
    target.txtVersionName = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgotPwView.setOnClickListener(null);
    tvForgotPwView = null;
  }
}

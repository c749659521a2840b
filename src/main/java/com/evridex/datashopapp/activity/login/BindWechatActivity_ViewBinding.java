/*
 * Connects BindWechatActivity's annotated fields to views and routes the login button's clicks to
 * its onClick. The constructor looks up each required view in source, writes it into the target's
 * field and installs a debouncing listener on the button. unbind reverses this by nulling the
 * fields and detaching the listener, so the button no longer refers to the activity; it may run
 * only once.
 */
package com.evridex.datashopapp.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
  private BindWechatActivity target;

  /**
   * Kept so unbind can still reach the button to detach its listener after target.btnLogin has
   * been nulled.
   */
  private View btnLoginView;

  public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
    this.target = target;

    View view;
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", AppCompatEditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", AppCompatEditText.class);
    // A required lookup fails when the id is missing from source; the description string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    btnLoginView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    BindWechatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check above and throws.
    this.target = null;

    target.txtUsername = null;
    target.txtPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}

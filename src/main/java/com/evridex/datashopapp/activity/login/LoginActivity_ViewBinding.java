/*
 * Connects the views of a LoginActivity layout to the activity. The constructor finds each
 * required view under source by ID and stores it in the matching activity field. It routes clicks
 * to target.onClick, and a long press on the login panel to target.onLoginClick. Views that get a
 * listener are also kept in private fields here, so unbind can remove those listeners later.
 * unbind may run once, after construction: it clears the activity fields and the listeners and
 * drops the target reference.
 */
package com.evridex.datashopapp.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.evridex.datashopapp.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the ID is absent from
    // source, so a layout missing any of these views fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.txtUsername, "field 'txtUsername' and method 'onClick'");
    // castView checks the found view against the expected class; the same view object goes both
    // into the activity field and into the holder on the next line.
    target.txtUsername = Utils.castView(view, R.id.txtUsername, "field 'txtUsername'", AppCompatEditText.class);
    usernameView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a fast double tap calls onClick once; every listener passes the tapped View,
    // which is all onClick gets to tell the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not the field, so it keeps the
        // activity reachable until unbind removes the listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPassword, "field 'txtPassword' and method 'onClick'");
    target.txtPassword = Utils.castView(view, R.id.txtPassword, "field 'txtPassword'", AppCompatEditText.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSendMessage, "field 'txtSendMessage' and method 'onClick'");
    target.txtSendMessage = Utils.castView(view, R.id.txtSendMessage, "field 'txtSendMessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_account, "field 'tabAccount' and method 'onClick'");
    target.tabAccount = Utils.castView(view, R.id.tab_account, "field 'tabAccount'", TextView.class);
    accountTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_phone, "field 'tabPhone' and method 'onClick'");
    target.tabPhone = Utils.castView(view, R.id.tab_phone, "field 'tabPhone'", TextView.class);
    phoneTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are looked up and cast in one step and get no listener, so no holder field
    // is kept for them and unbind only nulls their activity fields.
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.txtPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginWeibo, "field 'loginWeibo' and method 'onClick'");
    target.loginWeibo = Utils.castView(view, R.id.loginWeibo, "field 'loginWeibo'", ImageView.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginQq, "field 'loginQq' and method 'onClick'");
    target.loginQq = Utils.castView(view, R.id.loginQq, "field 'loginQq'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWechat, "field 'loginWechat' and method 'onClick'");
    target.loginWechat = Utils.castView(view, R.id.loginWechat, "field 'loginWechat'", ImageView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_check_box, "field 'protocolCheckBox' and method 'onClick'");
    target.protocolCheckBox = Utils.castView(view, R.id.protocol_check_box, "field 'protocolCheckBox'", ImageView.class);
    protocolCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable view that has no field on the activity
    view = Utils.findRequiredView(source, R.id.privacy_layout, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The login panel, named as LoginActivity's @OnLongClick names it.
    view = Utils.findRequiredView(source, R.id.loginPanel, "method 'onLoginClick'");
    loginPanelView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onLoginClick();
        // Returning true marks the long press as consumed, so the panel does not also report a
        // click when the press ends.
        return true;
      }
    });
  }

  /**
   * Holders for every view that got a listener, all filled by the constructor; unbind dereferences
   * each of them without a null check.
   */
  private View usernameView;

  private View passwordView;

  private View loginButtonView;

  private View sendMessageView;

  private View accountTabView;

  private View phoneTabView;

  private View weiboView;

  private View qqView;

  private View wechatView;

  private View protocolCheckBoxView;

  /**
   * This field and loginPanelView are the only references this binding keeps to those two views,
   * as nothing is assigned to the activity for them.
   */
  private View clickView;

  private View loginPanelView;

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields means the activity no longer holds these views after unbinding.
    target.txtUsername = null;
    target.txtPassword = null;
    target.btnLogin = null;
    target.txtSendMessage = null;
    target.tabAccount = null;
    target.tabPhone = null;
    target.tvRegister = null;
    target.txtPrivacyPolicy = null;
    target.loginWeibo = null;
    target.loginQq = null;
    target.loginWechat = null;
    target.protocolCheckBox = null;

    // Removing each listener breaks the path from the view to the activity through the listener's
    // captured target; the login panel is cleared with setOnLongClickListener, the same kind of
    // listener it was given.
    usernameView.setOnClickListener(null);
    usernameView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    accountTabView.setOnClickListener(null);
    accountTabView = null;
    phoneTabView.setOnClickListener(null);
    phoneTabView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    protocolCheckBoxView.setOnClickListener(null);
    protocolCheckBoxView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    loginPanelView.setOnLongClickListener(null);
    loginPanelView = null;
  }
}

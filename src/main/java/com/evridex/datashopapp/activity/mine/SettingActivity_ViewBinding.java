/*
 * Routes taps on six setting rows to SettingActivity.onClick. No activity fields are assigned,
 * since the activity declares none to bind. Each clickable view is kept so unbind can detach its
 * listener. unbind may run only once.
 */
package com.evridex.datashopapp.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View accountSecurityView;

  private View universalView;

  private View aboutUsView;

  private View developmentView;

  private View logoutUserView;

  private View consultCustomerServiceView;

  /**
   * target is final so the anonymous listeners can capture it. They keep calling the activity
   * until unbind removes them.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound for this view.
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onClick'");
    accountSecurityView = view;
    // Debouncing drops rapid repeated taps, so one row does not open its page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_universal, "method 'onClick'");
    universalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_development, "method 'onClick'");
    developmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout_user, "method 'onClick'");
    logoutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consult_customer_service, "method 'onClick'");
    consultCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time fails instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the views' references back to the activity, then the stored
    // view is released.
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    universalView.setOnClickListener(null);
    universalView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    developmentView.setOnClickListener(null);
    developmentView = null;
    logoutUserView.setOnClickListener(null);
    logoutUserView = null;
    consultCustomerServiceView.setOnClickListener(null);
    consultCustomerServiceView = null;
  }
}

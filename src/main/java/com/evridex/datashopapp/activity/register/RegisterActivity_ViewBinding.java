/*
 * Connects a RegisterActivity to its inflated layout. The constructor finds each view by id in
 * source, checks its type, and stores it in the activity's package-private field. For the
 * clickable rows and texts, it also attaches a listener that forwards the click to target.onClick.
 * It keeps its own reference to each clickable view so unbind can still remove those listeners
 * after it has cleared the activity's fields. unbind may be called only once per binding.
 */
package com.evridex.datashopapp.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * This field and the other view* fields below hold only the views that received a listener.
   * Clearing the activity's fields does not clear these.
   */
  private View viewRegisterImgBack;

  private View viewRegisterRelGovernment;

  private View viewRegisterRelEnterprise;

  private View viewRegisterRelPersonal;

  private View viewRegisterRelEnterpriseMian;

  private View viewRegisterRelEnterpriseSon;

  private View viewRegisterTvLogin;

  /**
   * Every lookup here is required. If the layout has no view with one of these ids, the Utils call
   * fails at once with the quoted description, so a renamed or removed layout id shows up when the
   * activity is created, not later when the view is clicked.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message. It names both the field and the
    // click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.register_img_back, "field 'register_img_back' and method 'onClick'");
    // castView checks that the view is a RelativeLayout. If the layout uses a different widget
    // type for this id, binding fails here.
    target.register_img_back = Utils.castView(view, R.id.register_img_back, "field 'register_img_back'", RelativeLayout.class);
    viewRegisterImgBack = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled. The click then goes to the activity's single onClick, which chooses what to do by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This panel is only shown and hidden, never clicked, so it is stored without a listener or a
    // saved reference.
    target.register_lin_home = Utils.findRequiredViewAsType(source, R.id.register_lin_home, "field 'register_lin_home'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_rel_government, "field 'register_rel_government' and method 'onClick'");
    target.register_rel_government = Utils.castView(view, R.id.register_rel_government, "field 'register_rel_government'", RelativeLayout.class);
    viewRegisterRelGovernment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_rel_enterprise, "field 'register_rel_enterprise' and method 'onClick'");
    target.register_rel_enterprise = Utils.castView(view, R.id.register_rel_enterprise, "field 'register_rel_enterprise'", RelativeLayout.class);
    viewRegisterRelEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_rel_personal, "field 'register_rel_personal' and method 'onClick'");
    target.register_rel_personal = Utils.castView(view, R.id.register_rel_personal, "field 'register_rel_personal'", RelativeLayout.class);
    viewRegisterRelPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The enterprise sub-panel is bound like the home panel, with no listener. onClick and
    // onBackPressed switch between these two panels.
    target.register_lin_enterprise_regis = Utils.findRequiredViewAsType(source, R.id.register_lin_enterprise_regis, "field 'register_lin_enterprise_regis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_rel_enterprise_mian, "field 'register_rel_enterprise_mian' and method 'onClick'");
    target.register_rel_enterprise_mian = Utils.castView(view, R.id.register_rel_enterprise_mian, "field 'register_rel_enterprise_mian'", RelativeLayout.class);
    viewRegisterRelEnterpriseMian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_rel_enterprise_son, "field 'register_rel_enterprise_son' and method 'onClick'");
    target.register_rel_enterprise_son = Utils.castView(view, R.id.register_rel_enterprise_son, "field 'register_rel_enterprise_son'", RelativeLayout.class);
    viewRegisterRelEnterpriseSon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_login, "field 'register_tv_login' and method 'onClick'");
    // Unlike the other clickable views, this one is cast to TextView.
    target.register_tv_login = Utils.castView(view, R.id.register_tv_login, "field 'register_tv_login'", TextView.class);
    viewRegisterTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view is stored as a plain View, with no type check. RegisterActivity.onCreate passes it
    // to StatusBarUtils right after binding.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind gets here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding. After this, any
    // code in the activity that reads those fields will see null.
    target.register_img_back = null;
    target.register_lin_home = null;
    target.register_rel_government = null;
    target.register_rel_enterprise = null;
    target.register_rel_personal = null;
    target.register_lin_enterprise_regis = null;
    target.register_rel_enterprise_mian = null;
    target.register_rel_enterprise_son = null;
    target.register_tv_login = null;
    target.statusBarView = null;

    // The saved view* references are used here because the activity's fields were already cleared
    // above. Each listener is removed before its reference is dropped.
    viewRegisterImgBack.setOnClickListener(null);
    viewRegisterImgBack = null;
    viewRegisterRelGovernment.setOnClickListener(null);
    viewRegisterRelGovernment = null;
    viewRegisterRelEnterprise.setOnClickListener(null);
    viewRegisterRelEnterprise = null;
    viewRegisterRelPersonal.setOnClickListener(null);
    viewRegisterRelPersonal = null;
    viewRegisterRelEnterpriseMian.setOnClickListener(null);
    viewRegisterRelEnterpriseMian = null;
    viewRegisterRelEnterpriseSon.setOnClickListener(null);
    viewRegisterRelEnterpriseSon = null;
    viewRegisterTvLogin.setOnClickListener(null);
    viewRegisterTvLogin = null;
  }
}

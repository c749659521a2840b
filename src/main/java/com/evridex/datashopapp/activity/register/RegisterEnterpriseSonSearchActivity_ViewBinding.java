/*
 * Binds RegisterEnterpriseSonSearchActivity's autocomplete field and cancel text from source, and
 * sends cancel clicks to target.onClick. unbind clears both fields and the listener, and throws if
 * it is called a second time.
 */
package com.evridex.datashopapp.activity.register;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class RegisterEnterpriseSonSearchActivity_ViewBinding implements Unbinder {
  private RegisterEnterpriseSonSearchActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field has been nulled.
   */
  private View viewTvEnterpriseSonCancel;

  public RegisterEnterpriseSonSearchActivity_ViewBinding(final RegisterEnterpriseSonSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // No listener is attached here. Suggestion selection is handled by the adapter that
    // showEnterpriseSons sets.
    target.edt_enterprise_son_name = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_son_name, "field 'edt_enterprise_son_name'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_son_cancel, "field 'tv_enterprise_son_cancel' and method 'onClick'");
    target.tv_enterprise_son_cancel = Utils.castView(view, R.id.tv_enterprise_son_cancel, "field 'tv_enterprise_son_cancel'", TextView.class);
    viewTvEnterpriseSonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterEnterpriseSonSearchActivity target = this.target;
    // target is null once bindings have been cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_enterprise_son_name = null;
    target.tv_enterprise_son_cancel = null;

    viewTvEnterpriseSonCancel.setOnClickListener(null);
    viewTvEnterpriseSonCancel = null;
  }
}

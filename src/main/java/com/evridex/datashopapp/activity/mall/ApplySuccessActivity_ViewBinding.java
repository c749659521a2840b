/*
 * Binds ApplySuccessActivity's see_bill view to its seeBill field and routes its clicks,
 * debounced, to the activity's no-argument onClick. unbind clears the field and detaches the
 * listener, and it throws if called a second time.
 */
package com.evridex.datashopapp.activity.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  /**
   * Held separately so unbind can detach the listener after seeBill has been cleared.
   */
  private View seeBillView;

  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.see_bill, "field 'seeBill' and method 'onClick'");
    target.seeBill = Utils.castView(view, R.id.see_bill, "field 'seeBill'", TextView.class);
    seeBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeBill = null;

    seeBillView.setOnClickListener(null);
    seeBillView = null;
  }
}

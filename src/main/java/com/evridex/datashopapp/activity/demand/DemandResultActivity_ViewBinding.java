/*
 * Binds the result screen's button and tip text onto DemandResultActivity, and sends taps on the
 * button to its onClick, which closes the screen. unbind clears both fields and detaches the
 * listener through the saved view; calling it twice throws because the target is already null.
 */
package com.evridex.datashopapp.activity.demand;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class DemandResultActivity_ViewBinding implements Unbinder {
  private DemandResultActivity target;

  private View viewResultSee;

  public DemandResultActivity_ViewBinding(final DemandResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.demand_result_see, "field 'demandResultSee' and method 'onClick'");
    target.demandResultSee = Utils.castView(view, R.id.demand_result_see, "field 'demandResultSee'", TextView.class);
    viewResultSee = view;
    // The debouncing listener ignores a second tap that arrives before the first tap's reset, so a
    // fast double tap calls onClick, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    DemandResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demandResultSee = null;
    target.tips = null;

    viewResultSee.setOnClickListener(null);
    viewResultSee = null;
  }
}

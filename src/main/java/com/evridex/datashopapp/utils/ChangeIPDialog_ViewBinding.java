/*
 * ButterKnife binding for ChangeIPDialog. The constructor finds both environment buttons in the
 * source view and routes their clicks to target.onClick. unbind detaches those listeners and drops
 * every reference; it may run only once, and a second call throws IllegalStateException.
 */
package com.evridex.datashopapp.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class ChangeIPDialog_ViewBinding implements Unbinder {
  private ChangeIPDialog target;

  private View viewDmallEnv;

  private View viewApaasEnv;

  public ChangeIPDialog_ViewBinding(final ChangeIPDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.dmall_env, "method 'onClick'");
    viewDmallEnv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apaas_env, "method 'onClick'");
    viewApaasEnv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeIPDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewDmallEnv.setOnClickListener(null);
    viewDmallEnv = null;
    viewApaasEnv.setOnClickListener(null);
    viewApaasEnv = null;
  }
}

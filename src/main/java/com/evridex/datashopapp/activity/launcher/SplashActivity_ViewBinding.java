package com.evridex.datashopapp.activity.launcher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

/**
 * Finds the time, jump_over and skip views in source and assigns the two text fields. time is both
 * a field and a click target, and skip is only a click target; both clicks call target.onClick.
 * The two clickable views are kept in fields so unbind can remove their listeners.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View timeView;

  private View skipView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap cannot
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.jumpOver = Utils.findRequiredViewAsType(source, R.id.jump_over, "field 'jumpOver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.jumpOver = null;

    // Detaching the listeners stops the views from still calling into the unbound activity.
    timeView.setOnClickListener(null);
    timeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

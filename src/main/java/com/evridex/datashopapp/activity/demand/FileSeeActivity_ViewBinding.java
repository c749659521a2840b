/*
 * Attaches FileSeeActivity's x5WebView and rlRoot fields to views found by id in source; both
 * views are required, so a missing id fails at bind time. unbind clears those fields again.
 */
package com.evridex.datashopapp.activity.demand;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.views.TBSWebView;

public class FileSeeActivity_ViewBinding implements Unbinder {
  private FileSeeActivity target;

  public FileSeeActivity_ViewBinding(FileSeeActivity target, View source) {
    this.target = target;

    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5_webView, "field 'x5WebView'", TBSWebView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FileSeeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5WebView = null;
    target.rlRoot = null;
  }
}

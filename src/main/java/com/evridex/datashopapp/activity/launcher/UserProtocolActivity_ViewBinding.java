package com.evridex.datashopapp.activity.launcher;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

/**
 * Assigns UserProtocolActivity's protocolWeb from the required protocol_web view in source; unbind
 * clears it and throws if called twice.
 */
public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    this.target = target;

    target.protocolWeb = Utils.findRequiredViewAsType(source, R.id.protocol_web, "field 'protocolWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    UserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocolWeb = null;
  }
}

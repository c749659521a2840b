/*
 * Points MyWalletFragment's three billing TextViews at views found by id in a row view, and unbind
 * clears them. A missing or mistyped view makes the constructor throw an IllegalStateException
 * naming the field.
 */
package com.evridex.datashopapp.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class MyWalletFragment_ViewBinding implements Unbinder {
  private MyWalletFragment target;

  public MyWalletFragment_ViewBinding(MyWalletFragment target, View source) {
    this.target = target;

    target.billingName = Utils.findRequiredViewAsType(source, R.id.billing_name, "field 'billingName'", TextView.class);
    target.billingTime = Utils.findRequiredViewAsType(source, R.id.billing_time, "field 'billingTime'", TextView.class);
    target.billingPrice = Utils.findRequiredViewAsType(source, R.id.billing_price, "field 'billingPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletFragment target = this.target;
    // Calling unbind twice fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billingName = null;
    target.billingTime = null;
    target.billingPrice = null;
  }
}

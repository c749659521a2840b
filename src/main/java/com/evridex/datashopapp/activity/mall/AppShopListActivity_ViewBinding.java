/*
 * Binds the six views of one AppShopListActivity list row to the activity's product fields by
 * resource id, and unbind() nulls them again. bindItemData invokes this binding once per row, so
 * the fields always refer to the row bound last.
 */
package com.evridex.datashopapp.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evridex.datashopapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppShopListActivity_ViewBinding implements Unbinder {
  private AppShopListActivity target;

  public AppShopListActivity_ViewBinding(AppShopListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a row layout missing one of these ids, or holding the wrong view
    // type there, makes the binding throw.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.productType, "field 'productType'", TextView.class);
    target.productService = Utils.findRequiredViewAsType(source, R.id.productService, "field 'productService'", TextView.class);
    target.productUsed = Utils.findRequiredViewAsType(source, R.id.productUsed, "field 'productUsed'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.productUnit, "field 'productUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    AppShopListActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productTitle = null;
    target.productType = null;
    target.productService = null;
    target.productUsed = null;
    target.productUnit = null;
  }
}

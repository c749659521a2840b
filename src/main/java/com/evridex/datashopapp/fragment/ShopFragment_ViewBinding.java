/*
 * Connects ShopFragment's seven row view fields to views found by id inside a given row view, and
 * clears them again. The constructor does the lookups, and unbind sets all seven back to null; a
 * binding can be unbound only once.
 */
package com.evridex.datashopapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from source or the view has a different type.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productShared = Utils.findRequiredViewAsType(source, R.id.product_shared, "field 'productShared'", ImageView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
    target.productService = Utils.findRequiredViewAsType(source, R.id.product_service, "field 'productService'", TextView.class);
    target.productUsed = Utils.findRequiredViewAsType(source, R.id.product_used, "field 'productUsed'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.product_unit, "field 'productUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productTitle = null;
    target.productShared = null;
    target.productType = null;
    target.productService = null;
    target.productUsed = null;
    target.productUnit = null;
  }
}

/*
 * Binds ShopListActivity's seven row fields to views found under source, throwing if any id is
 * missing or its view has the wrong type. unbind clears the fields and throws if it is called
 * twice.
 */
package com.evridex.datashopapp.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  /**
   * Each construction overwrites the fields, so they follow whichever view tree was bound last.
   */
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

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
    ShopListActivity target = this.target;
    // target is nulled before the fields, so a second unbind fails here.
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

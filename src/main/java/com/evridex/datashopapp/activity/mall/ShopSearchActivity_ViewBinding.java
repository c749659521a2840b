/*
 * Connects ShopSearchActivity's seven row fields to views found by id in a given source view, and
 * unbind clears them again. bindItemData calls ButterKnife.bind with the activity and a row view
 * for each row it binds, so the fields point into the last row passed.
 */
package com.evridex.datashopapp.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or has another type, naming the
    // field in the message.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    target.productShared = Utils.findRequiredViewAsType(source, R.id.productShared, "field 'productShared'", ImageView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.productType, "field 'productType'", TextView.class);
    target.productService = Utils.findRequiredViewAsType(source, R.id.productService, "field 'productService'", TextView.class);
    target.productUsed = Utils.findRequiredViewAsType(source, R.id.productUsed, "field 'productUsed'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.productUnit, "field 'productUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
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

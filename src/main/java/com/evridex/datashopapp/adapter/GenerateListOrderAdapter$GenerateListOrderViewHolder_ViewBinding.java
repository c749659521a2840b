/*
 * Fills the sixteen view fields of an item-row holder from its inflated item layout, and clears
 * every one of them again on unbind. The constructor needs each id to exist in source with the
 * declared class, so the layout and this list must change together. The adapter reads some of
 * these fields back as data. applyPrice carries the duration that the cart save methods parse, and
 * applyScenesEt carries the scene text that is watched on every edit. unbind runs once; its null
 * check turns a repeated call into an IllegalStateException.
 */
package com.evridex.datashopapp.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class GenerateListOrderAdapter$GenerateListOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. Setting it to null in unbind marks the bindings as
   * cleared.
   */
  private GenerateListOrderAdapter.GenerateListOrderViewHolder target;

  public GenerateListOrderAdapter$GenerateListOrderViewHolder_ViewBinding(
      GenerateListOrderAdapter.GenerateListOrderViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this constructor throw, so a single absent
    // view in generate_list_order_item stops the row from being created.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productShared = Utils.findRequiredViewAsType(source, R.id.product_shared, "field 'productShared'", ImageView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
    target.productService = Utils.findRequiredViewAsType(source, R.id.product_service, "field 'productService'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.product_unit, "field 'productUnit'", TextView.class);
    target.productUsed = Utils.findRequiredViewAsType(source, R.id.product_used, "field 'productUsed'", TextView.class);
    target.applySpecification = Utils.findRequiredViewAsType(source, R.id.apply_specification, "field 'applySpecification'", TextView.class);
    target.applyPlus = Utils.findRequiredViewAsType(source, R.id.apply_plus, "field 'applyPlus'", TextView.class);
    // In the adapter's bind, applyPrice receives item.getDuration() as text, and saveServiceCart
    // and saveAppCart parse the duration back out of this view.
    target.applyPrice = Utils.findRequiredViewAsType(source, R.id.apply_price, "field 'applyPrice'", TextView.class);
    target.applyLess = Utils.findRequiredViewAsType(source, R.id.apply_less, "field 'applyLess'", TextView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.applyLongTime = Utils.findRequiredViewAsType(source, R.id.apply_long_time, "field 'applyLongTime'", TextView.class);
    target.shopApplyJsonText = Utils.findRequiredViewAsType(source, R.id.shop_apply_json_text, "field 'shopApplyJsonText'", TextView.class);
    target.shopApplyJsonLayout = Utils.findRequiredViewAsType(source, R.id.shop_apply_json_layout, "field 'shopApplyJsonLayout'", RelativeLayout.class);
    // The adapter's bind attaches a TextWatcher to this field, and that watcher rewrites the row's
    // cart entry after each change.
    target.applyScenesEt = Utils.findRequiredViewAsType(source, R.id.apply_scenes_et, "field 'applyScenesEt'", EditText.class);
  }

  @Override
  public void unbind() {
    GenerateListOrderAdapter.GenerateListOrderViewHolder target = this.target;
    // Guards against a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor has a matching line here. Any field added above needs a
    // line added too.
    target.productImage = null;
    target.productTitle = null;
    target.productShared = null;
    target.productType = null;
    target.productService = null;
    target.productUnit = null;
    target.productUsed = null;
    target.applySpecification = null;
    target.applyPlus = null;
    target.applyPrice = null;
    target.applyLess = null;
    target.payLayout = null;
    target.applyLongTime = null;
    target.shopApplyJsonText = null;
    target.shopApplyJsonLayout = null;
    target.applyScenesEt = null;
  }
}

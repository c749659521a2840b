/*
 * Fills ShopSpecificationHolder's title, the two separator views, name and value from the row by
 * id, and clears them on unbind.
 */
package com.evridex.datashopapp.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class ShopSpecificationHolder_ViewBinding implements Unbinder {
  private ShopSpecificationHolder target;

  public ShopSpecificationHolder_ViewBinding(ShopSpecificationHolder target, View source) {
    this.target = target;

    target.specTitle = Utils.findRequiredViewAsType(source, R.id.spec_title, "field 'specTitle'", TextView.class);
    // The separators are plain Views, so findRequiredView is used without a type check; it still
    // throws if the id is absent.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // Typed lookups throw when the view is missing or is not a TextView.
    target.specName = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'specName'", TextView.class);
    target.specValue = Utils.findRequiredViewAsType(source, R.id.spec_value, "field 'specValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSpecificationHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its view references after unbind.
    target.specTitle = null;
    target.line = null;
    target.line1 = null;
    target.specName = null;
    target.specValue = null;
  }
}

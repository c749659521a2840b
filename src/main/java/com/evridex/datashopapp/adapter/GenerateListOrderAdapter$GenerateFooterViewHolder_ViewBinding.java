/*
 * Binds a footer holder's shop_apply_type view to its shopApplyType field. Clicks on that view go
 * through a debouncing listener to the holder's onClick. unbind clears the field and the listener,
 * and it can succeed only once.
 */
package com.evridex.datashopapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolia.R;

public class GenerateListOrderAdapter$GenerateFooterViewHolder_ViewBinding implements Unbinder {
  private GenerateListOrderAdapter.GenerateFooterViewHolder target;

  /**
   * Kept so that unbind can still detach the click listener after the target's field has been set
   * to null.
   */
  private View shopApplyTypeView;

  public GenerateListOrderAdapter$GenerateFooterViewHolder_ViewBinding(
      final GenerateListOrderAdapter.GenerateFooterViewHolder target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, the lookup fails, and this description text names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.shop_apply_type, "field 'shopApplyType' and method 'onClick'");
    target.shopApplyType = Utils.castView(view, R.id.shop_apply_type, "field 'shopApplyType'", TextView.class);
    shopApplyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenerateListOrderAdapter.GenerateFooterViewHolder target = this.target;
    // The first call sets target to null, so any second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopApplyType = null;

    shopApplyTypeView.setOnClickListener(null);
    shopApplyTypeView = null;
  }
}

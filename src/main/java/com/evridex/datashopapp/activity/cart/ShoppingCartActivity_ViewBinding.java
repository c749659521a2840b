/*
 * Wires the activity's views by id, failing at bind time if a required view is missing or has the
 * wrong type. Clicks on the checkout and back views are routed to the activity's onClick through
 * debouncing listeners. unbind nulls every bound field and detaches both listeners, and a second
 * unbind throws.
 */
package com.evridex.datashopapp.activity.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private ShoppingCartActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are nulled.
   */
  private View goApplicationView;

  private View backView;

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.cartAllCb = Utils.findRequiredViewAsType(source, R.id.cart_all_cb, "field 'cartAllCb'", CheckBox.class);
    target.cartAllLayout = Utils.findRequiredViewAsType(source, R.id.cart_all_layout, "field 'cartAllLayout'", LinearLayout.class);
    target.cartTotalPrice = Utils.findRequiredViewAsType(source, R.id.cart_total_price, "field 'cartTotalPrice'", TextView.class);
    // Found as a plain View and then cast, because the same view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.cart_go_application, "field 'cartGoApplication' and method 'onClick'");
    target.cartGoApplication = Utils.castView(view, R.id.cart_go_application, "field 'cartGoApplication'", TextView.class);
    goApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shoppingNullLayout = Utils.findRequiredViewAsType(source, R.id.shopping_null_layout, "field 'shoppingNullLayout'", ConstraintLayout.class);
    target.expiredRecyclerView = Utils.findRequiredViewAsType(source, R.id.expired_recyclerView, "field 'expiredRecyclerView'", RecyclerView.class);
    target.expiredText = Utils.findRequiredViewAsType(source, R.id.expired_text, "field 'expiredText'", TextView.class);
    // The back view has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Guards against a second unbind, since the listener views below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.cartAllCb = null;
    target.cartAllLayout = null;
    target.cartTotalPrice = null;
    target.cartGoApplication = null;
    target.shoppingNullLayout = null;
    target.expiredRecyclerView = null;
    target.expiredText = null;

    goApplicationView.setOnClickListener(null);
    goApplicationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

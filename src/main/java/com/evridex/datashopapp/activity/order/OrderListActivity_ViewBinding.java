/*
 * Copies nine views from a source view into OrderListActivity's annotated fields by id, requiring
 * each to exist with the stated type. unbind clears those fields and the held target, and throws
 * if it is called a second time.
 */
package com.evridex.datashopapp.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from source or has a
   * different view type.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.orderIdItem = Utils.findRequiredViewAsType(source, R.id.order_id_item, "field 'orderIdItem'", TextView.class);
    target.orderStatusItem = Utils.findRequiredViewAsType(source, R.id.order_status_item, "field 'orderStatusItem'", TextView.class);
    target.orderImageItem = Utils.findRequiredViewAsType(source, R.id.order_image_item, "field 'orderImageItem'", ImageView.class);
    target.orderTitleItem = Utils.findRequiredViewAsType(source, R.id.order_title_item, "field 'orderTitleItem'", TextView.class);
    target.orderSpecificationItem = Utils.findRequiredViewAsType(source, R.id.order_specification_item, "field 'orderSpecificationItem'", TextView.class);
    target.orderTotalItem = Utils.findRequiredViewAsType(source, R.id.order_total_item, "field 'orderTotalItem'", TextView.class);
    target.orderTimeItem = Utils.findRequiredViewAsType(source, R.id.order_time_item, "field 'orderTimeItem'", TextView.class);
    target.orderShare = Utils.findRequiredViewAsType(source, R.id.order_share, "field 'orderShare'", ImageView.class);
    target.orderApplicationItem = Utils.findRequiredViewAsType(source, R.id.order_application_item, "field 'orderApplicationItem'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIdItem = null;
    target.orderStatusItem = null;
    target.orderImageItem = null;
    target.orderTitleItem = null;
    target.orderSpecificationItem = null;
    target.orderTotalItem = null;
    target.orderTimeItem = null;
    target.orderShare = null;
    target.orderApplicationItem = null;
  }
}

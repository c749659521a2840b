/*
 * Binds the seven row views named by DemandListActivity's @BindView fields, looked up under
 * source. The lookup fails if any id is missing or has another type. unbind() nulls every field
 * again and throws IllegalStateException on a second call.
 */
package com.evridex.datashopapp.activity.demand;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class DemandListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. After unbind() it is null, which marks the binding as
   * cleared.
   */
  private DemandListActivity target;

  @UiThread
  public DemandListActivity_ViewBinding(DemandListActivity target, View source) {
    this.target = target;

    target.demand_name_item = Utils.findRequiredViewAsType(source, R.id.demand_name_item, "field 'demand_name_item'", TextView.class);
    target.demand_handle_status_item = Utils.findRequiredViewAsType(source, R.id.demand_handle_status_item, "field 'demand_handle_status_item'", TextView.class);
    target.demand_status_item = Utils.findRequiredViewAsType(source, R.id.demand_status_item, "field 'demand_status_item'", TextView.class);
    target.demand_type_item = Utils.findRequiredViewAsType(source, R.id.demand_type_item, "field 'demand_type_item'", TextView.class);
    target.demand_content_item = Utils.findRequiredViewAsType(source, R.id.demand_content_item, "field 'demand_content_item'", TextView.class);
    target.demand_time_item = Utils.findRequiredViewAsType(source, R.id.demand_time_item, "field 'demand_time_item'", TextView.class);
    target.demand_close_item = Utils.findRequiredViewAsType(source, R.id.demand_close_item, "field 'demand_close_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demand_name_item = null;
    target.demand_handle_status_item = null;
    target.demand_status_item = null;
    target.demand_type_item = null;
    target.demand_content_item = null;
    target.demand_time_item = null;
    target.demand_close_item = null;
  }
}

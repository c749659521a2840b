/*
 * Binds the seven annotated TextView fields of DemandManageActivity to views found by id under a
 * given source view, and clears them again on unbind.
 */
package com.evridex.datashopapp.activity.demand;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class DemandManageActivity_ViewBinding implements Unbinder {
  private DemandManageActivity target;

  /**
   * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted
   * field name is used in that error message.
   */
  public DemandManageActivity_ViewBinding(DemandManageActivity target, View source) {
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
  public void unbind() {
    DemandManageActivity target = this.target;
    // target is nulled right after this check, so a second call to unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.demand_name_item = null;
    target.demand_handle_status_item = null;
    target.demand_status_item = null;
    target.demand_type_item = null;
    target.demand_content_item = null;
    target.demand_time_item = null;
    target.demand_close_item = null;
  }
}

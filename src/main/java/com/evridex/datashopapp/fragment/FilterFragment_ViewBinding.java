/*
 * Connects FilterFragment's annotated view fields to the views of its inflated layout and
 * disconnects them again. ButterKnife.bind in onCreateView creates it, and unbind reverses every
 * assignment.
 */
package com.evridex.datashopapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.component.view.RefreshLayout;
import com.renvolia.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * Each lookup is required: a missing id, or a view of another type, fails here with a message
   * naming the field, before any fragment code uses the view.
   */
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", VerticalTabLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvName = null;
    target.recyclerView = null;
    target.tvName1 = null;
    target.recyclerView1 = null;
    target.refreshLayout = null;
  }
}

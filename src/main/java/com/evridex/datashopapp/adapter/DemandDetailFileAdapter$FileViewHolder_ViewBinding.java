/*
 * Binds the five views of a detail file row holder: the file card layout, its title, type icon and
 * size text, and the image preview. Each is found by id in the inflated row. unbind nulls every
 * field and the stored target, and throws IllegalStateException when called a second time.
 */
package com.evridex.datashopapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class DemandDetailFileAdapter$FileViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind.
   */
  private DemandDetailFileAdapter.FileViewHolder target;

  @UiThread
  public DemandDetailFileAdapter$FileViewHolder_ViewBinding(
      DemandDetailFileAdapter.FileViewHolder target, View source) {
    this.target = target;

    // Lookups throw, naming the field, when an id is absent from the row or the view has another
    // type, so the layout must define all five.
    target.item_demand_detail_file_layout = Utils.findRequiredViewAsType(source, R.id.item_demand_detail_file_layout, "field 'item_demand_detail_file_layout'", RelativeLayout.class);
    target.item_demand_detail_file_title = Utils.findRequiredViewAsType(source, R.id.item_demand_detail_file_title, "field 'item_demand_detail_file_title'", TextView.class);
    target.item_demand_detail_file_type_img = Utils.findRequiredViewAsType(source, R.id.item_demand_detail_file_type_img, "field 'item_demand_detail_file_type_img'", ImageView.class);
    target.item_demand_detail_file_size_tv = Utils.findRequiredViewAsType(source, R.id.item_demand_detail_file_size_tv, "field 'item_demand_detail_file_size_tv'", TextView.class);
    target.item_demand_detail_pic = Utils.findRequiredViewAsType(source, R.id.item_demand_detail_pic, "field 'item_demand_detail_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    DemandDetailFileAdapter.FileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_demand_detail_file_layout = null;
    target.item_demand_detail_file_title = null;
    target.item_demand_detail_file_type_img = null;
    target.item_demand_detail_file_size_tv = null;
    target.item_demand_detail_pic = null;
  }
}

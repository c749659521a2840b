/*
 * Fills a left-side chat row holder with its seven views and clears those fields again on unbind.
 * Each view is looked up by id in the inflated row and cast to the field's type. The constructor
 * runs first, and unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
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

public class DemandChatAdapter$LiftViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private DemandChatAdapter.LiftViewHolder target;

  @UiThread
  public DemandChatAdapter$LiftViewHolder_ViewBinding(DemandChatAdapter.LiftViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so the row layout must hold all seven ids.
    target.tv_left_content = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tv_left_content'", TextView.class);
    target.tv_left_date = Utils.findRequiredViewAsType(source, R.id.tv_left_date, "field 'tv_left_date'", TextView.class);
    target.img_left_pic = Utils.findRequiredViewAsType(source, R.id.img_left_pic, "field 'img_left_pic'", ImageView.class);
    target.left_file_layout = Utils.findRequiredViewAsType(source, R.id.left_file_layout, "field 'left_file_layout'", RelativeLayout.class);
    target.left_file_content = Utils.findRequiredViewAsType(source, R.id.left_file_content, "field 'left_file_content'", TextView.class);
    target.left_file_size = Utils.findRequiredViewAsType(source, R.id.left_file_size, "field 'left_file_size'", TextView.class);
    target.left_file_img = Utils.findRequiredViewAsType(source, R.id.left_file_img, "field 'left_file_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DemandChatAdapter.LiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left_content = null;
    target.tv_left_date = null;
    target.img_left_pic = null;
    target.left_file_layout = null;
    target.left_file_content = null;
    target.left_file_size = null;
    target.left_file_img = null;
  }
}

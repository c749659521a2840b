/*
 * Binds a right-side chat row holder the same way as the left binding. It looks up seven views by
 * id in the inflated row, stores them in the holder's fields and nulls them on unbind. Binding
 * happens once in the constructor, and calling unbind twice throws IllegalStateException because
 * the first call clears target.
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

public class DemandChatAdapter$RightViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private DemandChatAdapter.RightViewHolder target;

  @UiThread
  public DemandChatAdapter$RightViewHolder_ViewBinding(DemandChatAdapter.RightViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name,
    // which ends construction of the holder.
    target.tv_right_content = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tv_right_content'", TextView.class);
    target.tv_right_date = Utils.findRequiredViewAsType(source, R.id.tv_right_date, "field 'tv_right_date'", TextView.class);
    target.img_right_pic = Utils.findRequiredViewAsType(source, R.id.img_right_pic, "field 'img_right_pic'", ImageView.class);
    target.right_file_layout = Utils.findRequiredViewAsType(source, R.id.right_file_layout, "field 'right_file_layout'", RelativeLayout.class);
    target.right_file_content = Utils.findRequiredViewAsType(source, R.id.right_file_content, "field 'right_file_content'", TextView.class);
    target.right_file_size = Utils.findRequiredViewAsType(source, R.id.right_file_size, "field 'right_file_size'", TextView.class);
    target.right_file_img = Utils.findRequiredViewAsType(source, R.id.right_file_img, "field 'right_file_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DemandChatAdapter.RightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right_content = null;
    target.tv_right_date = null;
    target.img_right_pic = null;
    target.right_file_layout = null;
    target.right_file_content = null;
    target.right_file_size = null;
    target.right_file_img = null;
  }
}

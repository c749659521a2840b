/*
 * Looks up HotAndNewHolder's image, title and department views by id and assigns them to its
 * fields, then clears them again on unbind so the holder stops holding the views.
 */
package com.evridex.datashopapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolia.R;

public class HotAndNewHolder_ViewBinding implements Unbinder {
  private HotAndNewHolder target;

  public HotAndNewHolder_ViewBinding(HotAndNewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not an ImageView, and the message
    // names dataImage.
    target.dataImage = Utils.findRequiredViewAsType(source, R.id.data_image, "field 'dataImage'", ImageView.class);
    target.dataTitle = Utils.findRequiredViewAsType(source, R.id.data_title, "field 'dataTitle'", TextView.class);
    target.dataDepartment = Utils.findRequiredViewAsType(source, R.id.data_department, "field 'dataDepartment'", TextView.class);
  }

  @Override
  public void unbind() {
    HotAndNewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset so the holder no longer references the row's views.
    target.dataImage = null;
    target.dataTitle = null;
    target.dataDepartment = null;
  }
}

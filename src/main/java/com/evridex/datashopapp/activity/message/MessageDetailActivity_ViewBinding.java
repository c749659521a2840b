/*
 * Connects MessageDetailActivity's four view fields to views in source by id.
 * Utils.findRequiredViewAsType fails, naming the field, if a view is missing or has another type.
 * unbind nulls those fields and drops the target.
 */
package com.evridex.datashopapp.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.messageImg = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'messageImg'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // The target is cleared on the first call, so a second unbind on the same binding always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageImg = null;
    target.messageTitle = null;
    target.messageTime = null;
    target.messageContent = null;
  }
}

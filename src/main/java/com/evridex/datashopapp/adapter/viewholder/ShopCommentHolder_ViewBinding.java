/*
 * Finds ShopCommentHolder's photo, name, time, rating and text views by id and stores them in its
 * fields. unbind clears them and may be called only once.
 */
package com.evridex.datashopapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.views.StarBar;
import com.renvolia.R;

public class ShopCommentHolder_ViewBinding implements Unbinder {
  private ShopCommentHolder target;

  public ShopCommentHolder_ViewBinding(ShopCommentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, naming the
    // field in the message.
    target.shopCommentPhoto = Utils.findRequiredViewAsType(source, R.id.shop_comment_photo, "field 'shopCommentPhoto'", ImageView.class);
    target.shopCommentName = Utils.findRequiredViewAsType(source, R.id.shop_comment_name, "field 'shopCommentName'", TextView.class);
    target.shopCommentTime = Utils.findRequiredViewAsType(source, R.id.shop_comment_time, "field 'shopCommentTime'", TextView.class);
    // The rating view is expected to be the custom StarBar class, not a platform widget.
    target.shopCommentRating = Utils.findRequiredViewAsType(source, R.id.shop_comment_rating, "field 'shopCommentRating'", StarBar.class);
    target.shopCommentStr = Utils.findRequiredViewAsType(source, R.id.shop_comment_str, "field 'shopCommentStr'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCommentHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call is reported by this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all five fields lets the holder be kept without keeping the row's views.
    target.shopCommentPhoto = null;
    target.shopCommentName = null;
    target.shopCommentTime = null;
    target.shopCommentRating = null;
    target.shopCommentStr = null;
  }
}

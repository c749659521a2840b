/*
 * Attaches a debounced click listener to FilterDataHolder's name text that calls its onClick, and
 * detaches it on unbind.
 */
package com.evridex.datashopapp.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolia.R;

public class FilterDataHolder_ViewBinding implements Unbinder {
  private FilterDataHolder target;

  private View nameTextView;

  public FilterDataHolder_ViewBinding(final FilterDataHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row has no name_text view, and the quoted text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.name_text, "method 'onClick'");
    nameTextView = view;
    // ButterKnife's debouncing listener ignores further clicks posted before the first one has
    // been handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the anonymous class, and through it to
    // the holder.
    nameTextView.setOnClickListener(null);
    nameTextView = null;
  }
}

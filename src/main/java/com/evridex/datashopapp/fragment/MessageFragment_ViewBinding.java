/*
 * Binds MessageFragment's list and search fields to its layout and routes the search box's editor
 * actions to the fragment's OnEditorAction method. unbind undoes both.
 */
package com.evridex.datashopapp.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evridex.datashopapp.views.ClearEditText;
import com.renvolia.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View viewSearch;

  /**
   * target is final so the anonymous listener can capture it and forward calls to it.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'OnEditorAction'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ClearEditText.class);
    // Kept so unbind can remove the listener after the target reference has been cleared.
    viewSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value is passed back unchanged, telling TextView whether the
        // action was handled.
        return target.OnEditorAction(textView, actionId, event);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.search = null;

    ((TextView) viewSearch).setOnEditorActionListener(null);
    viewSearch = null;
  }
}

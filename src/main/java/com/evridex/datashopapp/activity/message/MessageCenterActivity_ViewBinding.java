/*
 * Connects MessageCenterActivity's annotated fields to views found by id in a source view and
 * routes clicks on the unread and all tabs to its onClick. Both tab views are kept so unbind can
 * clear their click listeners. unbind also nulls each field and throws if called a second time,
 * because target is cleared on the first call.
 */
package com.evridex.datashopapp.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.component.view.RefreshLayout;
import com.evridex.component.view.ScrollListView;
import com.renvolia.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View messageUnreadView;

  private View messageAllView;

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field or
    // method in the message.
    target.messageUnreadCount = Utils.findRequiredViewAsType(source, R.id.messageUnreadCount, "field 'messageUnreadCount'", TextView.class);
    target.messageUnread = Utils.findRequiredViewAsType(source, R.id.messageUnread, "field 'messageUnread'", TextView.class);
    target.messageUnreadSelect = Utils.findRequiredView(source, R.id.messageUnreadSelect, "field 'messageUnreadSelect'");
    target.messageAll = Utils.findRequiredViewAsType(source, R.id.messageAll, "field 'messageAll'", TextView.class);
    target.messageAllSelect = Utils.findRequiredView(source, R.id.messageAllSelect, "field 'messageAllSelect'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ScrollListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", LinearLayout.class);
    // messageUnread is looked up again for its click handler. DebouncingOnClickListener ignores
    // further clicks until the main thread has run after the first one, then passes the click to
    // the activity.
    view = Utils.findRequiredView(source, R.id.messageUnread, "method 'onClick'");
    messageUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageAll, "method 'onClick'");
    messageAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageUnreadCount = null;
    target.messageUnread = null;
    target.messageUnreadSelect = null;
    target.messageAll = null;
    target.messageAllSelect = null;
    target.mListView = null;
    target.refreshLayout = null;
    target.messageNull = null;

    // Listeners are removed before the references are dropped, so the tab views no longer call
    // into the unbound activity.
    messageUnreadView.setOnClickListener(null);
    messageUnreadView = null;
    messageAllView.setOnClickListener(null);
    messageAllView = null;
  }
}

/*
 * Connects the activity's annotated fields to views in the given layout and sends clicks on the
 * confirm button and the add row to onClick. The constructor looks up each view by id and fails if
 * one is absent or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every field and may run only once.
 */
package com.evridex.datashopapp.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class UpdatePersonalArchivesActivity_ViewBinding implements Unbinder {
  private UpdatePersonalArchivesActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View confirmView;

  private View addIpView;

  public UpdatePersonalArchivesActivity_ViewBinding(final UpdatePersonalArchivesActivity target,
      View source) {
    this.target = target;

    View view;
    target.rel_update = Utils.findRequiredViewAsType(source, R.id.rel_update, "field 'rel_update'", RelativeLayout.class);
    target.updatePersonalTitle = Utils.findRequiredViewAsType(source, R.id.updatePersonalTitle, "field 'updatePersonalTitle'", TextView.class);
    target.updatePersonalEdt = Utils.findRequiredViewAsType(source, R.id.updatePersonalEdt, "field 'updatePersonalEdt'", EditText.class);
    // Clickable views use findRequiredView and then castView, because the raw view is also needed
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.updatePersonalConfirm, "field 'updatePersonalConfirm' and method 'onClick'");
    target.updatePersonalConfirm = Utils.castView(view, R.id.updatePersonalConfirm, "field 'updatePersonalConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lin_ip_layout = Utils.findRequiredViewAsType(source, R.id.lin_ip_layout, "field 'lin_ip_layout'", LinearLayout.class);
    target.recycler_view_ip = Utils.findRequiredViewAsType(source, R.id.recycler_view_ip, "field 'recycler_view_ip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_add_ip, "field 'lin_add_ip' and method 'onClick'");
    target.lin_add_ip = Utils.castView(view, R.id.lin_add_ip, "field 'lin_add_ip'", LinearLayout.class);
    addIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePersonalArchivesActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_update = null;
    target.updatePersonalTitle = null;
    target.updatePersonalEdt = null;
    target.updatePersonalConfirm = null;
    target.lin_ip_layout = null;
    target.recycler_view_ip = null;
    target.lin_add_ip = null;

    // Listeners are removed so the views stop calling back into the activity once bindings are
    // cleared.
    confirmView.setOnClickListener(null);
    confirmView = null;
    addIpView.setOnClickListener(null);
    addIpView = null;
  }
}

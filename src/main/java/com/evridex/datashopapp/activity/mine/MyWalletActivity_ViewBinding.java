/*
 * Wires MyWalletActivity's seven view fields by id and sends clicks from the two date texts and
 * the two date icons to its onClick through DebouncingOnClickListener. The four clickable views
 * are kept in fields so unbind can detach their listeners. unbind also nulls the activity's fields
 * and drops the target, so it can run only once per binding.
 */
package com.evridex.datashopapp.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * The icon views have no field on the activity, so these references are the only way unbind can
   * reach all four listeners.
   */
  private View startDataView;
  private View endDataView;
  private View startDataIconView;
  private View endDataIconView;

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.walletUserName = Utils.findRequiredViewAsType(source, R.id.wallet_user_name, "field 'walletUserName'", TextView.class);
    target.walletUserType = Utils.findRequiredViewAsType(source, R.id.wallet_user_type, "field 'walletUserType'", TextView.class);
    target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
    target.walletTotalSpending = Utils.findRequiredViewAsType(source, R.id.wallet_total_spending, "field 'walletTotalSpending'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // This view is both a field and a click source, so it is found once and then cast; the error
    // message names both uses if it is missing.
    view = Utils.findRequiredView(source, R.id.start_data, "field 'startData' and method 'onClick'");
    target.startData = Utils.castView(view, R.id.start_data, "field 'startData'", TextView.class);
    startDataView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_data, "field 'endData' and method 'onClick'");
    target.endData = Utils.castView(view, R.id.end_data, "field 'endData'", TextView.class);
    endDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The icons are looked up only to attach click handling; nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.start_data_icon, "method 'onClick'");
    startDataIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_data_icon, "method 'onClick'");
    endDataIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletUserName = null;
    target.walletUserType = null;
    target.walletBalance = null;
    target.walletTotalSpending = null;
    target.fragmentContainer = null;
    target.startData = null;
    target.endData = null;

    // Each listener is removed before its reference is dropped, so the released views no longer
    // call onClick on the activity.
    startDataView.setOnClickListener(null);
    startDataView = null;
    endDataView.setOnClickListener(null);
    endDataView = null;
    startDataIconView.setOnClickListener(null);
    startDataIconView = null;
    endDataIconView.setOnClickListener(null);
    endDataIconView = null;
  }
}

/*
 * Connects a MyFragment instance to its inflated layout, and later disconnects it. The constructor
 * finds each annotated view by id, casts it to the field's type and stores it on the fragment. For
 * the seventeen clickable ids it also installs a debouncing listener that forwards to
 * MyFragment.onClick, and keeps that view in a private field. unbind clears all twenty-seven
 * fragment fields and detaches those seventeen listeners, and it can succeed only once per
 * binding.
 */
package com.evridex.datashopapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.datashopapp.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MyFragment target;

  /**
   * Each of these seventeen view fields exists only so unbind can remove the click listener the
   * constructor set on the same view.
   */
  private View viewMySettingImg;

  private View viewMyLookAll;

  private View viewMyPendingLayout;

  private View viewMyUnderLayout;

  private View viewMyAcquiredLayout;

  private View viewMyNoPassLayout;

  private View viewMyCancelledLayout;

  private View viewMyOrderLayout;

  private View viewMyShoppingCartLayout;

  private View viewMyWalletLayout;

  private View viewMySettlementLayout;

  private View viewMyDemandLayout;

  private View viewMyDemandManageLayout;

  private View viewMyInteractiveLayout;

  private View viewMyMessageLayout;

  private View viewMySettingLayout;

  private View viewRelMyInfoLayout;

  /**
   * A missing id, or a view of a class other than the field's type, makes the Utils lookup throw
   * with the quoted field name in its message. The layout and the fragment's fields must therefore
   * stay in step.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in a single step.
    target.ivMyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_my_photo, "field 'ivMyPhoto'", ImageView.class);
    target.myPersonalName = Utils.findRequiredViewAsType(source, R.id.my_personal_name, "field 'myPersonalName'", TextView.class);
    target.myPersonalLayout = Utils.findRequiredViewAsType(source, R.id.my_personal_layout, "field 'myPersonalLayout'", LinearLayout.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myPosition = Utils.findRequiredViewAsType(source, R.id.my_position, "field 'myPosition'", TextView.class);
    target.myCompany = Utils.findRequiredViewAsType(source, R.id.my_company, "field 'myCompany'", TextView.class);
    target.rlMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_my_info, "field 'rlMyInfo'", RelativeLayout.class);
    target.llFirstLine = Utils.findRequiredViewAsType(source, R.id.ll_first_line, "field 'llFirstLine'", RelativeLayout.class);
    // Clickable views are fetched as plain View first, so one reference can be cast into the
    // fragment field and also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.my_setting_img, "field 'mySettingImg' and method 'onClick'");
    target.mySettingImg = Utils.castView(view, R.id.my_setting_img, "field 'mySettingImg'", ImageView.class);
    viewMySettingImg = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In MyFragment.onClick this id opens the order list with order_type 0.
    view = Utils.findRequiredView(source, R.id.my_look_all, "field 'myLookAll' and method 'onClick'");
    target.myLookAll = Utils.castView(view, R.id.my_look_all, "field 'myLookAll'", TextView.class);
    viewMyLookAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Leads to openOrderList(1) in MyFragment.onClick.
    view = Utils.findRequiredView(source, R.id.my_pending_layout, "field 'myPendingLayout' and method 'onClick'");
    target.myPendingLayout = Utils.castView(view, R.id.my_pending_layout, "field 'myPendingLayout'", RelativeLayout.class);
    viewMyPendingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Leads to openOrderList(2).
    view = Utils.findRequiredView(source, R.id.my_under_layout, "field 'myUnderLayout' and method 'onClick'");
    target.myUnderLayout = Utils.castView(view, R.id.my_under_layout, "field 'myUnderLayout'", RelativeLayout.class);
    viewMyUnderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Leads to openOrderList(3).
    view = Utils.findRequiredView(source, R.id.my_acquired_layout, "field 'myAcquiredLayout' and method 'onClick'");
    target.myAcquiredLayout = Utils.castView(view, R.id.my_acquired_layout, "field 'myAcquiredLayout'", RelativeLayout.class);
    viewMyAcquiredLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Leads to openOrderList(4).
    view = Utils.findRequiredView(source, R.id.my_no_pass_layout, "field 'myNoPassLayout' and method 'onClick'");
    target.myNoPassLayout = Utils.castView(view, R.id.my_no_pass_layout, "field 'myNoPassLayout'", RelativeLayout.class);
    viewMyNoPassLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Leads to openOrderList(5), the last order tab.
    view = Utils.findRequiredView(source, R.id.my_cancelled_layout, "field 'myCancelledLayout' and method 'onClick'");
    target.myCancelledLayout = Utils.castView(view, R.id.my_cancelled_layout, "field 'myCancelledLayout'", RelativeLayout.class);
    viewMyCancelledLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A listener is installed here as well, but MyFragment.onClick has an empty case for this id,
    // so a tap reaches onClick and starts nothing.
    view = Utils.findRequiredView(source, R.id.my_order_layout, "field 'myOrderLayout' and method 'onClick'");
    target.myOrderLayout = Utils.castView(view, R.id.my_order_layout, "field 'myOrderLayout'", LinearLayout.class);
    viewMyOrderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // my_top_layout has no click handler and is only looked up.
    target.myTopLayout = Utils.findRequiredViewAsType(source, R.id.my_top_layout, "field 'myTopLayout'", RelativeLayout.class);
    // In the fragment this id launches the shopping cart through ActivityUtils.launchForResult,
    // not through startActivity.
    view = Utils.findRequiredView(source, R.id.my_shopping_cart_layout, "field 'myShoppingCartLayout' and method 'onClick'");
    target.myShoppingCartLayout = Utils.castView(view, R.id.my_shopping_cart_layout, "field 'myShoppingCartLayout'", RelativeLayout.class);
    viewMyShoppingCartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Opens MyWalletActivity through MyFragment.onClick.
    view = Utils.findRequiredView(source, R.id.my_wallet_layout, "field 'myWalletLayout' and method 'onClick'");
    target.myWalletLayout = Utils.castView(view, R.id.my_wallet_layout, "field 'myWalletLayout'", RelativeLayout.class);
    viewMyWalletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Handled in the fragment by opening DevelopmentActivity, the same screen as the interactive
    // row.
    view = Utils.findRequiredView(source, R.id.my_settlement_layout, "field 'mySettlementLayout' and method 'onClick'");
    target.mySettlementLayout = Utils.castView(view, R.id.my_settlement_layout, "field 'mySettlementLayout'", RelativeLayout.class);
    viewMySettlementLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Opens DemandListActivity; the fragment shows this row only for some categories and is_admin
    // values.
    view = Utils.findRequiredView(source, R.id.my_demand_layout, "field 'myDemandLayout' and method 'onClick'");
    target.myDemandLayout = Utils.castView(view, R.id.my_demand_layout, "field 'myDemandLayout'", RelativeLayout.class);
    viewMyDemandLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Opens DemandManageActivity; visible only when is_admin is CODE_FIVE or TAB_CATEGORY_DEFAULT.
    view = Utils.findRequiredView(source, R.id.my_demand_manage_layout, "field 'myDemandManageLayout' and method 'onClick'");
    target.myDemandManageLayout = Utils.castView(view, R.id.my_demand_manage_layout, "field 'myDemandManageLayout'", RelativeLayout.class);
    viewMyDemandManageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Opens DevelopmentActivity, shared with the settlement row.
    view = Utils.findRequiredView(source, R.id.my_interactive_layout, "field 'myInteractiveLayout' and method 'onClick'");
    target.myInteractiveLayout = Utils.castView(view, R.id.my_interactive_layout, "field 'myInteractiveLayout'", RelativeLayout.class);
    viewMyInteractiveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Opens MessageCenterActivity.
    view = Utils.findRequiredView(source, R.id.my_message_layout, "field 'myMessageLayout' and method 'onClick'");
    target.myMessageLayout = Utils.castView(view, R.id.my_message_layout, "field 'myMessageLayout'", RelativeLayout.class);
    viewMyMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Shares the SettingActivity destination with my_setting_img bound above.
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "field 'mySettingLayout' and method 'onClick'");
    target.mySettingLayout = Utils.castView(view, R.id.my_setting_layout, "field 'mySettingLayout'", RelativeLayout.class);
    viewMySettingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Opens PersonalArchivesActivity for a result with code 111, which lets the fragment reload
    // the profile afterwards.
    view = Utils.findRequiredView(source, R.id.rel_my_info_layout, "field 'rel_my_info_layout' and method 'onClick'");
    target.rel_my_info_layout = Utils.castView(view, R.id.rel_my_info_layout, "field 'rel_my_info_layout'", RelativeLayout.class);
    viewRelMyInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found like the other non-clickable views and given no listener.
    target.myMessageUnreadTv = Utils.findRequiredViewAsType(source, R.id.my_message_unread_tv, "field 'myMessageUnreadTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this assignment the binding no longer references the fragment once unbind returns.
    this.target = null;

    // Nulling these fields releases the old view hierarchy from the fragment. From here on, code
    // in MyFragment must not touch them until a new binding sets them again.
    target.ivMyPhoto = null;
    target.myPersonalName = null;
    target.myPersonalLayout = null;
    target.myName = null;
    target.myPosition = null;
    target.myCompany = null;
    target.rlMyInfo = null;
    target.llFirstLine = null;
    target.mySettingImg = null;
    target.myLookAll = null;
    target.myPendingLayout = null;
    target.myUnderLayout = null;
    target.myAcquiredLayout = null;
    target.myNoPassLayout = null;
    target.myCancelledLayout = null;
    target.myOrderLayout = null;
    target.myTopLayout = null;
    target.myShoppingCartLayout = null;
    target.myWalletLayout = null;
    target.mySettlementLayout = null;
    target.myDemandLayout = null;
    target.myDemandManageLayout = null;
    target.myInteractiveLayout = null;
    target.myMessageLayout = null;
    target.mySettingLayout = null;
    target.rel_my_info_layout = null;
    target.myMessageUnreadTv = null;

    // Each listener is an anonymous class that captures the fragment. Removing it drops that link
    // from the old views back to the fragment before the stored view reference is cleared.
    viewMySettingImg.setOnClickListener(null);
    viewMySettingImg = null;
    viewMyLookAll.setOnClickListener(null);
    viewMyLookAll = null;
    viewMyPendingLayout.setOnClickListener(null);
    viewMyPendingLayout = null;
    viewMyUnderLayout.setOnClickListener(null);
    viewMyUnderLayout = null;
    viewMyAcquiredLayout.setOnClickListener(null);
    viewMyAcquiredLayout = null;
    viewMyNoPassLayout.setOnClickListener(null);
    viewMyNoPassLayout = null;
    viewMyCancelledLayout.setOnClickListener(null);
    viewMyCancelledLayout = null;
    viewMyOrderLayout.setOnClickListener(null);
    viewMyOrderLayout = null;
    viewMyShoppingCartLayout.setOnClickListener(null);
    viewMyShoppingCartLayout = null;
    viewMyWalletLayout.setOnClickListener(null);
    viewMyWalletLayout = null;
    viewMySettlementLayout.setOnClickListener(null);
    viewMySettlementLayout = null;
    viewMyDemandLayout.setOnClickListener(null);
    viewMyDemandLayout = null;
    viewMyDemandManageLayout.setOnClickListener(null);
    viewMyDemandManageLayout = null;
    viewMyInteractiveLayout.setOnClickListener(null);
    viewMyInteractiveLayout = null;
    viewMyMessageLayout.setOnClickListener(null);
    viewMyMessageLayout = null;
    viewMySettingLayout.setOnClickListener(null);
    viewMySettingLayout = null;
    viewRelMyInfoLayout.setOnClickListener(null);
    viewRelMyInfoLayout = null;
  }
}

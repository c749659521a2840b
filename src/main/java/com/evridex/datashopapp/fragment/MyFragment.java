/*
 * Shows the signed-in user's profile screen and sends taps on its rows to other activities. Views
 * are bound by ButterKnife in onCreateView, and a presenter obtained through LifecycleDispatcher
 * does the loading. refreshData and onHiddenChanged call loadCurrentUser, showUserInfo passes a
 * user id on to loadUserDetail, and bindPersonalArchives fills the avatar, name and role rows from
 * a PersonalArchivesBean. Which rows are visible depends on the bean's user_category and is_admin
 * values, compared against RequestCodes constants. Returning from PersonalArchivesActivity with
 * RESULT_OK triggers a reload through onActivityResult.
 */
package com.evridex.datashopapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseFragment;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.activity.demand.DemandListActivity;
import com.evridex.datashopapp.activity.demand.DemandManageActivity;
import com.evridex.datashopapp.activity.mall.DevelopmentActivity;
import com.evridex.datashopapp.activity.message.MessageCenterActivity;
import com.evridex.datashopapp.activity.mine.MyWalletActivity;
import com.evridex.datashopapp.activity.mine.PersonalArchivesActivity;
import com.evridex.datashopapp.activity.mine.SettingActivity;
import com.evridex.datashopapp.activity.order.OrderListActivity;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.PersonalArchivesBean;
import com.evridex.datashopapp.presenter.fragment.MyFragmentPresenter;
import com.evridex.datashopapp.utils.ActivityUtils;
import com.evridex.datashopapp.utils.CircleTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_my_photo)
    ImageView ivMyPhoto;
    @BindView(R.id.my_personal_name)
    TextView myPersonalName;
    /**
     * Made visible only when user_category equals RequestCodes.TAB_SHOP; every other category
     * fills myName, myCompany and myPosition instead.
     */
    @BindView(R.id.my_personal_layout)
    LinearLayout myPersonalLayout;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_position)
    TextView myPosition;
    @BindView(R.id.my_company)
    TextView myCompany;
    @BindView(R.id.rl_my_info)
    RelativeLayout rlMyInfo;
    /**
     * Gets the order_bg_02 background for non-shop users whose is_admin fails the admin check in
     * bindPersonalArchives.
     */
    @BindView(R.id.ll_first_line)
    RelativeLayout llFirstLine;


    @BindView(R.id.my_setting_img)
    ImageView mySettingImg;
    //更多订单
    @BindView(R.id.my_look_all)
    TextView myLookAll;
    //待支付
    @BindView(R.id.my_pending_layout)
    RelativeLayout myPendingLayout;
    //待发货
    @BindView(R.id.my_under_layout)
    RelativeLayout myUnderLayout;
    //已收货
    @BindView(R.id.my_acquired_layout)
    RelativeLayout myAcquiredLayout;
    //未通过
    @BindView(R.id.my_no_pass_layout)
    RelativeLayout myNoPassLayout;
    //已取消
    @BindView(R.id.my_cancelled_layout)
    RelativeLayout myCancelledLayout;


    /**
     * Hidden, together with the shopping cart row, for non-shop users whose is_admin matches
     * neither CODE_SEVEN nor TAB_MINE.
     */
    @BindView(R.id.my_order_layout)
    LinearLayout myOrderLayout;
    @BindView(R.id.my_top_layout)
    RelativeLayout myTopLayout;
    //购物车
    @BindView(R.id.my_shopping_cart_layout)
    RelativeLayout myShoppingCartLayout;
    // 我的钱包
    @BindView(R.id.my_wallet_layout)
    RelativeLayout myWalletLayout;
    //结算管理
    @BindView(R.id.my_settlement_layout)
    RelativeLayout mySettlementLayout;

    //需求服务
    @BindView(R.id.my_demand_layout)
    RelativeLayout myDemandLayout;
    // 需求审核
    @BindView(R.id.my_demand_manage_layout)
    RelativeLayout myDemandManageLayout;
    //互动管理
    @BindView(R.id.my_interactive_layout)
    RelativeLayout myInteractiveLayout;
    //消息中心
    @BindView(R.id.my_message_layout)
    RelativeLayout myMessageLayout;
    //设置
    @BindView(R.id.my_setting_layout)
    RelativeLayout mySettingLayout;
    //个人信息
    @BindView(R.id.rel_my_info_layout)
    RelativeLayout rel_my_info_layout;


    @BindView(R.id.my_message_unread_tv)
    TextView myMessageUnreadTv;

    /**
     * Looks up the presenter that LifecycleDispatcher keeps for this fragment. On the first call
     * none exists, so it registers one by the presenter's class name and looks it up again. Every
     * caller here uses the result without a null check.
     */
    public MyFragmentPresenter getPresenter() {
        MyFragmentPresenter presenter = (MyFragmentPresenter) LifecycleDispatcher.getFragmentCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerFragmentCallback(this, MyFragmentPresenter.class.getName());
            presenter = (MyFragmentPresenter) LifecycleDispatcher.getFragmentCallback(this);
        }
        return presenter;
    }

    public MyFragment() {
    }

    /**
     * Only asks the presenter to load the current user; nothing on screen changes during this
     * call.
     */
    public void refreshData() {
        getPresenter().loadCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to happen before onActivityCreated runs refreshData, because
        // bindPersonalArchives writes to these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, once the view exists, while onAttach only creates the
        // presenter.
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 111 reloads the profile; 111 is the code used to open
        // PersonalArchivesActivity in onClick. Cancelled results and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    refreshData();
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called for its side effect: the presenter is registered as soon as the fragment is
        // attached, before any view exists.
        getPresenter();
    }

    @OnClick({R.id.rel_my_info_layout, R.id.my_setting_img, R.id.my_look_all, R.id.my_pending_layout, R.id.my_under_layout, R.id.my_acquired_layout, R.id.my_no_pass_layout, R.id.my_cancelled_layout, R.id.my_order_layout, R.id.my_shopping_cart_layout, R.id.my_wallet_layout, R.id.my_settlement_layout, R.id.my_interactive_layout, R.id.my_message_layout, R.id.my_setting_layout, R.id.my_demand_layout, R.id.my_demand_manage_layout})
    public void onClick(View view) {
        // Each bound id maps to one destination. my_setting_img and my_setting_layout share the
        // settings screen, and my_interactive_layout and my_settlement_layout both open
        // DevelopmentActivity.
        switch (view.getId()) {
            case R.id.rel_my_info_layout:
                Intent intent = new Intent(context, PersonalArchivesActivity.class);
                // Started for a result so onActivityResult can reload the profile when the archive
                // screen returns RESULT_OK.
                startActivityForResult(intent, 111);
                break;
            case R.id.my_message_layout:
                startActivity(new Intent(context, MessageCenterActivity.class));
                break;
            case R.id.my_setting_img:
            case R.id.my_setting_layout:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.my_interactive_layout:
                //互动管理
                startActivity(new Intent(context, DevelopmentActivity.class));
                break;
            case R.id.my_look_all:
                // my_look_all passes order_type 0. The five status rows below pass 1 to 5, in the
                // order pending, under, acquired, no-pass, cancelled.
                openOrderList(0);
                break;
            case R.id.my_order_layout:
                break;
            case R.id.my_pending_layout:
                //待支付
                openOrderList(1);
                break;
            case R.id.my_under_layout:
                //待发货
                openOrderList(2);
                break;
            case R.id.my_acquired_layout:
                //已收货
                openOrderList(3);
                break;
            case R.id.my_no_pass_layout:
                //未通过
                openOrderList(4);
                break;
            case R.id.my_cancelled_layout:
                //已取消
                openOrderList(5);
                break;
            case R.id.my_shopping_cart_layout:
                //购物车
                ActivityUtils.launchForResult(getActivity(), ShoppingCartActivity.class);
                break;
            case R.id.my_wallet_layout:
                //我的钱包
                startActivity(new Intent(context, MyWalletActivity.class));
                break;
            case R.id.my_settlement_layout:
                //结算管理
                startActivity(new Intent(context, DevelopmentActivity.class));
                break;
            case R.id.my_demand_layout://需求服务
                startActivity(new Intent(context, DemandListActivity.class));
                break;
            case R.id.my_demand_manage_layout://需求审核
                startActivity(new Intent(context, DemandManageActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The profile reloads when the fragment is shown again.
        if (!hidden) {
            getPresenter().loadCurrentUser();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Puts the tab index under the extra key "order_type". For example, a tap on my_under_layout
     * calls this with 2, so OrderListActivity receives order_type 2.
     */
    private void openOrderList(int order_type) {
        startActivity(new Intent(context, OrderListActivity.class)
                .putExtra("order_type", order_type));
    }

    public void showUserInfo(UserInfo user) {
        // Reads only the user id from UserInfo.
        getPresenter().loadUserDetail(user.getUser_id());
    }

    /**
     * Returns without changes when the fragment is detached, because Glide.with and getResources
     * both need the host activity. Views are only ever set visible or gone here and never reset,
     * so a later call keeps visibility changes made by an earlier bean.
     */
    public void bindPersonalArchives(PersonalArchivesBean bean) {
        if (getActivity() == null) {
            return;
        }
        // An empty or null picture path loads the header_icon resource. Otherwise the path is
        // appended to ApiUrls.backupBaseUrl, and header_icon also stands in if that load fails.
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(bean.getPicture_path()) ? R.mipmap.header_icon : ApiUrls.backupBaseUrl + bean.getPicture_path())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) // resize()
                .thumbnail(0.2f) // 在加载原始图片之前显示原始图片的20%
                .centerCrop()
                .transform(new CircleTransform(getActivity()))
                .error(R.mipmap.header_icon)
                .into(ivMyPhoto);
        // TAB_SHOP users get the personal layout and the demand row; every other category gets the
        // name, company and position rows. In both branches an empty name shows the placeholder
        // 待完善.
        if (RequestCodes.TAB_SHOP.equals(bean.getUser_category())) {
            myPersonalLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getUser_name())) {
                myPersonalName.setText("待完善");
            } else {
                myPersonalName.setText(bean.getUser_name());
            }
            myDemandLayout.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(bean.getUser_name())) {
                myName.setText("待完善");
            } else {
                myName.setText(bean.getUser_name());
            }
            myName.setVisibility(View.VISIBLE);
            myCompany.setVisibility(View.VISIBLE);
            myPosition.setVisibility(View.VISIBLE);
            // Company text comes from department for TAB_HOME and from enterprise_name for
            // TAB_CATEGORY. Any other category leaves myCompany's text unchanged.
            if (RequestCodes.TAB_HOME.equals(bean.getUser_category())) {
                myCompany.setText(bean.getDepartment());
            } else if (RequestCodes.TAB_CATEGORY.equals(bean.getUser_category())) {
                myCompany.setText(bean.getEnterprise_name());
            }
            // is_admin equal to CODE_SEVEN or TAB_MINE shows position my_position3 and hides
            // settlement. Any other value shows position person, swaps the header background and
            // hides the order and cart rows.
            if (RequestCodes.CODE_SEVEN.equals(bean.getIs_admin()) || RequestCodes.TAB_MINE.equals(bean.getIs_admin())) {
                myPosition.setText(R.string.my_position3);
                mySettlementLayout.setVisibility(View.GONE);
            } else {
                myPosition.setText(R.string.person);
                llFirstLine.setBackground(getResources().getDrawable(R.mipmap.order_bg_02));
                myOrderLayout.setVisibility(View.GONE);
                myShoppingCartLayout.setVisibility(View.GONE);
            }

            // is_admin CODE_FIVE or TAB_CATEGORY_DEFAULT shows demand review. Otherwise the double
            // negation reduces to this: category is TAB_HOME or TAB_CATEGORY and is_admin equals
            // TAB_SHOP_DEFAULT, which shows the demand list row instead.
            if (RequestCodes.CODE_FIVE.equals(bean.getIs_admin()) || RequestCodes.TAB_CATEGORY_DEFAULT.equals(bean.getIs_admin())) {
                myDemandManageLayout.setVisibility(View.VISIBLE);
            } else if (!(!RequestCodes.TAB_HOME.equals(bean.getUser_category()) && !RequestCodes.TAB_CATEGORY.equals(bean.getUser_category())) && RequestCodes.TAB_SHOP_DEFAULT.equals(bean.getIs_admin())) {
                myDemandLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}

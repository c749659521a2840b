/*
 * Shows a paged, tabbed list of orders, one row per OrderDetailBean, loaded from the order list
 * endpoint by the inherited refresh machinery. The selected tab index is kept in orderType and
 * sent as order_status, so each tab switch reloads the list with a new filter. For each row,
 * bindItemData binds the activity's view fields to that row and fills them. Its action button
 * either re-applies through ApplyImmediatelyActivity or asks to cancel the order. Cancelling and
 * loading shop info go through the presenter, which getPresenter looks up or registers on demand.
 */
package com.evridex.datashopapp.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.adapter.ViewHolder;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.activity.mall.ApplyImmediatelyActivity;
import com.evridex.datashopapp.bean.response.AppShopBaseInfoBean;
import com.evridex.datashopapp.bean.response.ApplyInfoBean;
import com.evridex.datashopapp.bean.response.OrderDetailBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.presenter.activity.OrderListActivityPresenter;
import com.evridex.datashopapp.utils.AlertUtils;
import com.evridex.datashopapp.utils.DateFormatUtils;
import com.evridex.datashopapp.utils.DialogUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.views.ListRefreshActivity;
import com.evridex.datashopapp.views.ShopRefreshFragment;
import com.evridex.okhttp.callback.Response;
import com.google.android.material.tabs.TabLayout;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;
import java.util.Map;

/**
 * 服务与应用订单列表
 */

public class OrderListActivity extends ListRefreshActivity<List<OrderDetailBean>, OrderDetailBean> implements TabLayout.OnTabSelectedListener {
    /**
     * Tab labels from the order_tab_titles array; the tab count comes from its length.
     */
    private String[] tabTitles;
    /**
     * Index of the selected tab, starting from the order_type intent extra and sent as the
     * order_status request parameter.
     */
    private int orderType;

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.order_manage);
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initRequestParams(Map map) {
        // Page size and page number come from the base list activity, so paging is handled there
        // and this method only adds the filters.
        map.put("size", "" + getmRow());
        map.put("page", "" + super.getmPage());
        map.put("app", "1");
        map.put("order_status", "" + orderType);
        map.put("service", "1");
        map.put("resource", "1");
    }

    @Override
    protected ShopRefreshFragment.RefreshConfig refreshViewConfig() {
        // The class pair describes the response shape as a List of OrderDetailBean for parsing.
        return getConfig(ApiUrls.baseUrl + "/apaas/serviceapp/v3/order/list", R.layout.order_list_item, new Class[]{List.class, OrderDetailBean.class}, true);
    }

    @Override
    protected void bindItemData(ViewHolder holder, OrderDetailBean bean, int position) {
        // Binds the activity's annotated fields to this row's views, so every field below points
        // at the current row until the next row is bound.
        ButterKnife.bind(OrderListActivity.this, holder.getConvertView());
        // 订单订单号
        orderIdItem.setText("订单编号：" + bean.getOrder_id());
        // 订单信息
        if (TextUtils.isEmpty(bean.getName())) {
            // Orders without a name are labelled as cloud resource applications.
            orderTitleItem.setText("云资源申请");
        } else {
            orderTitleItem.setText(bean.getName());
        }
        // 总价格
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("总价：" + bean.getTotal_money() + "元");
        // Colors from index 3, the length of the "总价：" prefix, to the end. For a total of 12.5 the
        // text "总价：12.5元" has length 8, so span 3..8 colors "12.5元".
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.shop_money_color)), 3, builder
                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderTotalItem.setText(builder);
        // 订单创建时间
        orderTimeItem.setText("申请时间：" + DateFormatUtils.formatDate(bean.getAdd_time()));

        // 根据支付状态设置处理按钮
        final boolean applied = DialogUtils.setPayStatusText(orderStatusItem, bean.getPay_status(), bean.getApproval_first_level(), bean.getApproval_second_level());
        // The button label depends on the flag returned by DialogUtils.setPayStatusText, which
        // also writes the status text into orderStatusItem.
        if (applied) {
            orderApplicationItem.setText(R.string.tol_application);

        } else {
            orderApplicationItem.setText(R.string.cancel_application);
        }

        // Order type 3 shows the resource spec (CPU, memory, containers, disks) and hides the
        // button when the flag is set. All other types always show the button and a price spec.
        if (bean.getOrder_type() == 3) {
            if (applied) {
                orderApplicationItem.setVisibility(View.GONE);
            } else {
                orderApplicationItem.setVisibility(View.VISIBLE);
            }
            orderSpecificationItem.setText("规格：CPU" + bean.getCpu() + "核，内存" + bean.getMemory() + "GB,容器组" + bean
                    .getContainers() + "个，磁盘数量" + bean.getDisk_num() + "个，单个磁盘容量" + bean.getDisk_cap() + "GB");
        } else {
            orderApplicationItem.setVisibility(View.VISIBLE);
            // A spcs_type of 1 prices by use count, as in "元/N次". Any other value prices per
            // month.
            if (bean.getSpcs_type() == 1) {
                // 按次
                orderSpecificationItem.setText("规格：" + bean.getSingle_money() + "元/" + bean.getSpcs_count() + "次");
            } else {
                // 按月
                orderSpecificationItem.setText("规格：" + bean.getSingle_money() + "元/月");
            }

        }
        // The listener is reset on every bind, so a recycled row acts on its current bean and
        // flag.
        orderApplicationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applied) {
                    // A service_id of 0 sends the request to the presenter with the app id, which
                    // fetches shop info first. Otherwise ApplyImmediatelyActivity opens directly,
                    // and select_type is true unless spcs_type is 2.
                    if (bean.getService_id() == 0) {
                        getPresenter().loadShopBaseInfo(String.valueOf(bean.getApp_id()), bean);
                    } else {
                        startActivity(new android.content.Intent(context, ApplyImmediatelyActivity.class)
                                .putExtra("select_type", bean.getSpcs_type() != 2)
                                .putExtra("shop_id", "" + bean.getService_id())
                                .putExtra("price_count", bean.getTotal_money())
                                .putExtra("spec_id", bean.getSvc_spec_id())
                                .putExtra("unit_price", bean.getSingle_money())
                                .putExtra("spcs_count", "" + bean.getSpcs_count())
                                .putExtra("apply_mouth", "" + bean.getDuration())
                                .putExtra("order_id", bean.getOrder_id()));
                    }
                } else {
                    // 撤销订单
                    AlertUtils.showConfirmDialog(context, getString(R.string.cancel_order), getString(R.string.cancel_description),
                            new CancelOrderListener(bean));
                }
            }
        });

        // 是否公开
        int openness = bean.getOpenness();
        // Openness values other than 1 to 3 clear the icon, so a recycled row cannot show the
        // previous order's icon.
        switch (openness) {
            case 1:
                orderShare.setImageDrawable(getResources().getDrawable(R.mipmap.data_openness_1));
                break;
            case 2:
                orderShare.setImageDrawable(getResources().getDrawable(R.mipmap.data_openness_2));
                break;
            case 3:
                orderShare.setImageDrawable(getResources().getDrawable(R.mipmap.data_openness_3));
                break;
            default:
                orderShare.setImageDrawable(null);
                break;
        }

        // 图片

        DrawableTypeRequest<?> builder1 = Glide.with(context).load(TextUtils.isEmpty(bean.getCover())
                ? Integer.valueOf(R.mipmap.common_default_image) : ApiUrls.backupBaseUrl + bean.getCover());
        // The placeholder shows while loading, a 20% size thumbnail loads first, and the image
        // cross-fades in with rounded corners. On error, common_load_fail is shown.
        builder1.placeholder(R.drawable.placeholder);
        builder1.thumbnail(0.2F);
        builder1.crossFade();
        builder1.transform(new BitmapTransformation[]{new RoundedCornersTransformation(this)});
        builder1.error(R.mipmap.common_load_fail);
        // Rows with an empty cover load the bundled default image resource. Otherwise the cover
        // path is appended to backupBaseUrl.
        builder1.into(orderImageItem);
    }

    /**
     * The fields below are filled by OrderListActivity_ViewBinding from the row view each time
     * bindItemData runs.
     */
    @BindView(R.id.order_id_item)
    TextView orderIdItem;

    @BindView(R.id.order_status_item)
    TextView orderStatusItem;

    @BindView(R.id.order_image_item)
    ImageView orderImageItem;

    @BindView(R.id.order_title_item)
    TextView orderTitleItem;

    @BindView(R.id.order_specification_item)
    TextView orderSpecificationItem;

    @BindView(R.id.order_total_item)
    TextView orderTotalItem;

    @BindView(R.id.order_time_item)
    TextView orderTimeItem;

    @BindView(R.id.order_share)
    ImageView orderShare;

    @BindView(R.id.order_application_item)
    TextView orderApplicationItem;


    /**
     * Dialog click handler for the cancel confirmation, holding the order it was created for.
     */
    class CancelOrderListener implements DialogInterface.OnClickListener {
        private final OrderDetailBean bean;

        public CancelOrderListener(OrderDetailBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEUTRAL:// 中间按钮
                    break;
                case DialogInterface.BUTTON_NEGATIVE:// 负面按钮
                    break;
                // Only the positive button cancels. The null checks skip the request when no
                // presenter or bean is available.
                case DialogInterface.BUTTON_POSITIVE:// 肯定按钮
                    if (getPresenter() != null && bean != null)
                        getPresenter().cancelOrder(bean.getOrder_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Activity初始化部分组件
     */
    @Override
    protected void onFragmentViewCreated(View view, Bundle savedInstanceStatus) {
        super.onFragmentViewCreated(view, savedInstanceStatus);
        // Sets a white status bar to match the black-on-white title set in initHead.
        com.evridex.datashopapp.utils.StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        tabTitles = context.getResources().getStringArray(R.array.order_tab_titles);
        TabLayout tabLayout = getTabLayout();
        tabLayout.setVisibility(View.VISIBLE);
        getViewLayout().setVisibility(View.GONE);
        // Clearing the tabs and this listener first keeps them from piling up if the fragment view
        // is created again.
        tabLayout.removeAllTabs();
        tabLayout.removeOnTabSelectedListener(this);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab()
                    .setText(tabTitles[i]));
        }
        // 1 and 0 are TabLayout MODE_FIXED and MODE_SCROLLABLE: up to six tabs share the width,
        // and more tabs scroll.
        tabLayout.setTabMode(tabLayout.getTabCount() <= 6 ? 1 : 0);

        orderType = getIntent().getIntExtra("order_type", 0);
        // The intent index must be a valid tab position, or getTabAt returns null. It is selected
        // before the listener is added, so the selection does not fire onTabSelected, and fresh()
        // loads the first page explicitly.
        tabLayout.getTabAt(orderType).select();
        fresh();
        tabLayout.addOnTabSelectedListener(this);
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the loaded list directly, and the order id is
                // passed to OrderDetailActivity.
                OrderDetailBean bean = getmList().get(position);
                startActivity(new android.content.Intent(context, OrderDetailActivity.class).putExtra
                        ("order_id", bean.getOrder_id()));
            }
        });
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position becomes the new order_status filter, and the list reloads from the
        // first refresh.
        orderType = tab.getPosition();
        fresh();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected List transfromList(Response<List<OrderDetailBean>> response) {
        // The response's data field is already the row list, so it is returned as is.
        return response.getData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Calling getPresenter here registers the presenter as soon as a context is attached,
        // before any list request runs.
        getPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public OrderListActivityPresenter getPresenter() {
        // The presenter is looked up per activity in LifecycleDispatcher. If none is found, it is
        // registered by class name and fetched again.
        OrderListActivityPresenter presenter = (OrderListActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter" +
                    ".activity.OrderListActivityPresenter");
            presenter = (OrderListActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    /**
     * Opens the apply screen for an app order with shop and applicant details. A null applyInfo
     * sends empty name and phone. An empty single_money sends a unit price of 0, and a non-numeric
     * one makes Double.parseDouble throw NumberFormatException.
     */
    public void startApplyActivity(ApplyInfoBean applyInfo, AppShopBaseInfoBean baseInfoBean, OrderDetailBean orderDetailBean) {
        startActivity(new android.content.Intent(context, ApplyImmediatelyActivity.class)
                .putExtra("select_type", false)
                .putExtra("isApp", true)
                .putExtra("department_name", baseInfoBean.getApp_name())
                .putExtra("shop_detail", baseInfoBean)
                .putExtra("apply_mouth", orderDetailBean.getDuration())
                .putExtra("unit_price", TextUtils.isEmpty(orderDetailBean.getSingle_money()) ? 0 : Double.parseDouble
                        (orderDetailBean.getSingle_money()))
                .putExtra("price_count", orderDetailBean.getTotal_money())
                .putExtra("department_name", orderDetailBean.getSrc_organization())
                .putExtra("name", applyInfo == null ? "" : applyInfo.getName())
                .putExtra("phone", applyInfo == null ? "" : applyInfo.getPhone_number())
                .putExtra("shop_id", String.valueOf(orderDetailBean.getApp_id())));
    }


}

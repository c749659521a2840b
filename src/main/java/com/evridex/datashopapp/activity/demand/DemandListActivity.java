/*
 * Shows a paged list of demands on two tabs: demands the user posted, and demands assigned to the
 * user. Each tab has a status filter chosen from a popup. A tab click switches the endpoint with
 * setConfig and calls fresh(). initRequestParams then turns the active tab's filter index into the
 * state parameter, and bindItemData fills each row and offers a close action on open posted
 * demands. The popup reports back through currentSelect and onDismiss, and tabIndex is the shared
 * state that all of these paths read.
 */
package com.evridex.datashopapp.activity.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.adapter.ViewHolder;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.DemandListBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.presenter.activity.DemandListActivityPresenter;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.DemandListRefreshActivity;
import com.evridex.datashopapp.views.DemandPopupListener;
import com.evridex.datashopapp.views.DemandPopupWindow;
import com.evridex.datashopapp.views.ShopRefreshFragment;
import com.evridex.okhttp.callback.Response;
import com.renvolia.filedeal.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 需求分析页面
 */
public class DemandListActivity extends DemandListRefreshActivity<List<DemandListBean>, DemandListBean>
        implements View.OnClickListener, DemandPopupListener {
    /**
     * Active tab: 0 for posted demands, 1 for assigned demands. It starts at 0 to match the
     * endpoint returned by refreshViewConfig.
     */
    private int tabIndex = 0;
    /**
     * Filter choices are kept separately per tab, so switching tabs resets neither; 0 means all.
     * poseStateIndex holds the popup position directly, while receiveStateIndex holds the value
     * mapped in currentSelect.
     */
    private int poseStateIndex = 0;
    private int receiveStateIndex = 0;

    private LinearLayout tab1Layout;
    private LinearLayout tab2Layout;

    private TextView tab1Text;
    private TextView tab2Text;

    private ImageView tab1Arrow;
    private ImageView tab2Arrow;

    /**
     * Popup labels for each tab. They are loaded from string arrays in onFragmentViewCreated.
     */
    private String[] poseStateOptions;
    private String[] receiveStateOptions;

    private LinearLayout releaseDemandButton;
    //弹框式选择
    private PopupWindow popupWindow;
    /**
     * Row views of a list item. bindItemData rebinds them for every row, so outside that call they
     * point at whichever row was bound last.
     */
    @BindView(R.id.demand_name_item)
    TextView demand_name_item;

    @BindView(R.id.demand_handle_status_item)
    TextView demand_handle_status_item;

    @BindView(R.id.demand_status_item)
    TextView demand_status_item;

    @BindView(R.id.demand_type_item)
    TextView demand_type_item;

    @BindView(R.id.demand_content_item)
    TextView demand_content_item;

    @BindView(R.id.demand_time_item)
    TextView demand_time_item;

    @BindView(R.id.demand_close_item)
    TextView demand_close_item;

    //确保页面的 Presenter 已注册
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Registers the presenter before any later callback needs it. The returned instance is not
        // needed here.
        getPresenter();
    }

    /**
     * The popup calls this with the chosen label and position. On the posted tab the position is
     * stored as is. On the assigned tab the label is mapped instead, with 已关闭 stored as 5 so that
     * initRequestParams sends state 4, and an unlisted label keeps the previous value. The list
     * then reloads with the new filter.
     */
    @Override
    public void currentSelect(String title, int position) {
        if (tabIndex == 0) {
            this.poseStateIndex = position;
        } else if (tabIndex == 1) {
            switch (title) {
                case "全部":
                    receiveStateIndex = 0;
                    break;
                case "处理中":
                    receiveStateIndex = 1;
                    break;
                case "已分派":
                    receiveStateIndex = 2;
                    break;
                case "已完成":
                    receiveStateIndex = 3;
                    break;
                case "已关闭":
                    receiveStateIndex = 5;
                    break;
            }
        }
        fresh();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.data_demander_analysis);
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    //点击弹框筛选
    @Override
    protected void initRequestParams( Map map) {
        // Paging values come from the base class. state is empty for index 0 (all) and index minus
        // one otherwise. For example, posted position 2 sends "1", and assigned 已完成, stored as 3,
        // sends "2".
        map.put("size", getmRow() + "");
        map.put("page", super.getmPage() + "");
        if(tabIndex==0){
            map.put("state", poseStateIndex==0?"":(poseStateIndex-1)+"");
        }else{
            map.put("state", receiveStateIndex==0?"":(receiveStateIndex-1)+"");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the publish button is registered with this listener. Other ids fall through and
            // do nothing.
            case R.id.release_demand:
                startActivity(new Intent(context, DemandPublishActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Restores the plain arrow of the active tab when the popup closes. This undoes the
     * highlighted arrow set by TabClickListener.
     */
    @Override
    public void onDismiss() {
        if (tabIndex == 0) {
            tab1Arrow.setImageResource(R.mipmap.arrow_grey_down);
        } else if (tabIndex == 1) {
            tab2Arrow.setImageResource(R.mipmap.arrow_grey_down);
        }
    }

    //tab页点击监听器
    public class TabClickListener implements View.OnClickListener {
        /**
         * Tab this listener belongs to. It is compared with the activity's tabIndex to choose
         * between toggling the filter and switching tabs.
         */
        private int tabIndex;

        TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            // Clicking the tab that is already active highlights its arrow, dims the other arrow
            // and toggles the filter popup.
            if (this.tabIndex == DemandListActivity.this.tabIndex) {
                switch (this.tabIndex) {
                    case 0:
                        tab1Arrow.setImageResource(R.mipmap.arrow_grey_down_on);
                        tab2Arrow.setImageResource(R.mipmap.arrow_grey_down);
                        showPopup(v);
                        break;
                    case 1:
                        tab2Arrow.setImageResource(R.mipmap.arrow_grey_down_on);
                        tab1Arrow.setImageResource(R.mipmap.arrow_grey_down);
                        showPopup(v);
                        break;

                    default:
                        break;
                }

            } else {
                // Clicking the other tab restyles both tabs, switches the endpoint and reloads.
                // tabIndex is assigned before fresh() because initRequestParams, bindItemData and
                // the item click all read it.
                switch (this.tabIndex) {
                    case 0:
                        //tab1 被选中
                        tab1Text.setTextColor(Color.parseColor("#FF0F2683"));
                        tab1Layout.setBackgroundResource(R.drawable.shop_site_title_selected);
                        //tab2 未被选中
                        if (DemandListActivity.this.tabIndex==1){
                            tab2Text.setTextColor(Color.parseColor("#FF909090"));
                            tab2Layout.setBackgroundResource(R.drawable.shop_site_title_normal);
                        }

                        //显示我提的需求（我发布的需求），显示发布需求按钮
                        releaseDemandButton.setVisibility(View.VISIBLE);
                        DemandListActivity.this.tabIndex = this.tabIndex;
                        setConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/poseList");
                        fresh();
                        break;
                    case 1:
                        //tab2 被选中
                        tab2Text.setTextColor(Color.parseColor("#FF0F2683"));
                        tab2Layout.setBackgroundResource(R.drawable.shop_site_title_selected);
                        //tab1 未被选中
                        if (DemandListActivity.this.tabIndex==0){
                            tab1Text.setTextColor(Color.parseColor("#FF909090"));
                            tab1Layout.setBackgroundResource(R.drawable.shop_site_title_normal);
                        }
                        //隐藏发布需求按钮
                        releaseDemandButton.setVisibility(View.GONE);
                        // The assigned-demand endpoint replaces the posted one. The receive filter
                        // index kept from earlier is applied on this load.
                        setConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/receiveList");
                        DemandListActivity.this.tabIndex = this.tabIndex;
                        fresh();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onFragmentViewCreated(View view, Bundle savedInstanceState) {
        super.onFragmentViewCreated(view, savedInstanceState);
        //沉浸式状态栏
        StatusBarUtils.setStatusBarColor(this, -1);
        //初始化选项数据状态下拉框
        poseStateOptions = context.getResources().getStringArray(R.array.demand_status_b_array);
        receiveStateOptions = context.getResources().getStringArray(R.array.demand_status_array);
        tab1Layout = getLinTab1();
        tab2Layout = getLinTab2();
        tab1Text = getTvTab1();
        tab2Text = getTvTab2();
        tab1Arrow = getImgTabArrow1();
        tab2Arrow = getImgTabArrow2();
        tab1Text.setText("我提的需求");
        tab2Text.setText("派给我的需求");
        releaseDemandButton = getReleaseDemandText();
        // The base view layout is hidden and the publish button is shown, because the screen opens
        // on the posted tab.
        getViewLayout().setVisibility(View.GONE);
        releaseDemandButton.setOnClickListener(this);
        releaseDemandButton.setVisibility(View.VISIBLE);
        tab1Layout.setOnClickListener(new TabClickListener(0));
        tab2Layout.setOnClickListener(new TabClickListener(1));
        // Opens the detail screen for the tapped row, with position indexing getmList() directly.
        // flag tells the detail screen which tab the demand came from, and demand_type is always 1
        // here.
        getListView().setOnItemClickListener((parent, itemView, position, id) -> {
            DemandListBean demandListBean = getmList().get(position);
            startActivity(new Intent(context, DemandDetailActivity.class)
                    .putExtra("demand_type", 1)
                    .putExtra("requirement_code", demandListBean.getRequirement_code())
                    .putExtra("flag", tabIndex == 0 ? "pose" : "receive"));
        });
        setEmptyText("暂无最新数据");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made on the publish or detail screen
        // appear.
        fresh();
    }

    @Override
    protected ShopRefreshFragment.RefreshConfig refreshViewConfig() {
        // The first setup points at the posted list, matching tabIndex 0. The class array tells
        // the base class to parse the body as a List of DemandListBean and to inflate
        // item_demand_list for each row.
        return getConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/poseList", R.layout.item_demand_list, new Class[]{List.class, DemandListBean.class}, true);
    }

    @Override
    protected List transfromList(Response<List<DemandListBean>> parseData) {
        // The response data is already the row list, so it is returned unchanged.
        return parseData.getData();
    }

    public DemandListActivityPresenter getPresenter() {
        // Looks up the presenter registered for this activity. If there is none, it registers one
        // by class name and looks it up again, so later calls find it on the first lookup.
        DemandListActivityPresenter presenter = (DemandListActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.DemandListActivityPresenter");
            presenter=(DemandListActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    @Override
    protected void bindItemData(ViewHolder viewHolder, DemandListBean o, int i) {
        //初始化注解
        ButterKnife.bind(this, viewHolder.getConvertView());
        // The bind call above repoints the activity's @BindView fields at this row's views, so the
        // setters below write into the row being bound.
        demand_name_item.setText(o.getName());
        demand_status_item.setText(o.getState_name());
        demand_type_item.setText(o.getProduct_type_name());
        demand_content_item.setText(o.getDescribe());
        demand_time_item.setText("发布时间：" + o.getCreate_time());
        // Only the pose tab can show the close button. On the receive tab it is always hidden.
        if (tabIndex == 0) {
            // Within the posted tab, only states 0 and 1 show the button. Visibility is set in
            // every branch because a row view can be reused for another item.
            if (o.getState() == 0 || o.getState() == 1) {
                demand_close_item.setVisibility(View.VISIBLE);
            } else {
                demand_close_item.setVisibility(View.GONE);
            }
        } else {
            demand_close_item.setVisibility(View.GONE);
        }
        // A listener is set on every row and captures this row's item o. It asks the presenter to
        // set that demand's state to 6, and it can be tapped only where the button is visible.
        demand_close_item.setOnClickListener(v -> {
            getPresenter().updateDemandState(o.getRequirement_code(), 6);
        });

    }

    //处理请求结果：成功则刷新，失败则提示
    public void handleResult(boolean isSuccess, String message) {
        // On success the list reloads to show the new state. On failure the message is shown as a
        // toast and the list stays as it is.
        if (isSuccess) {
            fresh();
        } else {
            ToastUtil.showToast(this, message);
        }
    }

    //创建弹框
    private void showPopup(View v) {

        //如果弹框已经显示出来了，则取消掉
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Otherwise a new popup is built for the active tab, with its labels, its current
            // position and this activity as listener for currentSelect and onDismiss. For the
            // assigned tab a stored 5 is turned back into position 4, reversing the 已关闭 mapping.
            // Values 0 to 3 are already positions.
            if (tabIndex == 0) {
                //我提的需求 提的需求筛选条件
                popupWindow = new DemandPopupWindow(this, v, poseStateOptions, poseStateIndex, this);
            } else if (tabIndex == 1) {
                //派给我的需求 派给我的需求筛选条件
                popupWindow = new DemandPopupWindow(this, v, receiveStateOptions, receiveStateIndex == 5 ? 4 : receiveStateIndex, this);
            }

        }
    }
}

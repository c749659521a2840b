/*
 * Shows a paged, refreshable list of demands under three tabs, each with its own list endpoint and
 * its own status filter. The shared state is currentTab plus one selected-option index per tab.
 * Tab clicks change currentTab and the endpoint, and popup picks come back through currentSelect.
 * Each refresh reads that state in initRequestParams to build the size, page and state parameters.
 * Tapping a row opens the detail screen, and the release button opens the publish screen.
 */
package com.evridex.datashopapp.activity.demand;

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
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.DemandListBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.DemandListRefreshActivity;
import com.evridex.datashopapp.views.DemandPopupListener;
import com.evridex.datashopapp.views.DemandPopupWindow;
import com.evridex.datashopapp.views.ShopRefreshFragment;
import com.evridex.okhttp.callback.Response;

import java.util.List;
import java.util.Map;

public class DemandManageActivity extends DemandListRefreshActivity<List<DemandListBean>, DemandListBean> implements View.OnClickListener,DemandPopupListener {

    private LinearLayout tab1Layout, tab2Layout, tab3Layout;
    private TextView tab1Text, tab2Text, tab3Text;
    private ImageView tab1Arrow, tab2Arrow, tab3Arrow;
    /**
     * Popup option labels for each tab, loaded once in onFragmentViewCreated before any tab
     * listener is attached.
     */
    private String[] allOptions, poseOptions, receiveOptions;
    /**
     * currentTab is 0, 1 or 2 and picks the endpoint, filter and options. Each tab keeps its own
     * selected index, so switching away and back restores that tab's earlier filter; index 0 means
     * no filter.
     */
    private int currentTab = 0, allSelected = 0, poseSelected = 0, receiveSelected = 0;
    private PopupWindow popupWindow;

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

    /**
     * Taken from the base class in onFragmentViewCreated; hidden while tab 2 is current and shown
     * on the other tabs.
     */
    private LinearLayout releaseDemandButton;

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.title_demand_manager);
        setLeftNavigationIcon(R.mipmap.icon_v3_back);
    }

    /**
     * Reads currentTab and the matching selection at the moment it runs. For example allSelected =
     * 3 sends state "2", while allSelected = 0 sends an empty state.
     */
    @Override
    protected void initRequestParams(Map params) {

        params.put("size", "" + getmRow());
        params.put("page", "" + getmPage());
        // option 0 means no filter, any other option is sent as its index - 1
        if (currentTab == 0) {
            params.put("state", allSelected != 0 ? "" + (allSelected - 1) : "");
        } else if (currentTab == 1) {
            params.put("state", poseSelected != 0 ? "" + (poseSelected - 1) : "");
        } else {
            params.put("state", receiveSelected != 0 ? "" + (receiveSelected - 1) : "");
        }

    }

    /**
     * Popup callback that stores the pick for the current tab and reloads. Tabs 0 and 1 store the
     * popup position as given, while tab 2 ignores the position and derives the index from the
     * label text.
     */
    @Override
    public void currentSelect(String item, int currentSelected) {
        if (currentTab == 0) {
            allSelected = currentSelected;
        } else if (currentTab == 1) {
            poseSelected = currentSelected;
        } else if (currentTab == 2) {
            // the receive list maps the picked label to its filter index
            switch (item) {
                case "全部":
                    receiveSelected = 0;
                    break;
                case "处理中":
                    receiveSelected = 1;
                    break;
                case "已分派":
                    receiveSelected = 2;
                    break;
                case "已完成":
                    receiveSelected = 3;
                    break;
                // The last label maps to 5 rather than 4, so initRequestParams sends state "4" for
                // it. A label matching no case leaves receiveSelected unchanged, but the list is
                // still refreshed.
                case "已关闭":
                    receiveSelected = 5;
                    break;
            }

        }
        fresh();
    }

    /**
     * One instance per tab header, fixed to its index. Tapping the current tab toggles its filter
     * popup and points its arrow up; tapping another tab restyles both headers, switches the
     * endpoint and reloads.
     */
    public class TabClickListener implements View.OnClickListener {
        private int tabIndex;

        TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            if (tabIndex == currentTab) {
                switch (tabIndex) {
                    case 0:
                        tab1Arrow.setImageResource(R.mipmap.icon_arrow_up);
                        tab2Arrow.setImageResource(R.mipmap.icon_arrow_down);
                        tab3Arrow.setImageResource(R.mipmap.icon_arrow_down);
                        showPopup(v);
                        break;
                    case 1:
                        tab2Arrow.setImageResource(R.mipmap.icon_arrow_up);
                        tab1Arrow.setImageResource(R.mipmap.icon_arrow_down);
                        tab3Arrow.setImageResource(R.mipmap.icon_arrow_down);
                        showPopup(v);
                        break;
                    case 2:
                        tab3Arrow.setImageResource(R.mipmap.icon_arrow_up);
                        tab1Arrow.setImageResource(R.mipmap.icon_arrow_down);
                        tab2Arrow.setImageResource(R.mipmap.icon_arrow_down);
                        showPopup(v);
                        break;
                }
            } else {
                switch (tabIndex) {
                    case 0:
                        // The selected and unselected text colours go with the tab_selected_style
                        // and tab_unselected_style backgrounds; only the tab that was current
                        // before is reset.
                        tab1Text.setTextColor(Color.parseColor("#FF0F2683"));
                        tab1Layout.setBackgroundResource(R.drawable.tab_selected_style);
                        if (currentTab == 1) {
                            tab2Text.setTextColor(Color.parseColor("#FF909090"));
                            tab2Layout.setBackgroundResource(R.drawable.tab_unselected_style);
                        } else if (currentTab == 2) {
                            tab3Text.setTextColor(Color.parseColor("#FF909090"));
                            tab3Layout.setBackgroundResource(R.drawable.tab_unselected_style);
                        }
                        releaseDemandButton.setVisibility(View.VISIBLE);
                        // currentTab must change before fresh(), because initRequestParams reads
                        // it to choose this tab's state filter.
                        currentTab = tabIndex;
                        // setConfig swaps the list endpoint, using the same URL that
                        // refreshViewConfig gives for this index.
                        setConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/allList");
                        fresh();
                        break;
                    case 1:
                        tab2Text.setTextColor(Color.parseColor("#FF0F2683"));
                        tab2Layout.setBackgroundResource(R.drawable.tab_selected_style);
                        if (currentTab == 0) {
                            tab1Text.setTextColor(Color.parseColor("#FF909090"));
                            tab1Layout.setBackgroundResource(R.drawable.tab_unselected_style);
                        } else if (currentTab == 2) {
                            tab3Text.setTextColor(Color.parseColor("#FF909090"));
                            tab3Layout.setBackgroundResource(R.drawable.tab_unselected_style);
                        }
                        releaseDemandButton.setVisibility(View.VISIBLE);
                        currentTab = tabIndex;
                        setConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/poseList");
                        fresh();
                        break;
                    case 2:
                        tab3Text.setTextColor(Color.parseColor("#FF0F2683"));
                        tab3Layout.setBackgroundResource(R.drawable.tab_selected_style);
                        if (currentTab == 0) {
                            tab1Text.setTextColor(Color.parseColor("#FF909090"));
                            tab1Layout.setBackgroundResource(R.drawable.tab_unselected_style);
                        } else if (currentTab == 1) {
                            tab2Text.setTextColor(Color.parseColor("#FF909090"));
                            tab2Layout.setBackgroundResource(R.drawable.tab_unselected_style);
                        }
                        releaseDemandButton.setVisibility(View.GONE);
                        currentTab = tabIndex;
                        setConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/receiveList");
                        fresh();
                        break;
                }
            }

        }
    }

    /**
     * Puts the current tab's arrow back down when its popup closes.
     */
    @Override
    public void onDismiss() {
        switch (currentTab) {
            case 0:
                tab1Arrow.setImageResource(R.mipmap.icon_arrow_down);
                break;
            case 1:
                tab2Arrow.setImageResource(R.mipmap.icon_arrow_down);
                break;
            case 2:
                tab3Arrow.setImageResource(R.mipmap.icon_arrow_down);
                break;

        }
    }

    /**
     * Loads the option arrays, wires the three tab headers and the release button, shows the third
     * tab and hides the base view layout, then loads the first page.
     */
    @Override
    protected void onFragmentViewCreated(View view, Bundle savedInstanceState) {
        super.onFragmentViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        allOptions = context.getResources().getStringArray(R.array.demand_handle_status);
        poseOptions = context.getResources().getStringArray(R.array.demand_handle_pose_status);
        receiveOptions = context.getResources().getStringArray(R.array.demand_handle_receive_status);
        tab1Layout = getLinTab1();
        tab2Layout = getLinTab2();
        tab3Layout = getLinTab3();
        tab3Layout.setVisibility(View.VISIBLE);
        tab1Text = getTvTab1();
        tab2Text = getTvTab2();
        tab3Text = getTvTab3();
        tab1Arrow = getImgTabArrow1();
        tab2Arrow = getImgTabArrow2();
        tab3Arrow = getImgTabArrow3();

        getViewLayout().setVisibility(View.GONE);

        tab1Layout.setOnClickListener(new TabClickListener(0));
        tab2Layout.setOnClickListener(new TabClickListener(1));
        tab3Layout.setOnClickListener(new TabClickListener(2));

        releaseDemandButton = getReleaseDemandText();
        releaseDemandButton.setVisibility(View.VISIBLE);
        releaseDemandButton.setOnClickListener(this);
        // Runs while currentTab is still 0, so the first load uses the all-list endpoint with no
        // state filter.
        fresh();

        // position indexes getmList() directly. The detail screen gets demand_type 2, the row's
        // requirement code, and a flag of "all", "pose" or "receive" for tabs 0, 1 and 2.
        getListView().setOnItemClickListener((parent,view1,position,id)->{
            DemandListBean bean = getmList().get(position);
            startActivity(new Intent(context,DemandDetailActivity.class)
            .putExtra("demand_type",2)
            .putExtra("requirement_code",bean.getRequirement_code())
            .putExtra("flag",currentTab==0?"all":(currentTab==1?"pose":"receive")));
        });
        setEmptyText("暂无最新数据");
    }

    /**
     * Reloads each time the screen resumes, so the list is fetched again on return from the detail
     * or publish screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fresh();
    }

    /**
     * Chooses the endpoint by currentTab. All three share the item_demand2 row layout and parse
     * the response as a List of DemandListBean.
     */
    @Override
    protected ShopRefreshFragment.RefreshConfig refreshViewConfig() {
        if (currentTab == 0) {
            return getConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/allList", R.layout.item_demand2, new Class[]{List.class, DemandListBean.class}, true);
        } else if (currentTab == 1) {
            return getConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/poseList", R.layout.item_demand2, new Class[]{List.class, DemandListBean.class}, true);
        } else {
            return getConfig(ApiUrls.baseUrl + "/apaas/service/v3/requirement/receiveList", R.layout.item_demand2, new Class[]{List.class, DemandListBean.class}, true);
        }
    }

    /**
     * Uses the response's data list unchanged as the rows of the page.
     */
    @Override
    protected List transfromList(Response<List<DemandListBean>> response) {
        return response.getData();
    }

    /**
     * ButterKnife.bind rebinds the activity's annotated fields to this row's views on every call.
     * It must therefore run before any setText, and the fields then point only at the row bound
     * last.
     */
    @Override
    protected void bindItemData(ViewHolder holder, DemandListBean bean, int position) {
        ButterKnife.bind(this, holder.getConvertView());
        demand_name_item.setText(bean.getName());
        demand_status_item.setText(bean.getState_name());
        demand_type_item.setText(bean.getProduct_type_name());
        demand_content_item.setText(bean.getDescribe());
        demand_time_item.setText("发布时间：" + bean.getCreate_time());
    }

    /**
     * Acts as a toggle: an open popup is dismissed. Otherwise a new DemandPopupWindow is built
     * from the current tab's options and selected index, with this activity as the listener for
     * currentSelect and onDismiss.
     */
    private void showPopup(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if (currentTab == 0) {
                popupWindow = new DemandPopupWindow(this, v, allOptions, allSelected,this);
            } else if (currentTab == 1) {
                popupWindow = new DemandPopupWindow(this, v, poseOptions, poseSelected,this);
            } else if (currentTab == 2) {
                popupWindow = new DemandPopupWindow(this, v, receiveOptions, receiveSelected,this);
            }
        }
    }

    /**
     * Only the release button is handled; it opens the publish screen with isSuper set to true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.release_demand:
                startActivity(new Intent(context,DemandPublishActivity.class)
                .putExtra("isSuper",true));
                break;
        }
    }
}

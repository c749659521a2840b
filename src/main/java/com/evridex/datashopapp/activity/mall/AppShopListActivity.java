/*
 * Shows a paged, pull-to-refresh list of app shop entries whose sort order follows the selected
 * tab. The base ListRefreshActivity drives loading: it asks initRequestParams for the query,
 * refreshViewConfig for the endpoint and row layout, transfromList for the rows and bindItemData
 * to fill each row. onFragmentViewCreated builds the tabs from a string array, and the tab
 * callback b maps the chosen tab to orderType and calls fresh(). Tapping a row opens
 * AppShopDetailsActivity with the entry's app id.
 */
package com.evridex.datashopapp.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.adapter.ViewHolder;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.bean.response.AppShopListBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.ActivityUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.utils.StatusBarUtils;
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
 * Descriptions:应用列表
 */

public class AppShopListActivity extends ListRefreshActivity<AppShopListBean, AppShopListBean> implements TabLayout.OnTabSelectedListener {

    /**
     * Page title taken from the "product_type" extra; it stays null when the extra is absent.
     */
    private String productTypeName;
    /**
     * Sort code sent as the "order" request parameter: "1" until a tab is chosen, then "1" to "4"
     * as set by b.
     */
    private String orderType = "1";
    /**
     * Tab labels loaded in onFragmentViewCreated; b compares against entries 0 to 2, so the array
     * needs at least three entries and must be loaded before any tab callback.
     */
    private String[] tabTitles;

    /**
     * These row views are rebound to the current row's views in bindItemData, so they always point
     * at the row most recently bound.
     */
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(R.id.productTitle)
    TextView productTitle;
    @BindView(R.id.productType)
    TextView productType;
    @BindView(R.id.productService)
    TextView productService;
    @BindView(R.id.productUsed)
    TextView productUsed;
    @BindView(R.id.productUnit)
    TextView productUnit;

    @Override
    protected void initRequestParams(Map requestParams) {
        // Page size and page number come from the base class; the filter fields are sent empty and
        // only the sort order varies.
        requestParams.put("size", "" + getmRow());//每页显示条数
        requestParams.put("page", "" + super.getmPage());//页码
        requestParams.put("online_state", "");
        requestParams.put("appTypes", "");
        requestParams.put("businessArea", "");//所属领域
        requestParams.put("orgSource", "");//发布机构
        requestParams.put("search", "");//搜索字段
        requestParams.put("order", orderType);//排序方式
    }

    @Override
    protected void initView() {
        // Reads the extra before calling super.initView(), so productTypeName is already set for
        // anything the base class runs from there.
        productTypeName = getIntent().getStringExtra("product_type");
        super.initView();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        // With no product type the center title is left as it was.
        if (!TextUtils.isEmpty(productTypeName))
            getCenterTextView().setText(productTypeName);
        setLeftNavigationIcon(R.mipmap.back_img);

        // The shopping cart icon gets 30 pixels of right padding and opens ShoppingCartActivity
        // for a result when tapped.
        ImageView imageView = new ImageView(this);
        imageView.setPadding(0, 0, 30, 0);
        addRightView(imageView);
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ico_cart));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchForResult(AppShopListActivity.this, ShoppingCartActivity.class);
            }
        });
        // Whether the cart icon shows is left to ActivityUtils.hideForNonAdmin after its click
        // listener is in place.
        ActivityUtils.hideForNonAdmin(imageView);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onFragmentViewCreated(View view, Bundle savedInstanceState) {
        super.onFragmentViewCreated(view, savedInstanceState);
        // initView runs again here, so productTypeName is re-read from the intent.
        initView();

        tabTitles = context.getResources().getStringArray(R.array.app_shop_tab_titles);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        TabLayout tablayout = getTabLayout();
        tablayout.setVisibility(View.VISIBLE);
        getViewLayout().setVisibility(View.GONE);
        tablayout.removeAllTabs();
        tablayout.removeOnTabSelectedListener(this);
        tablayout.addOnTabSelectedListener(this);
        // The tabs are built in tabTitles order, which is the order b's index comparison relies
        // on.
        for (int i = 0; i < tabTitles.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(tabTitles[i]));
        }
        // More than six tabs scroll; six or fewer share the width, so four titles give a fixed
        // layout.
        tablayout.setTabMode(tablayout.getTabCount() > 6 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        getListView().setOnItemClickListener(
                (parent, view1, position, id) -> {
                    // The position indexes the loaded list, and the app id goes out as a string,
                    // so id 42 is sent as "42".
                    AppShopListBean bean = (AppShopListBean) getmList().get(position);
                    startActivity(new Intent(context, AppShopDetailsActivity.class).putExtra("shop_id", "" + bean.getApp_id()));
                });
    }

    // Each tab selects a different sort order for the list
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Titles at indexes 0, 1 and 2 give orders "1", "2" and "3"; any other tab, including a
        // fourth title, gives "4".
        if (TextUtils.equals(tab.getText(), tabTitles[0])) {
            orderType = "1";
        } else if (TextUtils.equals(tab.getText(), tabTitles[1])) {
            orderType = "2";
        } else if (TextUtils.equals(tab.getText(), tabTitles[2])) {
            orderType = "3";
        } else {
            orderType = "4";
        }
        // Reloads the list after orderType is set, so the new order is in place for the next
        // request.
        fresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ShopRefreshFragment.RefreshConfig refreshViewConfig() {
        // The class pair List and AppShopListBean goes with the endpoint under ApiUrls.baseUrl and
        // the row layout id, matching transfromList's cast of the payload to a List.
        ShopRefreshFragment.RefreshConfig config = getConfig(ApiUrls.baseUrl + "/apaas/hubApi/appShop/list", R.layout.app_shop_list_item, new Class[]{List.class, AppShopListBean.class}, true);
        return config;
    }


    @Override
    protected List transfromList(Response<AppShopListBean> data) {
        // The response payload is used directly as the row list; a null payload yields null.
        List list = (List) data.getData();
        if (list != null) {
            return list;
        }
        return null;
    }

    @Override
    protected void bindItemData(ViewHolder holder, AppShopListBean item, int position) {
        // Rebinding the activity to this row's view must happen before any setText, or the text
        // would land in the previously bound row.
        ButterKnife.bind(this, holder.getConvertView());
        // The title joins name and version, so name "Map" with version "1.2" shows "Map（V1.2）".
        productTitle.setText(item.getApp_name() + "（V" + item.getVersion() + "）");
        productUsed.setText("获取" + item.getGet_times() + "次");
        productService.setText(String.valueOf(item.getScore()));
        productUnit.setText(item.getType_name());
        productType.setText(item.getYyjj());
        // The logo URL is ApiUrls.backupBaseUrl followed by the item's logo path; the chain then
        // adds a RoundedCornersTransformation and ends by handing productImage to the builder.
        DrawableTypeRequest<String> builder = Glide.with(context).load(ApiUrls.backupBaseUrl + item.getLogo());
        builder.placeholder(R.drawable.placeholder); //占位图
        builder.thumbnail(0.2f);
        builder.crossFade();
        builder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(this)});
        builder.error(R.mipmap.common_load_fail);
        builder.into(productImage);
    }
}

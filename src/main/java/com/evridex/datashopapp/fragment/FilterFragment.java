/*
 * Shows a two-level catalogue: a vertical tab strip of first-level types, and a three-column grid
 * of product types for the selected tab whose items open a shop list screen. A presenter, fetched
 * through LifecycleDispatcher, loads the tab list and calls showFirstTypes. It delivers each tab's
 * product types through showProductTypes, together with the tab position they were requested for.
 * Product types are cached in DataCache under "serviceMarket_" plus the tab position, so a tab
 * switch reads the cache first and asks the presenter only on a miss. The tab listener, the click
 * listeners and the presenter callbacks all share selectedTab, firstTypes and productTypeList.
 */
package com.evridex.datashopapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseFragment;
import com.evridex.component.view.RefreshLayout;
import com.evridex.datashopapp.activity.mall.AppShopListActivity;
import com.evridex.datashopapp.activity.mall.ShopListActivity;
import com.evridex.datashopapp.adapter.ProductTypesAdapter;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.bean.response.FirstTypeBean;
import com.evridex.datashopapp.bean.response.ProductTypesBean;
import com.evridex.datashopapp.module.DataCache;
import com.evridex.datashopapp.presenter.fragment.FilterFragmentPresenter;
import com.renvolia.R;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.ITabView;

public class FilterFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private ProductTypesAdapter productAdapter;
    private ProductTypesAdapter subTypeAdapter;
    private ProductTypesBean productTypesBean;
    /**
     * Never replaced, only cleared and refilled before each notifyDataSetChanged. The grid's click
     * handler also reads it by position.
     */
    private final List<ProductTypesBean.ProductTypesDTO> productTypeList = new ArrayList();
    private List<ProductTypesBean.ProductTypesDTO> subProductTypes;
    private List<FirstTypeBean> firstTypes;
    private DataCache dataCache;
    /**
     * Index of the tab whose product types are wanted on screen. showProductTypes compares against
     * it to drop late results, and the click handlers use it to pick the first-level id.
     */
    private int selectedTab = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initial load with refreshing set to false, so showFirstTypes leaves the refresh
        // indicator alone.
        getPresenter().loadFirstTypes(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called only for its side effect of registering the presenter with LifecycleDispatcher
        // before the view and activity callbacks run.
        getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Removes the cached product types under the same "serviceMarket_"+position keys used when
     * caching. With three tabs loaded it removes serviceMarket_0 through serviceMarket_2.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (productAdapter != null) {
            productAdapter = null;
        }
        if (dataCache != null && firstTypes != null && firstTypes.size() > 0) {
            for (int i = 0; i < firstTypes.size(); i++) {
                dataCache.remove("serviceMarket_" + i);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataCache = DataCache.get(getActivity());
        // Both grids use three columns laid out vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        ArrayList<String> data = new ArrayList<>();
        //建立一个adapter
        if (productAdapter == null) {
            productAdapter = new ProductTypesAdapter(getActivity(), productTypeList, new OnItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    Intent intent;
                    // An item whose name equals this literal opens AppShopListActivity with only
                    // its name. Every other item opens ShopListActivity and also passes the
                    // selected first-level id and its own id.
                    if ("应用商店".equals(productTypeList.get(position).getName())) {
                        intent = new Intent(getActivity(), AppShopListActivity.class);
                        intent.putExtra("product_type", productTypeList.get(position).getName());
                    } else {
                        intent = new Intent(getActivity(), ShopListActivity.class);
                        intent.putExtra("product_type", productTypeList.get(position).getName());
                        // firstTypes is set by showFirstTypes, so this relies on selectedTab
                        // indexing into the currently loaded tab list.
                        intent.putExtra("service_type", firstTypes.get(selectedTab).getId());
                        intent.putExtra("serviceType2s", productTypeList.get(position).getId());
                    }
                    startActivity(intent);
                }
            });
        }
        if (subTypeAdapter == null) {
            // Second grid, bound to recyclerView1. Its clicks always open ShopListActivity with
            // the same three extras as the non-special items of the first grid.
            subTypeAdapter = new ProductTypesAdapter(getActivity(), subProductTypes, new OnItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    Intent intent = new Intent(getActivity(), ShopListActivity.class);
                    intent.putExtra("product_type", subProductTypes.get(position).getName());
                    intent.putExtra("service_type", firstTypes.get(selectedTab).getId());
                    intent.putExtra("serviceType2s", subProductTypes.get(position).getId());
                    startActivity(intent);
                }
            });

        }
        recyclerView.setAdapter(productAdapter);
        recyclerView1.setAdapter(subTypeAdapter);

        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(q.rorbin.verticaltablayout.widget.TabView tab, int position) {
                // selectedTab changes before any load starts, so a later result for this position
                // passes the check in showProductTypes while results for tabs selected earlier are
                // ignored.
                selectedTab = position;
                productTypeList.clear();
                // Tab 0 shows the fixed heading text instead of its type name, matching what
                // showFirstTypes sets.
                if (position == 0) {
                    tvName.setText("中台数据产品");
                } else {
                    tvName.setText(firstTypes.get(position).getName());
                }
                // Example: selecting tab 2 looks up "serviceMarket_2". On a miss the presenter is
                // asked for the id of firstTypes.get(2) with position 2, and the grid fills once
                // showProductTypes(…, 2) runs.
                ProductTypesBean cache = (ProductTypesBean) dataCache.getAsObject("serviceMarket_" + position);
                if (cache == null) {
                    getPresenter().loadProductTypes(firstTypes.get(position).getId(), position);
                } else {
                    productTypesBean = cache;
                    productTypeList.clear();
                    productTypeList.addAll(productTypesBean.getProduct_types());
                    productAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabReselected(q.rorbin.verticaltablayout.widget.TabView tab, int position) {

            }

        });

        // Pull-to-refresh reloads the tab list with refreshing set to true, so showFirstTypes ends
        // the spinner.
        refreshLayout.setOnRefreshListener(() -> getPresenter().loadFirstTypes(true));
    }

    /**
     * Returns the presenter registered for this fragment, creating it on first use. If
     * LifecycleDispatcher has none, it registers one by class name and looks it up again.
     */
    public FilterFragmentPresenter getPresenter() {
        FilterFragmentPresenter fragmentCallback = (FilterFragmentPresenter) LifecycleDispatcher.getFragmentCallback(this);
        if (fragmentCallback == null) {
            LifecycleDispatcher.registerFragmentCallback(this, "com.evridex.datashopapp.presenter.fragment.FilterFragmentPresenter");
            fragmentCallback = (FilterFragmentPresenter) LifecycleDispatcher.getFragmentCallback(this);
        }
        return fragmentCallback;
    }

    /**
     * Resets the indicator only when it is showing and does nothing otherwise.
     */
    public void stopRefreshing() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * The result is cached under its position even if the user has moved to another tab, so
     * returning to that tab later is served from DataCache. Example: request tab 1, then switch to
     * tab 3 before it arrives; the tab 1 result is stored but not shown, because 1 != selectedTab.
     */
    public void showProductTypes(ProductTypesBean productTypesBean, int position) {
        // The third argument, 24*60*60 = 86400, is the lifetime handed to DataCache.
        dataCache.put("serviceMarket_" + position, productTypesBean, 24 * 60 * 60);
        if (position != selectedTab) {
            return;
        }
        this.productTypesBean = productTypesBean;
        productTypeList.clear();
        productTypeList.addAll(this.productTypesBean.getProduct_types());
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole tab strip with one tab per first-level type and resets the selection to
     * 0. It then fills the grid for tab 0 from the cache or through the presenter.
     */
    public void showFirstTypes(List<FirstTypeBean> firstTypes, boolean refreshing) {
        if (refreshing) {
            refreshLayout.setRefreshing(false);
        }
        tabLayout.removeAllTabs();
        this.firstTypes = firstTypes;
        selectedTab = 0;
        // An empty list adds no tabs, and then no product types are loaded below.
        for (int i = 0; i < this.firstTypes.size(); i++) {
            q.rorbin.verticaltablayout.widget.QTabView tabBuilder = new q.rorbin.verticaltablayout.widget.QTabView(getActivity());
            ITabView.TabTitle.Builder builder = new ITabView.TabTitle.Builder();
            builder.setContent(this.firstTypes.get(i).getName());
            // The same color is passed as both text colors of the title.
            int textColor = getResources().getColor(R.color.shop_search_color);
            builder.setTextColor(textColor, textColor);
            builder.setTextSize(13);
            q.rorbin.verticaltablayout.widget.QTabView tabView = tabBuilder.setTitle(builder.build());
            tabView.setBackground(Color.RED);
            tabLayout.addTab(tabView);
        }
        // The lookup for tab 0 runs even when the list is empty, but its result is used only when
        // at least one tab exists.
        ProductTypesBean cache = (ProductTypesBean) dataCache.getAsObject("serviceMarket_" + 0);
        if (this.firstTypes.isEmpty()) {
            productTypeList.clear();
            productAdapter.notifyDataSetChanged();
        } else if (cache == null) {
            getPresenter().loadProductTypes(this.firstTypes.get(0).getId(), 0);
        } else {
            productTypesBean = cache;
            productTypeList.clear();
            productTypeList.addAll(productTypesBean.getProduct_types());
            productAdapter.notifyDataSetChanged();
        }

        // Both headings are reset to the fixed text used for tab 0.
        tvName.setText("中台数据产品");
        tvName1.setText("中台数据产品");
    }

}

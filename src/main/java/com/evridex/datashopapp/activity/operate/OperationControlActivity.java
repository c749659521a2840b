/*
 * Builds an operations dashboard with tabs whose set depends on the current user's category and
 * admin flag, then asks the presenter to load application and product overviews. tabTitles and
 * isSimplifiedTabs are filled in onCreate and read by the pager adapter, which maps tab positions
 * to fragment singletons. updateApplicationOverview and updateProductOverview push loaded beans
 * into those fragments and into two summary text views. isAdmin decides whether FragmentOverview
 * also gets the data. As in the other presenter-backed screens, the presenter is registered from
 * attachBaseContext.
 */
package com.evridex.datashopapp.activity.operate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.ApplicationOverviewBean;
import com.evridex.datashopapp.bean.response.ProductOverviewBean;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.fragment.operate.FragmentApplication;
import com.evridex.datashopapp.fragment.operate.FragmentOperate;
import com.evridex.datashopapp.fragment.operate.FragmentOverview;
import com.evridex.datashopapp.fragment.operate.FragmentProduct;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.presenter.activity.OperationControlActivityPresenter;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

public class OperationControlActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.operation_control_cpzs)
    TextView operationControlCpzs;
    @BindView(R.id.operation_control_yyzs)
    TextView operationControlYyzs;
    /**
     * Starts empty, so a user matching none of the branches in onCreate gets no tabs and a pager
     * with zero pages.
     */
    private String[] tabTitles = new String[0];
    /**
     * True only for a home or category user whose admin flag is not TAB_SHOP_DEFAULT; the adapter
     * then uses the two-page mapping.
     */
    private boolean isSimplifiedTabs = false;
    @BindView(R.id.operation_control_statistics_layout)
    LinearLayout operationControlStatisticsLayout;
    /**
     * Set only in the admin branch; shop users never reach it, because their branch is checked
     * first.
     */
    private boolean isAdmin;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        getPresenter();
    }

    public OperationControlActivityPresenter getPresenter() {
        OperationControlActivityPresenter presenter = (OperationControlActivityPresenter)
                LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.OperationControlActivityPresenter");
            presenter = (OperationControlActivityPresenter)
                    LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_control);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);
        UserInfo userInfo = UserManager.getUserInfo();
        initHead();
        initView();
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.removeAllTabs();
        // Branch order matters: a shop-category user takes the first branch even if their admin
        // flag matches, so they get the standard titles and isAdmin stays false.
        if (RequestCodes.TAB_SHOP.equals(userInfo.getUser_category())) {
            tabTitles = context.getResources().getStringArray(R.array.operation_tab_titles);
        } else if (RequestCodes.TAB_CATEGORY_DEFAULT.equals(userInfo.getIs_admin()) ||
                RequestCodes.CODE_SEVEN.equals(userInfo.getIs_admin())) {
            isAdmin = true;
            tabTitles = context.getResources().getStringArray(R.array.operation_admin_tab_titles);
        } else if (RequestCodes.TAB_HOME.equals(userInfo.getUser_category()) ||
                RequestCodes.TAB_CATEGORY.equals(userInfo.getUser_category())) {
            if (RequestCodes.TAB_SHOP_DEFAULT.equals(userInfo.getIs_admin())) {
                tabTitles = context.getResources().getStringArray(R.array.operation_tab_titles);
            } else {
                isSimplifiedTabs = true;
                tabTitles = context.getResources().getStringArray(R.array.operation_simple_tab_titles);
                // The summary totals row is shown only with the simplified tabs.
                operationControlStatisticsLayout.setVisibility(View.VISIBLE);
            }
        }
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        int tabLayoutCount = tabLayout.getTabCount();
        // Up to six tabs are laid out fixed and more become scrollable; for example, four titles
        // give MODE_FIXED and seven give MODE_SCROLLABLE.
        tabLayout.setTabMode(tabLayoutCount <= 6 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        // The adapter ignores tabLayoutCount and takes its page count from tabTitles.length, so
        // both always agree.
        viewPager.setAdapter(new OperationPagerAdapter(getSupportFragmentManager(), tabLayoutCount, tabTitles));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tabs added
        // above matter only for the count used to pick the tab mode.
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps every page alive, so the singleton fragments stay
        // attached when overview data arrives.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // Both loads start only after the pager and tabs exist.
        getPresenter().loadApplicationOverview();
        getPresenter().loadProductOverview();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.operation_control);
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {

    }

    class OperationPagerAdapter extends FragmentPagerAdapter {
        String[] titles;

        public OperationPagerAdapter(FragmentManager fm, int tabLayoutCount, String[] tabTitles) {
            super(fm);
            titles = tabTitles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Simplified tabs map position 0 to product and 1 to application; the full set maps 0
            // to overview, 1 to product, 2 to application and 3 to operate. Any other position
            // returns null.
            if (isSimplifiedTabs) {
                if (position == 0) {
                    return FragmentProduct.getInstance();
                } else if (position == 1) {
                    return FragmentApplication.getInstance();
                }
            } else {
                if (position == 0) {
                    return FragmentOverview.getInstance();
                } else if (position == 1) {
                    //产品
                    return FragmentProduct.getInstance();
                } else if (position == 2) {
                    return FragmentApplication.getInstance();
                } else if (position == 3) {
                    return FragmentOperate.getInstance();
                }
            }


            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Each fragment is taken from its getInstance and skipped when that returns null;
     * FragmentOverview receives the application data only for admins.
     */
    public void updateApplicationOverview(ApplicationOverviewBean applicationOverviewBean) {
        FragmentApplication fragmentApplication = FragmentApplication.getInstance();
        if (fragmentApplication != null){
            fragmentApplication.setOverview(applicationOverviewBean);
        }
        if (isAdmin){
            //管理员
            FragmentOverview fragmentOverview = FragmentOverview.getInstance();
            if (fragmentOverview != null){
                fragmentOverview.showApplicationOverview(applicationOverviewBean);
            }
        }
        operationControlYyzs.setText(applicationOverviewBean.getTotal());
    }

    public void updateProductOverview(ProductOverviewBean productOverviewBean) {
        FragmentProduct fragmentProduct = FragmentProduct.getInstance();
        if (fragmentProduct != null){
            fragmentProduct.showOverview(productOverviewBean);
        }
        if (isAdmin){
            //管理员
            FragmentOverview fragmentOverview = FragmentOverview.getInstance();
            if (fragmentOverview != null){
                fragmentOverview.showProductOverview(productOverviewBean);
            }
        }
        // The service total is passed through String.valueOf so setText receives text.
        operationControlCpzs.setText(String.valueOf(productOverviewBean.getServiceTotal()));
    }
}

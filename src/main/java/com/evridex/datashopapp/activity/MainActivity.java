/*
 * Main screen with four bottom-navigation tabs: home, filter, shop and mine. onTabSelected(int)
 * shows each tab's fragment in layout_fragment, creating it on first use and hiding the others in
 * the same transaction. onCreate runs in a fixed order: it reads the font-scale preference, builds
 * the title bar and category strip layout (initHead), builds the bottom bar and sort tabs
 * (initView), then adds or restores fragments and fills the category strip. currentIndex tracks
 * the bottom tab and currentTabIndex the sort tab inside the shop tab. Actions that need a login
 * start LoginActivity for a result, and onActivityResult resumes them.
 */
package com.evridex.datashopapp.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.component.logger.Logger;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.activity.mall.ShopListActivity;
import com.evridex.datashopapp.activity.mall.ShopSearchActivity;
import com.evridex.datashopapp.activity.message.MessageCenterActivity;
import com.evridex.datashopapp.adapter.BannerAdapter;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.bean.response.VersionInfo;
import com.evridex.datashopapp.fragment.ApplicationFragment;
import com.evridex.datashopapp.fragment.FilterFragment;
import com.evridex.datashopapp.fragment.MyFragment;
import com.evridex.datashopapp.fragment.ShopFragment;
import com.evridex.datashopapp.module.BannerBean;
import com.evridex.datashopapp.presenter.activity.MainActivityPresenter;
import com.evridex.datashopapp.utils.ActivityUtils;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.DataShopPrefs;
import com.evridex.datashopapp.utils.OnRangeChangedListener;
import com.evridex.datashopapp.utils.PrefsUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.utils.WindowUtils;
import com.evridex.datashopapp.views.ClearEditText;
import com.evridex.datashopapp.views.DownLoadManage;
import com.google.android.material.tabs.TabLayout;
import com.renvolia.R;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener, OnRangeChangedListener, View.OnClickListener, TabLayout.OnTabSelectedListener, PermissionListener {
    @BindView(R.id.bnb_bottom_navibar)
    BottomNavigationBar bnbBottomNavibar;
    /**
     * These four title-bar views are found by hand in initHead from the inflated title layout, not
     * bound by ButterKnife, so they stay null until initHead runs.
     */
    RelativeLayout layoutSearch;
    TextView tvCity;
    ClearEditText etSearch;
    ImageView ivCart;
    @BindView(R.id.layout_fragment)
    LinearLayout layoutFragment;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.main_recycle)
    RecyclerView mainRecycle;
    @BindView(R.id.m_tab_product)
    TabLayout mTabProduct;
    private int currentIndex;//底部导航当前下标
    private int currentTabIndex;//中部TabLayout当前下标
    private ApplicationFragment applicationFragment;
    private FilterFragment filterFragment;
    public MyFragment myFragment;
    private String navTitleHome;
    private String navTitleFilter;
    private String navTitleShop;
    private String navTitleMine;
    private ShopFragment shopFragment;
    /**
     * Text badge on the shop item; it starts hidden and nothing in this class shows it.
     */
    private TextBadgeItem badgeItem;
    private View titleView;
    /**
     * Window root view, set in initView and used as the anchor when the update popup is shown.
     */
    private ViewGroup rootView;
    /**
     * Set by handleVersionInfo and read later by showUpdateDialog and by downloadApk when the
     * update button is tapped.
     */
    private VersionInfo versionInfo;

    private BannerAdapter categoryAdapter;
    private ArrayList<BannerBean> categories;

    /**
     * Read from preferences in onCreate with a default of 0.0; any value of 0.5 or less, including
     * the unset default, leaves the system font scale in place.
     */
    private float fontScale;
    /**
     * Holds at most one popup; an earlier one that is still showing is dismissed before it is
     * replaced.
     */
    private PopupWindow updatePopup;
    /**
     * Loaded in initView; onTabSelected(Tab) compares tab text against the first three entries, so
     * the array needs at least three.
     */
    private String[] categoryTitles;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The presenter is looked up or registered with LifecycleDispatcher as soon as the base
        // context is attached, which is before onCreate runs.
        super.attachBaseContext(newBase);
        getPresenter();
    }

    @Override
    public Resources getResources() {//使用应用内设置的字体缩放比例
        // Runs on every resource lookup in this class. Calls made before onCreate reads the
        // preference still see fontScale 0 and keep the system scale. With a stored 1.2, the
        // configuration's fontScale becomes 1.2 and text resources scale to match.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if(fontScale > 0.5){
            configuration.fontScale = fontScale;
        }
        //调用updateConfiguration更新资源配置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void initHead() {
        // Must run after ButterKnife.bind, because it uses mainRecycle further down.
        getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.transparent));
        setLeftNavigationGone();
        navTitleHome = (String) this.getResources().getText(R.string.home);
        navTitleFilter = (String) this.getResources().getText(R.string.bottom_navi_filter);
        navTitleShop = (String) this.getResources().getText(R.string.mall);
        navTitleMine = (String) this.getResources().getText(R.string.bottom_navi_my);

        titleView = LayoutInflater.from(this).inflate(R.layout.layout_title_city, null);
        layoutSearch = titleView.findViewById(R.id.layout_search);
        tvCity = titleView.findViewById(R.id.tv_city);
        etSearch = titleView.findViewById(R.id.et_search);
        // The search box never takes focus on touch, so a tap opens ShopSearchActivity instead of
        // the keyboard.
        etSearch.setFocusableInTouchMode(false);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,ShopSearchActivity.class));
            }
        });
        ivCart = titleView.findViewById(R.id.iv_cart);
        ivCart.setImageDrawable(getResources().getDrawable(R.mipmap.cart));
        // What a tap does depends on currentIndex; see onClick.
        ivCart.setOnClickListener(this);
        tvCity.setText("贵州");
        layoutSearch.setVisibility(View.VISIBLE);
        addCenterView(titleView);


        // Horizontal layout for the category strip; initCategories supplies the adapter later.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainRecycle.setLayoutManager(layoutManager);


    }

    @Override
    protected void initView() {
        categoryTitles = context.getResources().getStringArray(R.array.category_titles);
        context.getResources().getStringArray(R.array.tab_titles);

        ViewGroup myView = (ViewGroup) findViewById(android.R.id.content).getRootView();
        rootView = myView;
        //底部导航栏占比
        bnbBottomNavibar.setMode(BottomNavigationBar.MODE_FIXED);
        bnbBottomNavibar.setTabSelectedListener(this);
        bnbBottomNavibar.setActiveColor(R.color.blue_click);
        bnbBottomNavibar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // Clears any existing items before the four are added.
        bnbBottomNavibar.clearAll();

        //创建点标
        TextBadgeItem shapeBadgeItem = new TextBadgeItem();
        shapeBadgeItem.setBorderWidth(1);
        shapeBadgeItem.setBackgroundColorResource(R.color.colorAccent);
        shapeBadgeItem.setBorderColorResource(R.color.colorAccent);
        badgeItem = shapeBadgeItem.setHideOnSelect(false);
        badgeItem.hide();


        ShapeBadgeItem imageBadgeItem = new ShapeBadgeItem();
        imageBadgeItem.setShapeColorResource(R.color.colorAccent);
        imageBadgeItem.setSizeInDp(this, 8, 8);
        imageBadgeItem.setShape(0);
        imageBadgeItem = imageBadgeItem.setHideOnSelect(true);

        bnbBottomNavibar.addItem(
                new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.mipmap.ic_home_page_green, navTitleHome)
                        .setInactiveIconResource(R.mipmap.ic_home_page_gray)
        )
                .addItem(
                        new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.mipmap.ic_filtrate_green, navTitleFilter)
                                .setInactiveIconResource(R.mipmap.ic_filtrate_gray))
                .addItem(
                        new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.mipmap.ic_shop_gree, navTitleShop)
                                .setInactiveIconResource(R.mipmap.ic_shop_gray)
                                .setBadgeItem(shapeBadgeItem)

                )
                .addItem(
                        new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.mipmap.ic_my_green, navTitleMine)
                                .setInactiveIconResource(R.mipmap.ic_my_gray)

                )
                .setFirstSelectedPosition(0)
                .initialise();
        // The listener is removed before it is added so it is registered only once if initView
        // runs again.
        mTabProduct.removeAllTabs();
        mTabProduct.removeOnTabSelectedListener(this);
        mTabProduct.addOnTabSelectedListener(this);
        for (int i = 0; i < categoryTitles.length; i++) {
            mTabProduct.addTab(mTabProduct.newTab().setText(categoryTitles[i]));
        }
        int tabCount = mTabProduct.getTabCount();
        // More than six titles makes the tabs scrollable. With four titles, tabCount is 4 and the
        // mode stays fixed.
        mTabProduct.setTabMode(tabCount > 6 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 comes from the login gate in the mine tab (case 3 of onTabSelected).
        if (resultCode == RESULT_OK && requestCode == 111) {
            if (data.getBooleanExtra("isLogin", false)) {
                // After a login, storage permissions are requested under code 100 with this
                // activity as the callback, and onRangeChanged(3, 0) then reopens the mine tab now
                // that a cookie exists.
                Request request = AndPermission.with(this);
                request.requestCode(100);
                request.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                request.callback(this);
                request.start();
                onRangeChanged(3, 0);

            } else {
                // Without a login, the app returns to the home tab; currentTabIndex is reset to 0
                // and that same value is passed as the bottom position.
                bnbBottomNavibar.selectTab(0);
                currentTabIndex = 0;
                onTabSelected(currentTabIndex);

            }

        } else if (resultCode == RESULT_OK && requestCode == 116) {
            if (data.getBooleanExtra("isLogin", false)) {
                startActivity(new Intent(context, MessageCenterActivity.class));
            }
        } else if (resultCode == RESULT_OK && requestCode == 113) {
            // With is_shop true, the shop tab opens. currentTabIndex 2 also makes case 2 of
            // onTabSelected select the third sort tab.
            boolean isShop = data.getBooleanExtra("is_shop", false);
            if (isShop) {
                bnbBottomNavibar.selectTab(2);
                currentTabIndex = 2;
                onTabSelected(currentTabIndex);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cart:
                // On the home tab the icon opens the message center; on any other tab it opens the
                // shopping cart.
                if (currentIndex == 0) {//首页的消息中心
                    // An empty cookie is treated as logged out, so login runs first under code 116
                    // and onActivityResult opens the message center afterwards.
                    if (TextUtils.isEmpty(CookieUtils.getCookie(context))) {
                        startActivityForResult(new Intent(context, LoginActivity.class), 116);
                    } else {
                        startActivity(new Intent(context, MessageCenterActivity.class));
                    }
                } else {//购物车
                    ActivityUtils.launchForResult(this, ShoppingCartActivity.class);
                }
                break;
            case R.id.iv_mine:
                if (shopFragment == null) {
                    shopFragment = (ShopFragment) getSupportFragmentManager().findFragmentByTag(ShopFragment.class.getName());
                    if (shopFragment == null) {
                        shopFragment = new ShopFragment();
                    }

                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The content view must be set before ButterKnife.bind, or the bound views cannot be
        // found.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);

        // Read before initHead and initView so their getResources calls use the stored scale.
        fontScale = DataShopPrefs.getInstance(this).get("字体大小调整", 0.0F);
        initHead();
        initView();


        //登录失效，自动跳入登录界面
        if (getIntent().getBooleanExtra("tokenInvalid", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }


        // Runs after initHead and initView, because selecting a tab calls onTabSelected(int),
        // which uses ivCart, layoutSearch and the bottom bar.
        initFragments(savedInstanceState);
        initCategories();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isInterceptor flag is set elsewhere. When it is true, the home tab opens with sort
        // index 0, and the flag is cleared so this runs once per setting.
        if (PrefsUtils.getBoolean2(this, "isInterceptor", false)) {
            onRangeChanged(0, 0);
            PrefsUtils.putBoolean(this, "isInterceptor", false);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initFragments reads this back to reopen the same bottom tab after the activity is
        // recreated.
        outState.putInt("index", currentIndex);
    }

    private void initFragments(Bundle savedInstanceState) {
        // On a fresh start only the home fragment is added. Its class-name tag is what
        // onTabSelected(int) later passes to findFragmentByTag.
        if (savedInstanceState == null) {
            //创建Fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (applicationFragment == null) {
                applicationFragment = new ApplicationFragment();
            }

            transaction.add(R.id.layout_fragment, applicationFragment, applicationFragment.getClass().getName());
            transaction.commit();
            bnbBottomNavibar.selectTab(0);
            applicationFragment.setCallback(this);


        } else {
            // On a restore the FragmentManager brings back the fragments while the fields are
            // still null, so onTabSelected(index) finds them again by tag. A saved index of 2, for
            // example, reopens the shop tab.
            int index = savedInstanceState.getInt("index", 0);
            bnbBottomNavibar.selectTab(index);
            onTabSelected(index);
        }
    }

    /**
     * 获取对应的presenter
     */
    public MainActivityPresenter getPresenter() {
        // If no presenter is registered, it is registered by class name and then looked up again.
        MainActivityPresenter presenter =
                (MainActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this,
                    "com.evridex.datashopapp.presenter.activity.MainActivityPresenter");
            presenter = (MainActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Sort changes are ignored until shopFragment exists. Case 2 of onTabSelected(int) selects
        // the sort tab again once the fragment is there.
        if(shopFragment != null){
            if (TextUtils.equals(tab.getText(), categoryTitles[0])) {
                currentTabIndex = 0;
                shopFragment.setOrderBy(0);
            } else if (TextUtils.equals(tab.getText(), categoryTitles[1])) {
                currentTabIndex = 1;
                shopFragment.setOrderBy(1);
            } else if (TextUtils.equals(tab.getText(), categoryTitles[2])) {
                currentTabIndex = 2;
                shopFragment.setOrderBy(2);
            } else {
                currentTabIndex = 3;
                shopFragment.setOrderBy(3);
            }
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabSelected(int position) {
        // currentIndex changes even when case 3 returns early for login.
        currentIndex = position;
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        // Every fragment is hidden in the same transaction, and only the one for the chosen
        // position is shown.
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                transaction.hide(fragment);
            }
        }
        switch (position) {
            case 0:
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
                // On the home tab this icon stands for the message center (see onClick).
                ivCart.setImageDrawable(getResources().getDrawable(R.mipmap.cart));
                layoutTitle.setVisibility(View.GONE);
                getSupportActionBar().show();
                layoutSearch.setVisibility(View.VISIBLE);
                // Each case gets its fragment the same way: from the field, then by tag, then as a
                // new instance, which is added only if it is not already attached.
                if (applicationFragment == null) {
                    applicationFragment = (ApplicationFragment) fm.findFragmentByTag(ApplicationFragment.class.getName());
                    if (applicationFragment == null) {
                        applicationFragment = new ApplicationFragment();
                    }
                    if (!applicationFragment.isAdded()) {
                        transaction.add(R.id.layout_fragment, applicationFragment, applicationFragment.getClass().getName());
                    }
                }


                transaction.show(applicationFragment);

                break;
            case 1:
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
                ivCart.setImageDrawable(getResources().getDrawable(R.mipmap.cart_white));
                getSupportActionBar().show();
                ActivityUtils.hideForNonAdmin(ivCart);
                layoutSearch.setVisibility(View.GONE);
                layoutTitle.setVisibility(View.GONE);
                if (filterFragment == null) {
                    filterFragment = (FilterFragment) fm.findFragmentByTag(FilterFragment.class.getName());
                    if (filterFragment == null) {
                        filterFragment = new FilterFragment();
                    }
                    if (!filterFragment.isAdded()) {
                        transaction.add(R.id.layout_fragment, filterFragment, filterFragment.getClass().getName());
                    }
                }
                transaction.show(filterFragment);
                break;
            case 2:
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
                ivCart.setImageDrawable(getResources().getDrawable(R.mipmap.cart_white));
                getSupportActionBar().show();
                ActivityUtils.hideForNonAdmin(ivCart);
                layoutSearch.setVisibility(View.GONE);
                layoutTitle.setVisibility(View.VISIBLE);
                if (shopFragment == null) {
                    shopFragment = (ShopFragment) fm.findFragmentByTag(ShopFragment.class.getName());
                    if (shopFragment == null) {
                        shopFragment = new ShopFragment();
                    }
                    if (!shopFragment.isAdded()) {
                        transaction.add(R.id.layout_fragment, shopFragment, shopFragment.getClass().getName());
                    }
                }
                transaction.show(shopFragment);
                // Selecting the remembered sort tab goes through onTabSelected(Tab) and sets the
                // shop fragment's order. The index must be lower than the tab count; with four
                // titles that means 0 to 3.
                mTabProduct.getTabAt(currentTabIndex).select();
                break;
            case 3:
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.login_bg));
                // Without a cookie, login starts under code 111 and the method returns without
                // committing. The hides are dropped, so the previous fragment stays visible until
                // onActivityResult reopens this tab or falls back to home.
                if (TextUtils.isEmpty(CookieUtils.getCookie(context))) {
                    startActivityForResult(new Intent(context, LoginActivity.class), 111);
                    return;
                }
                getSupportActionBar().hide();
                layoutTitle.setVisibility(View.GONE);
                if (myFragment == null) {
                    myFragment = (MyFragment) fm.findFragmentByTag(MyFragment.class.getName());
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                    }
                    if (!myFragment.isAdded()) {
                        transaction.add(R.id.layout_fragment, myFragment, myFragment.getClass().getName());
                    }
                }
                transaction.show(myFragment);
                break;
        }
        // commitAllowingStateLoss does not throw if state has already been saved, which matters
        // because this method is also reached from onActivityResult and onResume.
        transaction.commitAllowingStateLoss();
    }


    public void handleVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        // The popup appears only when is_update is true; otherwise the info is just kept for
        // downloadApk.
        if (versionInfo.is_update()) {
            showUpdateDialog();
        }
    }

    private void showUpdateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.version_update_layout, null, false);
        TextView tvVersionName = (TextView) view.findViewById(R.id.tv_version_name);
        TextView tvUpdateInfo = (TextView) view.findViewById(R.id.tv_update_info);
        TextView tvLaterUpdate = (TextView) view.findViewById(R.id.tv_later_update);
        Button btnUpdate = (Button) view.findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadApk(context, "com.evridex.datashopapp");
            }
        });
        tvVersionName.setText(versionInfo.getVersion_name());
        tvUpdateInfo.setText(versionInfo.getUpdate_info());
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        if (updatePopup != null && updatePopup.isShowing()) {
            updatePopup.dismiss();
        }
        // The popup takes 90% of the screen width and 70% of its height. On a 1080×1920 display
        // that is 972×1344.
        updatePopup = new PopupWindow(view, (int) (width * 0.9), (int) (height * 0.7), true);
        // For a forced update the later option is hidden and the popup takes neither focus nor
        // outside touches, so a tap cannot close it. No dismiss listener is set, so the window
        // stays dimmed.
        if (versionInfo.is_need_update()) {//强制更新
            tvLaterUpdate.setVisibility(View.GONE);
            updatePopup.setFocusable(false);
            updatePopup.setBackgroundDrawable(new BitmapDrawable());
            updatePopup.setOutsideTouchable(false);
        } else {
            updatePopup.setFocusable(true);
            // For an optional update, a tap anywhere on the popup or outside it dismisses it, and
            // the dismiss listener brings the window alpha back to 1.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updatePopup.dismiss();
                }
            });
            updatePopup.setOutsideTouchable(true);
            updatePopup.setBackgroundDrawable(new BitmapDrawable());
            updatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.setWindowAlpha(MainActivity.this.getWindow(), 1f);
                }
            });
        }
        if (rootView != null) {
            Logger.log("-----------------------showAtLocation-----------------------");
            if (!isFinishing()) {
                // Showing is posted to the root view's queue and skipped if the activity is
                // finishing.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        updatePopup.showAtLocation(rootView,
                                Gravity.CENTER, 0, 0);
                    }
                });
            }


        }

        // Dims the window straight away, whether or not the popup was posted.
        WindowUtils.setWindowAlpha(getWindow(), 0.4f);


    }


    public void downloadApk(Context context, String TAG) {
        Intent intent;
        // Does nothing when no version info is stored or the download URL is empty.
        if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getDownload_url())) {
            // A URL ending in "#apk" is downloaded inside the app; any other URL is opened in an
            // outside viewer.
            boolean teamp1 = versionInfo.getDownload_url().contains("#") && versionInfo.getDownload_url().endsWith("#apk");//判断是否不跳到外链app下载
            if (teamp1) {
                String downloadFilepath = DownLoadManage.downloadFilepath;
                // Cuts off the four-character "#apk" suffix, so "x.apk#apk" becomes "x.apk".
                String temp2 = versionInfo.getDownload_url().substring(0, versionInfo.getDownload_url().length() - 4);
                // An existing file at the last download path is installed directly. Otherwise the
                // APK is downloaded again as grid.apk, with the flag true if a path was known and
                // false if not.
                if (downloadFilepath != null) {
                    if (new File(downloadFilepath).exists())
                        DownLoadManage.install(downloadFilepath);
                    else
                        DownLoadManage.downApk(temp2, "grid.apk", true);
                } else
                    DownLoadManage.downApk(temp2, "grid.apk", false);
            } else {
                final Uri uri = Uri.parse(versionInfo.getDownload_url());
                intent = new Intent("android.intent.action.VIEW", uri);

                try {
                    // If no activity can handle the VIEW intent, the exception is only printed.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onTabReselected(int requestCode) {

    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {

    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Uses request code 100, the same code as the storage permission request in
        // onActivityResult.
        AndPermission.defaultSettingDialog(this, 100).show();
    }

    @Override
    public void onRangeChanged(int requestCode, int data) {
        bnbBottomNavibar.selectTab(requestCode);
        currentTabIndex = data;
        onTabSelected(requestCode);

    }

    /**
     * Five fixed categories are shown. The adapter is created only once, while the categories list
     * is rebuilt on every call.
     */
    public void initCategories() {
        categories = new ArrayList<>();
        categories.add(BannerBean.GOVERNMENT);
        categories.add(BannerBean.INDUSTRY);
        categories.add(BannerBean.DEVELOPMENT);
        categories.add(BannerBean.EXAMPLES);
        categories.add(BannerBean.SECURITY);
        if (null == categoryAdapter) {
            categoryAdapter = new BannerAdapter(context, categories, categoryClickListener);
        }
        mainRecycle.setAdapter(categoryAdapter);
    }

    private final OnItemClickListener categoryClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(String s, int position) {
            // The clicked position indexes categories, and that category's service and product
            // types are passed on to ShopListActivity as extras.
            startActivity(new Intent(context, ShopListActivity.class).putExtra("service_type", categories.get(position).getServiceType()).putExtra("product_type", categories.get(position).getProductType()));
        }

    };

}

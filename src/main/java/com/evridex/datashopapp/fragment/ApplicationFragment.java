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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseFragment;
import com.evridex.component.view.RefreshLayout;
import com.evridex.datashopapp.adapter.BannerAdapter;
import com.evridex.datashopapp.adapter.HotAndNewAdapter;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.activity.mall.DevelopmentActivity;
import com.evridex.datashopapp.activity.mall.ShopDetailsActivity;
import com.evridex.datashopapp.activity.mall.ShopListActivity;
import com.evridex.datashopapp.activity.message.MessageCenterActivity;
import com.evridex.datashopapp.activity.operate.OperationControlActivity;
import com.evridex.datashopapp.bean.response.BannerListInfo;
import com.evridex.datashopapp.bean.response.HotAndNewBean;
import com.evridex.datashopapp.bean.response.MessageNotifyBean;
import com.evridex.datashopapp.bean.response.OperationCenter;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.BannerBean;
import com.evridex.datashopapp.constants.MessageTitleMapper;
import com.evridex.datashopapp.presenter.fragment.MainFragmentPresenter;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.HtmlLinkUtils;
import com.evridex.datashopapp.utils.LoginUtils;
import com.evridex.datashopapp.utils.OnRangeChangedListener;
import com.renvolia.R;
import com.renvolia.xbanner.XBanner;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ApplicationFragment extends BaseFragment {
    @BindView(R.id.home_shop_work)
    TextView homeShopWork;

    @BindView(R.id.home_shop_work_rl)
    RelativeLayout homeShopWorkRl;

    @BindView(R.id.home_shop_work_title)
    TextView homeShopWorkTitle;

    @BindView(R.id.home_shop_app)
    TextView homeShopApp;

    @BindView(R.id.home_shop_service)
    TextView homeShopService;

    @BindView(R.id.rv_application)
    RecyclerView rvApplication;

    @BindView(R.id.rv_popular)
    RecyclerView rvPopular;
    @BindView(R.id.rv_new)
    RecyclerView rvNew;

    private BannerAdapter applicationAdapter;

    private HotAndNewAdapter popularAdapter;
    private HotAndNewAdapter newAdapter;

    @BindView(R.id.home_data_new_tv)
    TextView homeDataNewTv;

    @BindView(R.id.unread_message_layout)
    LinearLayout unreadMessageLayout;
    @BindView(R.id.unread_message_tv1)
    TextView unreadMessageTv1;
    @BindView(R.id.unread_message_tv2)
    TextView unreadMessageTv2;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private View rootView;
    @BindView(R.id.home_data_go_now_tv)
    TextView homeDataGoNowTv;

    private OnRangeChangedListener callback;

    private boolean refreshPending;
    private boolean shopLoaded;
    private boolean popularLoaded;
    private boolean newLoaded;

    @BindView(R.id.xb_general_banner)
    XBanner xbGeneralBanner;

    private List<BannerBean> applications = new ArrayList<>();

    private final List<HotAndNewBean> popularList = new ArrayList<>();
    private final List<HotAndNewBean> newList = new ArrayList<>();

    private final String[] images = {
            "https://static.example/apaas/static/docs/image/image/banner_one_169f465d-dab9-4cc4-8fa5-cc9be5a83e0b.png",
            "https://static.example/apaas/static/docs/image/image/banner_two_85d5a638-2c93-45c2-bd3f-0fd72283532a.png",
            "https://static.example/apaas/static/docs/image/image/banner_three_72f0effd-29e8-4d16-8e04-7852804c35d9.png"
    };

    // stays true until the unread messages have been received
    private boolean shouldRefreshMessages = true;

    /**
     * 热门
     */
    private final OnItemClickListener popularListener = new OnItemClickListener() {
        @Override
        public void onItemClick(String name, int id) {

            HotAndNewBean hotAndNewBean = popularList.get(id);
            startActivity(new Intent(getActivity(), ShopDetailsActivity.class).
                    putExtra("shop_id", hotAndNewBean.getId() + ""));
        }
    };
    /**
     * 新品
     */
    private final OnItemClickListener newListener = new OnItemClickListener() {
        @Override
        public void onItemClick(String name, int id) {
            HotAndNewBean hotAndNewBean = newList.get(id);
            startActivity(new Intent(getActivity(), ShopDetailsActivity.class).
                    putExtra("shop_id", hotAndNewBean.getId() + ""));
        }
    };


    private final OnItemClickListener appListener = new OnItemClickListener() {
        @Override
        public void onItemClick(String name, int id) {
            openShopList(id);
        }
    };

    /**
     * 初始化banner
     */
    private void initBanner() {
        XBanner.XBannerAdapter xBannerAdapter = new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerListInfo info = (BannerListInfo) model;
                DrawableTypeRequest<String> builder = Glide.with(getActivity()).load(info.getUrl());
                builder.placeholder(R.drawable.placeholder);
                builder.error(R.mipmap.ic_multiple_default);
                builder.into((ImageView) view);
            }
        };
        xbGeneralBanner.loadImage(xBannerAdapter);

        List<BannerListInfo> advertisementInfoList = new ArrayList<>();
        xbGeneralBanner.setBannerData(advertisementInfoList);
        xbGeneralBanner.startAutoPlay();
        //首页顶部轮播服务
        loadBanners(null);
    }

    private void updateHeaderCounts() {
        if (TextUtils.isEmpty(CookieUtils.getCookie(getActivity()))) {
            homeDataGoNowTv.setVisibility(View.GONE);
            homeShopWorkRl.setBackgroundResource(R.mipmap.ic_shop_total_people);
            homeShopWorkTitle.setText(getString(R.string.string_total_people));
            getPresenter().loadOperationCenter(ApiUrls.baseUrl + "/apaas/service/v3/workplace/statistical/info");

        } else {
            homeDataGoNowTv.setVisibility(View.VISIBLE);
            homeShopWorkRl.setBackgroundResource(R.mipmap.ic_shop_total_account);
            homeShopWorkTitle.setText(getString(R.string.string_total_account));
            getPresenter().loadOperationCenter(ApiUrls.baseUrl + "/apaas/service/v3/workplace/statistics/basic");
        }
    }

    public void showNewShops(List<HotAndNewBean> beans) {
        newLoaded = true;
        if (shopLoaded && popularLoaded && refreshPending) {
            refreshPending = false;
            shopLoaded = false;
            popularLoaded = false;
            newLoaded = false;
            refreshLayout.setRefreshing(false);
        }

        if (beans != null && !beans.isEmpty()) {
            newList.clear();
            if (beans.size() > 3) {
                newList.addAll(beans.subList(0, 3));
            } else {
                newList.addAll(beans);
            }

            newAdapter.notifyDataSetChanged();
        }
    }

    public MainFragmentPresenter getPresenter() {
        MainFragmentPresenter presenter =
                (MainFragmentPresenter) LifecycleDispatcher.getFragmentCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerFragmentCallback(this, MainFragmentPresenter.class.getName());
            presenter = (MainFragmentPresenter) LifecycleDispatcher.getFragmentCallback(this);
        }
        return presenter;
    }

    public void setupShopLists() {
        if (popularAdapter == null) {
            popularAdapter = new HotAndNewAdapter(getActivity(), popularList, popularListener);
        }
        rvPopular.setAdapter(popularAdapter);

        if (newAdapter == null) {
            newAdapter = new HotAndNewAdapter(getActivity(), newList, newListener);
        }
        rvNew.setAdapter(newAdapter);
    }

    public void setupCategories() {
        applications = new ArrayList<>();
        applications.add(BannerBean.GOVERNMENT);
        applications.add(BannerBean.INDUSTRY);
        applications.add(BannerBean.DEVELOPMENT);
        applications.add(BannerBean.EXAMPLES);
        applications.add(BannerBean.SECURITY);
        if (applicationAdapter == null) {
            applicationAdapter = new BannerAdapter(getActivity(), applications, appListener);
        }

        rvApplication.setAdapter(applicationAdapter);
    }

    public void stopRefreshing() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateHeaderCounts();

        getPresenter().loadHotProducts();
        getPresenter().loadDataShopList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    boolean isLogin = data.getBooleanExtra("isLogin", false);
                    if (isLogin) {
                        startActivity(new Intent(getActivity(), OperationControlActivity.class));
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getPresenter();
    }

    @OnClick({R.id.home_data_new_tv, R.id.home_data_go_now_tv,
            R.id.secondary_data, R.id.new_data,
            R.id.unread_message_tv1, R.id.unread_message_tv2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unread_message_tv1:
            case R.id.unread_message_tv2:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));

                break;
            case R.id.home_data_new_tv:
                if (callback != null) {
                    callback.onRangeChanged(2, 1);
                }
                break;
            case R.id.secondary_data:
                if (callback != null) {
                    callback.onRangeChanged(2, 2);
                }
                break;
            case R.id.new_data:

                startActivity(new Intent(getActivity(), DevelopmentActivity.class));
                break;
            case R.id.home_data_go_now_tv:
                if (TextUtils.isEmpty(CookieUtils.getCookie(getActivity()))) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 111);
                } else {
                    if (LoginUtils.isLoggedIn()) {
                        startActivity(new Intent(getActivity(), OperationControlActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_app_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefreshMessages && !TextUtils.isEmpty(CookieUtils.getCookie(getActivity()))) {
            getPresenter().loadUnreadMessages();
        }
        updateHeaderCounts();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager applicationLayoutManger = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvApplication.setLayoutManager(applicationLayoutManger);
        LinearLayoutManager popularLayoutManager = new GridLayoutManager(getActivity(), 3);
        popularLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPopular.setLayoutManager(popularLayoutManager);
        LinearLayoutManager newLayoutManager = new GridLayoutManager(getActivity(), 3);
        newLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNew.setLayoutManager(newLayoutManager);


        initBanner();
        setupCategories();
        setupShopLists();

        refreshLayout.setOnRefreshListener(() -> {
            refreshPending = true;
            updateHeaderCounts();
            getPresenter().loadHotProducts();
            getPresenter().loadDataShopList();
        });

    }

    public void showPopularShops(List<HotAndNewBean> beans) {
        popularLoaded = true;
        if (shopLoaded && newLoaded && refreshPending) {
            refreshPending = false;
            shopLoaded = false;
            popularLoaded = false;
            newLoaded = false;
            refreshLayout.setRefreshing(false);
        }
        if (beans != null && !beans.isEmpty()) {
            popularList.clear();
            if (beans.size() > 3) {
                popularList.addAll(beans.subList(0, 3));
            } else {
                popularList.addAll(beans);
            }

            popularAdapter.notifyDataSetChanged();
        }
    }

    private void openShopList(int position) {
        startActivity(new Intent(getActivity(), ShopListActivity.class)
                .putExtra("service_type", applications.get(position).getServiceType())
                .putExtra("product_type", applications.get(position).getProductType()));
    }

    public void loadBanners(List<BannerListInfo> list) {
        final List<BannerListInfo> mListData = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            BannerListInfo data = new BannerListInfo();
            data.setUrl(images[i]);
            data.setName("");
            mListData.add(data);
        }
        xbGeneralBanner.setAutoPlayAble(mListData.size() > 1);
        xbGeneralBanner.setBannerData(mListData);
    }

    public void setCallback(OnRangeChangedListener callback) {
        this.callback = callback;
    }

    public void showOperationCenter(OperationCenter operationCenter) {
        shopLoaded = true;
        if (popularLoaded && newLoaded && refreshPending) {
            refreshPending = false;
            shopLoaded = false;
            popularLoaded = false;
            newLoaded = false;
            refreshLayout.setRefreshing(false);

        }
        homeShopService.setText(operationCenter.getService_count() + "");
        homeShopApp.setText(operationCenter.getApp_count() + "");

        if (TextUtils.isEmpty(CookieUtils.getCookie(getActivity()))) {
            homeShopWork.setText(operationCenter.getTotal_user() + "");
        } else {
            homeShopWork.setText(operationCenter.getWorkplace_count() + "");
        }
    }

    public void showUnreadMessages(MessageNotifyBean messageNotifyBean) {
        if (messageNotifyBean != null) {
            shouldRefreshMessages = false;
            List<MessageNotifyBean.MessageNotifyDetail> data = messageNotifyBean.getData();
            if (data != null && data.size() > 0) {
                unreadMessageLayout.setVisibility(View.VISIBLE);

                // Display first message
                MessageTitleMapper mapper1 = MessageTitleMapper.fromType(data.get(0).getMsg_type());
                unreadMessageTv1.setText(HtmlLinkUtils.linkifyHtml("【" + mapper1.getTitle() + "】" + data.get(0).getContent()));

                // Display second message if it exists
                if (data.size() > 1) {
                    unreadMessageTv2.setVisibility(View.VISIBLE);

                    MessageTitleMapper mapper2 = MessageTitleMapper.fromType(data.get(1).getMsg_type());
                    unreadMessageTv2.setText(HtmlLinkUtils.linkifyHtml("【" + mapper2.getTitle() + "】" + data.get(1).getContent()));
                }
            }
        }
    }

}

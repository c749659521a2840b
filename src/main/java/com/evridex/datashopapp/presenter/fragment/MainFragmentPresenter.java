package com.evridex.datashopapp.presenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.bean.response.HotAndNewBean;
import com.evridex.datashopapp.bean.response.MessageNotifyBean;
import com.evridex.datashopapp.bean.response.OperationCenter;
import com.evridex.datashopapp.fragment.ApplicationFragment;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.builder.GetBuilder;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Presenter for the application home screen. Besides showing data, it calls stopRefreshing on
 * every error so the pull-to-refresh indicator does not stay on after a failed request.
 */
public class MainFragmentPresenter extends AbstractActivityCallbacks {

    /**
     * Assigned in onActivityCreated. loadOperationCenter and loadUnreadMessages can also assign it
     * lazily, because they may run before that callback.
     */
    private ApplicationFragment fragment;

    public void loadHotProducts() {
        // Sent without a cookie header, so this list is requested without the session.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/recommend/show/showFeaturedList/hot_product")
                .build()
                .execute(new ResponseCallBack<List<HotAndNewBean>>(new Class[]{List.class, HotAndNewBean.class}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Stops the refresh spinner on failure. The success path does not call it
                        // here, so that is left to the fragment's show methods.
                        fragment.stopRefreshing();
                    }

                    @Override
                    public void onResponse(Response<List<HotAndNewBean>> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            List<HotAndNewBean> data = response.getData();
                            // Data may be null on success; showPopularShops receives it unchecked.
                            fragment.showPopularShops(data);
                        }
                    }
                });
    }

    public void loadDataShopList() {
        // orderBy is fixed to "1" for the new-shop list.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/servicemarket/dataShop/list")
                .addParams("orderBy", "1")
                .build()
                .execute(new ResponseCallBack<List<HotAndNewBean>>(new Class[]{List.class, HotAndNewBean.class}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        fragment.stopRefreshing();
                    }

                    @Override
                    public void onResponse(Response<List<HotAndNewBean>> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            List<HotAndNewBean> data = response.getData();
                            // Also passes possibly-null data through to the fragment.
                            fragment.showNewShops(data);
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        fragment = (ApplicationFragment) LifecycleDispatcher.getFragment(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    public void loadOperationCenter(String url) {
        // Resolves the fragment if onActivityCreated has not yet bound it, so the cookie lookup
        // below has a fragment to use.
        if (fragment == null)
            fragment = (ApplicationFragment) LifecycleDispatcher.getFragment(this);
        // The caller supplies the full URL; baseUrl is not prefixed here.
        OkHttpUtils.get().url(url)
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .build().execute(new ResponseCallBack<OperationCenter>(OperationCenter.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                fragment.stopRefreshing();
            }

            @Override
            public void onResponse(Response<OperationCenter> response, int id) {
                if (TextUtils.equals(response.getSuccess(), "1")) {
                    OperationCenter items = response.getData();
                    // Passed to the fragment even when null.
                    fragment.showOperationCenter(items);
                }
            }
        });
    }

    public void loadUnreadMessages() {
        // Same lazy binding as loadOperationCenter, for calls made before onActivityCreated.
        if (fragment == null)
            fragment = (ApplicationFragment) LifecycleDispatcher.getFragment(this);
        // Asks for the first page of unread messages, ten per page.
        Map<String, String> params = new HashMap<>();
        params.put("size", "10");
        params.put("page", "1");
        ((GetBuilder) OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/mymsg/unread")
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity())))
                .params(params)
                .build()
                .execute(new ResponseCallBack<MessageNotifyBean>(MessageNotifyBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        fragment.stopRefreshing();
                    }

                    @Override
                    public void onResponse(Response<MessageNotifyBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            fragment.showUnreadMessages(response.getData());
                        }
                    }
                });
    }

}

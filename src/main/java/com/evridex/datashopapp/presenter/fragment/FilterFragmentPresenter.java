/*
 * Fetches the filter screen's data from two GET endpoints: the first-level product types, and the
 * labels under one of them. Each parsed result goes to the FilterFragment that is picked up when
 * the activity is created. Both callbacks dereference that field, so onActivityCreated must run
 * before any response arrives.
 */
package com.evridex.datashopapp.presenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.bean.response.FirstTypeBean;
import com.evridex.datashopapp.bean.response.ProductTypesBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.fragment.FilterFragment;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.List;

import okhttp3.Call;

/**
 * 筛选Fragment的Presenter
 */
public class FilterFragmentPresenter extends AbstractActivityCallbacks {

    /**
     * Assigned only in onActivityCreated and read from the network callbacks; it stays null until
     * then.
     */
    private FilterFragment filterFragment;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // LifecycleDispatcher resolves the fragment tied to this presenter; every later callback
        // relies on this value.
        filterFragment = LifecycleDispatcher.getFragment(this);
    }

    /**
     * 请求商品类型标签列表
     */
    public void loadProductTypes(int firstTypeId, int currentProductType) {
        // firstTypeId is sent as the decimal string of the int, so 12 becomes "12".
        // currentProductType is not sent; the callback captures it and passes it unchanged to
        // showProductTypes.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/servicemarket/labels")
                .addParams("id", firstTypeId + "")
                .build().execute(new ResponseCallBack<ProductTypesBean>(ProductTypesBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // After the base class handles the error, the refresh indicator is stopped so it
                // does not stay visible.
                filterFragment.stopRefreshing();
            }

            @Override
            public void onResponse(Response<ProductTypesBean> response, int id) {
                // Only a success flag of exactly "1" reaches the fragment; any other value,
                // including null, only stops the refresh indicator.
                if (TextUtils.equals(response.getSuccess(), "1")) {

                    ProductTypesBean data = response.getData();
                    filterFragment.showProductTypes(data, currentProductType);
                } else {
                    filterFragment.stopRefreshing();
                }
            }
        });
    }

    /**
     * 请求一级商品类型List
     */
    @SuppressWarnings("unchecked")
    public void loadFirstTypes(final boolean containAll) {
        // No parameters are sent; containAll is captured and forwarded to showFirstTypes. The
        // callback takes the List class and the element class separately, since a parameterized
        // List<FirstTypeBean> has no class literal of its own.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/servicemarket/firstTypes").build().execute(new ResponseCallBack<List<FirstTypeBean>>(List.class, FirstTypeBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                filterFragment.stopRefreshing();
            }

            @Override
            public void onResponse(Response<List<FirstTypeBean>> response, int id) {
                // Unlike loadProductTypes, a flag other than "1" does nothing here, and the
                // refresh indicator is not stopped.
                if (TextUtils.equals(response.getSuccess(), "1")) {

                    List<FirstTypeBean> firstTypeBeen = response.getData();
                    filterFragment.showFirstTypes(firstTypeBeen, containAll);
                }
            }
        });
    }


    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}

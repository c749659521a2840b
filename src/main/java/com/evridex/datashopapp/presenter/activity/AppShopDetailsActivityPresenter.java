/*
 * Fetches the parts of an app's market page for AppShopDetailsActivity and adds items to the cart.
 * The activity is captured in onActivityCreated, and every request then uses it as the tag, as the
 * cookie source and as the receiver of results, so the load methods must run after that callback.
 * The parts load on their own, in any order. Failed or empty replies are dropped without a
 * message, and only the cart call tells the user its outcome. The other lifecycle callbacks do
 * nothing.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.mall.AppShopDetailsActivity;
import com.evridex.datashopapp.bean.request.ShopCartUpdateBean;
import com.evridex.datashopapp.bean.response.AppShopBaseInfoBean;
import com.evridex.datashopapp.bean.response.AppShopCommentsBean;
import com.evridex.datashopapp.bean.response.AppShopDetailBean;
import com.evridex.datashopapp.bean.response.AppShopExtendedInfoBean;
import com.evridex.datashopapp.bean.response.AppShopOrgInfoBean;
import com.evridex.datashopapp.bean.response.AppShopSpecificationBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.renvolia.filedeal.ToastUtil;

import okhttp3.Call;

//应用详情 Presenter：每个接口都以 ?id= 取一部分，结果交给对应的 show 方法
public class AppShopDetailsActivityPresenter extends AbstractActivityCallbacks {

    /**
     * It stays null until onActivityCreated runs; each request reads it, both for the cookie and
     * inside the callbacks.
     */
    private AppShopDetailsActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast works only when this presenter is dispatched for an AppShopDetailsActivity; any
        // other activity throws ClassCastException here.
        this.activity = (AppShopDetailsActivity) activity;
    }

    /**
     * Basic information, passed to showBaseInfo.
     */
    public void loadBaseInfo(String id) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/market/baseInfo")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("id", id)
                .build()
                .execute(new ResponseCallBack<AppShopBaseInfoBean>(AppShopBaseInfoBean.class) {
                    @Override
                    public void onResponse(Response<AppShopBaseInfoBean> response, int id) {
                        // success is compared as the text "1", so a null or any other code skips
                        // the update, as does null data, and the section keeps its current
                        // content.
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.showBaseInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Extended information, passed to showExtendedInfo with the same success and non-null check.
     */
    public void loadExtendedInfo(String id) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/market/extendedInfo")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("id", id)
                .build()
                .execute(new ResponseCallBack<AppShopExtendedInfoBean>(AppShopExtendedInfoBean.class) {
                    @Override
                    public void onResponse(Response<AppShopExtendedInfoBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.showExtendedInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * The detail section, passed to showDetail.
     */
    public void loadDetail(String id) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/market/detail")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("id", id)
                .build()
                .execute(new ResponseCallBack<AppShopDetailBean>(AppShopDetailBean.class) {
                    @Override
                    public void onResponse(Response<AppShopDetailBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.showDetail(response.getData());
                        }
                    }
                });
    }

    /**
     * 应用参数：data 是一段文字
     */
    public void loadMarketValues(String id) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/market/marketValues")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("id", id)
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    // Typed as String, so the data reaches showApplicationParameters as raw text,
                    // with no bean mapping.
                    @Override
                    public void onResponse(Response<String> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.showApplicationParameters(response.getData());
                        }
                    }
                });
    }

    /**
     * The providing organization's information, passed to showOrgInfo.
     */
    public void loadOrgInfo(String id) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/market/orgInfo")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("id", id)
                .build()
                .execute(new ResponseCallBack<AppShopOrgInfoBean>(AppShopOrgInfoBean.class) {
                    @Override
                    public void onResponse(Response<AppShopOrgInfoBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.showOrgInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * The specification data, passed to showSpecification; each part runs its own request, so
     * sections may fill in any order.
     */
    public void loadSpecification(String id) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/market/specification")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("id", id)
                .build()
                .execute(new ResponseCallBack<AppShopSpecificationBean>(AppShopSpecificationBean.class) {
                    @Override
                    public void onResponse(Response<AppShopSpecificationBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.showSpecification(response.getData());
                        }
                    }
                });
    }

    /**
     * The comments section, passed to showComments.
     */
    public void loadComments(String id) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/market/comments")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("id", id)
                .build()
                .execute(new ResponseCallBack<AppShopCommentsBean>(AppShopCommentsBean.class) {
                    @Override
                    public void onResponse(Response<AppShopCommentsBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.showComments(response.getData());
                        }
                    }
                });
    }

    /**
     * 加入购物车：成功与否都以提示告知
     */
    public void addToShopCart(ShopCartUpdateBean updateBean) {
        // Unlike the loads, this is a POST whose body is the bean serialized by Gson, with no
        // query parameters.
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/shopcart/add")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .content(new Gson().toJson(updateBean))
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onResponse(Response<String> response, int id) {
                        // Only success is checked, because the reply's data is not used; any other
                        // code shows the server's errMsg.
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ToastUtil.showToast(activity, "已加入购物车");
                        } else {
                            ToastUtil.showToast(activity, response.getErrMsg());
                        }
                    }
                });
    }

    /**
     * The lifecycle callbacks from here on are empty; this presenter reacts only to creation.
     */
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

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}

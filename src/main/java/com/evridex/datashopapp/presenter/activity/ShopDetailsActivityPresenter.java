/*
 * Backs ShopDetailsActivity: it loads one service's details and its first page of comments, and
 * adds an item to the shopping cart. Every request carries the session cookie from CookieUtils and
 * is tagged with the stored activity, so onActivityCreated must have run first. Details and
 * comments reach the activity only when success is "1" and data is non-null. The cart call toasts
 * the server message whatever the outcome. All three error callbacks only defer to the superclass
 * handler.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.mall.ShopDetailsActivity;
import com.evridex.datashopapp.bean.request.ShopCartUpdateBean;
import com.evridex.datashopapp.bean.response.ShopCommentBean;
import com.evridex.datashopapp.bean.response.ShopDetailsBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.renvolia.filedeal.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShopDetailsActivityPresenter extends AbstractActivityCallbacks {

    private ShopDetailsActivity shopDetailsActivity;

    /**
     * Sends serviceId as a request parameter and passes the parsed ShopDetailsBean to
     * bindShopDetail.
     */
    public void loadServiceDetail(String serviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceId", serviceId);

        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/servicemarket/detail")
                .tag(shopDetailsActivity)
                .addHeader("cookie", CookieUtils.getCookie(shopDetailsActivity))
                .params(params)
                .build()
                .execute(new ResponseCallBack<ShopDetailsBean>(ShopDetailsBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Defers to ResponseCallBack's own error handling; the activity is not
                        // told about the failure.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ShopDetailsBean> response, int id) {
                        // Both checks are needed: a success flag of "1" with a null data field
                        // still skips bindShopDetail.
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            shopDetailsActivity.bindShopDetail(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        shopDetailsActivity = ((ShopDetailsActivity) activity);
    }

    /**
     * The parameters are fixed at page 1 and size 10, so at most the first ten comments are
     * fetched; this method never asks for a later page.
     */
    public void loadComments(String serviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceId", serviceId);
        params.put("page", "1");
        params.put("size", "10");

        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/servicemarket/estimates")
                .tag(shopDetailsActivity)
                .addHeader("cookie", CookieUtils.getCookie(shopDetailsActivity))
                .params(params)
                .build()
                .execute(new ResponseCallBack<List<ShopCommentBean>>(new Class[]{List.class, ShopCommentBean.class}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(Response<List<ShopCommentBean>> response, int id) {
                        // The data is parsed as a list of ShopCommentBean and shown only when both
                        // the flag and the list check pass.
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            shopDetailsActivity.showComments(response.getData());
                        }
                    }
                });
    }

    /**
     * Serialises updateBean to JSON with a new Gson and posts it as a string body. No media type
     * is set here, unlike registerUser.
     */
    public void addToCart(ShopCartUpdateBean updateBean) {
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/shopcart/add")
                .tag(shopDetailsActivity)
                .addHeader("cookie", CookieUtils.getCookie(shopDetailsActivity))
                .content(new Gson().toJson(updateBean))
                .build()
                .execute(new ResponseCallBack<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(Response<Response> response, int id) {
                        // The server's errMsg is toasted on success and on failure alike, so the
                        // server text serves as both confirmation and error message.
                        ToastUtil.showToast(shopDetailsActivity, response.getErrMsg());
                    }
                });
    }

    /**
     * This and the following lifecycle callbacks are empty overrides.
     */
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

/*
 * Reads the user's shopping cart for the order screen and submits it as an application. loadCart
 * sends the cart id stored under "uuid" in SearchHistoryManager and passes a non-null CartListBean
 * to showCartItems. applyCart wraps the applicant details and the selected carts in a
 * ShopApplyBean and posts it as Gson JSON. On success it opens ApplySuccessActivity and closes
 * this screen. Both requests send the session cookie and use the activity stored by
 * onActivityCreated.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.activity.cart.GenerateListOrderActivity;
import com.evridex.datashopapp.activity.mall.ApplySuccessActivity;
import com.evridex.datashopapp.bean.request.ApplyPart;
import com.evridex.datashopapp.bean.request.ShopApplyBean;
import com.evridex.datashopapp.bean.request.ShopCarts;
import com.evridex.datashopapp.bean.response.CartListBean;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.SearchHistoryManager;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.renvolia.filedeal.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//生成清单 Presenter
public class GenerateListOrderActivityPresenter extends AbstractActivityCallbacks {

    /**
     * Set on creation; loadCart and applyCart both need it, for the stored cart id, the cookie and
     * the callbacks.
     */
    private GenerateListOrderActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (GenerateListOrderActivity) activity;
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void loadCart() {
        Map<String, String> param = new HashMap<>();
        // The id falls back to an empty string when nothing is stored, and the request is still
        // sent with an empty cart_id.
        String uuid = SearchHistoryManager.getInstance(activity).get("uuid", "");
        param.put("cart_id", uuid);
        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/shopcart/list")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .params(param)
                .build()
                .execute(new ResponseCallBack<CartListBean>(CartListBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<CartListBean> response, int id) {
                        // A failed flag or null data leaves the cart view as it is, and nothing is
                        // shown to the user.
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            CartListBean cartListInfo = response.getData();
                            if (cartListInfo != null) {
                                activity.showCartItems(cartListInfo);
                            }
                        }
                    }
                });
    }

    public void applyCart(ApplyPart apply_part, List<ShopCarts> carts) {
        // The bean carries the applicant part and the cart list, and Gson serialises both into the
        // posted body.
        ShopApplyBean shopApplyBean = new ShopApplyBean();
        shopApplyBean.setApply_part(apply_part);
        shopApplyBean.setCarts(carts);

        // Unlike the other posts in these presenters, no media type is set on this postString
        // builder.
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/shopcart/apply")
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .content(new Gson().toJson(shopApplyBean))
                .build()
                .execute(new ResponseCallBack<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are printed and the user is told the order was not submitted.
                        e.printStackTrace();
                        // A network error keeps the user on this screen with a toast, so the order
                        // can be submitted again.
                        ToastUtil.showToast(activity, "提交失败，请检查网络后重试");
                    }

                    // The payload type is the wrapper Response itself; only its success flag and
                    // error message are read.
                    @Override
                    public void onResponse(Response<Response> response, int id) {
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            // The success screen is started before this one finishes.
                            activity.startActivity(new Intent(activity, ApplySuccessActivity.class));
                            activity.finish();
                        } else {
                            ToastUtil.showToast(activity, response.getErrMsg());
                        }
                    }
                });
    }
}

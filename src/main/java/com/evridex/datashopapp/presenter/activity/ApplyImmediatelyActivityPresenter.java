/*
 * Backs the apply-now screen. It loads the service detail, the order's apply information, the
 * order information and the user's account, each passed to a bind method on
 * ApplyImmediatelyActivity, and then submits the application. The activity is stored in
 * onActivityCreated and serves as the tag, the cookie source and the result target of every call,
 * so that callback must come first. The loads fail without a message. Only submitApply shows a
 * progress dialog and tells the user of a failure.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.mall.ApplyImmediatelyActivity;
import com.evridex.datashopapp.activity.mall.ApplySuccessActivity;
import com.evridex.datashopapp.bean.request.ApplyPart;
import com.evridex.datashopapp.bean.request.ShopApplyBean;
import com.evridex.datashopapp.bean.request.ShopCarts;
import com.evridex.datashopapp.bean.response.ApplyInfoBean;
import com.evridex.datashopapp.bean.response.OrderInfoBean;
import com.evridex.datashopapp.bean.response.ShopAccountBean;
import com.evridex.datashopapp.bean.response.ShopDetailsBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.renvolia.filedeal.ToastUtil;

import java.util.List;

import okhttp3.Call;

//立即申请 Presenter
public class ApplyImmediatelyActivityPresenter extends AbstractActivityCallbacks {

    /**
     * Null until onActivityCreated; every method below dereferences it.
     */
    private ApplyImmediatelyActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the presenter is dispatched for any other
        // activity.
        this.activity = (ApplyImmediatelyActivity) activity;
    }

    /**
     * The parameter is named serviceId, and the reply fills the service part through
     * bindShopDetails.
     */
    public void loadServiceDetail(String serviceId) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/servicemarket/detail")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("serviceId", serviceId)
                .build()
                .execute(new ResponseCallBack<ShopDetailsBean>(ShopDetailsBean.class) {
                    @Override
                    public void onResponse(Response<ShopDetailsBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.bindShopDetails(response.getData());
                        }
                    }
                });
    }

    /**
     * The order is sent as order_id; a reply is bound only when success is "1" and data is
     * present.
     */
    public void loadApplyInfo(String orderId) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/order/applyInfo")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("order_id", orderId)
                .build()
                .execute(new ResponseCallBack<ApplyInfoBean>(ApplyInfoBean.class) {
                    @Override
                    public void onResponse(Response<ApplyInfoBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.bindApplyInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Same parameter as loadApplyInfo; the reply goes to bindOrderInfo.
     */
    public void loadOrderInfo(String orderId) {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/order/orderInfo")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("order_id", orderId)
                .build()
                .execute(new ResponseCallBack<OrderInfoBean>(OrderInfoBean.class) {
                    @Override
                    public void onResponse(Response<OrderInfoBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.bindOrderInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Sends only the cookie header, with no query parameter.
     */
    public void loadShopAccount() {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/user/myAccount")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(new ResponseCallBack<ShopAccountBean>(ShopAccountBean.class) {
                    @Override
                    public void onResponse(Response<ShopAccountBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.bindAccount(response.getData());
                        }
                    }
                });
    }

    /**
     * 提交申请：成功后打开申请成功页并关闭本页，失败时提示原因
     */
    public void submitApply(ApplyPart applyPart, List<ShopCarts> carts) {
        // The applicant's part and the carts travel together in one ShopApplyBean; by default Gson
        // leaves null fields out of the JSON.
        ShopApplyBean shopApplyBean = new ShopApplyBean();
        shopApplyBean.setApply_part(applyPart);
        shopApplyBean.setCarts(carts);
        // The dialog opens before the request, and both the error path and the response path close
        // it.
        activity.showMyDialog();
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/shopcart/apply")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .content(new Gson().toJson(shopApplyBean))
                .build()
                .execute(new ResponseCallBack<Object>(Object.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base error handling runs first, then the dialog is closed so it does
                        // not stay up after a network failure.
                        super.onError(call, e, id);
                        activity.closeMyDialog();
                    }

                    @Override
                    public void onResponse(Response<Object> response, int id) {
                        activity.closeMyDialog();
                        // Here only success counts; the reply's data is typed Object and never
                        // read.
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            // The success page starts before this screen finishes, so the user
                            // lands there and not on the screen behind.
                            activity.startActivity(new Intent(activity, ApplySuccessActivity.class));
                            activity.finish();
                        } else {
                            // On a failed code the dialog is already closed, and the user stays on
                            // the form with the server's message.
                            ToastUtil.showToast(activity, response.getErrMsg());
                        }
                    }
                });
    }

    /**
     * The lifecycle callbacks from here on are empty; nothing is released when the activity goes
     * away.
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

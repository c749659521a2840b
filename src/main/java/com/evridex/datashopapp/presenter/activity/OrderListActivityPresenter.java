/*
 * Serves the order list screen with two flows: cancelling an order, and a two-step lookup that
 * starts an application for an order. loadShopBaseInfo fetches the shop's base info and, on
 * success, calls loadApplyInfo with the order's own id. That step passes the application info, the
 * base info and the order together to startApplyActivity. A successful cancellation refreshes the
 * list through the activity. Every request carries the cookie from CookieUtils and relies on the
 * activity field set in onActivityCreated.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.json.JsonHelper;
import com.evridex.datashopapp.activity.order.OrderListActivity;
import com.evridex.datashopapp.bean.response.AppShopBaseInfoBean;
import com.evridex.datashopapp.bean.response.ApplyInfoBean;
import com.evridex.datashopapp.bean.response.OrderCancelBean;
import com.evridex.datashopapp.bean.response.OrderDetailBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.builder.GetBuilder;
import com.evridex.okhttp.callback.Callback;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.renvolia.filedeal.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderListActivityPresenter extends AbstractActivityCallbacks {

    private OrderListActivity activity;


    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        // The cast is unchecked, so only an OrderListActivity may send callbacks here; each
        // creation replaces the stored activity.
        this.activity = (OrderListActivity) activity;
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

    /**
     * 取消订单的网络请求
     *
     * @param order_id
     */
    public void cancelOrder(String order_id) {
        // The order id is placed directly in the DELETE query string, and the dialog is closed on
        // both the error and the response path.
        activity.showMyDialog();
        OkHttpUtils.delete()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/order/cancel?order_id=" + order_id)
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(
                        new Callback<OrderCancelBean>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.closeMyDialog();
                                ToastUtil.showToast(activity, "订单取消失败！");
                            }


                            @Override
                            public void onResponse(OrderCancelBean bean, int id) {
                                // Only status "1" shows the success toast and refreshes the list
                                // through fresh(). Other statuses close the dialog without a
                                // message.
                                if (TextUtils.equals(bean.getSuccess(), "1")) {
                                    ToastUtil.showToast(activity, "订单取消成功！");
                                    activity.fresh();
                                }
                                activity.closeMyDialog();
                            }

                            @Override
                            public OrderCancelBean parseNetworkResponse(Response response, int id) throws Exception {
                                return JsonHelper.getInstance().fromJson(response.body().string(),OrderCancelBean.class);
                            }
                        });
    }

    /**
     * order_id fills the "id" parameter of the shop lookup, but the later apply-info request uses
     * order.getOrder_id(), so the two ids come from different arguments. The builder is cast to
     * GetBuilder so params(map) can follow addHeader.
     */
    public void loadShopBaseInfo(final String order_id, final OrderDetailBean order) {
        activity.showMyDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("is_shop", "1");
        ((GetBuilder) OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/market/baseInfo")
                .addHeader("cookie", CookieUtils.getCookie(activity)))
                .params(params)
                .build()
                .execute(
                        new ResponseCallBack<AppShopBaseInfoBean>(AppShopBaseInfoBean.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The base class's onError runs first, then the dialog closes, and
                                // the chain stops.
                                super.onError(call, e, id);
                                activity.closeMyDialog();
                            }

                            @Override
                            public void onResponse(final com.evridex.okhttp.callback.Response<AppShopBaseInfoBean> response, int id) {
                                if (TextUtils.equals(response.getSuccess(), "1")) {
                                    if (response.getData() != null) {
                                        // Chains to the second request, carrying the base info and
                                        // the order along so all three objects reach
                                        // startApplyActivity together. String.valueOf turns the
                                        // order id into text whatever its type. A failed or empty
                                        // lookup ends the flow here.
                                        loadApplyInfo(String.valueOf(order.getOrder_id()), response.getData(), order);
                                    }
                                }
                                activity.closeMyDialog();
                            }
                        });

    }

    public void loadApplyInfo(String orderId, final AppShopBaseInfoBean baseInfo, final OrderDetailBean order) {
        // Second step of the chain. It shows its own dialog before the first step's closeMyDialog
        // runs, because loadShopBaseInfo calls it first.
        activity.showMyDialog();
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/order/applyInfo")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("order_id", orderId)
                .build()
                .execute(
                        new ResponseCallBack<ApplyInfoBean>(ApplyInfoBean.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.closeMyDialog();
                            }

                            @Override
                            public void onResponse(com.evridex.okhttp.callback.Response<ApplyInfoBean> response, int id) {
                                if (TextUtils.equals(response.getSuccess(), "1")) {
                                    ApplyInfoBean applyInfoBean = response.getData();
                                    if (applyInfoBean != null) {
                                        // The activity is started only when this request returns
                                        // status "1" and non-null data; a network error just
                                        // closes the dialog.
                                        activity.startApplyActivity(applyInfoBean, baseInfo, order);
                                    }
                                }
                                activity.closeMyDialog();
                            }
                        });
    }
}

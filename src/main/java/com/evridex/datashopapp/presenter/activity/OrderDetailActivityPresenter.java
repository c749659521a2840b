/*
 * Runs the order detail screen's requests: loading an order and its application info, cancelling
 * the order, and fetching shop base info before an application starts. Loading is chained: a
 * successful loadOrderInfo starts loadApplyInfo for the same order before handing the order to the
 * activity. cancelOrder reloads the order both after a successful cancel and after a failed
 * request. Every request sends the cookie from CookieUtils and uses the activity field set in
 * onActivityCreated, which must be set before any method runs.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.json.JsonHelper;
import com.evridex.datashopapp.activity.order.OrderDetailActivity;
import com.evridex.datashopapp.bean.response.AppShopBaseInfoBean;
import com.evridex.datashopapp.bean.response.ApplyInfoBean;
import com.evridex.datashopapp.bean.response.OrderCancelBean;
import com.evridex.datashopapp.bean.response.OrderInfoBean;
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

public class OrderDetailActivityPresenter extends AbstractActivityCallbacks {

    private OrderDetailActivity activity;


    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        // The cast is unchecked, so only an OrderDetailActivity may send callbacks here; each
        // creation replaces the stored activity.
        this.activity = (OrderDetailActivity) activity;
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
    public void cancelOrder(final String order_id) {
        // The order id goes straight into the query string of a DELETE request. Unlike the
        // loaders, this request shows no dialog and has no tag.
        OkHttpUtils.delete()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/order/cancel?order_id=" + order_id)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(
                        new Callback<OrderCancelBean>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast(activity, "订单取消失败！");
                                // After a failed request the order is reloaded anyway, so the
                                // screen shows the state the server reports.
                                loadOrderInfo(order_id);
                            }


                            @Override
                            public void onResponse(OrderCancelBean bean, int id) {
                                // A response with any status other than "1" is ignored: no message
                                // and no reload.
                                if (TextUtils.equals(bean.getSuccess(), "1")) {
                                    ToastUtil.showToast(activity, "订单取消成功！");
                                    loadOrderInfo(order_id);
                                }
                            }

                        @Override
                        public OrderCancelBean parseNetworkResponse(Response response, int id) throws Exception {
                                return JsonHelper.getInstance().fromJson(response.body().string(),OrderCancelBean.class);
                            }
                        });
    }

    public void loadApplyInfo(String orderId){
        // Called from loadOrderInfo, so showMyDialog runs here again before the order request's
        // own closeMyDialog.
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
                                // Only status "1" with non-null data reaches showApplyInfo; the
                                // dialog closes either way.
                                if (TextUtils.equals(response.getSuccess(), "1")) {
                                    ApplyInfoBean applyInfoBean = response.getData();
                                    if (applyInfoBean != null) {
                                        activity.showApplyInfo(applyInfoBean);
                                    }
                                }
                                activity.closeMyDialog();
                            }
                        });
    }

    /**
     * 加载订单详情
     *
     * @param order_id
     */
    public void loadOrderInfo(final String order_id) {
        activity.showMyDialog();
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/order/orderInfo")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("order_id", order_id)
                .build()
                .execute(
                        new ResponseCallBack<OrderInfoBean>(OrderInfoBean.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.closeMyDialog();
                            }

                            @Override
                            public void onResponse(com.evridex.okhttp.callback.Response<OrderInfoBean> response, int id) {
                                if (TextUtils.equals(response.getSuccess(), "1")) {
                                    OrderInfoBean orderInfo = response.getData();
                                    if (orderInfo != null) {
                                        // The apply-info request starts only when the order has
                                        // loaded, and it starts before showOrderInfo. An order
                                        // that fails to load never triggers it.
                                        loadApplyInfo(order_id);
                                        activity.showOrderInfo(orderInfo);
                                    }
                                }
                                activity.closeMyDialog();
                            }
                        });
    }


    public void loadShopBaseInfo(final String order_id) {
        activity.showMyDialog();
                // The given id fills the "id" parameter and "is_shop" is fixed to "1". The builder
                // is cast back to GetBuilder so that params(map) can follow addHeader.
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
                                // Unlike the other callbacks here, the base class's onError runs
                                // before the dialog is closed.
                                super.onError(call, e, id);
                                activity.closeMyDialog();
                            }

                            @Override
                            public void onResponse(final com.evridex.okhttp.callback.Response<AppShopBaseInfoBean> response, int id) {
                                if (TextUtils.equals(response.getSuccess(), "1")) {
                                    if (response.getData() != null) {
                                        // A successful lookup with data starts the application
                                        // flow in the activity; otherwise only the dialog closes.
                                        activity.startApply(response.getData());
                                    }
                                }
                                activity.closeMyDialog();
                            }
                        });

    }
}

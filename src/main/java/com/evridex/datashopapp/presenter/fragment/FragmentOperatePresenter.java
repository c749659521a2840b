/*
 * Loads the two summary blocks of the operations screen, the overall statistics and the order
 * statistics. Each comes from one cookie-carrying GET whose parsed bean is shown on
 * FragmentOperate. The fragment comes from LifecycleDispatcher in onActivityCreated, and both load
 * methods read it while building the request, so they work only after that callback. A success
 * flag of "1" with a non-null body is the only path to the fragment; errors stop in the base
 * class.
 */
package com.evridex.datashopapp.presenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.bean.response.OperationalStatisticsBean;
import com.evridex.datashopapp.bean.response.OperationalStatisticsOrderBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.fragment.operate.FragmentOperate;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

/**
 * 运营
 */
public class FragmentOperatePresenter extends AbstractActivityCallbacks {
    /**
     * Null until onActivityCreated. It is used both for the cookie lookup and for showing results.
     */
    private FragmentOperate fragmentOperate;

    /**
     * 运营数据统计
     */
    public void loadOperationalStatistics() {
        // The cookie is read from the fragment's activity at the moment the request is built.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/operationalStatistics")
                .addHeader("cookie", CookieUtils.getCookie(fragmentOperate.getActivity()))
                .build().execute(new ResponseCallBack<OperationalStatisticsBean>
                (OperationalStatisticsBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Response<OperationalStatisticsBean> response, int id) {

                if (TextUtils.equals(response.getSuccess(), "1")) {
                    OperationalStatisticsBean operationalStatisticsBean = response.getData();
                    // A successful response without data is dropped, leaving the current display
                    // as it is.
                    if (operationalStatisticsBean != null)
                        fragmentOperate.showStatistics(operationalStatisticsBean);
                }
            }
        });
    }

    /**
     * 订单统计
     */
    public void loadOrderStatistics() {
        // Uses the same path as loadOperationalStatistics plus /order, with its own bean type. The
        // two requests are independent and may complete in either order.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/operationalStatistics/order")
                .addHeader("cookie", CookieUtils.getCookie(fragmentOperate.getActivity()))
                .build().execute(new ResponseCallBack<OperationalStatisticsOrderBean>
                (OperationalStatisticsOrderBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Response<OperationalStatisticsOrderBean> response, int id) {

                if (TextUtils.equals(response.getSuccess(), "1")) {
                    OperationalStatisticsOrderBean operationalStatisticsOrderBean = response.getData();
                    if (operationalStatisticsOrderBean != null)
                        fragmentOperate.showOrderStatistics(operationalStatisticsOrderBean);
                }
            }
        });
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Both load methods depend on this assignment, so they must not be called before this
        // callback.
        fragmentOperate = LifecycleDispatcher.getFragment(this);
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

    /**
     * Nothing is released here; the fragment field keeps its value after the activity is
     * destroyed.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}

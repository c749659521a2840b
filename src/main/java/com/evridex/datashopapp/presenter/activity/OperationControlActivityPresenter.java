/*
 * Loads two dashboard summaries for OperationControlActivity, the product overview and the
 * application overview, each with its own GET request carrying the stored cookie. Each loader
 * shows the activity's dialog and closes it on both error and response. It passes the parsed bean
 * to the matching update method only when the status is "1" and the data is non-null. The activity
 * field is set in onActivityCreated and must be set before either loader runs.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.operate.OperationControlActivity;
import com.evridex.datashopapp.bean.response.ApplicationOverviewBean;
import com.evridex.datashopapp.bean.response.ProductOverviewBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

public class OperationControlActivityPresenter extends AbstractActivityCallbacks {

    private OperationControlActivity activity;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast is unchecked, so only an OperationControlActivity may send callbacks to this
        // presenter; any other activity throws ClassCastException here. Each creation replaces the
        // stored reference.
        this.activity = (OperationControlActivity) activity;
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
     * Requests the product statistics, tagged with the activity and authenticated by the cookie
     * from CookieUtils.
     */
    public void loadProductOverview() {
        activity.showMyDialog();
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/basic")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(
                        new ResponseCallBack<ProductOverviewBean>(ProductOverviewBean.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.closeMyDialog();
                            }

                            @Override
                            public void onResponse(Response<ProductOverviewBean> response, int id) {
                                // A status other than "1", or a null data object, leaves the view
                                // unchanged and only closes the dialog.
                                if(TextUtils.equals(response.getSuccess(),"1")){
                                    ProductOverviewBean productOverviewBean = response.getData();
                                    if(productOverviewBean != null){
                                        activity.updateProductOverview(productOverviewBean);
                                    }
                                }
                                activity.closeMyDialog();
                            }
                        });
    }

    /**
     * Same flow as loadProductOverview, but for the application analysis endpoint, ending in
     * updateApplicationOverview.
     */
    public void loadApplicationOverview() {
        activity.showMyDialog();
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/overview")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(
                        new ResponseCallBack<ApplicationOverviewBean>(ApplicationOverviewBean.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.closeMyDialog();
                            }

                            @Override
                            public void onResponse(Response<ApplicationOverviewBean> response, int id) {
                                if(TextUtils.equals(response.getSuccess(),"1")){
                                    ApplicationOverviewBean applicationOverviewBean = response.getData();
                                    if(applicationOverviewBean != null){
                                        // The view is updated before the dialog closes, so the new
                                        // numbers are already in place when the dialog goes away.
                                        activity.updateApplicationOverview(applicationOverviewBean);
                                    }
                                }
                                activity.closeMyDialog();
                            }
                        });
    }
}

/*
 * Loads the full enterprise list for RegisterEnterpriseSonSearchActivity and passes it to
 * showEnterpriseSons. onActivityCreated must run before loadEnterprises, because the request is
 * tagged with the stored activity and reports back to it. No loading dialog is shown, and failures
 * are dropped without telling the user.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.register.RegisterEnterpriseSonSearchActivity;
import com.evridex.datashopapp.bean.response.EnterpriseBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.List;

import okhttp3.Call;

public class RegisterEnterpriseSonSearchActivityPresenter extends AbstractActivityCallbacks {

    private RegisterEnterpriseSonSearchActivity enterpriseActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        enterpriseActivity = ((RegisterEnterpriseSonSearchActivity) activity);
    }

    /**
     * Requests up to 9999999 rows in one call, and the data is parsed as a list of EnterpriseBean.
     * Only a success value of "1" updates the view; any other value leaves it unchanged.
     */
    public void loadEnterprises() {
        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/v2/enterprise/list?limit=9999999")
                .tag(enterpriseActivity)
                .build()
                .execute(new ResponseCallBack<List<EnterpriseBean>>(new Class[]{List.class, EnterpriseBean.class}) {
                    @Override
                    public void onResponse(Response<List<EnterpriseBean>> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1"))
                            enterpriseActivity.showEnterpriseSons(response.getData());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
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

/*
 * Fetches the wallet summary once, when MyWalletActivity is created, and passes it to the page.
 * onActivityCreated stores the activity before it calls loadWalletDetail. That order matters
 * because the request reads the cookie from the activity and the callback calls showWalletDetail
 * on it. Nothing reloads the data later, since every other lifecycle callback is empty.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.mine.MyWalletActivity;
import com.evridex.datashopapp.bean.response.WalletDetailBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

//我的钱包 Presenter：页面创建时取余额和消费总额
public class MyWalletActivityPresenter extends AbstractActivityCallbacks {

    private MyWalletActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (MyWalletActivity) activity;
        loadWalletDetail();
    }

    /**
     * A GET with the session cookie header and no parameters; the reply is read as a
     * WalletDetailBean.
     */
    private void loadWalletDetail() {
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/v2/bill/walletDetail")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(new ResponseCallBack<WalletDetailBean>(WalletDetailBean.class) {
                    @Override
                    public void onResponse(Response<WalletDetailBean> response, int id) {
                        // Only a success of "1" with non-null data reaches the page; after any
                        // other reply the page keeps whatever it showed before.
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.showWalletDetail(response.getData());
                        }
                    }
                });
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
}

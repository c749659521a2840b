/*
 * Logs the user out for SettingActivity. logout sends the stored cookie to the logout endpoint. On
 * any HTTP response it clears the saved password and returns to the main screen; on a network
 * error it shows a toast instead. onActivityCreated must have stored the activity before logout is
 * called.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.thread.AsyncExecutor;
import com.evridex.datashopapp.activity.mine.SettingActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.PrefsUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.StringCallback;
import com.renvolia.filedeal.ToastUtil;

import okhttp3.Call;

public class SettingActivityPresenter extends AbstractActivityCallbacks {
    private SettingActivity settingActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        settingActivity = ((SettingActivity) activity);
    }

    //退出登录
    public void logout() {
        settingActivity.showMyDialog();
        // The cookie header comes from CookieUtils for this activity, and is_app=1 goes along as a
        // request parameter.
        OkHttpUtils.get()
                .addHeader("cookie", CookieUtils.getCookie(settingActivity))
                .url(ApiUrls.baseUrl + "/iam/api/logout")
                .addParams("is_app", "1")
                .tag(settingActivity)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // StringCallback delivers the raw body, which is never inspected, so any
                        // response is treated as a completed logout.
                        settingActivity.closeMyDialog();
                        AsyncExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The password is overwritten with an empty string rather than
                                // removed, and only then is returnToMain called.
                                PrefsUtils.putString(settingActivity, "password", "");
                                settingActivity.returnToMain();
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        settingActivity.closeMyDialog();
                        // Shows a logout-failed message; the saved password is left in place.
                        ToastUtil.showToast(settingActivity, "退出失败");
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

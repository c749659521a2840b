/*
 * Submits a password change for the signed-in user and, on success, sends the app back to
 * MainActivity marked with tokenInvalid. changePassword posts the old and new passwords with the
 * session cookie. The callback's own parseNetworkResponse turns the body into a ChangePwdBean, and
 * onResponse then either restarts the app or shows the server's error as a toast.
 * onActivityCreated must run before changePassword, which reads the stored activity.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.json.JsonHelper;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.mine.setting.ChangePwActivity;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.base.BaseApp;
import com.evridex.datashopapp.bean.response.ChangePwdBean;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Callback;
import com.renvolia.filedeal.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

//修改密码 Presenter
public class ChangePwActivityPresenter extends AbstractActivityCallbacks {

    /**
     * Set on creation and read by changePassword and its callback.
     */
    private ChangePwActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (ChangePwActivity) activity;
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

    public void changePassword(String oldPassword,String newPassword) {
        // The current user's id from UserManager forms the last path segment, so a user must be
        // signed in before this call.
        OkHttpUtils.post()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/user/password/" + UserManager.getCurrentUser().getUser_id())
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("origin_password",oldPassword)
                .addParams("new_password",newPassword)
                .build()
                .execute(new Callback<ChangePwdBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ChangePwdBean response, int id) {
                        // A null success flag fails the TextUtils.equals check and shows the error
                        // message instead.
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            ToastUtil.showToast(activity,"修改密码成功，请重新登录");
                            // CLEAR_TOP removes any activities above an existing MainActivity in
                            // the task, and the extra carries tokenInvalid=true to it.
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("tokenInvalid", true);
                            activity.startActivity(intent);
                            // MainActivity is started before restartApp, and this screen is
                            // finished last, after both.
                            BaseApp.getInstance().restartApp();
                            activity.finish();
                        } else {
                            ToastUtil.showToast(activity, response.getErrMsg());
                        }
                    }

                    @Override
                    public ChangePwdBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read in full as a string, which an OkHttp body allows only
                        // once, and handed to JsonHelper to build the ChangePwdBean passed to
                        // onResponse.
                        return JsonHelper.getInstance().fromJson(response.body().string(), ChangePwdBean.class);
                    }
                });
    }
}

/*
 * Binds a WeChat or QQ identity to an existing account for BindWechatActivity. One form POST
 * carries the account's user id and password along with the third-party openId, nickname and type.
 * On success the token cookie is stored and LoginActivityPresenter.fetchCurrentUser carries on, as
 * after a normal login. On failure the server's message is shown, and a network error only closes
 * the dialog.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.json.JsonHelper;
import com.evridex.datashopapp.activity.login.BindWechatActivity;
import com.evridex.datashopapp.bean.response.ShopResponse;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Callback;
import com.renvolia.filedeal.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

//绑定第三方账号 Presenter
public class BindWechatActivityPresenter extends AbstractActivityCallbacks {

    private BindWechatActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (BindWechatActivity) activity;
    }

    /**
     * 把微信或QQ（type 0 微信，1 QQ）身份绑定到已有账号；成功即已登录，与账号登录一样保存 cookie 和用户
     */
    public void bindWechatAccount(String userid, String password, String openId, String nickName, int type) {
        activity.showMyDialog();
        // No cookie header is sent, unlike the other presenters, because the form itself carries
        // the user id and password.
        OkHttpUtils.post()
                .url(ApiUrls.baseUrl + "/iam/api/bindThird")
                .tag(activity)
                .addParams("userid", userid)
                .addParams("password", password)
                .addParams("openId", openId)
                .addParams("nickName", nickName)
                .addParams("type", String.valueOf(type))
                .build()
                .execute(new Callback<ShopResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.closeMyDialog();
                    }

                    @Override
                    public void onResponse(ShopResponse response, int id) {
                        activity.closeMyDialog();
                        // The empty string turns a numeric or null success into text before
                        // comparing; a null becomes "null" and counts as failure.
                        if (TextUtils.equals("" + response.getSuccess(), "1")) {
                            // The session cookie is built from data_extends as
                            // bgToken=…;lastLogin=…, the same form that CookieUtils stores for
                            // other requests.
                            CookieUtils.saveCookie(activity, "bgToken=" + response.getData_extends().getBgToken() + ";" + "lastLogin=" + response.getData_extends().getLastLogin());
                            // The user is fetched only after the cookie is saved, since that
                            // request reads the cookie back.
                            LoginActivityPresenter.fetchCurrentUser(activity);
                        } else {
                            ToastUtil.showToast(activity, response.getErrMsg());
                        }
                    }

                    @Override
                    public ShopResponse parseNetworkResponse(Response response, int id) throws Exception {
                        return JsonHelper.getInstance().fromJson(response.body().string(), ShopResponse.class);
                    }
                });
    }

    /**
     * The lifecycle callbacks from here on are empty; only creation is used.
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

/*
 * Starts QQ and WeChat sign-in through their SDKs. loginQQ shows a toast and stops when QQ is
 * missing; otherwise it starts login with the given LoginListener. loginWechat registers the app
 * id on the app context and sends an auth request. LoginListener turns a completed QQ login into a
 * TencentResponse for its subclass.
 */
package com.evridex.datashopapp.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.evridex.component.app.AppHelper;
import com.evridex.component.json.JsonHelper;
import com.evridex.datashopapp.bean.response.TencentResponse;
import com.renvolia.filedeal.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 第三方登录：QQ 授权结果经 LoginListener 交回，微信授权码由微信回调页经 RxBus 发给登录页
 */
public class LoginManager {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static LoginManager instance;

    /**
     * Created on the first call and then shared.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * 返回 Tencent 对象，登录页把 onActivityResult 的结果转给它
     */
    public Tencent loginQQ(Activity activity, LoginListener listener) {
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showToast(activity, "您还未安装QQ客户端");
            // The Tencent object is returned here too, so callers get one in both cases.
            return tencent;
        }
        tencent.login(activity, "all", listener);
        return tencent;
    }

    public void loginWechat() {
        Context context = AppHelper.getContext();
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, "您还未安装微信客户端");
            return;
        }
        // registerApp comes before sendReq so WeChat accepts the request for this app id.
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes state back with the auth result, so the receiving page can match it to
        // this request.
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * QQ 授权回调：成功时把返回的 JSON 读成 TencentResponse
     */
    public abstract static class LoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The SDK's response object is turned into text with String.valueOf and parsed as
            // JSON.
            onResponse(JsonHelper.getInstance().fromJson(String.valueOf(response), TencentResponse.class));
        }

        @Override
        public void onError(UiError error) {
            // Errors are only logged and onCancel does nothing, so subclasses hear only of
            // successful logins.
            Log.e("LoginManager", "QQ login failed: " + error.errorMessage);
        }

        @Override
        public void onCancel() {

        }

        protected abstract void onResponse(TencentResponse tencentResponse);
    }
}

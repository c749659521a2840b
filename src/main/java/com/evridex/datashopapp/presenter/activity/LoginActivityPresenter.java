/*
 * Drives the login screen's network calls: password login, third-party authorization login and
 * SMS-code login. On success each stores a "bgToken=…;lastLogin=…" cookie and then calls
 * fetchCurrentUser. fetchCurrentUser reads that cookie back to request the current user, saves the
 * user through UserManager and finishes the screen with RESULT_OK and an "isLogin" extra. The
 * presenter listens to activity lifecycle callbacks and keeps the LoginActivity it sees in a field
 * that every request method dereferences, so no request may start before onActivityCreated or
 * onActivityStarted has set it. Permission results are only logged.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.json.JsonHelper;
import com.evridex.datashopapp.activity.login.BindWechatActivity;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.ShopResponse;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.PrefsUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Callback;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.renvolia.filedeal.ToastUtil;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivityPresenter extends AbstractActivityCallbacks implements PermissionListener {

    /**
     * The LoginActivity that receives toasts, dialogs and the login result; it stays null until a
     * lifecycle callback for a LoginActivity arrives.
     */
    private LoginActivity activity;

    @Override
    public void onFailed(final int requestCode, final List<String> deniedPermissions) {
        // Denied permissions are only logged; nothing is retried or shown to the user.
        Log.i("LoginActivity", "the permission init is error!");
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        Log.i("LoginActivity", "the permission init is succeed!");
    }

    /**
     * 登录方法
     *
     * @param userid
     * @param password
     */
    public void login(final String userid, final String password) {
        // Builds the body {"userid": ..., "password": ...}. JSONObject.put declares a checked
        // exception, so a failure here is printed and the request is still sent with whatever
        // fields were added.
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userid);
            json.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(ApiUrls.baseUrl + "/iam/api/login")
                .content(json.toString())
                .build()
                .execute(new Callback<ShopResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(activity, "登录失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(ShopResponse response, int id) {

                        // The status is turned into text by concatenation, so the comparison works
                        // whatever type getSuccess returns. A null becomes "null", matches neither
                        // branch, and no toast is shown.
                        if (TextUtils.equals("" + response.getSuccess(), "1")) {
                            PrefsUtils.putString(activity, "username", userid);
                            // The cookie is saved before fetchCurrentUser because that request
                            // reads it back through CookieUtils.getCookie for its cookie header.
                            // For example, a token "abc" with lastLogin "t1" is stored as
                            // "bgToken=abc;lastLogin=t1".
                            CookieUtils.saveCookie(activity, "bgToken=" + response.getData_extends().getBgToken() + ";" + "lastLogin=" + response.getData_extends().getLastLogin());
                            fetchCurrentUser();
                            ToastUtil.showToast(activity, response.getData());
                        } else if (TextUtils.equals("" + response.getSuccess(), "0")) {
                            ToastUtil.showToast(activity, response.getData());
                        }
                    }

                    @Override
                    public ShopResponse parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as a string and maps it onto ShopResponse; the
                        // other ShopResponse callbacks in this class parse the same way.
                        return JsonHelper.getInstance().fromJson(response.body().string(), ShopResponse.class);
                    }
                });
    }

    /**
     * 获取当前用户信息并保存，然后带着登录结果关闭登录界面
     */
    public void fetchCurrentUser() {
        // Delegates to the static version with the stored LoginActivity.
        fetchCurrentUser(activity);
    }

    /**
     * 同上，供保存了 cookie 的其他登录界面（如绑定第三方账号）使用
     */
    public static void fetchCurrentUser(final Activity activity) {
        // The static form lets any activity that already holds a saved cookie, not only
        // LoginActivity, load the user and finish itself; the cookie is sent as a raw "cookie"
        // header.
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/user/getCurrentUser")
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(
                        new ResponseCallBack<UserInfo>(UserInfo.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast(activity, "获取用户信息失败，请检查网络后重试");
                            }

                            @Override
                            public void onResponse(com.evridex.okhttp.callback.Response<UserInfo> response, int id) {
                                // Only status "1" finishes the screen. Any other status leaves the
                                // activity open without a message.
                                if (TextUtils.equals(response.getSuccess(), "1")) {
                                    // The user is saved before setResult and finish, so it is
                                    // already stored when the caller handles the RESULT_OK result.
                                    UserManager.saveUser(response.getData());
                                    Intent intent = new Intent();
                                    intent.putExtra("isLogin", true);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                }
                            }
                        });
    }

    /**
     * 第三方授权登陆
     *
     * @param baseUrl
     * @param path
     * @param type
     */
    public void loginThirdParty(String baseUrl, String path, final int type) {
        // baseUrl and path are joined with no separator, so one of them must supply the "/"
        // between host and path.
        String url = baseUrl + path;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback<ShopResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(activity, "登录失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(ShopResponse response, int id) {
                        // Status "1" stores the cookie and fetches the user, as login does, but
                        // saves no username and shows no toast.
                        if (TextUtils.equals("" + response.getSuccess(), "1")) {
                            CookieUtils.saveCookie(activity, "bgToken=" + response.getData_extends().getBgToken() + ";" + "lastLogin=" + response.getData_extends().getLastLogin());
                            fetchCurrentUser();
                        } else if (TextUtils.equals("" + response.getSuccess(), "10000001")) {
                            if (!TextUtils.isEmpty(response.getData_extends().getOpenId()) && !TextUtils.isEmpty(response.getData_extends().getNickName())) {
                                activity.startActivityForResult(new Intent(activity, BindWechatActivity.class)
                                                .putExtra("open_id", response.getData_extends().getOpenId())
                                                .putExtra("nick_name", response.getData_extends().getNickName())
                                                .putExtra("login_type", type),
                                        1);
                            }

                        } else {
                            // Every other status shows the server's errMsg.
                            ToastUtil.showToast(activity, response.getErrMsg());
                        }
                    }

                    @Override
                    public ShopResponse parseNetworkResponse(Response response, int id) throws Exception {
                        return JsonHelper.getInstance().fromJson(response.body().string(), ShopResponse.class);
                    }
                });
    }


    //use sms to login------------------------------------------------------------------------------
    public void loginByMobile(String mobile, String code) {
        // The dialog opened here is closed in both onError and onResponse; a network error closes
        // it without any message.
        activity.showMyDialog();
        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/iam/api/loginForMobileNumber")
                .tag(activity)
                .addParams("mobile", mobile)
                .addParams("code", code)
                .build()
                .execute(new Callback<ShopResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.closeMyDialog();
                    }

                    @Override
                    public void onResponse(ShopResponse response, int id) {
                        // Status "1" saves the cookie and fetches the user, and "0" shows the
                        // returned data text. Any other status only closes the dialog.
                        if (TextUtils.equals("" + response.getSuccess(), "1")) {
                            CookieUtils.saveCookie(activity, "bgToken=" + response.getData_extends().getBgToken() + ";" + "lastLogin=" + response.getData_extends().getLastLogin());
                            fetchCurrentUser();
                        } else if (TextUtils.equals("" + response.getSuccess(), "0")) {
                            ToastUtil.showToast(activity, response.getData());
                        }
                        activity.closeMyDialog();
                    }

                    @Override
                    public ShopResponse parseNetworkResponse(Response response, int id) throws Exception {
                        return JsonHelper.getInstance().fromJson(response.body().string(), ShopResponse.class);
                    }
                });
    }

    /**
     * 手机登录时发送验证码
     *
     */
    public void sendVerifyCode(String mobile) {
        // The mobile number is appended as a path segment, not sent as a query parameter.
        activity.showMyDialog();
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/iam/api/getCode/" + mobile)
                .tag(activity)
                .build()
                .execute(
                        new ResponseCallBack<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.closeMyDialog();
                            }

                            @Override
                            public void onResponse(com.evridex.okhttp.callback.Response<String> response, int id) {
                                // The outcome goes to onSmsSent: true with an empty message, or
                                // false with the server's errMsg. A network error only closes the
                                // dialog and never calls onSmsSent.
                                if (TextUtils.equals(response.getSuccess(), "1")) {
                                    activity.onSmsSent(true, "");
                                } else {
                                    activity.onSmsSent(false, response.getErrMsg());
                                }
                                activity.closeMyDialog();
                            }
                        });
    }
    //end use sms to login-------------------------------------------------------------------------

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only a LoginActivity is kept and callbacks from other activities are ignored. A newly
        // created LoginActivity replaces the stored one.
        if (activity instanceof LoginActivity) {
            this.activity = (LoginActivity) activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Fallback for a LoginActivity whose creation callback was not seen; it never replaces an
        // activity already stored.
        if (null == this.activity && activity instanceof LoginActivity) {
            this.activity = (LoginActivity) activity;
        }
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

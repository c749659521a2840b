/*
 * Drives the phone-number change screen: it keeps the ChangePhoneActivity it is attached to and
 * sends two GET requests for it, one that asks for a verification code and one that submits the
 * new number with that code. The code request reports back through onSendCodeResult. The change
 * request shows its result as a toast and closes the activity on success. Both request methods
 * read the stored activity, so onActivityCreated must have run first.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.activity.mine.setting.ChangePhoneActivity;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.renvolia.filedeal.ToastUtil;

import okhttp3.Call;

//更换手机 Presenter
public class ChangePhoneActivityPresenter extends AbstractActivityCallbacks {

    /**
     * Set only in onActivityCreated and never cleared; both request methods and their callbacks
     * dereference it.
     */
    private ChangePhoneActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast throws ClassCastException if this callbacks object receives a creation event
        // for any other activity type.
        this.activity = (ChangePhoneActivity) activity;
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
     * 发送验证码
     */
    public void sendVerifyCode(String phoneNumber) {
        // The phone number is appended to the path rather than sent as a query parameter, e.g.
        // "12345" gives baseUrl + "/iam/api/getCode/12345". Unlike changePhone, no cookie header
        // is added here.
        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/iam/api/getCode/" + phoneNumber)
                .tag(activity)
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onResponse(Response<String> response, int id) {
                        // TextUtils.equals treats a null success flag as unequal to "1", so a
                        // missing flag takes the failure branch.
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            activity.onSendCodeResult(true, "");
                        } else {
                            // On failure the server's error message is passed back as the
                            // message shown to the user.
                            activity.onSendCodeResult(false, response.getErrMsg());
                        }
                    }

                    // Network errors are reported to the activity as a failed onSendCodeResult
                    // call.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.onSendCodeResult(false, e.getMessage());
                    }
                });
    }

    //更换手机号
    public void changePhone(String phoneNumber, String verifyCode) {
        // Both values travel as query parameters of a GET, together with the session cookie read
        // for the activity.
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/user/changeMobileNumber")
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("mobile", phoneNumber)
                .addParams("code", verifyCode)
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<String> response, int id) {
                        // A null flag fails this check as well; on failure the screen stays open
                        // with the server's message shown, so the user can retry.
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            ToastUtil.showToast(activity,"修改成功");
                            activity.finish();
                        } else {
                            ToastUtil.showToast(activity, response.getErrMsg());
                        }
                    }
                });
    }
}

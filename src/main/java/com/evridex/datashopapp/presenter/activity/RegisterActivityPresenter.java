/*
 * Drives registration for RegisterUserActivity: it posts the register form, asks for a phone
 * verification code and fetches the department list, then hands each server answer back to the
 * activity. onActivityCreated must run first, because it stores the activity that every request
 * method uses to show and close its loading dialog and to deliver results. Each request shows the
 * dialog before it is sent and closes it in both the response and the error callback. A response
 * counts as success only when its success field is exactly the string "1".
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.register.RegisterUserActivity;
import com.evridex.datashopapp.bean.response.DepartmentBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class RegisterActivityPresenter extends AbstractActivityCallbacks {
    /**
     * Set only in onActivityCreated, so any request method called before then throws
     * NullPointerException on its first line.
     */
    private RegisterUserActivity registerActivity;

    /**
     * Posts body unchanged as a UTF-8 JSON string, so the caller must build the JSON. The result
     * goes to onRegisterResult with an empty message on success, or with the server's error
     * message otherwise.
     */
    public void registerUser(String body) {
        registerActivity.showMyDialog();
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(ApiUrls.baseUrl + "/apaas/backmgt/v2/user/userRegister")
                .content(body)
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the dialog and does not call
                        // onRegisterResult, so the activity gets no result in that case.
                        registerActivity.closeMyDialog();
                    }

                    @Override
                    public void onResponse(Response<String> response, int id) {
                        // Any other value, including a null success field, is a failure, because
                        // TextUtils.equals accepts nulls on either side.
                        if (TextUtils.equals(response.getSuccess(), "1"))
                            registerActivity.onRegisterResult(true, "");
                        else
                            registerActivity.onRegisterResult(false, response.getErrMsg());
                        registerActivity.closeMyDialog();
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast throws ClassCastException if this presenter is registered for any other
        // activity type.
        registerActivity = ((RegisterUserActivity) activity);
    }

    /**
     * phoneNumber is appended to the path as a raw segment, with no encoding.
     */
    public void requestVerifyCode(String phoneNumber) {
        registerActivity.showMyDialog();
        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/iam/api/getCode/" + phoneNumber)
                .tag(registerActivity)
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    // The dialog is closed here and in onError, so a network failure also closes
                    // the dialog.
                    @Override
                    public void onResponse(Response<String> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1"))
                            registerActivity.onSendCodeResult(true, "");
                        else
                            registerActivity.onSendCodeResult(false, response.getErrMsg());
                        registerActivity.closeMyDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike registerUser's error path, the exception message is forwarded as
                        // the failure text, so the activity hears back on network errors too.
                        registerActivity.onSendCodeResult(false, e.getMessage());
                        registerActivity.closeMyDialog();
                    }
                });
    }

    /**
     * Asks for up to 9999999 rows in one call. The callback is given List and DepartmentBean so
     * that the response data is parsed as a list of DepartmentBean.
     */
    public void loadDepartments() {
        registerActivity.showMyDialog();
        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/department/list?limit=9999999")
                .tag(registerActivity)
                .build()
                .execute(new ResponseCallBack<List<DepartmentBean>>(new Class[]{List.class, DepartmentBean.class}) {
                    @Override
                    public void onResponse(Response<List<DepartmentBean>> response, int id) {
                        // A failed response skips the list update but still closes the dialog; a
                        // network error closes it as well.
                        if (TextUtils.equals(response.getSuccess(), "1"))
                            registerActivity.loadDepartments(response.getData());
                        registerActivity.closeMyDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        registerActivity.closeMyDialog();
                    }
                });
    }

    /**
     * The remaining lifecycle callbacks are empty overrides.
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

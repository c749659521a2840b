/*
 * Submits a personal or enterprise certification for SubmitCertificationActivity.
 * submitCertification builds a JSON body whose field names depend on certificationType and posts
 * it with the session cookie. On success it toasts and finishes the activity; on failure it toasts
 * the server message and keeps the screen open. onActivityCreated must have stored the activity
 * first.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.mine.setting.SubmitCertificationActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.renvolia.filedeal.ToastUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class SubmitCertificationActivityPresenter extends AbstractActivityCallbacks {
    private SubmitCertificationActivity certificationActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        certificationActivity = ((SubmitCertificationActivity) activity);
    }

    /**
     * certificationType must not be null, because equals(1) is called on it directly.
     */
    public void submitCertification(Integer certificationType,String name,String nameOrId) {
            JSONObject jsonObject = new JSONObject();
            try {
                // When the type equals RequestCodes.TAB_CATEGORY_ALIAS, name and nameOrId are sent
                // as person_name and id_number. Any other type sends them as enterprise_name and
                // social_credit_code.
                if(RequestCodes.TAB_CATEGORY_ALIAS.equals(certificationType)){
                    jsonObject.put("id_number",nameOrId);
                    jsonObject.put("person_name",name);
                }else{
                    jsonObject.put("enterprise_name",name);
                    jsonObject.put("social_credit_code",nameOrId);
                }
                // verify_type is 3 only for type 1 and 4 for every other value. This choice is
                // made separately from the field choice above.
                if(certificationType.equals(1)){
                    jsonObject.put("verify_type",3);
                }else{
                    jsonObject.put("verify_type",4);
                }
            } catch (Exception e) {
                // A JSON error is printed and swallowed, so the request still goes out with
                // whatever fields were put before it.
                e.printStackTrace();
            }
        // This request is not tagged with the activity, unlike the ones in the other presenters.
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/v2/user/certification")
                .addHeader("cookie", CookieUtils.getCookie(certificationActivity))
                .content(jsonObject.toString())
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<String> response, int id) {
                        // On "1" a submitted-successfully toast is shown and the activity is
                        // finished.
                        if (TextUtils.equals(response.getSuccess(), "1")){
                            ToastUtil.showToast(certificationActivity,"提交成功");
                            certificationActivity.finish();
                        }
                        else {
                            // Appends a request to re-enter the details to the server's error
                            // message, and the screen stays open for another try.
                            ToastUtil.showToast(certificationActivity,response.getErrMsg()+",请重新输入");
                        }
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

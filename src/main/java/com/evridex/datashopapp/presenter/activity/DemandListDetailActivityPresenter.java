/*
 * Backs the requirement detail screen with three requests. loadDetail fetches one requirement and
 * hands it to showDetail, updateDemandState changes its state through a JSON PUT, and
 * sendCommunication posts a message with an attachment reference. Each method opens the activity's
 * dialog before sending and closes it from both the success and the error callback.
 * updateDemandState and sendCommunication report success or the server's error message through
 * their own activity methods. All of them use the activity stored by onActivityCreated and send
 * the session cookie.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.bean.response.RemendDetailBean;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandListDetailActivityPresenter extends AbstractActivityCallbacks {

    /**
     * Set on creation; every request and callback in this class goes through it.
     */
    private DemandDetailActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Casting fails with ClassCastException for any other activity type.
        this.activity = (DemandDetailActivity) activity;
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
     * isAdmin is a string and is sent unchanged as the flag query parameter next to
     * requirementCode.
     */
    public void loadDetail(String code, String isAdmin) {

        activity.showMyDialog();

        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/apaas/service/v3/requirement/detail")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("requirementCode", code)
                .addParams("flag", isAdmin)
                .build()
                .execute(new ResponseCallBack<RemendDetailBean>(RemendDetailBean.class) {
                    @Override
                    public void onResponse(Response<RemendDetailBean> response, int id) {
                        // Only a "1" flag with non-null data reaches showDetail; any other
                        // response just closes the dialog and leaves the screen unchanged.
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            RemendDetailBean prdtRemd = response.getData();
                            if (prdtRemd != null) {
                                activity.showDetail(prdtRemd);
                            }
                        }
                        activity.closeMyDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors close the dialog and show nothing else.
                        activity.closeMyDialog();
                    }
                });
    }

    /**
     * Sends the same request as the list screen's state change, but the result goes to
     * onCommitResult.
     */
    public void updateDemandState(String code, int state) {
        activity.showMyDialog();

        JSONObject jsonObj = new JSONObject();

        // put declares JSONException, so building and sending the request share this try.
        try {
            jsonObj.put("requirement_code", code);
            jsonObj.put("state", state);
            OkHttpUtils
                    .put()
                    .url(ApiUrls.baseUrl + "/apaas/service/v3/requirement/handle")
                    .addHeader("cookie", CookieUtils.getCookie(activity))
                    .requestBody(jsonObj.toString())
                    .build()
                    .execute(new ResponseCallBack<String>(String.class) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            activity.closeMyDialog();
                        }

                        @Override
                        public void onResponse(Response<String> response, int id) {
                            // A null flag fails this check and is reported as a failed commit.
                            if ("1".equals(response.getSuccess())) {
                                activity.onCommitResult(true, "");
                            } else {
                                activity.onCommitResult(false, response.getErrMsg());
                            }
                            activity.closeMyDialog();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 沟通交流
     *
     * @param code       需求编码
     * @param content    消息
     * @param attachment 附件
     */
    public void sendCommunication(String code, String content, String attachment) {
        activity.showMyDialog();
        // The media type marks the posted string as UTF-8 JSON.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("requirement_code", code);
            jsonObj.put("content", content);
            // For code "R1", content "hi" and attachment "f.pdf" the body is
            // {"requirement_code":"R1","content":"hi","ref_file":"f.pdf"}; putting a null value
            // removes the key, so a null attachment leaves ref_file out.
            jsonObj.put("ref_file", attachment);
            OkHttpUtils.postString().mediaType(JSON).url(ApiUrls.baseUrl + "/apaas/service/v3/requirement/communicate")
                    .addHeader("cookie", CookieUtils.getCookie(activity))
                    .content(jsonObj.toString())
                    .build()
                    .execute(new ResponseCallBack<String>(String.class) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            activity.closeMyDialog();
                        }

                        @Override
                        public void onResponse(Response<String> response, int id) {
                            // A null flag fails the check and counts as a failed send.
                            if ("1".equals(response.getSuccess())) {
                                activity.onSendResult(true, "");
                            } else {
                                activity.onSendResult(false, response.getErrMsg());
                            }
                            activity.closeMyDialog();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Backs the requirement rejection screen with two requests that follow one pattern: open the
 * activity's dialog, send a JSON body with the requirement code, report the result to the activity
 * and close the dialog from either callback. rejectDemand sends the new state to the handle
 * endpoint with a PUT and reports through submitRefutation. sendCommunication posts a message with
 * an attachment reference and reports through onRefutationSubmitted. onActivityCreated must have
 * stored the activity before either method is called.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.activity.demand.DemandRejectActivity;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandRejectActivityPresenter extends AbstractActivityCallbacks {

    /**
     * Assigned once on creation; both requests and all their callbacks use it.
     */
    private DemandRejectActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Any other activity type here throws ClassCastException.
        this.activity = (DemandRejectActivity) activity;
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
     * 驳回需求
     */
    public void rejectDemand(String code, int state) {
        // state is whatever the caller passes; this method does not pick a value of its own.
        activity.showMyDialog();

        JSONObject jsonObj = new JSONObject();
        // JSONObject.put declares JSONException, so the request is built inside this try.
        try {
            jsonObj.put("requirement_code", code);
            // With code "R1" and state 3 the PUT body is {"requirement_code":"R1","state":3}.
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
                            // On a network error only the dialog is closed; submitRefutation is
                            // not called.
                            activity.closeMyDialog();
                        }

                        @Override
                        public void onResponse(Response<String> response, int id) {
                            // A missing success flag is handled as a failure.
                            if ("1".equals(response.getSuccess())) {
                                activity.submitRefutation(true, "");
                            } else {
                                activity.submitRefutation(false, response.getErrMsg());
                            }
                            // Closed only after submitRefutation so the result handling runs under
                            // the dialog.
                            activity.closeMyDialog();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 沟通交流
     */
    public void sendCommunication(String code, String content, String attachment) {
        activity.showMyDialog();

        // Marks the posted string as UTF-8 JSON.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("requirement_code", code);
            jsonObj.put("content", content);
            // A null attachment removes ref_file from the object, so the body then carries only
            // the code and the content.
            jsonObj.put("ref_file", attachment);
            OkHttpUtils.postString().mediaType(JSON).url(ApiUrls.baseUrl + "/apaas/service/v3/requirement/communicate")
                    .addHeader("cookie", CookieUtils.getCookie(activity))
                    .content(jsonObj.toString())
                    .build()
                    .execute(new ResponseCallBack<String>(String.class) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // As in rejectDemand, a network error only closes the dialog.
                            activity.closeMyDialog();
                        }

                        @Override
                        public void onResponse(Response<String> response, int id) {
                            // Same check as rejectDemand; a null flag is handled as a
                            // failure.
                            if ("1".equals(response.getSuccess())) {
                                activity.onRefutationSubmitted(true, "");
                            } else {
                                activity.onRefutationSubmitted(false, response.getErrMsg());
                            }
                            activity.closeMyDialog();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

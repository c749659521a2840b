/*
 * Changes the state of a requirement from the requirement list screen. updateDemandState shows the
 * activity's dialog and sends the requirement code and new state as a JSON body in a PUT. It
 * reports the outcome through handleResult before closing the dialog. The stored activity comes
 * from onActivityCreated, which must run first.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.activity.demand.DemandListActivity;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//需求列表 Presenter
public class DemandListActivityPresenter extends AbstractActivityCallbacks {
    /**
     * Holds the list screen; read by updateDemandState and its callbacks.
     */
    private DemandListActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (DemandListActivity) activity;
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


    public void updateDemandState(String code, int state) {
        // The dialog opens before the request is built and is closed in both callbacks.
        activity.showMyDialog();

        JSONObject jsonObj = new JSONObject();
        // JSONObject.put declares JSONException, so the whole request chain sits inside this try;
        // the keys are literals.
        try {
            // For code "R1" and state 2 the body is {"requirement_code":"R1","state":2}.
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
                            // A network error closes the dialog without calling handleResult, so
                            // the list receives no result.
                            activity.closeMyDialog();
                        }

                        @Override
                        public void onResponse(Response<String> response, int id) {
                            // "1".equals tolerates a null flag, which counts as a failure.
                            if ("1".equals(response.getSuccess())) {
                                activity.handleResult(true, "");
                            } else {
                                activity.handleResult(false, response.getErrMsg());
                            }
                            activity.closeMyDialog();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Saves profile edits for UpdatePersonalArchivesActivity. updatePersonalArchives sends a PUT with
 * the caller's body, the session cookie and pageType in the query string. It shows the loading
 * dialog while the request runs and reports the outcome through onUpdateResult. onActivityCreated
 * must store the activity before the method is called.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.mine.UpdatePersonalArchivesActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

public class UpdatePersonalArchivesActivityPresenter extends AbstractActivityCallbacks {
    private UpdatePersonalArchivesActivity archivesActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.archivesActivity = ((UpdatePersonalArchivesActivity) activity);
    }

    /**
     * pageType is concatenated into the URL without encoding, and body is handed to requestBody as
     * given.
     */
    public void updatePersonalArchives(String pageType, String body) {
        archivesActivity.showMyDialog();
        OkHttpUtils
                .put()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/user/put?pageType=" + pageType)
                .addHeader("cookie", CookieUtils.getCookie(archivesActivity))
                .requestBody(body)
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only closes the dialog; onUpdateResult is not called in
                        // that case.
                        archivesActivity.closeMyDialog();
                    }
                    @Override
                    public void onResponse(Response<String> response, int id) {
                        // closeMyDialog runs before the result is delivered, the reverse of
                        // registerUser's order.
                        archivesActivity.closeMyDialog();
                        // A success flag of "1" reports true with an empty message; anything else
                        // reports false with the server's errMsg.
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            archivesActivity.onUpdateResult(true, "");
                        } else
                            archivesActivity.onUpdateResult(false, response.getErrMsg());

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

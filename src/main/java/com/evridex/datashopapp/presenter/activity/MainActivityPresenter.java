/*
 * Checks with the server, when MainActivity is created, whether a newer app version exists.
 * onActivityCreated stores the activity and calls checkVersion. checkVersion reads the installed
 * versionName and sends it as a query parameter in a GET request. The callback passes the returned
 * VersionInfo to MainActivity.handleVersionInfo only when the reply reports success. The other
 * lifecycle callbacks are empty.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.bean.response.VersionInfo;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

public class MainActivityPresenter extends AbstractActivityCallbacks {

    /**
     * Set in onActivityCreated and read by checkVersion and its callback, so checkVersion must not
     * run before onActivityCreated.
     */
    private MainActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast throws ClassCastException unless this presenter only ever receives
        // MainActivity.
        this.activity = (MainActivity) activity;
        checkVersion();
    }

    /**
     * Asks the server whether a newer version than the installed one exists; MainActivity shows
     * the update prompt when it does.
     */
    public void checkVersion() {
        String versionName;
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Without an installed version name there is nothing to send, so no request is made.
            return;
        }
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/app/version")
                .addParams("version_name", versionName)
                .tag(activity)
                .build()
                .execute(new ResponseCallBack<VersionInfo>(VersionInfo.class) {
                    @Override
                    public void onResponse(Response<VersionInfo> response, int id) {
                        // Success is the string "1", not a number; any other value, or a null data
                        // body, is dropped without telling the user.
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            activity.handleVersionInfo(response.getData());
                        }
                    }
                });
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
}

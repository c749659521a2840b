/*
 * Loads the signed-in user's data for the profile fragment. loadCurrentUser fetches the current
 * user, stores it through UserManager and shows it, while loadUserDetail fetches one user's
 * archive by id and binds it. Both send the session cookie and close the fragment's dialog
 * whenever the request ends. Both act on the payload only when the success flag is "1". The
 * fragment field is set in onActivityCreated and read while each request is built, so both loaders
 * must run after that callback.
 */
package com.evridex.datashopapp.presenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.PersonalArchivesBean;
import com.evridex.datashopapp.fragment.MyFragment;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.HashMap;

import okhttp3.Call;

public class MyFragmentPresenter extends AbstractActivityCallbacks {

    private MyFragment fragment;

    public MyFragmentPresenter() {
        new HashMap<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast requires the dispatcher to return a MyFragment, and until this runs the
        // fragment field is null.
        fragment = (MyFragment) LifecycleDispatcher.getFragment(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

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

    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * The dialog is closed before the result is checked, so it is dismissed on network error, on a
     * non-"1" flag and on success alike. Both callbacks re-check fragment for null before touching
     * it.
     */
    public void loadCurrentUser() {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/backmgt/user/getCurrentUser")
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .build()
                .execute(new ResponseCallBack<UserInfo>(UserInfo.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (fragment != null) {
                            fragment.closeMyDialog();
                        }
                    }

                    @Override
                    public void onResponse(Response<UserInfo> response, int id) {
                        if (fragment != null) {
                            fragment.closeMyDialog();
                        }
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            // The user is saved before the data null check, so saveUser receives
                            // the payload exactly as parsed, which may be null. Only the display
                            // step is skipped for null data.
                            UserManager.saveUser(response.getData());
                            UserInfo data = response.getData();
                            if (fragment != null && data != null) {
                                fragment.showUserInfo(data);
                            }
                        }
                    }
                });
    }

    /**
     * The userId string is appended verbatim as the final path segment of the detail endpoint,
     * e.g. "x" gives .../user/detail/x.
     */
    public void loadUserDetail(String userId) {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/backmgt/user/detail/" + userId)
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .tag(fragment)
                .build().execute(new ResponseCallBack<PersonalArchivesBean>(PersonalArchivesBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                fragment.closeMyDialog();
            }

            @Override
            public void onResponse(Response<PersonalArchivesBean> response, int id) {
                // Closing the dialog first means it goes away even when the flag is not "1" or the
                // archive payload is null, in which case nothing is bound.
                fragment.closeMyDialog();
                if (TextUtils.equals(response.getSuccess(), "1")) {
                    PersonalArchivesBean items = response.getData();
                    if (items != null) {
                        fragment.bindPersonalArchives(items);
                    }
                }
            }
        });
    }

}

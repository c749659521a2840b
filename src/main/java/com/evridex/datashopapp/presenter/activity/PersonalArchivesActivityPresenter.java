/*
 * Loads and updates a user's profile ("archives") for PersonalArchivesActivity. loadArchives
 * fetches the profile for a user name and hands it to showArchives. updateArchives sends a PUT
 * with the caller's body and reports either success or the error text to handleUploadResult. Both
 * methods show the activity's dialog and close it on every path, and both rely on the activity
 * field set in onActivityCreated.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.mine.PersonalArchivesActivity;
import com.evridex.datashopapp.bean.response.PersonalArchivesBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

public class PersonalArchivesActivityPresenter extends AbstractActivityCallbacks {

    private PersonalArchivesActivity activity;


    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        // The cast is unchecked, so only a PersonalArchivesActivity may send callbacks to this
        // presenter.
        this.activity = (PersonalArchivesActivity) activity;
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

    public void loadArchives(final String userName) {
        activity.showMyDialog();
        // The user name is appended to the path as a segment.
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/user/detail/" + userName)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .tag(activity)
                .build()
                .execute(
                        new ResponseCallBack<PersonalArchivesBean>(PersonalArchivesBean.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.closeMyDialog();
                            }

                            @Override
                            public void onResponse(Response<PersonalArchivesBean> response, int id) {
                                // The dialog closes before the status check, so it is gone even
                                // when showArchives is not called. A status other than "1", or
                                // null data, leaves the screen unchanged.
                                activity.closeMyDialog();
                                if (TextUtils.equals(response.getSuccess(), "1")) {
                                    PersonalArchivesBean userInfo = response.getData();
                                    if (userInfo != null) {
                                        activity.showArchives(userInfo);
                                    }
                                }
                            }
                        });
    }

    public void updateArchives(String pageType, String info) {
        activity.showMyDialog();
        // pageType goes into the query string and info is sent as the request body. Unlike
        // loadArchives, this request has no tag.
        OkHttpUtils.put()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/user/put?pageType=" + pageType)
                .addHeader("cookie",CookieUtils.getCookie(activity))
                .requestBody(info)
                .build()
                .execute(
                        new ResponseCallBack<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                activity.closeMyDialog();
                                // A network failure passes the exception's message as the error
                                // text; that message may be null.
                                activity.handleUploadResult(false, e.getMessage());
                            }

                            @Override
                            public void onResponse(Response<String> response, int id) {
                                activity.closeMyDialog();
                                // Status "1" reports success with an empty message; any other
                                // status passes the server's errMsg.
                                if(TextUtils.equals(response.getSuccess(),"1")){
                                    activity.handleUploadResult(true,"");
                                }else {
                                    activity.handleUploadResult(false,response.getErrMsg());
                                }
                            }
                        });
    }
}

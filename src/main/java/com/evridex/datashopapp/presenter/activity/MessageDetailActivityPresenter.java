/*
 * Marks a message as read on the server from the message detail page. onActivityCreated stores the
 * activity, and markAsRead needs it for the cookie header, so onActivityCreated must run first.
 * The reply is not inspected, and the other lifecycle callbacks are empty.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.message.MessageDetailActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

//消息详情 Presenter
public class MessageDetailActivityPresenter extends AbstractActivityCallbacks {

    private MessageDetailActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (MessageDetailActivity) activity;
    }

    /**
     * 标记已读；界面无需回应，返回消息中心时列表重新加载
     */
    public void markAsRead(String messageId) {
        // A GET with the message id in the query parameter "id". The activity is never told the
        // outcome, so a failed request leaves no trace on screen.
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/service/v3/mymsg/read")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("id", messageId)
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    // Empty: whatever success holds, nothing is updated.
                    @Override
                    public void onResponse(Response<String> response, int id) {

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

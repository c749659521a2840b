/*
 * Loads pages of messages for the message center and deletes single messages on the server.
 * onActivityCreated must run first, because both requests read the cookie from the stored activity
 * and call back into it. loadMessages reports every outcome, success or failure, through
 * MessageCenterActivity.onMessagesLoaded, so that method must accept null. deleteMessage removes
 * the row only after the server confirms.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.message.MessageCenterActivity;
import com.evridex.datashopapp.bean.response.MessageNotifyBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.renvolia.filedeal.ToastUtil;

import okhttp3.Call;

//消息中心 Presenter
public class MessageCenterActivityPresenter extends AbstractActivityCallbacks {

    private MessageCenterActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (MessageCenterActivity) activity;
    }

    /**
     * 按页取消息（未读或全部，由 url 定），每页 10 条；失败时也回调 null，好让列表停止刷新
     */
    public void loadMessages(String url, int page) {
        // The caller passes the whole url, so the same paging code serves each list; size is fixed
        // at "10" and page is sent as its decimal string.
        OkHttpUtils.get()
                .url(url)
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("page", String.valueOf(page))
                .addParams("size", "10")
                .build()
                .execute(new ResponseCallBack<MessageNotifyBean>(MessageNotifyBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The parent's handling runs first, then null tells the activity the load
                        // ended without data.
                        super.onError(call, e, id);
                        activity.onMessagesLoaded(null);
                    }

                    @Override
                    public void onResponse(Response<MessageNotifyBean> response, int id) {
                        // A reply whose success is not "1" also yields null, the same as a network
                        // error.
                        activity.onMessagesLoaded(TextUtils.equals(response.getSuccess(), "1") ? response.getData() : null);
                    }
                });
    }

    public void deleteMessage(String messageId, final int position) {
        // The id is appended to the query string as given. position is captured so the callback
        // removes the row index the caller chose.
        OkHttpUtils.delete()
                .url(ApiUrls.baseUrl + "/apaas/service/v3/mymsg/delete?id=" + messageId)
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onResponse(Response<String> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            activity.removeMessage(position);
                        } else {
                            // On refusal the row stays and the server's errMsg is shown as a
                            // toast.
                            ToastUtil.showToast(activity, response.getErrMsg());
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

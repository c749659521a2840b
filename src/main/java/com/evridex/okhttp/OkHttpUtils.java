/*
 * Keeps one lazily created instance whose client carries TokenInvalidInterceptor; RequestCall
 * sends every built request through this client. The static methods create a fresh builder for
 * each request, and cancelTag searches the client's dispatcher for calls whose request tag equals
 * the given one.
 */
package com.evridex.okhttp;

import com.evridex.datashopapp.utils.TokenInvalidInterceptor;
import com.evridex.okhttp.builder.GetBuilder;
import com.evridex.okhttp.builder.OtherRequestBuilder;
import com.evridex.okhttp.builder.PostFormBuilder;
import com.evridex.okhttp.builder.PostStringBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：每种请求方式一个构造器，所有请求共用一个 OkHttpClient，它把“登录已失效”的回答交给 TokenInvalidInterceptor。
 */
public class OkHttpUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new TokenInvalidInterceptor()).build();

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OtherRequestBuilder put() {
        // PUT and DELETE share one builder that differs only in the method name passed in.
        return new OtherRequestBuilder("PUT");
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder("DELETE");
    }

    /**
     * Cancels the waiting and the running requests built with this tag; their callbacks are not
     * called any more.
     */
    public void cancelTag(Object tag) {
        // Both the queued and the running calls are scanned, because a call moves from the first
        // list to the second once it starts. tag must not be null, since equals is called on it.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}

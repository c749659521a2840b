package com.evridex.okhttp.builder;

import com.evridex.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * The parts every request has: url, tag and headers. Each setter returns the concrete builder,
 * so the calls can be chained in any order.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected final Request.Builder builder = new Request.Builder();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        builder.addHeader(key, val);
        return (T) this;
    }

    /**
     * The url and the body are taken from the subclass when the request is built.
     */
    protected abstract Request.Builder method();

    public RequestCall build() {
        return new RequestCall(method().tag(tag).build());
    }
}

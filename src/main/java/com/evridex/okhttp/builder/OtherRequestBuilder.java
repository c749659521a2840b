/*
 * Builds a PUT or a DELETE from the method name given at construction; requestBody sets an
 * optional JSON body.
 */
package com.evridex.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * PUT and DELETE; the body, when given, is a JSON string.
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String method;
    private String content;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected Request.Builder method() {
        // Without content, a PUT still gets an empty JSON body, because OkHttp rejects a PUT with
        // no body; a DELETE is sent without a body.
        RequestBody body = content == null
                ? ("PUT".equals(method) ? RequestBody.create(JSON, "") : null)
                : RequestBody.create(JSON, content);
        return builder.url(url).method(method, body);
    }
}

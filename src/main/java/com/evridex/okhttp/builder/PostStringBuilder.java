/*
 * Sends content as the POST body with mediaType, which defaults to UTF-8 plain text.
 */
package com.evridex.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of a string body, plain text unless a media type is given.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request.Builder method() {
        // The body is made only when build runs, so content and mediaType can be set in either
        // order before that.
        return builder.url(url).post(RequestBody.create(mediaType, content));
    }
}

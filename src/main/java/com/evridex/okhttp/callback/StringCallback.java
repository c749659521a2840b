package com.evridex.okhttp.callback;

/**
 * Hands over the body as it came.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
        return response.body().string();
    }
}

package com.evridex.okhttp.callback;

import okhttp3.Call;

/**
 * parseNetworkResponse runs on OkHttp's thread; onResponse and onError run on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(okhttp3.Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}

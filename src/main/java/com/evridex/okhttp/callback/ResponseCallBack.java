package com.evridex.okhttp.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;

import okhttp3.Call;

/**
 * Parses the body into Response with data of the given type: one class (UserInfo.class), or a
 * class and its type arguments (List.class, DepartmentBean.class for List&lt;DepartmentBean&gt;).
 */
public abstract class ResponseCallBack<T> extends Callback<Response<T>> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public ResponseCallBack(Class... classes) {
        Type dataType = classes.length == 1 ? classes[0]
                : TypeToken.getParameterized(classes[0], Arrays.copyOfRange(classes, 1, classes.length)).getType();
        type = TypeToken.getParameterized(Response.class, dataType).getType();
    }

    @Override
    public Response<T> parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
        return GSON.fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("ResponseCallBack", "request failed: " + call.request().url(), e);
    }
}

package com.evridex.datashopapp.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evridex.component.json.JsonHelper;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.base.BaseApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * On OkHttpUtils' client: an answer saying that the sign-in is no longer valid ends the session the
 * way logout does, marks "isInterceptor" (MainActivity then comes back to its home tab) and starts
 * MainActivity with tokenInvalid, which opens LoginActivity.
 */
public class TokenInvalidInterceptor implements Interceptor {

    private static final String TOKEN_INVALID = "登录已失效，请重新登录";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        MediaType type = response.body().contentType();
        if (type != null && "json".equals(type.subtype()) && TOKEN_INVALID.equals(JsonHelper.getInstance()
                .fromJson(response.peekBody(Long.MAX_VALUE).string(), com.evridex.okhttp.callback.Response.class).getErrMsg())) {
            new Handler(Looper.getMainLooper()).post(TokenInvalidInterceptor::signInAgain);
        }
        return response;
    }

    /**
     * Only a signed-in session ends here: the answers of the other calls in flight, like those of a
     * user who never signed in, find the cookie already empty.
     */
    private static void signInAgain() {
        BaseApp app = BaseApp.getInstance();
        if (TextUtils.isEmpty(CookieUtils.getCookie(app))) {
            return;
        }
        PrefsUtils.putBoolean(app, "isInterceptor", true);
        app.startActivity(new Intent(app, MainActivity.class).putExtra("tokenInvalid", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        app.restartApp();
    }
}

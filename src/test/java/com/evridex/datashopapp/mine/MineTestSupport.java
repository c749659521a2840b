package com.evridex.datashopapp.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.PrefsUtils;
import com.evridex.server.ShopServer;
import com.renvolia.webview.MD5Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Base of the mine tests: starts the replacement server for each test and signs a seed account in the way LoginActivityPresenter does. */
public class MineTestSupport {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife re-enables clicks through a post on the main looper; a test that ended
        // right after a click left that post unrun when the looper was reset.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = new ShopServer();
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Posts /iam/api/login with the MD5 password, saves cookie, username and current user as the app does. */
    public static void login(String user, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient();
        JsonObject body = new JsonObject();
        body.addProperty("userid", user);
        body.addProperty("password", MD5Utils.md5(password));
        String text = client.newCall(new Request.Builder().url(ApiUrls.baseUrl + "/iam/api/login")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build())
                .execute().body().string();
        JsonObject ext = new Gson().fromJson(text, JsonObject.class).getAsJsonObject("data_extends");
        String cookie = "bgToken=" + ext.get("bgToken").getAsString() + ";lastLogin=" + ext.get("lastLogin").getAsString();
        CookieUtils.saveCookie(context, cookie);
        PrefsUtils.putString(context, "username", user);
        String me = client.newCall(new Request.Builder().url(ApiUrls.baseUrl + "/apaas/backmgt/user/getCurrentUser")
                .addHeader("cookie", cookie).build()).execute().body().string();
        UserManager.saveUser(new Gson().fromJson(new Gson().fromJson(me, JsonObject.class).get("data"), UserInfo.class));
    }

    /** Idles the main looper until the condition holds, or about 5 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** A made-up 18-digit number whose last character follows the checksum rule PasswordUtil.checkIdCard applies. */
    public static String idNumber(String first17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * weights[i];
        return first17 + "10X98765432".charAt(sum % 11);
    }
}

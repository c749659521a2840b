package com.evridex.datashopapp.message;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.server.ShopServer;
import com.renvolia.webview.MD5Utils;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The replacement server, a sign-in through the app's login presenter, and waiting for answers. */
class MessageTestSupport {
    static ShopServer startServer() throws Exception {
        ShopServer server = new ShopServer();
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.start();
        return server;
    }

    static void login(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getPresenter().login(user, MD5Utils.md5(password));
        waitFor(login::isFinishing);
    }

    /**
     * Taps a view bound by ButterKnife. Its debounce is one static flag that a main-looper post turns
     * back on; a test that ends before that post runs leaves every later tap ignored.
     */
    static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

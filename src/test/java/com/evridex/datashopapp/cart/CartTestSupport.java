package com.evridex.datashopapp.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.activity.mall.ShopDetailsActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.server.ShopServer;
import com.renvolia.webview.MD5Utils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Server, sign-in and cart filling for the cart and order tests, the way the app does them. */
public final class CartTestSupport {
    private CartTestSupport() {
    }

    public static ShopServer start() throws Exception {
        // ButterKnife blocks clicks until a posted runnable runs; a test that ended before it ran
        // leaves them blocked for the next test in this sandbox
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // the prefs singletons would still hold an earlier test's application
        forget(com.evridex.datashopapp.utils.DataShopPrefs.class, "preferences");
        forget(com.evridex.datashopapp.utils.SearchHistoryManager.class, "instance");
        ShopServer server = new ShopServer();
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.start();
        return server;
    }

    private static void forget(Class<?> owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Signs in through LoginActivity's presenter: cookie and user saved. */
    public static void login(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getPresenter().login(user, MD5Utils.md5(password));
        waitFor(login::isFinishing);
        assertTrue(!CookieUtils.getCookie(login).isEmpty());
    }

    /** Opens a product's details, its spec dialog, and taps "add to cart", as a user does. */
    public static void addFromDetails(String shopId) throws Exception {
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent().putExtra("shop_id", shopId)).setup().get();
        waitFor(() -> hasDetail(details));
        int toasts = ShadowToast.shownToastCount();
        details.findViewById(R.id.shop_define).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static boolean hasDetail(ShopDetailsActivity details) {
        try {
            java.lang.reflect.Field field = ShopDetailsActivity.class.getDeclaredField("shopDetail");
            field.setAccessible(true);
            return field.get(details) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

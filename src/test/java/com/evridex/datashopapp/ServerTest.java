package com.evridex.datashopapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.DataShopPrefs;
import com.evridex.datashopapp.utils.SearchHistoryManager;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.server.ShopServer;
import com.renvolia.webview.MD5Utils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/** Base of the screen tests: the replacement server, ApiUrls pointed at it, no signed-in user. */
public abstract class ServerTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife re-enables clicks through a post on the main looper; a test that ended right
        // after a click left that post unrun when the looper was reset.
        enableClicks();
        // the prefs singletons would still hold an earlier test's application
        forget(DataShopPrefs.class, "preferences");
        forget(SearchHistoryManager.class, "instance");
        // calls an earlier test left in flight must not land in this one
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        server = new ShopServer();
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.start();
        UserManager.saveUser(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** ButterKnife's click debounce is one static flag. */
    protected static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void forget(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Signs in through LoginActivity's presenter and waits until the cookie and the user are saved. */
    protected static void login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getPresenter().login(user, MD5Utils.md5(password));
        assertTrue(await(() -> login.isFinishing() && UserManager.getUserInfo() != null && user.equals(UserManager.getUserInfo().getUser_id())));
    }

    /**
     * A user's tap: the entry is laid out on the phone-sized screen, shown and of a non-zero size (a user can't
     * touch a 0 px or hidden entry), then the click, then the main looper idled (ButterKnife's clicks debounce until it runs).
     */
    public static void tap(View v) {
        assertShown(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user's touch on the row at this position of a list or grid, scrolled to: the row is shown with a size, and
     * a press and release on it reach the list, which turns them into an item click (a row has no click of its own).
     */
    public static void touchRow(AbsListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertShown(row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** The view, once the main looper has laid the screen out, is shown and of a non-zero size. */
    private static void assertShown(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v + " is shown with a size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
    }

    /** No call is in flight: every answer has been handed to the main looper (an earlier request's may come last). */
    protected static boolean answered() {
        return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    /** Lets the answers in flight land, and those of the calls they start (a sign-in then fetches the user). */
    protected static void settle() {
        for (int round = 0; round < 10; round++) {
            if (await(ServerTest::answered)) return;
        }
    }

    /** Lets the clock run and the main looper idle until the condition holds (HTTP answers land there), at most 10 s. */
    protected static boolean await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}

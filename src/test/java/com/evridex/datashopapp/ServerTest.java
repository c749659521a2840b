package com.evridex.datashopapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.server.ShopServer;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

/** Base of the screen tests: the replacement server, ApiUrls pointed at it, no signed-in user. */
public abstract class ServerTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.start();
        UserManager.saveUser(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user's tap: the click, then the main looper idled (ButterKnife's clicks debounce until it runs). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (HTTP answers land there), at most 5 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package com.evridex.datashopapp.mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.server.ShopServer;
import com.renvolia.webview.MD5Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The replacement server for the mall tests, a login the way the app signs in, and a wait for answers. */
public abstract class MallTestSupport {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's debounce flag is static; a reset posted in an earlier test is lost with its looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new ShopServer();
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in through LoginActivity's presenter and waits until the user is saved. */
    protected void login(String user, String password) {
        // The saved user is cached in a static field, which outlives the test that saved it.
        UserManager.saveUser(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getPresenter().login(user, MD5Utils.md5(password));
        waitFor(() -> UserManager.getUserInfo() != null && user.equals(UserManager.getUserInfo().getUser_id()));
    }

    /** Taps the row at this adapter position of a list that has laid it out. */
    protected static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets the server's answers land on the main thread until the condition holds or about 5 s pass. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

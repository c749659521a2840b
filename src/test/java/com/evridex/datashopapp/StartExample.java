package com.evridex.datashopapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.evridex.datashopapp.activity.launcher.SplashActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as an example (not a test): the replacement server, then the app from its launcher the
 * way a first-time user goes (privacy dialog agreed, countdown, main screen, the four bottom tabs; Mine
 * while logged out goes to the login screen). Each screen it reaches
 * is saved as target/start/NN-name.png with its view tree in NN-name.txt.
 * Run: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private final File out = new File("target/start");
    private int screen;

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer();
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.start();
        System.out.println("replacement server at " + ApiUrls.baseUrl);
        out.mkdirs();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.evridex.datashopapp", SplashActivity.class.getName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            save("splash-privacy", privacy.getWindow().getDecorView());
            privacy.findViewById(R.id.confirm).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            save("splash-countdown", splash.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("splash finished: " + splash.isFinishing() + ", next: " + next.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            waitForServer();
            save("main", main.getWindow().getDecorView());

            BottomNavigationBar bnb = main.findViewById(R.id.bnb_bottom_navibar);
            String[] tabs = {"home", "filter", "shop", "mine"};
            for (int i = 0; i < tabs.length; i++) {
                bnb.selectTab(i);
                waitForServer();
                save("tab-" + tabs[i], main.getWindow().getDecorView());
            }
            Intent login = shadowOf(main).getNextStartedActivity();
            if (login != null) {
                Activity loginActivity = Robolectric.buildActivity(Class.forName(login.getComponent().getClassName()).asSubclass(Activity.class), login).setup().get();
                waitForServer();
                save("login", loginActivity.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the answers of the replacement server land on the main thread. */
    private void waitForServer() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void save(String name, View root) throws IOException {
        String base = String.format("%02d-%s", ++screen, name);
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter tree = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            dump(root, "", tree);
        }
        System.out.println("screen " + base + " saved");
    }

    private void dump(View view, String indent, PrintWriter tree) {
        String id = "";
        try {
            id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException generated) {
            id = " #" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        tree.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", tree);
            }
        }
    }
}

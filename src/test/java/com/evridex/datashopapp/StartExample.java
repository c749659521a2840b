package com.evridex.datashopapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.launcher.SplashActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.fragment.ShopFragment;
import com.evridex.datashopapp.views.DemandListRefreshActivity;
import com.evridex.datashopapp.views.ListRefreshActivity;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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
 * while logged out goes to the login screen, and its link to registration), then, signed in there, by touch: a product's details and
 * spec, into the cart, applied for; Mine's wallet, settings (general, font size), personal archives,
 * cart to order, the order, demands. Each screen it reaches
 * is saved as target/start/NN-name.png with its view tree in NN-name.txt.
 * Run: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone: the saved 1080 x 1920 px screens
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
            Activity login = open(shadowOf(main).getNextStartedActivity(), "login");

            // registration: the login screen's 立即注册 link, then a user type
            TextView link = login.findViewById(R.id.tvRegister);
            ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
            Activity register = open(shadowOf(login).getNextStartedActivity(), "register");
            follow(register, register.findViewById(R.id.register_rel_government));

            // signed in on the login screen as wangwu (a personal user: orders, demands, may apply), the jobs by touch
            ((TextView) login.findViewById(R.id.txtUsername)).setText("wangwu");
            ((TextView) login.findViewById(R.id.txtPassword)).setText("wang1234");
            login.findViewById(R.id.protocol_check_box).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
            login.findViewById(R.id.btn_login).performClick();
            waitForServer();
            Activity home = open(new Intent(login, MainActivity.class), "main-signed-in");
            bnb = home.findViewById(R.id.bnb_bottom_navibar);
            // the mall: a product, its spec dialog, into the cart, then applied for with a contact
            bnb.selectTab(2);
            waitForServer();
            ListView products = ((ShopFragment) ((MainActivity) home).getSupportFragmentManager().findFragmentByTag(ShopFragment.class.getName())).getmListView();
            Activity details = follow(home, products.getChildAt(0));
            follow(details, details.findViewById(R.id.shop_details_specification_layout));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_cart).performClick();
            waitForServer();
            follow(details, details.findViewById(R.id.shop_details_specification_layout));
            Activity apply = follow(details, ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply));
            ((TextView) apply.findViewById(R.id.apply_contact_person)).setText("王五");
            ((TextView) apply.findViewById(R.id.apply_contact_phone)).setText("13800000004");
            follow(apply, apply.findViewById(R.id.shop_apply_btn));

            // Mine: its entries, the cart holding the product, the order made, the demands
            bnb.selectTab(3);
            waitForServer();
            save("mine", home.getWindow().getDecorView());
            follow(home, home.findViewById(R.id.my_wallet_layout));
            Activity settings = follow(home, home.findViewById(R.id.my_setting_layout));
            Activity universal = follow(settings, settings.findViewById(R.id.tv_universal));
            follow(universal, universal.findViewById(R.id.universal_change_font_size));
            Activity archives = follow(home, home.findViewById(R.id.rel_my_info_layout));
            Activity system = follow(archives, archives.findViewById(R.id.rel_person_message));
            follow(system, system.findViewById(R.id.rel_system_info_IP_white));
            Activity cart = follow(home, home.findViewById(R.id.my_shopping_cart_layout));
            cart.findViewById(R.id.cart_all_cb).performClick();
            waitForServer();
            follow(cart, cart.findViewById(R.id.cart_go_application));
            Activity orders = follow(home, home.findViewById(R.id.my_look_all));
            followFirstRow(orders, ((ListRefreshActivity<?, ?>) orders).getListView());
            DemandListRefreshActivity<?, ?> demands = (DemandListRefreshActivity<?, ?>) follow(home, home.findViewById(R.id.my_demand_layout));
            follow(demands, demands.getReleaseDemandText());
            followFirstRow(demands, demands.getListView());
        } finally {
            server.stop();
        }
    }

    /** Builds the screen that an intent starts, lets its answers land and saves it. */
    private Activity open(Intent intent, String name) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitForServer();
        save(name, activity.getWindow().getDecorView());
        return activity;
    }

    /** A user's touch on an entry (a list row is its item click): the screen it opens, or else the dialog it shows, is saved. */
    private Activity follow(Activity from, View entry) throws Exception {
        String name = entry.getId() > 0 ? entry.getResources().getResourceEntryName(entry.getId()) : "row";
        if (entry.getParent() instanceof ListView) {
            ListView list = (ListView) entry.getParent();
            list.performItemClick(entry, list.getPositionForView(entry), 0);
        } else {
            entry.performClick();
        }
        waitForServer();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next != null) {
            return open(next, name + "-" + next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        save(name + "-dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return from;
    }

    /** Opens a list's first row, where the signed-in user has one. */
    private void followFirstRow(Activity from, ListView list) throws Exception {
        if (list.getChildCount() > 0) {
            follow(from, list.getChildAt(0));
        }
    }

    /** Lets the answers of the replacement server land on the main thread, until no call has been in flight for 0.3 s (at most 10 s). */
    private void waitForServer() throws InterruptedException {
        for (int i = 0, quiet = 0; i < 100 && quiet < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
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

/*
 * Drives MainActivity against the test server, starting each test from a fresh activity built in
 * start. The tests switch bottom tabs and check which fragment is visible, and follow the login
 * round trip for the Mine tab. They also inspect the intents that the category strip and the cart
 * icon start. The last test reads a private popup field by reflection to check the version prompt.
 * settle() follows each tab change and result, so queued work has run before anything is read.
 */
package com.evridex.datashopapp.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.activity.mall.ShopListActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.fragment.ApplicationFragment;
import com.evridex.datashopapp.fragment.FilterFragment;
import com.evridex.datashopapp.fragment.MyFragment;
import com.evridex.datashopapp.fragment.ShopFragment;
import com.evridex.datashopapp.views.DownLoadManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell: the bottom tabs, Mine before and after logging in, the category strip and the cart icon. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    /**
     * Built afresh before every test. aRecreatedMainScreenKeepsItsTab replaces it with the
     * recreated instance, so shown() reads the new fragment manager.
     */
    private MainActivity main;
    private BottomNavigationBar bnb;

    @Before
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so the tabs and the first
        // fragment exist before any test runs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        bnb = main.findViewById(R.id.bnb_bottom_navibar);
        settle();
    }

    /**
     * Returns the first visible fragment in the support fragment manager's list, or null when none
     * is visible. Visibility, not list position, decides which tab is on screen, since
     * getFragments can return several attached fragments.
     */
    private Fragment shown() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        // Tab 0 is the home tab at start. The order 1, 2 and then back to 0 also checks that an
        // earlier fragment is shown again.
        assertTrue(shown() instanceof ApplicationFragment);
        bnb.selectTab(1);
        settle();
        assertTrue(shown() instanceof FilterFragment);
        bnb.selectTab(2);
        settle();
        assertTrue(shown() instanceof ShopFragment);
        bnb.selectTab(0);
        settle();
        assertTrue(shown() instanceof ApplicationFragment);
    }

    @Test
    public void aRecreatedMainScreenKeepsItsTab() throws Exception {
        // A separate controller is kept because recreate() is called on it. The tab is selected on
        // this instance, not on the one from start.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) screen.get().findViewById(R.id.bnb_bottom_navibar)).selectTab(1);
        settle();
        // recreate() tears the activity down and rebuilds it from saved state. main must point at
        // the new instance before shown() is called.
        main = screen.recreate().get();
        settle();
        assertTrue(shown() instanceof FilterFragment);
    }

    @Test
    public void mineWithoutLoginStartsLoginAndShowsMineOnceLoggedIn() throws Exception {
        // Tab 3 is Mine. With nobody signed in, selecting it starts login for a result instead of
        // showing the fragment.
        bnb.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The request code must stay 111; the cart test pins 116 and 113 for its own flows.
        assertEquals(111, login.requestCode);

        // Built from the very intent MainActivity sent, so any extras in it reach the login
        // screen.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        ((EditText) loginActivity.findViewById(R.id.txtUsername)).setText("zhangsan");
        ((EditText) loginActivity.findViewById(R.id.txtPassword)).setText("zhang123");
        // The agreement box must be ticked or the login button only refuses; see
        // loginRefusedUntilProtocolAccepted.
        loginActivity.findViewById(R.id.protocol_check_box).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        loginActivity.findViewById(R.id.btn_login).performClick();
        settle();
        // Feeding the login's result back under the original request intent is what switches
        // MainActivity to Mine.
        shadowOf(main).receiveResult(login.intent, shadowOf(loginActivity).getResultCode(), shadowOf(loginActivity).getResultIntent());
        settle();
        assertTrue(shown() instanceof MyFragment);
    }

    @Test
    public void categoryStripOpensShopListWithItsType() {
        RecyclerView strip = main.findViewById(R.id.main_recycle);
        // Position 0 must already be bound. findViewHolderForAdapterPosition returns null for an
        // unbound item, and this line would then throw.
        tap(strip.findViewHolderForAdapterPosition(0).itemView);

        Intent shopList = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), shopList.getComponent().getClassName());
        // The first category carries service_type 1 and its product_type label. The default of 0
        // keeps a missing extra from passing.
        assertEquals(1, shopList.getIntExtra("service_type", 0));
        assertEquals("政务数据", shopList.getStringExtra("product_type"));
    }

    @Test
    public void cartIconOpensLoginOnHomeAndTheCartOnTheShopTab() throws Exception {
        View cart = main.findViewById(R.id.iv_cart);
        // On the home tab without a session, the cart icon asks for login first, with request 116.
        tap(cart);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(116, login.requestCode);

        // On tab 2 the same icon opens the cart directly with request 113. The earlier login
        // request is left unanswered.
        bnb.selectTab(2);
        settle();
        tap(cart);
        ShadowActivity.IntentForResult shoppingCart = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ShoppingCartActivity.class.getName(), shoppingCart.intent.getComponent().getClassName());
        assertEquals(113, shoppingCart.requestCode);
    }

    @Test
    public void theVersionCheckShowsTheUpdatePromptForANewerVersion() throws Exception {
        // updatePopup is private, so reflection reads it, and renaming the field breaks this test.
        java.lang.reflect.Field popup = MainActivity.class.getDeclaredField("updatePopup");
        popup.setAccessible(true);
        android.widget.PopupWindow update = (android.widget.PopupWindow) popup.get(main);
        // The popup checked is the one shown during start, so the version answer must have arrived
        // within setup and settle.
        assertTrue(update.isShowing());
        assertEquals("1.1", ((android.widget.TextView) update.getContentView().findViewById(R.id.tv_version_name)).getText().toString());
        // the update is not forced: 以后再说 is offered
        assertEquals(View.VISIBLE, update.getContentView().findViewById(R.id.tv_later_update).getVisibility());
        // 立即更新 hands the download manager the installer's http URL on the server
        tap(update.getContentView().findViewById(R.id.btn_update));
        // Two shadow lookups: the first gives the download manager's first queued request, the
        // second its URI. That URI must point at the installer path on the current baseUrl.
        assertEquals(ApiUrls.baseUrl + "/apaas/static/files/datashop.apk",
                shadowOf(shadowOf(DownLoadManage.getInstance(main)).getRequest(0)).getUri().toString());
    }
}

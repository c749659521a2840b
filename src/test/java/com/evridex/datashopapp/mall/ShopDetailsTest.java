/*
 * Covers the mall's product and app screens, each built directly from an intent: category and app
 * lists, product and app details, the apply flow, and the search screen's development page. open
 * builds an intent with a shop_id extra, and text reads a TextView's string from any view root.
 * Several steps depend on sign-in: signed out, product details still add to the cart, while app
 * details send the user to login; applying charges the signed-in account's wallet. The apply test
 * links two screens by passing the fields screen's result back to the apply screen by hand.
 */
package com.evridex.datashopapp.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.cart.ShopApplyFieldsActivity;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.activity.mall.AppShopDetailsActivity;
import com.evridex.datashopapp.activity.mall.ApplyImmediatelyActivity;
import com.evridex.datashopapp.activity.mall.ApplySuccessActivity;
import com.evridex.datashopapp.activity.mall.DevelopmentActivity;
import com.evridex.datashopapp.activity.mall.AppShopListActivity;
import com.evridex.datashopapp.activity.mall.ShopDetailsActivity;
import com.evridex.datashopapp.activity.mall.ShopListActivity;
import com.evridex.datashopapp.activity.mall.ShopSearchActivity;
import com.evridex.datashopapp.activity.mine.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailsTest extends MallTestSupport {

    private static Intent open(Class<?> screen, String shopId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("shop_id", shopId);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryListsItsProductsAndTheAppListItsApps() {
        // Category type 1 with second-level code 12 is expected to match a single product.
        Intent category = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class)
                .putExtra("service_type", 1).putExtra("serviceType2s", "12");
        ShopListActivity products = Robolectric.buildActivity(ShopListActivity.class, category).setup().get();
        await(() -> products.getmList().size() == 1);
        assertEquals(1, products.getmList().size());
        assertEquals("企业登记信息", products.getmList().get(0).getName());
        touchRow(products.getListView(), 0);
        Intent details = shadowOf(products).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries shop_id as a string, here "2" for the one listed product.
        assertEquals("2", details.getStringExtra("shop_id"));

        AppShopListActivity apps = Robolectric.buildActivity(AppShopListActivity.class).setup().get();
        await(() -> apps.getmList().size() == 3);
        assertEquals(3, apps.getmList().size());
        // 最新 (order 2, as the products' tab) lists the newest app first
        apps.getTabLayout().getTabAt(1).select();
        // The count stays at 3 after the tab change, so the newest app coming first is what shows
        // the list was reloaded.
        await(() -> answered() && apps.getmList().size() == 3 && "停车诱导".equals(apps.getmList().get(0).getApp_name()));
        assertEquals("停车诱导", apps.getmList().get(0).getApp_name());
        touchRow(apps.getListView(), 0);
        Intent app = shadowOf(apps).getNextStartedActivity();
        assertEquals(AppShopDetailsActivity.class.getName(), app.getComponent().getClassName());
        // The app id is turned into a string by concatenation, because the extra is read as a
        // string.
        assertEquals(apps.getmList().get(0).getApp_id() + "", app.getStringExtra("shop_id"));
    }

    @Test
    public void productDetailsShowTheServiceAndItsCommentsAndAddToTheCart() {
        // signed out, the details' own bar shows: its 加入购物车 adds the product to the device's cart
        ShopDetailsActivity out = Robolectric.buildActivity(ShopDetailsActivity.class, open(ShopDetailsActivity.class, "1")).setup().get();
        // The apply bar becoming visible shows that the details have loaded before the cart tap.
        await(() -> out.findViewById(R.id.shop_apply_layout).getVisibility() == View.VISIBLE);
        tap(out.findViewById(R.id.shop_add_cart));
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        login("zhangsan", "zhang123");
        ShopDetailsActivity shop = Robolectric.buildActivity(ShopDetailsActivity.class, open(ShopDetailsActivity.class, "1")).setup().get();
        View screen = shop.getWindow().getDecorView();
        RecyclerView comments = screen.findViewById(R.id.shop_evaluation_recycler);
        // Waits for both the product name and the two comments before asserting.
        await(() -> text(screen, R.id.shop_detail_name).equals("人口基础信息查询") && comments.getAdapter().getItemCount() == 2);
        assertEquals("人口基础信息查询", text(screen, R.id.shop_detail_name));
        assertEquals(2, comments.getAdapter().getItemCount());
        // the list has its own height: both comments are laid out
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, comments.getChildCount());

        // the spec line opens the spec dialog
        tap(screen.findViewById(R.id.shop_details_specification_layout));
        Dialog specs = ShadowDialog.getLatestDialog();
        // The toast count is taken before the tap, so the checks below prove exactly one new toast
        // and not an earlier 已加入购物车.
        int toasts = ShadowToast.shownToastCount();
        tap(specs.findViewById(R.id.tv_add_cart));
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // Adding to the cart from the spec dialog also closes the dialog.
        assertFalse(specs.isShowing());
    }

    @Test
    public void appDetailsAddToTheCartLoggedInAndSendToLoginLoggedOut() {
        AppShopDetailsActivity out = Robolectric.buildActivity(AppShopDetailsActivity.class, open(AppShopDetailsActivity.class, "1")).setup().get();
        View outScreen = out.getWindow().getDecorView();
        // Waits for the name and for the spec line to start with 200, so the tap below happens
        // after loading.
        await(() -> text(outScreen, R.id.shop_detail_name).equals("城市交通一张图") && text(outScreen, R.id.shop_details_specification).startsWith("200"));
        // Signed out, the apply button starts the login screen.
        tap(outScreen.findViewById(R.id.shop_apply_btn));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login("zhangsan", "zhang123");
        AppShopDetailsActivity in = Robolectric.buildActivity(AppShopDetailsActivity.class, open(AppShopDetailsActivity.class, "1")).setup().get();
        View screen = in.getWindow().getDecorView();
        await(() -> text(screen, R.id.shop_detail_name).equals("城市交通一张图"));
        tap(screen.findViewById(R.id.shop_add_cart));
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingChoosesFieldsChecksTheContactAndEndsInSuccess() {
        login("zhangsan", "zhang123");
        // 3 months of the 10.00 monthly spec
        Intent intent = open(ApplyImmediatelyActivity.class, "1").putExtra("price_count", "30.0").putExtra("spec_id", 102).putExtra("apply_mouth", "3");
        ApplyImmediatelyActivity apply = Robolectric.buildActivity(ApplyImmediatelyActivity.class, intent).setup().get();
        View screen = apply.getWindow().getDecorView();
        await(() -> text(screen, R.id.productTitle).equals("人口基础信息查询"));
        tap(screen.findViewById(R.id.shop_apply_json_layout));
        // The fields screen is read with getNextStartedActivity, and its result is later delivered
        // by hand with receiveResult.
        Intent pick = shadowOf(apply).getNextStartedActivity();
        ShopApplyFieldsActivity fields = Robolectric.buildActivity(ShopApplyFieldsActivity.class, pick).setup().get();
        ListView rows = fields.findViewById(R.id.mListView);
        assertEquals(3, rows.getAdapter().getCount());
        // The main looper is run so the ListView lays out its rows before child 0 is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // The first view inside row 0 is tapped to select that field.
        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(0));
        tap(fields.findViewById(R.id.define));
        // define must set RESULT_OK. That result intent is handed to the apply screen, which then
        // shows 已选.
        assertEquals(Activity.RESULT_OK, shadowOf(fields).getResultCode());
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, shadowOf(fields).getResultIntent());
        assertEquals("已选", text(screen, R.id.shop_apply_json_text));

        await(() -> true);
        tap(screen.findViewById(R.id.shop_apply_btn));
        // Without a contact person the apply is refused first.
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.apply_contact_person)).setText("张三");
        ((TextView) screen.findViewById(R.id.apply_contact_phone)).setText("13800000002");
        await(() -> true);
        tap(screen.findViewById(R.id.shop_apply_btn));
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // charged 3 x 10.00, as the screen showed
        TextView balance = Robolectric.buildActivity(MyWalletActivity.class).setup().get().findViewById(R.id.wallet_balance);
        // With 30.00 charged, a balance ending in ￥470.00 means the wallet held 500.00 before the
        // apply.
        assertTrue(await(() -> balance.getText().toString().endsWith("￥470.00")));
    }

    @Test
    public void theSearchScreensPlusOpensTheDevelopmentPage() {
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        // The search screen's first right button opens the development page.
        search.getRightButton1().performClick();
        Intent development = shadowOf(search).getNextStartedActivity();
        assertEquals(DevelopmentActivity.class.getName(), development.getComponent().getClassName());
        // The development page must not finish as soon as it is set up.
        assertFalse(Robolectric.buildActivity(DevelopmentActivity.class, development).setup().get().isFinishing());
    }
}

package com.evridex.datashopapp.cart;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.mall.ShopDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Base of the cart and order tests: a wait that must succeed, and cart filling the way a user does it. */
public abstract class CartTestSupport extends ServerTest {

    public static void waitFor(BooleanSupplier condition) {
        assertTrue(await(condition));
    }

    /** Opens a product's details, its spec dialog, and taps "add to cart", as a user does. */
    public static void addFromDetails(String shopId) {
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent().putExtra("shop_id", shopId)).setup().get();
        waitFor(() -> hasDetail(details));
        int toasts = ShadowToast.shownToastCount();
        tap(details.findViewById(R.id.shop_details_specification_layout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_cart));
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

package com.evridex.datashopapp.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.cart.GenerateListOrderActivity;
import com.evridex.datashopapp.activity.cart.ShopApplyFieldsActivity;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.activity.mall.ApplySuccessActivity;
import com.evridex.datashopapp.adapter.GenerateListOrderAdapter;
import com.evridex.datashopapp.utils.DataShopPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CartTest extends CartTestSupport {
    @Before
    public void signIn() {
        login("zhangsan", "zhang123");
    }

    @Test
    public void addedItemsAreListedSelectedCountedAndDeleted() throws Exception {
        addFromDetails("1");
        addFromDetails("3");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // the balance is kept for the order screen
        waitFor(() -> "500.00".equals(DataShopPrefs.getInstance(cart).get("account_balance", "")));
        frame(list);
        TextView total = cart.findViewById(R.id.cart_total_price);

        list.getChildAt(0).findViewById(R.id.cartCheckBox).performClick();
        assertEquals("100.0元", total.getText().toString());
        frame(list);
        tap(cart.findViewById(R.id.cart_all_cb));
        assertEquals("105.0元", total.getText().toString());
        frame(list);
        int toasts = ShadowToast.shownToastCount();
        list.getChildAt(1).findViewById(R.id.increaseButton).performClick();
        assertEquals("110.0元", total.getText().toString());
        frame(list);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        frame(list);
        // the server kept the new count: the reloaded row shows it
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.quantityTextView)).getText().toString());
    }

    /** A row laid out alone, as when the list is scrolled down, keeps its own price in the total. */
    @Test
    public void aRowBoundAloneKeepsItsOwnPrice() throws Exception {
        addFromDetails("1");
        addFromDetails("3");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        frame(list);
        TextView total = cart.findViewById(R.id.cart_total_price);
        list.getChildAt(1).findViewById(R.id.cartCheckBox).performClick();
        assertEquals("5.0元", total.getText().toString());
        // only the second row is on the screen when the list binds again
        list.scrollToPosition(1);
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.increaseButton).performClick();
        assertEquals("10.0元", total.getText().toString());
    }

    /** A chosen item's spec changed twice: the second change lands and the total follows the spec. */
    @Test
    public void aSpecChangedTwiceKeepsItsPriceInTheTotal() throws Exception {
        addFromDetails("1");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        frame(list);
        TextView total = cart.findViewById(R.id.cart_total_price);
        list.getChildAt(0).findViewById(R.id.cartCheckBox).performClick();
        assertEquals("100.0元", total.getText().toString());
        for (int spec : new int[]{R.id.type2Spec1, R.id.spec1}) {
            frame(list);
            int toasts = ShadowToast.shownToastCount();
            list.getChildAt(0).findViewById(R.id.specText).performClick();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            dialog.findViewById(spec).performClick();
            dialog.findViewById(R.id.sure).performClick();
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals("100.0元", total.getText().toString());
    }

    /** From the cart: the chosen item, the contact and field checks, apply; the item has left the cart. */
    @Test
    public void applyChecksTheContactAndFieldsThenOrdersAndEmptiesTheCart() throws Exception {
        // the second row of the cart is chosen: a service whose fields must be picked
        GenerateListOrderActivity order = orderFromCart(1, "3", "1");
        EditText person = order.findViewById(R.id.apply_contact_person_et);
        EditText phone = order.findViewById(R.id.apply_contact_phone_et);
        person.setText("张三");
        phone.setText("1380000");
        tap(order.findViewById(R.id.shop_apply_btn));
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        tap(order.findViewById(R.id.shop_apply_btn));
        assertEquals("请选择所需参数", ShadowToast.getTextOfLatestToast());

        RecyclerView list = order.findViewById(R.id.generate_recycler);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shop_apply_json_layout));
        Intent pick = shadowOf(order).getNextStartedActivity();
        ShopApplyFieldsActivity fields = Robolectric.buildActivity(ShopApplyFieldsActivity.class, pick).setup().get();
        ListView rows = fields.findViewById(R.id.mListView);
        shadowOf(Looper.getMainLooper()).idle();
        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(0));
        tap(fields.findViewById(R.id.define));
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(fields).getResultIntent());
        // the row redraws and its purpose is typed: the chosen fields stay with the item sent
        frame(list);
        ((EditText) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.apply_scenes_et)).setText("人口统计");
        assertEquals("已选", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shop_apply_json_text)).getText().toString());
        assertEquals(3, ((GenerateListOrderAdapter) list.getAdapter()).getCarts().get(0).getApply_fields().size());

        tap(order.findViewById(R.id.shop_apply_btn));
        waitFor(order::isFinishing);
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        ShoppingCartActivity again = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView left = again.findViewById(R.id.recyclerview);
        // the answer has come when the expired list is hidden; only the item not ordered is left
        waitFor(() -> again.findViewById(R.id.expired_text).getVisibility() == View.GONE);
        assertEquals(1, left.getAdapter().getItemCount());
    }

    /** The server refuses an order the balance can't pay: its message shows and the screen stays. */
    @Test
    public void anOrderBeyondTheBalanceIsRefused() throws Exception {
        login("wangwu", "wang1234");
        GenerateListOrderActivity order = orderFromCart(0, "2"); // 60.00, beyond his 50.00
        ((EditText) order.findViewById(R.id.apply_contact_person_et)).setText("王五");
        ((EditText) order.findViewById(R.id.apply_contact_phone_et)).setText("13800000004");
        tap(order.findViewById(R.id.shop_apply_btn));
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
    }

    /** Adds the products, selects the cart row at this position and opens the order screen with it. */
    private static GenerateListOrderActivity orderFromCart(int row, String... shopIds) {
        for (String id : shopIds) addFromDetails(id);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView cartList = cart.findViewById(R.id.recyclerview);
        waitFor(() -> cartList.getAdapter().getItemCount() == shopIds.length);
        frame(cartList);
        cartList.getChildAt(row).findViewById(R.id.cartCheckBox).performClick();
        tap(cart.findViewById(R.id.cart_go_application));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(GenerateListOrderActivity.class.getName(), next.getComponent().getClassName());

        GenerateListOrderActivity order = Robolectric.buildActivity(GenerateListOrderActivity.class, next).setup().get();
        RecyclerView list = order.findViewById(R.id.generate_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        frame(list);
        return order;
    }

    /** Lays the list out, as the next frame would: the adapter binds its rows then. */
    private static void frame(RecyclerView list) {
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
    }
}

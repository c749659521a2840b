/*
 * Checks the order list for a signed-in account under Robolectric's paused looper. It loads the
 * orders of the state tab given by the order_type extra, reloads when another tab is selected, and
 * cancels a pending order from its row through a confirmation dialog.
 */
package com.evridex.datashopapp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.evridex.datashopapp.R;

import com.evridex.datashopapp.activity.order.OrderListActivity;
import com.evridex.datashopapp.cart.CartTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderListTest extends CartTestSupport {
    @Before
    public void signIn() {
        login("lisi", "lisi1234");
    }

    /** MyFragment's "pending" shortcut opens the list on that tab; another tab reloads by its state, here empty. */
    @Test
    public void theListFollowsTheStateTab() throws Exception {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("order_type", 1)).setup().get();
        waitFor(() -> orders.getmList().size() == 1);
        // On tab 1 the seed gives this account a single pending order.
        assertEquals("O1002", orders.getmList().get(0).getOrder_id());

        // Selecting tab 2 triggers a fresh load for that state; the seed has nothing there, so the
        // empty view must show.
        orders.getTabLayout().getTabAt(2).select();
        waitFor(() -> orders.getmList().isEmpty());
        assertEquals(View.VISIBLE, orders.getEmptyView().getVisibility());
    }

    /** A pending order is cancelled from its row after the confirmation; the pending tab empties. */
    @Test
    public void aPendingOrderIsCancelled() throws Exception {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("order_type", 1)).setup().get();
        waitFor(() -> orders.getmList().size() == 1);
        ListView list = orders.getListView();
        // The row's action button is tapped, which opens the dialog read on the next line.
        tap(list.getChildAt(0).findViewById(R.id.order_application_item));
        Button confirm = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        // 确定 is drawn in a colour, not white on the white dialog
        assertNotEquals(Color.WHITE, confirm.getCurrentTextColor());
        tap(confirm);
        // The list empties after the cancel answer, and only then is the toast read.
        waitFor(() -> orders.getmList().isEmpty());
        assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());
    }
}

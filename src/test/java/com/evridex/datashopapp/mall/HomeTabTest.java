/*
 * Checks the home tab of the main screen once its data has loaded: three popular and three new
 * products, an app count of 3, and a category strip with five entries. A second test signs in as
 * admin and checks the unread-message banner and the link to the operation control screen.
 */
package com.evridex.datashopapp.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.mall.ShopListActivity;
import com.evridex.datashopapp.activity.message.MessageCenterActivity;
import com.evridex.datashopapp.activity.operate.OperationControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends MallTestSupport {

    /**
     * Returns 0 when no adapter is set yet, so the helper can be polled before loading finishes
     * without hitting a null adapter.
     */
    private static int count(MainActivity main, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void homeShowsHotNewAndStatisticsAndTheCategoryStripOpensItsList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on all three values together, so the assertions below see the loaded screen.
        await(() -> count(main, R.id.rv_popular) == 3 && count(main, R.id.rv_new) == 3
                && !((TextView) main.findViewById(R.id.home_shop_app)).getText().toString().isEmpty());

        assertEquals(3, count(main, R.id.rv_popular));
        assertEquals(3, count(main, R.id.rv_new));
        assertEquals("3", ((TextView) main.findViewById(R.id.home_shop_app)).getText().toString());
        assertEquals(5, count(main, R.id.rv_application));

        RecyclerView strip = main.findViewById(R.id.rv_application);
        // Position 0 of the strip must already be laid out. Tapping it starts the product list
        // with service_type 1.
        tap(strip.findViewHolderForAdapterPosition(0).itemView);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("service_type", 0));
    }

    @Test
    public void signedInAdminSeesUnreadMessagesAndReachesTheOperationCentre() {
        login("admin", "admin123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView first = main.findViewById(R.id.unread_message_tv1);
        // The first unread line gets its text only after the messages arrive, so non-empty text is
        // the signal to go on.
        await(() -> first.getText().length() > 0);

        assertEquals(View.VISIBLE, main.findViewById(R.id.unread_message_layout).getVisibility());
        // Each unread line must start with the bracket 【.
        assertTrue(first.getText().toString().startsWith("【"));
        tap(first);
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // home_data_go_now_tv opens the operation control screen.
        tap(main.findViewById(R.id.home_data_go_now_tv));
        assertEquals(OperationControlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

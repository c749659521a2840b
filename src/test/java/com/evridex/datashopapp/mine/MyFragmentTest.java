/*
 * Checks the mine tab for three accounts: an ordinary user, an admin and a personal user. openMine
 * signs in, builds the main screen, selects tab 3 and waits until the fragment has a view. Each
 * test then awaits the profile text, because it arrives after the view exists, and checks which
 * sections show and which screen a tapped row starts.
 */
package com.evridex.datashopapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.mine.MyWalletActivity;
import com.evridex.datashopapp.activity.order.OrderListActivity;
import com.evridex.datashopapp.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends MineTestSupport {

    private MyFragment openMine(String user, String password) throws Exception {
        MineTestSupport.login(user, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is selected by calling onTabSelected directly, and the fragment is read from the
        // activity's myFragment field, so both must stay reachable from this package.
        main.onTabSelected(3);
        // Both checks are needed, because the field can be set before the fragment's view exists.
        MineTestSupport.await(() -> main.myFragment != null && main.myFragment.getView() != null);
        return main.myFragment;
    }

    @Test
    public void showsTheUserAndOpensTheWallet() throws Exception {
        MyFragment mine = openMine("zhangsan", "zhang123");
        TextView name = mine.getView().findViewById(R.id.my_name);
        assertTrue(MineTestSupport.await(() -> "张三".contentEquals(name.getText())));
        assertEquals("交通运输局", ((TextView) mine.getView().findViewById(R.id.my_company)).getText().toString());
        // This account has no order section, while the personal account below does have a demand
        // section.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.my_order_layout).getVisibility());

        tap(mine.getView().findViewById(R.id.my_wallet_layout));
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAdminSeesTheDemandReview() throws Exception {
        MyFragment mine = openMine("admin", "admin123");
        View review = mine.getView().findViewById(R.id.my_demand_manage_layout);
        assertTrue(MineTestSupport.await(() -> review.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aPersonalUserSeesTheNameBlockDemandsAndOrders() throws Exception {
        MyFragment mine = openMine("wangwu", "wang1234");
        TextView name = mine.getView().findViewById(R.id.my_personal_name);
        assertTrue(MineTestSupport.await(() -> "王五".contentEquals(name.getText())));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.my_personal_layout).getVisibility());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.my_demand_layout).getVisibility());

        tap(mine.getView().findViewById(R.id.my_pending_layout));
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching; the pending row asks
        // for order type 1.
        assertEquals(1, next.getIntExtra("order_type", -1));
    }
}

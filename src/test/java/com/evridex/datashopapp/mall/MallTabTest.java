/*
 * Checks the mall tab of the main screen: its product list, the tab strip that changes the sort
 * order, and paging by pull and by scroll. openMallTab selects bottom tab 2, finds the
 * ShopFragment by its class-name tag and waits for a first page of four products. Both tests build
 * on that state through the main and shop fields. The second test fires the refresh listener
 * directly through reflection, then scrolls to the last row and drags upward to load another page.
 */
package com.evridex.datashopapp.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.evridex.component.view.RefreshLayout;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.mall.ShopDetailsActivity;
import com.evridex.datashopapp.fragment.ShopFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MallTabTest extends MallTestSupport {

    /**
     * Set by openMallTab, so each test must call that method first.
     */
    private MainActivity main;
    private ShopFragment shop;

    private void openMallTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottom_navibar)).selectTab(2);
        await(() -> main.getSupportFragmentManager().findFragmentByTag(ShopFragment.class.getName()) != null);
        shop = (ShopFragment) main.getSupportFragmentManager().findFragmentByTag(ShopFragment.class.getName());
        await(() -> shop.getmList().size() == 4);
    }

    /**
     * Selects a sort tab and returns the first product name once the list has reloaded with four
     * items.
     */
    private String firstAfterTab(int tab) {
        ((TabLayout) main.findViewById(R.id.m_tab_product)).getTabAt(tab).select();
        // The old first name is kept so the wait can tell a reloaded list from the previous one.
        // If the list is empty it is null, and equals(null) is false, so any name then ends the
        // wait.
        String before = shop.getmList().isEmpty() ? null : shop.getmList().get(0).getName();
        await(() -> shop.getmList().size() == 4 && !shop.getmList().get(0).getName().equals(before));
        return shop.getmList().get(0).getName();
    }

    @Test
    public void theFourOrdersOfTheTabStripSortTheProducts() {
        openMallTab();
        assertEquals("公交实时到站", shop.getmList().get(0).getName());
        // Each sort tab puts a different product first, so the first name shows which order was
        // applied.
        assertEquals("空气质量监测", firstAfterTab(1));
        assertEquals("人口基础信息查询", firstAfterTab(2));
        assertEquals("企业登记信息", firstAfterTab(3));

        // Touching row 0 of the sorted list opens the product details.
        touchRow(shop.getmListView(), 0);
        assertEquals(ShopDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsThePageAndPagingPastTheEndKeepsTheList() throws Exception {
        openMallTab();
        RefreshLayout refresh = shop.getRefreshLayout();
        // The listener is read from SwipeRefreshLayout's private mListener field, which
        // RefreshLayout inherits, so onRefresh can be called without a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Clearing the list first shows that the four products come back from the reload and not
        // from the earlier page.
        shop.getmList().clear();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> shop.getmList().size() == 4);
        assertEquals(4, shop.getmList().size());

        // Row 3 is the last of four, so selecting it puts the list at its end before the upward
        // drag.
        shop.getmListView().setSelection(3);
        await(() -> shop.getmListView().getLastVisiblePosition() == 3);
        long t = SystemClock.uptimeMillis();
        // A down event at y 800 and an up event at y 600 with the same time stamp make a 200-pixel
        // upward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
        // The test waits until page 2 is reached and refreshing has stopped. The list must still
        // hold four rows afterwards.
        await(() -> shop.getmPage() == 2 && !refresh.isRefreshing());
        assertEquals(2, shop.getmPage());
        assertEquals(4, shop.getmList().size());
    }
}

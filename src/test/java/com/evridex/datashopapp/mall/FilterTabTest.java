/*
 * Opens the filter tab of the main screen and checks its two-level category browser. The four
 * first-level types become vertical tabs, and each tab shows two labels. Tapping a label under the
 * first tab starts the product list with that tab's type and the label's code. After the third tab
 * is selected, a label starts the app shop list instead.
 */
package com.evridex.datashopapp.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.mall.AppShopListActivity;
import com.evridex.datashopapp.activity.mall.ShopListActivity;
import com.evridex.datashopapp.fragment.FilterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.verticaltablayout.VerticalTabLayout;

@RunWith(RobolectricTestRunner.class)
public class FilterTabTest extends MallTestSupport {

    @Test
    public void firstTypesBecomeTabsAndALabelOpensItsProductsOrTheAppShop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottom_navibar)).selectTab(1);
        await(() -> main.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName()) != null);
        View filter = main.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName()).getView();
        VerticalTabLayout tabs = filter.findViewById(R.id.tabLayout);
        RecyclerView labels = filter.findViewById(R.id.recyclerView);
        // The result of await is not checked here, so the counts are asserted again below.
        await(() -> tabs.getChildCount() == 4 && labels.getAdapter().getItemCount() == 2);
        assertEquals(4, tabs.getChildCount());
        assertEquals(2, labels.getAdapter().getItemCount());

        tapRow(labels, 1);
        Intent products = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), products.getComponent().getClassName());
        // These extras are the type and second-level code the label passes on: service_type 1 and
        // serviceType2s "12".
        assertEquals(1, products.getIntExtra("service_type", 0));
        assertEquals("12", products.getStringExtra("serviceType2s"));

        tabs.setTabSelected(2);
        await(() -> labels.getAdapter().getItemCount() == 2 && labels.findViewHolderForAdapterPosition(1) != null);
        tapRow(labels, 1);
        Intent apps = shadowOf(main).getNextStartedActivity();
        assertEquals(AppShopListActivity.class.getName(), apps.getComponent().getClassName());
        // The app shop list gets its product type through the product_type extra.
        assertEquals("应用商店", apps.getStringExtra("product_type"));
    }
}

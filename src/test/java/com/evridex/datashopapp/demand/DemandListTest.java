package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.activity.demand.DemandListActivity;
import com.evridex.datashopapp.activity.demand.DemandManageActivity;
import com.evridex.datashopapp.activity.demand.DemandPublishActivity;
import com.evridex.datashopapp.views.DemandListRefreshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemandListTest extends DemandTestSupport {

    /** Once every answer has landed (an earlier tab's may come last), the list holds this many rows. */
    private static boolean rows(DemandListRefreshActivity<?, ?> activity, int count) throws InterruptedException {
        return await(() -> answered()
                && activity.getAdapter() != null && activity.getAdapter().getCount() == count);
    }

    /** Taps the selected tab and picks an option of its filter popup. */
    private static void filter(View tab, int option) {
        tab.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.gridView);
        grid.performItemClick(null, option, option);
    }

    @Test
    public void myDemandsAreListedFilteredAndClosed() throws Exception {
        login("zhangsan", "zhang123");
        DemandListActivity activity = Robolectric.buildActivity(DemandListActivity.class).setup().get();
        assertTrue(rows(activity, 1));
        assertEquals("R1001", activity.getmList().get(0).getRequirement_code());

        activity.getListView().performItemClick(null, 0, 0);
        assertEquals(DemandDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getReleaseDemandText().performClick();
        assertEquals(DemandPublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        filter(activity.getLinTab1(), 4); // 已完成
        assertTrue(rows(activity, 0));
        filter(activity.getLinTab1(), 1); // 待处理
        assertTrue(rows(activity, 1));

        View row = activity.getAdapter().getView(0, null, activity.getListView());
        row.findViewById(R.id.demand_close_item).performClick();
        assertTrue(rows(activity, 0));
        filter(activity.getLinTab1(), 0);
        assertTrue(await(() -> activity.getmList().size() == 1 && activity.getmList().get(0).getState() == 6));
    }

    @Test
    public void theManagerSeesAllAndReceivedDemands() throws Exception {
        login("admin", "admin123");
        DemandManageActivity activity = Robolectric.buildActivity(DemandManageActivity.class).setup().get();
        assertTrue(rows(activity, 1));
        activity.getLinTab2().performClick();
        assertTrue(rows(activity, 0));
        activity.getLinTab3().performClick();
        assertTrue(rows(activity, 1));
        filter(activity.getLinTab3(), 3); // 已完成
        assertTrue(rows(activity, 0));
    }

    @Test
    public void theListIsEmptyWhenTheSignInHasLapsed() throws Exception {
        DemandListActivity activity = Robolectric.buildActivity(DemandListActivity.class).setup().get();
        assertTrue(rows(activity, 0));
        assertEquals("暂无最新数据", activity.getRefreshFragment().emptyTxt.getText().toString());
    }
}

/*
 * Checks the demand list screens against the test server. DemandListActivity shows the signed-in
 * user's own demands under tab 1 and those sent to them under tab 2, with a close button only on
 * their own. DemandManageActivity shows all demands to a manager across three tabs. rows waits
 * until every request has been answered and the list has the expected count. filter taps a tab and
 * touches an option of its popup grid by index, with the state each index selects noted beside the
 * call.
 */
package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.activity.demand.DemandListActivity;
import com.evridex.datashopapp.activity.demand.DemandManageActivity;
import com.evridex.datashopapp.activity.demand.DemandPublishActivity;
import com.evridex.datashopapp.views.DemandListRefreshActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemandListTest extends DemandTestSupport {

    /** Once every answer has landed (an earlier tab's may come last), the list holds this many rows. */
    private static boolean rows(DemandListRefreshActivity<?, ?> activity, int count) throws InterruptedException {
        // The count alone could match a list that a late answer is about to replace, so answered()
        // is required as well.
        return await(() -> answered()
                && activity.getAdapter() != null && activity.getAdapter().getCount() == count);
    }

    /** Taps the selected tab and picks an option of its filter popup. */
    private static void filter(View tab, int option) {
        tap(tab);
        // The filter options sit in the grid of the most recent popup window the application
        // showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touchRow(popup.getContentView().findViewById(R.id.gridView), option);
    }

    @Test
    public void myDemandsAreListedFilteredAndClosed() throws Exception {
        login("zhangsan", "zhang123");
        DemandListActivity activity = Robolectric.buildActivity(DemandListActivity.class).setup().get();
        // zhangsan has exactly one demand, R1001.
        assertTrue(rows(activity, 1));
        assertEquals("R1001", activity.getmList().get(0).getRequirement_code());

        // Touching a row and tapping the release text each start a screen; only the started
        // intents are checked, not the screens.
        touchRow(activity.getListView(), 0);
        assertEquals(DemandDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.getReleaseDemandText());
        assertEquals(DemandPublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        filter(activity.getLinTab1(), 4); // 已完成
        assertTrue(rows(activity, 0));
        filter(activity.getLinTab1(), 1); // 待处理
        assertTrue(rows(activity, 1));

        // Closing the row takes it out of the pending filter; it then shows up under 已关闭 with that
        // state name.
        tap(activity.getListView().getChildAt(0).findViewById(R.id.demand_close_item));
        assertTrue(rows(activity, 0));
        filter(activity.getLinTab1(), 7); // 已关闭
        assertTrue(rows(activity, 1));
        assertEquals("已关闭", activity.getmList().get(0).getState_name());
    }

    @Test
    public void onlyMyOwnDemandsOfferClosing() throws Exception {
        login("admin", "admin123");
        // The admin's own demand is submitted straight through the presenter with a JSON body,
        // skipping the form; settle lets the answer land before the list loads.
        Robolectric.buildActivity(DemandPublishActivity.class).setup().get().getPresenter().submitDemand(new JSONObject()
                .put("name", "路网数据").put("describe", "全市路网").put("receive_subject", "2").put("receive_subject_type", 0));
        settle();
        DemandListActivity activity = Robolectric.buildActivity(DemandListActivity.class).setup().get();
        assertTrue(rows(activity, 1));
        // The looper is drained so the rows are laid out before their close buttons are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The admin's own demand offers closing, while R1001 under tab 2 belongs to someone else
        // and hides the button.
        assertEquals(View.VISIBLE, activity.getListView().getChildAt(0).findViewById(R.id.demand_close_item).getVisibility());
        tap(activity.getLinTab2()); // R1001, sent to the admin's department
        assertTrue(rows(activity, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("R1001", activity.getmList().get(0).getRequirement_code());
        assertEquals(View.GONE, activity.getListView().getChildAt(0).findViewById(R.id.demand_close_item).getVisibility());
    }

    @Test
    public void theManagerSeesAllRejectedAndReceivedDemands() throws Exception {
        login("admin", "admin123");
        DemandDetailActivity detail = detail(1, "receive");
        assertTrue(shows(detail, "待处理"));
        // Setting state 5 through the presenter makes the detail show 已驳回, which the manager then
        // finds only under that filter.
        detail.getPresenter().updateDemandState("R1001", 5);
        assertTrue(shows(detail, "已驳回"));

        DemandManageActivity activity = Robolectric.buildActivity(DemandManageActivity.class).setup().get();
        assertTrue(rows(activity, 1));
        filter(activity.getLinTab1(), 5); // 已确认
        assertTrue(rows(activity, 0));
        filter(activity.getLinTab1(), 6); // 已驳回
        assertTrue(rows(activity, 1));
        assertEquals("已驳回", activity.getmList().get(0).getState_name());
        // The manager's second tab holds nothing, while the third holds the one demand; filtering
        // the third by 已完成 empties it.
        tap(activity.getLinTab2());
        assertTrue(rows(activity, 0));
        tap(activity.getLinTab3());
        assertTrue(rows(activity, 1));
        filter(activity.getLinTab3(), 3); // 已完成
        assertTrue(rows(activity, 0));
    }

    @Test
    public void theListIsEmptyWhenTheSignInHasLapsed() throws Exception {
        // No one is signed in here, so the list stays empty and the refresh fragment shows its
        // empty text.
        DemandListActivity activity = Robolectric.buildActivity(DemandListActivity.class).setup().get();
        assertTrue(rows(activity, 0));
        assertEquals("暂无最新数据", activity.getRefreshFragment().emptyTxt.getText().toString());
    }
}

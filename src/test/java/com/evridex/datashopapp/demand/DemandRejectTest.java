/*
 * Tests the reject path of demand R1001 as the admin account, which signs in before each test.
 * rejectFrom checks that the demand is pending, taps close on the detail screen and builds the
 * reject screen from the intent that tap started. One test rejects with a reason and a file, then
 * reloads the detail screen to see the rejected status and two new chat entries. The other test
 * checks that a reason is required, and that once the demand has been accepted a later rejection
 * is refused with a toast.
 */
package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.activity.demand.DemandRejectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemandRejectTest extends DemandTestSupport {

    @Before
    public void signIn() throws Exception {
        login("admin", "admin123");
    }

    private static DemandRejectActivity rejectFrom(DemandDetailActivity detail) throws InterruptedException {
        // The state is checked before the tap, so the test fails here if the demand is not
        // pending.
        assertTrue(shows(detail, "待处理"));
        tap(detail.findViewById(R.id.demand_close_or_complete_detail));
        // getNextStartedActivity consumes the intent, so the reject screen must be built from this
        // same intent object.
        Intent reject = shadowOf(detail).getNextStartedActivity();
        assertEquals(DemandRejectActivity.class.getName(), reject.getComponent().getClassName());
        return Robolectric.buildActivity(DemandRejectActivity.class, reject).setup().get();
    }

    @Test
    public void theReceiverRejectsWithAReasonAndAFile() throws Exception {
        DemandRejectActivity activity = rejectFrom(detail(1, "receive"));
        ((TextView) activity.findViewById(R.id.confirm_refutation_edt)).setText("数据不在本局职责范围");
        tap(activity.findViewById(R.id.confirm_refutation_add_file));
        pickFile(activity, "scope.png");

        tap(activity.findViewById(R.id.confirm_refutation_commit));
        assertTrue(await(activity::isFinishing));
        // A fresh detail screen loads the demand again instead of relying on the old screen to
        // update.
        DemandDetailActivity after = detail(1, "receive");
        assertTrue(shows(after, "已驳回"));
        RecyclerView chat = after.findViewById(R.id.demand_recyclerView);
        assertEquals(2, chat.getAdapter().getItemCount()); // the reason and its file
    }

    @Test
    public void aReasonIsNeededAndAHandledDemandCannotBeRejected() throws Exception {
        DemandDetailActivity detail = detail(1, "receive");
        DemandRejectActivity activity = rejectFrom(detail);
        // With an empty description the commit stops at the first check and shows a toast asking
        // for a detailed description.
        tap(activity.findViewById(R.id.confirm_refutation_commit));
        assertEquals("请输入详细描述", ShadowToast.getTextOfLatestToast());

        // Meanwhile the still-open detail screen accepts the demand. The reject screen was built
        // while the demand was pending, but now it submits against a demand that is in process.
        tap(detail.findViewById(R.id.demand_commit_detail));
        assertTrue(shows(detail, "处理中"));
        ((TextView) activity.findViewById(R.id.confirm_refutation_edt)).setText("太晚了");
        tap(activity.findViewById(R.id.confirm_refutation_commit));
        // The refusal toast is awaited rather than read at once, because it only appears after the
        // commit has been answered.
        assertTrue(await(() -> "当前状态不能执行该操作".equals(ShadowToast.getTextOfLatestToast())));
    }
}

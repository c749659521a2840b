/*
 * Walks a demand through its states on the detail screen, signed in by default as admin on the
 * receiving side. Acceptance moves the state from 待处理 to 处理中 and hides the accept and reject
 * buttons. The receiver can then discuss with a file attached and finish. The poster can confirm
 * the finished demand, and an accepted demand can be handed over to an enterprise through the
 * publish screen. A user with no part in the demand sees an empty status. accept is shared by
 * every test, so each starts from an accepted demand 1.
 */
package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.activity.demand.DemandPublishActivity;
import com.evridex.datashopapp.activity.demand.DemandResultActivity;
import com.evridex.datashopapp.activity.demand.FileSeeActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemandDetailTest extends DemandTestSupport {

    @Before
    public void signIn() throws Exception {
        login("admin", "admin123");
    }

    /**
     * Zero while the chat has no adapter yet, so a wait can poll before the first answer lands.
     */
    private static int rows(DemandDetailActivity activity) {
        RecyclerView chat = activity.findViewById(R.id.demand_recyclerView);
        return chat.getAdapter() == null ? 0 : chat.getAdapter().getItemCount();
    }

    private static void accept(DemandDetailActivity activity) throws InterruptedException {
        // A new demand must be pending and offer 接收 on the commit button before it is tapped.
        assertTrue(shows(activity, "待处理"));
        assertEquals("接收", ((TextView) activity.findViewById(R.id.demand_commit_detail)).getText().toString());
        tap(activity.findViewById(R.id.demand_commit_detail));
        assertTrue(shows(activity, "处理中"));
        // the acceptance message and the reload run side by side: both answers land before the next step
        settle();
        assertFalse(activity.findViewById(R.id.demand_commit_detail).isShown()); // 接收 and 驳回 are gone
    }

    @Test
    public void theReceiverAcceptsDiscussesWithAFileAndFinishes() throws Exception {
        DemandDetailActivity activity = detail(1, "receive");
        accept(activity);
        // Right after acceptance the chat holds a single row.
        assertTrue(await(() -> rows(activity) == 1));

        ((TextView) activity.findViewById(R.id.demand_detail_edit)).setText("样例数据见附件");
        tap(activity.findViewById(R.id.demand_detail_add_file));
        // The file name carries a space, so the name must survive the round trip through the
        // server intact.
        pickFile(activity, "样例 数据.csv");
        tap(activity.findViewById(R.id.demand_send_file_button));
        assertTrue(await(() -> rows(activity) == 3)); // the message and its file
        // the stored file shows under the name it was sent with, and downloads into the reader
        assertEquals("样例 数据", ((TextView) chatRow(activity, 2).findViewById(R.id.right_file_content)).getText().toString());
        tap(chatRow(activity, 2).findViewById(R.id.right_file_layout));
        // The row shows the name without its extension, but the viewer screen gets the full name,
        // extension included, as its title.
        Intent see = shadowOf(activity).getNextStartedActivity();
        assertEquals("样例 数据.csv", see.getStringExtra("title"));
        ViewGroup root = Robolectric.buildActivity(FileSeeActivity.class, see).setup().get().findViewById(R.id.rl_root);
        // The reader view is added as the last child of the root once the file has downloaded, so
        // the wait ends only after the download.
        assertTrue(await(() -> root.getChildAt(root.getChildCount() - 1) instanceof TbsReaderView));

        // Once accepted, the first right-hand title button reads 完成; tapping it moves the demand
        // to 已完成.
        assertEquals("完成", activity.getRightButton1().getText().toString());
        tap(activity.getRightButton1());
        assertTrue(shows(activity, "已完成"));
    }

    @Test
    public void thePosterConfirmsAFinishedDemand() throws Exception {
        DemandDetailActivity receiver = detail(1, "receive");
        accept(receiver);
        tap(receiver.getRightButton1()); // 完成
        assertTrue(shows(receiver, "已完成"));

        // The poster signs in, and the same demand opened from the posting side offers 确认完成, which
        // moves it to 已确认.
        login("zhangsan", "zhang123");
        DemandDetailActivity poser = detail(1, "pose");
        assertTrue(shows(poser, "已完成"));
        assertEquals("确认完成", ((TextView) poser.findViewById(R.id.demand_commit_detail)).getText().toString());
        tap(poser.findViewById(R.id.demand_commit_detail));
        assertTrue(shows(poser, "已确认"));
    }

    @Test
    public void anAcceptedDemandIsHandedOverToAnEnterprise() throws Exception {
        accept(detail(1, "receive"));
        DemandDetailActivity detail = detail(2, "receive");
        // Demand 2 shows two chat rows; the second is a notice whose text carries a clickable
        // span.
        assertTrue(await(() -> rows(detail) == 2));
        TextView notice = chatRow(detail, 1).findViewById(R.id.tv_left_content);
        // The notice must be on screen with a height, so the span is really visible before it is
        // invoked.
        assertTrue(notice.isShown() && notice.getHeight() > 0);
        Spanned text = (Spanned) notice.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(notice); // 立即转派
        Intent transfer = shadowOf(detail).getNextStartedActivity();
        assertEquals(DemandPublishActivity.class.getName(), transfer.getComponent().getClassName());

        // The publish screen is built from the handover intent and fills in the demand's type from
        // the server, hence the wait for 行业数据.
        DemandPublishActivity publish = Robolectric.buildActivity(DemandPublishActivity.class, transfer).setup().get();
        TextView type = publish.findViewById(R.id.demand_publish_type_tv);
        assertTrue(await(() -> "行业数据".equals(type.getText().toString())));
        tap(publish.findViewById(R.id.demand_transfer_tv));
        ListView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        touchRow(kinds, 0); // 企业
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((TextView) chooser.findViewById(R.id.autocomplete_textview)).setText("星河科技有限公司");
        // Confirming the typed enterprise name submits the handover; the publish screen finishes
        // and starts the result screen.
        tap(chooser.findViewById(R.id.txt_confirm));
        assertTrue(await(publish::isFinishing));
        DemandResultActivity result = Robolectric.buildActivity(DemandResultActivity.class, shadowOf(publish).getNextStartedActivity()).setup().get();
        assertEquals("转派成功", ((TextView) result.findViewById(R.id.tips)).getText().toString());
        // The handover also closes the detail screen it came from, and demand 1 now reads 已分派.
        assertTrue(detail.isFinishing());
        assertTrue(shows(detail(1, "receive"), "已分派"));
    }

    @Test
    public void aMessageNeedsTextAndAStrangerSeesNoDetail() throws Exception {
        DemandDetailActivity activity = detail(1, "receive");
        accept(activity);
        // An empty message is refused locally with a toast, before any request.
        tap(activity.findViewById(R.id.demand_send_file_button));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        login("lisi", "lisi1234");
        DemandDetailActivity stranger = detail(1, "receive");
        // All answers must land before the status is read, so an empty status means the stranger
        // got no detail rather than that it is still loading.
        settle();
        assertEquals("", ((TextView) stranger.findViewById(R.id.demand_status_detail)).getText().toString());
    }
}

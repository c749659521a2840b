package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.activity.demand.DemandPublishActivity;
import com.evridex.datashopapp.activity.demand.DemandResultActivity;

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

    private static int rows(DemandDetailActivity activity) {
        RecyclerView chat = activity.findViewById(R.id.demand_recyclerView);
        return chat.getAdapter() == null ? 0 : chat.getAdapter().getItemCount();
    }

    private static void accept(DemandDetailActivity activity) throws InterruptedException {
        assertTrue(shows(activity, "待处理"));
        assertEquals("接收", ((TextView) activity.findViewById(R.id.demand_commit_detail)).getText().toString());
        activity.findViewById(R.id.demand_commit_detail).performClick();
        assertTrue(shows(activity, "处理中"));
    }

    @Test
    public void theReceiverAcceptsDiscussesWithAFileAndFinishes() throws Exception {
        DemandDetailActivity activity = detail(1, "receive");
        accept(activity);
        assertTrue(await(() -> rows(activity) == 1));

        ((TextView) activity.findViewById(R.id.demand_detail_edit)).setText("样例数据见附件");
        activity.findViewById(R.id.demand_detail_add_file).performClick();
        pickFile(activity, "水质_日报.csv");
        activity.findViewById(R.id.demand_send_file_button).performClick();
        assertTrue(await(() -> rows(activity) == 3)); // the message and its file
        // the stored file shows and opens under the name it was sent with
        assertEquals("水质_日报", ((TextView) chatRow(activity, 2).findViewById(R.id.right_file_content)).getText().toString());
        chatRow(activity, 2).findViewById(R.id.right_file_layout).performClick();
        assertEquals("水质_日报.csv", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

        assertEquals("完成", activity.getRightButton1().getText().toString());
        activity.getRightButton1().performClick();
        assertTrue(shows(activity, "已完成"));
    }

    @Test
    public void anAcceptedDemandIsHandedOverToAnEnterprise() throws Exception {
        accept(detail(1, "receive"));
        DemandDetailActivity detail = detail(2, "receive");
        assertTrue(await(() -> rows(detail) == 2));
        Spanned notice = (Spanned) ((TextView) chatRow(detail, 1).findViewById(R.id.tv_left_content)).getText();
        notice.getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(null);
        Intent transfer = shadowOf(detail).getNextStartedActivity();
        assertEquals(DemandPublishActivity.class.getName(), transfer.getComponent().getClassName());

        DemandPublishActivity publish = Robolectric.buildActivity(DemandPublishActivity.class, transfer).setup().get();
        TextView type = publish.findViewById(R.id.demand_publish_type_tv);
        assertTrue(await(() -> "行业数据".equals(type.getText().toString())));
        publish.findViewById(R.id.demand_transfer_tv).performClick();
        ListView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        kinds.performItemClick(null, 0, 0); // 企业
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((TextView) chooser.findViewById(R.id.autocomplete_textview)).setText("星河科技有限公司");
        chooser.findViewById(R.id.txt_confirm).performClick();
        assertTrue(await(publish::isFinishing));
        DemandResultActivity result = Robolectric.buildActivity(DemandResultActivity.class, shadowOf(publish).getNextStartedActivity()).setup().get();
        assertEquals("转派成功", ((TextView) result.findViewById(R.id.tips)).getText().toString());
        assertTrue(detail.isFinishing());
        assertTrue(shows(detail(1, "receive"), "已分派"));
    }

    @Test
    public void aMessageNeedsTextAndAStrangerSeesNoDetail() throws Exception {
        DemandDetailActivity activity = detail(1, "receive");
        assertTrue(shows(activity, "待处理"));
        ((TextView) activity.findViewById(R.id.demand_detail_edit)).setText("");
        activity.findViewById(R.id.demand_send_file_button).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        login("lisi", "lisi1234");
        DemandDetailActivity stranger = detail(1, "receive");
        settle();
        assertEquals("", ((TextView) stranger.findViewById(R.id.demand_status_detail)).getText().toString());
    }
}

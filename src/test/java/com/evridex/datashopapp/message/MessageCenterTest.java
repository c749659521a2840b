/*
 * Drives the message center, message detail and home screen as Robolectric activities for a
 * signed-in account, checking list rows, the unread count and which screen each tap starts. Each
 * test builds an activity with setup, which starts its load, and passes await a condition on
 * adapter counts, visibility or text before it asserts. Robolectric records started activities
 * instead of running them, so the tests take the intent from getNextStartedActivity, build the
 * next screen from it, and return results with receiveResult. The expected counts depend on the
 * server's data for the account: two unread messages and three in all.
 */
package com.evridex.datashopapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.ServerTest;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.message.MessageCenterActivity;
import com.evridex.datashopapp.activity.message.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest extends ServerTest {

    private static ListAdapter list(Activity center) {
        return ((ListView) center.findViewById(R.id.listView)).getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signed in as zhangsan, the message center with his two unread messages loaded. */
    private static MessageCenterActivity zhangsansInbox() throws Exception {
        // Signing in must come before the activity is built, because setup starts the center's
        // load with whatever session is current at that moment.
        login("zhangsan", "zhang123");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // These two rows are the unread tab's content for this account, and the tests below change
        // that content by reading or deleting one.
        await(() -> list(center).getCount() == 2);
        return center;
    }

    @Test
    public void unreadAndAllTabsShowMappedRowsAndTheUnreadCount() throws Exception {
        MessageCenterActivity center = zhangsansInbox();
        assertEquals("2", text(center, R.id.messageUnreadCount));
        // With a null convertView the adapter inflates a new row, so the title and icon come from
        // its mapping of the first message.
        View row = list(center).getView(0, null, center.findViewById(R.id.listView));
        assertEquals("需求消息", ((TextView) row.findViewById(R.id.messageTitle)).getText().toString());
        // getCreatedFromResId gives the resource the drawable was loaded from, which ties this
        // message type to that mipmap.
        assertEquals(R.mipmap.bianji, shadowOf(((ImageView) row.findViewById(R.id.messageIcon)).getDrawable()).getCreatedFromResId());

        // The all tab adds read messages, giving three rows, while the unread count stays at 2.
        tap(center.findViewById(R.id.messageAll));
        await(() -> list(center).getCount() == 3);
        // The await result above is not asserted, so this line is what turns a timeout into a
        // failure.
        assertEquals(3, list(center).getCount());
        assertEquals("2", text(center, R.id.messageUnreadCount));
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndTheListFollows() throws Exception {
        MessageCenterActivity center = zhangsansInbox();
        ListView listView = center.findViewById(R.id.listView);
        listView.performItemClick(null, 0, 0);
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        assertEquals("需求消息", text(detail, R.id.message_title));
        assertEquals("新版本已发布", text(detail, R.id.message_content));
        // Back is sent as a key press, and the detail must answer it with RESULT_OK for the center
        // to reload.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // settle runs before the result so the detail's work finishes before the center reloads;
        // receiveResult then delivers what onActivityResult would get.
        settle();
        shadowOf(center).receiveResult(open, Activity.RESULT_OK, new Intent());
        await(() -> list(center).getCount() == 1);
        assertEquals("1", text(center, R.id.messageUnreadCount));
    }

    @Test
    public void theHomeScreenShowsUnreadMessagesAndFollowsWhatWasRead() throws Exception {
        login("zhangsan", "zhang123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.unread_message_layout).getVisibility() == View.VISIBLE);
        // The first line joins the type and content of the newest unread message, the same pair
        // the detail screen showed in the test above.
        assertEquals("【需求消息】新版本已发布", text(main, R.id.unread_message_tv1));
        // The second line is shown while two messages are unread and is gone with one, as the end
        // of this test checks.
        assertEquals(View.VISIBLE, main.findViewById(R.id.unread_message_tv2).getVisibility());

        tap(main.findViewById(R.id.unread_message_tv1));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, open).setup().get();
        await(() -> list(center).getCount() == 2);
        ((ListView) center.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // Building the detail is enough here, because opening it marks the message read with no
        // back key and no result.
        Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(center).getNextStartedActivity()).setup();
        settle();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> again.findViewById(R.id.unread_message_layout).getVisibility() == View.VISIBLE);
        assertEquals("【订单消息】您的订单O1001已审批通过", text(again, R.id.unread_message_tv1));
        assertEquals(View.GONE, again.findViewById(R.id.unread_message_tv2).getVisibility());
    }

    @Test
    public void signedOutTheServerRefusesAndTheNoMessageHintShows() throws Exception {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        await(() -> center.findViewById(R.id.message_null).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, center.findViewById(R.id.message_null).getVisibility());
        assertEquals(0, list(center).getCount());
    }

    @Test
    public void anEmptyInboxShowsTheEmptyOverlayAndAZeroCount() throws Exception {
        login("lisi", "lisi1234");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        await(() -> "0".equals(text(center, R.id.messageUnreadCount)));
        assertEquals("0", text(center, R.id.messageUnreadCount));
        // The overlay is found by position, as the first child of the refresh layout's parent, so
        // reordering those siblings breaks this line.
        View overlay = ((ViewGroup) center.findViewById(R.id.refreshLayout).getParent()).getChildAt(0);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The no-message hint belongs to the refused load in the test above, so it stays hidden
        // when a load succeeds with nothing.
        assertEquals(View.GONE, center.findViewById(R.id.message_null).getVisibility());
    }

    @Test
    public void aConfirmedLongPressDeletesTheMessage() throws Exception {
        MessageCenterActivity center = zhangsansInbox();
        ListView listView = center.findViewById(R.id.listView);
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list(center).getCount() == 1);
        assertEquals("1", text(center, R.id.messageUnreadCount));

        tap(center.findViewById(R.id.messageAll));
        await(() -> list(center).getCount() == 2);
        // Two of the earlier three remain under the all tab, so the delete reached the server and
        // not just the list.
        assertEquals(2, list(center).getCount());
    }
}

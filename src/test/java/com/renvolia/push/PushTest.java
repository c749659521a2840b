/*
 * Tests the push module under Robolectric. JPush must start only after the privacy policy is
 * agreed, or at once on a later launch. The push receiver must turn JPush broadcasts into the
 * app's own update and message broadcasts. Whether JPush has started is read from the static
 * appContext field of JPushInterface, and the app broadcasts each test receives are collected in
 * received.
 */
package com.renvolia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.evridex.component.app.ModuleApplicaiton;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.launcher.SplashActivity;
import com.evridex.datashopapp.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // appContext is static, so it is reset to null before each test. Otherwise an init from an
        // earlier test would pass the start checks.
        pushContext().set(null, null);
        // One receiver listens for both app actions, so received holds them in the order they
        // arrive.
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        app.registerReceiver(listener, new IntentFilter("com.evridex.jczlapp.push.update"));
        app.registerReceiver(listener, new IntentFilter("com.evridex.jczlapp.push.message"));
    }

    /** The context JPush was started with (null until init). */
    private static Field pushContext() throws Exception {
        Field field = JPushInterface.class.getDeclaredField("appContext");
        field.setAccessible(true);
        return field;
    }

    private void push(Intent intent) {
        app.sendBroadcast(intent);
        // Broadcast delivery is queued on the main looper, so the looper is idled to let the
        // receivers run before the test checks received.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushStartsOnceThePrivacyPolicyIsAgreed() throws Exception {
        // With no isFirst preference stored, the splash screen shows the privacy dialog, and push
        // must not have started yet.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ModuleApplicaiton.getInstance().findIApplication(PushApplication.class.getName()) instanceof PushApplication);
        assertNull(pushContext().get(null));

        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.confirm).performClick();
        assertEquals(app, pushContext().get(null));
    }

    @Test
    public void onALaterStartTheAppStartsPushAtOnce() throws Exception {
        // With isFirst set to false, the app counts as launched before, so calling onCreate again
        // starts JPush with the application context.
        PrefsUtils.putBoolean(app, "isFirst", false);
        app.onCreate();
        assertEquals(app, pushContext().get(null));
    }

    @Test
    public void aReceivedNotificationSendsTheUpdateBroadcast() {
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        assertEquals(1, received.size());
        assertEquals("com.evridex.jczlapp.push.update", received.get(0).getAction());
    }

    @Test
    public void anOpenedNotificationForwardsItsBundleUnderTheMessageAction() {
        // An opened notification is forwarded under the message action, with its notification id
        // and its extra JSON copied unchanged.
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"3\"}"));
        assertEquals(1, received.size());
        assertEquals("com.evridex.jczlapp.push.message", received.get(0).getAction());
        assertEquals(7, received.get(0).getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));
        assertEquals("{\"id\":\"3\"}", received.get(0).getStringExtra(JPushInterface.EXTRA_EXTRA));
    }

    @Test
    public void aBadExtraJsonIsLoggedAndTheOtherKeysStillPrinted() {
        // This custom message has an extra that is not JSON. The parse error is logged under
        // LogUtils, the receiver still logs every key and value and the message text, and no app
        // broadcast is sent.
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "not json")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "hello"));
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtils")) logs.add(item.msg);
        assertTrue(logs.contains("Get message extra JSON error!"));
        assertTrue(logs.toString(), logs.stream().anyMatch(m -> m.startsWith("[PushMsgReceiver] onReceive")
                && m.contains("key:" + JPushInterface.EXTRA_MESSAGE + ", value:hello")));
        assertTrue(logs.contains("[PushMsgReceiver] 接收到推送下来的自定义消息: hello"));
        assertTrue(received.isEmpty());
    }
}

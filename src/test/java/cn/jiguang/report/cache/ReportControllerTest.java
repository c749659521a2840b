/*
 * Robolectric test that seeds a stored tag set in shared preferences and starts ReportController
 * with a context that grants every permission check. It then polls the cached report queue file
 * and expects it to contain the seeded tag.
 */
package cn.jiguang.report.cache;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import cn.jiguang.sdk.storage.CacheStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ReportControllerTest {

    @Test
    public void startCachesTheTagsAndHandsThemToTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit, unlike apply, finishes writing before it returns.
        app.getSharedPreferences("jpush_report_tags", Context.MODE_PRIVATE).edit()
                .putStringSet("tags", Set.of("vip_member")).commit();
        // an app that holds the permission the report asks for
        Context context = new ContextWrapper(app) {
            @Override
            public int checkCallingOrSelfPermission(String permission) {
                return PackageManager.PERMISSION_GRANTED;
            }
        };
        ReportController.start(context);
        JSONObject queue = null;
        // Polls up to 100 times, 50 ms apart (about 5 s), and stops as soon as the file reads as
        // non-null.
        for (int i = 0; i < 100 && queue == null; i++) {
            Thread.sleep(50);
            queue = CacheStore.readFile(app, "report_queue.json");
        }
        // String.valueOf gives "null" when nothing was read, so a missing file fails with that as
        // the message.
        assertTrue(String.valueOf(queue), String.valueOf(queue).contains("vip_member"));
    }
}

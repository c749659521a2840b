/*
 * Checks that a message logged through TraceLogger between init and release is captured once, at
 * INFO level, under the given tag, even when the tag is "Error".
 */
package com.baidu.trace.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TraceLoggerTest {

    @Test
    public void everyMessageIsLoggedAtInfoUnderTheGivenTag() {
        TraceLogger.init();
        TraceLogger.logInfo("Error", "track upload failed");
        TraceLogger.release();
        // ShadowLog keeps the captured android.util.Log calls grouped by tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Error");
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("track upload failed", logs.get(0).msg);
    }
}

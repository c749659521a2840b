/*
 * Runs on the background looper made by ReportController.start() and turns messages into work on
 * the shared controller. Message 1000 starts a refresh cycle guarded by the controller's reporting
 * flag, 1001 and 1002 go to the device cache, and any other code is only logged.
 */
package cn.jiguang.report.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.log.ReportLog;
import cn.jiguang.util.JsonUtils;

final class ReportHandler extends Handler {
    /**
     * Log tag and messages for this handler; the static initializer fills its three entries with
     * the same state and slot sequence ReportController uses.
     */
    private static final String[] strings;
    final ReportController reportManager;

    // Decodes the obfuscated string table.
    static {
        String[] result = new String[3];
        String encoded = "";
        int state = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int pending;
            if (length == 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int index = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mod = index % 5;
                        chars[pos] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 10 : 58 : 103 : 125 : 98));
                        index++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = index;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    if (state != 0) {
                        if (state != 1) {
                            result[slot] = value;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            break;
                        }
                        result[slot] = value;
                        strings = result;
                        break decode;
                    }
                    result[slot] = value;
                    encoded = "";
                    state = 1;
                    slot = 2;
                    break;
                }
                pending = 1;
            }
        }
    }

    /**
     * Messages run on the given looper's thread, and every case reads or writes fields of
     * reportManager.
     */
    public ReportHandler(ReportController reportManager, Looper looper) {
        super(looper);
        this.reportManager = reportManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 0x3E8 is 1000, the message start() posts. The reporting flag turns repeated posts
            // into no-ops until runTask() clears it. When the strings[29] check on the context
            // passes, only tags are refreshed; otherwise packages and device data are.
            case 0x3E8: {
                if (!this.reportManager.reporting) {
                    this.reportManager.reporting = true;
                    if (JsonUtils.isAllowed(this.reportManager.context, ReportController.strings[29])) {
                        this.reportManager.tagCache.refresh();
                    } else {
                        this.reportManager.refreshCaches();
                    }
                }
                return;
            }
            case 0x3E9:
            // 0x3E9 and 0x3EA (1001 and 1002) are passed unchanged to the device cache; with no
            // device cache they are logged and dropped.
            case 0x3EA: {
                if (this.reportManager.deviceCache != null) {
                    this.reportManager.deviceCache.onMessage(msg);
                    return;
                } else {
                    ReportLog.warn(strings[1], strings[0]);
                    return;
                }
            }
            default:
                // Unknown message codes are logged at verbose level and otherwise ignored.
                ReportLog.verbose(strings[1], strings[2]);
                return;
        }
    }
}

/*
 * Builds a JSON snapshot of the device's model, manufacturer, OS release, SDK level and package
 * name and wraps it in a CacheEntry. The work is split across two handler messages: refresh posts
 * what 1001, and onMessage builds entry and then posts 1002. Any message other than 1001 calls
 * controller.runTask.
 */
package cn.jiguang.report.cache;

import android.content.Context;
import android.os.Build;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device info. refresh asks the report thread to collect it (message 1001); once collected,
 * message 1002 runs the report.
 */
final class DeviceCache {
    private final ReportController controller;
    /**
     * Not final, because refresh replaces it so that the 1001 step reads the package name from the
     * newest context.
     */
    private Context context;
    private CacheEntry entry;

    DeviceCache(Context context, ReportController controller) {
        this.context = context;
        this.controller = controller;
    }

    CacheEntry getEntry() {
        return entry;
    }

    void refresh(Context context) {
        this.context = context;
        controller.handler.sendEmptyMessage(1001);
    }

    void onMessage(Message msg) {
        if (msg.what == 1001) {
            try {
                JSONObject device = new JSONObject();
                device.put("model", Build.MODEL);
                device.put("manufacturer", Build.MANUFACTURER);
                device.put("os_version", Build.VERSION.RELEASE);
                device.put("sdk_int", Build.VERSION.SDK_INT);
                device.put("pkg", context.getPackageName());
                entry = new CacheEntry(device);
            } catch (JSONException e) {
                // A failed put leaves entry null instead of stale. Message 1002 is still posted,
                // so the report runs without device data.
                entry = null;
            }
            controller.handler.sendEmptyMessage(1002);
        } else {
            controller.runTask();
        }
    }
}

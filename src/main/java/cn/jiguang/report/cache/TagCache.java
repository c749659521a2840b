package cn.jiguang.report.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.Set;

/**
 * The tags the app has set, kept in the "jpush_report_tags" preferences under "tags". refresh
 * reads them and then runs the report.
 */
final class TagCache {
    private final Context context;
    private final ReportController controller;
    private JSONArray cachedArray;

    TagCache(Context context, ReportController controller) {
        this.context = context;
        this.controller = controller;
    }

    JSONArray getCachedArray() {
        return cachedArray;
    }

    void refresh() {
        SharedPreferences prefs = context.getSharedPreferences("jpush_report_tags", Context.MODE_PRIVATE);
        Set<String> tags = prefs.getStringSet("tags", null);
        cachedArray = tags == null ? null : new JSONArray(tags);
        controller.runTask();
    }
}

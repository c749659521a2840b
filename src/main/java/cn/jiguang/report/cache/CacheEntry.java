package cn.jiguang.report.cache;

import org.json.JSONObject;

/**
 * One snapshot of the device info: the JSON that is reported and a short summary for the log.
 */
final class CacheEntry {
    private final JSONObject json;

    CacheEntry(JSONObject json) {
        this.json = json;
    }

    String getJson() {
        return json.toString();
    }

    String getSummary() {
        return json.length() + " fields";
    }
}

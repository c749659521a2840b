// Stand-in for the JPush core's ConfigStore: the report settings (times and flags by key), kept
// in memory for the life of the process.
package cn.jiguang.sdk.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    public static boolean isReady() {
        return true;
    }

    public static Long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : Long.valueOf(defaultValue);
    }

    public static void putLong(String key, Long value) {
        values.put(key, value);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(defaultValue);
    }
}

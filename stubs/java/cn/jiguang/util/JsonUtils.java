// Stand-in for the JPush core's JsonUtils: wraps report records with their type, and builds the
// app and device values a report carries; isAllowed checks that the app holds a permission.
package cn.jiguang.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static JSONObject wrap(String type, JSONArray content) throws JSONException {
        if (content == null || content.length() == 0) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("content", content);
        return json;
    }

    public static JSONObject getContextValue(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("package", context.getPackageName());
        return json;
    }

    public static JSONObject getCommonValue() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("os", "android");
        json.put("sdk_int", Build.VERSION.SDK_INT);
        json.put("model", Build.MODEL);
        return json;
    }

    public static boolean isAllowed(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

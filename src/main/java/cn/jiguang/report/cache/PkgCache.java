/*
 * Reads the app's own PackageInfo and caches it as a one-element JSONArray holding pkg, ver_name
 * and ver_code. refresh does this directly on the calling thread. Unlike TagCache, it does not
 * start the report afterwards.
 */
package cn.jiguang.report.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own package: name, version name and version code, as a one-element array.
 */
final class PkgCache {
    private final Context context;
    private JSONArray cachedArray;

    PkgCache(Context context, ReportController controller) {
        this.context = context;
    }

    JSONArray getCachedArray() {
        return cachedArray;
    }

    void refresh() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            JSONObject pkg = new JSONObject();
            pkg.put("pkg", info.packageName);
            pkg.put("ver_name", info.versionName);
            pkg.put("ver_code", info.versionCode);
            cachedArray = new JSONArray().put(pkg);
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            // Either failure clears the cache, so getCachedArray then returns null rather than an
            // older snapshot.
            cachedArray = null;
        }
    }
}

// Stand-in for the JPush core's SdkInfo: the header value a report carries (platform and version).
package cn.jiguang.sdk.settings;

import android.os.Build;

public class SdkInfo {
    private static final String VERSION = "1.0.0";

    public static String getHeaderValue() {
        return "android;" + Build.VERSION.SDK_INT + ";" + VERSION;
    }
}

// Stand-in for the JPush core's ReportLog: the report code's log calls, written to android.util.Log.
package cn.jiguang.log;

import android.util.Log;

public class ReportLog {

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugWithError(String tag, String msg, Throwable error) {
        Log.d(tag, msg, error);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg, Throwable error) {
        Log.i(tag, msg, error);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}

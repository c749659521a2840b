// Stand-in for the push library's LogUtils: formats the message with its arguments and writes it
// to android.util.Log.
package common.log.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}

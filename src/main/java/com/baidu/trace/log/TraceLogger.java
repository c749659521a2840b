/*
 * Android logcat helper for trace logging. logInfo writes the message with its first argument as
 * the log tag. init and release have empty bodies, and the listener fields are never read here.
 * LogLevel numbers four severities from 0 to 3.
 */
package com.baidu.trace.log;

import android.util.Log;

import java.text.SimpleDateFormat;

public final class TraceLogger {
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss-SSS");

    static {
        new SimpleDateFormat("yyyy-MM-dd");
    }

    private static LogListener listener = null;
    private static LogListener fallbackListener = null;

    public static void init() {
    }

    public static void release() {
    }

    public static void logInfo(final String level, final String message) {
        // The switch tests the fixed constant INFO, not a parameter, so only the Log.i branch ever
        // runs, whatever the arguments.
        switch (LogLevel.INFO) {
            case DEBUG:
                Log.d(level, message);
                break;
            case INFO:
                Log.i(level, message);
                break;
            case WARNING:
                Log.w(level, message);
                break;
            case ERROR:
                Log.e(level, message);
                break;
        }

        "Error".equals(level);
    }

    public static enum LogLevel {
        DEBUG(0),

        INFO(1), WARNING(2), ERROR(3);

        LogLevel(int value) {
        }

        /**
         * Returns a copy of the constants in declaration order, DEBUG through ERROR, so the caller
         * can change the array freely.
         */
        public static LogLevel[] copyValues() {
            return (LogLevel[]) values().clone();
        }
    }
}

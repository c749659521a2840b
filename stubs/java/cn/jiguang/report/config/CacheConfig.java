// Stand-in for the JPush core's CacheConfig: how often cached report data is sent, and whether a
// send is pending.
package cn.jiguang.report.config;

public class CacheConfig {
    private static final long REPORT_INTERVAL = 24 * 60 * 60 * 1000L;
    private static volatile boolean reportPending;

    public static long getReportInterval() {
        return REPORT_INTERVAL;
    }

    public static void setReportPending(boolean pending) {
        reportPending = pending;
    }
}

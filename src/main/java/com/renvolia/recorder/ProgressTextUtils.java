/*
 * Formats a millisecond duration as a two-digit minutes:seconds string.
 */
package com.renvolia.recorder;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ProgressTextUtils {
    public static String getProgressText(long milliSecond) {
        // With UTC there is no offset, so the fields give the pure duration. Hours are dropped, so
        // 3,725,000 ms (1h 2m 5s) gives "02:05".
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTime(new Date(milliSecond));
        double M = c.get(Calendar.MINUTE);
        double S = c.get(Calendar.SECOND);
        DecimalFormat format = new DecimalFormat("00");
        return format.format(M) + ":" + format.format(S);
    }
}

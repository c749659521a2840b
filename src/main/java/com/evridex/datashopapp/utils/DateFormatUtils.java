package com.evridex.datashopapp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The backend sends times as "yyyy-MM-dd HH:mm:ss", sometimes ISO style with a "T" and trailing
 * milliseconds or zone ("2024-06-27T10:00:00.000+0800"); the part after the seconds is dropped.
 * Text that does not parse is shown as it came, null as "".
 */
public class DateFormatUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(long millis) {
        return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date(millis));
    }

    // 显示到秒
    public static String formatDate(String time) {
        return reformat(time, FULL);
    }

    // 消息时间，显示到分
    public static String formatTime(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    private static String reformat(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String text = time.replace('T', ' ');
        if (text.length() > 19) {
            text = text.substring(0, 19);
        }
        try {
            Date date = new SimpleDateFormat(FULL, Locale.CHINA).parse(text);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}

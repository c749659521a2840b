/*
 * Checks that DateFormatUtils turns backend times into display text: an ISO time with an offset
 * loses the T and the fraction, formatTime drops the seconds, non-date text passes through and
 * null becomes empty.
 */
package com.evridex.datashopapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilsTest {

    @Test
    public void backendTimesBecomeDisplayText() {
        assertEquals("2024-06-27 10:05:09", DateFormatUtils.formatDate("2024-06-27T10:05:09.000+0800"));
        assertEquals("2024-06-27 10:05", DateFormatUtils.formatTime("2024-06-27 10:05:09"));
        assertEquals("昨天", DateFormatUtils.formatDate("昨天"));
        assertEquals("", DateFormatUtils.formatTime(null));
    }
}

/*
 * Checks that FilterableStringAdapter keeps names that start with the key by default, and names
 * that contain it anywhere when built with the extra true flag. An empty key keeps every name.
 * filter waits for the asynchronous filter result and then reports the adapter's count.
 */
package com.evridex.datashopapp.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterableStringAdapterTest {

    private static final List<String> NAMES = Arrays.asList("数据科技有限公司", "科技数据中心", "云数据");

    private static int filter(FilterableStringAdapter adapter, String key) throws InterruptedException {
        // -1 stands for "no result yet"; the filter listener overwrites it with the count.
        final int[] count = {-1};
        adapter.getFilter().filter(key, c -> count[0] = c);
        // Filtering publishes its result through the main looper, so the loop sleeps and drains
        // that looper, for at most 500 rounds of 10 ms (about 5 seconds).
        for (int i = 0; i < 500 && count[0] < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The adapter's count is returned rather than the callback's, so the test sees what the
        // list would show.
        return adapter.getCount();
    }

    @Test
    public void prefixByDefaultAnywhereWhenAsked() throws InterruptedException {
        FilterableStringAdapter prefix = new FilterableStringAdapter(RuntimeEnvironment.getApplication(), NAMES, text -> { });
        // Only "科技数据中心" starts with "科技"; "数据科技有限公司" contains it, but not at the start.
        assertEquals(1, filter(prefix, "科技"));
        assertEquals("科技数据中心", prefix.getItem(0));

        FilterableStringAdapter anywhere = new FilterableStringAdapter(RuntimeEnvironment.getApplication(), NAMES, true, text -> { });
        // All three names contain "数据", one of them only in the middle, which only the anywhere
        // mode keeps.
        assertEquals(3, filter(anywhere, "数据"));
        assertEquals(0, filter(anywhere, "银行"));
        assertEquals(3, filter(anywhere, ""));
    }
}

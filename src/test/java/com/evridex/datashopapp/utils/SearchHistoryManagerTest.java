/*
 * Checks the search history kept by the SearchHistoryManager singleton: its order, the removal of
 * repeats, the ten-entry cap, and words that contain commas.
 */
package com.evridex.datashopapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryManagerTest {

    @Test
    public void newestFirstWithoutRepeatsAndAtMostTen() {
        Context context = RuntimeEnvironment.getApplication();
        SearchHistoryManager manager = SearchHistoryManager.getInstance(context);
        // The singleton keeps its entries across tests, so it is cleared first. An empty history
        // is then expected as one empty string, not an empty array.
        manager.clearSearchHistory(context);
        assertArrayEquals(new String[]{""}, manager.getSearchHistory(context));
        for (int i = 1; i <= 12; i++) {
            manager.addSearchHistory("k" + i, context);
        }
        // After k1..k12, only k12 down to k3 remain. Adding k5 again moves it to the front and
        // drops its older copy, so k4 and k3 stay at the end.
        manager.addSearchHistory("k5", context);
        String[] history = manager.getSearchHistory(context);
        assertEquals(10, history.length);
        assertArrayEquals(new String[]{"k5", "k12", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3"}, history);

        // a word with a comma comes back whole
        manager.addSearchHistory("水质,日报", context);
        assertEquals("水质,日报", manager.getSearchHistory(context)[0]);
    }
}

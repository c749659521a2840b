/*
 * Checks the return codes of TILFilter: processData works only while a valid filter is set, and
 * destroyFilter releases the filter object.
 */
package com.tencent.ilivefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TILFilterTest {

    @Test
    public void framesGoThroughTheRendererOnlyWhileAFilterIsSet() {
        TILFilter filter = new TILFilter(RuntimeEnvironment.getApplication());
        // 64*48*3/2 = 4608 bytes, which is one and a half bytes per pixel of a 64x48 frame.
        byte[] frame = new byte[64 * 48 * 3 / 2];
        assertEquals(-1, filter.processData(frame, 17, 64, 48, 90));
        // Filter 10 is rejected and leaves no filter set, while filter 3 is accepted. Setting 0
        // succeeds but turns processing off again, and a null frame fails even while a filter is
        // set.
        assertEquals(-1, filter.setFilter(10));
        assertEquals(-1, filter.processData(frame, 17, 64, 48, 90));
        assertEquals(0, filter.setFilter(3));
        assertEquals(0, filter.processData(frame, 17, 64, 48, 90));
        assertEquals(-1, filter.processData(null, 17, 64, 48, 90));
        assertEquals(0, filter.setFilter(0));
        assertEquals(-1, filter.processData(frame, 17, 64, 48, 90));
        assertNotNull(filter.filter);
        filter.destroyFilter();
        assertNull(filter.filter);
    }
}

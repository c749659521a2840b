/*
 * Covers three small helpers: phone and landline validation in StringUtil, MD5 hashing in
 * MD5Utils, and the change listener of SegmentView.
 */
package com.renvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvolia.button.SegmentView;
import com.renvolia.videoplay.StringUtil;
import com.renvolia.webview.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RenvoliaTest {

    @Test
    public void phoneAndLandlineRules() {
        // A valid mobile number here has eleven digits and starts with 13. A 12 prefix fails, and
        // so do only ten digits.
        assertTrue(StringUtil.isPhoneNumberValid("13800138000"));
        assertFalse(StringUtil.isPhoneNumberValid("12800138000"));
        assertFalse(StringUtil.isPhoneNumberValid("1380013800"));
        assertTrue(StringUtil.IsTelephone("010-12345678"));
        assertFalse(StringUtil.isNumRic("1380013800a"));
    }

    @Test
    public void passwordsAreSentAsLowercaseMd5() {
        // The digest is expected as 32 lowercase hex characters.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.md5("123456"));
    }

    @Test
    public void segmentReportsOnlyAChangedSelection() {
        SegmentView view = new SegmentView(RuntimeEnvironment.getApplication());
        view.setTexts(new String[]{"近14天", "近30天"});
        List<Integer> selected = new ArrayList<>();
        view.setOnSegmentChangedListener(selected::add);
        // The clicks 0, 1, 1, 0 report only 1 and 0. Segment 0 starts selected, and clicking the
        // segment that is already selected reports nothing.
        view.getChildAt(0).performClick();
        view.getChildAt(1).performClick();
        view.getChildAt(1).performClick();
        view.getChildAt(0).performClick();
        assertEquals(List.of(1, 0), selected);
    }
}

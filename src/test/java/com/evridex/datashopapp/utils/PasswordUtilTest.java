/*
 * Checks PasswordUtil.isValidPassword: a password with letters, digits and symbols passes, while
 * one missing any of the three, or containing a space, fails.
 */
package com.evridex.datashopapp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordUtilTest {

    @Test
    public void passwordNeedsLettersDigitsAndSymbols() {
        assertTrue(PasswordUtil.isValidPassword("abc123!@"));
        assertFalse(PasswordUtil.isValidPassword("abcd1234"));
        assertFalse(PasswordUtil.isValidPassword("abcd!@#$"));
        assertFalse(PasswordUtil.isValidPassword("1234!@#$"));
        assertFalse(PasswordUtil.isValidPassword("abc 123!"));
    }
}

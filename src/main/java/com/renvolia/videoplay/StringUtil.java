/*
 * Checks string formats with regular expressions that must match the whole string. Each check
 * returns false for null, and isNumRic also returns false for an empty string.
 */
package com.renvolia.videoplay;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtil {

    // 手机号：1开头，第二位3-9，共11位
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    // 座机号：可带区号，如 010-12345678、0755-1234567
    public static boolean IsTelephone(String phone) {
        return phone != null && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}$", phone);
    }

    public static boolean isNumRic(String str) {
        // Digits only, of any length, so "007" passes while "-1" and "1.5" do not.
        return !TextUtils.isEmpty(str) && Pattern.matches("^\\d+$", str);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}

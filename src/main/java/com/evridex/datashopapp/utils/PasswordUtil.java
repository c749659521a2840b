/*
 * Validates password makeup and 18-digit ID card numbers.
 */
package com.evridex.datashopapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class PasswordUtil {
    /**
     * Weight of each of the first 17 digits in the checksum.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 密码由字母、数字、特殊符号组成：三类都要有，不能有空白。长度由调用方检查。
     */
    public static boolean isValidPassword(String password) {
        // Any character that is not an ASCII letter, digit or whitespace counts as a symbol. So
        // "abc123" fails, "abc123#" passes and any space fails.
        return password != null
                && Pattern.compile("[A-Za-z]").matcher(password).find()
                && Pattern.compile("[0-9]").matcher(password).find()
                && Pattern.compile("[^A-Za-z0-9\\s]").matcher(password).find()
                && !Pattern.compile("\\s").matcher(password).find();
    }

    /**
     * 18位居民身份证号：格式、出生日期和末位校验码。合法时返回 "YES"，否则返回原因。
     */
    public static String checkIdCard(String idCard) {
        if (idCard == null || !Pattern.matches("^\\d{17}[\\dXx]$", idCard)) {
            return "身份证号码应为18位，前17位为数字";
        }
        String birth = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as "20230230" instead of rolling them into March.
        format.setLenient(false);
        try {
            if (format.parse(birth).after(new Date())) {
                return "身份证出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes ID_CHECK_CODES; a remainder of 2 requires 'X', and a
        // lowercase x is also accepted.
        if (Character.toUpperCase(idCard.charAt(17)) != ID_CHECK_CODES.charAt(sum % 11)) {
            return "身份证校验码不正确";
        }
        return "YES";
    }
}

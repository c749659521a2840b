package com.evridex.datashopapp.mine;

import com.evridex.datashopapp.ServerTest;

/** Base of the mine tests: the server and sign-in of ServerTest, and a made-up identity number. */
public abstract class MineTestSupport extends ServerTest {

    /** A made-up 18-digit number whose last character follows the checksum rule PasswordUtil.checkIdCard applies. */
    public static String idNumber(String first17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * weights[i];
        return first17 + "10X98765432".charAt(sum % 11);
    }
}

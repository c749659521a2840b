/*
 * Tells whether a user is logged in by whether UserManager holds user info.
 */
package com.evridex.datashopapp.utils;

import com.evridex.datashopapp.module.UserManager;

public class LoginUtils {

    // 本地保存了登录用户
    public static boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }
}

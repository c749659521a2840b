/*
 * Stores one cookie string under the key cookie in the private ok_cookie preferences file.
 * getCookie returns an empty string until saveCookie has run, and each save replaces the previous
 * value synchronously through commit.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CookieUtils {

    public static void saveCookie(Context context, String cookie) {
        SharedPreferences sp = context.getSharedPreferences("ok_cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("cookie", cookie);
        edit.commit();
    }

    public static String getCookie(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ok_cookie", Context.MODE_PRIVATE);
        return sp.getString("cookie", "");
    }
}

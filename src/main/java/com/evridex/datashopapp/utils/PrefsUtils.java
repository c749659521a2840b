/*
 * Reads and writes String, int and boolean values in the app-private config preferences file, and
 * can clear any named file. Every writer uses commit, so it blocks until the write is stored and
 * returns whether it succeeded. Readers return the given default when the key is absent.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 *
 */
public class PrefsUtils {
    /**
     * Mode 0 is Context.MODE_PRIVATE. The name may be any preferences file, not only config, and
     * every key in it is removed.
     */
    public static boolean clearPreferences(Context context, String name) {
        SharedPreferences.Editor edit = context.getSharedPreferences(name, 0).edit();
        edit.clear();
        return edit.commit();
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("config", 0).edit();
        edit.putString(key, value);
        return edit.commit();
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("config", 0).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("config", 0).edit();
        edit.putInt(key, value);
        return edit.commit();
    }


    /**
     * If the key was stored with another type, for example by putString, this throws
     * ClassCastException rather than returning defValue.
     */
    public static int getInt2(Context context, String key, int defValue) {
        return context.getSharedPreferences("config", 0).getInt(key, defValue);
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("config", 0).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", 0).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }


}

/*
 * Wraps the "data_shop" SharedPreferences behind a singleton with typed get and put, and keeps a
 * separate "search_history" file that holds one comma-joined string of recent searches. The
 * preferences handle is static and is set lazily by getInstance from the application context, so
 * getInstance must run before get or put. The history methods take a Context on each call and do
 * not touch the singleton's preferences.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * share的工具类
 */

public class DataShopPrefs {

    private static SharedPreferences preferences;
    private static DataShopPrefs INSTANCE = new DataShopPrefs();

    private DataShopPrefs() {
    }

    public static DataShopPrefs getInstance(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("data_shop", Context.MODE_PRIVATE);
        }
        return INSTANCE;
    }

    /**
     * 获取存储值
     */
    public <T> T get(String key, T defaultObject) {
        // The runtime type of the default value picks the getter. A null default is read as a
        // String, and any other type, Long included, returns null without reading.
        if (defaultObject instanceof String || defaultObject == null) {
            return (T) preferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(key, (Integer) defaultObject));
        } else if (defaultObject instanceof Boolean) {
            return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) defaultObject));
        } else if (defaultObject instanceof Float) {
            return (T) Float.valueOf(preferences.getFloat(key, (Float) defaultObject));
        } else {
            return null;
        }
    }

    /**
     * Types other than Integer, String, Boolean, Float and Long are ignored without error; apply()
     * writes asynchronously.
     */
    public void put(String key, Object object) {
        if (object instanceof Integer) {
            preferences.edit().putInt(key, (Integer) object).apply();
        } else if (object instanceof String) {
            preferences.edit().putString(key, (String) object).apply();
        } else if (object instanceof Boolean) {
            preferences.edit().putBoolean(key, (Boolean) object).apply();
        } else if (object instanceof Float) {
            preferences.edit().putFloat(key, (Float) object).apply();
        } else if (object instanceof Long) {
            preferences.edit().putLong(key, (Long) object).apply();
        }
    }


    /**
     * 添加历史记录
     */
    public void addSearchHistory(String path, Context context) {
        SharedPreferences his = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String oldKey = his.getString("history", "");
        StringBuilder stringBuilder = new StringBuilder(oldKey);
        stringBuilder.append(path + ",");
        // The leading comma lets the first stored entry match too: stored "a,b," becomes ",a,b,"
        // which contains ",a,". A path that is already present leaves the history unchanged.
        if (!("," + oldKey).contains("," + path + ",")) {
            SharedPreferences.Editor edit = his.edit();
            String[] split = stringBuilder.toString().split(",");
            StringBuilder builder = new StringBuilder();
            // Split drops the trailing empty element, so an eleventh entry gives length 11. The
            // oldest entry (index 0) is then removed, ten are kept, and they are rejoined with a
            // trailing comma.
            if (split.length > 10) {
                List<String> stringList = new ArrayList<>(Arrays.asList(split));
                stringList.remove(0);
                for (String str : stringList) {
                    builder.append(str + ",");
                }
                edit.putString("history", builder.toString());
            } else {
                edit.putString("history", stringBuilder.toString());
            }
            // commit() writes synchronously on the calling thread.
            edit.commit();
        }
    }

    /**
     * 得到历史信息
     */
    public String[] getSearchHistory(Context context) {
        SharedPreferences his = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String key = his.getString("history", "");
        // Entries come back oldest first. With nothing stored, splitting the empty string yields
        // one empty element, not an empty array.
        String[] split = key.split(",");
        if (split.length > 10) {
            String[] arr = new String[10];
            System.arraycopy(split, 0, arr, 0, 10);
        }
        return split;
    }

    /**
     * 清空历史
     */
    public void clearSearchHistory(Context context) {
        SharedPreferences his = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = his.edit();
        // Clears every key in the search_history file, not just the history entry.
        edit.clear();
        edit.commit();
    }

}

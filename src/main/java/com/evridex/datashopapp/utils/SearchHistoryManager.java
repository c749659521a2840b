/*
 * Keeps a singleton over one SharedPreferences file. get and put read and write plain strings
 * under any key. The search history is one such string, holding a JSON array. addSearchHistory
 * reads the current list through getSearchHistory, edits it and writes it back through put.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史和少量键值（如购物车 uuid、账户余额），存在 SharedPreferences 中。
 * 历史最新的在前，同一关键词只留一条，最多 MAX_HISTORY 条，存成 JSON 数组（词里的逗号原样保留）。
 */
public class SearchHistoryManager {
    private static final String PREFS = "data_shop"; // 与 DataShopPrefs 同一文件：购物车 uuid、余额两边共用
    private static final String KEY_HISTORY = "history";
    static final int MAX_HISTORY = 10;
    private static SearchHistoryManager instance;
    private final SharedPreferences prefs;

    private SearchHistoryManager(Context context) {
        // The application context keeps the singleton from holding an activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SearchHistoryManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryManager(context);
        }
        return instance;
    }

    public String get(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void put(String key, String value) {
        // apply writes in the background, so the call returns before the file is saved.
        prefs.edit().putString(key, value).apply();
    }

    public void addSearchHistory(String keyword, Context context) {
        List<String> list = new ArrayList<>(Arrays.asList(getSearchHistory(context)));
        // Drops the placeholder that getSearchHistory returns when nothing is stored.
        list.remove("");
        // Adding "b" to [a, b, c] moves it to the front: [b, a, c].
        list.remove(keyword);
        list.add(0, keyword);
        if (list.size() > MAX_HISTORY) {
            list = list.subList(0, MAX_HISTORY);
        }
        put(KEY_HISTORY, new Gson().toJson(list));
    }

    // 没有历史时返回 {""}
    public String[] getSearchHistory(Context context) {
        String history = get(KEY_HISTORY, "");
        return history.isEmpty() ? new String[]{""} : new Gson().fromJson(history, String[].class);
    }

    public void clearSearchHistory(Context context) {
        prefs.edit().remove(KEY_HISTORY).apply();
    }
}

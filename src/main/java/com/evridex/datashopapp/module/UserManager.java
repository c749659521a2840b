/*
 * Keeps the logged-in user in a static field backed by the database; when the field is empty,
 * reads fall back to the first stored row.
 */
package com.evridex.datashopapp.module;

import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.cache.DatabaseManager;

import java.util.List;

/**
 * 当前登录用户：保存在数据库（DatabaseManager）中，并在内存里留一份。
 */
public class UserManager {
    private static UserInfo userInfo;

    /**
     * 保存登录用户，替换之前保存的用户；传 null 时只清除。
     */
    public static void saveUser(UserInfo user) {
        // The table is cleared first, so after this call it holds only this user, the row
        // getUserInfo reads back.
        DatabaseManager.getInstance().clear();
        if (user != null) {
            DatabaseManager.getInstance().save(user);
        }
        userInfo = user;
    }

    /**
     * 已保存的用户，未登录时为 null。
     */
    public static UserInfo getUserInfo() {
        // The field is also null after saveUser(null), so until a user is saved each call queries
        // the database again.
        if (userInfo == null) {
            List<UserInfo> users = DatabaseManager.getInstance().getAll(UserInfo.class);
            if (users != null && !users.isEmpty()) {
                userInfo = users.get(0);
            }
        }
        return userInfo;
    }

    /**
     * 同 getUserInfo，但未登录时返回一个空的 UserInfo，字段都为 null。
     */
    public static UserInfo getCurrentUser() {
        UserInfo user = getUserInfo();
        return user != null ? user : new UserInfo();
    }
}

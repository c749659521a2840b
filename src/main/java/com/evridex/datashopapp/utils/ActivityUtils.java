/*
 * Starts activities for a result and hides views according to the current user's category and
 * admin flag, which are read from UserManager on every call.
 */
package com.evridex.datashopapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;

/**
 * Activity 统一进行跳转的工具类
 */
public class ActivityUtils {

    public static void launchForResult(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // The request code is fixed at 113, so every class launched here reports back to
        // onActivityResult with the same code.
        activity.startActivityForResult(intent, 113);
    }

    public static void hideForNonAdmin(View view) {
        UserInfo userInfo = UserManager.getUserInfo();
        // A null user or a category equal to TAB_SHOP leaves the view alone. Otherwise the view is
        // hidden unless is_admin equals CODE_FIVE or TAB_MINE.
        if (userInfo != null && !RequestCodes.TAB_SHOP.equals(userInfo.getUser_category())) {
            if (!RequestCodes.CODE_FIVE.equals(userInfo.getIs_admin())
                    && !RequestCodes.TAB_MINE.equals(userInfo.getIs_admin())) {
                view.setVisibility(View.GONE);
            }
        }
    }
}

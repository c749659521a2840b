package com.evridex.datashopapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Detects and hides the soft keyboard for an activity through its decor view.
 */
public class KeyboardUtils {

    // 可见区域比窗口矮出四分之一以上时认为软键盘弹出
    public static boolean isKeyboardShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // For a 2000 px root whose visible frame ends at 1400, 600 exceeds 500, so the keyboard
        // counts as shown.
        return root.getHeight() - visible.bottom > root.getHeight() / 4;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}

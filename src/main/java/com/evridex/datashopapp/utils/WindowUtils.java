/*
 * Sets a window's alpha, from 0 (transparent) to 1 (opaque), by writing it into the window's
 * LayoutParams. A null bgAlpha throws when it is unboxed.
 */
package com.evridex.datashopapp.utils;

import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * 设置窗口的背景透明度
     */
    public static void setWindowAlpha(Window window, Float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

}

/*
 * Adjusts an activity's window for edge-to-edge layout, a light status bar and a translucent
 * navigation bar. Each method adds flags to the existing ones rather than replacing them.
 */
package com.evridex.datashopapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式：内容延伸到状态栏下，状态栏透明。
 */
public class ImmersiveUtils {

    public static void applyImmersiveMode(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar backgrounds are enabled because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    // 浅色状态栏，深色图标
    public static void applyLightStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // This only sets the bit and nothing here clears it, so dark icons stay until other code
        // resets the flags.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyTranslucentNavigation(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
}

/*
 * Sets up the status bar of an activity's window. It can make the bar transparent and size a
 * header view to its height, colour the bar, and switch its icons between dark and light. On
 * Android 6 and above the icons follow the light-status-bar system UI flag. On 5.x they follow
 * vendor window flags reached by reflection, picked by RomUtils. On 4.4 a coloured view with id
 * statusBarContainer is laid over the top of the decor view under a translucent bar. Failed
 * lookups and reflection are printed and swallowed, so the bar stays as it was.
 */
package com.evridex.datashopapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.evridex.datashopapp.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Looks the platform's status_bar_height dimension up by name; when it is missing or the
     * lookup throws, the result is 0, and bars sized from it get 0 px.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The context is cast to Activity, and headView must already have layout params, since their
     * height is overwritten.
     */
    public static void setTranslucentStatus(Context context, View headView) {
        Window window = ((Activity) context).getWindow();
        int version = Build.VERSION.SDK_INT;
        // 5.0以上系统状态栏透明
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets the content draw under the now transparent bar; the header
            // view below is then given the bar's height so the rest of the layout starts beneath
            // it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            int statusHeight = getStatusBarHeight(context);
            ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
            layoutParams.height = statusHeight;
            headView.setLayoutParams(layoutParams);
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            // 4.4 - 5.0 状态栏半透明
            setStatusBarColor(window, Integer.MIN_VALUE, true);
        }
    }

    /**
     * dark true asks for dark icons, meant for a light bar background.
     */
    private static void setDarkStatusIcon(Window window, boolean dark) {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int systemUIFlag = decorView.getSystemUiVisibility();
            if (dark) {
                systemUIFlag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(systemUIFlag);
            } else {
                // Only that one bit is cleared, so other flags, such as the layout flags set by
                // setTranslucentStatus, stay as they were.
                systemUIFlag &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(systemUIFlag);
            }
        } else if (version >= Build.VERSION_CODES.LOLLIPOP) {
            // android 23以下通过厂商适配修改状态栏
            switch (RomUtils.getRomType()) {
                // Makers other than these two get no change on 5.x.
                case MIUI:
                    setMiuiDarkMode(window, dark);
                    break;
                case Flyme:
                    setFlymeDarkMode(window, dark);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param window      需要设置的window
     * @param color       状态栏颜色值
     * @param isDecorView 是否作用于decorView
     */
    public static void setStatusBarColor(Window window, int color, boolean isDecorView) {
        Context context = window.getContext();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ViewGroup contentView = ((ViewGroup) window.getDecorView());
        // true clears the content padding so content runs under the bar; false pads the content
        // down by the bar height so it starts below it.
        if (isDecorView) {
            View fitsWindow = contentView.findViewById(android.R.id.content);
            if (fitsWindow != null) {
                fitsWindow.setPadding(0, 0, 0, 0);
            }
        } else {
            View fitsWindow = contentView.findViewById(android.R.id.content);
            if (fitsWindow != null) {
                fitsWindow.setPadding(0, getStatusBarHeight(context), 0, 0);
            }
        }

        // Reusing the view found by this id makes repeated calls recolour one view instead of
        // stacking new ones.
        View statusBarView = contentView.findViewById(R.id.statusBarContainer);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
        } else {
            // Added last to the decor view, the new view is drawn over the top of the content at
            // the bar's height.
            statusBarView = new View(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(context));
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(color);
            statusBarView.setId(R.id.statusBarContainer);
            contentView.addView(statusBarView);
        }
    }

    public static void setFitStatusBar(Context context, View view) {
        // Contexts that are not activities are ignored rather than cast.
        if (!(context instanceof Activity)) {
            return;
        }
        StatusBarUtils.setTranslucentStatus(context, view);
    }

    public static void setStatusBarDarkMode(Context context, boolean dark) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity act = ((Activity) context);
        StatusBarUtils.setDarkStatusIcon(act.getWindow(), dark);
    }

    /**
     * 修改魅族状态栏字体颜色
     */
    private static void setFlymeDarkMode(Window window, boolean dark) {
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by name on the framework class; where they don't exist
                // getDeclaredField throws and the catch leaves the window unchanged.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, so it is read with a null target; meizuFlags is read
                // from this window's own params.
                int darkFlagValue = darkFlag.getInt(null);
                int flags = meizuFlags.getInt(lp);
                if (dark) {
                    flags |= darkFlagValue;
                } else {
                    flags &= ~darkFlagValue;
                }
                meizuFlags.setInt(lp, flags);
                // The changed params take effect only once they are set back on the window.
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修改小米状态栏字体颜色
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     */
    private static void setMiuiDarkMode(Window window, boolean dark) {
        try {
            Class<? extends Window> clazz = window.getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: with the flag as the mask, passing the flag
            // sets that bit and passing 0 clears it, leaving other extra flags alone.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏颜色。
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window draws the colour given to setStatusBarColor only with this flag added and the
        // translucent flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    /**
     * 设置状态栏颜色，并按颜色深浅切换图标：浅色背景用深色图标。
     */
    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Weighted brightness, with weights scaled by 1000 and integer division: white
        // (255,255,255) gives 255 > 186, so the icons turn dark; pure red (255,0,0) gives 76245 /
        // 1000 = 76, so the icons stay light.
        boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 186;
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}

package com.evridex.component.thread;

import android.content.Context;

/**
 * Screen size and unit conversions from the context's display metrics.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

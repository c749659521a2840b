/*
 * Converts dp to px and px to sp with the context's display metrics.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
